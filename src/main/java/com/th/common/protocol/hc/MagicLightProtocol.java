/*
 * Decodes notification packets from a light device by command byte and turns them into EventBus
 * messages, caching the latest full status as shared state. One lazily created instance is shared.
 * parseData is the only entry point: it either posts the raw payload under a fixed name or hands
 * it to a private reader that checks the length, decodes fields and posts a typed result. The
 * status packet refills the public bean and the 20-entry light list, which other code reads after
 * the "lighttype" and "lightcolor" events.
 */
package com.th.common.protocol.hc;

import android.text.TextUtils;
import android.util.Log;

import com.clj.fastble.data.BleDevice;
import com.clj.fastble.data.BleDeviceFilter;
import com.clj.fastble.protocol.IProtocol;
import com.th.common.bean.BlueMessage;
import com.th.common.bean.Clock;
import com.th.common.bean.HuanCaiBlueBean;
import com.th.common.bean.LightBean;
import com.th.common.protocol.hc.model.HCClock;
import com.th.common.utils.BleUtils;
import com.th.common.utils.BlueConnectionUtil;
import com.th.common.utils.SharedPreferencesUtility;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 专门处理幻彩灯
 */
public class MagicLightProtocol implements IProtocol {

    /**
     * Holds the one instance; it is created on the first getInstance call and never reset.
     */
    private static MagicLightProtocol mProtocol = null;
    private final String TAG = "magicProtocol";

    /**
     * Replaced by a new object on every full status packet, so a reference kept from earlier keeps
     * stale values; null until the first such packet arrives.
     */
    public HuanCaiBlueBean mHuanCaiBlueBean;
    /**
     * Always refilled with exactly 20 entries, from a status packet or by initDefaultLightBean; it
     * is cleared first so entries never pile up.
     */
    public List<LightBean> listLightBean = new ArrayList<>();

    private MagicLightProtocol() {
    }

    public static MagicLightProtocol getInstance() {
        // Locking on the class object makes the null check and the creation one step, so
        // concurrent first calls still get a single instance.
        synchronized (MagicLightProtocol.class) {
            if (mProtocol == null) {
                mProtocol = new MagicLightProtocol();
            }
            return mProtocol;
        }
    }

    @Override
    public void parseData(BleDevice device, byte cmd, byte[] data, BleDeviceFilter filter) {
        // The payload arrives already split from its command byte; unknown commands are ignored
        // without any event.
        switch (cmd) {
            // Passes the raw payload and the source device through unchanged; listeners decode it.
            case 0x60:
                BlueMessage msg = new BlueMessage("EVENT_HC_YH_ACTION");
                msg.setValue(data);
                msg.setArg1(device);
                EventBus.getDefault().post(msg);
                break;
            case 0x41:
                notifyDeviceOTAVersion(device, data);
                break;
            case 0x10:
                // data: 0-7 模式字节, 8-87 为 20 组 R/G/B/亮度, 88-91 为其余配置字节
                if (data.length > 90) {
                    listLightBean.clear();
                    mHuanCaiBlueBean = new HuanCaiBlueBean();
                    mHuanCaiBlueBean.setBleDevice(device);
                    mHuanCaiBlueBean.setBYTE1(data[0]);
                    mHuanCaiBlueBean.setBYTE2(data[1]);
                    mHuanCaiBlueBean.setBYTE3(data[2]);
                    mHuanCaiBlueBean.setBYTE4(data[3]);
                    mHuanCaiBlueBean.setBYTE5(data[4]);
                    mHuanCaiBlueBean.setBYTE6(data[5]);
                    mHuanCaiBlueBean.setBYTE7(data[6]);
                    mHuanCaiBlueBean.setBYTE8(data[7]);
                    // Group i starts at 8 + 4*i, so group 19 reads bytes 84 to 87, the last color
                    // bytes before the trailing fields at 88.
                    for (int i = 0; i < 20; i++) {
                        LightBean mLightBean = new LightBean();
                        mLightBean.setOrderR(data[i * 4 + 8]);
                        mLightBean.setOrderG(data[i * 4 + 9]);
                        mLightBean.setOrderB(data[i * 4 + 10]);
                        mLightBean.setOrderLight(data[i * 4 + 11]);
                        listLightBean.add(mLightBean);
                    }
                    mHuanCaiBlueBean.setBYTE89(data[88]);
                    mHuanCaiBlueBean.setBYTE90(data[89]);
                    mHuanCaiBlueBean.setBYTE91(data[90]);
                    // The fourth trailing byte is optional; a 91-byte packet stores 0 for it.
                    if (data.length > 91) {
                        mHuanCaiBlueBean.setBYTE92(data[91]);
                    } else {
                        mHuanCaiBlueBean.setBYTE92((byte) 0);
                    }
                    Log.e(TAG, "type222222===" + BleUtils.getByteToStr(mHuanCaiBlueBean.getBYTE1()));
                    int type = BleUtils.covert(BleUtils.getByteToStr(mHuanCaiBlueBean.getBYTE1()));
                    Log.e(TAG, "type===" + type);

                    // Only values 0 and 1 are saved; any other value keeps the previously saved
                    // type, yet both events below are still posted.
                    if (type == 0) {
                        SharedPreferencesUtility.setLightType(0);
                    } else if (type == 1) {
                        SharedPreferencesUtility.setLightType(1);
                    }

                    // These events carry no payload, so receivers read mHuanCaiBlueBean and
                    // listLightBean from this instance; both must be filled before posting, as
                    // they are here.
                    BlueMessage mBluelightMessage = new BlueMessage();
                    mBluelightMessage.setType("lighttype");
                    EventBus.getDefault().post(mBluelightMessage);
                    BlueMessage mBlueMessage = new BlueMessage();
                    mBlueMessage.setType("lightcolor");
                    EventBus.getDefault().post(mBlueMessage);
                }
                break;
            // Each of the three B-series commands posts the raw payload under its own name,
            // without the device.
            case (byte) 0xB1:
                BlueMessage blueMsg1 = new BlueMessage("OTA-B1");
                blueMsg1.setValue(data);
                EventBus.getDefault().post(blueMsg1);
                break;
            case (byte) 0xB2:
                BlueMessage blueMsg2 = new BlueMessage("OTA-B2");
                blueMsg2.setValue(data);
                EventBus.getDefault().post(blueMsg2);
                break;
            case (byte) 0xB3:
                BlueMessage blueMsg3 = new BlueMessage("OTA-B3");
                blueMsg3.setValue(data);
                EventBus.getDefault().post(blueMsg3);
                break;
            case 0x25:
                readMaxPixel(device, data);
                break;
            case 0x14:
                readPixel(device, data);
                break;
            case 0x35:
                readClock(device, data);
                break;
            default:
                break;
        }
    }
    private void readClock(BleDevice device, byte[] data) {
        HCClock hcClock = new HCClock();
        // Each record is 7 bytes and a trailing partial record is ignored, so 17 bytes yield 2
        // records.
        for (int i = 0; i < data.length / 7; ++i) {
            Clock clock = new Clock();
            clock.setNumber(data[i * 7]);
            clock.setEnable(data[i * 7 + 1] == 1);
            clock.setWeek(data[i * 7 + 2]);
            clock.setHour(data[i * 7 + 3]);
            clock.setMinute(data[i * 7 + 4]);
            clock.setSecond(data[i * 7 + 5]);
            clock.setCountDownAction(data[i * 7 + 6]);
            // The countdown byte read from the payload is replaced. The first record becomes the
            // open clock with action 1; every later record sets the close clock with action 0, so
            // with three or more records the last one wins.
            if (i == 0) {
                clock.setCountDownAction((byte) 1);
                hcClock.setOpenClock(clock);
            } else {
                clock.setCountDownAction((byte) 0);
                hcClock.setCloseClock(clock);
            }
        }

        // 只上报当前连接设备的闹钟
        if (BlueConnectionUtil.getInstance().getCurrentDbBle() != null
                && device.getMac().equals(BlueConnectionUtil.getInstance().getCurrentDbBle().getMac())) {
            // A missing current device also suppresses the event, so alarms decoded from other
            // devices are dropped.
            EventBus.getDefault().post(new BlueMessage("readAlarm", hcClock));
        }
    }


