/*
 * Lets the user link to a partner by entering that partner's code, and shows the user's own code
 * with a share button. The link button blocks the screen with the overlay and sends the entered
 * code through channelBindCode. On success it fetches the friend list, stores it locally, shows a
 * toast and closes the screen, so AddPartnerActivity's onResume reloads the list when it returns.
 * Each failure path closes the overlay through the handler and shows the server message or the
 * error.
 */
package com.elvitec.note.ui.login.add;

import android.os.Bundle;
import android.os.Handler;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.elvitec.note.R;
import com.elvitec.note.bean.ResponseBean;
import com.elvitec.note.bean.UserModels;
import com.elvitec.note.bean.apiBean.InitCodeBean;
import com.elvitec.note.biz.contant.Constant;
import com.elvitec.note.manager.KHAccountManager;
import com.elvitec.note.utils.IntentUtil;
import com.elvitec.note.utils.ToastUtil;

import java.util.List;

import dagger.hilt.android.AndroidEntryPoint;

@Route(path = "/nw/add/partner", name = "LinkPartnerActivity")
@AndroidEntryPoint
public class LinkPartnerActivity extends Hilt_LinkPartnerActivity {
    private static final String TAG = LinkPartnerActivity.class.getSimpleName();

    /**
     * Created during construction, so callbacks post closeIndicator to the thread that built the
     * activity.
     */
    final Handler handler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Captured once and used both for the visible code and for the share text.
        final String codePin = InitCodeBean.getMyCodePin(getApplicationContext());

        // action bar
        final ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setTitle(getString(R.string.link_title));
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        getViewBinding().tvLinkMyCode.setText(codePin);
        // Starts with the overlay hidden and touches enabled.
        closeIndicator();
        getViewBinding().btnLinkShare.setOnClickListener(v -> {
            IntentUtil.share(this, getString(R.string.share_code_title) + codePin);
        });
        getViewBinding().btnLinkNow.setOnClickListener(v -> {
            showIndicator();
            // The text is sent as typed, with no local check; any rejection comes back through the
            // callback below.
            final String code = getViewBinding().etLinkPartner.getText().toString();
            KHAccountManager.getInstance().channelBindCode(code, new KHAccountManager.ApiCallBack<ResponseBean<UserModels.AddUserModel>>() {
                @Override
                public void next(ResponseBean<UserModels.AddUserModel> response) {
                    // Linking and refreshing are two requests in sequence; the friend list is
                    // fetched only after the bind reply carries Constant.URL_CODE.
                    if (response.getCode() == Constant.URL_CODE) {
                        // 获取朋友列表
                        KHAccountManager.getInstance().getFriendList(new KHAccountManager.ApiCallBack<ResponseBean<UserModels>>() {
                            @Override
                            public void next(ResponseBean<UserModels> response) {
                                // On success the overlay is not closed, because the activity
                                // finishes right after the toast.
                                if (response.getCode() == Constant.URL_CODE) {
                                    List<UserModels.UserModel> list = response.getData().getModels();
                                    UserModels.setLocalModels(getApplicationContext(), list);
                                    // The toast is add_success_start, then the entered code, then
                                    // success_end.
                                    String text = getString(R.string.add_success_start) + code + getString(R.string.success_end);
                                    ToastUtil.messageToast(getApplicationContext(), text);
                                    onBackPressed();
                                    finish();
                                } else {
                                    handler.post(() -> closeIndicator());
                                    ToastUtil.messageToast(getApplicationContext(), response.getMessage());
                                }
                            }

                            @Override
                            public void error(Throwable e) {
                                handler.post(() -> closeIndicator());
                                ToastUtil.errorToast(getApplicationContext(), e);
                            }
                        });
                    } else {
                        // The bind request was answered but not accepted: the overlay is closed
                        // and the server's message is shown.
                        handler.post(() -> closeIndicator());
                        ToastUtil.messageToast(getApplicationContext(), response.getMessage());
                    }
                }

                @Override
                public void error(Throwable e) {
                    handler.post(() -> closeIndicator());
                    ToastUtil.errorToast(getApplicationContext(), e);
                }
            });
        });
    }

    /**
     * Blocks all touches on the window until closeIndicator clears FLAG_NOT_TOUCHABLE.
     */
    private void showIndicator() {
        getViewBinding().indicatorLink.show();
        getViewBinding().viewBlur.setVisibility(View.VISIBLE);
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
        );
    }

    final void closeIndicator() {
        getViewBinding().indicatorLink.hide();
        getViewBinding().viewBlur.setVisibility(View.GONE);
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        int itemId = item.getItemId();
        // The up arrow enabled in onCreate behaves like back.
        if (itemId == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // Back only finishes the activity and does not call the superclass.
        finish();
    }
}
