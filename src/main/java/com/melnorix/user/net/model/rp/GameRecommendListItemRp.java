/*
 * Recommended-game record with public fields for an id held as a String, an icon, a name, a
 * participant count and three addresses: a link, a full-screen H5 link and a recommendation card.
 */
package com.melnorix.user.net.model.rp;

import com.galviza.audiolive.common.data.IKeep;

public class GameRecommendListItemRp implements IKeep {

    /**
     * 游戏ID
     */
    public String id;
    /**
     * 游戏icon图标
     */
    public String icon;
    /**
     * 游戏标题
     */
    public String gameName;

    /**
     * 游戏使用人数
     */
    public int participants;

    //跳转地址
    public String link;
    /**
     * 全屏H5地址
     */
    public String fullScreenLink;

    /**
     * 推荐卡片地址
     */
    public String recommendCard;

}
