package com.project.huancaiapp.account;

import static com.project.huancaiapp.account.Screens.click;
import static com.project.huancaiapp.account.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.project.huancaiapp.AppRun;
import com.project.huancaiapp.activity.LoginActivity;
import com.project.huancaiapp.activity.SetupActivity;
import com.th.common.storage.DBManager;
import com.th.common.utils.BlueConnectionUtil;
import com.th.common.utils.SharedPreferencesUtility;
import com.th.standin.CloudRule;
import com.th.standin.cloud.CloudStandIn;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SignOutTest {
    @Rule
    public CloudRule cloud = new CloudRule();

    @Test
    public void signOutEndsOnLoginWithLocalDataCleared() {
        AppRun.signIn("out@example.com");
        AppRun run = new AppRun();
        run.launch();
        SetupActivity setup = Screens.openSetup(run);
        click(setup.mBinding.tvSignOut);
        Screens.confirm();
        // The sign-out completes asynchronously, so the shared login flag is polled; checking the
        // screen any earlier would race it.
        waitFor(() -> !BlueConnectionUtil.getInstance().isUserLogin());

        assertEquals(LoginActivity.class, run.settle().getClass());
        assertEquals("", SharedPreferencesUtility.getToken());
        assertEquals(0, DBManager.get().queryUser().getLoginState());
        // Proves the app told the cloud about the sign-out, on top of clearing local state.
        assertTrue(CloudStandIn.requests().stream().anyMatch(r -> r.get("path").getAsString().equals("user/app/out")));
        // The account survives sign-out: the single one signIn created is still there.
        assertEquals(1, CloudStandIn.accounts().size());
    }

    @Test
    public void deleteAccountEndsOnLoginWithAccountGone() {
        AppRun.signIn("gone@example.com");
        AppRun run = new AppRun();
        run.launch();
        SetupActivity setup = Screens.openSetup(run);
        click(setup.mBinding.rlDeleteUser);
        Screens.confirm();
        // Unlike sign-out, deletion leaves no user at all, so the wait is on a null user and
        // queryUser is expected to return null below.
        waitFor(() -> BlueConnectionUtil.getInstance().getUser() == null);

        assertEquals(LoginActivity.class, run.settle().getClass());
        assertEquals("", SharedPreferencesUtility.getToken());
        assertNull(DBManager.get().queryUser());
        assertFalse(CloudStandIn.accounts().stream().anyMatch(a -> a.get("userMailbox").getAsString().equals("gone@example.com")));
    }
}
