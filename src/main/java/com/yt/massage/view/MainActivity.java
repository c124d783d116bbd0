/*
 * Launch screen that opens home when SharedPrefsHelper reports a first open and login otherwise,
 * then finishes so it does not stay in the back stack.
 */
package com.yt.massage.view;

import android.app.Activity;
import android.os.Bundle;

import com.yt.massage.common.SharedPrefsHelper;
import com.yt.massage.common.util.Navigator;

public class MainActivity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
    	super.onCreate(savedInstanceState);
    	// 根据是否首次打开选择跳转页面
    	if(SharedPrefsHelper.isFirstOpen(this)){
			Navigator.openHome(MainActivity.this);
		}else{
			Navigator.openLogin(MainActivity.this);
		}
    	finish();
	}
    
	@Override
    public void onDestroy()
    {
        super.onDestroy();
    }
}
