/*
 * The cloud's answers as the app's request classes turn them into results (RequestHandler), and
 * the cloud's Wi-Fi groups as a login mirrors them into the local ones (DBDeviceUtil).
 */
package com.th.common.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonObject;
import com.hjq.http.lifecycle.ApplicationLifecycle;
import com.project.huancaiapp.AppRun;
import com.th.common.R;
import com.th.common.bean.EquipeGroupBean;
import com.th.common.http.exception.ResultException;
import com.th.common.http.model.RequestHandler;
import com.th.common.request.GroupRequest;
import com.th.common.request.SimpleCallback;
import com.th.common.request.TapRunRequest;
import com.th.common.storage.DBManager;
import com.th.common.storage.EquipeGroupBeanDao;
import com.th.common.utils.BlueConnectionUtil;
import com.th.common.utils.wifi.WifiControlManager;
import com.th.standin.CloudRule;
import com.th.standin.cloud.CloudStandIn;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * Every test runs under Robolectric with CloudRule applied. Answers come from CloudStandIn, and
 * the helpers read its groups and recorded requests.
 */
@RunWith(RobolectricTestRunner.class)
public class CloudAnswerTest {
    @Rule
    public CloudRule cloud = new CloudRule();

    /**
     * MAC of the only Wi-Fi light configured in the groups test.
     */
    private static final String WIFI = "C0:00:00:00:00:01";

    /**
     * Polls up to 200 pauses and then asserts, so a condition that never holds fails the test
     * instead of hanging it.
     */
    private static void await(BooleanSupplier done) {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            AppRun.pause();
        }
        assertTrue(done.getAsBoolean());
    }

    /**
     * Each success or failure adds exactly one entry to the shared list, in arrival order. A null
     * success is stored as "done", so the list size counts finished requests; the waits for size 2
     * and 3 rely on this.
     */
    private static <T> SimpleCallback<T> into(List<Object> results) {
        return new SimpleCallback<T>() {
            @Override
            public void onSuccess(T data) {
                results.add(data == null ? "done" : data);
            }

            @Override
            public void onFailed(Exception e) {
                results.add(e);
            }
        };
    }

    /** Running a one-key scene the cloud doesn't have: onFailed gets the app's own text for the code. */
    @Test
    public void refusalReachesOnFailedAsResultExceptionWithTheAppsText() {
        AppRun.signIn("refused@example.com");
        List<Object> results = new ArrayList<>();
        // 424242 is a scene id the cloud has no scene for, so the answer is a refusal.
        TapRunRequest.getInstance().executeTabRun(424242, into(results));
        await(() -> !results.isEmpty());

        // into stores results as Object, so the first entry is cast back to the failure it holds.
        Exception e = (Exception) results.get(0);
        assertTrue(e instanceof ResultException);
        // Both the exception's own message and getNetErrorMessage give the app's common tip text,
        // not any text from the cloud.
        String text = RuntimeEnvironment.getApplication().getString(R.string.request_error_common_tip);
        assertEquals(text, e.getMessage());
        assertEquals(text, RequestHandler.getNetErrorMessage(RuntimeEnvironment.getApplication(), e));
    }

    /**
     * Local Wi-Fi groups as an earlier login left them; the cloud has changed since. The next login
     * renames the kept one and fills in its lights, adds the new one, drops the one the cloud no
     * longer has, and leaves the user's own group alone.
     */
    @Test
    public void loginMirrorsTheCloudsWifiGroups() {
        String email = "groups@example.com";
        AppRun.signIn(email);
        // The local support config is loaded only if the filter is still empty, before the Wi-Fi
        // light is configured.
        if (BlueConnectionUtil.getInstance().isFilterEmpty()) {
            BlueConnectionUtil.getInstance().initLocalSupportConfig();
        }
        // Once configuration reports its state, the light is renamed to "Desk", with "Light-P001"
        // passed as its real name.
        WifiControlManager.getInstance().enableConfigDevice(ApplicationLifecycle.getInstance(), WIFI, state ->
                WifiControlManager.getInstance().updateDeviceName("light0100", "Light-P001", "Desk", null));
        // Waits until the light is stored locally and carries a positive cloud device id, meaning
        // the cloud has registered it.
        await(() -> DBManager.get().queryDevice(WIFI) != null && DBManager.get().queryDevice(WIFI).getCloudDeviceId() > 0);
        long deviceId = DBManager.get().queryDevice(WIFI).getCloudDeviceId();
        List<Object> results = new ArrayList<>();
        GroupRequest.getInstance().addWiFiGroup("Porch", into(results));
        GroupRequest.getInstance().addWiFiGroup("Garden", into(results));
        // Two results in the list mean both group creations have answered.
        await(() -> results.size() == 2);
        // The cloud ids are looked up by name in CloudStandIn's group list, because the add
        // callbacks are not read for them.
        long porch = cloudGroup("Porch"), garden = cloudGroup("Garden");
        // Only Porch gets the light, so Garden stays an empty cloud group.
        GroupRequest.getInstance().editGroupInfo(porch, "Porch", List.of(deviceId), into(results));
        await(() -> results.size() == 3);

        // kept shares Porch's cloud id but has an old name and no lights. gone points at cloud id
        // 999, which the cloud has no group for. own is a type-0 group with cloud id 0.
        long kept = group("Old name", 1001, porch);
        long gone = group("Gone", 1001, 999);
        long own = group("Mine", 0, 0);
        // The second sign-in does the mirroring, and the wait ends when Garden's local row exists.
        AppRun.signIn(email);
        await(() -> DBManager.get().queryGroupByCloudId(garden) != null);

        assertEquals("Porch", DBManager.get().queryGroup(kept).getName());
        assertEquals(List.of(WIFI), DBManager.get().queryGroup(kept).getMBlueEqui());
        assertEquals("Garden", DBManager.get().queryGroupByCloudId(garden).getName());
        assertNull(DBManager.get().queryGroup(gone));
        assertEquals("Mine", DBManager.get().queryGroup(own).getName());
        // Exactly two type-1001 rows remain, kept (now Porch) and the new Garden row: gone is
        // removed and Porch is not added a second time.
        assertEquals(2, DBManager.get().getEquipeGroupBeanDao().queryBuilder()
                .where(EquipeGroupBeanDao.Properties.Grouptype.eq(1001)).count());
    }

    /**
     * Throws AssertionError when no group has that name, so a missing group fails the test and the
     * message names it.
     */
    private static long cloudGroup(String name) {
        for (JsonObject group : CloudStandIn.groups()) {
            if (name.equals(group.get("groupName").getAsString())) {
                return group.get("groupId").getAsLong();
            }
        }
        throw new AssertionError("no cloud group " + name);
    }

    /**
     * Inserts a local group tied to a cloud id, with an empty mutable MAC list, and returns its
     * row id.
     */
    private static long group(String name, int type, long cloudId) {
        EquipeGroupBean group = new EquipeGroupBean();
        group.setName(name);
        group.setGrouptype(type);
        group.setCloudGroupId(cloudId);
        group.setMBlueEqui(new ArrayList<>());
        return DBManager.get().getEquipeGroupBeanDao().insert(group);
    }
}
