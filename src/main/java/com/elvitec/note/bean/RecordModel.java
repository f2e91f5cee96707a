/*
 * Gson model of one drawing or media record, with static helpers that load and save lists of
 * records in local storage. Send lists and receive lists live in two different stores but share
 * one key prefix with the caller's tag appended, so the tag separates lists within each store. The
 * factory methods create ANDROID_DRAW records. timestamp and url are set only by the full
 * constructor or by Gson, and user only by Gson. equals and hashCode compare timestamp, file, url
 * and type, and leave out user and the origin fields.
 */
package com.elvitec.note.bean;

import android.content.Context;

import com.google.gson.annotations.SerializedName;
import com.elvitec.note.utils.sp.ListDataSave;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class RecordModel {
    @SerializedName("user")
    private UserModels.UserModel user;
    @SerializedName("time")
    private Integer timestamp;
    @SerializedName("file")
    private String file;
    @SerializedName("url")
    private String url;
    /**
     * Written to JSON as the enum's SerializedName digit string; for example, ANDROID_DRAW becomes
     * "4".
     */
    @SerializedName("type")
    private RecordType recordType;
    @SerializedName("origin_file")
    private String originFile;
    @SerializedName("origin_url")
    private String originUrl;

    public RecordModel(RecordType type) {
        this.recordType = type;
    }

    public RecordModel(RecordType type, String originFile, String originUrl) {
        this.recordType = type;
        this.originFile = originFile;
        this.originUrl = originUrl;
    }

    public RecordModel(Integer timestamp, String filePath, String url, RecordType type, String originFile, String originUrl) {
        this.timestamp = timestamp;
        this.file = filePath;
        this.url = url;
        this.recordType = type;
        this.originFile = originFile;
        this.originUrl = originUrl;
    }

    /**
     * Creates a note with type ANDROID_DRAW and every other field null.
     */
    public static RecordModel createDefaultNote() {
        return new RecordModel(RecordType.ANDROID_DRAW);
    }

    /**
     * Same as createDefaultNote, but it also keeps the given origin file path and url.
     */
    public static RecordModel createNewNote(String originFilePath, String originUrl) {
        return new RecordModel(RecordType.ANDROID_DRAW, originFilePath, originUrl);
    }

    public Integer getTimestamp() {
        return timestamp;
    }

    public String getFile() {
        return file;
    }

    public String getUrl() {
        return url;
    }

    public RecordType getRecordType() {
        return recordType;
    }

    public String getOriginFile() {
        return originFile;
    }

    public String getOriginUrl() {
        return originUrl;
    }

    /**
     * file is the only field with a setter, so a record's path can be filled in after the record
     * is created.
     */
    public void setFile(String filePath) {
        this.file = filePath;
    }

    public UserModels.UserModel getUser() {
        return user;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        RecordModel that = (RecordModel) o;
        // The negated OR means all four fields must match: timestamp, file, url and type. Two
        // records that differ only in user or in the origin fields are equal.
        return !(!Objects.equals(getTimestamp(), that.getTimestamp()) || !Objects.equals(getFile(), that.getFile()) || !Objects.equals(getUrl(), that.getUrl()) || getRecordType() != that.getRecordType());
    }

    @Override
    public int hashCode() {
        // Hashes the same four fields that equals compares, so equal records have equal hashes.
        return Objects.hash(getTimestamp(), getFile(), getUrl(), getRecordType());
    }

    @Override
    public String toString() {
        return "RecordModel{" +
                "timestamp=" + timestamp +
                ", file='" + file + '\'' +
                ", url='" + url + '\'' +
                ", recordType=" + recordType +
                ", originFile='" + originFile + '\'' +
                ", originUrl='" + originUrl + '\'' +
                '}';
    }

    /**
     * Returns a new ArrayList instead of null when nothing is stored. For tag "a", the key is
     * note_list_sp_taga in store note_list_sp_name.
     */
    public static List<RecordModel> getLocalSendList(Context context, String tag) {
        ListDataSave dataSave = new ListDataSave(context, "note_list_sp_name");
        List<RecordModel> m = dataSave.getDataList("note_list_sp_tag"+tag, RecordModel.class);
        return m == null ? new ArrayList<>() : m;
    }
    /**
     * Reads from the separate receive store, so one tag keys independent send and receive lists.
     */
    public static List<RecordModel> getLocalReceiveList(Context context, String tag) {
        ListDataSave dataSave = new ListDataSave(context, "note_list_receive_sp_tag");
        List<RecordModel> m = dataSave.getDataList("note_list_sp_tag"+tag, RecordModel.class);
        return m == null ? new ArrayList<>() : m;
    }

    /**
     * Writes under the same store and key that getLocalSendList reads, so the two must stay in
     * step.
     */
    public static void saveSendInSp(Context context, List<RecordModel> list, String tag) {
        ListDataSave dataSave = new ListDataSave(context, "note_list_sp_name");
        dataSave.setDataList("note_list_sp_tag"+tag, list);
    }
    /**
     * The counterpart of getLocalReceiveList; it writes under the receive store name with the same
     * tag-suffixed key.
     */
    public static void saveReceiveInSp(Context context, List<RecordModel> list, String tag) {
        ListDataSave dataSave = new ListDataSave(context, "note_list_receive_sp_tag");
        dataSave.setDataList("note_list_sp_tag"+tag, list);
    }

}
