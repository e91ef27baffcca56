/*
 * Plain data holder for one game category: its name, two icons and the GameItemRp entries it
 * contains.
 */
package com.galviza.audiolive.common.network.Rp;

import com.galviza.audiolive.common.data.IKeep;

import java.util.List;

public class GameListItemRp implements IKeep {
    public String highlightIcon;
    public String icon;
    public String categoryName;
    public List<GameItemRp> gameList;
}
