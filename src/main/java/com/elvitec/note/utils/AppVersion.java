package com.elvitec.note.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

/**
 * Version of the installed app as the manifest declares it.
 */
public class AppVersion {

    /**
     * Version name and code, e.g. "1.0 (2)"; empty if the package cannot be read.
     */
    public static String getAppFullVersionName(Context context) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return info.versionName + " (" + info.versionCode + ")";
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
