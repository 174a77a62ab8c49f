/*
 * A callback without arguments or result, run when a permission or dialog step finishes.
 */
package com.th.common.interfaces;

public interface Callback {

    void invoke();
}
