package com.project.huancaiapp.account;

import static com.project.huancaiapp.account.Screens.click;
import static com.project.huancaiapp.account.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.google.gson.JsonObject;
import com.project.huancaiapp.AppRun;
import com.project.huancaiapp.R;
import com.project.huancaiapp.activity.SetupActivity;
import com.th.standin.CloudRule;
import com.th.standin.cloud.CloudStandIn;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ThirdPartyTest {
    @Rule
    public CloudRule cloud = new CloudRule();

    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void alexaLinkEndsLinkedWhenTheCodeReturnsAndUnlinkEndsUnlinked() {
        AppRun.signIn("alexa@example.com");
        JsonObject account = CloudStandIn.accounts().get(0);
        AppRun run = new AppRun();
        run.launch();
        SetupActivity setup = Screens.openSetup(run);
        String linked = app.getString(R.string.thrid_party_bind), unlinked = app.getString(R.string.thrid_party_unbound);
        waitFor(() -> CloudStandIn.requests().stream().anyMatch(r -> r.get("path").getAsString().equals("alexa/app/voiceBingStatus")));

        click(setup.mBinding.rlBindAlexa);
        // Peeking leaves the started intent in place until it appears; getNextStartedActivity then
        // takes it.
        waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent page = shadowOf(app).getNextStartedActivity();
        // The label stays unlinked until the returning intent is delivered.
        assertEquals(unlinked, setup.mBinding.tvAlexaBindState.getText().toString());
        // the sign-in page sends the user back by the App Link, into the running settings screen
        assertEquals(SetupActivity.class.getName(), app.getPackageManager().resolveActivity(page, 0).activityInfo.name);
        Screens.controllerOf(run, setup).newIntent(page);
        waitFor(() -> account.get("alexaBingStatus").getAsInt() == 1);
        // One more pause after the status flips lets the screen redraw its label from the answer.
        AppRun.pause();
        assertEquals(linked, setup.mBinding.tvAlexaBindState.getText().toString());

        click(setup.mBinding.rlBindAlexa);
        Screens.confirm();
        waitFor(() -> account.get("alexaBingStatus").getAsInt() == 0);
        AppRun.pause();
        assertEquals(unlinked, setup.mBinding.tvAlexaBindState.getText().toString());
    }

    @Test
    public void googleUnlinkEndsUnlinked() {
        AppRun.signIn("google@example.com");
        JsonObject account = CloudStandIn.accounts().get(0);
        // Set before launch, so Settings must first show the linked label, which the wait below
        // confirms before the unlink starts.
        account.addProperty("googleBingStatus", 1); // linked from the Google Home app
        AppRun run = new AppRun();
        run.launch();
        SetupActivity setup = Screens.openSetup(run);
        waitFor(() -> app.getString(R.string.thrid_party_bind).equals(setup.mBinding.tvGoogleBindState.getText().toString()));

        click(setup.mBinding.rlBindGoogle);
        Screens.confirm();
        waitFor(() -> account.get("googleBingStatus").getAsInt() == 0);
        AppRun.pause();
        assertEquals(app.getString(R.string.thrid_party_unbound), setup.mBinding.tvGoogleBindState.getText().toString());
    }
}
