/*
 * Mutable Gson model of the drawing settings: a paint color string, a stroke weight and an eraser
 * flag. SettingsBean carries it under draw_setting.
 */
package com.elvitec.note.bean;

import com.google.gson.annotations.SerializedName;

public class NoteHubConfig {
    @SerializedName("paint_color")
    private String paintColor;
    /**
     * Boxed types let each value stay null when its key is absent from the JSON.
     */
    @SerializedName("paint_bold")
    private Double bold;
    @SerializedName("eraser")
    private Boolean eraser;

    public NoteHubConfig(String paintColor, Double bold, Boolean eraser) {
        this.paintColor = paintColor;
        this.bold = bold;
        this.eraser = eraser;
    }

    public String getPaintColor() {
        return paintColor;
    }

    public Double getBold() {
        return bold;
    }

    public Boolean getEraser() {
        return eraser;
    }

    public void setEraser(Boolean eraser) {
        this.eraser = eraser;
    }

    public void setPaintColor(String paintColor) {
        this.paintColor = paintColor;
    }

    public void setBold(Double bold) {
        this.bold = bold;
    }
}
