/*
 * Sets up logging and the Umeng analytics SDK. preInit registers the app key and channel early,
 * from any context. initSDK later adds the Android log adapter and runs the full Umeng init from
 * an activity. Both calls read the same channel value.
 */
package com.elvitec.note.manager;

import android.app.Activity;
import android.content.Context;

import com.elvitec.note.R;
import com.elvitec.note.utils.MetaDataUtil;
import com.elvitec.note.utils.StringUtil;
import com.orhanobut.logger.AndroidLogAdapter;
import com.orhanobut.logger.Logger;
import com.umeng.commonsdk.UMConfigure;

import javax.annotation.Nonnull;

public class LauncherManager{
    private static LauncherManager instance;
    public static final String TAG = "LauncherManager";
    private LauncherManager() {
    }

    public static LauncherManager getInstance() {
        if (instance == null) {
            instance = new LauncherManager();
        }
        return instance;
    }

    public void initSDK(@Nonnull Activity activity) {
        // Logger keeps every adapter added to it. Calling initSDK more than once prints each log
        // line once per added adapter.
        Logger.addLogAdapter(new AndroidLogAdapter());
        Logger.t(TAG).i("App initSDK");
        String channel = getAppChannel();
        UMConfigure.init(activity, activity.getString(R.string.umeng_key), channel, UMConfigure.DEVICE_TYPE_PHONE, "");
    }

    public void preInit(Context context) {
        String channel = getAppChannel();
        UMConfigure.preInit(context, StringUtil.getString(R.string.umeng_key), channel);
    }

    /**
     * 友盟 App渠道
     */
    private static String getAppChannel() {
        // When the UMENG_CHANNEL metadata entry is absent, the channel falls back to
        // DefaultChannel.
        String channel = MetaDataUtil.getValue("UMENG_CHANNEL");
        if (channel == null) {
            channel = "DefaultChannel";
        }

        return channel;
    }
}
