package com.th.qc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.clj.fastble.BleManager;
import com.project.huancaiapp.activity.ConfigWiFiActivity;
import com.project.huancaiapp.activity.MainActivity;
import com.project.huancaiapp.activity.OTAActivity;
import com.th.common.storage.DBManager;
import com.th.qc.activity.QCDeviceInfoActivity;
import com.th.standin.CloudRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** qc/deviceInfo, opened from the title bar of qc/control with the stand-in light connected. */
@RunWith(RobolectricTestRunner.class)
public class QcDeviceInfoTest {
    @Rule
    public CloudRule cloud = new CloudRule();
    /**
     * A fresh QcRun per test; open() must run first, because it looks up the light and sets the
     * field that last() and received() read.
     */
    private final QcRun qc = new QcRun();

    /**
     * Fails at once if the tap leads to any screen other than the info screen, so later view
     * lookups don't run against a wrong activity.
     */
    private Activity info() {
        Activity control = qc.open();
        QcRun.click(control.findViewById(com.th.common.R.id.iv_right));
        Activity info = qc.settle();
        assertEquals(QCDeviceInfoActivity.class, info.getClass());
        return info;
    }

    @Test
    public void renameIsShownAndStored() {
        Activity info = info();
        QcRun.click(info.findViewById(R.id.rl_rightname));
        DialogFragment dialog = QcRun.dialog(info, "mEditNametDialog");
        ((com.th.common.widget.ClearEditText) dialog.getDialog().findViewById(R.id.et_name)).setText("Desk");
        QcRun.click(dialog.getDialog().findViewById(R.id.ll_sure));

        assertEquals("Desk", ((TextView) info.findViewById(R.id.tv_name)).getText().toString());
        // get(0) takes the first stored device, which here is the one that open() added on the
        // add-device screen.
        assertEquals("Desk", DBManager.get().getBlueEquiDao().loadAll().get(0).getName());
    }

    @Test
    public void deleteForgetsTheLightAndReturnsToTheList() {
        Activity info = info();
        QcRun.click(info.findViewById(R.id.ll_over));
        // The delete confirmation is reached through ShadowDialog's latest dialog, not by fragment
        // tag as the rename dialog is.
        QcRun.click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure));

        assertEquals(MainActivity.class, qc.settle().getClass());
        assertTrue(DBManager.get().getBlueEquiDao().loadAll().isEmpty());
        assertFalse(BleManager.getInstance().isConnected(QcRun.MAC));
    }

    @Test
    public void wifiSetupAndFirmwareUpdateOpen() {
        Activity info = info();
        QcRun.click(info.findViewById(R.id.rl_wifi_setting));
        Activity wifi = qc.settle();
        assertEquals(ConfigWiFiActivity.class, wifi.getClass());
        // Finishing the Wi-Fi screen must bring back the same info activity instance, because the
        // firmware row is then tapped on that instance.
        wifi.finish();
        assertEquals(info, qc.settle());

        QcRun.click(info.findViewById(R.id.rl_firmware_version));
        assertEquals(OTAActivity.class, qc.settle().getClass());
    }
}
