/*
 * Plain data holder carrying only a last game link string.
 */
package com.galviza.audiolive.common.network.Rp;

import com.galviza.audiolive.common.data.IKeep;

public class GameRewardCollectedRp implements IKeep {
    public String lastGameLink;
}
