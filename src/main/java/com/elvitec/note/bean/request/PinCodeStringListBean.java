/*
 * Request body listing pin codes, which Gson serializes as a JSON array under the key "code" for
 * the note list call.
 */
package com.elvitec.note.bean.request;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PinCodeStringListBean {

    @SerializedName("code")
    private final List<String> codes;

    public PinCodeStringListBean(List<String> codes) {
        this.codes = codes;
    }

    public List<String> getCodes() {
        return codes;
    }
}
