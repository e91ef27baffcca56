/*
 * Plain data holder for a named page made of GameListItemRp categories.
 */
package com.galviza.audiolive.common.network.Rp;

import com.galviza.audiolive.common.data.IKeep;

import java.util.List;

public class GamePageListItemRp implements IKeep {
    public String name;
    public List<GameListItemRp> page;
}
