/*
 * Query object carrying the user for the settings screen. SettingViewModel reads it once when
 * created, so a later setUser does not reach it.
 */
package com.elvitec.note.ui.login.setting;

import com.elvitec.note.base.BaseQuery;
import com.elvitec.note.bean.UserModels;

public class SettingQuery extends BaseQuery {

    private UserModels.UserModel user;

    public SettingQuery(UserModels.UserModel user) {
        this.user = user;
    }

    public UserModels.UserModel getUser() {
        return user;
    }

    public void setUser(UserModels.UserModel user) {
        this.user = user;
    }

}
