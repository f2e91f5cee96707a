/*
 * Gson model of the settings payload: the note hub and camera hub entry lists, the dyestuff groups
 * and the drawing configuration, each mapped from its own JSON key. Values are set only through
 * the constructor. The getters return the held objects themselves, so changes made to a returned
 * NoteHubConfig show in this bean.
 */
package com.elvitec.note.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SettingsBean {
    @SerializedName("note_hub_setting")
    private List<NoteHubBean> noteHubSetting;
    @SerializedName("camera_hub_setting")
    private List<NoteHubBean> cameraHubSetting;
    @SerializedName("dyestuff")
    private List<DyestuffListBean> dyestuff;
    @SerializedName("draw_setting")
    private NoteHubConfig drawSetting;

    /**
     * No argument is checked, so any of them may be null.
     */
    public SettingsBean(List<NoteHubBean> noteHubSetting, List<NoteHubBean> cameraHubSetting, List<DyestuffListBean> dyestuff, NoteHubConfig drawSetting) {
        this.noteHubSetting = noteHubSetting;
        this.cameraHubSetting = cameraHubSetting;
        this.dyestuff = dyestuff;
        this.drawSetting = drawSetting;
    }

    public List<NoteHubBean> getNoteHubSetting() {
        return noteHubSetting;
    }

    public List<DyestuffListBean> getDyestuff() {
        return dyestuff;
    }

    public NoteHubConfig getDrawSetting() {
        return drawSetting;
    }

    public List<NoteHubBean> getCameraHubSetting() {
        return cameraHubSetting;
    }
}
