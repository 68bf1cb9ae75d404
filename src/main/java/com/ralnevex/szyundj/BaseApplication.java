/*
 * Keeps the running Application in a static field for getInstance and runs X5 web setup once when
 * the process starts.
 */
package com.ralnevex.szyundj;

import android.app.Application;

import util.X5WebUtils;

public class BaseApplication extends Application {
    private static BaseApplication instance;

    public static BaseApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        X5WebUtils.X5Init(this);
    }
}
