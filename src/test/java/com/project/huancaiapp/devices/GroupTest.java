package com.project.huancaiapp.devices;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.CheckBox;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.clj.fastble.BleManager;
import com.clj.fastble.StandInLight;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;
import com.project.huancaiapp.AppRun;
import com.project.huancaiapp.R;
import com.project.huancaiapp.activity.EquipGroupActivity;
import com.project.huancaiapp.adapters.group.EmptyGroupItemHolder;
import com.project.huancaiapp.fragments.EquipmentgroupFragment;
import com.th.common.bean.EquipeGroupBean;
import com.th.common.storage.DBManager;
import com.th.group.activity.CommonControlActivity;
import com.th.group.activity.DeviceManageActivity;
import com.th.standin.CloudRule;
import com.th.standin.cloud.CloudStandIn;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.stream.Stream;

@RunWith(RobolectricTestRunner.class)
public class GroupTest {
    private static final String PORCH = "C0:00:00:00:00:01", DESK = "C0:00:00:00:00:02";

    @Rule
    public CloudRule cloud = new CloudRule();

    @Test
    public void aBluetoothGroupOfTwoLightsSendsItsColourToBoth() {
        Devices.setUp();
        Devices.store(PORCH, "Light-P001", "Porch");
        Devices.store(DESK, "Light-P002", "Desk");
        AppRun run = Devices.home("group@example.com");
        EquipmentgroupFragment groups = groupsTab(run);
        RecyclerView list = groups.requireView().findViewById(R.id.mEqugrop_recycleView);

        // The first empty section's placeholder; clicking it asks for a group name in a dialog
        // that is then found by tag.
        emptyRow(list, 0).performClick();
        Devices.settle(run);
        // The naming dialog is registered on the fragment's child manager, not the activity's, so
        // it is looked up there.
        DialogFragment name = (DialogFragment) groups.getChildFragmentManager().findFragmentByTag("mEditNametDialog");
        ((com.th.common.widget.ClearEditText) name.getDialog().findViewById(com.th.common.R.id.et_name)).setText("Living");
        name.getDialog().findViewById(com.th.common.R.id.ll_sure).performClick();
        Devices.settle(run);
        Devices.row(list, R.id.tv_myCommunitAdd, "Living").performClick();
        Activity control = Devices.settle(run);
        assertEquals(CommonControlActivity.class, control.getClass());

        tap(control.findViewById(com.th.group.R.id.iv_add_device));
        Activity manage = Devices.settle(run);
        assertEquals(DeviceManageActivity.class, manage.getClass());
        RecyclerView choices = manage.findViewById(com.th.group.R.id.list_device_manage);
        // Selects the first two rows; the stored group below must then list Porch before Desk.
        tap(row(choices, 0).findViewById(com.th.group.R.id.layout));
        tap(row(choices, 1).findViewById(com.th.group.R.id.layout));
        tap(manage.findViewById(com.th.group.R.id.ll_adddynamic));
        // Adding the members connects to each one; waiting for both connections keeps the colour
        // step from starting before either link exists.
        Devices.waitFor(run, () -> BleManager.getInstance().isConnected(PORCH) && BleManager.getInstance().isConnected(DESK));
        assertEquals(List.of(PORCH, DESK), DBManager.get().getEquipeGroupBeanDao().loadAll().get(0).getMBlueEqui());

        // Cleared so that only frames caused by the colour tap are checked, not those written
        // while connecting.
        StandInLight.find(PORCH).clearWrittenFrames();
        StandInLight.find(DESK).clearWrittenFrames();
        RecyclerView colours = run.top().findViewById(com.th.group.R.id.list_common_color);
        row(colours, 0).performClick();
        BooleanSupplier porchRed = () -> StandInLight.find(PORCH).getWrittenHex().stream().anyMatch(f -> f.startsWith("A01507FF0000FF"));
        // Each light is checked against its own prefix, and the two prefixes differ, so a frame
        // meant for one model cannot satisfy the other's check.
        BooleanSupplier deskRed = () -> StandInLight.find(DESK).getWrittenHex().stream().anyMatch(f -> f.startsWith("A0041AFF0000010203"));
        // Waits for both lights, then asserts each one separately, so a failure names the light
        // that missed its frame.
        Devices.waitFor(run, () -> porchRed.getAsBoolean() && deskRed.getAsBoolean());

        assertTrue(porchRed.getAsBoolean());
        assertTrue(deskRed.getAsBoolean());

        // The right half of the group switch; both lights must then get a frame with the prefix
        // bothOff looks for.
        tap(run.top().findViewById(com.th.group.R.id.group_switch).findViewById(com.th.group.R.id.tv_right));
        BooleanSupplier bothOff = () -> Stream.of(PORCH, DESK).allMatch(mac -> StandInLight.find(mac).getWrittenHex().stream().anyMatch(f -> f.startsWith("A0110400")));
        Devices.waitFor(run, bothOff);
        assertTrue(bothOff.getAsBoolean());
    }

