/*
 * Hosts the app's main screen. onCreate ties the action bar, the bottom bar and the side drawer to
 * one NavController, shows a saved start code in the drawer header, refreshes the widget record
 * and calls updateToken with the account's JWT. The drawer listener handles share, terms, privacy
 * and a sign-out flow. Sign-out chains checkLogin and deleteToken, then clears the account, the
 * saved code and the widget cache and routes to the start screen. showIndicator and closeIndicator
 * bracket that async work through the shared handler, and onResume reloads code, friends and
 * profile each time.
 */
package com.elvitec.note;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.WindowManager;

import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsControllerCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.navigation.ui.AppBarConfiguration;
import androidx.navigation.ui.NavigationUI;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.navigation.NavigationView;
import com.elvitec.note.base.BaseActivity;
import com.elvitec.note.bean.apiBean.InitCodeBean;
import com.elvitec.note.bean.enums.PackageEnum;
import com.elvitec.note.databinding.ActivityMainBinding;
import com.elvitec.note.databinding.HeaderMenuMainBinding;
import com.elvitec.note.databinding.ItemMenuVersionBinding;
import com.elvitec.note.manager.KHAccountManager;
import com.elvitec.note.service.PushTokenService;
import com.elvitec.note.service.TestService;
import com.elvitec.note.service.WidgetService;
import com.elvitec.note.ui.dialog.createnote.CreateNoteDialogFragment;
import com.elvitec.note.utils.AppVersion;
import com.elvitec.note.utils.IntentUtil;
import com.elvitec.note.utils.StringUtil;
import com.elvitec.note.utils.ToastUtil;
import com.elvitec.note.utils.sp.ListDataSave;

import javax.inject.Inject;

import dagger.hilt.android.AndroidEntryPoint;

/**
 * 订阅通知
 * 签入
 * 分享，回调
 * 用户连接
 */
@Route(path = "/nw/main", name = "MainActivity")
@AndroidEntryPoint
public class MainActivity extends Hilt_MainActivity {
    /**
     * Used both as the log tag and as the fragment-manager tag for the create-note dialog.
     */
    final static String TAG = MainActivity.class.getSimpleName();
    /**
     * Built in onCreate and reused by onSupportNavigateUp, so both use the same top-level
     * destinations and drawer.
     */
    private AppBarConfiguration appBarConfiguration;
    @Inject
    KHAccountManager accountManager;
    @Inject
    PushTokenService pushTokenService;
    /**
     * Created while the activity is constructed, so it is tied to the main looper; the callbacks
     * post closeIndicator through it so the window is changed on that thread.
     */
    final Handler handler = new Handler();
    /**
     * Time in milliseconds of the last back press that showed the exit toast; starting at 0 means
     * the first press always shows the toast.
     */
    private long firstTime = 0;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The controller can be null, hence the guard; light status bars means dark status icons
        // over a light background.
        WindowInsetsControllerCompat windowInsetsController = ViewCompat.getWindowInsetsController(getViewBinding().getRoot());
        if (windowInsetsController != null) {
            windowInsetsController.setAppearanceLightStatusBars(true);
        }
        // Hides the indicator and clears FLAG_NOT_TOUCHABLE so the screen starts out touchable.
        closeIndicator();
        startService(new Intent(getBaseContext(), TestService.class));
        DrawerLayout drawerLayout = getViewBinding().drawerLayout;
        NavigationView navigationView = getViewBinding().navigationView;
        BottomNavigationView navView = getViewBinding().navView;
        // Passing each menu ID as a set of Ids because each
        // menu should be considered as top level destinations.
        appBarConfiguration = new AppBarConfiguration.Builder(
                R.id.navigation_home, R.id.navigation_receive)
                .setOpenableLayout(drawerLayout)
                .build();
        // The action bar and both navigation views attach to this one controller, so the bottom
        // bar, the drawer and the Up button stay in sync.
        NavController navController = Navigation.findNavController(this, R.id.nav_host_fragment);
        NavigationUI.setupActionBarWithNavController(this, navController, appBarConfiguration);
        NavigationUI.setupWithNavController(navView, navController);
        NavigationUI.setupWithNavController(navigationView, navController);

        getViewBinding().fbAddDraw.setOnClickListener(view -> {
            new CreateNoteDialogFragment().show(getSupportFragmentManager(), TAG);
        });
        // The same instance is captured by the sign-out callback, which calls clearCache on it.
        WidgetService widgetService = new WidgetService(getApplicationContext());
        widgetService.updateWidgetRecord();
        // Reads the start code saved under start_sp_key, and sign-out writes null to the same key.
        // The lambdas below capture this bean, so the header and the share text keep the value
        // read here even if it changes later.
        ListDataSave dataSave = new ListDataSave(getApplicationContext(), "start_sp_name");
        InitCodeBean initCodeBean = dataSave.getBean("start_sp_key", InitCodeBean.class);
        // Runs on every creation, not only after a first login; if checkLogin fails, no token is
        // sent and only a log line is written.
        updateFcmToken(pushTokenService);

        ItemMenuVersionBinding versionBinding = ItemMenuVersionBinding.inflate(getLayoutInflater());
        versionBinding.tvVersionCode.setText(AppVersion.getAppFullVersionName(getApplicationContext()));
        // The version label is shown as the action view of the menu_version item, not as its
        // title.
        navigationView.getMenu().findItem(R.id.menu_version).setActionView(versionBinding.getRoot());

