/*
 * Holds the settings screen's user, read once at construction from the SettingQuery that getQuery
 * returns; getQueryKey names that query "setting_query".
 */
package com.elvitec.note.ui.login.setting;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;

import com.elvitec.note.base.BaseViewModel;
import com.elvitec.note.bean.UserModels;

public class SettingViewModel extends BaseViewModel<SettingQuery> {

    public SettingViewModel(@NonNull SavedStateHandle handle) {
        super(handle);
        initData();
    }

    private UserModels.UserModel user;

    private void initData() {
        final SettingQuery query = getQuery(SettingQuery.class);
        // Without a query, user stays null and SettingActivity shows an empty form.
        if (query == null) {
            return;
        }
        user = query.getUser();
    }

    @Override
    public String getQueryKey() {
        return "setting_query";
    }

    public UserModels.UserModel getUser() {
        return user;
    }

}
