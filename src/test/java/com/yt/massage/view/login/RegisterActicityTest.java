/*
 * Robolectric tests for the registration screen, with the API that TestSupport.startApi starts
 * before each activity. They type into fields, click, and idle the main looper. Then they check
 * the code button's countdown, the result codes set on finishing, the saved user id, and the
 * account the API returns afterwards. shownMessage is shared with the other login tests to read
 * the message dialog a screen raised.
 */
package com.yt.massage.view.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.time.Duration;

import android.app.Dialog;
import android.os.Looper;
import android.view.KeyEvent;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import com.yt.massage.R;
import com.yt.massage.TestSupport;
import com.yt.massage.bean.LocalUserData;
import com.yt.massage.bean.classity.responseBean.AccountResponse;
import com.yt.massage.common.SharedPrefsHelper;
import com.yt.massage.request.RequestFactory;

@RunWith(RobolectricTestRunner.class)
public class RegisterActicityTest {
    private RegisterActicity activity;

    @Before
    public void setUp() {
        // The API must be up before setupActivity, which runs onCreate at once.
        TestSupport.startApi();
        activity = Robolectric.setupActivity(RegisterActicity.class);
    }

    private void type(int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    private void click(int id) {
        activity.findViewById(id).performClick();
        // Idling runs posted work, such as the first countdown tick or the display of a dialog,
        // before assertions.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The text of the message dialog BaseActivity.showToast opened last, or null. */
    static String shownMessage() {
        // getLatestDialog keeps returning a dialog after it is dismissed, so isShowing is checked
        // too. No dialog, or one without tv_DlogMsg, gives null.
        Dialog dialog = ShadowDialog.getLatestDialog();
        TextView message = dialog == null ? null : (TextView) dialog.findViewById(R.id.tv_DlogMsg);
        return message == null || !dialog.isShowing() ? null : message.getText().toString();
    }

    @Test
    public void registersByPhoneAndSmsCode() {
        type(R.id.et_phone, "13812345678");
        click(R.id.tvCode);
        Button codeButton = (Button) activity.findViewById(R.id.tvCode);
        // A valid phone starts the countdown: the button is disabled and shows 60.
        assertFalse(codeButton.isEnabled());
        assertEquals("60", codeButton.getText().toString());
        type(R.id.et_verfy, "246810");
        type(R.id.et_phone1, "secret");
        click(R.id.tv_submit);
        // Registration completes through an asynchronous request, so the test polls until the
        // screen finishes instead of idling once.
        TestSupport.waitFor(activity::isFinishing);
        assertEquals(1004, shadowOf(activity).getResultCode());
        String userId = LocalUserData.getInstance().getUserId();
        assertEquals(userId, SharedPrefsHelper.readString(activity, "name"));

        // Querying the API proves that the account was stored with the typed phone, not just that
        // the screen closed.
        AccountResponse account = TestSupport.call(callback -> RequestFactory.queryAccount(activity, callback));
        assertEquals("13812345678", account.prmOut.phoneNo);
    }

    @Test
    public void codeButtonComesBackAfterSixtySeconds() {
        type(R.id.et_phone, "13812345678");
        click(R.id.tvCode);
        // Sixty-one virtual seconds run every tick of the countdown plus one second of margin,
        // after which the button is restored.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        Button codeButton = (Button) activity.findViewById(R.id.tvCode);
        assertTrue(codeButton.isEnabled());
        assertEquals("获取验证码", codeButton.getText().toString());
    }

    @Test
    public void cancelAndBackGive1003() {
        click(R.id.tv_cenal);
        assertTrue(activity.isFinishing());
        assertEquals(1003, shadowOf(activity).getResultCode());

        // A new activity is used because the first one is already finishing.
        RegisterActicity other = Robolectric.setupActivity(RegisterActicity.class);
        // A device back press delivers both a down and an up event, so both are sent.
        other.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        other.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertTrue(other.isFinishing());
        assertEquals(1003, shadowOf(other).getResultCode());
    }

    @Test
    public void badPhoneOrShortCodeShowsMessageAndSendsNothing() {
        // This number has the same eleven digits as the accepted one but is refused, so length
        // alone does not decide.
        type(R.id.et_phone, "12812345678");
        click(R.id.tvCode);
        assertEquals("请输入正确的手机号", shownMessage());
        // A refused phone starts no countdown.
        assertTrue(activity.findViewById(R.id.tvCode).isEnabled());
        type(R.id.et_verfy, "246810");
        click(R.id.tv_submit);
        // Submit reports the phone before the code, even with a six-digit code.
        assertEquals("请输入正确的手机号", shownMessage());

        ShadowDialog.getLatestDialog().dismiss();
        type(R.id.et_phone, "13812345678");
        type(R.id.et_verfy, "246");
        click(R.id.tv_submit);
        // Three characters are below the 4 to 15 range the message states.
        assertEquals("请输入验证码,长度为4-15位", shownMessage());
        // Lets any request in flight settle. No toast and an unfinished screen show that the
        // refused submit produced no registration.
        TestSupport.finishRequests();
        assertNull(ShadowToast.getLatestToast());
        assertFalse(activity.isFinishing());
    }
}
