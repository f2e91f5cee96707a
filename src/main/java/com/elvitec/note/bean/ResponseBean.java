package com.elvitec.note.bean;

import com.google.gson.annotations.SerializedName;

/**
 * Envelope of every server reply: a status code (200 is success), a message and the payload.
 */
public class ResponseBean<T> {

    @SerializedName("code")
    private int code;
    @SerializedName("message")
    private String message;
    @SerializedName("data")
    private T data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public T getData() {
        return data;
    }
}
