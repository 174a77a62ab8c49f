package com.project.huancaiapp.account;

import static com.project.huancaiapp.account.Screens.click;
import static com.project.huancaiapp.account.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.content.Intent;

import com.project.huancaiapp.AppRun;
import com.project.huancaiapp.activity.CheckAccountActivity;
import com.project.huancaiapp.activity.LoginActivity;
import com.project.huancaiapp.activity.ResetPwdActivity;
import com.project.huancaiapp.activity.SetupActivity;
import com.th.common.utils.SharedPreferencesUtility;
import com.th.standin.CloudRule;
import com.th.standin.cloud.CloudStandIn;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PasswordTest {
    @Rule
    public CloudRule cloud = new CloudRule();

    @Test
    public void setPasswordThenLogInWithIt() {
        // The check screen must show this address prefilled, so the same value feeds signIn, the
        // assertion and the code lookup.
        String email = "pwd@example.com";
        AppRun.signIn(email);
        AppRun run = new AppRun();
        run.launch();
        SetupActivity setup = Screens.openSetup(run);
        click(setup.mBinding.rlPassword);
        CheckAccountActivity check = (CheckAccountActivity) run.settle();
        assertEquals(email, check.mBinding.etUser.getText().toString());
        click(check.mBinding.tvSend);
        waitFor(() -> CloudStandIn.lastEmailCode(email) != null);
        check.mBinding.etCode.setText(CloudStandIn.lastEmailCode(email));
        click(check.mBinding.tvNext);
        ResetPwdActivity reset = (ResetPwdActivity) run.settle();
        reset.mBinding.etPwd.setText("secret-1");
        reset.mBinding.etPwdConfirm.setText("secret-1");
        click(reset.mBinding.tvSure);
        waitFor(() -> reset.isFinishing() && check.isFinishing());
        assertEquals("secret-1", CloudStandIn.accounts().get(0).get("password").getAsString());

        // Captured before logging in, so the last assertion proves the login stored a new token
        // and did not keep this one.
        String oldToken = SharedPreferencesUtility.getToken();
        LoginActivity login = (LoginActivity) run.open(new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class));
        click(login.mBinding.rlPassword);
        login.mBinding.etPassword.setText("secret-1");
        click(login.mBinding.rlAgreement);
        click(login.mBinding.tvLogin);
        waitFor(login::isFinishing);
        assertNotEquals("", SharedPreferencesUtility.getToken());
        assertNotEquals(oldToken, SharedPreferencesUtility.getToken());
    }
}
