/*
 * Declares the account operations the app relies on: phone or email sign-in and registration, the
 * current user's id, profile fields and tokens, updating name and photo, and signing out.
 * Asynchronous work returns RxJava Observables, while the id and email are read synchronously.
 */
package com.elvitec.note.manager.facade;

import android.net.Uri;

import com.elvitec.note.bean.UserModels;

import io.reactivex.Observable;

public interface IAuthService {
    // 邮箱验证登录
    Observable<Object> signInWithEmailAndPassword(String email, String pwd);

    // 邮箱注册
    Observable<Object> createUserWithEmailAndPassword(String email, String pwd);

    // 请求验证码
    Observable<Object> requestVerifyCode(String phone);

    // 手机号+验证码注册
    Observable<Object> createUserWithPhone(String phone, String verifyCode);

    // 短信验证码登录
    Observable<Object> signInWithPhone(String phone, String verifyCode);

    // 获取用户id
    String getUserId();

    // 获取用户所有信息
    Observable<UserModels.UserModel> getUserModel();

    // 获取用户名字
    Observable<String> getUserName();

    // 获取用户邮箱
    String getEmail();

    // 获取头像路径
    Observable<Uri> getPhotoUrl();

    // 更新用户信息
    Observable<Object> updateUserNameAndPhoto(String name, Uri photoUri);

    // 获取idToken
    Observable<String> getIdToken();

    /**
     * Supplies a push token string asynchronously, in the same style as getIdToken.
     */
    Observable<String> getPushToken();

    // 登出
    void signOut();
}
