/*
 * Shows a list of paid chat authors in a RecyclerView and keeps each row current while rebinding
 * as little as it can. The diff callback matches rows by userId. When a row's content changes, it
 * hands bind() a list of the changed field names, and bind() then redraws either the whole row or
 * only those views. The view holder also drives the accost control: it switches between an idle
 * SVGA animation and a styled text view, and plays a one-shot click animation guarded by the
 * animating flag. Each time a row is attached to the window, it sends a show report tagged with
 * the adapter's from value.
 */
package com.galviza.message.fragment.list

import com.galviza.audiolive.common.report.ReportBuilder
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.click.dispatch.UserTagBinder
import app.util2.ImageLoader
import app.util2.dpToPx
import app.util2.setTextOrHide
import com.soldaren.melnorix.R
import com.drarerix.ngame.sail.ui.ClickHandler
import com.tencent.mars.xlog.Log
import com.galviza.audiolive.common.data.PaidChatAuthorInfo
import com.galviza.audiolive.common.data.PreviewPhotoData
import com.galviza.audiolive.common.utils.CountryCodeMaps
import com.galviza.audiolive.common.utils.loadImageOrInvisible
import com.galviza.audiolive.common.widget.SvgaView
import com.galviza.login.act.ViewActionClickListener
import com.galviza.message.databinding.ItemPaidAuthorRankBinding
import com.galviza.message.fragment.FragmentClickHandler
import com.galviza.ui_component.adapter.SimpleAdapter

/**
 * The from value is passed to every view holder for its show report. The listener is passed along
 * as the holder's onAccostClick.
 */
