/*
 * States that LoadStateViewModel publishes for loading, uploading, selection and network failure.
 */
package com.elvitec.note.bean.enums;

public enum LoadStateType {

    INIT, LOADING, SUCCESS, FAIL, CHOSEN, UNCHOSEN, NON_SEND, NON_RECEIVE, NON_NETWORK
}
