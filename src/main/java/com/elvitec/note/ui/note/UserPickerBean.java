/*
 * Pairs one user with a relay of selected user codes, so a picker row can tell whether that user
 * is chosen by reading the relay's latest list.
 */
package com.elvitec.note.ui.note;

import com.jakewharton.rxrelay2.BehaviorRelay;
import com.elvitec.note.bean.UserModels;

import java.util.List;

public class UserPickerBean {
    public BehaviorRelay<List<String>> selections;
    public UserModels.UserModel userModel;

    public UserPickerBean(BehaviorRelay<List<String>> selections, UserModels.UserModel userModel) {
        this.selections = selections;
        this.userModel = userModel;
    }

    public BehaviorRelay<List<String>> getSelections() {
        return selections;
    }

    public void setSelections(BehaviorRelay<List<String>> selections) {
        this.selections = selections;
    }

    public UserModels.UserModel getUserModel() {
        return userModel;
    }

    public void setUserModel(UserModels.UserModel userModel) {
        this.userModel = userModel;
    }

    /**
     * True only when the relay's current list contains this user's code. For example, ["a","b"]
     * with code "b" gives true. A relay with no value yet gives false.
     */
    public boolean getSelected() {
        List<String> value = selections.getValue();
        if (value != null) {
            return value.contains(userModel.getCode());
        } else {
            return false;
        }
    }
}
