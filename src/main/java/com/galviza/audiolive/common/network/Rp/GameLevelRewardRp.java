/*
 * Plain data holder for a show flag and two reward entries, today's and yesterday's, each with a
 * coin value and a status.
 */
package com.galviza.audiolive.common.network.Rp;

import com.galviza.audiolive.common.data.IKeep;

public class GameLevelRewardRp implements IKeep {
    public boolean isShow;
    public GameLevelReward todayReward;
    public GameLevelReward yesterdayReward;

    public static class GameLevelReward implements IKeep {
        public long coinValue;
        public int status;
    }
}
