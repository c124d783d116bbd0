package com.yt.massage;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TabHost;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowTabHost;

/**
 * Robolectric's TabHost keeps the tab specs but never puts their indicator views into the
 * TabWidget; this one does, as the real TabHost does.
 */
@Implements(TabHost.class)
public class TabHostShadow extends ShadowTabHost {

    @Implementation
    @Override
    protected void addTab(TabHost.TabSpec spec) {
        // The parent records the spec. The indicator is then moved into the widget by hand.
        super.addTab(spec);
        View indicator = Shadow.<ShadowTabHost.ShadowTabSpec>extract(spec).getIndicatorAsView();
        // A view has at most one parent, and addView throws on an attached view, so any old parent
        // is detached first.
        if (indicator.getParent() != null) {
            ((ViewGroup) indicator.getParent()).removeView(indicator);
        }
        getTabWidget().addView(indicator);
    }
}
