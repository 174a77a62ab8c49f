/*
 * Data of the cloud stand-in (CloudStandIn) that exists before any user acts: the device filter
 * list the app scans by, HC mode classes and pages, rhythm and DIY types, the firmware on offer,
 * and the small pages and picture it serves under files/. Mode and rhythm orders are the light
 * frames A0 | head | len | content | CRC-16/MODBUS (low byte first); mode orders leave out the
 * speed byte and CRC, which the app adds.
 */
package com.th.standin.cloud;

final class CloudData {
    private CloudData() {
    }

    /** devicemold/multi/app/getAppDevice: the BleDeviceFilter list (the same as assets/th_dev_cfg.json). */
    static final String FILTERS = """
            [{"deviceId":1,"deviceType":14,"deviceName":"Light-P001","deviceScanning":"ffd0","deviceUuid":"ffd0",
              "deviceWrite":"ffd1","deviceNotice":"ffd2","deviceClass":1,"deviceMoldPid":"P001"},
             {"deviceId":2,"deviceType":19,"deviceName":"Light-P002","deviceScanning":"fff0","deviceUuid":"fff0",
              "deviceWrite":"fff1","deviceNotice":"fff2","deviceClass":2,"deviceMoldPid":"P002"},
             {"deviceId":3,"deviceType":37,"deviceName":"Light-P003","deviceScanning":"ffe0","deviceUuid":"ffe0",
              "deviceWrite":"ffe1","deviceNotice":"ffe2","deviceClass":3,"deviceMoldPid":"P003"}]
            """;

    /** model/multi/app/getModelClass: the fireworks class is offered to the pid P01A only. */
    static final String FIREWORKS_PID = "P01A";
    static final String MODEL_CLASSES = """
            [{"modelClassId":1,"modelClassName":"Classic","modelClassTime":"2024-01-01","modelClassFireworks":0},
             {"modelClassId":2,"modelClassName":"Fireworks","modelClassTime":"2024-01-01","modelClassFireworks":1}]
            """;

    /** model/multi/app/getModelPage: the modes of each class (ModeListApi.DataBean), by modelClassId. */
    static final String MODEL_PAGES = """
            {"1":[{"modelId":1,"modelName":"Rainbow","modelIcon":"","modelGif":0,"modelOrder":"A0120501","modelSpeed":50,
                   "modelFireworks":0,"soundEffectsFlag":0,"serviceVersion":"1.0"},
                  {"modelId":2,"modelName":"Breathing","modelIcon":"","modelGif":0,"modelOrder":"A0120502","modelSpeed":50,
                   "modelFireworks":0,"soundEffectsFlag":0,"serviceVersion":"1.0"},
                  {"modelId":3,"modelName":"Chase","modelIcon":"","modelGif":0,"modelOrder":"A0120503","modelSpeed":50,
                   "modelFireworks":0,"soundEffectsFlag":0,"serviceVersion":"1.0"}],
             "2":[{"modelId":101,"modelName":"Rising","modelIcon":"","modelGif":1,"modelOrder":"A0120565","modelSpeed":50,
                   "modelFireworks":1,"soundEffectsFlag":1,"serviceVersion":"1.0"},
                  {"modelId":102,"modelName":"Burst","modelIcon":"","modelGif":1,"modelOrder":"A0120566","modelSpeed":50,
                   "modelFireworks":1,"soundEffectsFlag":1,"serviceVersion":"1.0"}]}
            """;

    /** model/multi/app/getRhythmModel: phone (type 1), device (2) and music (3) rhythms. */
    static final String RHYTHM = """
            {"phoneList":[{"rhythmId":1,"rhythmName":"Pulse","rhythmOrder":"A01A0501017350","rhythmType":1,"rhythmModelQos":[]},
                          {"rhythmId":2,"rhythmName":"Wave","rhythmOrder":"","rhythmType":1,"rhythmModelQos":[
                            {"rhythmId":21,"rhythmName":"Left","rhythmOrder":"A01A06010201D091","rhythmType":1},
                            {"rhythmId":22,"rhythmName":"Right","rhythmOrder":"A01A060102029090","rhythmType":1}]}],
             "deviceList":[{"rhythmId":3,"rhythmName":"Beat","rhythmOrder":"A01A050203F261","rhythmType":2,"rhythmModelQos":[]}],
             "musicList":[{"rhythmId":4,"rhythmName":"Spectrum","rhythmOrder":"A01A050304B233","rhythmType":3,"rhythmModelQos":[]},
                          {"rhythmId":5,"rhythmName":"Ripple","rhythmOrder":"","rhythmType":3,"rhythmModelQos":[
                            {"rhythmId":51,"rhythmName":"Outward","rhythmOrder":"A01A060305017361","rhythmType":3},
                            {"rhythmId":52,"rhythmName":"Inward","rhythmOrder":"A01A060305023360","rhythmType":3}]}]}
            """;

    /** model/multi/app/getDiyModel: the DIY types (DiyTypeApi.DiyListQoListBean). */
    static final String DIY = """
            [{"diyId":1,"diyName":"Flow","diyIcon":"","diyOrder":"01","diyNumber":3,"diyNumberMin":2,
              "diyDirectionMap":{"diyForward":"00","diyReverse":"01","diyExtroversion":"02","diyIntrovert":"03"}},
             {"diyId":2,"diyName":"Jump","diyIcon":"","diyOrder":"02","diyNumber":3,"diyNumberMin":1,"diyDirectionMap":{}}]
            """;

    /** public/app/ota/getOTA: the firmware version on offer to every device of FILTERS, and its file. */
    static final String FIRMWARE_VERSION = "2.0";

    static byte[] firmware() {
        byte[] bytes = new byte[512];
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = (byte) i;
        }
        return bytes;
    }

    static final String PAGE = "<html><body><h1>%s</h1></body></html>";
    /** A 1x1 PNG, the banner picture. */
    static final String BANNER_PNG = "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAIAAACQd1PeAAAADElEQVR4nGMwmPAAAAKUAaHf1OIyAAAAAElFTkSuQmCC";
}
