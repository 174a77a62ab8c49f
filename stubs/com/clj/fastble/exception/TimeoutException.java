/*
 * Stands in for FastBle's TimeoutException (the library is not served by any registry): the device
 * did not answer in time.
 */
package com.clj.fastble.exception;

public class TimeoutException extends BleException {

    public TimeoutException() {
        super(100, "Timeout");
    }
}
