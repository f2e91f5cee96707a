/*
 * Reads settings.json through ReadFileUtil with the application context, parses it with Gson into
 * a SettingsBean on first use, and keeps the result in a lazily created singleton.
 */
package com.elvitec.note.manager;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.elvitec.note.MainApplication;
import com.elvitec.note.bean.SettingsBean;
import com.elvitec.note.utils.ReadFileUtil;

public class SettingsManager {
    private static SettingsManager settingsInstance;
    private SettingsBean settingsBean;
    private static final String settingsFileName = "settings.json";

    private SettingsManager() {

    }

    public static SettingsManager getInstance() {
        if (settingsInstance == null) {
            settingsInstance = new SettingsManager();

        }
        return settingsInstance;
    }

    private SettingsBean parsingSettingJson() {
        String json = ReadFileUtil.getJson(MainApplication.getContext(), settingsFileName);
        return new Gson().fromJson(json, new TypeToken<SettingsBean>() {
        }.getType());
    }

    public SettingsBean getSettingsBean() {
        // A null parse result is not cached, so each call repeats the read and parse until a bean
        // is produced.
        if (settingsBean == null) {
            settingsBean = parsingSettingJson();
        }

        return settingsBean;
    }
}
