/*
 * Carries one app update record and moves it through Android Parcels. writeToParcel writes seven
 * fields in a fixed order, and the Parcel constructor reads them back in that same order. Adding
 * or reordering a field means changing both places together. sdks is not written, so a copy
 * rebuilt through CREATOR has sdks null.
 */
package com.galviza.audiolive.common.data;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * 版本信息
 */
public class VersionData implements IKeep, Parcelable {
    /**
     * 版本号
     */
    public String version;
    /**
     * 小版本号不是用于版本更新的，仅仅用于在设置中单独显示
     */
    public String minorVer;
    /**
     * 版本描述
     */
    public String desc;
    /**
     * 版本的下载地址
     */
    public String url;
    /**
     * 0:弹窗下载，1:不弹窗下载
     */
    public int updateType;
    /**
     * 更新的机型 为空，不过滤
     */
    public List<String> brands;
    /**
     * 更新的版本 为空，不过滤
     */
    public List<String> versions;
    /**
     * 更新的sdk版本 为空，不过滤（不写入Parcel）
     */
    public List<Integer> sdks;


    public VersionData(Parcel in) {
        version = in.readString();
        minorVer = in.readString();
        desc = in.readString();
        url = in.readString();
        updateType = in.readInt();
        // createStringArrayList returns null when writeStringList was given null, so a null list
        // comes back as null rather than empty.
        brands = in.createStringArrayList();
        versions = in.createStringArrayList();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(version);
        dest.writeString(minorVer);
        dest.writeString(desc);
        dest.writeString(url);
        dest.writeInt(updateType);
        dest.writeStringList(brands);
        dest.writeStringList(versions);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<VersionData> CREATOR = new Creator<VersionData>() {
        @Override
        public VersionData createFromParcel(Parcel in) {
            return new VersionData(in);
        }

        @Override
        public VersionData[] newArray(int size) {
            return new VersionData[size];
        }
    };
}
