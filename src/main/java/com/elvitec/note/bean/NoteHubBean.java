/*
 * Gson model of one hub entry: a title, an image string, a NoteOption and a listener string.
 * SettingsBean holds lists of these for the note hub and for the camera hub.
 */
package com.elvitec.note.bean;

import com.google.gson.annotations.SerializedName;
import com.elvitec.note.bean.enums.NoteOption;

public class NoteHubBean {

    @SerializedName("title")
    private String title;
    @SerializedName("image")
    private String image;
    @SerializedName("option")
    private NoteOption option;
    /**
     * Read from the JSON key listener but kept as a plain string.
     */
    @SerializedName("listener")
    private String listenerObj;

    public NoteHubBean(String title, String image, NoteOption option, String listenerObj) {
        this.title = title;
        this.image = image;
        this.option = option;
        this.listenerObj = listenerObj;
    }

    public String getTitle() {
        return title;
    }

    public String getImage() {
        return image;
    }

    public NoteOption getOption() {
        return option;
    }

    public String getListenerObj() {
        return listenerObj;
    }

}
