/*
 * Drives the automation tab, the morning routine and one-key scenes through the app's real screens
 * under Robolectric, against the cloud that CloudRule serves and CloudStandIn exposes as recorded
 * requests, stored automations, tap-to-run scenes, devices and light frames. Each test taps
 * through screens with click, which clears the app's tap guard and advances the main looper, and
 * takes each newly opened screen from run.settle. It then checks either the JSON the app sent
 * (lastRequest) or what the cloud now holds. waitFor polls conditions that depend on network
 * threads in real time, while idle only moves the main looper's clock.
 */
package com.th.automatic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.ServiceConnection;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.github.gzuliyujiang.wheelview.widget.WheelView;
import com.project.huancaiapp.AppRun;
import com.th.automatic.activity.DeviceActionActivity;
import com.th.automatic.activity.OneKeyExecutionListActivity;
import com.th.automatic.dialog.SelectColorDialog;
import com.th.automatic.dialog.SelectSceneDialog;
import com.th.automatic.fragment.AutomaticFragment;
import com.th.automatic.utils.CommandUtil;
import com.th.common.CaiApplication;
import com.th.common.bean.BlueMessage;
import com.th.common.dialog.TimeSelectDialog;
import com.th.common.ext.ViewExtKt;
import com.th.common.request.SimpleCallback;
import com.th.common.request.TapRunRequest;
import com.th.common.utils.SharedPreferencesUtility;
import com.th.common.widget.RGBGroup;
import com.th.common.widget.RangeSeekBar;
import com.th.standin.CloudRule;
import com.th.standin.cloud.CloudStandIn;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;
import java.util.Locale;
import java.util.function.BooleanSupplier;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;


/**
 * Automations, morning/night routine and one-key scenes against the cloud stand-in, from the app's
 * start: AutomaticFragment is the home screen's third tab, the one-key strip heads its device list,
 * and every later screen is opened by the app's own router (followed by AppRun).
 */
@RunWith(RobolectricTestRunner.class)
public class AutomaticTest {
    /**
     * JUnit requires rule fields to be public; the cloud it serves is what post, lastRequest and
     * CloudStandIn talk to.
     */
    @Rule
    public CloudRule cloud = new CloudRule();

    /**
     * JUnit makes a new test instance per test method, so each test gets its own AppRun and its
     * own list of started screens for closeScreens.
     */
    private final AppRun run = new AppRun();

    /**
     * A signed-in user with two Wi-Fi lights (the cloud's kind Light-P001, type 14) bound to the
     * account as Wi-Fi setup binds them; the home screen's sync stores them.
     */
    @Before
    public void signIn() throws Exception {
        // The device calls below send SharedPreferencesUtility.getToken() as their Authorization
        // header, so they have to follow the sign-in.
        AppRun.signIn("a@b.c");
        SharedPreferencesUtility.setShareTimeFormat(true);
        // Two rounds give MACs ending 01 and 02 and names light0001 and light0002, which the
        // assertions look for; the single "0" prefix only holds for i up to 9.
        for (int i = 1; i <= 2; i++) {
            // Each light is first registered by MAC and only then given its name, cloud kind and
            // group name.
            post("device/app/getDeviceMac", "{\"deviceMac\":\"AA:BB:CC:DD:EE:0" + i + "\"}");
            post("device/app/updDeviceName", "{\"deviceName\":\"light000" + i
                    + "\",\"deviceAndroidName\":\"Light-P001\",\"deviceGroupName\":\"Lamp " + i + "\"}");
        }
    }

    @After
    public void closeScreens() {
        // Every screen AppRun started is paused, stopped and destroyed, so none outlives the test
        // that opened it.
        for (ActivityController<? extends Activity> c : run.started) {
            c.pause().stop().destroy();
        }
    }

