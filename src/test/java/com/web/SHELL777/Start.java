/*
 * Launches MainActivity2 through Robolectric, which creates the application first, and prints the
 * URL its WebView last loaded.
 */
package com.web.SHELL777;

import android.view.ViewGroup;

import com.tencent.smtt.sdk.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

/** Starts the app as Android does (WebApplication, then the launcher activity) and prints the page it loads. */
@RunWith(RobolectricTestRunner.class)
public class Start {
    @Test
    public void start() {
        MainActivity2 activity = Robolectric.buildActivity(MainActivity2.class).setup().get();
        WebView webView = (WebView) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        // Nothing is asserted, so this passes whatever URL is printed, even null.
        System.out.println("Loaded: " + Shadows.shadowOf((android.webkit.WebView) webView.getView()).getLastLoadedUrl());
    }
}
