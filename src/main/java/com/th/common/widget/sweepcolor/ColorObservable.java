/*
 * Contract for a source of an int color that ColorObserver instances subscribe to and unsubscribe
 * from.
 */
package com.th.common.widget.sweepcolor;

public interface ColorObservable {
    void subscribe(ColorObserver colorObserver);
    void unsubscribe(ColorObserver colorObserver);
    int getColor();
}
