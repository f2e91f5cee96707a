/*
 * Drawing option kinds; Gson writes each one as its number string, "1" to "3", matching val.
 */
package com.elvitec.note.bean.enums;

import com.google.gson.annotations.SerializedName;

public enum NoteOption {

    @SerializedName("1")
    PAINT_COLOR(1), @SerializedName("2")
    PAINT_WIDTH(2), @SerializedName("3")
    ERASER(3);


    int val;

    NoteOption(int val) {
        this.val = val;
    }
}
