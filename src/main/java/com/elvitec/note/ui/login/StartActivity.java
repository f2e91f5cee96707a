/*
 * Landing screen with login and register buttons. Each button builds a LoginQuery with the
 * matching SignInUI and the type from LoginType.getLoginType(), then routes to "/nw/start/login"
 * under "login_query", the key LoginViewModel reads. Back uses a two-second window: the first
 * press shows an exit tip, and a second press within the window finishes the activity.
 */
package com.elvitec.note.ui.login;

import android.os.Build;
import android.os.Bundle;
import android.widget.ImageView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.elvitec.note.R;
import com.elvitec.note.bean.enums.LoginType;
import com.elvitec.note.databinding.ActivityStartBinding;
import com.elvitec.note.utils.ToastUtil;

import dagger.hilt.android.AndroidEntryPoint;

@Route(path = "/nw/start", name = "StartActivity")
@AndroidEntryPoint
public class StartActivity extends Hilt_StartActivity {

    private static final String TAG = "StartActivity";

    /**
     * Time of the last back press that showed the exit tip. Starting at 0 makes the first press
     * always show the tip.
     */
    private long firstTime = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ImageView image = getViewBinding().ivStart;

        // Same API-level split as LoginActivity: direct resource on Q and above, Glide below.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            image.setImageResource(R.drawable.background_start);
        } else  {
            Glide.with(this).load(R.drawable.background_start).into(image);
        }

        setClick();
    }

    private void setClick() {
        getViewBinding().startLogin.setOnClickListener(v -> {
            LoginType loginType = LoginType.getLoginType();
            LoginQuery query = new LoginQuery(LoginQuery.SignInUI.LOGIN, loginType);
            ARouter.getInstance().build("/nw/start/login").withObject("login_query", query).navigation();
        });
        getViewBinding().startRegister.setOnClickListener(v -> {
            LoginType loginType = LoginType.getLoginType();
            LoginQuery query = new LoginQuery(LoginQuery.SignInUI.SIGN_UP, loginType);
            ARouter.getInstance().build("/nw/start/login").withObject("login_query", query).navigation();
        });
    }

    @Override
    public void onBackPressed() {
        long secondTime = System.currentTimeMillis();
        // For example, a press at 10,000 ms shows the tip and is stored. A press at 11,500 ms
        // (1,500 apart) then finishes, while one at 12,500 ms would show the tip again and reset
        // the window. Presses exactly 2,000 ms apart also finish.
        if (secondTime - firstTime > 2000) {
            ToastUtil.messageToast(this, getString(R.string.exit_tip));
            firstTime = secondTime;
        } else {
            finish();
        }
    }

}
