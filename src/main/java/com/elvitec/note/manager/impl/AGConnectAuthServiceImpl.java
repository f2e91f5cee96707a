/*
 * Implements IAuthService with AppGallery Connect Auth for phone-number accounts under country
 * code 86, and with KHAccountManager for profile data. Each SDK task or account callback is
 * wrapped in Observable.create, so a request starts only when the Observable is subscribed, and
 * its success or failure is forwarded to the emitter. The three profile reads fetch the same user
 * profile and differ only in which field they emit. A response counts as successful only when its
 * code equals Constant.URL_CODE. The id, phone and id token all depend on AGConnectAuth having a
 * current user.
 */
package com.elvitec.note.manager.impl;

import android.net.Uri;

import com.huawei.agconnect.auth.AGConnectAuth;
import com.huawei.agconnect.auth.AGConnectAuthCredential;
import com.huawei.agconnect.auth.AGConnectUser;
import com.huawei.agconnect.auth.PhoneAuthProvider;
import com.huawei.agconnect.auth.PhoneUser;
import com.huawei.agconnect.auth.TokenResult;
import com.huawei.agconnect.auth.VerifyCodeSettings;
import com.huawei.hmf.tasks.OnFailureListener;
import com.huawei.hmf.tasks.OnSuccessListener;
import com.elvitec.note.bean.ResponseBean;
import com.elvitec.note.bean.UserModels.AddUserModel;
import com.elvitec.note.bean.UserModels.UserModel;
import com.elvitec.note.biz.contant.Constant;
import com.elvitec.note.manager.KHAccountManager;
import com.elvitec.note.manager.facade.IAuthService;
import com.elvitec.note.utils.DebugAssertUtil;
import com.elvitec.note.utils.ErrorUtils;

import io.reactivex.Emitter;
import io.reactivex.Observable;

import java.util.Locale;

public class AGConnectAuthServiceImpl implements IAuthService {
    private static final String TAG = "AGConnectAuthServiceImpl";

    @Override
    public Observable<Object> signInWithEmailAndPassword(String email, String pwd) {
        //暂不支持邮箱方式
        DebugAssertUtil.debugAssert();
        // Returns a one-item Observable, so subscribers get a value and completion even though no
        // sign-in is attempted.
        return Observable.just(new Object());
    }

    @Override
    public Observable<Object> createUserWithEmailAndPassword(String email, String pwd) {
        //暂不支持邮箱方式
        DebugAssertUtil.debugAssert();
        // As with email sign-in, a placeholder value is emitted and no account is created.
        return Observable.just(new Object());
    }

    //请求验证码
    @Override
    public Observable<Object> requestVerifyCode(String phone) {
        //设置请求验证码时的参数
        VerifyCodeSettings settings = new VerifyCodeSettings.Builder()
                .action(VerifyCodeSettings.ACTION_REGISTER_LOGIN)
                .sendInterval(Constant.VERIFY_TIME)//第二次请求与第一次请求时间间隔最小值
                .locale(Locale.CHINA)
                .build();
        //请求验证码
        return Observable.create(emitter -> {
            // The settings are built as soon as the method is called, but the request is only sent
            // on subscription. The country code is fixed at 86, so phone carries just the national
            // number.
            AGConnectAuth.getInstance().requestVerifyCode("86", phone, settings)
                    .addOnSuccessListener(verifyCodeResult -> {
                        // The verify-code result is discarded; subscribers only learn that sending
                        // succeeded.
                        emitter.onNext(new Object());
                        emitter.onComplete();
                    })
                    .addOnFailureListener(emitter::onError);
        });
    }

    @Override
    public Observable<Object> createUserWithPhone(String phone, String verifyCode) {
        // Registration uses the same fixed country code 86, plus the code the user received after
        // requestVerifyCode.
        PhoneUser phoneUser = new PhoneUser.Builder()
                .setCountryCode("86")
                .setPhoneNumber(phone)
                .setVerifyCode(verifyCode)
                .build();
        return Observable.create(emitter -> AGConnectAuth.getInstance().createUser(phoneUser)
                .addOnSuccessListener(signInResult -> {
                    // Emits a placeholder rather than the sign-in result, so callers read user
                    // data through the other methods.
                    emitter.onNext(new Object());
                    emitter.onComplete();
                })
                .addOnFailureListener(emitter::onError));
    }

