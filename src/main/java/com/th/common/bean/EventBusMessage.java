/*
 * EventBus message for the Wi-Fi, OTA and light-state events: a message key that subscribers
 * switch on and an optional value.
 */
package com.th.common.bean;

public class EventBusMessage {

    private final String message;
    private final Object value;

    public EventBusMessage(String message) {
        this(message, null);
    }

    public EventBusMessage(String message, Object value) {
        this.message = message;
        this.value = value;
    }

    public String getMessage() {
        return message;
    }

    public Object getValue() {
        return value;
    }
}
