/*
 * Plain data holder for one top icon entry: id, icon and a notification flag.
 */
package com.galviza.audiolive.common.network.Rp;

import com.galviza.audiolive.common.data.IKeep;

public class GameCenterTopIcRp implements IKeep {
    public String id;
    public String icon;
    public boolean notification;
}
