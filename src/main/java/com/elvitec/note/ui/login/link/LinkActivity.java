/*
 * Lets a signed-in user pair with a partner by code. onCreate shows the user's own pin and wires
 * the share, link and log-out buttons. Linking sends the typed code through
 * KHAccountManager.bindCode, copies the returned partner code into the InitCodeBean saved under
 * "start_sp_key" and routes to "/nw/main". Logging out clears that record and routes to
 * "/nw/start". showIndicator blocks every touch on the window until closeIndicator runs, so each
 * path that ends a request must either call closeIndicator or finish.
 */
package com.elvitec.note.ui.login.link;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.elvitec.note.R;
import com.elvitec.note.base.BaseActivity;
import com.elvitec.note.bean.ResponseBean;
import com.elvitec.note.bean.apiBean.BindCodeBean;
import com.elvitec.note.bean.apiBean.InitCodeBean;
import com.elvitec.note.biz.contant.Constant;
import com.elvitec.note.databinding.ActivityLinkBinding;
import com.elvitec.note.manager.KHAccountManager;
import com.elvitec.note.utils.IntentUtil;
import com.elvitec.note.utils.ToastUtil;
import com.elvitec.note.utils.sp.ListDataSave;

import javax.inject.Inject;

import dagger.hilt.android.AndroidEntryPoint;

@Route(path = "/nw/link", name = "LinkActivity")
@AndroidEntryPoint
public class LinkActivity extends Hilt_LinkActivity {

    private static final String TAG = LinkActivity.class.getSimpleName();

    @Inject
    KHAccountManager accountManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // my code
        String myCodePin = InitCodeBean.getMyCodePin(getApplicationContext());
        // The pin is read once here, and the share button sends this captured value.
        getViewBinding().tvLinkMyCode.setText(myCodePin);

        // indicator
        closeIndicator();

        // share
        getViewBinding().btnLinkShare.setOnClickListener(view -> {
            IntentUtil.share(this, getString(R.string.share_code_title) + myCodePin);
        });

        // One store, named "start_sp_name", is shared by the link and log-out listeners, and both
        // work on the InitCodeBean under "start_sp_key".
        ListDataSave save = new ListDataSave(getApplicationContext(), "start_sp_name");

        // link now
        getViewBinding().btnLinkNow.setOnClickListener(view -> {
            // Touches stay blocked from here on, so a second tap cannot send a second bind while
            // one is pending.
            showIndicator();
            String code = getViewBinding().etLinkPartner.getText().toString();
            // bind
            accountManager.bindCode(code, new KHAccountManager.ApiCallBack<ResponseBean<BindCodeBean>>() {
                @Override
                public void next(ResponseBean<BindCodeBean> responseBean) {
                    // Any code other than Constant.URL_CODE counts as a failure: the server's
                    // message is shown and the user stays here to retry.
                    if (responseBean.getCode() != Constant.URL_CODE) {
                        closeIndicator();
                        ToastUtil.messageToast(getApplicationContext(), responseBean.getMessage());
                        return;
                    }
                    // update local code
                    BindCodeBean bindCodeBean = responseBean.getData();

                    // jump
                    InitCodeBean initCodeBean = save.getBean("start_sp_key", InitCodeBean.class);
                    // With no saved start record there is nothing to attach the partner code to,
                    // so the user is sent back to the start screen.
                    if (initCodeBean == null) {
                        closeIndicator();
                        ToastUtil.messageToast(getApplicationContext(), getString(R.string.link_user_not_found));
                        ARouter.getInstance().build("/nw/start").navigation();
                    } else {
                        // Only the partner's code changes, and the rest of the saved record is
                        // written back under the same key.
                        initCodeBean.setOtherCode(bindCodeBean.getOtherCode());
                        save.setDataObject("start_sp_key", initCodeBean);
                        ARouter.getInstance().build("/nw/main").navigation();
                    }
                    // Both branches leave the screen, which is why the success branch does not
                    // clear the indicator first.
                    finish();
                }

                @Override
                public void error(Throwable e) {
                    closeIndicator();
                    ToastUtil.errorToast(getApplicationContext(), e);
                }
            });
        });

        // log out
        getViewBinding().btnLinkLogOut.setOnClickListener(view -> {
            // Sign-out runs only after the dialog is confirmed, and Cancel just closes it.
            new MaterialAlertDialogBuilder(this, R.style.Theme_App)
                    .setTitle(getApplicationContext().getString(R.string.log_out_title))
                    .setPositiveButton(getApplicationContext().getString(R.string.log_out), (dialog, which) -> {
                        showIndicator();
                        accountManager.signOut();
                        dialog.dismiss();
                        // Writing null under "start_sp_key" drops the saved record together with
                        // its partner code.
                        save.setDataObject("start_sp_key", null);
                        ARouter.getInstance().build("/nw/start").navigation();
                        finish();
                    })
                    .setNegativeButton(getApplicationContext().getString(R.string.cancel), (dialog, which) -> {
                        dialog.dismiss();
                    })
                    .show();
        });
    }

    private void showIndicator() {
        getViewBinding().indicatorLink.show();
        getViewBinding().viewBlur.setVisibility(View.VISIBLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
    }

    /**
     * Also called once in onCreate, so the screen opens with the indicator hidden and touches
     * enabled.
     */
    final void closeIndicator() {
        getViewBinding().indicatorLink.hide();
        getViewBinding().viewBlur.setVisibility(View.GONE);
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returns true for the back key, which consumes it so back cannot leave this screen. Other
        // keys return false without reaching the superclass handler.
        return keyCode == KeyEvent.KEYCODE_BACK;
    }

}
