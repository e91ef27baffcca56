/*
 * Builds and maintains a horizontal strip of quick-reply chips (voice, text and image) next to a
 * chat view, using a corpus model. show() turns corpusListAllModel into a list of CorpusDbBean,
 * drops any topic whose id is in recTopicIdSet, then clears and rebuilds the strip. Setting count
 * or recTopicIdSet can rebuild or collapse the strip. Tapping a chip reports a click and posts a
 * CorpusSendMessageEvent on RxBus. For voice and image chips whose local file is missing, the file
 * is downloaded first and the new path is written back to the database. onCorpusDeleted removes a
 * topic from the strip, from the in-memory model and from the database.
 */
package com.tencent.qcloud.tuikit.tuichat.ui.view

import android.content.Context

import com.galviza.audiolive.common.report.ReportBuilder
import android.graphics.drawable.Drawable
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.HorizontalScrollView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.fragment.app.viewModels

import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import com.tencent.qcloud.tuikit.tuichat.R
import com.tencent.qcloud.tuikit.tuichat.corpus.CorpusCommonViewModel
import com.tencent.qcloud.tuikit.tuichat.corpus.CorpusSendMessageEvent
import com.tencent.qcloud.tuikit.tuichat.corpus.CorpusSetBottomDialog
import com.tencent.qcloud.tuikit.tuichat.db.CorpusConverter
import com.tencent.qcloud.tuikit.tuichat.db.CorpusDatabase
import com.tencent.qcloud.tuikit.tuichat.db.CorpusDbBean
import com.tencent.qcloud.tuikit.tuichat.model.CorpusListAllModel
import com.tencent.qcloud.tuikit.tuichat.util.ChatMessageInfoUtil
import com.galviza.audiolive.common.base.BaseFragment
import com.galviza.audiolive.common.config.CorpusConfig
import com.galviza.audiolive.common.utils.ThreadHelper
import com.galviza.audiolive.common.utils.floatDipToPx
import com.galviza.audiolive.common.utils.runThrottledDefault
import com.galviza.framework.base.FwApp

import app.logging.AppLogger
import app.util2.RxBus

import java.io.File
import java.util.HashSet

/**
 * Every view reference is nullable, and most operations use safe calls, so any one that is null
 * turns those operations into no-ops; only show() checks the views up front.
 */
