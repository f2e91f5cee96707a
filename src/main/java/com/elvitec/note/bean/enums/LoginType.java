/*
 * Picks the login style for the installed package: PHONE for the CN build, EMAIL otherwise. Each
 * value carries the field titles shown for it.
 */
package com.elvitec.note.bean.enums;

import com.elvitec.note.R;
import com.elvitec.note.utils.StringUtil;

public enum LoginType {

    /**
     * The titles are read from string resources once, when the enum class first loads, and are not
     * refreshed afterwards.
     */
    EMAIL(StringUtil.getString(R.string.email), StringUtil.getString(R.string.password)),
    PHONE(StringUtil.getString(R.string.phone), StringUtil.getString(R.string.verify));

    private final String codeTitle;
    private final String checkCodeTitle;

    LoginType(String codeTitle, String checkCodeTitle) {
        this.codeTitle = codeTitle;
        this.checkCodeTitle = checkCodeTitle;
    }

    public String getCodeTitle() {
        return codeTitle;
    }

    public String getCheckCodeTitle() {
        return checkCodeTitle;
    }

    public static LoginType getLoginType() {
        PackageEnum packageEnum = PackageEnum.getPackage();
        switch (packageEnum) {
            case CN:
                return PHONE;
            case US:
            // US and any other value fall back to EMAIL.
            default:
                return EMAIL;
        }
    }
}
