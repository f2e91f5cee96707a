/*
 * Gson model for one titled group of dyestuff entries; SettingsBean reads a list of these from its
 * dyestuff key.
 */
package com.elvitec.note.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DyestuffListBean {

    @SerializedName("title")
    private String title;
    @SerializedName("models")
    private List<DyestuffBean> models;

    public String getTitle() {
        return title;
    }

    public List<DyestuffBean> getModels() {
        return models;
    }

}