class CorpusViewHolder(
    private var fragment: BaseFragment? = null,
    private var chatView: ChatView? = null,
    private var mFastReplyView: HorizontalScrollView? = null,
    private var mFastReplyLayout: LinearLayout? = null,
    private var mMenuBtn: View? = null
) {

    /**
     * Reaching the limit while chips are showing collapses the strip to the menu button plus the
     * end spacer. For example, with corpusShowNum 3 and five children, setting count to 3 clears
     * them and leaves one spacer child.
     */
    var count: Int = 0

        set(value) {
            field = value

            AppLogger.info("CorpusViewHolder count=$value")

            if (isMax()) {
                // The check for more than one child stops a repeat collapse: after one collapse
                // only the spacer remains, so setting count again leaves the layout alone.
                if ((mFastReplyLayout?.childCount ?: 0) > 1) {
                    clearItemView()
                    addMenuItemView()
                    addEndMargin()
                }
            }
        }

    /**
     * Source data for show(). Setting this does not rebuild the strip, and onCorpusDeleted edits
     * its lists in place.
     */
    var corpusListAllModel: CorpusListAllModel? = null

    /**
     * Topic ids whose chips show() leaves out.
     */
    var recTopicIdSet: HashSet<String> = hashSetOf()

        set(value) {
            field = value
            // Rebuild the bar only while it is visible and scrolled to the start
            if (value.size > 0) {
                if (mFastReplyView?.visibility == View.VISIBLE) {
                    if (mFastReplyView?.scrollX == 0) {
                        show()
                    }
                }
            }
        }

    /**
     * Falls back to the application instance when chatView or its context is missing.
     */
    private val context: Context get() = chatView?.context ?: FwApp.instance

    /**
     * A blank 15dp x 26dp view appended after the last chip, so the final chip does not sit flush
     * against the end of the scroll area.
     */
    private fun addEndMargin() {
        val endView = View(context)
        val layoutParams = LinearLayout.LayoutParams(
            context.floatDipToPx(15f),
            context.floatDipToPx(26f)
        )
        mFastReplyLayout?.addView(endView, layoutParams)
    }

    /**
     * Image chip. Its tag holds the topicId so onCorpusDeleted can find it. It starts with a local
     * picture icon, which the Glide listener below replaces with a round thumbnail of bean.url.
     */
    private fun addImageItemView(bean: CorpusDbBean) {
        val tv = TextView(context)
        tv.tag = bean.topicId
        tv.background =
            FwApp.instance.resources.getDrawable(R.drawable.bg_fast_reply_text_new)
        tv.text = bean.displayName
        tv.setTextColor(FwApp.instance.resources.getColor(R.color.color_603AC0))
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
        tv.gravity = Gravity.CENTER

        tv.setPadding(
            context.floatDipToPx(8f),
            context.floatDipToPx(5f),
            context.floatDipToPx(10f),
            context.floatDipToPx(5f)
        )
        tv.compoundDrawablePadding = context.floatDipToPx(5f)

        // setCompoundDrawablesRelative uses the drawable's own bounds, so the 16dp bounds must be
        // set before the icon is attached, or it would not be drawn at that size.
        FwApp.instance.resources.getDrawable(R.drawable.icon_corpus_pic_little)?.apply {
            setBounds(
                0,
                0,
                context.floatDipToPx(16f),
                context.floatDipToPx(16f)
            )
        }.let {
            tv.setCompoundDrawablesRelative(it, null, null, null)
        }

        tv.setOnClickListener {
            runThrottledDefault({
                tv.let { it1 ->
                    val eb = ReportBuilder().eventName("msg_corpus_click")
                    eb.itemId(ChatMessageInfoUtil.getMMConcatUser(chatView?.chatInfo))
                        .label("edit").actionParam("send").send(true)

                    // A null nativePath becomes an empty path, and a file at an empty path does
                    // not exist. Any exception from the file check also counts as missing, which
                    // sends the tap down the download branch.
                    val pathExists = try {
                        File(bean.nativePath ?: "").exists()
                    } catch (ex: Exception) {
                        false
                    }
                    if (pathExists) {
                        // Image events use type 2 and carry the bean's text, the local file path
                        // and the topicId.
                        RxBus.Holder.INSTANCE.post(
                            CorpusSendMessageEvent(
                                2,
                                bean.text,
                                bean.nativePath,
                                id = bean.topicId
                            )
                        )
                    } else {
                        // No local copy yet: download it, remember the path, then send
                        (fragment?.viewModels<CorpusCommonViewModel>()?.value)?.let { c ->
                            context?.let { context ->
                                c.savePhoto(context, bean.url, bean.url?.hashCode() ?: 0) {
                                    // The database update runs on a background thread, while the
                                    // event is posted straight from the savePhoto callback, so
                                    // sending does not wait for the write. The third savePhoto
                                    // argument is the url's hash code, or 0 when the url is null.
                                    ThreadHelper.postBackground {
                                        bean.nativePath = it
                                        CorpusDatabase.getInstance(context).corpusDao().update(bean)
                                    }
                                    RxBus.Holder.INSTANCE.post(
                                        CorpusSendMessageEvent(
                                            2,
                                            bean.text,
                                            it,
                                            id = bean.topicId
                                        )
                                    )
                                }
                            }
                        }
                    }
                    // The chip is removed as soon as the send or download has started; it is not
                    // kept until the download finishes.
                    mFastReplyLayout?.removeView(tv)
                }
            }, this)
        }

        val layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.WRAP_CONTENT,
            context.floatDipToPx(26f)
        )
        layoutParams.marginStart = context.floatDipToPx(8f)
        mFastReplyLayout?.addView(tv, layoutParams)

        // preload() has no view target, so the listener is the only way the loaded thumbnail
        // reaches the chip.
        context?.let { context1 ->
            Glide.with(context1)
                .asDrawable()
                .apply(RequestOptions.circleCropTransform())
                .load(bean.url)
                .addListener(object : RequestListener<Drawable> {
                    // Returning true marks the result as handled, so Glide does not pass it on to
                    // the target as well. The loaded drawable gets the same 16dp bounds as the
                    // placeholder before it replaces it.
                    override fun onResourceReady(
                        resource: Drawable,
                        model: Any,
                        target: Target<Drawable>?,
                        dataSource: DataSource,
                        isFirstResource: Boolean
                    ): Boolean {
                        resource.apply {
                            setBounds(
                                0,
                                0,
                                context.floatDipToPx(16f),
                                context.floatDipToPx(16f)
                            )
                        }?.let {
                            tv.setCompoundDrawablesRelative(it, null, null, null)
                        }
                        return true
                    }

                    // A failed load is also marked as handled, and the placeholder picture icon
                    // stays on the chip.
                    override fun onLoadFailed(
                        e: GlideException?,
                        model: Any?,
                        target: Target<Drawable>,
                        isFirstResource: Boolean
                    ): Boolean {
                        return true
                    }
                }).preload()
        }
    }

    /**
     * Adds no child to the layout. It wires the menu button, moves the scroll view 41dp from its
     * start edge so the chips begin beside the button, and makes the button visible. The click
     * listener is replaced on every call.
     */
    private fun addMenuItemView() {
        mMenuBtn?.apply {
            setOnClickListener { onMenuClick(this@CorpusViewHolder, it) }
        }
        (mFastReplyView?.layoutParams as? ViewGroup.MarginLayoutParams)?.let {
            it.marginStart = context.floatDipToPx(41f)
            mFastReplyView?.layoutParams = it
        }
        mMenuBtn?.visibility = View.VISIBLE
    }

    /**
     * Add chip. show() uses it only when no topics remain after filtering. Tapping it opens the
     * same settings dialog as the menu button.
     */
    private fun addPlusItemView() {
        val tv = TextView(context)
        tv.background =
            FwApp.instance.resources.getDrawable(R.drawable.bg_fast_reply_text_new)
        tv.text = FwApp.instance.resources.getString(R.string.add_corpus)
        tv.setTextColor(FwApp.instance.resources.getColor(R.color.color_603AC0))
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
        tv.gravity = Gravity.CENTER

        tv.setPadding(
            context.floatDipToPx(10f),
            context.floatDipToPx(5f),
            context.floatDipToPx(8f),
            context.floatDipToPx(5f)
        )
        tv.compoundDrawablePadding = context.floatDipToPx(5f)

        // The WithIntrinsicBounds variant sizes the end icon itself, so no setBounds call is
        // needed here, unlike the voice and image icons.
        tv.setCompoundDrawablesRelativeWithIntrinsicBounds(
            0,
            0,
            R.drawable.ic_corpus_add,
            0
        )

        tv.setOnClickListener { onViewClicked(this, it) }

        val layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.WRAP_CONTENT,
            context.floatDipToPx(26f)
        )
        layoutParams.marginStart = context.floatDipToPx(8f)
        mFastReplyLayout?.addView(tv, layoutParams)
    }

    /**
     * Text chip. It is tagged with topicId for deletion, and its throttled tap goes to
     * sendTextChip, which needs no file check.
     */
    private fun addTextItemView(bean: CorpusDbBean) {
        val tv = TextView(context)
        tv.tag = bean.topicId
        tv.background =
            FwApp.instance.resources.getDrawable(R.drawable.bg_fast_reply_text_new)
        tv.text = bean.displayName
        tv.setTextColor(FwApp.instance.resources.getColor(R.color.color_603AC0))
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
        tv.gravity = Gravity.CENTER
        tv.setPadding(
            context.floatDipToPx(10f),
            context.floatDipToPx(5f),
            context.floatDipToPx(10f),
            context.floatDipToPx(5f)
        )

        tv.setOnClickListener {
            runThrottledDefault({ sendTextChip(this, bean, tv) }, this)
        }

        val layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.WRAP_CONTENT,
            context.floatDipToPx(26f)
        )
        layoutParams.marginStart = context.floatDipToPx(8f)
        mFastReplyLayout?.addView(tv, layoutParams)
    }

    /**
     * Voice chip, built like the image chip. It uses type 1 events, which carry a local audio path
     * and a duration instead of text.
     */
    private fun addVoiceItemView(bean: CorpusDbBean) {
        val tv = TextView(context)
        tv.tag = bean.topicId
        tv.background =
            FwApp.instance.resources.getDrawable(R.drawable.bg_fast_reply_text_new)
        tv.text = bean.displayName
        tv.setTextColor(FwApp.instance.resources.getColor(R.color.color_603AC0))
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
        tv.gravity = Gravity.CENTER

        tv.setPadding(
            context.floatDipToPx(8f),
            context.floatDipToPx(5f),
            context.floatDipToPx(10f),
            context.floatDipToPx(5f)
        )
        tv.compoundDrawablePadding = context.floatDipToPx(5f)

        FwApp.instance.resources.getDrawable(R.drawable.icon_corpus_voice_little)?.apply {
            setBounds(
                0,
                0,
                context.floatDipToPx(16f),
                context.floatDipToPx(16f)
            )
        }.let {
            tv.setCompoundDrawablesRelative(it, null, null, null)
        }

        tv.setOnClickListener {
            runThrottledDefault({
                tv.let { it1 ->
                    val eb = ReportBuilder().eventName("msg_corpus_click")
                    eb.itemId(ChatMessageInfoUtil.getMMConcatUser(chatView?.chatInfo))
                        .label("edit").actionParam("send").send(true)
                    // As with images, a null or empty path, or any exception from the check, leads
                    // to a download through saveAudio.
                    val pathExists = try {
                        File(bean.nativePath ?: "").exists()
                    } catch (ex: Exception) {
                        false
                    }
                    if (pathExists) {
                        // Type 1 event: no text, null in the third slot, then the path, the stored
                        // duration and the topicId.
                        RxBus.Holder.INSTANCE.post(
                            CorpusSendMessageEvent(
                                1,
                                null,
                                null, bean.nativePath,
                                bean.nativeDuration,
                                bean.topicId
                            )
                        )
                    } else {
                        // No local copy yet: download it, remember path and duration, then send
                        (fragment?.viewModels<CorpusCommonViewModel>()?.value)?.let { c ->
                            context?.let { context ->
                                c.saveAudio(
                                    context,
                                    bean.url,
                                    bean.url?.hashCode() ?: 0
                                ) { localPath, duration ->
                                    ThreadHelper.postBackground {
                                        bean.nativePath = localPath
                                        // A null duration from saveAudio is stored and sent as 0.
                                        bean.nativeDuration = duration ?: 0
                                        CorpusDatabase.getInstance(context).corpusDao().update(bean)
                                    }
                                    RxBus.Holder.INSTANCE.post(
                                        CorpusSendMessageEvent(
                                            1,
                                            null,
                                            null,
                                            localPath,
                                            duration ?: 0,
                                            bean.topicId
                                        )
                                    )
                                }
                            }
                        }
                    }
                    mFastReplyLayout?.removeView(tv)
                }
            }, this)
        }

        val layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.WRAP_CONTENT,
            context.floatDipToPx(26f)
        )
        layoutParams.marginStart = context.floatDipToPx(8f)
        mFastReplyLayout?.addView(tv, layoutParams)
    }

    /**
     * Full rebuild of the strip. It runs only when the fast-reply views are present. Any Throwable
     * raised during the rebuild is caught with no handling, so the strip may be left as far as it
     * got.
     */
    fun show() {
        try {
            AppLogger.info("CorpusViewHolder c=$context v=$mFastReplyView l=$mFastReplyLayout m=$corpusListAllModel")
            if (context != null && mFastReplyView != null && mFastReplyLayout != null) {
                // Strategy value 1 asks the converter to sort by show time; any other value passes
                // false.
                val sortByShowTime = CorpusConfig.corpusSortStrategy == 1
                val list = CorpusConverter.convertFromHttp(corpusListAllModel, sortByShowTime)
                AppLogger.info("CorpusViewHolder list=${list} count=${count} sort=${CorpusConfig.corpusSortStrategy} max=${CorpusConfig.corpusShowNum}")
                // When the converter gives no list, the strip and the menu button are hidden
                // instead of rebuilt.
                if (list == null) {
                    hide()
                    return
                }

                // Example: four converted beans, one of whose topicId is in recTopicIdSet, leave
                // three chips to build.
                val dataList = list.filter { item -> !recTopicIdSet.contains(item.topicId) }

                mFastReplyView?.visibility = View.VISIBLE

                // The old children are removed before anything is added, so repeated calls do not
                // stack chips.
                clearItemView()

                // Once the limit is reached, no chips are shown even if data remains: only the
                // menu button and the end spacer.
                if (isMax()) {
                    addMenuItemView()
                    addEndMargin()
                    return
                }

                // The list is never null here, so this branch means every topic was filtered out,
                // and the add chip is offered in their place.
                if (dataList.isNullOrEmpty()) {
                    addMenuItemView()
                    addPlusItemView()
                } else {
                    addMenuItemView()
                }

                // Item types: 1 voice, 2 text, 3 image
                dataList.forEach { bean ->
                    when (bean.type) {
                        // Bean types outside 1 to 3 match no branch and get no chip.
                        1 -> addVoiceItemView(bean)
                        2 -> addTextItemView(bean)
                        3 -> addImageItemView(bean)
                    }
                }
                // For the four-bean example above, the layout ends with three chips plus this
                // spacer, four children in all.
                addEndMargin()
            }
        } catch (e: Throwable) {
        }
    }

    /**
     * Removes chips, the add chip and the spacer alike; the menu button sits outside this layout
     * and is left as it is.
     */
    private fun clearItemView() {
        mFastReplyLayout?.removeAllViews()
    }

    /**
     * Children are kept while hidden; the next show() clears them.
     */
    fun hide() {
        mMenuBtn?.visibility = View.GONE
        mFastReplyView?.visibility = View.GONE
    }

    /**
     * Only the first chip whose tag equals topicId is removed. The model and database clean-up
     * runs only when mFastReplyLayout is non-null, because apply returns the layout to also.
     */
    fun onCorpusDeleted(topicId: String?) {
        AppLogger.info("CorpusViewHolder onTopicDeleted=${topicId}")
        try {
            if (topicId != null) {
                mFastReplyLayout?.apply {
                    // This local count shadows the count property, so the limit setter is not
                    // touched.
                    val count = childCount
                    for (i in 0 until count) {
                        val childView = getChildAt(i)
                        if (childView is TextView) {
                            if (childView.tag == topicId) {
                                removeView(childView)
                                // The loop range was fixed before the removal, so stopping here
                                // keeps it from reading past the now shorter child list.
                                break
                            }
                        }
                    }
                }?.also {
                    corpusListAllModel?.voiceCorpusList?.apply {
                        for (i in 0 until size) {
                            if (get(i).id == topicId) {
                                // Removing shifts the later entries down while the range stays
                                // fixed, so the break after the first match is what keeps get(i)
                                // within bounds; each list loses at most one entry.
                                removeAt(i)
                                break
                            }
                        }
                    }

                    corpusListAllModel?.textCorpusList?.apply {
                        for (i in 0 until size) {
                            if (get(i).id == topicId) {
                                removeAt(i)
                                break
                            }
                        }
                    }

                    corpusListAllModel?.imageCorpusList?.apply {
                        for (i in 0 until size) {
                            if (get(i).id == topicId) {
                                removeAt(i)
                                break
                            }
                        }
                    }

                    // The row is looked up by topicId and deleted on a background thread. If
                    // getItem finds nothing, nothing is deleted.
                    ThreadHelper.postBackground {
                        context?.let { context ->
                            CorpusDatabase.getInstance(context).corpusDao().getItem(topicId)?.apply {
                                CorpusDatabase.getInstance(context).corpusDao().delete(this)
                            }
                        }
                    }
                }
            }
        } catch (e: Throwable) {
        }
    }

    /**
     * A count of 0 never counts as the limit, even when corpusShowNum is 0. For example, with
     * corpusShowNum 5, count 4 is false and count 5 is true.
     */
    private fun isMax(): Boolean {
        return count > 0 && count >= CorpusConfig.corpusShowNum
    }

    /**
     * Static helpers that take the holder explicitly and use with(holder) to reach its private
     * fields and the shared click paths.
     */
    companion object {
        /** A text chip's tap: reports it, sends the text and takes the chip away. */
        @JvmStatic
        fun sendTextChip(holder: CorpusViewHolder, bean: CorpusDbBean, tv: TextView): Any = with(holder) {
            // Reports the tap with the chat's concatenated user id as the item.
            val eb = ReportBuilder().eventName("msg_corpus_click")
            eb.itemId(ChatMessageInfoUtil.getMMConcatUser(chatView?.chatInfo))
                .label("edit").actionParam("send").send(true)

            // Text events use type 0. The event code differs from the bean type: text bean 2
            // becomes event 0, image bean 3 becomes event 2, and voice bean 1 stays event 1.
            RxBus.Holder.INSTANCE.post(CorpusSendMessageEvent(0, bean.text, id = bean.topicId))
            // Removing the tapped chip from the layout does not change corpusListAllModel, so a
            // later show() builds it again unless its id is filtered.
            mFastReplyLayout?.removeView(tv)
            // Unit is the value that sendTextChip returns.
            Unit
        }

        /**
         * The menu button's click, throttled through runThrottledDefault with the holder as its
         * second argument.
         */
        @JvmStatic
        fun onMenuClick(holder: CorpusViewHolder, v: View?) = runThrottledDefault({ openCorpusSettings(holder) }, holder)

        /** The add chip: the same as the menu button. */
        @JvmStatic
        fun onViewClicked(holder: CorpusViewHolder, v: View?) = runThrottledDefault({ provideValue(holder) }, holder)

        /** The add chip's throttled action. */
        @JvmStatic
        fun provideValue(holder: CorpusViewHolder): Any? = openCorpusSettings(holder)

        /** Opens the corpus settings and reports the edit. */
        @JvmStatic
        fun openCorpusSettings(holder: CorpusViewHolder): Any? = with(holder) {
            // The dialog is shown only when a fragment is present, but the report below is sent
            // either way.
            fragment?.let {
                CorpusSetBottomDialog.showDialog(it.childFragmentManager)
            }

            // The action parameter is "edit" here, while chip taps send "send". The result of
            // send(true) is what openCorpusSettings returns.
            val eb = ReportBuilder().eventName("msg_corpus_click")
            eb.itemId(ChatMessageInfoUtil.getMMConcatUser(chatView?.chatInfo))
                .label("edit").actionParam("edit").send(true)
        }
    }
}
