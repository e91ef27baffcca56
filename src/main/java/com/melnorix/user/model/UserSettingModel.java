/*
 * Mutable holder whose public fields are set directly by callers: an icon given as a resource or
 * URL, a title, level text, a type, a key, a red-point flag, two optional tags and a click
 * listener.
 */
package com.melnorix.user.model;

import android.view.View;

import com.galviza.audiolive.common.data.IKeep;

public class UserSettingModel implements IKeep {

    /**
     * Starts at 0, which is the same value as View.VISIBLE.
     */
    public int VISIBILITY = 0;

    public int iconRes;
    public String iconUrl;
    public String title;
    public String level;
    public int type = 1;
    public String idKey;
    public boolean showRedPoint = false;

    /**
     * 标签1、2：文字、图片地址或图片资源
     */
    public String iconTag1Text;
    public String iconTag1Url;
    public int iconTag1Res;
    public String iconTag2Text;
    public String iconTag2Url;
    public int iconTag2Res;
    public View.OnClickListener onClickListener;


    public UserSettingModel() {
    }

    /**
     * The no-argument constructor leaves type at its default of 1, while this one replaces it with
     * the given value.
     */
    public UserSettingModel(int type) {
        this.type = type;
    }


}
