/*
 * Setting row with an icon that inflates a title, a description, an icon and three optional
 * divider lines. The constructor reads styled attributes and shows or hides the dividers at once.
 * Title, description and icon are only stored in fields and pushed into views in onFinishInflate,
 * after inflation. An empty description hides its text view.
 */
package com.yt.massage.view.custom;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.yt.massage.R;
import com.yt.massage.StyleableIds;

/**
 * 带有图标的设置条目控件
 */
public class SettingItemView extends LinearLayout {

    private Context    context;
    private TextView   titleView; // 标题
    private ImageView  iconView; // 图标
    /**
     * Filled from attributes and left null when the attribute is absent; applied in
     * onFinishInflate.
     */
    private String     title;
    private String 	   desc;
    private TextView descView;
    private Drawable icon;
    

    public SettingItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        LayoutInflater.from(context).inflate(R.layout.setting_item, this, true);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, StyleableIds.settingItem);
		int count = typedArray.getIndexCount();
		// The loop exits only through the return, which recycles the TypedArray and ends the
		// constructor.
		for (int j = 0;; j++) {
			if (j >= count) {
				typedArray.recycle();
				return;
			}
			int k = typedArray.getIndex(j);
			// Cases are indices into StyleableIds.settingItem as reported by getIndex; only
			// attributes present in XML are visited.
			switch (k) {
			case 0:
				this.title=typedArray.getString(k);
				break;
			case 1:
				this.icon=typedArray.getDrawable(k);
				break;
			case 2:
				this.desc=typedArray.getString(k);
				break;
			case 3:
				// The default of false is never used here, because a case is reached only when the
				// attribute is set; an absent attribute leaves the layout's visibility as it is.
				setLineVisible(R.id.showtopline, typedArray.getBoolean(k,false));
				break;
			case 4:
				setLineVisible(R.id.showmiddleline, typedArray.getBoolean(k,false));
				break;
			case 5:
				setLineVisible(R.id.showbottomline, typedArray.getBoolean(k,false));
				break;
			}

		}

    }

    private ImageView getIconView(){
    	if(iconView==null){
    		iconView = (ImageView) findViewById(R.id.item_icon);
    	}
    	return iconView;
    }
    
    /**
     * Missing ids are skipped; false hides the line with GONE, so it takes no space.
     */
    private void setLineVisible(int id,boolean vis){
    	View v=findViewById(id);
    	if(v!=null){
    		v.setVisibility(vis?View.VISIBLE:View.GONE);
    	}
    }
    
    private  TextView getDescView(){
    	if(descView ==null){
    		descView = (TextView) findViewById(R.id.item_desc);
    	}
    	return descView;
    }

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		getIconView();
		// Looked up once here, because the title has no lazy getter.
		if(titleView==null)
    	titleView = (TextView) findViewById(R.id.item_text); // 标题
		
		titleView.setText(title);
		// A null or empty description hides its view entirely instead of leaving a blank line.
		if (TextUtils.isEmpty(desc)) {
			getDescView().setVisibility(View.GONE);
		} else {
			getDescView().setVisibility(View.VISIBLE);
			getDescView().setText(desc);
		}
		// Without an icon attribute, the image from the layout is kept.
		if(icon!=null){
			getIconView().setImageDrawable(icon);
		}
		
		
	}
}
