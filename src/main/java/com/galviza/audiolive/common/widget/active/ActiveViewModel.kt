/*
 * Holds the banner groups for ActiveFragment: each inner BannerBean list fills one banner view.
 */
package com.galviza.audiolive.common.widget.active

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.galviza.audiolive.common.widget.bean.BannerBean

class ActiveViewModel:ViewModel() {
    val banners = MutableLiveData<List<List<BannerBean>>>()
}
