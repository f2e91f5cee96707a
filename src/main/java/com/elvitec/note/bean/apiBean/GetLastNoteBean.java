/*
 * Gson response wrapper for the latest-record call: holds one RecordModel under the JSON key
 * "model" and prints it in toString.
 */
package com.elvitec.note.bean.apiBean;

import com.google.gson.annotations.SerializedName;
import com.elvitec.note.bean.RecordModel;

public class GetLastNoteBean {

    @SerializedName("model")
    public RecordModel model;


    @Override
    public String toString() {
        return "GetLastNoteBean{" +
                "model=" + model +
                '}';
    }
}
