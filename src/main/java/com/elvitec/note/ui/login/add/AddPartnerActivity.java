/*
 * Shows the user's pairing code, profile name and photo, and the list of linked partners, with
 * actions to copy or share the code, open profile settings, link a new partner and remove
 * partners. onCreate stores the code in myCode, then initData fills the views from the locally
 * cached profile and partner list and wires the adapter's delete listener. onResume then
 * overwrites those views from the injected service and from a fresh server fetch, which also
 * rewrites the local cache. A removal runs through PartnerAdapter: its listener opens the blocking
 * overlay, and deleteSuccess refetches and stores the list, then closes the overlay. myCode must
 * be set before initData and onResume, because both read it.
 */
package com.elvitec.note.ui.login.add;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.elvitec.note.R;
import com.elvitec.note.bean.ResponseBean;
import com.elvitec.note.bean.UserModels;
import com.elvitec.note.bean.apiBean.InitCodeBean;
import com.elvitec.note.biz.contant.Constant;
import com.elvitec.note.biz.network.CommonObserver;
import com.elvitec.note.databinding.ActivityAddPartnerBinding;
import com.elvitec.note.manager.KHAccountManager;
import com.elvitec.note.manager.facade.IAuthService;
import com.elvitec.note.ui.login.setting.SettingQuery;
import com.elvitec.note.utils.IntentUtil;
import com.elvitec.note.utils.LoadImageUtil;
import com.elvitec.note.utils.ToastUtil;

import java.util.List;

import javax.inject.Inject;

import dagger.hilt.android.AndroidEntryPoint;

@Route(path = "/nw/add", name = "AddPartnerActivity")
@AndroidEntryPoint
public class AddPartnerActivity extends Hilt_AddPartnerActivity {
    /**
     * Created during construction, so it posts to the looper of the thread that built the
     * activity; deleteSuccess uses it to run closeIndicator from its request callbacks.
     */
    private final Handler handler = new Handler();
    /**
     * Read once in onCreate; shown in two text views and used as the display name whenever no name
     * is available.
     */
    private String myCode;

    /**
     * Filled by AddPartnerActivity_MembersInjector.injectService; onResume reads the name, photo
     * and email from it.
     */
    @Inject
    IAuthService service;
    /**
     * Created from PartnerAdapter_Factory with the activity context and filled before onCreate's
     * body runs, so initData can bind and configure it.
     */
    @Inject
    public PartnerAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        final ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setTitle(getString(R.string.link_now));
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        // Starts with the overlay hidden and the window touchable, so an overlay state left over
        // from the layout cannot block input.
        closeIndicator();

        myCode = InitCodeBean.getMyCodePin(getApplicationContext());

