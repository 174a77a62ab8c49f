/*
 * Builds light reply frames, with the CRC computed by BlockUtils, and feeds each one through
 * pluralWriteShakeBle for a device set to the QC light protocol. Each test then reads the shared
 * GlobalLight's light. A valid status frame sets the switch, brightness and RGB. A 145-byte clock
 * frame fills the open and close clocks. A frame whose CRC is off by one leaves brightness at 0.
 */
package com.th.common.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.bluetooth.BluetoothAdapter;

import com.clj.fastble.data.BleDevice;
import com.th.common.bean.BlueEqui;
import com.th.common.bean.Clock;
import com.th.common.protocol.qc.QCLightProtocol;
import com.th.common.protocol.qc.model.GlobalLight;
import com.th.common.protocol.qc.model.Light;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A light's reply frame, as BlueConnectionUtil receives it, becomes the light's state. */
@RunWith(RobolectricTestRunner.class)
public class ReplyFrameTest {
    private static final String MAC = "C0:00:00:00:00:01";

    /** A1 | 0x10 light status | len | switch, mode, sub-mode, bright, speed, sens, R, G, B, W, order x3, mic | CRC */
    private static byte[] lightStatus(boolean validCrc) {
        // In field order: switch 1, bright 80, R 200, G 100, B 50. The length byte 17 is the
        // 19-byte frame minus 2. The last two zero bytes are placeholders for the CRC.
        byte[] frame = {(byte) 0xA1, 0x10, 17, 1, 2, 0, 80, 5, 6, (byte) 200, 100, 50, 0, 0, 1, 2, 1, 0, 0};
        // The CRC covers the whole frame with the placeholders still zero. crc[0] goes last and
        // crc[1] second to last, and adding 1 to crc[1] makes the frame invalid.
        byte[] crc = BleUtils.getShortToByte(BlockUtils.crc16Check(frame));
        frame[frame.length - 1] = crc[0];
        frame[frame.length - 2] = (byte) (validCrc ? crc[1] : crc[1] + 1);
        return frame;
    }

    private static Light receive(byte[] frame) {
        BleDevice device = new BleDevice(BluetoothAdapter.getDefaultAdapter().getRemoteDevice(MAC), -50, null, 0);
        device.setProtocol(QCLightProtocol.Companion.getInstance());
        BlueEqui shown = new BlueEqui();
        shown.setMac(MAC);
        SharedPreferencesUtility.setEquiptype(0);
        // The light shown on screen has the same MAC as the replying device, with device type 0.
        BlueConnectionUtil.getInstance().setCurrentDbBle(shown);
        Light light = GlobalLight.Companion.getInstance().getLight();
        // Brightness is reset to 0, so a dropped frame (still 0) can be told apart from a handled
        // one (80).
        light.setBright(0);
        // The assertions follow without waiting, so the frame must be handled within this call.
        // The returned object is the shared light that the handler updates.
        BlueConnectionUtil.getInstance().pluralWriteShakeBle(device, frame);
        return light;
    }

    @Test
    public void lightStatusReplyBecomesState() {
        Light light = receive(lightStatus(true));
        assertTrue(light.getSwitch());
        assertEquals(80, light.getBright());
        assertEquals(200, light.getR());
        assertEquals(100, light.getG());
        assertEquals(50, light.getB());
    }

    /** A1 | 0x35 clock read | len | 20 records of number, enable, week, hour, minute, second, action | CRC: 145 bytes */
    @Test
    public void clockReplyLongerThan129BytesReachesItsReader() {
        // 3 header bytes + 20 records × 7 + 2 CRC bytes = 145, so the length byte holds 143.
        byte[] frame = new byte[3 + 20 * 7 + 2];
        frame[0] = (byte) 0xA1;
        frame[1] = 0x35;
        frame[2] = (byte) (frame.length - 2);
        // Record 0 starts at index 3, with hour at +3 and minute at +4, giving 7:30. Record 1
        // starts at index 10, with number 1 at +0 and hour 22 at +3.
        frame[3 + 3] = 7;
        frame[3 + 4] = 30;
        frame[3 + 7] = 1;
        frame[3 + 7 + 3] = 22;
        byte[] crc = BleUtils.getShortToByte(BlockUtils.crc16Check(frame));
        frame[frame.length - 1] = crc[0];
        frame[frame.length - 2] = crc[1];
        // Fresh clocks ensure the hours and minutes checked come from this frame only.
        GlobalLight.Companion.getInstance().getLight().setOpenClock(new Clock());
        GlobalLight.Companion.getInstance().getLight().setCloseClock(new Clock());

        Light light = receive(frame);
        assertEquals(7, light.getOpenClock().getHour());
        assertEquals(30, light.getOpenClock().getMinute());
        assertEquals(22, light.getCloseClock().getHour());
    }

    @Test
    public void replyWithWrongCrcIsDropped() {
        Light light = receive(lightStatus(false));
        assertEquals(0, light.getBright());
    }
}
