/*
 * Holds two integer flags, one for whether the incognito switch is offered and one for its current
 * state, read and written through plain getters and setters.
 */
package com.melnorix.user.model;

import com.galviza.audiolive.common.data.IKeep;

public class IncognitoModeModel implements IKeep {

    public int isShow;//有无隐身模式开关
    public int switchStatus;//隐身模式开关

    public int getIsShow() {
        return isShow;
    }

    public int getSwitchStatus() {
        return switchStatus;
    }

    public void setIsShow(int isShow) {
        this.isShow = isShow;
    }

    public void setSwitchStatus(int switchStatus) {
        this.switchStatus = switchStatus;
    }
}
