// Stand-in for the Component router library's Action: code run before or after a jump.
package com.xiaojinzi.component.support;

public interface Action {
    void run();
}
