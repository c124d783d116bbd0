/*
 * First-run guide. It records that the app has been opened and shows three guide images in a
 * ViewPager through UserGuideAdapter. It also attaches page-change, touch and indicator-click
 * listeners built around this activity. startChoiceCity leaves the guide for ChoiceCityActivity,
 * marked as the first entry, and onDestroy drops the list, views and listeners.
 */
package com.yt.massage.view.login;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioGroup;

import com.yt.massage.R;
import com.yt.massage.common.SharedPrefsHelper;
import com.yt.massage.menu.MenuMarker;
import com.yt.massage.view.more.ChoiceCityActivity;

import java.util.ArrayList;

public class WelcomeActivity extends Activity
{
    ViewPager guidePager;
    ImageView indicatorImage;
    private RadioGroup indicatorGroup;
    private ViewPager.OnPageChangeListener pageChangeListener;
    private View.OnTouchListener touchListener;
    private MenuMarker adapterListener;
    private ArrayList<Integer> guideImages;
    /**
     * Package-private state. Like the pager and indicator image above, it can be reached from the
     * listener classes in this package.
     */
    int pageCount;
    int pageIndex;
    int touchDownX;
    int touchUpX;


    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Done first, so SplashActivity sends the next launch to the main tabs even if the guide
        // is left unfinished.
        SharedPrefsHelper.setNotFirstOpen(this);
        this.setContentView(R.layout.baseframework_user_guide_activity);
        guidePager = (ViewPager) findViewById(R.id.vp_GuideInfo);
        indicatorGroup = (RadioGroup) findViewById(R.id.rg_Indicator2);
        indicatorImage = (ImageView) findViewById(R.id.iv_Indicator);


        // 使用R文件加载图片
        if (guideImages == null)
        {
            // Page order is the order added here, and the last page gets the start button.
            guideImages = new ArrayList<Integer>();
            guideImages.add(R.drawable.splash_pic_1);
            guideImages.add(R.drawable.splash_pic_2);
            guideImages.add(R.drawable.splash_pic_4);
        }

        // 页卡切换监听
        pageChangeListener = new PageChangeListener(this);

        // 触摸事件监听
        touchListener = new TouchListener(this);

        adapterListener = new WelcomeCallback(this);

        this.guidePager.setAdapter(new UserGuideAdapter(this, guideImages, adapterListener));
        // This is 3 with the images above.
        pageCount = guideImages.size();
        indicatorImage.setOnClickListener(new WelcomeClickListener(this));

        guidePager.setOnPageChangeListener(pageChangeListener);
        guidePager.setOnTouchListener(touchListener);
    }

    @Override
    public void onDestroy()
    {
        try
        {
            if (guideImages != null)
            {
                // The adapter and every guide page hold this same list, so clearing it empties it
                // for them too.
                guideImages.clear();
            }
            guideImages = null;
            if (guidePager != null)
            {
                guidePager.removeAllViews();
            }
            guidePager = null;
            if (indicatorGroup != null)
            {
                indicatorGroup.removeAllViews();
            }
            indicatorGroup = null;
            pageChangeListener = null;
            touchListener = null;
            adapterListener = null;
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        super.onDestroy();
    }

    void startChoiceCity()
    {
        Intent intent = new Intent(this, ChoiceCityActivity.class);
        // Sends into=first with the intent, and finish keeps the guide off the back stack.
        intent.putExtra("into", "first");
        startActivity(intent);
        finish();
    }

}
