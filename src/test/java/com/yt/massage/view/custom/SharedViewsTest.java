/*
 * Tests the shared custom views on a plain Activity. CommonDialog built with setItems must show
 * its items in a ListView with the button row hidden, hide the divider of the last row only, and
 * report taps through DialogCallback; without a callback, a tap closes it. SettingInputItemView
 * must read its label, password, hint and select attributes. SettingInputItemView and
 * SettingEditInputItemView must each show their clear button only while there is text.
 */
package com.yt.massage.view.custom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.yt.massage.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SharedViewsTest {
    private Activity activity;

    @Before
    public void setUp() {
        // A bare Activity is enough context for the dialogs and views, and each test gets a fresh
        // one.
        activity = Robolectric.setupActivity(Activity.class);
    }

    @Test
    public void commonDialogListsItemsAndReportsTappedRow() {
        final int[] tapped = { -1 };
        CommonDialog dialog = new CommonDialog(activity).setItems(new String[] { "相册", "拍照" })
                .setCallback(new DialogCallback() {
                    @Override
                    public void onAction(CommonDialog d, int position) {
                        tapped[0] = position;
                    }
                });
        dialog.show();
        assertEquals(View.GONE, dialog.findViewById(R.id.layout_Btn).getVisibility());
        // The dialog puts its list in as the first child of layout_AddView.
        ListView list = (ListView) ((LinearLayout) dialog.findViewById(R.id.layout_AddView)).getChildAt(0);
        // The list has no real window size here, so it is measured and laid out by hand; without
        // this it creates no row views and getChildCount stays 0.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 1000);
        assertEquals(2, list.getChildCount());
        assertEquals("拍照", ((TextView) list.getChildAt(1).findViewById(R.id.tvDialogItem)).getText().toString());
        // only the last row hides its divider
        assertEquals(View.VISIBLE, list.getChildAt(0).findViewById(R.id.viewLine).getVisibility());
        assertEquals(View.GONE, list.getChildAt(1).findViewById(R.id.viewLine).getVisibility());

        // Position 1 with that row's view invokes the item listener as a tap on 拍照 would.
        list.performItemClick(list.getChildAt(1), 1, 1);
        assertEquals(1, tapped[0]);
        // With a callback set, the tap passes the position on and does not close the dialog.
        assertTrue(dialog.isShowing());

        // without a callback a tap only closes the list
        CommonDialog plain = new CommonDialog(activity).setItems(new String[] { "男", "女" });
        plain.show();
        ListView plainList = (ListView) ((LinearLayout) plain.findViewById(R.id.layout_AddView)).getChildAt(0);
        // The view argument is null, and the listener still closes the dialog.
        plainList.performItemClick(null, 0, 0);
        assertFalse(plain.isShowing());
    }

    @Test
    public void settingInputItemViewReadsItsAttributes() {
        // buildAttributeSet supplies the custom attributes as if they came from XML; isPassword
        // true must turn into the text-password input type on the edit field.
        AttributeSet attrs = Robolectric.buildAttributeSet()
                .addAttribute(R.attr.inputLable, "密码")
                .addAttribute(R.attr.isPassword, "true")
                .addAttribute(R.attr.inputHint, "请输入密码").build();
        SettingInputItemView input = new SettingInputItemView(activity, attrs);
        assertEquals("密码", ((TextView) input.findViewById(R.id.inputLable)).getText().toString());
        assertEquals(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD, input.getEditText().getInputType());
        assertEquals("请输入密码", input.getEditText().getHint().toString());

        // isSelect hides the edit field and shows the selectText label, which then carries the
        // inputHint.
        SettingInputItemView select = new SettingInputItemView(activity, Robolectric.buildAttributeSet()
                .addAttribute(R.attr.isSelect, "true").addAttribute(R.attr.inputHint, "请选择").build());
        assertEquals(View.GONE, select.getEditText().getVisibility());
        assertEquals(View.VISIBLE, select.findViewById(R.id.selectText).getVisibility());
        assertEquals("请选择", ((TextView) select.findViewById(R.id.selectText)).getHint().toString());
    }

    @Test
    public void clearButtonAppearsWithTextAndClears() {
        // With no attributes this is a plain text field. onFinishInflate is called by hand because
        // the view is built in code rather than inflated from XML, where it would be called for
        // it.
        SettingInputItemView input = new SettingInputItemView(activity, Robolectric.buildAttributeSet().build());
        input.onFinishInflate();
        View clear = input.findViewById(R.id.clearBtn);
        assertEquals(View.GONE, clear.getVisibility());
        // Setting text through setText2 must make the clear button visible.
        input.setText2("13800000000");
        assertEquals(View.VISIBLE, clear.getVisibility());
        // A click empties the text and hides the button again.
        clear.performClick();
        assertEquals("", input.getText2());
        assertEquals(View.GONE, clear.getVisibility());

        SettingEditInputItemView edit = new SettingEditInputItemView(activity, Robolectric.buildAttributeSet().build());
        edit.onFinishInflate();
        // Text typed into the field itself, not through setText2, must also show clearButton, so
        // its visibility follows the field's own changes.
        edit.getEditText().setText("小王");
        assertEquals(View.VISIBLE, edit.clearButton.getVisibility());
        edit.clearButton.performClick();
        assertEquals("", edit.getText2());
        assertEquals(View.GONE, edit.clearButton.getVisibility());
    }

}
