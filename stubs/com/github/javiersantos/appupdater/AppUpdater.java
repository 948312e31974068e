package com.github.javiersantos.appupdater;

import android.content.Context;

/**
 * App-store stand-in for the update checker: there is no store here, so it never finds a newer
 * version and shows nothing.
 */
public class AppUpdater {

    public AppUpdater(Context context) {
    }

    public void start() {
    }
}
