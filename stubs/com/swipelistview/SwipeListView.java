// Stand-in for the swipe list library's SwipeListView (com.swipelistview): a ListView whose rows
// slide left by a third of their width when swiped, one open at a time; h() shows a loading row
// at the top until i() removes it.
package com.swipelistview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ListView;
import android.widget.TextView;

public class SwipeListView extends ListView {
	private final int touchSlop;
	private TextView loadingView;
	private View touchedRow;
	private View openRow;
	private float downX;
	private boolean swiping;

	public SwipeListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
	}

	/** Shows the loading row. */
	public void h() {
		if (loadingView == null) {
			loadingView = new TextView(getContext());
			loadingView.setText("正在加载…");
			loadingView.setGravity(Gravity.CENTER);
			loadingView.setPadding(0, 20, 0, 20);
			addHeaderView(loadingView, null, false);
		}
	}

	/** Removes the loading row. */
	public void i() {
		if (loadingView != null) {
			removeHeaderView(loadingView);
			loadingView = null;
		}
	}

	/** Slides the open row back. */
	public void closeOpenItem() {
		if (openRow != null) {
			openRow.setTranslationX(0);
			openRow = null;
		}
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
			downX = ev.getX();
			swiping = false;
			int position = pointToPosition((int) ev.getX(), (int) ev.getY());
			touchedRow = position == INVALID_POSITION ? null : getChildAt(position - getFirstVisiblePosition());
			if (openRow != touchedRow) {
				closeOpenItem();
			}
		} else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && touchedRow != null
				&& Math.abs(ev.getX() - downX) > touchSlop) {
			swiping = true;
			return true;
		}
		return super.onInterceptTouchEvent(ev);
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		if (!swiping) {
			return super.onTouchEvent(ev);
		}
		float open = touchedRow.getWidth() / 3f;
		float start = touchedRow == openRow ? -open : 0;
		float x = Math.max(-open, Math.min(0, start + ev.getX() - downX));
		if (ev.getActionMasked() == MotionEvent.ACTION_MOVE) {
			touchedRow.setTranslationX(x);
		} else if (ev.getActionMasked() == MotionEvent.ACTION_UP
				|| ev.getActionMasked() == MotionEvent.ACTION_CANCEL) {
			swiping = false;
			openRow = x < -open / 2 ? touchedRow : null;
			touchedRow.setTranslationX(openRow == null ? 0 : -open);
		}
		return true;
	}
}
