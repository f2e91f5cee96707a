/*
 * Reads the manifest's application meta-data: getMetaData returns the whole Bundle, or null if the
 * package lookup fails, and getValue reads one string key from it.
 */
package com.elvitec.note.utils;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.elvitec.note.MainApplication;

public class MetaDataUtil {
    /**
     * 获取 AndroidManifest 文件中的配置
     */
    public static Bundle getMetaData() {
        try {
            PackageManager pm = MainApplication.getContext().getPackageManager();

            // The GET_META_DATA flag is required; without it metaData is not filled in.
            ApplicationInfo appInfo = pm.getApplicationInfo(MainApplication.getContext().getPackageName(), PackageManager.GET_META_DATA);

            return appInfo.metaData;

        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 获取 AndroidManifest 文件中所配置的某一个指定值
     *
     * @param key 要获取的值的键名
     */
    public static String getValue(String key) {
        Bundle bundle = getMetaData();

        if (bundle == null) return null;

        // getString returns null both for a missing key and for a value that is not a string, such
        // as an integer meta-data entry.
        return bundle.getString(key);
    }
}
