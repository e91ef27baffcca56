/*
 * Plain data holder for one banner: position, image and per-language image, link, text, remark and
 * time strings. Its size has height as a string but width as an int.
 */
package com.galviza.audiolive.common.network.Rp;

import com.galviza.audiolive.common.data.IKeep;

public class SimpleBannerItemRp implements IKeep {
    public int bannerIndex;
    public String createTime;
    public String endTime;
    public String height;
    public String id;
    public String image;
    public String imageLang;
    public String link;
    public String remark;
    public String startTime;
    public String text;
    public int width;
}
