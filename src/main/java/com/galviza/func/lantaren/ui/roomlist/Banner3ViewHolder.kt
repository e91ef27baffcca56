/*
 * Binds a three-slot banner row, giving each slot an image and a tap action. For links that start
 * with the sail scheme, it also manages a red point whose visibility depends on a network fetch.
 * Each bind resets every slot and starts at most one fetch per slot, tracked by its TextView in
 * redPointJobs. That fetch runs on the main dispatcher of the supplied lifecycle scope and shows
 * the red point only when the fetched event id differs from the one stored for the current user.
 * Attaching the view reports an impression.
 */
package com.galviza.func.lantaren.ui.roomlist

import android.util.Log
import android.view.View
import android.widget.TextView
import androidx.lifecycle.LifecycleCoroutineScope
import app.api2.AppApiService
import app.api2.ServiceFactory
import com.soldaren.melnorix.R
import com.galviza.audiolive.common.data.ResponseEntity
import com.galviza.audiolive.common.report.ReportBuilder
import com.galviza.audiolive.common.user.UserInfoService
import com.galviza.audiolive.common.utils.NetReqDsl
import com.galviza.framework.base.FwApp
import com.galviza.func.lantaren.data.RoomInfo
import com.galviza.func.lantaren.databinding.ItemBanner3Binding
import app.util2.RxBus
import event.InitEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import app.data.model.TrackingEvent
import app.util2.ImageLoader
import app.util2.SpKv