    /**
     * 通知设备 OTA 版本号
     */
    private void notifyDeviceOTAVersion(BleDevice device, byte[] data) {
        String version = "";
        try {
            // Exactly three bytes are read as numbers, so {1, 2, 0} gives "1.2.0"; %d formats the
            // signed byte, so values above 0x7F print negative. Any other length is decoded as
            // text with the platform default charset.
            if (data.length == 3) {
                version = String.format("%d.%d.%d", data[0], data[1], data[2]);
            } else {
                version = new String(data);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        Log.d("JoyLight", "固件版本---" + version);
        if (!TextUtils.isEmpty(version)) {
            // Removes every lowercase v if one is present; uppercase V is removed only when no
            // lowercase v exists.
            if (version.contains("v")) {
                version = version.replace("v", "");
            } else if (version.contains("V")) {
                version = version.replace("V", "");
            }
            // The version is stored per device MAC and then broadcast; an empty result skips both.
            SharedPreferencesUtility.saveFirmwareVersion(device.getMac(), version);
            EventBus.getDefault().post(new BlueMessage("FIRMWARE_VERSION", version));
        }
    }

    /**
     * Resets the shared list to 20 identical default entries, where (byte) 255 is stored as -1 in
     * the signed byte; mHuanCaiBlueBean is left untouched.
     */
    public void  initDefaultLightBean(){
        listLightBean.clear();
        for (int i = 0; i < 20; i++) {
            LightBean mLightBean = new LightBean();
            mLightBean.setOrderR((byte) 0);
            mLightBean.setOrderG((byte) ('\"'));
            mLightBean.setOrderB((byte) 255);
            mLightBean.setOrderLight((byte) 30);
            listLightBean.add(mLightBean);
        }
    }


    /**
     * 读默认配置像素 // 0x14
     */
    private void readPixel(BleDevice device, byte[] data) {
        // Only a 2-byte payload is accepted; anything else is logged and no event is posted.
        if (data.length != 2) {
            Log.e("JoyLight", "默认配置像素返回错误---data.size = " + data.length);
            return;
        }
        // Reads a big-endian unsigned 16-bit value: {0x01, 0x2C} gives 256 + 44 = 300. Masking
        // with 0xff stops sign extension, so {0x00, 0x80} gives 128 and not a negative number.
        int pixel = (data[0] & 0xff) << 8 | (data[1] & 0xff);
        Log.i("JoyLight", "默认配置像素数----" + pixel);
        EventBus.getDefault().post(new BlueMessage("READ_PIXEL", pixel));
    }

    /**
     * 读最大像素 // 0x25
     */
    private void readMaxPixel(BleDevice device, byte[] data) {
        if (data.length != 2) {
            Log.e("JoyLight", "最大像素数返回错误---data.size = " + data.length);
            return;
        }
        // Decodes the same way as readPixel, giving a range of 0 to 65535; only the event name
        // differs.
        int pixel = (data[0] & 0xff) << 8 | (data[1] & 0xff);
        Log.i("JoyLight", "最大像素数----" + pixel);
        EventBus.getDefault().post(new BlueMessage("READ_MAX_PIXEL", pixel));
    }

}
