/*
 * A single banner group: init inflates layout_active into this vertical LinearLayout and binds it.
 * SimpleAdapter renders each BannerBean as an image whose click routes to the banner link.
 * ActiveFragment sets roomId, index and bannerSource after construction. bannerSource is read when
 * a page is clicked, so the value set then is used.
 */
package com.galviza.audiolive.common.widget.active

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import com.soldaren.melnorix.R
import com.galviza.audiolive.common.user.UserLoginHelper
import com.galviza.audiolive.common.utils.AppHelper
import com.galviza.audiolive.common.utils.EventTracker
import com.galviza.audiolive.common.utils.UrlParamUtils
import com.galviza.audiolive.common.databinding.ActiveNormalLayoutBinding
import com.galviza.audiolive.common.databinding.LayoutActiveBinding
import com.galviza.audiolive.common.utils.loadImageDefault
import com.galviza.audiolive.common.widget.bean.BannerBean
import com.zhpan.bannerview.BaseBannerAdapter
import com.zhpan.bannerview.BaseViewHolder

class ActiveLayout @JvmOverloads constructor(
    context: Context?,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr){

    var roomId: String? = null
    var index: Int? = null
    /**
     * These are the source tags that ActiveFragment chooses from by group index and pos.
     */
    val chatroomBanner1: String = "chatroom_rightbanner1"
    val chatroomBanner2: String = "chatroom_rightbanner2"
    val chatroomBanner3: String = "chatroom_rightbanner3"
    val familyroomBanner1: String = "familyroom_rightbanner1"
    val familyroomBanner2: String = "familyroom_rightbanner2"
    val familyroomBanner3: String = "familyroom_rightbanner3"
    /**
     * Stays "" unless the fragment assigns it; it is sent as refer in click reports.
     */
    var bannerSource: String = ""

    /**
     * Assigned in init, so it is always set once construction finishes.
     */
    lateinit var binding:LayoutActiveBinding

    /**
     * It is an inner class so that click handlers can read the enclosing layout's bannerSource.
     */
    inner class SimpleAdapter() : BaseBannerAdapter<BannerBean>(){

        override fun bindData(
            holder: BaseViewHolder<BannerBean?>,
            data: BannerBean?,
            position: Int,
            pageSize: Int,
        ) {
            ActiveNormalLayoutBinding.bind(holder.itemView).apply {
                // Loads the banner image through loadImageDefault; a null data item passes a null
                // image.
                ivActiveIc.loadImageDefault(data?.image,6)
                holder.itemView.setOnClickListener {
                    // Guests are sent to login first; otherwise the banner link opens and the
                    // click is reported with this group's banner source (page number position + 1).
                    if (!UserLoginHelper.showLoginIfGuest()) {
                        AppHelper.getRouter()?.openUri(data?.link, null)
                        EventTracker.reportEventWithDefaults(
                            "activity_banner_click",
                            itemId = (position + 1).toString(),
                            refer = this@ActiveLayout.bannerSource,
                            actionParam = UrlParamUtils.getActivityIdFromUrl(data?.link ?: ""),
                            label = data?.link ?: "",
                            extra = true
                        )
                    }
                }
            }

        }

        override fun getLayoutId(viewType: Int): Int {
            return R.layout.active_normal_layout
        }

    }
    /**
     * inflate attaches layout_active to this view, so bind(this) must come after it to find the
     * child views.
     */
    init {
        View.inflate(context, R.layout.layout_active, this)
        binding = LayoutActiveBinding.bind(this)
        orientation = VERTICAL
        clipChildren = false
    }
}