class Banner3ViewHolder(
    @JvmField val binding: ItemBanner3Binding,
    val reportLabel: String?, lifecycleScope: LifecycleCoroutineScope
) : RoomInfoListAdapter.BaseViewHolder(binding.root) {
    private val scope = lifecycleScope
    /**
     * Holds one running fetch per red-point view, and every doRedPoint call for that view cancels
     * and replaces its entry.
     */
    private val redPointJobs = HashMap<TextView, Job>()

    fun doRedPoint(tvNew: TextView, config: String?) {
        // Recycled holders reuse these views, so the visibility, listener and pending job are
        // cleared first; otherwise a stale fetch for an earlier item could show a red point on
        // this one.
        tvNew.visibility = View.GONE
        tvNew.setOnClickListener(null)
        redPointJobs.remove(tvNew)?.cancel()
        // A null or non-sail link leaves the red point hidden and starts no fetch.
        if (config != null && config.startsWith("melnorix://ngame/sail")) {
            redPointJobs[tvNew] = scope.launch(context = Dispatchers.Main) {
                val dsl = NetReqDsl<TrackingEvent>()
                dsl.request = { ServiceFactory.createApi(AppApiService::class.java).getSailEvent() }
                // Show the red point until the current sail event has been clicked
                dsl.onSuccess = { data: TrackingEvent? ->
                    val uId = UserInfoService.getUserInfo()?.userId?.toString() ?: ""
                    val preference: SpKv =
                        SpKv.getInstance(uId + "USER_INFO_SP")
                    val oldId = preference.getString("SAIL_RED_POINT")
                    if (data != null && oldId != data.eventId) {
                        tvNew.visibility = View.VISIBLE
                        // Tapping stores this event id for the current user, so later fetches that
                        // return the same id keep the red point hidden.
                        tvNew.setOnClickListener {
                            SpKv.getInstance(
                                (UserInfoService.getUserInfo()?.userId?.toString() ?: "") + "USER_INFO_SP"
                            ).putString2("SAIL_RED_POINT", data.eventId, false)
                            tvNew.visibility = View.GONE
                        }
                    }
                }
                // Set only when the request throws, so a thrown request reports code -2 and a null
                // result without an exception reports -1.
                var error: Exception? = null
                val resp: ResponseEntity<TrackingEvent>? = try {
                    dsl.request?.invoke()
                } catch (e: Exception) {
                    // Cancellation is rethrown so a job cancelled by a rebind or by the scope
                    // ending stops, instead of being treated as a network error.
                    if (e is CancellationException) throw e
                    error = e
                    Log.e("netReq", e.message ?: "")
                    e.printStackTrace()
                    null
                }
                try {
                    // Only a successful response reaches onSuccess; an unsuccessful one passes its
                    // own code, message and body to onError.
                    if (resp != null && resp.isSuccess()) {
                        dsl.onSuccess?.invoke(resp.body)
                    } else if (resp != null) {
                        dsl.onError.invoke(resp.code, resp.message ?: "", resp.body)
                    } else if (error == null) {
                        dsl.onError.invoke(
                            -1,
                            FwApp.app.resources.getString(R.string.net_work_error_try) ?: "",
                            null
                        )
                    } else {
                        dsl.onError.invoke(
                            -2,
                            FwApp.app.resources.getString(R.string.net_work_error_try) ?: "",
                            null
                        )
                    }
                    dsl.onComplete?.invoke(resp)
                } catch (e: Exception) {
                    // An exception thrown by any callback is logged, and onComplete still runs
                    // with the same response.
                    Log.e("netOperation", e.message ?: "")
                    dsl.onComplete?.invoke(resp)
                }
            }
        }
    }

    override fun bind(info: RoomInfo?, payloads: MutableList<Any>) {
        // A missing list or fewer than three entries gives null links and images, which leaves the
        // red point hidden and shows the default image.
        val config0 = info?.imageLinkList?.getOrNull(0)?.link
        val config1 = info?.imageLinkList?.getOrNull(1)?.link
        val config2 = info?.imageLinkList?.getOrNull(2)?.link
        doRedPoint(binding.tvNew1, config0)
        doRedPoint(binding.tvNew2, config1)
        doRedPoint(binding.tvNew3, config2)

        ImageLoader.load(
            binding.imageOne.context,
            info?.imageLinkList?.getOrNull(0)?.image,
            binding.imageOne,
            R.drawable.ic_default,
            R.drawable.ic_default
        )
        ImageLoader.load(
            binding.imageTwo.context,
            info?.imageLinkList?.getOrNull(1)?.image,
            binding.imageTwo,
            R.drawable.ic_default,
            R.drawable.ic_default
        )
        ImageLoader.load(
            binding.imageThree.context,
            info?.imageLinkList?.getOrNull(2)?.image,
            binding.imageThree,
            R.drawable.ic_default,
            R.drawable.ic_default
        )
        // Each listener captures info and its index, and onImageClick looks the link up again when
        // tapped, so a slot with no link does nothing.
        listOf(binding.imageOne, binding.imageTwo, binding.imageThree).forEachIndexed { index, image ->
            image.setOnClickListener { onImageClick(info, index) }
        }
    }

    /**
     * Opens the link of the tapped slot; the voice-chat banner link asks the home screen to open
     * voice chat instead. Only a slot with a link is reported, with its 1-based position.
     */
    private fun onImageClick(info: RoomInfo?, index: Int) {
        val link = info?.imageLinkList?.getOrNull(index)?.link ?: return
        if (link.startsWith("melnorix://melnorix/friends/bannerToVoiceChat")) {
            RxBus.Holder.INSTANCE.post(InitEvent())
        } else {
            uiBusService?.openUri(link, null)
        }
        ReportBuilder().eventName("home_capsule_click").extra((index + 1).toString()).send()
    }

    override fun onViewAttachedToWindow() {
        // The impression is sent only when an item is bound and the label is non-empty, with the
        // adapter position as extra.
        if (roomInfo != null && !reportLabel.isNullOrEmpty()) {
            ReportBuilder()
                .eventName("ListBanner3Show")
                .label(reportLabel)
                .extra(bindingAdapterPosition.toString())
                .send()
        }
    }

    companion object {
        const val VIEW_TYPE = 0
    }
}
