/*
 * Minimal Android Service that only logs. onBind returns null, so binding clients get no
 * interface. A start logs under the same "onBind" message.
 */
package com.elvitec.note.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.util.Log;

public class TestService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        Log.d("TestService","onBind");
        return null;
    }

    @Override
    public void onStart(Intent intent, int startId) {
        super.onStart(intent, startId);
        Log.d("TestService","onBind");
    }
}
