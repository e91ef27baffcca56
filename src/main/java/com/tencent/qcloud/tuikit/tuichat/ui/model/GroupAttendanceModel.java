/*
 * Serializable holder for an attendance string and a show flag. Both fields have setters, so one
 * instance can be changed in place instead of replaced.
 */
package com.tencent.qcloud.tuikit.tuichat.ui.model;

import java.io.Serializable;

public class GroupAttendanceModel implements Serializable {

    private String attendance;
    private boolean show;

    public GroupAttendanceModel(String attendance, boolean show) {
        this.attendance = attendance;
        this.show = show;
    }

    public String getAttendance() {
        return attendance;
    }

    public boolean isShow() {
        return show;
    }

    public void setAttendance(String attendance) {
        this.attendance = attendance;
    }

    public void setShow(boolean show) {
        this.show = show;
    }
}
