// Stand-in for support-v4's FragmentTabHost (android.support.v4.app; the r7 library has none): a
// TabHost whose tabs are fragments shown in a container, the current tab's fragment attached and
// the others detached; the current one shows on a tab change and when the host is attached. The
// host listens to its own tab changes; a listener set from outside is called after the switch.
package android.support.v4.app;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TabHost;

import java.util.ArrayList;

public class FragmentTabHost extends TabHost implements TabHost.OnTabChangeListener {
	private final ArrayList<TabInfo> tabs = new ArrayList<TabInfo>();
	private Context context;
	private FragmentManager manager;
	private int containerId;
	private OnTabChangeListener outerListener;
	private TabInfo lastTab;

	private static final class TabInfo {
		final String tag;
		final Class<?> clss;
		final Bundle args;
		Fragment fragment;

		TabInfo(String tag, Class<?> clss, Bundle args) {
			this.tag = tag;
			this.clss = clss;
			this.args = args;
		}
	}

	public FragmentTabHost(Context context, AttributeSet attrs) {
		super(context, attrs);
		super.setOnTabChangedListener(this);
	}

	/**
	 * Unlike support-v4, whose no-argument setup() throws, this stub leaves it callable and calls
	 * it here; it also saves no current tab in instance state.
	 */
	public void setup(Context context, FragmentManager manager, int containerId) {
		setup();
		this.context = context;
		this.manager = manager;
		this.containerId = containerId;
	}

	@Override
	public void setOnTabChangedListener(OnTabChangeListener listener) {
		outerListener = listener;
	}

	public void addTab(TabSpec tabSpec, Class<?> clss, Bundle args) {
		// the tab's own content is an empty view: the fragment shows in the container
		tabSpec.setContent(new TabContentFactory() {
			@Override
			public View createTabContent(String tag) {
				return new View(context);
			}
		});
		TabInfo info = new TabInfo(tabSpec.getTag(), clss, args);
		// a fragment kept from an earlier instance of the activity waits detached for its tab
		info.fragment = manager.findFragmentByTag(info.tag);
		if (info.fragment != null && !info.fragment.isDetached()) {
			manager.beginTransaction().detach(info.fragment).commit();
		}
		tabs.add(info);
		addTab(tabSpec);
	}

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		showTab(getCurrentTabTag());
	}

	@Override
	public void onTabChanged(String tabId) {
		showTab(tabId);
		if (outerListener != null) {
			outerListener.onTabChanged(tabId);
		}
	}

	private void showTab(String tabId) {
		TabInfo next = null;
		for (TabInfo info : tabs) {
			if (info.tag.equals(tabId)) {
				next = info;
			}
		}
		if (next != null && next != lastTab) {
			FragmentTransaction ft = manager.beginTransaction();
			if (lastTab != null && lastTab.fragment != null) {
				ft.detach(lastTab.fragment);
			}
			if (next.fragment == null) {
				next.fragment = Fragment.instantiate(context, next.clss.getName(), next.args);
				ft.add(containerId, next.fragment, next.tag);
			} else {
				ft.attach(next.fragment);
			}
			lastTab = next;
			ft.commit();
		}
	}
}
