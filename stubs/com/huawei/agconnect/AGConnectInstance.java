// Stand-in for the AppGallery Connect instance: it only hands out the application's context.
package com.huawei.agconnect;

import android.content.Context;

import com.elvitec.note.MainApplication;

public class AGConnectInstance {
    private static final AGConnectInstance INSTANCE = new AGConnectInstance();

    public static AGConnectInstance getInstance() {
        return INSTANCE;
    }

    public Context getContext() {
        return MainApplication.getContext();
    }
}
