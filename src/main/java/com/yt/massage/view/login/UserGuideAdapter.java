/*
 * Pager adapter for the welcome guide. Each requested page is a new GuideItemView built from the
 * shared image list and listener. The page is added to the pager, then removed again when the
 * pager drops it.
 */
package com.yt.massage.view.login;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.yt.massage.menu.MenuMarker;

import java.util.ArrayList;

public class UserGuideAdapter extends PagerAdapter
{

    private static final String TAG = UserGuideAdapter.class.getSimpleName();
    private Context context;
    private ArrayList<Integer> guideImages;
    private int pageCount;
    private MenuMarker listener;


    public UserGuideAdapter(Context context, ArrayList<Integer> images, MenuMarker listener)
    {
        // The count is taken once here. Later changes to the list don't change it, though the
        // pages still read the list.
        pageCount = images.size();
        this.context = context;
        guideImages = images;
        this.listener = listener;
    }

    @Override
    public void destroyItem(View view, int position, Object object)
    {
        ((ViewPager) view).removeView((View) object);
    }

    @Override
    public int getCount()
    {
        return pageCount;
    }

    @Override
    public Object instantiateItem(View view, int position)
    {
        GuideItemView page = new GuideItemView(context, position, guideImages, listener);
        ((ViewPager) view).addView(page, 0);
        return page;
    }

    @Override
    public boolean isViewFromObject(View view, Object object)
    {
        // The identity test works because instantiateItem returns the page view itself as the key.
        return view == object;
    }

}