    @Test
    public void aWiFiGroupsColourReachesTheCloudSocket() {
        Devices.setUp();
        Devices.bindInCloud("wifi@example.com", PORCH, "light0101", "Light-P001", "Porch");
        Devices.bindInCloud("wifi@example.com", DESK, "light0102", "Light-P002", "Desk");
        Devices.groupInCloud("wifi@example.com", "Upstairs");
        AppRun run = Devices.home("wifi@example.com");
        EquipmentgroupFragment groups = groupsTab(run);
        RecyclerView list = groups.requireView().findViewById(R.id.mEqugrop_recycleView);
        // Waits until the cloud group has reached the local database with its members, not just
        // the group row itself.
        Devices.waitFor(run, () -> !DBManager.get().getEquipeGroupBeanDao().loadAll().isEmpty()
                && !DBManager.get().getEquipeGroupBeanDao().loadAll().get(0).getMBlueEqui().isEmpty());

        Devices.row(list, R.id.tv_myCommunitAdd, "Upstairs").performClick();
        Activity control = Devices.waitFor(run, () -> CloudStandIn.socketFrames().stream().anyMatch(f -> f.contains("light0101")));
        assertEquals(CommonControlActivity.class, control.getClass());
        row(control.findViewById(com.th.group.R.id.list_common_color), 0).performClick();
        Devices.waitFor(run, () -> !CloudStandIn.lightFrames().isEmpty());

        JsonObject frame = CloudStandIn.lightFrames().get(0);
        assertEquals("light0101", frame.get("deviceName").getAsString());
        // The frame's classify must equal the cloud group's id, tying the colour command to the
        // group.
        assertEquals(CloudStandIn.groups().get(0).get("groupId").getAsLong(), frame.get("classify").getAsLong());
        assertTrue(frame.get("data").getAsString().startsWith("A01507FF0000FF"));

        tap(control.findViewById(com.th.group.R.id.group_switch).findViewById(com.th.group.R.id.tv_right));
        // The switch must reach both cloud lights, each matched by deviceName in its own light
        // frame.
        BooleanSupplier bothOff = () -> Stream.of("light0101", "light0102").allMatch(name -> CloudStandIn.lightFrames().stream()
                .anyMatch(f -> f.get("deviceName").getAsString().equals(name) && f.get("data").getAsString().startsWith("A0110400")));
        Devices.waitFor(run, bothOff);
        assertTrue(bothOff.getAsBoolean());
    }

    @Test
    public void aGroupStillListingADeletedLightOpensWithTheOthers() {
        Devices.setUp();
        Devices.store(PORCH, "Light-P001", "Porch");
        Devices.store(DESK, "Light-P002", "Desk");
        // A group of type 1002 listing both lights is saved directly to the database before
        // launch.
        EquipeGroupBean living = new EquipeGroupBean();
        living.setName("Living");
        living.setGrouptype(1002);
        living.setMBlueEqui(new ArrayList<>(List.of(PORCH, DESK)));
        DBManager.get().getEquipeGroupBeanDao().insert(living);
        AppRun run = Devices.home("gone@example.com");
        // Deleted after launch, so the group still lists both addresses while Desk's record is
        // gone.
        DBManager.get().getBlueEquiDao().delete(DBManager.get().queryDevice(DESK));

        RecyclerView list = groupsTab(run).requireView().findViewById(R.id.mEqugrop_recycleView);
        Devices.row(list, R.id.tv_myCommunitAdd, "Living").performClick();
        Activity control = Devices.settle(run);
        assertEquals(CommonControlActivity.class, control.getClass());
        RecyclerView members = control.findViewById(com.th.group.R.id.list_manage_device);
        // Only one member is shown: the address with no stored light is left out.
        assertEquals(1, members.getAdapter().getItemCount());
    }

