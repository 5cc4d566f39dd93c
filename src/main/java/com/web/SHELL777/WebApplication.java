/*
 * Keeps a static reference to the Application for use as a shared context and starts the Tencent
 * X5 browser core when the process starts. Loader settings go first, then initialisation, then
 * permission to download the core over non-Wi-Fi connections.
 */
package com.web.SHELL777;

import android.app.Application;
import android.content.Context;

import com.tencent.smtt.sdk.QbSdk;

import java.util.HashMap;

public class WebApplication extends Application {
    public static Context application;

    @Override
    public void onCreate() {
        super.onCreate();
        application = this;
        //X5内核快速加载方案
        HashMap<String, Object> map = new HashMap<>();
        map.put("use_speedy_classloader", true);
        map.put("use_dexloader_service", true);
        // Applied before initX5Environment so the loader options take effect for that
        // initialisation.
        QbSdk.initTbsSettings(map);
        //X5内核初始化
        QbSdk.initX5Environment(this, new QbSdk.PreInitCallback() {
            @Override
            public void onCoreInitFinished() {

            }

            @Override
            public void onViewInitFinished(boolean b) {

            }
        });
        //非wifi环境也可以下载
        QbSdk.setDownloadWithoutWifi(true);
    }
}
