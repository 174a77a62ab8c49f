/*
 * Pairs an int command and a title with two flags that say whether brightness and speed can be
 * adjusted for that mode.
 */
package com.th.common.bean;

public class ModeBean {

    private int command;
    /**
     * Primitive flags start false, so a new instance allows neither adjustment until a setter
     * runs.
     */
    private boolean canAdjustBrightness;
    private boolean canAdjustSpeed;
    private String title;

    public int getCommand() {
        return command;
    }

    public void setCommand(int command) {
        this.command = command;
    }

    public boolean isCanAdjustBrightness() {
        return canAdjustBrightness;
    }

    public void setCanAdjustBrightness(boolean canAdjustBrightness) {
        this.canAdjustBrightness = canAdjustBrightness;
    }

    public boolean isCanAdjustSpeed() {
        return canAdjustSpeed;
    }

    public void setCanAdjustSpeed(boolean canAdjustSpeed) {
        this.canAdjustSpeed = canAdjustSpeed;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
