/*
 * Sets up the app process: onCreate stores the context, the application and the package name in
 * static fields, registers an AppStateTracker listener, and then runs ARouter, launcher and
 * pre-initialisation setup. Whenever the tracker reports a turn to the foreground and the stored
 * pin is not "no_login", three independent server calls refresh the init code, the friend list and
 * the user profile. Each call saves its result on success and ignores errors, leaving the old data
 * in place. The static getters return null until onCreate has run, and one static ViewModelStore
 * serves as the app-wide store for view models.
 */
package com.elvitec.note;

import android.app.Application;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import com.alibaba.android.arouter.launcher.ARouter;
import com.elvitec.note.bean.ResponseBean;
import com.elvitec.note.bean.UserModels;
import com.elvitec.note.bean.apiBean.InitCodeBean;
import com.elvitec.note.biz.contant.Constant;
import com.elvitec.note.biz.network.CommonObserver;
import com.elvitec.note.manager.KHAccountManager;
import com.elvitec.note.manager.LauncherManager;
import com.elvitec.note.manager.facade.IAuthService;
import com.elvitec.note.manager.impl.ApplicationPreInit;
import com.elvitec.note.utils.AppStateTracker;
import com.elvitec.note.utils.CommonSchedulers;
import com.elvitec.note.utils.sp.ListDataSave;
import com.orhanobut.logger.Logger;

import dagger.hilt.android.HiltAndroidApp;

import java.util.List;

import javax.inject.Inject;

@HiltAndroidApp
public class MainApplication extends Hilt_MainApplication implements ViewModelStoreOwner {
    private static final String TAG = MainApplication.class.getSimpleName();
    private static Context context;
    private static Application application;
    /**
     * Created once with the class and never cleared in this code, so view models kept here live as
     * long as the process.
     */
    private static ViewModelStore viewModelStore = new ViewModelStore();
    private static String packageName;

    /**
     * Set through MainApplication_MembersInjector during super.onCreate(), so it is null before
     * that call; only initUserProfile reads it.
     */
    @Inject
    public IAuthService authService;

    @Override
    public void onCreate() {
        super.onCreate();
        context = super.getApplicationContext();
        // Must be assigned before track below, which reads it back through the static
        // getApplication().
        application = this;
        packageName = getPackageName();

        AppStateTracker.track(getApplication(), new AppStateTracker.AppStateChangeListener() {
            @Override
            public void appTurnIntoForeground() {
                // The three refreshes are separate asynchronous calls, so they may finish in any
                // order and one failing does not stop the others.
                if (!InitCodeBean.getMyCodePin(context).equals("no_login")) {
                    initCode();
                    initFriendList();
                    initUserProfile();
                }
            }

            @Override
            public void appTurnIntoBackGround() {
            }
        });
        ARouter.init(this);
        //模块化启动器
        LauncherManager.getInstance().preInit(context);

        //预初始化
        ApplicationPreInit.preInit(this);
    }

    /**
     * 获取上下文
     */
    public static Context getContext() {
        return context;
    }

    /**
     * 获取Application
     */
    public static Application getApplication() {
        return application;
    }

    @NonNull
    @Override
    public ViewModelStore getViewModelStore() {
        return viewModelStore;
    }

    public void initCode() {
        KHAccountManager.getInstance().initCode(new KHAccountManager.ApiCallBack<ResponseBean<InitCodeBean>>() {
            @Override
            public void next(ResponseBean<InitCodeBean> initCodeBeanResponseBean) {
                if (initCodeBeanResponseBean.getCode() == Constant.URL_CODE) {
                    final InitCodeBean data = initCodeBeanResponseBean.getData();
                    // Only a reply whose code equals Constant.URL_CODE is saved; the whole data
                    // object replaces whatever is stored under this file and key, and other codes
                    // or errors leave it unchanged.
                    ListDataSave sp = new ListDataSave(getApplicationContext(), "start_sp_name");
                    sp.setDataObject("start_sp_key", data);

                    Logger.t(TAG).d("received other code: %s", data.getOtherCode());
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
            public void next(ResponseBean<UserModels> initFriendListBeanResponseBean) {

                // Only a 200 reply with data replaces the stored list; other replies keep it.
                if (initFriendListBeanResponseBean.getCode() != Constant.URL_CODE || initFriendListBeanResponseBean.getData() == null) {
                    return;
                }
                List<UserModels.UserModel> initFriendListBean = initFriendListBeanResponseBean.getData().getModels();
                // Overwrites the locally stored friend list with the server's models.
                UserModels.setLocalModels(getApplicationContext(), initFriendListBean);
            }

            @Override
            public void error(Throwable e) {
            }
        });
    }

    public void initUserProfile() {
        // The result passes through CommonSchedulers.io2main() before the observer sees it, then
        // is saved with saveUserModel; errors are ignored, so the stored profile stays as it was.
        authService.getUserModel()
                .compose(CommonSchedulers.io2main())
                .subscribe(new CommonObserver<UserModels.UserModel>() {
                    @Override
                    public void onNext(UserModels.UserModel userModel) {
                        UserModels.UserModel.saveUserModel(userModel);
                        Logger.t(TAG).d(userModel.toString());
                    }

                    @Override
                    public void onError(Throwable e) {
                    }
                });
    }

    /**
     * Returns null if called before onCreate has run.
     */
    public static String getPackage() {
        return packageName;
    }
}