class PaidAuthorAdapter(
    val from: String,
    private val listener: (PaidChatAuthorInfo) -> Unit,
) : SimpleAdapter<PaidChatAuthorInfo>(diffCallback = diffCallback) {
    companion object {
        /**
         * Two items are the same row when their userId matches. Whether anything was redrawn is
         * decided by equals(), and getChangePayload then narrows the redraw to the listed fields.
         */
        val diffCallback = object : DiffUtil.ItemCallback<PaidChatAuthorInfo>() {
            override fun areItemsTheSame(
                oldItem: PaidChatAuthorInfo,
                newItem: PaidChatAuthorInfo
            ): Boolean {
                return oldItem.userId == newItem.userId
            }

            override fun areContentsTheSame(
                oldItem: PaidChatAuthorInfo,
                newItem: PaidChatAuthorInfo
            ): Boolean {
                // A change in any field other than the four that getChangePayload checks still
                // counts as a content change. In that case it produces an empty key list, and
                // bind() does a full redraw.
                return oldItem == newItem
            }

            override fun getChangePayload(
                oldItem: PaidChatAuthorInfo,
                newItem: PaidChatAuthorInfo
            ): Any {
                // Reports a list with one key for every field, in this order, that differs. The
                // keys must match the strings that bind() checks in its payload branch. When none
                // of these four fields differ, the list is empty and bind() does a full bind.
                val keys = mutableListOf<String>()
                if(oldItem.activeStatus != newItem.activeStatus) keys.add("activeStatus")
                if(oldItem.headAvatar != newItem.headAvatar) keys.add("headAvatar")
                if(oldItem.isAccost != newItem.isAccost) keys.add("isAccost")
                if(oldItem.showAccostAnimator != newItem.showAccostAnimator) keys.add("showAccostAnimator")
                return keys
            }
        }
    }
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseViewHolder<PaidChatAuthorInfo> {
        // The binding is inflated with attachToParent false, because the RecyclerView attaches the
        // row itself.
        val binding = ItemPaidAuthorRankBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return PaidAuthorViewHolder(binding, from, listener)
    }

    /**
     * One row of the list. It reads the holder's item property rather than the bind argument
     * whenever it redraws the accost control.
     */
    class PaidAuthorViewHolder(
        private val binding: ItemPaidAuthorRankBinding,
        val from: String,
        val onAccostClick: (PaidChatAuthorInfo) -> Unit,
    ) : BaseViewHolder<PaidChatAuthorInfo>(binding.root) {
        /** True while the click animation plays, so payload binds leave it alone. */
        @JvmField
        var animating = false
        override fun bind(
            data: PaidChatAuthorInfo?,
            payloads: MutableList<Any>?
        ) {
            // A null item leaves the row as it was, with no views changed.
            val bean = data ?: return
            Log.d("alex","PaidChatAuthorInfo diff Payload=${payloads}")
            with(binding) {
                // An empty or null payload list, or a payload with no keys, means a full bind.
                // Otherwise only the views named by the payload keys are updated.
                val keys = payloads.orEmpty().flatMap { if (it is List<*>) it else listOf(it) }
                // Any empty list among the payloads forces a full bind, even if other payloads
                // carry keys. For example, [[], ["headAvatar"]] redraws everything.
                if (payloads.isNullOrEmpty() || payloads.orEmpty().any { it is List<*> && it.isEmpty() }) {
                    updateAccostView()
                    val ivHead = ivHeader
                    val indexContainer = clImg
                    val tvContent = userBio
                    ImageLoader.loadImage(
                        ivHead,
                        bean.headAvatar,
                        R.drawable.ic_default,
                        R.drawable.ic_default
                    )
                    tvFlag.setTextOrHide(CountryCodeMaps.flags[bean.displayCountry])
                    tvName.text = bean.nickName
                    UserTagBinder.applyAgeGender(userAge, bean.gender, bean.age)
                    UserTagBinder.bindTagsWithFlags(
                        sfl,
                        bean.levelUrl,
                        bean.vipUrl,
                        bean.aristocratUrl,
                        bean.familyTag,
                        bean.userNewUrl
                    )
                    updateActiveStatus(bean.activeStatus)
                    // The bottom padding depends on bio and images. No bio and no images gives
                    // 14dp; no bio with images gives 4dp. A bio without images gets a 9dp top
                    // padding and 7dp here, and a bio with images gets 8dp and 4dp.
                    val paddingBottom = if (bean.bio.isNullOrEmpty()) {
                        tvContent.isVisible = false
                        if (bean.imgList.isNullOrEmpty()) 14.dpToPx() else 4.dpToPx()
                    } else {
                        tvContent.text = bean.bio
                        tvContent.isVisible = true
                        if (bean.imgList.isNullOrEmpty()) {
                            tvContent.setPadding(0, 9.dpToPx(), 0, 0)
                            7.dpToPx()
                        } else {
                            tvContent.setPadding(0, 8.dpToPx(), 0, 0)
                            4.dpToPx()
                        }
                    }
                    llTags.setPadding(0, paddingBottom, 0, 0)
                    val imgNodes = bean.imgList
                    if (imgNodes.isNullOrEmpty()) {
                        indexContainer.isVisible = false
                    } else {
                        indexContainer.isVisible = true
                        val imgViews = listOf(
                            iv1,
                            iv2,
                            iv3,
                            iv4
                        )
                        // Only as many previews as there are image views are kept. Six URLs keep
                        // the first four, and two URLs keep both.
                        val previewImages = imgNodes.map { PreviewPhotoData(photoUrl = it) }.subList(0,
                            if(imgNodes.size > imgViews.size) imgViews.size else imgNodes.size
                        )
                        // All four views are visited. When there are fewer URLs, getOrNull hands
                        // null to the views past the end.
                        imgViews.forEachIndexed { index, imageView ->
                            val imageUrl = imgNodes.getOrNull(index)
                            imageView.loadImageOrInvisible(imageUrl)
                            imageView.setOnClickListener(
                                com.tencent.qcloud.tuikit.tuichat.corpus.CorpusPreviewClickListener(
                                    this@PaidAuthorViewHolder,
                                    previewImages,
                                    index,
                                    bean
                                )
                            )
                        }
                    }
                    // Click listeners are set only on a full bind and capture that bind's bean. A
                    // payload-only bind leaves them holding the earlier bean object.
                    root.setOnClickListener(
                        ClickHandler(
                            23,
                            bean,
                            this@PaidAuthorViewHolder
                        )
                    )
                } else {
                    // Each key is handled on its own, so one payload can update several views.
                    if (keys.contains("activeStatus")) {
                        updateActiveStatus(bean.activeStatus)
                    }

                    if (keys.contains("headAvatar")) {
                        ImageLoader.loadImage(
                            ivHeader,
                            bean.headAvatar,
                            R.drawable.ic_default,
                            R.drawable.ic_default
                        )
                    }

                    if (keys.contains("isAccost")) {
                        // The click animation plays only when the item asks for it and is now
                        // accosted. The flag is then cleared on the item itself, so a later bind
                        // of the same object does not replay it. A payload holding only
                        // showAccostAnimator, without isAccost, changes nothing here.
                        if (bean.showAccostAnimator && bean.isAccost) {
                            playAccostClick()
                            bean.showAccostAnimator = false
                        } else if (!animating) {
                            updateAccostView()
                        }
                    }
                }
            }
        }

        /**
         * Exactly one of the two views is shown and clickable. The accosted state shows tvHi with
         * a click handler and hides the cleared SVGA view. The other state shows the looping idle
         * SVGA with its own handler and clears the text view's listener.
         */
        fun updateAccostView() {
            val item = this.item ?: return
            with(binding) {
                // runCatching swallows any exception from color parsing, the drawable or the SVGA
                // calls, which can leave the control half updated.
                kotlin.runCatching {
                    val score = tvHi
                    val accostView = accostSvga
                    if (item.isAccost) {
                        score.isVisible = true
                        val drawable = GradientDrawable(
                            GradientDrawable.Orientation.RIGHT_LEFT,
                            intArrayOf(
                                Color.parseColor("#A091FF"),
                                Color.parseColor("#8850FF"),
                                Color.parseColor("#9250FF"),
                                Color.parseColor("#FFB4E5")
                            )
                        ).apply {
                            // A radius larger than half the view's height rounds both ends fully.
                            cornerRadius = 999f
                        }
                        score.background = drawable
                        accostView.clear()
                        accostView.isVisible = false
                        score.setOnClickListener(FragmentClickHandler(
                            this@PaidAuthorViewHolder,
                            8
                        ))
                        accostView.setOnClickListener(null)
                    } else {
                        // INVISIBLE, not GONE, keeps the text view's space in the layout while the
                        // SVGA view is shown.
                        score.visibility = View.INVISIBLE
                        accostView.isVisible = true
                        // Here loops is 0 for the idle asset, while playAccostClick sets 1 for the
                        // click asset.
                        accostView.loops = 0
                        SvgaView.parseSvgaPath(accostView, "accost_hi_normal.svga")
                        accostView.setOnClickListener(ViewActionClickListener(
                            this@PaidAuthorViewHolder,
                            12
                        )
                        )
                        score.setOnClickListener(null)
                    }
                }
            }
        }
        /** The idle or greeted state after the click animation (see playAccostClick). */
        fun refreshAnimation() = updateAccostView()

        fun playAccostClick() {
            with(binding) {
                try {
                    val accostView = accostSvga
                    accostView.loops = 1
                    SvgaView.parseSvgaPath(accostView, "accost_hi_click.svga")
                    animating = true
                    // After 1000 ms the control is redrawn from whatever item the holder has then.
                    // This may differ if the row was rebound during that second.
                    tvHi.postDelayed({
                        updateAccostView()
                        animating = false
                    }, 1000)
                } catch (e: Exception) {
                    // If starting the animation throws, the static state is drawn at once and the
                    // flag is cleared, so payload binds are not blocked.
                    updateAccostView()
                    animating = false
                }
            }
        }

        fun updateActiveStatus(activeStatus: Int) {
            // Only the value 1 shows the green marker. Every other value clears the background and
            // hides the view.
            if(activeStatus == 1){
                binding.activeStatus.setBackgroundResource(R.drawable.bg_user_status_green)
                binding.activeStatus.isVisible = true
            }else{
                binding.activeStatus.setBackground(null)
                binding.activeStatus.isVisible = false
            }
        }

        override fun onViewAttachedToWindow() {
            // This is sent on every attach, including rows that scroll back into view. When item
            // is null, userId and userShowId are passed as null.
            ReportBuilder().eventName("social_matching_list_show")
                .extra(item?.userId)
                .extra1(item?.userShowId)
                .refer(from)
                .send(true)
        }
        companion object{
            const val DEFAULT_VALUE = 0
        }

    }
}
