package com.elvitec.note.utils;

import com.elvitec.note.R;

/**
 * Errors made by the app itself.
 */
public class ErrorUtils {
    /**
     * An error without a known cause, carrying the unknown_error text.
     */
    public static Exception createUnknown() {
        return new Exception(StringUtil.getString(R.string.unknown_error));
    }
}
