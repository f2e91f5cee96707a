/*
 * Record kinds; Gson writes each one as its digit string, and getVal gives the same number as an
 * int.
 */
package com.elvitec.note.bean;

import com.google.gson.annotations.SerializedName;

public enum RecordType {
    @SerializedName("0") PENCIL_KIT(0),
    @SerializedName("1") EDIT_IMAGE(1),
    @SerializedName("2") PIXEL(2),
    @SerializedName("3") VIDEO(3),
    @SerializedName("4") ANDROID_DRAW(4)
    ;

    private final int val;

    RecordType(int val){
        this.val = val;
    }

    public int getVal() {
        return val;
    }
}
