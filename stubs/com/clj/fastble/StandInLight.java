/*
 * A plain stand-in for one BLE light, held by the BleManager stand-in (there is no radio or
 * hardware here). It advertises a name and a 16-bit service UUID (and a WLAN MAC as manufacturer
 * data, if it has one), keeps every frame the app writes to it, in order, and answers what the
 * app waits for: both handshake stages (heads 0x00 and 0x01), the firmware version query (0x41,
 * "1.0.0"), and the 01 acknowledgement of the raw OTA (B1..B3) and certificate (A5..A7) transfer
 * frames. It keeps the certificate burnt into it and the Wi-Fi name (0x02), password (0x03) and
 * group id (0x07) it is given, echoing each; the 0x09 reads report its cloud name (04, the name the
 * certificate carries after "deviceName="), bind state (06) and certificate state (07). Told to
 * connect (04 01), it reports its Wi-Fi state (05: 01 joined, given a name and password, else 03)
 * and then its cloud state (06: 02 connected, holding a certificate, else 03); it is bound once
 * connected with a group id. answer() adds an answer for another head. Answers are A1 frames with
 * a CRC-16/MODBUS, low byte first, delivered on the main looper through the notify callback, or
 * handed back to the cloud for frames that reach the light over Wi-Fi (receiveOverWifi).
 *
 * Setting: the system property "fastble.lights" lists lights as name,MAC,uuid16[,wlanMAC]
 * separated by ';'. Without it, the three defaults below stand, one per device class of
 * assets/th_dev_cfg.json. Tests call setUp(...) to replace the set.
 */
package com.clj.fastble;

import android.bluetooth.BluetoothAdapter;

