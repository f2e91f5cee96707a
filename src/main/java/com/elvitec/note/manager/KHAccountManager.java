/*
 * Wraps the account and note server calls so that each one first fetches an id token from the
 * injected auth service and then sends that token with its request. Most methods take the same
 * path: checkLogin obtains the token, a JSON body is built if the call needs one, the ApiService
 * call runs through the io2main schedulers, and the response or any error goes to the caller's
 * ApiCallBack. A token failure reaches the same callback's error method, so callers handle one
 * error path. checkLogin and initCode also have Observable forms for chaining.
 */
package com.elvitec.note.manager;

import com.elvitec.note.MainApplication;
import com.elvitec.note.bean.RecordModel;
import com.elvitec.note.bean.RecordModels;
import com.elvitec.note.bean.ResponseBean;
import com.elvitec.note.bean.ServerBadCodeException;
import com.elvitec.note.bean.UserModels;
import com.elvitec.note.bean.UserModels.AddUserModel;
import com.elvitec.note.bean.UserModels.UserModel;
import com.elvitec.note.bean.apiBean.BindCodeBean;
import com.elvitec.note.bean.apiBean.InitCodeBean;
import com.elvitec.note.bean.request.PinCodeStringListBean;
import com.elvitec.note.biz.contant.Constant;
import com.elvitec.note.biz.network.CommonObserver;
import com.elvitec.note.manager.facade.IAuthService;
import com.elvitec.note.manager.impl.AuthEntryPoint;
import com.elvitec.note.utils.CommonSchedulers;
import com.elvitec.note.utils.ErrorUtils;