    //验证码+手机号 登录
    @Override
    public Observable<Object> signInWithPhone(String phone, String verifyCode) {
        //构造验证码登录的凭证
        AGConnectAuthCredential credential = PhoneAuthProvider.credentialWithVerifyCode("86", phone,null, verifyCode);
        //登录到AppGallery Connect服务。
        return Observable.create(emitter -> AGConnectAuth.getInstance().signIn(credential)
                .addOnSuccessListener(signInResult -> {
                    // The null passed to credentialWithVerifyCode above fills the password slot,
                    // so the credential rests on the verify code alone; success emits only a
                    // placeholder.
                    emitter.onNext(new Object());
                    emitter.onComplete();
                })
                .addOnFailureListener(emitter::onError));
    }

    //获取用户id
    @Override
    public String getUserId() {
        // Reads the current user locally, with no network call.
        AGConnectUser agConnectUser = AGConnectAuth.getInstance().getCurrentUser();
        // Without a current user an empty string is returned rather than null, so callers must
        // treat an empty id as signed out.
        if (agConnectUser == null) {
            DebugAssertUtil.debugAssert();
            return "";
        }
        return agConnectUser.getUid();
    }

    @Override
    public Observable<UserModel> getUserModel() {
        // Fetches the profile from KHAccountManager on subscription and adapts its callback
        // interface to the emitter.
        return Observable.create(emitter -> KHAccountManager.getInstance().getUserProfile(new KHAccountManager.ApiCallBack<ResponseBean<AddUserModel>>() {
            @Override
            public void next(ResponseBean<AddUserModel> userModelResponseBean) {
                // Success needs a code equal to Constant.URL_CODE and both a non-null data and a
                // non-null nested model. Any other case falls through to onError carrying the
                // server message.
                if (userModelResponseBean.getCode() == Constant.URL_CODE) {
                    AddUserModel data = userModelResponseBean.getData();
                    UserModel model;
                    // The assignment inside the condition runs only after data is known to be
                    // non-null, so getModel is never called on null.
                    if (data != null && (model = data.getModel()) != null) {
                        emitter.onNext(model);
                        emitter.onComplete();
                        // Returning here keeps control from falling through to the onError below
                        // after the stream has completed.
                        return;
                    }
                }
                emitter.onError(new Throwable(userModelResponseBean.getMessage()));
            }

            @Override
            public void error(Throwable throwable) {
                // Failures reported by the account manager are passed on unchanged.
                emitter.onError(throwable);
            }
        }));
    }

    //获取用户名字
    @Override
    public Observable<String> getUserName() {
        // Makes the same profile request as getUserModel, narrowed to the name.
        return Observable.create(emitter -> KHAccountManager.getInstance().getUserProfile(new KHAccountManager.ApiCallBack<ResponseBean<AddUserModel>>() {
            @Override
            public void next(ResponseBean<AddUserModel> userModelResponseBean) {
                if (userModelResponseBean.getCode() == Constant.URL_CODE) {
                    AddUserModel data = userModelResponseBean.getData();
                    UserModel model;
                    if (data != null && (model = data.getModel()) != null) {
                        String name = model.getName();
                        // A missing name completes without emitting, so subscribers see an empty
                        // stream rather than an error. For example, a profile whose model has a
                        // null name gives onComplete only.
                        if (name != null) {
                            emitter.onNext(name);
                            emitter.onComplete();
                        } else {
                            emitter.onComplete();
                        }
                        return;
                    }
                }
                emitter.onError(new Throwable(userModelResponseBean.getMessage()));
            }

            @Override
            public void error(Throwable throwable) {
                emitter.onError(throwable);
            }
        }));
    }

    //返回当前用户的手机号
    @Override
    public String getEmail() {
        // With no current user this returns null, whereas getUserId returns an empty string in the
        // same case.
        AGConnectUser agConnectUser = AGConnectAuth.getInstance().getCurrentUser();
        if (agConnectUser == null) {
            DebugAssertUtil.debugAssert();
            return null;
        }
        return agConnectUser.getPhone();
    }

    //获取头像路径
    @Override
    public Observable<Uri> getPhotoUrl() {
        // Makes the same profile request again; the stored photo URL string is parsed into a Uri.
        return Observable.create(emitter -> KHAccountManager.getInstance().getUserProfile(new KHAccountManager.ApiCallBack<ResponseBean<AddUserModel>>() {
            @Override
            public void next(ResponseBean<AddUserModel> userModelResponseBean) {
                if (userModelResponseBean.getCode() == Constant.URL_CODE) {
                    AddUserModel data = userModelResponseBean.getData();
                    UserModel model;
                    if (data != null && (model = data.getModel()) != null) {
                        String photoUrl = model.getPhotoUrl();
                        // A null URL completes empty. Uri.parse does not validate its input, so a
                        // malformed string still emits a Uri.
                        if (photoUrl != null) {
                            emitter.onNext(Uri.parse(photoUrl));
                            emitter.onComplete();
                        } else {
                            emitter.onComplete();
                        }
                        return;
                    }
                }
                emitter.onError(new Throwable(userModelResponseBean.getMessage()));
            }

            @Override
            public void error(Throwable throwable) {
                emitter.onError(throwable);
            }
        }));
    }

