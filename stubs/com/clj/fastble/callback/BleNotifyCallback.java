/*
 * Stands in for FastBle's BleNotifyCallback (the library is not served by any registry): the
 * outcome of BleManager.notify and every notification the device sends afterwards.
 */
package com.clj.fastble.callback;

import com.clj.fastble.exception.BleException;

public abstract class BleNotifyCallback {

    public abstract void onNotifySuccess();

    public abstract void onNotifyFailure(BleException exception);

    public abstract void onCharacteristicChanged(byte[] data);
}
