/*
 * A page of the welcome guide. It inflates its layout into itself and shows the guide image for
 * its position. On the last page only, it also reveals the start button and wires it to
 * StartButtonClickListener. All three constructor values must be set before the drawing step runs,
 * because that step reads them.
 */
package com.yt.massage.view.login;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.yt.massage.R;
import com.yt.massage.menu.MenuMarker;

import java.util.ArrayList;

public class GuideItemView extends LinearLayout
{
    private final static String TAG = GuideItemView.class.getSimpleName();
    private int position;
    private ArrayList<Integer> guideImages;
    MenuMarker listener;

    public GuideItemView(Context context, int position, ArrayList<Integer> guideImages, MenuMarker listener)
    {
        super(context);
        this.position = position;
        this.guideImages = guideImages;
        this.listener = listener;
        LayoutInflater.from(context).inflate(R.layout.baseframework_user_guide_item_view, this, true);
        // This is called by hand because a view built in code gets no onFinishInflate call from
        // the framework. Inflating a layout into this view does not trigger one either.
        onFinishInflate();
    }
    @Override
    protected void onFinishInflate()
    {

        super.onFinishInflate();
        ImageView imageView = (ImageView) findViewById(R.id.welcome_img);
        imageView.setImageResource(guideImages.get(position));
        if (position == (guideImages.size() - 1))
        {
            View button = findViewById(R.id.btn_StartExp);
            button.setVisibility(View.VISIBLE);
            button.setOnClickListener(new StartButtonClickListener(this));
        }
    }

}
