package com.elvitec.note.bean.request;

import com.elvitec.note.bean.RecordType;

/**
 * The note being sent: its timestamp in seconds (also the stored file name), the sender's pin and
 * the record type; uploadNote sends them as "time", "code" and "type".
 */
public class NoteRecordBean {

    private Integer timestamp;
    private String pinCode;
    private RecordType type;

    public NoteRecordBean() {
    }

    public NoteRecordBean(Integer timestamp, String pinCode, RecordType type) {
        this.timestamp = timestamp;
        this.pinCode = pinCode;
        this.type = type;
    }

    public Integer getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(Integer timestamp) {
        this.timestamp = timestamp;
    }

    public String getPinCode() {
        return pinCode;
    }

    public void setPinCode(String pinCode) {
        this.pinCode = pinCode;
    }

    public RecordType getType() {
        return type;
    }

    public void setType(RecordType type) {
        this.type = type;
    }
}