import com.clj.fastble.callback.BleNotifyCallback;
import com.clj.fastble.data.BleDevice;
import com.clj.fastble.utils.HexUtil;
import com.th.common.utils.BlockUtils;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class StandInLight {

    /** Handshake challenge of stage one; stage two must return it XOR 0x24 and XOR 0x4C. */
    private static final byte CHALLENGE_1 = 0x5A;
    private static final byte CHALLENGE_2 = (byte) 0xA5;
    private static final byte[] CCHIP = {0x43, 0x43, 0x48, 0x49, 0x50};

    private static List<StandInLight> lights;

    private final String name;
    private final String mac;
    private final String serviceUuid;
    private final String wlanMac;
    private final List<byte[]> writtenFrames = new ArrayList<>();
    private final Map<Byte, byte[]> answers = new HashMap<>();
    private final ByteArrayOutputStream certInTransfer = new ByteArrayOutputStream();
    private byte[] certificate;
    private byte[] wifiName;
    private byte[] wifiPassword;
    private byte[] groupId;
    private boolean cloudConnected;
    volatile BleNotifyCallback notifyCallback;

    public StandInLight(String name, String mac, String serviceUuid) {
        this(name, mac, serviceUuid, null);
    }

    /** mac and wlanMac as "AA:BB:CC:DD:EE:FF" (upper case); serviceUuid as 16-bit hex, e.g. "fff0". */
    public StandInLight(String name, String mac, String serviceUuid, String wlanMac) {
        this.name = name;
        this.mac = mac;
        this.serviceUuid = serviceUuid;
        this.wlanMac = wlanMac;
        answers.put((byte) 0x41, new byte[]{1, 0, 0});
    }

    /** QC (class 1, Wi-Fi type 14), HC (class 2) and PIR (class 3), as in th_dev_cfg.json. */
    public static StandInLight[] defaults() {
        return new StandInLight[]{
                new StandInLight("Light-P001", "C0:00:00:00:00:01", "ffd0", "C0:00:00:00:01:01"),
                new StandInLight("Light-P002", "C0:00:00:00:00:02", "fff0"),
                new StandInLight("Light-P003", "C0:00:00:00:00:03", "ffe0"),
        };
    }

    /** Replaces the lights; links, scans and pending connects of the old set are dropped. */
    public static synchronized void setUp(StandInLight... set) {
        BleManager.getInstance().forget();
        lights = new ArrayList<>(Arrays.asList(set));
    }

    public static synchronized List<StandInLight> all() {
        if (lights == null) {
            setUp(fromSetting());
        }
        return new ArrayList<>(lights);
    }

    public static StandInLight find(String mac) {
        for (StandInLight light : all()) {
            if (light.mac.equalsIgnoreCase(mac)) {
                return light;
            }
        }
        return null;
    }

    private static StandInLight[] fromSetting() {
        String setting = System.getProperty("fastble.lights");
        if (setting == null || setting.trim().isEmpty()) {
            return defaults();
        }
        List<StandInLight> list = new ArrayList<>();
        for (String entry : setting.split(";")) {
            String[] f = entry.trim().split(",");
            list.add(new StandInLight(f[0].trim(), f[1].trim(), f[2].trim(), f.length > 3 ? f[3].trim() : null));
        }
        return list.toArray(new StandInLight[0]);
    }

    public String getName() {
        return name;
    }

    public String getMac() {
        return mac;
    }

    /** The MAC of its Wi-Fi module, or null for a light without one. */
    public String getWlanMac() {
        return wlanMac;
    }

    /** Every frame written to this light, oldest first. */
    public List<byte[]> getWrittenFrames() {
        synchronized (writtenFrames) {
            return new ArrayList<>(writtenFrames);
        }
    }

    /** The same frames as upper-case hex, e.g. "A01204C88177". */
    public List<String> getWrittenHex() {
        List<String> hex = new ArrayList<>();
        for (byte[] frame : getWrittenFrames()) {
            hex.add(HexUtil.encodeHexStr(frame).toUpperCase(Locale.ROOT));
        }
        return hex;
    }

    public void clearWrittenFrames() {
        synchronized (writtenFrames) {
            writtenFrames.clear();
        }
    }

    /** From now on, an A0 frame with this head is answered by an A1 frame carrying content. */
    public void answer(byte head, byte... content) {
        synchronized (answers) {
            answers.put(head, content.clone());
        }
    }

    /** What a scan sees: the name and the advertising data (flags, name, UUID, manufacturer data). */
    BleDevice advertise(BluetoothAdapter adapter) {
        ByteArrayOutputStream record = new ByteArrayOutputStream();
        record.write(2);
        record.write(0x01);
        record.write(0x06);
        byte[] nameBytes = name.getBytes(StandardCharsets.UTF_8);
        record.write(nameBytes.length + 1);
        record.write(0x09);
        record.write(nameBytes, 0, nameBytes.length);
        int uuid = Integer.parseInt(serviceUuid, 16);
        record.write(3);
        record.write(0x03);
        record.write(uuid & 0xFF);
        record.write((uuid >> 8) & 0xFF);
        if (wlanMac != null) {
            byte[] wlan = HexUtil.decodeHex(wlanMac.replace(":", ""));
            record.write(wlan.length + 1);
            record.write(0xFF);
            record.write(wlan, 0, wlan.length);
        }
        return new BleDevice(adapter.getRemoteDevice(mac), -50, record.toByteArray(), System.nanoTime()) {
            @Override
            public String getName() {
                return name;
            }
        };
    }

    /** A frame the app wrote: kept, then answered if the app waits for an answer to it. */
    synchronized void receive(byte[] frame) {
        byte[] answer = take(frame);
        if (answer != null) {
            notifyApp(answer);
        }
        if (answer != null && answer[1] == 0x04 && answer[2] == 4 && answer[3] == 0x01) { // told to connect
            boolean joined = wifiName != null && wifiPassword != null;
            notifyApp(frame((byte) 0x05, (byte) (joined ? 0x01 : 0x03)));
            if (joined) {
                notifyApp(frame((byte) 0x06, (byte) (cloudConnected ? 0x02 : 0x03)));
            }
        }
    }

    /** A frame that reaches the light through the cloud: kept; returns its answer frame, or null. */
    public byte[] receiveOverWifi(byte[] frame) {
        return take(frame);
    }

    private synchronized byte[] take(byte[] frame) {
        synchronized (writtenFrames) {
            writtenFrames.add(frame);
        }
        if (frame.length == 0) {
            return null;
        }
        int first = frame[0] & 0xFF;
        if (first == 0xA5) {
            certInTransfer.reset();
        } else if (first == 0xA6 && frame.length > 2) {
            certInTransfer.write(frame, 2, frame.length - 2);
        } else if (first == 0xA7) {
            certificate = certInTransfer.toByteArray();
        }
        if ((first >= 0xB1 && first <= 0xB3) || (first >= 0xA5 && first <= 0xA7)) {
            return frame(frame[0], (byte) 0x01);
        }
        if (first != 0xA0 || frame.length < 5 || !crcMatches(frame)) {
            return null;
        }
        byte head = frame[1];
        byte[] content = Arrays.copyOfRange(frame, 3, frame.length - 2);
        byte read = content.length > 0 ? content[0] : -1;
        switch (head) {
            case 0x00:
                return frame(head, concat(CCHIP, CHALLENGE_1, CHALLENGE_2));
            case 0x01:
                boolean accepted = frame.length >= 12
                        && frame[8] == (byte) (CHALLENGE_1 ^ 0x24) && frame[9] == (byte) (CHALLENGE_2 ^ 0x4C);
                return frame(head, concat(CCHIP, (byte) (accepted ? 0x00 : 0x01)));
            case 0x02:
                wifiName = content;
                return frame(head, content);
            case 0x03:
                wifiPassword = content;
                return frame(head, content);
            case 0x07:
                groupId = content;
                return frame(head, content);
            case 0x04:
                cloudConnected = read == 0x01 && wifiName != null && wifiPassword != null && certificate != null;
                return frame(head, content);
            case 0x09:
                if (read == 0x04) {
                    return frame(head, concat(new byte[]{read}, cloudName().getBytes(StandardCharsets.UTF_8)));
                } else if (read == 0x06 || read == 0x07) {
                    boolean yes = read == 0x06 ? cloudConnected && groupId != null : certificate != null;
                    return frame(head, read, (byte) (yes ? 0x01 : 0x00));
                }
                return null;
            default:
                synchronized (answers) {
                    content = answers.get(head);
                }
                return content == null ? null : frame(head, content);
        }
    }

    /** The name the burnt certificate carries after "deviceName=", or "" without one. */
    private String cloudName() {
        String text = certificate == null ? "" : new String(certificate, StandardCharsets.UTF_8);
        int at = text.indexOf("deviceName=");
        return at < 0 ? "" : text.substring(at + 11).trim().split("\\s")[0];
    }

    private static boolean crcMatches(byte[] frame) {
        int crc = BlockUtils.crc16Check(frame);
        return frame[frame.length - 2] == (byte) crc && frame[frame.length - 1] == (byte) (crc >> 8);
    }

    private static byte[] frame(byte head, byte... content) {
        final byte[] frame = new byte[content.length + 5];
        frame[0] = (byte) 0xA1;
        frame[1] = head;
        frame[2] = (byte) (content.length + 3);
        System.arraycopy(content, 0, frame, 3, content.length);
        int crc = BlockUtils.crc16Check(frame);
        frame[frame.length - 2] = (byte) crc;
        frame[frame.length - 1] = (byte) (crc >> 8);
        return frame;
    }

    private void notifyApp(byte[] frame) {
        BleManager.post(() -> {
            BleNotifyCallback callback = notifyCallback;
            if (callback != null && BleManager.getInstance().isConnected(mac)) {
                callback.onCharacteristicChanged(frame);
            }
        });
    }

    private static byte[] concat(byte[] head, byte... tail) {
        byte[] out = Arrays.copyOf(head, head.length + tail.length);
        System.arraycopy(tail, 0, out, head.length, tail.length);
        return out;
    }
}