    //更新用户信息
    @Override
    public Observable<Object> updateUserNameAndPhoto(String name, Uri photoUri) {
        // Picks one KHAccountManager call according to which arguments are non-null. Both present
        // gives a combined update, otherwise only the given field is sent; for example, name "Ann"
        // with a null photoUri calls updateName only. If both are null no branch runs, and the
        // emitter receives no signal at all.
        return Observable.create(emitter -> {
            if (name != null && photoUri != null) {
                updateNameAndPhoto(name, photoUri, emitter);
            } else if (name != null) {
                updateName(name, emitter);
            } else if (photoUri != null) {
                updatePhoto(photoUri, emitter);
            }
        });
    }

    @Override
    public Observable<String> getIdToken() {
        //获得登录成功后的用户信息
        AGConnectUser agConnectUser = AGConnectAuth.getInstance().getCurrentUser();
        // The current user is looked up when getIdToken is called, not on subscription. A sign-in
        // that happens after this call is therefore not seen by the returned Observable.
        if (agConnectUser == null) {
            DebugAssertUtil.debugAssert();
            // Without a user, the Observable fails immediately with the error from
            // ErrorUtils.createUnknown.
            return Observable.error(ErrorUtils.createUnknown());
        }

        // getToken(false) takes the existing token without forcing a refresh.
        return Observable.create(emitter -> agConnectUser.getToken(false)
                .addOnSuccessListener(new OnSuccessListener<TokenResult>() {
                    @Override
                    public void onSuccess(TokenResult tokenResult) {
                        String token = tokenResult.getToken();
                        // A successful task with a null token is turned into an error, so
                        // subscribers never receive null, which RxJava's onNext does not accept.
                        if (token != null) {
                            emitter.onNext(token);
                            emitter.onComplete();
                        } else {
                            DebugAssertUtil.debugAssert();
                            emitter.onError(ErrorUtils.createUnknown());
                        }
                    }
                })
                .addOnFailureListener(new OnFailureListener() {
                    @Override
                    public void onFailure(Exception e) {
                        emitter.onError(e);
                    }
                }));
    }

    @Override
    public Observable<String> getPushToken() {
        return null;
    }

    @Override
    public void signOut() {
        // Signs out of AGConnectAuth only; KHAccountManager is not called here.
        AGConnectAuth.getInstance().signOut();
    }

    /**
     * Sends name and photo in a single request, passing the Uri in its string form.
     */
    private void updateNameAndPhoto(String name, Uri photoUri, Emitter<Object> emitter) {
        KHAccountManager.getInstance().updateNameAndPhoto(name, photoUri.toString(), new KHAccountManager.ApiCallBack<ResponseBean<Object>>() {
            @Override
            public void next(ResponseBean<Object> data) {
                // A matching code emits the whole ResponseBean; any other code becomes an error
                // carrying the server message.
                if (data.getCode() == Constant.URL_CODE) {
                    emitter.onNext(data);
                } else {
                    emitter.onError(new Throwable(data.getMessage()));
                }
            }

            @Override
            public void error(Throwable throwable) {
                emitter.onError(throwable);
            }
        });
    }

    /**
     * Updates the name alone, applying the same code check as updateNameAndPhoto.
     */
    private void updateName(String name, Emitter<Object> emitter) {
        KHAccountManager.getInstance().updateName(name, new KHAccountManager.ApiCallBack<ResponseBean<Object>>() {
            @Override
            public void next(ResponseBean<Object> data) {
                if (data.getCode() == Constant.URL_CODE) {
                    emitter.onNext(data);
                } else {
                    emitter.onError(new Throwable(data.getMessage()));
                }
            }

            @Override
            public void error(Throwable throwable) {
                emitter.onError(throwable);
            }
        });
    }

    /**
     * Updates the photo alone by sending the Uri's string form, with the same code check.
     */
    private void updatePhoto(Uri photoUri, Emitter<Object> emitter) {
        KHAccountManager.getInstance().updatePhoto(photoUri.toString(), new KHAccountManager.ApiCallBack<ResponseBean<Object>>() {
            @Override
            public void next(ResponseBean<Object> data) {
                if (data.getCode() == Constant.URL_CODE) {
                    emitter.onNext(data);
                } else {
                    emitter.onError(new Throwable(data.getMessage()));
                }
            }

            @Override
            public void error(Throwable throwable) {
                emitter.onError(throwable);
            }
        });
    }
}
