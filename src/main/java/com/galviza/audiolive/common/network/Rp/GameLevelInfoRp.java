/*
 * Plain data holder for a player's game level state: experience bounds and current value, the
 * current, last and next level, and an upgrade flag. It also holds two nested lists, one with a
 * rate string per level and one with the badge and dialog skin URLs per level.
 */
package com.galviza.audiolive.common.network.Rp;

import com.galviza.audiolive.common.data.IKeep;

import java.util.List;

public class GameLevelInfoRp implements IKeep {
    public long currentExp;
    public int currentLevel;
    public long endExp;
    public String fullScreenLink;
    public String gameIcon;
    public int gameLevel;
    public String gameUrl;
    public int lastLevel;
    public String levelUpDesc;
    public int nextLevel;
    public long startExp;
    public boolean upgraded;
    public List<LevelRewardRateList> levelRewardRateList;
    public List<UpgradeRightRp> upgradeRightList;

    public static class LevelRewardRateList implements IKeep {
        public int level;
        public String rate;
    }

    public static class UpgradeRightRp implements IKeep {
        public String badgeUrl;
        public String dialogSkinUrl;
        public int level;
    }
}
