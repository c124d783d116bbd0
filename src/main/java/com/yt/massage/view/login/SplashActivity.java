/*
 * Splash screen that waits 2000 ms and then, through SplashHandlerCallback, opens the welcome
 * guide on first launch or the main tabs otherwise. The callback finishes the splash either way.
 */
package com.yt.massage.view.login;

import android.os.Bundle;
import android.os.Handler;

import com.yt.massage.R;
import com.yt.massage.common.SharedPrefsHelper;
import com.yt.massage.view.custom.BaseActivity;

public class SplashActivity extends BaseActivity
{
    /**
     * 0x00 and 0x02 match cases 0 and 2 in SplashHandlerCallback, so changing one means changing
     * the other.
     */
    private final int welcomeMsg = 0x00;
    private final int mainMsg = 0x02;
    private final int delayMillis = 2000; // 启动图的显示时间;
    private Handler handler = new Handler(new SplashHandlerCallback(this));

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.splash);
        if (SharedPrefsHelper.isFirstOpen(this))
        {
            handler.sendEmptyMessageDelayed(welcomeMsg, delayMillis);
        }
        else
        {
            handler.sendEmptyMessageDelayed(mainMsg, delayMillis);
        }
    }

    @Override
    protected void onDestroy()
    {
        // The pending switch is dropped, so a splash closed early opens nothing.
        handler.removeCallbacksAndMessages(null);
        handler = null;
        super.onDestroy();
    }

}
