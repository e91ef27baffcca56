/*
 * Plain data holder for one game entry with its links, icons, type and lock state; a new instance
 * starts unlocked with a level condition of 0.
 */
package com.galviza.audiolive.common.network.Rp;

import com.galviza.audiolive.common.data.IKeep;

public class GameItemRp implements IKeep {
    public static final String LUDO_ID = "1004";
    public static final String SOCIAL_GAME = "social";
    public String activityLabel;
    public String activityLink;
    public String fullScreenLink;
    public String gameName;
    public String gameType;
    public String id;
    public String littleIcon;
    public String icon;
    public String link;
    public boolean isLocked = false;
    public int levelCondition = 0;
}
