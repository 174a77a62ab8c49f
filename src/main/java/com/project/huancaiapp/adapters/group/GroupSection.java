/*
 * Describes one adapter section: the type that keys its groups and picks its header icon, plus the
 * header title.
 */
package com.project.huancaiapp.adapters.group;

public class GroupSection{

    private int sectionType;
    private String sectionTxt;

    public int getSectionType() {
        return sectionType;
    }

    public void setSectionType(int sectionType) {
        this.sectionType = sectionType;
    }

    public String getSectionTxt() {
        return sectionTxt;
    }

    public void setSectionTxt(String sectionTxt) {
        this.sectionTxt = sectionTxt;
    }
}
