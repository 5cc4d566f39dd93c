/*
 * Writes the user code, this install's version code and the base URL to preferences, then runs the
 * inherited onCreate. After that it subscribes the install to a Firebase Cloud Messaging topic
 * named by the agent code, so pushes sent to that topic reach this device.
 */
package com.web.SHELL777;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.messaging.FirebaseMessaging;
import com.web.base.MainActivity;

public class MainActivity2 extends com.web.base.MainActivity2 {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        userId = 99;
        saveInt(this, "user_code", userId);
        saveInt(this, "version_code", getVersion());
        // agent code, also used as the messaging topic
        String agent = "demo";
        String baseUrl = "https://www.portal.example";
        // Stored before super.onCreate, so the value is already saved when the inherited setup
        // runs.
        MainActivity.saveString(this, "base_url", baseUrl);
        super.onCreate(savedInstanceState);
        // The subscription completes asynchronously, after onCreate has returned.
        FirebaseMessaging.getInstance().subscribeToTopic(agent)
                .addOnCompleteListener(new OnCompleteListener<Void>() {
                    @Override
                    public void onComplete(Task<Void> task) {
                        task.isSuccessful();
                    }
                });
    }

    /**
     * Reads this package's versionCode from the PackageManager. If the lookup throws
     * NameNotFoundException, the exception is swallowed and 0 is returned.
     */
    public int getVersion() {
        int code = 0;
        try {
            PackageInfo packageInfo = this.getPackageManager().getPackageInfo(this.getPackageName(), 0);
            code = packageInfo.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
        }
        return code;
    }
}
