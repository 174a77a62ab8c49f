/*
 * Covers three Settings features on a signed-in home screen: the 12/24-hour switch re-rendering
 * times already shown on the automation tab, the About page's version and agreement link, and the
 * Alexa and Google help pages. Each test signs in through AppRun, opens Settings with
 * Screens.openSetup, and follows the screens the app starts with settle() or Screens.back.
 */
package com.project.huancaiapp.account;

import static com.project.huancaiapp.account.Screens.click;
import static com.project.huancaiapp.account.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.TextView;

import com.project.huancaiapp.AppRun;
import com.project.huancaiapp.R;
import com.project.huancaiapp.activity.AboutActivity;
import com.project.huancaiapp.activity.MainActivity;
import com.project.huancaiapp.activity.SetupActivity;
import com.project.huancaiapp.activity.WebActivity;
import com.th.common.utils.SharedPreferencesUtility;
import com.th.standin.CloudRule;
import com.th.standin.cloud.CloudStandIn;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.net.HttpURLConnection;
import java.net.URL;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    @Rule
    public CloudRule cloud = new CloudRule();

    @Test
    public void timeFormatChangesTheAutomationTimesShown() {
        AppRun.signIn("time@example.com");
        AppRun run = new AppRun();
        MainActivity main = (MainActivity) run.launch();
        // Tab index 2 holds the automation list whose night time is read; the pause lets the tab's
        // rows lay out before the view is looked up.
        main.mBinding.tabLayout.getTabAt(2).select();
        AppRun.pause();
        // The same TextView is kept so that, after returning from Settings, the check sees this
        // view re-rendered.
        TextView night = main.findViewById(R.id.tv_time_night);
        // Before the switch the text only has to start with 10:00, since more may follow; after
        // one toggle of cbTimeFormat the same view must read exactly 22:00.
        assertTrue(night.getText().toString(), night.getText().toString().startsWith("10:00"));

        SetupActivity setup = Screens.openSetup(run);
        click(setup.mBinding.cbTimeFormat);
        Screens.back(run);
        assertEquals("22:00", night.getText().toString());
    }

    @Test
    public void aboutShowsVersionAndOpensAgreementInWebPage() {
        AppRun.signIn("about@example.com");
        AppRun run = new AppRun();
        run.launch();
        click(Screens.openSetup(run).mBinding.rlAbout);
        AboutActivity about = (AboutActivity) run.settle();
        assertEquals("V1.0.0", about.mBinding.tvAppVersion.getText().toString());
        String agreement = CloudStandIn.HOST + "files/agreement.html";
        // The agreement address reaches shared preferences asynchronously, so the test waits for
        // it before tapping the link that the web page is then expected to load.
        waitFor(() -> agreement.equals(SharedPreferencesUtility.getUseUrl()));

        click(about.mBinding.rlAgreement);
        WebActivity web = (WebActivity) run.settle();
        assertEquals(agreement, shadowOf(web.mBinding.webView).getLastLoadedUrl());
    }

    @Test
    public void alexaAndGoogleHelpOpenTheirPagesInWebPage() throws Exception {
        AppRun.signIn("help@example.com");
        AppRun run = new AppRun();
        run.launch();
        SetupActivity setup = Screens.openSetup(run);
        // The same check runs for both help icons, going back after each so that the second click
        // lands on the same Settings screen.
        for (String page : new String[]{"alexa", "google"}) {
            click(page.equals("alexa") ? setup.mBinding.ivAlexaHelp : setup.mBinding.ivGoogleHelp);
            WebActivity web = (WebActivity) run.settle();
            String url = shadowOf(web.mBinding.webView).getLastLoadedUrl();
            assertEquals(CloudStandIn.HOST + "instructions/" + page + ".html", url);
            HttpURLConnection answer = (HttpURLConnection) new URL(url).openConnection();
            assertEquals(200, answer.getResponseCode());
            assertTrue(answer.getContentType().startsWith("text/html"));
            Screens.back(run);
        }
    }
}
