/*
 * Stores the text and voice switches as integers. The int setters write raw values, and the
 * boolean overloads write 1 for open and 0 for closed.
 */
package com.melnorix.user.model;

import com.galviza.audiolive.common.data.IKeep;

public class MatchSwitchModel implements IKeep {

    public int textSwitch;
    public int voiceSwitch;


    public int getTextSwitch() {
        return textSwitch;
    }

    public int getVoiceSwitch() {
        return voiceSwitch;
    }

    /**
     * Only the exact value 1 counts as open, so 0, 2 or -1 all read as closed.
     */
    public boolean isTextSwitchOpen() {
        return textSwitch == 1;
    }

    public boolean isVoiceSwitchOpen() {
        return voiceSwitch == 1;
    }


    public void setTextSwitch(int textSwitch) {
        this.textSwitch = textSwitch;
    }

    public void setVoiceSwitch(int voiceSwitch) {
        this.voiceSwitch = voiceSwitch;
    }

    public void setTextSwitch(boolean textOpen) {
        this.textSwitch = textOpen ? 1 : 0;
    }

    public void setVoiceSwitch(boolean voiceOpen) {
        this.voiceSwitch = voiceOpen ? 1 : 0;
    }
}
