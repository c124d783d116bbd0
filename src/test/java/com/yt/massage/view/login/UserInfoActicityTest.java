/*
 * Robolectric tests for the user info screen, with native graphics so bitmaps hold real pixels.
 * They cover the sex choice from a list dialog, the QQ and phone checks on update, and the
 * portrait path from album or camera through cropping to a circular picture saved in a file.
 * choose clicks a view and picks a row in the ListView that is the first child of layout_AddView.
 * Activity results are fed back through ShadowActivity, so the screen's onActivityResult runs
 * without other apps.
 */
package com.yt.massage.view.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.io.File;
import java.io.FileInputStream;
import java.lang.reflect.Field;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import com.yt.massage.R;
import com.yt.massage.view.custom.SettingEditInputItemView;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class UserInfoActicityTest {
    private UserInfoActicity activity;

    @Before
    public void setUp() {
        activity = Robolectric.setupActivity(UserInfoActicity.class);
    }

    private SettingEditInputItemView row(int id) {
        return (SettingEditInputItemView) activity.findViewById(id);
    }

    /** Clicks the view, then the row of the list dialog it opens. */
    private Dialog choose(int viewId, int item) {
        activity.findViewById(viewId).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Assumes the list is the first child of layout_AddView. A different layout would make
        // this cast or getChildAt fail.
        ListView list = (ListView) ((ViewGroup) dialog.findViewById(R.id.layout_AddView)).getChildAt(0);
        // The row index serves as both position and id, and getChildAt needs that row to exist as
        // a child view.
        list.performItemClick(list.getChildAt(item), item, item);
        shadowOf(Looper.getMainLooper()).idle();
        return dialog;
    }

    @Test
    public void sexIsChosenInTheDialog() {
        // Picking row 1 must close the dialog, show the second label and set sexValue to 2.
        Dialog dialog = choose(R.id.inputSexSelect, 1);
        assertFalse(dialog.isShowing());
        assertEquals("女", ((TextView) row(R.id.inputSexSelect).findViewById(R.id.selectText)).getText().toString());
        assertEquals(2, activity.sexValue);
    }

    @Test
    public void qqTakesDigitsOnlyAndPhoneIsChecked() {
        // The letter makes this QQ value fail the digits-only check.
        row(R.id.inputQQ).getEditText().setText("12a45");
        update();
        assertEquals("请输入正确的QQ号码", RegisterActicityTest.shownMessage());

        ShadowDialog.getLatestDialog().dismiss();
        row(R.id.inputQQ).getEditText().setText("123456");
        // Ten digits, one short of the accepted eleven-digit number below.
        row(R.id.inputPhone).getEditText().setText("1381234567");
        update();
        assertEquals("请输入正确的手机号码", RegisterActicityTest.shownMessage());

        ShadowDialog.getLatestDialog().dismiss();
        row(R.id.inputPhone).getEditText().setText("13812345678");
        update();
        // The earlier dialog was dismissed, so null here means the update raised no message.
        assertNull(RegisterActicityTest.shownMessage());
    }

    private void update() {
        activity.findViewById(R.id.btnUpdate).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void portraitComesFromAlbumOrCamera() {
        ShadowActivity shadow = shadowOf(activity);
        choose(R.id.userPortView, 0);
        // Row 0 starts ACTION_PICK with request code 11. Row 1 starts a capture with request code
        // 22, whose EXTRA_OUTPUT must be the uri of activity.cameraFile.
        ShadowActivity.IntentForResult album = shadow.getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, album.intent.getAction());
        assertEquals(11, album.requestCode);

        choose(R.id.userPortView, 1);
        ShadowActivity.IntentForResult camera = shadow.getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
        assertEquals(22, camera.requestCode);
        assertEquals(Uri.fromFile(activity.cameraFile), camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT));
    }

    @Test
    public void croppedPortraitIsSavedAsCircle() throws Exception {
        ShadowActivity shadow = shadowOf(activity);
        choose(R.id.userPortView, 0);
        Uri picked = Uri.parse("content://media/external/images/media/7");
        // receiveResult routes the picked uri to onActivityResult for the pick request. The screen
        // must then start a crop of that uri with request code 33.
        shadow.receiveResult(shadow.getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().setData(picked));
        ShadowActivity.IntentForResult crop = shadow.getNextStartedActivityForResult();
        assertEquals("com.android.camera.action.CROP", crop.intent.getAction());
        assertEquals(picked, crop.intent.getData());
        assertEquals(33, crop.requestCode);

        // A 200 by 200 red square. After circular masking, the corner (0,0) lies outside the
        // circle and turns transparent, while the centre (100,100) stays red.
        Bitmap square = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
        square.eraseColor(Color.RED);
        shadow.receiveResult(crop.intent, Activity.RESULT_OK, new Intent().putExtra("data", square));
        Bitmap shown = ((BitmapDrawable) ((ImageView) activity.findViewById(R.id.ivUserPort)).getDrawable()).getBitmap();
        assertEquals(Color.TRANSPARENT, shown.getPixel(0, 0));
        assertEquals(Color.RED, shown.getPixel(100, 100));
        // cropFile is private, so reflection reads the file the cropped portrait was written to.
        // Decoding that file must give the shown bitmap pixel for pixel.
        Field cropFile = UserInfoActicity.class.getDeclaredField("cropFile");
        cropFile.setAccessible(true);
        try (FileInputStream in = new FileInputStream((File) cropFile.get(activity))) {
            assertTrue(BitmapFactory.decodeStream(in).sameAs(shown));
        }
    }

    private static Bitmap portrait(Activity screen) {
        return ((BitmapDrawable) ((ImageView) screen.findViewById(R.id.ivUserPort)).getDrawable()).getBitmap();
    }

    @Test
    public void cropResultReachingARecreatedScreenIsSavedAndShownOnReopening() {
        Bitmap square = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
        square.eraseColor(Color.BLUE);
        // Delivers request code 33 directly, with no started intent to match, as a crop result
        // reaching a recreated screen would arrive.
        shadowOf(activity).callOnActivityResult(33, Activity.RESULT_OK, new Intent().putExtra("data", square));
        assertEquals(Color.BLUE, portrait(activity).getPixel(100, 100));
        // A new instance must load the saved portrait and show the same pixels.
        UserInfoActicity reopened = Robolectric.setupActivity(UserInfoActicity.class);
        assertTrue(portrait(reopened).sameAs(portrait(activity)));
    }
}
