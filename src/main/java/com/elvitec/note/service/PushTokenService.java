/*
 * Registers and unregisters this device's push token with the backend. The auth service supplies
 * the token as an observable, and flatMap turns each emitted token into a Retrofit call authorised
 * by the caller's jwt. The call's scheduling comes from CommonSchedulers.io2main. updateToken only
 * logs its outcome. deleteToken reports success or failure to a JWTListener, so callers can wait
 * for it, for example during logout.
 */
package com.elvitec.note.service;

import android.util.Log;

import com.elvitec.note.bean.ResponseBean;
import com.elvitec.note.bean.apiBean.FCMBean;
import com.elvitec.note.biz.contant.Constant;
import com.elvitec.note.biz.network.CommonObserver;
import com.elvitec.note.manager.KHAccountManager;
import com.elvitec.note.manager.RetrofitManager;
import com.elvitec.note.manager.facade.IAuthService;
import com.elvitec.note.ui.login.LoginActivity;
import com.elvitec.note.utils.CommonSchedulers;
import com.orhanobut.logger.Logger;

import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class PushTokenService {

    private static final String TAG = LoginActivity.class.getSimpleName();


    /**
     * The source of the push-token observable. Both methods read it twice, once for the null check
     * and once to subscribe.
     */
    private IAuthService authService;

    public PushTokenService(IAuthService authService) {
        this.authService = authService;
    }

    /**
     * Sends the current token with the platform constant in a JSON body. A null observable means
     * there is no token source, so nothing is sent. The result is never returned: a matching code
     * is logged, and errors are only logged.
     */
    public void updateToken(String jwt) {

        if (authService.getPushToken() == null) {
            return;
        }

        authService.getPushToken().flatMap(new Function<String, ObservableSource<ResponseBean<FCMBean>>>() {
            @Override
            public ObservableSource<ResponseBean<FCMBean>> apply(String token) throws Exception {
                Log.d(TAG, "firebase token: " + token);
                // If put fails, the exception is printed and whatever fields were already set are
                // still sent.
                JSONObject json = new JSONObject();
                try {
                    json.put("token", token);
                    json.put("platform", Constant.PLATFORM);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                RequestBody body = RequestBody.create(KHAccountManager.JSON, json.toString());

                return RetrofitManager
                        .getInstance()
                        .create()
                        .updateFCMToken(jwt, body)
                        .compose(CommonSchedulers.io2main());

            }
        }).subscribe(new CommonObserver<ResponseBean<FCMBean>>() {
            @Override
            public void onNext(ResponseBean<FCMBean> baseBean) {

                // Responses with any other code are dropped without a log entry.
                if (baseBean.getCode() == Constant.URL_CODE) {
                    Log.d(TAG, baseBean.toString());
                }

            }

            @Override
            public void onError(Throwable e) {
                Logger.t(TAG).i("list size: " + e.getMessage());
            }
        });

    }


    /**
     * Always reports to listener: on success, on a non-200 code and on a transport error.
     */
    public void deleteToken(String jwt, KHAccountManager.JWTListener listener) {

        // With no token source there is nothing to remove, so the listener is told it succeeded
        // and the caller can carry on.
        if (authService.getPushToken() == null) {
            listener.success(null);
            return;
        }

        authService.getPushToken().flatMap(new Function<String, ObservableSource<ResponseBean<FCMBean>>>() {
            @Override
            public ObservableSource<ResponseBean<FCMBean>> apply(String token) throws Exception {
                Log.d(TAG, "firebase token: " + token);
                // The body is an empty JSON object. The emitted token is only logged, and the
                // request carries just the jwt and this empty payload.
                JSONObject json = new JSONObject();
                RequestBody body = RequestBody.create(KHAccountManager.JSON, json.toString());

                return RetrofitManager
                        .getInstance()
                        .create()
                        .deleteFCMToken(jwt, body)
                        .compose(CommonSchedulers.io2main());

            }
        }).subscribe(new CommonObserver<ResponseBean<FCMBean>>() {
            @Override
            public void onNext(ResponseBean<FCMBean> baseBean) {

                // A response that arrives but carries a code other than Constant.URL_CODE still
                // counts as a failure. It reaches the listener as a Throwable whose message is the
                // response's toString.
                if (baseBean.getCode() == Constant.URL_CODE) {
                    Log.d(TAG, baseBean.toString());
                    listener.success(null);
                } else {
                    listener.error(new Throwable(baseBean.toString()));
                }

            }

            @Override
            public void onError(Throwable e) {
                Logger.t(TAG).i("list size: " + e.getMessage());
                listener.error(e);
            }
        });

    }

}
