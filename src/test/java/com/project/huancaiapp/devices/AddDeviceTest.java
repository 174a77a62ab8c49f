package com.project.huancaiapp.devices;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.project.huancaiapp.R;
import com.project.huancaiapp.activity.AddequipActivity;
import com.project.huancaiapp.activity.MainActivity;
import com.project.huancaiapp.AppRun;
import com.th.common.bean.BlueEqui;
import com.th.common.storage.DBManager;
import com.th.standin.CloudRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AddDeviceTest {
    @Rule
    public CloudRule cloud = new CloudRule();

    @Test
    public void scanListsTheLightsAndAddingOneStoresAndListsIt() {
        AppRun run = Devices.signedInHome("add@example.com");
        run.top().findViewById(R.id.tv_search).performClick();
        Activity add = run.settle();
        assertEquals(AddequipActivity.class, add.getClass());

        RecyclerView found = add.findViewById(R.id.addequip_recycle);
        List<String> names = new ArrayList<>();
        // Only the rows attached to the RecyclerView are read; with three entries all of them are
        // laid out, so the names come in adapter order.
        for (int i = 0; i < found.getChildCount(); i++) {
            names.add(((TextView) found.getChildAt(i).findViewById(R.id.tv_blename)).getText().toString());
        }
        assertEquals(List.of("Light-P001", "Light-P002", "Light-P003"), names);

        // Row 1 is Light-P002, so the stored record must carry the address ending 02.
        found.getChildAt(1).findViewById(R.id.tv_add).performClick();
        // The naming dialog appears asynchronously, so it is looked up by tag only once the wait
        // sees it.
        Devices.waitFor(run, () -> ((AddequipActivity) add).getSupportFragmentManager().findFragmentByTag("mEditNametDialog") != null);
        DialogFragment dialog = (DialogFragment) ((AddequipActivity) add).getSupportFragmentManager().findFragmentByTag("mEditNametDialog");
        ((com.th.common.widget.ClearEditText) dialog.getDialog().findViewById(com.th.common.R.id.et_name)).setText("Desk");
        dialog.getDialog().findViewById(com.th.common.R.id.ll_sure).performClick();
        // Devices.settle destroys the finished add screen and resumes home, which is why the top
        // screen is MainActivity.
        Activity top = Devices.settle(run);

        assertEquals(MainActivity.class, top.getClass());
        List<BlueEqui> stored = DBManager.get().getBlueEquiDao().loadAll();
        assertEquals(1, stored.size());
        assertEquals("C0:00:00:00:00:02", stored.get(0).getMac());
        assertEquals("Desk", stored.get(0).getName());
        // The filter comes from matching Light-P002 against the local support config, and for that
        // name its device class must be 2.
        assertEquals(2, stored.get(0).getFilter().getDeviceClass());
        RecyclerView list = top.findViewById(R.id.mEquipment_RecycleView);
        assertTrue(Devices.texts(list, R.id.tv_myCommunitAdd).contains("Desk"));
    }
}