        // initialize
        initData();
        setOnClick();
    }

    @Override
    protected void onResume() {
        super.onResume();
        final ActivityAddPartnerBinding binding = getViewBinding();
        // A completion without a name value falls back to the pairing code; after a name it keeps
        // the name.
        service.getUserName().subscribe(new CommonObserver<String>() {
            private boolean named;

            @Override
            public void onNext(String s) {
                named = true;
                binding.tvAddInfoCodeName.setText(s);
            }

            @Override
            public void onComplete() {
                if (!named) {
                    binding.tvAddInfoCodeName.setText(myCode);
                }
            }

            @Override
            public void onError(Throwable e) {
                ToastUtil.errorToast(getApplicationContext(), e);
            }
        });
        // Same pattern as the name: onComplete shows the camera placeholder only when no photo
        // came.
        service.getPhotoUrl().subscribe(new CommonObserver<Uri>() {
            private boolean shown;

            @Override
            public void onNext(Uri uri) {
                shown = true;
                binding.ivAddInfoCamera.setVisibility(View.GONE);
                binding.ivAddInfoPhoto.setVisibility(View.VISIBLE);
                LoadImageUtil.setImageViewUri(getApplicationContext(), uri, binding.ivAddInfoPhoto, 15);
            }

            @Override
            public void onComplete() {
                if (!shown) {
                    binding.ivAddInfoCamera.setVisibility(View.VISIBLE);
                    binding.ivAddInfoPhoto.setVisibility(View.GONE);
                }
            }

            @Override
            public void onError(Throwable e) {
                ToastUtil.errorToast(getApplicationContext(), e);
            }
        });
        // Read synchronously; a null email leaves the view's existing text in place.
        String email = service.getEmail();
        if (email != null) {
            binding.tvAddEmail.setText(email);
        }
        // Refreshes the partner list from the server and stores it locally, so the cached copy
        // read in initData stays current. An error reply is shown and keeps the cached copy.
        KHAccountManager.getInstance().getFriendList(new KHAccountManager.ApiCallBack<ResponseBean<UserModels>>() {
            @Override
            public void next(ResponseBean<UserModels> response) {
                if (response.getCode() != Constant.URL_CODE || response.getData() == null) {
                    error(new Throwable(response.getMessage()));
                    return;
                }
                List<UserModels.UserModel> list = response.getData().getModels();
                UserModels.setLocalModels(getApplicationContext(), list);
                // An empty list hides the whole partner section and skips setList, so the adapter
                // keeps its earlier rows behind the hidden section.
                if (list.isEmpty()) {
                    binding.clAddMyPartner.setVisibility(View.GONE);
                } else {
                    binding.clAddMyPartner.setVisibility(View.VISIBLE);
                    adapter.setList(list);
                }
            }

            @Override
            public void error(Throwable e) {
                ToastUtil.errorToast(getApplicationContext(), e);
            }
        });
    }

    private void initData() {
        final ActivityAddPartnerBinding binding = getViewBinding();
        // The same code fills both the profile card and the separate code view that copies it when
        // tapped.
        binding.tvAddInfoCode.setText(myCode);
        binding.tvAddMyCode.setText(myCode);

        // RecyclerView 设置
        LinearLayoutManager manager = new LinearLayoutManager(getApplicationContext());
        binding.rvAddPartner.setLayoutManager(manager);
        // The adapter is attached before any list is set; rows appear only once setList is called
        // below or in onResume.
        binding.rvAddPartner.setAdapter(adapter);
        // The adapter drives the delete flow: onStart shows the blocking overlay, onEnd reloads
        // the list and closes it, onFail just closes it.
        adapter.setListener(new PartnerAdapter.DeleteListener() {
            @Override
            public void onStart() {
                showIndicator();
            }

            @Override
            public void onEnd(String code) {
                deleteSuccess(code);
            }

            @Override
            public void onFail() {
                closeIndicator();
            }
        });

        // Shows the stored list at once, before the server fetch in onResume replaces it, using
        // the same empty-list rule.
        List<UserModels.UserModel> list = UserModels.getLocalModels(getApplicationContext());
        if (list.isEmpty()) {
            binding.clAddMyPartner.setVisibility(View.GONE);
        } else {
            binding.clAddMyPartner.setVisibility(View.VISIBLE);
            adapter.setList(list);
        }

        // 设置个人资料
        UserModels.UserModel userModel = UserModels.UserModel.getUserModel();
        // With no stored user model, the name and photo views are left for onResume to fill.
        if (userModel == null) {
            return;
        }
        String name = userModel.getName();
        if (name == null) {
            binding.tvAddInfoCodeName.setText(myCode);
        } else {
            binding.tvAddInfoCodeName.setText(name);
        }
        String photo = userModel.getPhotoUrl();
        // A null photo URL shows the camera placeholder instead of the photo view; otherwise the
        // stored URL string is parsed into a Uri and loaded.
        if (photo == null) {
            binding.ivAddInfoCamera.setVisibility(View.VISIBLE);
            binding.ivAddInfoPhoto.setVisibility(View.GONE);
        } else {
            Uri photoUri = Uri.parse(photo);
            binding.ivAddInfoCamera.setVisibility(View.GONE);
            binding.ivAddInfoPhoto.setVisibility(View.VISIBLE);
            LoadImageUtil.setImageViewUri(getApplicationContext(), photoUri, binding.ivAddInfoPhoto, 15);
        }
    }

    private void setOnClick() {
        final ActivityAddPartnerBinding binding = getViewBinding();
        // Read again here instead of taken from myCode; the click handlers below capture this
        // value.
        String pinCode = InitCodeBean.getMyCodePin(getApplicationContext());

        // Opens the settings screen with a SettingQuery built from the current user model; if
        // there is no model, the tap does nothing.
        binding.clAddInfo.setOnClickListener(v -> {
            UserModels.UserModel userModel = UserModels.UserModel.getUserModel();
            if (userModel == null) {
                return;
            }
            SettingQuery query = new SettingQuery(userModel);
            ARouter.getInstance()
                    .build("/nw/add/setting")
                    .withObject("setting_query", query)
                    .navigation();
        });
        // Copies the code to the clipboard under the label "simple text", with no toast or other
        // feedback.
        binding.tvAddMyCode.setOnClickListener(v -> {
            ClipboardManager manager = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData clip = ClipData.newPlainText("simple text", pinCode);
            manager.setPrimaryClip(clip);
        });
        // Shares the share_code_title string followed directly by the code, with no separator
        // added here.
        binding.btnAddShare.setOnClickListener(v -> IntentUtil.share(this, getString(R.string.share_code_title) + pinCode));
        // Opens LinkPartnerActivity, whose route is "/nw/add/partner".
        binding.clAddFriends.setOnClickListener(v -> ARouter.getInstance().build("/nw/add/partner").navigation());
    }

    /**
     * Runs from the adapter's onEnd after the unbind request has answered; it sends no removal
     * itself, but refetches the list so the removed partner drops out of the rows and the cache.
     */
    private void deleteSuccess(String code) {
        KHAccountManager.getInstance().getFriendList(new KHAccountManager.ApiCallBack<ResponseBean<UserModels>>() {
            @Override
            public void next(ResponseBean<UserModels> response) {
                // Closes the overlay before checking the reply, so touches come back on both the
                // success path and the error path.
                handler.post(() -> closeIndicator());
                if (response.getCode() != Constant.URL_CODE || response.getData() == null) {
                    error(new Throwable(response.getMessage()));
                    return;
                }
                List<UserModels.UserModel> list = response.getData().getModels();
                UserModels.setLocalModels(getApplicationContext(), list);
                if (list.isEmpty()) {
                    getViewBinding().clAddMyPartner.setVisibility(View.GONE);
                } else {
                    getViewBinding().clAddMyPartner.setVisibility(View.VISIBLE);
                    adapter.setList(list);
                }
                // Builds the toast as remove_success_start, then the removed code, then
                // success_end.
                String text = getApplicationContext().getString(R.string.remove_success_start) +
                        code + getApplication().getString(R.string.success_end);
                ToastUtil.messageToast(getApplicationContext(), text);
            }

            @Override
            public void error(Throwable e) {
                // Also reached through the error() call above, so a bad reply closes the overlay a
                // second time; hide and clearFlags tolerate this.
                handler.post(() -> closeIndicator());
                ToastUtil.errorToast(getApplicationContext(), e);
            }
        });
    }

    /**
     * FLAG_NOT_TOUCHABLE makes the window ignore every touch while a request runs; the matching
     * closeIndicator must clear it, or the screen stays unresponsive.
     */
    private void showIndicator() {
        getViewBinding().indicatorPartner.show();
        getViewBinding().viewBlur.setVisibility(View.VISIBLE);
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
        );
    }

    /**
     * Reverses every step of showIndicator and can be called when the overlay is already closed.
     */
    private void closeIndicator() {
        getViewBinding().indicatorPartner.hide();
        getViewBinding().viewBlur.setVisibility(View.GONE);
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        int itemId = item.getItemId();
        // The up arrow enabled in onCreate is routed to onBackPressed.
        if (itemId == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // Only finishes the activity; the superclass's back handling is not called.
        finish();
    }
}
