package com.project.huancaiapp.devices;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.clj.fastble.BleManager;
import com.clj.fastble.StandInLight;
import com.google.gson.JsonObject;
import com.project.huancaiapp.AppRun;
import com.project.huancaiapp.R;
import com.project.huancaiapp.fragments.EquipmentFragment;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.th.common.bean.BlueEqui;
import com.th.common.storage.DBManager;
import com.th.hc.activity.EquipmentMessageActivity;
import com.th.pir.activity.PIRActivity;
import com.th.qc.activity.QCActivity;
import com.th.standin.CloudRule;
import com.th.standin.cloud.CloudStandIn;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DeviceListTest {
    @Rule
    public CloudRule cloud = new CloudRule();

    @Test
    public void tappingALightConnectsAndOpensTheScreenOfItsClass() {
        // setUp has to run before store, because it wipes the stored lights.
        Devices.setUp();
        Devices.store("C0:00:00:00:00:01", "Light-P001", "Porch");
        Devices.store("C0:00:00:00:00:02", "Light-P002", "Desk");
        Devices.store("C0:00:00:00:00:03", "Light-P003", "Hall");
        AppRun run = Devices.home("tap@example.com");
        // Each case lists the shown name, the address the tap must connect to, and the screen
        // class expected for that light's model.
        Object[][] cases = {
                {"Porch", "C0:00:00:00:00:01", QCActivity.class},
                {"Desk", "C0:00:00:00:00:02", EquipmentMessageActivity.class},
                {"Hall", "C0:00:00:00:00:03", PIRActivity.class},
        };
        for (Object[] c : cases) {
            RecyclerView list = run.top().findViewById(R.id.mEquipment_RecycleView);
            Devices.row(list, R.id.tv_myCommunitAdd, (String) c[0]).performClick();
            // The connection is asynchronous; the wait settles and returns whatever screen is on
            // top once BleManager reports the address connected.
            Activity control = Devices.waitFor(run, () -> BleManager.getInstance().isConnected((String) c[1]));

            assertEquals(c[2], control.getClass());
            List<String> frames = StandInLight.find((String) c[1]).getWrittenHex();
            // Every model's first written frame must begin with this same prefix; the whole frame
            // is the failure message.
            assertTrue(frames.get(0), frames.get(0).startsWith("A00008434348495"));
            // Back then settle destroys the control screen and resumes home, so the next round
            // finds the list on the top screen again.
            control.onBackPressed();
            Devices.settle(run);
        }
    }

    @Test
    public void pullToRefreshListsTheCloudDevices() {
        AppRun run = Devices.signedInHome("refresh@example.com");
        // Bound after the home screen is already up, so only the refresh can bring this light in.
        Devices.bindInCloud("refresh@example.com", "C0:00:00:00:00:01", "light0101", "Light-P001", "Porch");
        EquipmentFragment devices = Devices.fragment(run.top(), EquipmentFragment.class);
        SmartRefreshLayout refresh = devices.requireView().findViewById(R.id.refresh_layout);
        RecyclerView list = devices.requireView().findViewById(R.id.mEquipment_RecycleView);

        refresh.autoRefresh();
        // Waits for both the row and the refresh state returning to None, so the assertions don't
        // catch the list mid-refresh.
        Devices.waitFor(run, () -> Devices.texts(list, R.id.tv_myCommunitAdd).contains("Porch")
                && refresh.getState() == RefreshState.None);

        assertEquals(List.of("Porch"), Devices.texts(list, R.id.tv_myCommunitAdd));
        assertEquals(RefreshState.None, refresh.getState());
        BlueEqui stored = DBManager.get().queryDevice("C0:00:00:00:00:01");
        assertEquals("light0101", stored.getCloudName());
        // A light taken from the cloud is stored with its cloud name and marked as Wi-Fi
        // configured.
        assertTrue(stored.isWifiConfig());
    }

    @Test
    public void deletingACloudLightRemovesItHereAndInTheCloud() {
        Devices.setUp();
        // Bound before launch, so the first load lists Porch without a refresh.
        Devices.bindInCloud("delete@example.com", "C0:00:00:00:00:01", "light0101", "Light-P001", "Porch");
        AppRun run = Devices.home("delete@example.com");
        RecyclerView list = run.top().findViewById(R.id.mEquipment_RecycleView);
        Devices.waitFor(run, () -> Devices.texts(list, R.id.tv_myCommunitAdd).contains("Porch"));

        Devices.row(list, R.id.tv_myCommunitAdd, "Porch").findViewById(R.id.ll_delect).performClick();
        // Two dialogs in turn: the delete option, then its confirmation.
        Devices.clickInDialog(com.th.common.R.id.tv_delete);
        Devices.clickInDialog(com.th.common.R.id.tv_sure);
        Devices.waitFor(run, () -> DBManager.get().queryAllDevice().isEmpty());

        assertTrue(DBManager.get().queryAllDevice().isEmpty());
        // With no lights left, the list is hidden.
        assertEquals(View.GONE, list.getVisibility());
        JsonObject inCloud = CloudStandIn.devices().get(0);
        assertEquals("light0101", inCloud.get("deviceName").getAsString());
        // The cloud still holds the device under its cloud name, but its deviceGroupGroup reads 0
        // after the delete.
        assertEquals(0, inCloud.get("deviceGroupGroup").getAsLong());
    }
}
