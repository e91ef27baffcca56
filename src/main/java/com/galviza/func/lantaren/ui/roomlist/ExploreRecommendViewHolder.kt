/*
 * Binds a recommendation strip of up to three tiles, each with a background image and title from
 * the item's recommendInfo list. In init, the tiles are wired to listener classes that receive
 * this holder and a numeric code. The holder exposes openRecommend and onRecommendClick. These
 * open the entry's link directly, or first ask the server for one inside the lifecycle scope. A
 * show event is reported when the holder attaches with a bound room and a page source.
 */
package com.galviza.func.lantaren.ui.roomlist

import android.text.TextUtils
import android.view.View
import androidx.lifecycle.LifecycleCoroutineScope
import com.soldaren.melnorix.R
import com.galviza.audiolive.common.data.ResponseEntity
import com.galviza.audiolive.common.report.ReportBuilder
import com.galviza.audiolive.common.utils.ToastUtils2
import com.galviza.audiolive.common.utils.loadImageDefault
import com.galviza.func.backpack.ClickDispatchListener
import com.galviza.func.family.task.ActionClickListener
import com.galviza.func.lantaren.data.RecommendInfo
import com.galviza.func.lantaren.data.RoomInfo
import com.galviza.func.lantaren.databinding.ItemExploreRecommendBinding
import com.galviza.func.lantaren.dialog.ClickDispatchListener as DialogActionClickListener
import app.api2.ServiceFactory
import app.api3.RoomService2
import kotlinx.coroutines.launch

/**
 * 列表推荐位实现
 */
internal class ExploreRecommendViewHolder(
    val binding: ItemExploreRecommendBinding,
    val pageSource: String?,
    val scope: LifecycleCoroutineScope
) : RoomInfoListAdapter.BaseViewHolder(binding.root) {
    companion object {
        const val VIEW_TYPE_EXPLORE = 0
    }

    init {
        binding.apply {
            item1.root.setOnClickListener(ActionClickListener(this@ExploreRecommendViewHolder, 20))
            item2.root.setOnClickListener(ClickDispatchListener(this@ExploreRecommendViewHolder, 25))
            item3.root.setOnClickListener(DialogActionClickListener(this@ExploreRecommendViewHolder, 19))
        }
    }

    override fun bind(info: RoomInfo?, payloads: MutableList<Any>) {
        // A non-empty payload list marks a partial update, which this holder skips entirely,
        // keeping the tiles as last bound.
        if (payloads.isNotEmpty()) {
            return
        }

        binding.apply {
            // Every tile is hidden first, so a shorter list on a recycled bind shows only its own
            // entries. Entries past index 2 are ignored, and a null list leaves all three tiles
            // hidden.
            listOf(item1, item2, item3).forEach {
                it.root.visibility = View.GONE
            }

            info?.recommendInfo?.forEachIndexed { index, it ->
                if (index == 0) {
                    item1.root.visibility = View.VISIBLE
                    item1.bg.loadImageDefault(it.image, 6)
                    item1.title.text = it.name
                } else if (index == 1) {
                    item2.root.visibility = View.VISIBLE
                    item2.bg.loadImageDefault(it.image, 6)
                    item2.title.text = it.name
                } else if (index == 2) {
                    item3.root.visibility = View.VISIBLE
                    item3.bg.loadImageDefault(it.image, 6)
                    item3.title.text = it.name
                }
            }
        }
    }

    /**
     * Delegates unchanged to onRecommendClick.
     */
    fun openRecommend(data: RecommendInfo) = onRecommendClick(data)

    fun onRecommendClick(data: RecommendInfo) {
        // A stored link is reported with action param "open_uri" and opened straight away, with no
        // network call.
        if (!data.link.isNullOrEmpty()) {
            ReportBuilder().eventName("explore_recommend_openUri").itemId(data.id).actionParam("open_uri").extra(data.link).send()
            uiBusService?.openUri(data.link, null)
        } else {
            scope.launch {
                // An exception from the request is printed and turned into null, and a null id
                // also yields null. Both cases end in the generic operation_failed toast below.
                val respData: ResponseEntity<String>? = try {
                    data.id?.let {
                        ServiceFactory.createApi(RoomService2::class.java).getListLink(it)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    null
                }

                // A successful response with an empty body opens nothing and shows no toast.
                if (respData?.isSuccess() == true) {
                    if (respData.body.isNotEmpty()) {
                        uiBusService?.openUri(respData.body, null)
                        ReportBuilder().eventName("explore_recommend_openUri").itemId(data.id).actionParam("net").extra(respData.body).send()
                    }
                }

                // A failed response shows the server's message. A null response shows the
                // operation_failed string resource.
                respData?.run {
                    if (!this.isSuccess()) {
                        ToastUtils2.showToastMessage(this.message)
                    }
                } ?: ToastUtils2.showToastRes(R.string.operation_failed)
            }
        }
    }

    override fun onViewAttachedToWindow() {
        if (roomInfo == null) {
            return
        }
        //展示统计
        if (!TextUtils.isEmpty(pageSource)) {
            ReportBuilder()
                .eventName("explore_recommend_show")
                .label(pageSource)//点击页面source
                .extra("${this.bindingAdapterPosition}")//一标位
                .send()
        }
    }
}
