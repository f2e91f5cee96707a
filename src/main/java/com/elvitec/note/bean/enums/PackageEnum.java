/*
 * Maps the running application's package name to a region, defaulting to US.
 */
package com.elvitec.note.bean.enums;

import com.elvitec.note.MainApplication;
import com.elvitec.note.biz.contant.Constant;

public enum PackageEnum {

    CN, US;

    public static PackageEnum getPackage() {
        String currentPackage = MainApplication.getPackage();
        switch (currentPackage) {
            case Constant.PACKAGE_US:
                return US;
            case Constant.PACKAGE_CN:
                return CN;
        }
        // An unknown package name also maps to US; a null name would throw in the switch.
        return US;
    }
}
