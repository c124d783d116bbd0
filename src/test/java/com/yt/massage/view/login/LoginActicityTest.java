/*
 * Robolectric tests that drive the login screens through their views. They check that the last
 * saved account fills the account row, that the register button starts the registration screen,
 * and that login clicks with bad fields raise a message dialog, read with
 * RegisterActicityTest.shownMessage. A third test checks the three password rows of the
 * password-change screen.
 */
package com.yt.massage.view.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.text.InputType;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import com.yt.massage.R;
import com.yt.massage.common.UserNameHolder;
import com.yt.massage.view.custom.SettingInputItemView;

@RunWith(RobolectricTestRunner.class)
public class LoginActicityTest {

    /**
     * Casts the found view, so a ClassCastException here means the id no longer names a
     * SettingInputItemView.
     */
    private static SettingInputItemView input(Activity activity, int id) {
        return (SettingInputItemView) activity.findViewById(id);
    }

    @Test
    public void lastSavedAccountIsPrefilledAndRegisterOpensRegistration() {
        // The second save overwrites the first, so the screen must prefill the latest account,
        // 13900002222.
        UserNameHolder.saveUserName(RuntimeEnvironment.getApplication(), "13900001111");
        assertEquals("13900001111", UserNameHolder.getUserName());
        UserNameHolder.saveUserName(RuntimeEnvironment.getApplication(), "13900002222");
        LoginActicity activity = Robolectric.setupActivity(LoginActicity.class);
        assertEquals("13900002222", input(activity, R.id.inputLoginName).getText2());

        activity.findViewById(R.id.btnRegister).performClick();
        assertEquals(RegisterActicity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void emptyAccountAndPasswordOutside6To15AreRefused() {
        LoginActicity activity = Robolectric.setupActivity(LoginActicity.class);
        // Sets the inner edit text to empty so that any prefilled account is cleared before login.
        input(activity, R.id.inputLoginName).getEditText().setText("");
        login(activity, "abcd");
        assertEquals("账号不能为空！！", RegisterActicityTest.shownMessage());

        input(activity, R.id.inputLoginName).setText2("13900001111");
        // Five and sixteen characters lie just outside the 6 to 15 range. The six-character
        // password below is the lowest length that is accepted.
        String[] refused = { "abcde", "abcdefghijklmnop" };
        for (String password : refused) {
            login(activity, password);
            assertEquals("请输入密码,长度为6-15位之间", RegisterActicityTest.shownMessage());
        }
        login(activity, "abcdef");
        assertNull(RegisterActicityTest.shownMessage());
    }

    /**
     * Dismisses the showing dialog first, because shownMessage reports the latest dialog while it
     * shows and would otherwise return the message from the previous click.
     */
    private static void login(Activity activity, String password) {
        if (RegisterActicityTest.shownMessage() != null) {
            ShadowDialog.getLatestDialog().dismiss();
        }
        input(activity, R.id.inputLoginPassword).getEditText().setText(password);
        activity.findViewById(R.id.btnLogin).performClick();
        // Runs work posted by the click before the caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void modifyPasswordShowsItsThreeInputs() {
        ModifyPwdActicity activity = Robolectric.setupActivity(ModifyPwdActicity.class);
        // These arrays are parallel: index i pairs a row id with its expected label.
        int[] ids = { R.id.inputOrgPassword, R.id.inputLoginPassword, R.id.inputLoginPasswordAgain };
        String[] labels = { "原密码", "新密码", "确认密码" };
        for (int i = 0; i < ids.length; i++) {
            SettingInputItemView row = input(activity, ids[i]);
            assertEquals(labels[i], ((TextView) row.findViewById(R.id.inputLable)).getText().toString());
            // A plain text row would report only TYPE_CLASS_TEXT and fail this check.
            assertEquals(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD,
                    row.getEditText().getInputType());
        }
    }
}
