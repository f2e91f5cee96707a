package com.elvitec.note.bean;

import com.google.gson.annotations.SerializedName;

/**
 * One colour swatch of a dyestuff group, as "#RRGGBB" or "#AARRGGBB".
 */
public class DyestuffBean {

    @SerializedName("hex")
    private String hex;

    public String getHex() {
        return hex;
    }
}
