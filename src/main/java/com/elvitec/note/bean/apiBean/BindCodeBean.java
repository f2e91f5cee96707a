package com.elvitec.note.bean.apiBean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Result of the bind-code call: the caller's partner codes after the bind.
 */
public class BindCodeBean {

    @SerializedName("other_code")
    private List<String> otherCode;

    public List<String> getOtherCode() {
        return otherCode;
    }
}
