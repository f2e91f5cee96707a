/*
 * Generic base activity that inflates the view binding named by its type parameter and offers
 * helpers that fetch account data and cache it. initCode saves the fetched init record under a
 * fixed store name and key. initUserData later reads that same record, picks a route through
 * ARouter, and then closes the activity. Until initCode has saved a record, initUserData sends the
 * user to the start page. initFriendList and initUserProfile cache friends and the profile through
 * the UserModels helpers. initUserProfile uses the injected authService, so injection must run
 * before it is called.
 */
package com.elvitec.note.base;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.viewbinding.ViewBinding;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dylanc.viewbinding.base.ViewBindingUtil;
import com.elvitec.note.bean.ResponseBean;
import com.elvitec.note.bean.UserModels;
import com.elvitec.note.bean.apiBean.InitCodeBean;
import com.elvitec.note.biz.contant.Constant;
import com.elvitec.note.biz.network.CommonObserver;
import com.elvitec.note.manager.KHAccountManager;
import com.elvitec.note.manager.facade.IAuthService;
import com.elvitec.note.utils.CommonSchedulers;
import com.elvitec.note.utils.sp.ListDataSave;
import com.orhanobut.logger.Logger;

import java.util.List;

import javax.inject.Inject;

/**
 * Subclasses name their binding class as VB, and onCreate inflates that class from the generic
 * argument.
 */
public class BaseActivity<VB extends ViewBinding> extends AppCompatActivity implements ActivityCompat.OnRequestPermissionsResultCallback {
    private final static String TAG = BaseActivity.class.getSimpleName();
    private VB viewBinding;
    /**
     * Set by BaseActivity_MembersInjector; it stays null until injection has run.
     */
    @Inject
    public IAuthService authService;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding is inflated before setContentView so its root can become the content view;
        // getViewBinding returns null if called before onCreate.
        viewBinding = ViewBindingUtil.inflateWithGeneric(this, getLayoutInflater());
        setContentView(viewBinding.getRoot());
    }

    public VB getViewBinding() {
        return viewBinding;
    }

    /**
     * Routes by the cached init record: success with a partner goes to /nw/main, success alone
     * goes to /nw/link, and a failed or missing record goes to /nw/start. For example, a stored
     * record with initSuccess() true and hasPartner() false leads to /nw/link.
     */
    public void initUserData() {
        ListDataSave dataSave = new ListDataSave(getApplicationContext(), "start_sp_name");
        InitCodeBean initCodeBean = dataSave.getBean("start_sp_key", InitCodeBean.class);

        if (initCodeBean != null) {
            if (initCodeBean.initSuccess() && initCodeBean.hasPartner()) {
                ARouter.getInstance().build("/nw/main").navigation();
            } else if (initCodeBean.initSuccess()) {
                ARouter.getInstance().build("/nw/link").navigation();
            } else {
                ARouter.getInstance().build("/nw/start").navigation();
            }
        } else {
            ARouter.getInstance().build("/nw/start").navigation();
        }
        // Runs after every branch, so this activity does not stay behind the screen it opened.
        finish();
    }

    /**
     * Only a reply whose code equals Constant.URL_CODE replaces the cached record that
     * initUserData reads; other codes and errors leave the cache as it was.
     */
    public void initCode() {
        KHAccountManager.getInstance().initCode(new KHAccountManager.ApiCallBack<ResponseBean<InitCodeBean>>() {
            @Override
            public void next(ResponseBean<InitCodeBean> res) {
                if (res.getCode() == Constant.URL_CODE) {
                    InitCodeBean bean = res.getData();
                    // Uses the same store name and key as initUserData, which is what links the
                    // two methods.
                    ListDataSave dataSave = new ListDataSave(getApplicationContext(), "start_sp_name");
                    dataSave.setDataObject("start_sp_key", bean);
                    Logger.t(TAG).d("received other code: %s", bean.getOtherCode());
                }
            }

            @Override
            public void error(Throwable e) {

            }
        });
    }

    public void initFriendList() {
        KHAccountManager.getInstance().getFriendList(new KHAccountManager.ApiCallBack<ResponseBean<UserModels>>() {
            @Override
            public void next(ResponseBean<UserModels> res) {
                // Only a 200 reply with data replaces the stored list; other replies keep it.
                UserModels m = res.getData();
                if (res.getCode() != Constant.URL_CODE || m == null) {
                    return;
                }
                List<UserModels.UserModel> list = m.getModels();
                // Saved under the current user's code pin, so UserModels.getLocalModels reads it
                // back only while that pin is unchanged.
                UserModels.setLocalModels(getApplicationContext(), list);
            }

            @Override
            public void error(Throwable e) {

            }
        });
    }
    /**
     * Subscribes to the profile stream composed with CommonSchedulers.io2main, and each emitted
     * model overwrites the cached profile through saveUserModel.
     */
    public void initUserProfile() {
        authService.getUserModel()
                .compose(CommonSchedulers.io2main())
                .subscribe(new CommonObserver<UserModels.UserModel>() {
                    @Override
                    public void onNext(UserModels.UserModel o) {
                        UserModels.UserModel.saveUserModel(o);
                        Logger.t(TAG).d(o.toString());
                    }

                    @Override
                    public void onError(Throwable e) {
                    }
                });
    }
}
