/*
 * Unchecked exception for server replies with an unexpected code; create builds one whose message
 * is the reply's message.
 */
package com.elvitec.note.bean;

public class ServerBadCodeException extends IllegalStateException {


    public ServerBadCodeException(String s) {
        super(s);
    }

    public static <T> ServerBadCodeException create(ResponseBean<T> responseBean) {
        return new ServerBadCodeException(responseBean.getMessage());
    }
}
