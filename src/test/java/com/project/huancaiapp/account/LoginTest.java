/*
 * Drives LoginActivity through AppRun with CloudRule active, typing into its binding fields and
 * tapping through Screens.click. A new email gets its code from CloudStandIn, logs in and agrees
 * to the dialog. It must then end on MainActivity with a non-empty token, one cloud account with
 * that mailbox and the same account in the local user row. The failure test makes two attempts on
 * one screen. A code with "x" put in front, so it cannot match, must raise the net_error_tip_603
 * toast. Then, after switching to password login, a password for an email with no account must
 * raise the net_error_tip_601 toast. Afterwards the login screen must still be on top, a login
 * request must have reached the cloud, the token must be empty and no account may exist.
 */
package com.project.huancaiapp.account;

import static com.project.huancaiapp.account.Screens.click;
import static com.project.huancaiapp.account.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.project.huancaiapp.AppRun;
import com.project.huancaiapp.R;
import com.project.huancaiapp.activity.LoginActivity;
import com.project.huancaiapp.activity.MainActivity;
import com.th.common.storage.DBManager;
import com.th.common.utils.SharedPreferencesUtility;
import com.th.standin.CloudRule;
import com.th.standin.cloud.CloudStandIn;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LoginTest {
    @Rule
    public CloudRule cloud = new CloudRule();

    @Test
    public void codeLoginOfNewEmailReachesHomeWithTokenStored() {
        AppRun run = new AppRun();
        LoginActivity login = (LoginActivity) run.launch();
        login.mBinding.etUser.setText("new@example.com");
        click(login.mBinding.tvSend);
        waitFor(() -> CloudStandIn.lastEmailCode("new@example.com") != null);
        login.mBinding.etCode.setText(CloudStandIn.lastEmailCode("new@example.com"));
        click(login.mBinding.tvLogin);
        // The agreement is accepted here in its dialog, after tapping login, while the failure
        // test taps the agreement row before logging in.
        Screens.confirm(); // the agreement dialog: agree
        waitFor(login::isFinishing);

        Activity top = run.settle();
        assertEquals(MainActivity.class, top.getClass());
        assertFalse(SharedPreferencesUtility.getToken().isEmpty());
        assertEquals("new@example.com", CloudStandIn.accounts().get(0).get("userMailbox").getAsString());
        assertEquals("new@example.com", DBManager.get().queryUser().getAccount());
    }

    @Test
    public void wrongCodeOrPasswordStaysOnLoginWithTheError() {
        AppRun run = new AppRun();
        LoginActivity login = (LoginActivity) run.launch();
        String wrongCode = RuntimeEnvironment.getApplication().getString(R.string.net_error_tip_603);
        login.mBinding.etUser.setText("wrong@example.com");
        click(login.mBinding.tvSend);
        waitFor(() -> CloudStandIn.lastEmailCode("wrong@example.com") != null);
        login.mBinding.etCode.setText("x" + CloudStandIn.lastEmailCode("wrong@example.com"));
        click(login.mBinding.rlAgreement);
        click(login.mBinding.tvLogin);
        waitFor(() -> wrongCode.equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        // settle() returning the same object shows that no other screen opened on top after the
        // failed login.
        assertSame(login, run.settle());

        // Clearing toasts keeps the first error from satisfying the second wait.
        ShadowToast.reset();
        String noAccount = RuntimeEnvironment.getApplication().getString(R.string.net_error_tip_601);
        click(login.mBinding.rlPassword);
        login.mBinding.etPassword.setText("not-the-password");
        click(login.mBinding.tvLogin);
        waitFor(() -> noAccount.equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        assertSame(login, run.settle());
        assertTrue(CloudStandIn.requests().stream().anyMatch(r -> r.get("path").getAsString().equals("public/app/user/login")));
        assertEquals("", SharedPreferencesUtility.getToken());
        assertTrue(CloudStandIn.accounts().isEmpty());
    }
}
