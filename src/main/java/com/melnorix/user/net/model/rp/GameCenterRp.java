/*
 * Response holder that groups five independent lists: top icons, banners, played games,
 * recommended games and the full game list. Each list is a public field that stays null unless
 * something assigns it.
 */
package com.melnorix.user.net.model.rp;

import com.galviza.audiolive.common.data.IKeep;
import com.galviza.audiolive.common.network.Rp.GameCenterTopIcRp;
import com.galviza.audiolive.common.network.Rp.GameItemRp;
import com.galviza.audiolive.common.network.Rp.GameListItemRp;
import com.galviza.audiolive.common.network.Rp.SimpleBannerItemRp;

import java.util.List;

public class GameCenterRp implements IKeep {

    public List<GameCenterTopIcRp> topIconList;
    public List<SimpleBannerItemRp> bannerList;
    public List<GameItemRp> playedList;

    public List<GameRecommendListItemRp> recommendGameList;
    public List<GameListItemRp> allGameList;
}
