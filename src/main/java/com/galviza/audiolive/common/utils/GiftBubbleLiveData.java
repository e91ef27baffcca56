/*
 * Shares one process-wide MutableLiveData of gift bubble results, so observers see the latest
 * posted value.
 */
package com.galviza.audiolive.common.utils;

import androidx.lifecycle.MutableLiveData;

import com.galviza.audiolive.common.data.GiftBubbleResultData;

import org.jetbrains.annotations.NotNull;

/**
 * 礼物气泡数据 LiveData
 */
public class GiftBubbleLiveData {

    @NotNull
    public final static MutableLiveData<GiftBubbleResultData> giftBubbleLiveData = new MutableLiveData<>();

}
