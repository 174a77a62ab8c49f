/*
 * One Wi-Fi device group as the cloud lists it: its id, name and the cloud ids of its devices.
 * Two groups are equal when their cloud group ids match, whether the other side is a cloud group
 * or a local EquipeGroupBean (whose cloudGroupId is compared), so lists of either kind can be
 * checked against each other with contains.
 */
package com.th.common.bean;

import java.util.List;

public class CloudGroupBean {

    private long groupId;
    private String groupName;
    private List<String> deviceIdList;

    public long getGroupId() {
        return groupId;
    }

    public String getGroupName() {
        return groupName;
    }

    public List<String> getDeviceIdList() {
        return deviceIdList;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj instanceof CloudGroupBean) {
            return ((CloudGroupBean) obj).groupId == groupId;
        }
        if (obj instanceof EquipeGroupBean) {
            return ((EquipeGroupBean) obj).getCloudGroupId() == groupId;
        }
        return false;
    }

    @Override
    public int hashCode() {
        return Long.hashCode(groupId);
    }
}