    @Test
    public void automationIsCreatedListedEnabledEditedAndDeleted() throws Exception {
        AutomaticFragment tab = openTab();
        click(tab.requireView().getRootView().findViewById(R.id.iv_add_scene));
        // settle hands back the screen the tap opened, here the automation editor that the later
        // taps query.
        Activity edit = run.settle();
        // The name dialog itself is not tapped; named posts the message it would post, and
        // "automaticName" is the type the editor answers to.
        named("automaticName", "Wake up");
        // repeat on Monday to Friday only
        click(edit.findViewById(R.id.rl_repeat_time));
        // The create request must carry [1,2,3,4,5] after Saturday and Sunday are unticked, so the
        // dialog opens with all seven days ticked.
        Dialog repeat = dialog(edit, "TimeRepeatDialog");
        click(repeat.findViewById(R.id.sl_saturday));
        click(repeat.findViewById(R.id.sl_sunday));
        click(repeat.findViewById(R.id.sl_sure));
        // a time point 07:30: lamp 1 on at 80 % brightness, lamp 2 on in the colour picked in the colour dialog
        click(edit.findViewById(R.id.rl_add_time_action));
        Activity scene = run.settle();
        click(scene.findViewById(R.id.rl_scene_time));
        TimeSelectDialog time = (TimeSelectDialog) fragment(scene, TimeSelectDialog.class);
        // scrollTo takes wheel positions; the request's time of [7,30] shows that positions 7 and
        // 30 are hour 7 and minute 30.
        time.binding.pickerHour.scrollTo(7);
        time.binding.pickerMinute.scrollTo(30);
        click(time.binding.tvConfirm);
        addAction(scene, 0, action -> {
            click(action.findViewById(R.id.layout_bright));
            ((RangeSeekBar) action.findViewById(R.id.seek_bright)).setRangeProgress(80);
        });
        // A one-element array lets the lambda, which may only capture effectively final locals,
        // hand the picked colour back out for the assertion.
        int[] colour = new int[1];
        addAction(scene, 0, action -> {
            click(action.findViewById(R.id.layout_color));
            Dialog picker = ((DialogFragment) fragment(action, SelectColorDialog.class)).getDialog();
            // The colour is read before confirming, so the test compares against whatever RGBGroup
            // holds; the expected command splits it with Color.red/green/blue and a fixed 255.
            colour[0] = ((RGBGroup) picker.findViewById(R.id.rgb_group)).getColor();
            click(picker.findViewById(R.id.tv_confirm));
        });
        click(scene.findViewById(R.id.tv_sure));
        click(edit.findViewById(R.id.iv_right));
        // waitFor rather than idle, because the automation appears in the cloud only after the
        // create call returns on its own thread.
        waitFor(() -> CloudStandIn.automations().size() == 1);

        JsonObject sent = lastRequest("smart/scenes/app/create");
        assertEquals("Wake up", sent.get("smartScenesName").getAsString());
        assertEquals(JsonParser.parseString("[1,2,3,4,5]"), sent.get("smartScenesDay"));
        JsonObject point = sent.getAsJsonArray("smartScenesBody").get(0).getAsJsonObject();
        assertEquals(JsonParser.parseString("[7,30]"), point.get("time"));
        JsonArray devices = point.getAsJsonArray("devices");
        assertEquals("light0001", devices.get(0).getAsJsonObject().get("deviceName").getAsString());
        // In each device's actions array the setting command comes first and the switch-on command
        // second; Gson array equality depends on that order.
        assertEquals(commands(CommandUtil.INSTANCE.getLightBright(80), CommandUtil.INSTANCE.getLightSwitch(true)),
                devices.get(0).getAsJsonObject().get("actions"));
        assertEquals(commands(CommandUtil.INSTANCE.getLightColor(Color.red(colour[0]), Color.green(colour[0]), Color.blue(colour[0]), 255),
                CommandUtil.INSTANCE.getLightSwitch(true)), devices.get(1).getAsJsonObject().get("actions"));
        assertEquals(1, CloudStandIn.automations().get(0).get("smartScenesEnable").getAsInt());

        // listed in the tab; its switch disables and enables it in the cloud
        RecyclerView grid = tab.requireView().findViewById(R.id.rvScene);
        // With one automation the grid holds two items, and the automation's row is at position 1.
        waitFor(() -> grid.getAdapter().getItemCount() == 2);
        View row = row(grid, 1);
        CheckBox enabled = row.findViewById(R.id.cb_scene);
        click(enabled);
        // Both halves are polled: the cloud's flag drops to 0 and the box shows unchecked only
        // once the update call has come back.
        waitFor(() -> CloudStandIn.automations().get(0).get("smartScenesEnable").getAsInt() == 0 && !enabled.isChecked());
        click(enabled);
        waitFor(() -> CloudStandIn.automations().get(0).get("smartScenesEnable").getAsInt() == 1 && enabled.isChecked());

        // edited: renamed
        edit = openAutomation(row);
        named("automaticName", "Get up");
        click(edit.findViewById(R.id.iv_right));
        waitFor(() -> "Get up".equals(CloudStandIn.automations().get(0).get("smartScenesName").getAsString()));

        // deleted
        edit = openAutomation(row(grid, 1));
        // The delete button lives in the footer of the time-point adapter, not in the activity's
        // own layout.
        click(timePoints(edit).getFooterLayout().findViewById(R.id.tv_delete));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure));
        waitFor(() -> CloudStandIn.automations().isEmpty());
        // The grid falls back to the single item it holds when there are no automations.
        waitFor(() -> grid.getAdapter().getItemCount() == 1);
    }

    @Test
    public void morningRoutineIsSavedWithPickedLights() throws Exception {
        AutomaticFragment tab = openTab();
        click(tab.requireView().getRootView().findViewById(R.id.rl_good_morning));
        Activity routine = run.settle();
        // The routine is switched on here; the saved smartScenesEnable of 1 reflects this tap.
        click(routine.findViewById(R.id.cb_on_off));
        click(routine.findViewById(R.id.iv_add_device));
        Activity pick = run.settle();
        // Rows 0 and 1 are picked in order, and the assertions below compare their deviceIds, in
        // that order, with CloudStandIn.devices().
        click(row(pick.findViewById(R.id.rv_device), 0));
        click(row(pick.findViewById(R.id.rv_device), 1));
        click(pick.findViewById(R.id.tv_sure));
        // The result is dropped because the routine screen is already held in routine.
        run.settle();
        click(routine.findViewById(R.id.iv_right));
        waitFor(() -> CloudStandIn.automations().size() == 1);

        JsonObject morning = CloudStandIn.automations().get(0);
        // The test sets neither the name, the type, the days nor the 08:00 time; these checks
        // cover what the routine screen fills in itself.
        assertEquals("Good Morning", morning.get("smartScenesName").getAsString());
        assertEquals(0, morning.get("smartScenesType").getAsInt());
        assertEquals(1, morning.get("smartScenesEnable").getAsInt());
        assertEquals(JsonParser.parseString("[1,2,3,4,5,6,7]"), morning.get("smartScenesDay"));
        JsonObject point = morning.getAsJsonArray("smartScenesBody").get(0).getAsJsonObject();
        assertEquals(JsonParser.parseString("[8,0]"), point.get("time"));
        JsonArray lights = point.getAsJsonArray("devices");
        assertEquals(2, lights.size());
        for (int i = 0; i < 2; i++) {
            assertEquals(CloudStandIn.devices().get(i).get("deviceId").getAsLong(), lights.get(i).getAsJsonObject().get("deviceId").getAsLong());
            assertEquals("[A0110401B121]", lights.get(i).getAsJsonObject().get("actions").getAsString());
        }
        // the tab shows the routine switched on
        CheckBox header = tab.requireView().getRootView().findViewById(R.id.cb_morning);
        // A method reference to isChecked serves as the BooleanSupplier.
        waitFor(header::isChecked);
        // reopened, it shows its lights
        click(tab.requireView().getRootView().findViewById(R.id.rl_good_morning));
        // Reopening the routine has to load both saved lights back into its list.
        RecyclerView picked = run.settle().findViewById(R.id.rv_device);
        waitFor(() -> picked.getAdapter().getItemCount() == 2);
    }

    @Test
    public void oneKeySceneIsCreatedRunAndDeleted() throws Exception {
        Activity home = run.launch();
        // the strip's add button
        click(home.findViewById(R.id.iv_one_key_add));
        Activity oneKey = run.settle();
        named("equipmentdeitname", "Party");
        RecyclerView rows = oneKey.findViewById(R.id.rv_one_key);
        // Row 1 of the scene list is the entry that leads to device selection, which settle
        // returns next.
        click(row(rows, 1));
        Activity select = run.settle();
        // Position 1 is lamp 2, as the saved tapToRunDeviceCode light0002 confirms.
        click(row(select.findViewById(R.id.rv_device), 1));
        Activity action = run.settle();
        // lamp 2 in the third built-in mode (static green, 0x04), picked in the scene dialog
        click(action.findViewById(R.id.layout_mode));
        SelectSceneDialog scenes = (SelectSceneDialog) fragment(action, SelectSceneDialog.class);
        ((WheelView) scenes.getDialog().findViewById(R.id.picker_mode)).scrollTo(2);
        click(scenes.getDialog().findViewById(R.id.tv_confirm));
        click(action.findViewById(R.id.iv_right));
        run.settle();
        click(oneKey.findViewById(R.id.iv_right));
        waitFor(() -> CloudStandIn.tapRuns().size() == 1);

        JsonObject scene = CloudStandIn.tapRuns().get(0);
        assertEquals("Party", scene.get("tapToRunName").getAsString());
        JsonObject part = scene.getAsJsonArray("tapToRunBody").get(0).getAsJsonObject();
        assertEquals("light0002", part.get("tapToRunDeviceCode").getAsString());
        // The expected actions are the mode command and the switch-on command joined by a comma
        // and lowercased; Locale.ROOT keeps lowercasing the same under any default locale.
        String modeOn = (CommandUtil.INSTANCE.getLightMode(4, 255) + "," + CommandUtil.INSTANCE.getLightSwitch(true)).toLowerCase(Locale.ROOT);
        assertEquals(modeOn, part.get("actions").getAsString());

        // run from the strip: the cloud sends its frames to lamp 2
        long id = scene.get("tapToRunId").getAsLong();
        // The run is started through the request class rather than a tap; a success needs no
        // check, because the frames that reach the cloud are checked instead.
        TapRunRequest.getInstance().executeTabRun(id, new SimpleCallback<Object>() {
            @Override
            public void onSuccess(Object data) {
            }

            @Override
            public void onFailed(Exception exception) {
                throw new AssertionError(exception);
            }
        });
        // There is one frame per comma-separated command, so two frames joined by a comma must
        // rebuild modeOn.
        waitFor(() -> CloudStandIn.lightFrames().size() == 2);
        assertEquals(modeOn, CloudStandIn.lightFrames().get(0).get("data").getAsString() + "," + CloudStandIn.lightFrames().get(1).get("data").getAsString());

        // the strip lists it; its more button opens it for editing; delete there
        RecyclerView strip = home.findViewById(R.id.rv_one_key);
        waitFor(() -> strip.getAdapter().getItemCount() == 1);
        click(row(strip, 0).findViewById(R.id.iv_more));
        oneKey = run.settle();
        RecyclerView loaded = oneKey.findViewById(R.id.rv_one_key);
        // The reopened scene's list has to finish loading before deleting, or the delete could run
        // on an empty screen.
        waitFor(() -> loaded.getAdapter().getItemCount() == 3);
        click(((OneKeyExecutionListActivity) oneKey).mBinding.tvDelete); // the screen's, not a row's
        // The latest dialog is the confirmation that the delete tap opened.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure));
        waitFor(() -> CloudStandIn.tapRuns().isEmpty());
    }

    @Test
    public void automationWithoutActionOrLightIsRefused() throws Exception {
        AutomaticFragment tab = openTab();
        View root = tab.requireView().getRootView();
        // a time point without an action
        click(root.findViewById(R.id.iv_add_scene));
        Activity edit = run.settle();
        named("automaticName", "Empty");
        click(edit.findViewById(R.id.rl_add_time_action));
        Activity scene = run.settle();
        click(scene.findViewById(R.id.tv_sure));
        // The toast's text is compared with the app's string resource, and a screen that is not
        // finishing shows the save was refused.
        assertEquals(app().getString(R.string.tips_add_action), ShadowToast.getTextOfLatestToast());
        assertFalse(scene.isFinishing());
        // The test closes the screen itself and settles to get back to the editor.
        scene.finish();
        run.settle();
        // an automation without a time point
        click(edit.findViewById(R.id.iv_right));
        assertEquals(app().getString(R.string.tips_add_time_point), ShadowToast.getTextOfLatestToast());
        edit.finish();
        run.settle();
        // a morning routine without a light
        click(root.findViewById(R.id.rl_good_morning));
        click(run.settle().findViewById(R.id.iv_right));
        assertEquals(app().getString(R.string.group_cannot_empty_tip), ShadowToast.getTextOfLatestToast());
        // One second of looper time lets any queued request go out; across all three refusals no
        // create request may have been sent.
        idle(1000);
        assertNull(lastRequest("smart/scenes/app/create"));
    }

    // ---- helpers ----

    private static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** The answer of the name dialog (common EditNametDialog), posted as it posts it on confirm. */
    private static void named(String type, String name) {
        BlueMessage message = new BlueMessage(type);
        message.setName(name);
        EventBus.getDefault().post(message);
        idle(100);
    }

    /**
     * Unlike Consumer, this lambda type may throw checked exceptions, which the steps' waits and
     * clicks need.
     */
    interface Step {
        void on(Activity activity) throws Exception;
    }

    private BaseQuickAdapter<?, ?> timePoints(Activity edit) {
        return (BaseQuickAdapter<?, ?>) ((RecyclerView) edit.findViewById(R.id.rv_automatic_time)).getAdapter();
    }

    /** Opens the automation of a row of the tab, once its time points are loaded. */
    private Activity openAutomation(View row) throws InterruptedException {
        click(row);
        Activity edit = run.settle();
        // Until its time points have loaded, the editor would be edited or deleted with no data.
        waitFor(() -> !timePoints(edit).getData().isEmpty());
        return edit;
    }

    /** From a scene screen: picks the device at position in the device list and confirms its action. */
    private void addAction(Activity scene, int position, Step setAction) throws Exception {
        // The flow runs from add action to device selection, then the device's action screen, the
        // caller's step, confirm, and back to the scene screen.
        click(scene.findViewById(R.id.rl_add_action));
        Activity select = run.settle();
        click(row(select.findViewById(R.id.rv_device), position));
        Activity action = run.settle();
        // Fails early if the row opened some screen other than the action editor.
        assertTrue(action instanceof DeviceActionActivity);
        setAction.on(action);
        click(action.findViewById(R.id.iv_right));
        run.settle();
    }

    private AutomaticFragment openTab() throws InterruptedException {
        AppCompatActivity home = (AppCompatActivity) run.launch();
        ((com.google.android.material.tabs.TabLayout) home.findViewById(R.id.tabLayout)).getTabAt(2).select();
        AutomaticFragment tab = (AutomaticFragment) fragment(home, AutomaticFragment.class);
        // Waits in real time for the tab's list request, then gives the looper 500 ms to bind the
        // answer.
        waitFor(() -> lastRequest("smart/scenes/app/list") != null);
        idle(500);
        return tab;
    }

    private static JsonArray commands(String... hex) {
        // The strings keep their argument order, as the order-sensitive JsonArray comparison
        // needs.
        JsonArray array = new JsonArray();
        for (String h : hex) {
            array.add(h);
        }
        return array;
    }

    private static JsonObject lastRequest(String path) {
        List<JsonObject> requests = CloudStandIn.requests();
        // Searching from newest to oldest returns the latest body for the path, or null when the
        // path was never requested.
        for (int i = requests.size() - 1; i >= 0; i--) {
            if (path.equals(requests.get(i).get("path").getAsString())) {
                return requests.get(i).getAsJsonObject("body");
            }
        }
        return null;
    }

    private static Fragment fragment(Activity activity, Class<?> cls) {
        // Returns the first fragment of the class, or fails the test at the lookup if there is
        // none.
        for (Fragment f : ((AppCompatActivity) activity).getSupportFragmentManager().getFragments()) {
            if (cls.isInstance(f)) {
                return f;
            }
        }
        throw new AssertionError("no " + cls.getSimpleName());
    }

    private static Dialog dialog(Activity activity, String tag) {
        // Idling first lets the DialogFragment's transaction commit, so the lookup by tag finds
        // it.
        idle(100);
        return ((DialogFragment) ((AppCompatActivity) activity).getSupportFragmentManager().findFragmentByTag(tag)).getDialog();
    }

    private static View row(RecyclerView list, int position) throws InterruptedException {
        // findViewHolderForAdapterPosition is null for positions that are not laid out, so the
        // list is scrolled there and polled until the holder exists.
        list.scrollToPosition(position);
        idle(100);
        waitFor(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** A tap, after the time the app's tap guards ask between taps (clickNoRepeat's is on the wall clock). */
    private static void click(View view) {
        // Zeroing the guard's last time and idling 500 ms means the tap is never dropped as a
        // repeat; the 100 ms after it runs what the tap posted.
        ViewExtKt.setLastTime(0);
        idle(500);
        view.performClick();
        idle(100);
    }

    private static void idle(long millis) {
        // idleFor moves the paused main looper's clock forward by millis and runs the tasks that
        // fall due, with no real waiting.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        // Up to 250 rounds of 20 ms give about 5 s of real time; each round drains the main looper
        // so callbacks from network threads are delivered.
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        // If the condition still fails after the last round, the test fails here.
        assertTrue(done.getAsBoolean());
    }

    private static void post(String path, String json) throws Exception {
        // A raw JSON POST to the cloud with the signed-in token, bypassing the app's own request
        // code.
        Request request = new Request.Builder().url(CloudStandIn.HOST + path)
                .header("Authorization", SharedPreferencesUtility.getToken())
                .post(RequestBody.create(MediaType.get("application/json"), json)).build();
        // execute blocks until the reply arrives, so setup is finished before the test starts;
        // close releases the response.
        new OkHttpClient().newCall(request).execute().close();
    }
}
