/*
 * Checks the crash logger of the running app under Robolectric. A thread dies of an uncaught
 * exception and the handler the app installs leaves a crash file. The log list screen shows that
 * file and deletes it, the info screen shows and copies its text, and CrashService uploads it.
 * crash() first waits for the handler's start-up scan to end, then kills a thread and returns the
 * one file in the crash folder. waitFor runs the main looper between real-time sleeps, so
 * background work and the callbacks it posts can both finish.
 */
package com.th.logger;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.th.logger.activity.LogInfoActivity;
import com.th.logger.activity.LogListActivity;
import com.th.logger.core.CrashHandler;
import com.th.logger.core.CrashService;
import com.th.logger.printer.FileReaderUtil;
import com.th.logger.util.CrashFileUtil;
import com.th.standin.CloudRule;
import com.th.standin.cloud.CloudStandIn;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
public class LoggerTest {
    @Rule
    public CloudRule cloud = new CloudRule();

    /**
     * Robolectric's application for this test, used to find the crash folder, the clipboard and
     * the services the app started.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /** The next test's app installs CrashHandler again: it must not find this one as the default. */
    @After
    public void forgetCrashHandler() {
        // Runs after every test, failed ones too, so no handler is carried into the next test.
        Thread.setDefaultUncaughtExceptionHandler(null);
    }

    /** The log screen as SetupActivity's debug row starts it. */
    private LogListActivity openList() {
        // setup() takes the activity through create, start and resume with the same intent the
        // debug row sends.
        return Robolectric.buildActivity(LogListActivity.class, new Intent(app, LogListActivity.class)).setup().get();
    }

    /** A thread of the running app dies of an uncaught exception; returns the crash file left. */
    private File crash() throws InterruptedException {
        // the app's start-up scan of the crash folder (on an IO thread) is over, or it would upload this crash
        waitFor(() -> ShadowLog.getLogsForTag(CrashHandler.TAG).stream().anyMatch(log -> log.msg.startsWith("onComplete:")));
        // The JVM calls the default uncaught handler on the dying thread before that thread ends,
        // so join() returns only after the handler has run.
        Thread thread = new Thread(() -> {
            throw new IllegalStateException("lamp test crash");
        });
        thread.start();
        thread.join();
        File[] files = CrashFileUtil.getCrashFolder(app).listFiles();
        // Exactly one file is expected, so a crash file left from before would also fail here.
        assertEquals(1, files.length);
        return files[0];
    }

    /**
     * Up to 250 rounds of running the main looper, then sleeping 20 ms, about 5 s of real time;
     * the final assert fails the test if the condition never held.
     */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue(done.getAsBoolean());
    }

    private static RecyclerView.ViewHolder firstRow(Activity activity) throws InterruptedException {
        RecyclerView list = activity.findViewById(R.id.rv_log);
        // The rows are bound only after the list has loaded its files, so this waits until
        // position 0 has a view holder.
        waitFor(() -> list.findViewHolderForAdapterPosition(0) != null);
        return list.findViewHolderForAdapterPosition(0);
    }

    @Test
    public void uncaughtExceptionLeavesCrashFile() throws Exception {
        openList();
        File file = crash();
        assertTrue(file.getName().startsWith("Crash_"));
        // The file holds the exception as a stack trace prints it, class name followed by the
        // message.
        assertTrue(FileReaderUtil.INSTANCE.readFile(file).contains("IllegalStateException: lamp test crash"));
    }

    @Test
    public void listShowsCrashAndDeletesIt() throws Exception {
        // The crash comes first here, so the list finds the file when it loads on create.
        File file = crash();
        LogListActivity activity = openList();
        RecyclerView.ViewHolder row = firstRow(activity);
        assertEquals(file.getName(), ((TextView) row.itemView.findViewById(R.id.tv)).getText().toString());

        // A long click asks for confirmation in an AlertDialog, and its positive button deletes;
        // idling the looper then runs the list update the app posted.
        row.itemView.performLongClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(file.exists());
        assertEquals(0, ((RecyclerView) activity.findViewById(R.id.rv_log)).getAdapter().getItemCount());
    }

    @Test
    public void infoShowsAndCopiesCrash() throws Exception {
        File file = crash();
        LogListActivity list = openList();
        firstRow(list).itemView.performClick();
        // Robolectric records the started intent without opening the screen, so the test builds
        // LogInfoActivity from that intent itself.
        Intent next = shadowOf(list).getNextStartedActivity();
        LogInfoActivity info = Robolectric.buildActivity(LogInfoActivity.class, next).setup().get();
        String text = FileReaderUtil.INSTANCE.readFile(file);
        assertEquals(text, ((TextView) info.findViewById(R.id.tv_log)).getText().toString());

        // The right-hand title button puts the shown log text on the clipboard.
        info.findViewById(R.id.tv_right).performClick();
        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(text, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void crashIsUploadedAndMarked() throws Exception {
        File file = crash();
        Intent start = shadowOf(app).getNextStartedService();
        // the app's own start binds its music service first
        while (start != null && !CrashService.class.getName().equals(start.getComponent().getClassName())) {
            start = shadowOf(app).getNextStartedService();
        }
        assertEquals(CrashService.class.getName(), start.getComponent().getClassName());
        // Robolectric does not run started services by itself; create() and startCommand with
        // flags 0 and start id 1 drive it.
        Robolectric.buildService(CrashService.class, start).create().startCommand(0, 1);
        // A finished upload renames the file in its own folder with the prefix "upload_success_",
        // which is why the old name must be gone.
        File uploaded = new File(file.getParent(), "upload_success_" + file.getName());
        waitFor(uploaded::exists);
        assertFalse(file.exists());
        assertTrue(CloudStandIn.requests().stream().anyMatch(r -> r.get("path").getAsString().equals("public/app/ota/getOTA")));
    }

    @Test
    public void aStickyRestartWithNoIntentStopsTheUpload() {
        CrashService service = Robolectric.buildService(CrashService.class).create().get();
        // A null intent with start id 2 is passed; with nothing to upload, the service must stop
        // itself.
        service.onStartCommand(null, android.app.Service.START_FLAG_RETRY, 2);
        assertTrue(shadowOf(service).isStoppedBySelf());
    }
}
