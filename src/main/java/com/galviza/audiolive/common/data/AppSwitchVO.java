/*
 * Holds one switch entry as a type code, a status code and a changed flag, all set by the
 * constructor.
 */
package com.galviza.audiolive.common.data;

public class AppSwitchVO implements IKeep {
    public int type;
    public int status;
    public boolean changed;

    public AppSwitchVO(int type, int status, boolean changed) {
        this.type = type;
        this.status = status;
        this.changed = changed;
    }
}