        HeaderMenuMainBinding headerMenuMainBinding = HeaderMenuMainBinding.bind(getViewBinding().navigationView.inflateHeaderView(R.layout.header_menu_main));
        headerMenuMainBinding.tvHeaderCode.setText(initCodeBean.getCode());
        headerMenuMainBinding.clHeaderCode.setOnClickListener(view -> {
            IntentUtil.share(MainActivity.this, getString(R.string.share_code_title) + initCodeBean.getCode());
        });
        // In the CN package the share entry is hidden, so the menu_share case below is reached
        // only in other packages.
        if (PackageEnum.getPackage() == PackageEnum.CN) {
            navigationView.getMenu().findItem(R.id.menu_share).setVisible(false);
        }
        // This replaces the item listener that NavigationUI.setupWithNavController installed on
        // the drawer, so drawer taps go only through this switch. Returning true marks the item as
        // handled.
        navigationView.setNavigationItemSelectedListener(item -> {
            switch (item.getItemId()) {
                case R.id.menu_share:
                    IntentUtil.share(MainActivity.this, getString(R.string.share_app_title) + StringUtil.getString(R.string.share_path));
                    break;
                case R.id.menu_term:
                    IntentUtil.openWeb(MainActivity.this, StringUtil.getString(R.string.terms));
                    break;
                case R.id.menu_privacy:
                    IntentUtil.openWeb(MainActivity.this, StringUtil.getString(R.string.privacy));
                    break;
                case R.id.menu_log_out:
                    new MaterialAlertDialogBuilder(this, R.style.Theme_App)
                            .setTitle(getApplicationContext().getString(R.string.log_out_title))
                            .setPositiveButton(getApplicationContext().getString(R.string.log_out), (dialog, which) -> {
                                // The drawer is closed and touches are blocked before the async
                                // calls start, so no other action can begin while they run.
                                getViewBinding().drawerLayout.close();
                                showIndicator();
                                // Sign-out takes two chained async steps: get a JWT, then delete
                                // the push token with it. Local state is cleared only after both
                                // succeed.
                                accountManager.checkLogin(new KHAccountManager.JWTListener() {
                                    @Override
                                    public void success(String jwt) {
                                        pushTokenService.deleteToken(jwt, new KHAccountManager.JWTListener() {
                                            @Override
                                            public void success(String jwt) {
                                                // Posted so the indicator and window-flag changes
                                                // run on the main looper.
                                                handler.post(MainActivity.this::closeIndicator);
                                                accountManager.signOut();
                                                dialog.dismiss();
                                                // Clearing the saved start code means a later
                                                // onCreate finds no bean under start_sp_key.
                                                dataSave.setDataObject("start_sp_key", null);
                                                ARouter.getInstance().build("/nw/start").navigation();
                                                widgetService.clearCache();
                                                // finish runs after the start screen is requested,
                                                // so pressing back does not return here.
                                                finish();
                                            }

                                            @Override
                                            public void error(Throwable e) {
                                                // On either failure nothing is cleared: the account
                                                // stays signed in and only touch handling is
                                                // restored.
                                                handler.post(MainActivity.this::closeIndicator);
                                                Log.e(TAG, "Fetching FCM registration token failed:" + e.getMessage());
                                            }
                                        });

                                    }

                                    @Override
                                    public void error(Throwable e) {
                                        handler.post(MainActivity.this::closeIndicator);
                                        Log.e(TAG, "checkLogin:" + e.getMessage());
                                    }
                                });
                            }).setNegativeButton(this.getApplicationContext().getString(R.string.cancel), (dialog, which) -> {
                                dialog.dismiss();
                            }).show();
                    break;
                default:
                    // Ids not handled here return false, so they are not shown as selected.
                    return false;
            }
            return true;
        });

    }

    @Override
    protected void onResume() {
        super.onResume();
        // These run on every resume, including right after onCreate, so the data is refreshed when
        // the user returns from other screens.
        initCode();
        initFriendList();
        initUserProfile();
    }

    /**
     * updateToken can be called only with the JWT that checkLogin returns; on failure the error is
     * only logged.
     */
    private void updateFcmToken(PushTokenService pushTokenService) {
        accountManager.checkLogin(new KHAccountManager.JWTListener() {
            @Override
            public void success(String jwt) {
                pushTokenService.updateToken(jwt);
            }

            @Override
            public void error(Throwable e) {
                Log.e(TAG, "updateFcmToken:" + e.getMessage());
            }
        });
    }

    private void showIndicator() {
        getViewBinding().indicatorMain.show();
        // FLAG_NOT_TOUCHABLE makes the window ignore all touches until closeIndicator clears it,
        // so every path after showIndicator must end in closeIndicator.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
    }

    void closeIndicator() {
        getViewBinding().indicatorMain.hide();
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
    }

    @Override
    public boolean onSupportNavigateUp() {
        NavController navController = Navigation.findNavController(this, R.id.nav_host_fragment);
        // navigateUp opens the drawer at a top-level destination and otherwise goes up one level;
        // super handles the case where neither applies.
        return NavigationUI.navigateUp(navController, appBarConfiguration)
                || super.onSupportNavigateUp();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_add_partner, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.add_partner) {
            // Opens the add screen but still falls through to super, so the return value is
            // whatever the base class returns.
            ARouter.getInstance().build("/nw/add").navigation();
        }
        return super.onOptionsItemSelected(item);

    }

    @Override
    public void onBackPressed() {
        long secondTime = System.currentTimeMillis();
        // Example: with firstTime 0, a press at 10000 gives 10000 > 2000, so the toast shows and
        // firstTime becomes 10000. A press at 11500 gives 1500 and finishes, while one at 12500
        // would toast again and restart the window.
        if (secondTime - firstTime > 2000) {//如果两次按键时间间隔大于2秒，则不退出
            ToastUtil.messageToast(this,getString(R.string.exit_tip));
            firstTime = secondTime;//更新firstTime
        } else {//两次按键小于2秒时，退出应用
            finish();
        }
    }
}