import dagger.hilt.android.EntryPointAccessors;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class KHAccountManager {
    /**
     * Shared instance, created on the first getInstance call. The Dagger module returns this same
     * object, so injected users and direct users share it.
     */
    private static KHAccountManager managerInstance;
    /**
     * Media type given to every JSON body built in this class, so each body is sent as
     * application/json in UTF-8.
     */
    public static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");

    public static KHAccountManager getInstance() {
        if (managerInstance == null) {
            managerInstance = new KHAccountManager();
        }
        return managerInstance;
    }

    private static final String TAG = "KHAccountManager";

    /**
     * Looks up the auth service through the Hilt entry point on the application context each time
     * it is needed. This lets this plain, non-injected object reach an injected service.
     */
    private IAuthService getAuthService() {
        return EntryPointAccessors.fromApplication(MainApplication.getContext(), AuthEntryPoint.class).authService();
    }

    /**
     * Subscribes to the token stream through io2main, sends each emitted token to success and any
     * failure to error. Every request method below starts here, so no request is built without a
     * token.
     */
    public void checkLogin(JWTListener listener) {
        getAuthService().getIdToken()
                .compose(CommonSchedulers.io2main())
                .subscribe(new CommonObserver<String>() {
                    @Override
                    public void onNext(String idToken) {
                        listener.success(idToken);
                    }

                    @Override
                    public void onError(Throwable t) {
                        listener.error(t);
                    }
                });
    }

    /**
     * Returns the raw token stream with no schedulers and no subscription. Nothing runs until the
     * caller subscribes, and the caller chooses the threads.
     */
    public Observable<String> checkLogin() {
        return getAuthService().getIdToken();
    }

    /**
     * Callback form. It passes the whole response on without checking its code, so a non-success
     * reply arrives through next, not through error.
     */
    public void initCode(ApiCallBack<ResponseBean<InitCodeBean>> callBack) {
        checkLogin(new JWTListener() {
            @Override
            public void success(String idToken) {
                // The token is passed as the ApiService call's first argument. This request has no
                // body.
                RetrofitManager.getInstance().create().initCode(idToken)
                        .compose(CommonSchedulers.<ResponseBean<InitCodeBean>>io2main())
                        .subscribe(new CommonObserver< ResponseBean<InitCodeBean>>() {
                            @Override
                            public void onNext(ResponseBean<InitCodeBean> bean) {
                                // Copies the token into the response data for the caller; an
                                // error reply without data goes to the caller as it is.
                                if (bean.getData() != null) {
                                    bean.getData().idToken = idToken;
                                }
                                callBack.next(bean);
                            }

                            @Override
                            public void onError(Throwable t) {
                                callBack.error(t);
                            }
                        });

            }

            @Override
            public void error(Throwable t) {
                callBack.error(t);
            }
        });
    }

    /**
     * Observable form. flatMap starts one initCode request for each emitted token, and map turns
     * the response into its data or an error. Subscribers therefore get either a usable
     * InitCodeBean with the token attached, or onError.
     */
    public Observable<InitCodeBean> initCode() {
        return checkLogin().flatMap(token -> RetrofitManager.getInstance().create().initCode(token).
                compose(CommonSchedulers.<ResponseBean<InitCodeBean>>io2main()).
                map(new Function<ResponseBean<InitCodeBean>, InitCodeBean>() {
                    @Override
                    public InitCodeBean apply(ResponseBean<InitCodeBean> bean) throws Exception {
                        // Any code other than Constant.URL_CODE becomes a ServerBadCodeException
                        // that carries the whole bean and ends the stream through onError.
                        if (bean.getCode() != Constant.URL_CODE) {
                            throw ServerBadCodeException.create(bean);
                        }

                        InitCodeBean data = bean.getData();
                        // A success code with no data is still an error, reported as an unknown
                        // one.
                        if (data == null) {
                            throw ErrorUtils.createUnknown();
                        }

                        // The token that authorised this request is stored on the returned data.
                        data.idToken = token;
                        return data;
                    }
                }));
    }

    /**
     * Sends the other user's code as other_code in a JSON body and passes the BindCodeBean
     * response to the caller without checking its code.
     */
    public void bindCode(String code, ApiCallBack<ResponseBean<BindCodeBean>> callBack) {
        checkLogin(new JWTListener() {
            @Override
            public void success(String idToken) {
                JSONObject json = new JSONObject();
                // A JSONException is only printed, and the request is still sent with whatever the
                // object holds at that point.
                try {
                    json.put("other_code", code);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                RequestBody requestBody
                        = RequestBody.create(JSON, json.toString());
                RetrofitManager.getInstance().create().bindCode(idToken, requestBody)
                        .compose(CommonSchedulers.<ResponseBean<BindCodeBean>>io2main())
                        .subscribe(new CommonObserver<ResponseBean<BindCodeBean>>() {
                            @Override
                            public void onNext(ResponseBean<BindCodeBean> bean) {
                                callBack.next(bean);
                            }

                            @Override
                            public void onError(Throwable t) {
                                callBack.error(t);
                            }
                        });
            }

            @Override
            public void error(Throwable t) {
                callBack.error(t);
            }
        });
    }

    /**
     * Same as bindCode, but it also sends Constant.PLATFORM as platform, calls the channel bind
     * endpoint, and receives an AddUserModel.
     */
    public void channelBindCode(String code, ApiCallBack<ResponseBean<AddUserModel>> callBack) {
        checkLogin(new JWTListener() {
            @Override
            public void success(String idToken) {
                JSONObject json = new JSONObject();
                try {
                    json.put("other_code", code);
                    json.put("platform", Constant.PLATFORM);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                RequestBody requestBody
                        = RequestBody.create(JSON, json.toString());
                RetrofitManager.getInstance().create().channelBindCode(idToken, requestBody)
                        .compose(CommonSchedulers.<ResponseBean<AddUserModel>>io2main())
                        .subscribe(new CommonObserver<ResponseBean<AddUserModel>>() {
                            @Override
                            public void onNext(ResponseBean<AddUserModel> bean) {
                                callBack.next(bean);
                            }

                            @Override
                            public void onError(Throwable t) {
                                callBack.error(t);
                            }
                        });
            }

            @Override
            public void error(Throwable t) {
                callBack.error(t);
            }
        });

    }

    /**
     * Sends only other_code to the channel unbind endpoint. The response carries a UserModel.
     */
    public void channelUnbindCode(String code, ApiCallBack<ResponseBean<UserModel>> callBack) {
        checkLogin(new JWTListener() {
            @Override
            public void success(String idToken) {
                JSONObject json = new JSONObject();
                try {
                    json.put("other_code", code);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                RequestBody requestBody
                        = RequestBody.create(JSON, json.toString());
                RetrofitManager.getInstance().create().channelUnbindCode(idToken, requestBody)
                        .compose(CommonSchedulers.<ResponseBean<UserModel>>io2main())
                        .subscribe(new CommonObserver<ResponseBean<UserModel>>() {
                            @Override
                            public void onNext(ResponseBean<UserModel> bean) {
                                callBack.next(bean);
                            }

                            @Override
                            public void onError(Throwable t) {
                                callBack.error(t);
                            }
                        });
            }

            @Override
            public void error(Throwable t) {
                callBack.error(t);
            }
        });

    }

    /**
     * Needs only the token, with no body. The friend list arrives as UserModels inside the
     * response.
     */
    public void getFriendList(ApiCallBack<ResponseBean<UserModels>> callBack) {
        checkLogin(new JWTListener() {
            @Override
            public void success(String idToken) {
                RetrofitManager.getInstance().create().friendList(idToken)
                        .compose(CommonSchedulers.<ResponseBean<UserModels>>io2main())
                        .subscribe(new CommonObserver<ResponseBean<UserModels>>() {
                            @Override
                            public void onNext(ResponseBean<UserModels> mBaseResponseBean) {
                                callBack.next(mBaseResponseBean);
                            }

                            @Override
                            public void onError(Throwable t) {
                                callBack.error(t);
                            }
                        });
            }

            @Override
            public void error(Throwable t) {
                callBack.error(t);
            }
        });
    }

    /**
     * The pin-code list bean is passed to the ApiService call unchanged, with no JSON built here.
     * The records come back as RecordModels.
     */
    public void getNoteList(PinCodeStringListBean codes, ApiCallBack<ResponseBean<RecordModels>> callBack) {
        checkLogin(new JWTListener() {
            @Override
            public void success(String idToken) {
                RetrofitManager.getInstance().create().getNoteRecordList(idToken, codes)
                        .compose(CommonSchedulers.<ResponseBean<RecordModels>>io2main())
                        .subscribe(new CommonObserver<ResponseBean<RecordModels>>() {
                            @Override
                            public void onNext(ResponseBean<RecordModels> mBaseResponseBean) {
                                callBack.next(mBaseResponseBean);
                            }

                            @Override
                            public void onError(Throwable t) {
                                callBack.error(t);
                            }
                        });
            }

            @Override
            public void error(Throwable t) {
                callBack.error(t);
            }
        });

    }

    /**
     * Identifies the record to delete only by its time value, sent as {"time": time}.
     */
    public void deleteNoteRecord(int time, ApiCallBack<ResponseBean<RecordModel>> callBack) {
        checkLogin(new JWTListener() {
            @Override
            public void success(String idToken) {
                JSONObject json = new JSONObject();
                try {
                    json.put("time", time);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                RequestBody requestBody
                        = RequestBody.create(JSON, json.toString());
                RetrofitManager.getInstance().create().deleteNoteRecord(idToken, requestBody)
                        .compose(CommonSchedulers.<ResponseBean<RecordModel>>io2main())
                        .subscribe(new CommonObserver<ResponseBean<RecordModel>>() {
                            @Override
                            public void onNext(ResponseBean<RecordModel> bean) {
                                callBack.next(bean);
                            }

                            @Override
                            public void onError(Throwable t) {
                                callBack.error(t);
                            }
                        });
            }

            @Override
            public void error(Throwable t) {
                callBack.error(t);
            }
        });

    }

    /**
     * Builds the record body from time, file, code, type, origin_file and other_code, then sends
     * it. Unlike the other calls, it subscribes on a new thread instead of going through io2main.
     */
    public void uploadNote(Integer timestamp, String file, String code, int type, String originFile, List<String> otherCodes, ApiCallBack<ResponseBean<RecordModel>> callBack) {
        checkLogin(new JWTListener() {
            @Override
            public void success(String idToken) {
                JSONObject json = new JSONObject();
                try {
                    // org.json drops a key whose value is null. A null timestamp, file, code or
                    // originFile therefore leaves that key out of the body.
                    json.put("time", timestamp);
                    json.put("file", file);
                    json.put("code", code);
                    json.put("type", type);
                    json.put("origin_file", originFile);
                    // other_code is always sent as an array. Codes a and b give ["a","b"], and an
                    // empty list gives [].
                    JSONArray array = new JSONArray();
                    for (String otherCode : otherCodes) {
                        array.put(otherCode);
                    }
                    json.put("other_code", array);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                RequestBody requestBody
                        = RequestBody.create(JSON, json.toString());
                // Retrofit's RxJava2 adapter from create() runs the call on the subscribing
                // thread. The request and both callback methods therefore run on this new thread,
                // not through io2main, so a caller that updates views from next or error has to
                // switch threads itself.
                new Thread(() -> {
                    try {
                        RetrofitManager.getInstance().create().uploadNoteRecord(idToken, requestBody)
                                .subscribe(new CommonObserver<ResponseBean<RecordModel>>() {
                                    @Override
                                    public void onNext(ResponseBean<RecordModel> bean) {
                                        callBack.next(bean);
                                    }

                                    @Override
                                    public void onError(Throwable t) {
                                        callBack.error(t);
                                    }
                                });
                    } catch (Exception e) {
                        // Only exceptions thrown while subscribing reach this catch. Failures of
                        // the request itself go to onError.
                        e.printStackTrace();
                    }
                }).start();
            }

            @Override
            public void error(Throwable t) {
                callBack.error(t);
            }
        });
    }

    /**
     * Hands sign-out to the auth service without fetching a token first.
     */
    public void signOut() {
        getAuthService().signOut();
    }

    /**
     * Sends the name update first and starts the photo update only after the name update emits. If
     * the first request fails, the second is skipped and the failure goes to error.
     */
    public void updateNameAndPhoto(String name, String url, ApiCallBack<ResponseBean<Object>> callBack) {
        checkLogin(new JWTListener() {
            @Override
            public void success(String idToken) {
                JSONObject json = new JSONObject();
                try {
                    json.put("name", name);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                RequestBody requestBody
                        = RequestBody.create(JSON, json.toString());
                RetrofitManager.getInstance().create().updateName(idToken, requestBody)
                        .flatMap(new Function<ResponseBean<Object>, ObservableSource<ResponseBean<Object>>>() {
                            // apply declares the JSONException that building the photo body can
                            // throw. Such an exception ends the stream through onError instead of
                            // being printed.
                            @Override
                            public ObservableSource<ResponseBean<Object>> apply(ResponseBean<Object> objectResponseBean) throws Exception {
                                // Only the second response reaches the callback.
                                return RetrofitManager.getInstance().create().updatePhoto(idToken, RequestBody.create(JSON, new JSONObject().put("photo_url", url).toString()));
                            }
                        })
                        .compose(CommonSchedulers.<ResponseBean<Object>>io2main())
                        .subscribe(new CommonObserver<ResponseBean<Object>>() {
                            @Override
                            public void onNext(ResponseBean<Object> bean) {
                                callBack.next(bean);
                            }

                            @Override
                            public void onError(Throwable t) {
                                callBack.error(t);
                            }
                        });
            }

            @Override
            public void error(Throwable t) {
                callBack.error(t);
            }
        });

    }

    /**
     * Name-only counterpart of updateNameAndPhoto: a single request with {"name": name}.
     */
    public void updateName(String name, ApiCallBack<ResponseBean<Object>> callBack) {
        checkLogin(new JWTListener() {
            @Override
            public void success(String idToken) {
                JSONObject json = new JSONObject();
                try {
                    json.put("name", name);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                RequestBody requestBody
                        = RequestBody.create(JSON, json.toString());
                RetrofitManager.getInstance().create().updateName(idToken, requestBody)
                        .compose(CommonSchedulers.<ResponseBean<Object>>io2main())
                        .subscribe(new CommonObserver<ResponseBean<Object>>() {
                            @Override
                            public void onNext(ResponseBean<Object> bean) {
                                callBack.next(bean);
                            }

                            @Override
                            public void onError(Throwable t) {
                                callBack.error(t);
                            }
                        });
            }

            @Override
            public void error(Throwable t) {
                callBack.error(t);
            }
        });

    }

    /**
     * Photo-only counterpart: a single request that sends the URL as photo_url.
     */
    public void updatePhoto(String url, ApiCallBack<ResponseBean<Object>> callBack) {
        checkLogin(new JWTListener() {
            @Override
            public void success(String idToken) {
                JSONObject json = new JSONObject();
                try {
                    json.put("photo_url", url);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                RequestBody requestBody
                        = RequestBody.create(JSON, json.toString());
                RetrofitManager.getInstance().create().updatePhoto(idToken, requestBody)
                        .compose(CommonSchedulers.<ResponseBean<Object>>io2main())
                        .subscribe(new CommonObserver<ResponseBean<Object>>() {
                            @Override
                            public void onNext(ResponseBean<Object> bean) {
                                callBack.next(bean);
                            }

                            @Override
                            public void onError(Throwable t) {
                                callBack.error(t);
                            }
                        });
            }

            @Override
            public void error(Throwable t) {
                callBack.error(t);
            }
        });

    }

    /**
     * Needs only the token. The profile comes back as an AddUserModel, the same type
     * channelBindCode receives.
     */
    public void getUserProfile(ApiCallBack<ResponseBean<AddUserModel>> callBack) {
        checkLogin(new JWTListener() {
            @Override
            public void success(String idToken) {
                RetrofitManager.getInstance().create().getUserProfile(idToken)
                        .compose(CommonSchedulers.<ResponseBean<AddUserModel>>io2main())
                        .subscribe(new CommonObserver<ResponseBean<AddUserModel>>() {
                            @Override
                            public void onNext(ResponseBean<AddUserModel> bean) {
                                callBack.next(bean);
                            }

                            @Override
                            public void onError(Throwable t) {
                                callBack.error(t);
                            }
                        });
            }

            @Override
            public void error(Throwable t) {
                callBack.error(t);
            }
        });

    }

    /**
     * Result sink for the callback forms. next receives the full ResponseBean whatever its code.
     * error receives token failures and request or stream errors.
     */
    public interface ApiCallBack<T> {
        void next(T bean);

        void error(Throwable t);
    }

    /**
     * Bridge between the token stream and each request. success runs for each token the stream
     * emits, and each run sends one request.
     */
    public interface JWTListener {
        void success(String idToken);

        void error(Throwable t);
    }
}
