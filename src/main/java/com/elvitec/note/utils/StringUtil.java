package com.elvitec.note.utils;

import com.elvitec.note.MainApplication;

public class StringUtil {
    /**
     * 获取 String 值
     *
     * @param resource string 资源id
     */
    public static String getString(int resource) {
        // Uses the application context, so the result follows its configuration rather than an
        // Activity's.
        return MainApplication.getContext().getResources().getString(resource);
    }
}
