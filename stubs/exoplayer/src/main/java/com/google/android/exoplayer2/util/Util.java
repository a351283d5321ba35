// Stand-in for ExoPlayer's Util (own code, from this app's callers).
package com.google.android.exoplayer2.util;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

public final class Util {
    private Util() {}

    /** "applicationName/versionName (Linux;Android release)"; versionName is "?" when unknown. */
    public static String getUserAgent(Context context, String applicationName) {
        String versionName;
        try {
            versionName = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException | RuntimeException e) {
            versionName = null;
        }
        // Ends after the Android release; ExoPlayer's version appends its own library version.
        return applicationName + "/" + (versionName == null ? "?" : versionName)
                + " (Linux;Android " + Build.VERSION.RELEASE + ")";
    }
}
