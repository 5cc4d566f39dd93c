/*
 * Builds the whole screen in onCreate: one WebView with JavaScript enabled becomes the content
 * view and loads a URL saved in preferences.
 */
package com.web.base;

import android.os.Bundle;
import android.preference.PreferenceManager;

import com.tencent.smtt.sdk.WebView;

/**
 * Shows the portal stored under base_url in a full-screen X5 WebView.
 */
public class MainActivity2 extends MainActivity {
    protected int userId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WebView webView = new WebView(this);
        webView.getSettings().setJavaScriptEnabled(true);
        setContentView(webView);
        // Reads base_url from the same default preferences that MainActivity's helpers write to;
        // the value is null if nothing was saved under that key.
        webView.loadUrl(PreferenceManager.getDefaultSharedPreferences(this).getString("base_url", null));
    }
}