    @Test
    public void choosingAGroupRefusesAFifthLightAndAnotherModel() {
        Devices.setUp();
        // Five lights named Light-P001, with addresses C0:00:00:00:01:01 to C0:00:00:00:01:05,
        // plus Desk of another model.
        for (int i = 1; i <= 5; i++) {
            Devices.store("C0:00:00:00:01:0" + i, "Light-P001", "Porch " + i);
        }
        Devices.store(DESK, "Light-P002", "Desk");
        AppRun run = Devices.home("choose@example.com");
        RecyclerView list = groupsTab(run).requireView().findViewById(R.id.mEqugrop_recycleView);
        // Empty section 1 is the 1003 section, whose placeholder opens EquipGroupActivity to
        // choose the lights.
        emptyRow(list, 1).performClick();
        Activity choose = Devices.settle(run);
        assertEquals(EquipGroupActivity.class, choose.getClass());

        RecyclerView rows = choose.findViewById(R.id.recyle_equipgroup);
        // Tries to switch on the first five rows; the fifth must stay unchecked, so four is the
        // most the picker accepts.
        for (int i = 0; i < 5; i++) {
            row(rows, i).findViewById(R.id.switch_group).performClick();
            AppRun.pause();
        }
        assertFalse(((CheckBox) row(rows, 4).findViewById(R.id.switch_group)).isChecked());
        // Row 5 is Desk, the other model, and its switch must be disabled.
        assertFalse(row(rows, 5).findViewById(R.id.switch_group).isEnabled());
        choose.findViewById(R.id.ll_adddynamic).performClick();
        Devices.settle(run);

        EquipeGroupBean group = DBManager.get().getEquipeGroupBeanDao().loadAll().get(0);
        // Four members, the pid P001 and type 1003 show that the same-model group was saved from
        // the four accepted lights.
        assertEquals(4, group.getMBlueEqui().size());
        assertEquals("P001", group.getGroupPid());
        assertEquals(1003, group.getGrouptype());
    }

    /**
     * Selects tab 1 and settles so that the groups fragment exists before it is looked up.
     */
    private static EquipmentgroupFragment groupsTab(AppRun run) {
        ((TabLayout) run.top().findViewById(R.id.tabLayout)).getTabAt(1).select();
        Devices.settle(run);
        return Devices.fragment(run.top(), EquipmentgroupFragment.class);
    }

    /** Clicks at a person's pace: the group screens take one click in 400 ms (clickNoRepeat). */
    private static void tap(View view) {
        // Nine pauses pass before each click, so a tap is not dropped by the 400 ms throttle that
        // follows the previous one.
        for (int i = 0; i < 9; i++) {
            AppRun.pause();
        }
        view.performClick();
    }

    private static View row(RecyclerView list, int i) {
        // Scrolls first, because findViewByPosition only sees rows that are laid out.
        list.scrollToPosition(i);
        AppRun.pause();
        // If the row is still not laid out, the error lists each view's class and height up the
        // parent chain, showing whether a zero-height container kept it hidden.
        if (list.getLayoutManager().findViewByPosition(i) == null) {
            StringBuilder heights = new StringBuilder();
            for (Object v = list; v instanceof View; v = ((View) v).getParent()) {
                heights.append(v.getClass().getSimpleName()).append(':').append(((View) v).getHeight()).append(' ');
            }
            throw new AssertionError("row " + i + " of " + list.getAdapter().getItemCount() + " not shown; " + heights);
        }
        return list.getLayoutManager().findViewByPosition(i);
    }

    /** The placeholder row of the nth empty section (1002 Bluetooth, 1003 same model, 1001 Wi-Fi). */
    private static View emptyRow(RecyclerView list, int nth) {
        // seen counts the placeholders found so far; seen++ == nth compares before incrementing,
        // so nth 0 returns the first placeholder and nth 1 skips it and returns the second.
        for (int p = 0, seen = 0; p < list.getAdapter().getItemCount(); p++) {
            list.scrollToPosition(p);
            AppRun.pause();
            // Placeholders are recognised by their holder class at each adapter position, after
            // scrolling there so that the holder exists.
            RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(p);
            if (holder instanceof EmptyGroupItemHolder && seen++ == nth) {
                return holder.itemView;
            }
        }
        throw new AssertionError("no empty section " + nth);
    }
}
