/*
 * Shows a rocket's level progress as two parts: a rocket image revealed by its drawable level, and
 * a thumb image that slides along the bar. setData turns a RocketInfo into a clamped progress,
 * value labels and a level line image. When skin resources are ready, it also swaps in skin
 * images. The progress is applied through a posted runnable, so the view's width is read later
 * rather than at the moment the value is set.
 */
package com.galviza.func.lantaren.rocket

import android.content.Context
import android.graphics.drawable.ClipDrawable
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.soldaren.melnorix.R
import com.galviza.audiolive.common.utils.AppHelper
import com.galviza.audiolive.common.utils.ViewUtils2
import com.galviza.func.lantaren.data.RocketInfo
import com.galviza.func.lantaren.databinding.WidgetRocketProgressBinding
import com.galviza.func.lantaren.utils.RocketSkinUtils
import kotlin.jvm.internal.Ref
import app.util2.ImageLoader
import app.util2.dpToPx

class RocketProgressView constructor(context: Context, attributeSet: AttributeSet?): FrameLayout(context, attributeSet) {

    companion object{
        const val INITIAL_PROGRESS = 0

        /**
         * Static entry point that forwards to the private updateProgressUi of the given view.
         */
        @JvmStatic fun updateProgressUi(view: RocketProgressView, progressValue: Ref.FloatRef) = view.updateProgressUi(progressValue)
    }

    /**
     * Inflated lazily without a parent; init adds the root as this layout's child.
     */
    private val binding: WidgetRocketProgressBinding by lazy {
        WidgetRocketProgressBinding.inflate(LayoutInflater.from(context))
    }


    init {
        addView(binding.root)
        setProgress(INITIAL_PROGRESS.toFloat())
    }

    /**
     * 设置宝箱进度
     * @param progress 进度从0到1
     */
    private fun setProgress(progress: Float) {

        // The value is boxed so the posted lambda reads the clamped number. For example, 1.4
        // becomes 1f and -0.2 becomes 0f.
        val progressValue = Ref.FloatRef()
        progressValue.element = progress
        if(progress < 0 ) progressValue.element = 0f
        if(progress > 1) progressValue.element = 1f

        // The update is deferred to the view's message queue instead of running here. During init
        // the root has not been laid out, so its width would still be 0.
        binding.root.post { updateProgressUi(progressValue) }
    }

    private fun updateProgressUi(progressValue: Ref.FloatRef) {
        // Drawable levels run from 0 to 10000, so progress 0.35 gives level 3500. A clip drawable
        // at that level shows 35% of its width.
        binding.rocketIcon.setImageLevel((progressValue.element * 10_000).toInt())
        // The thumb moves progress × (width − 6dp). For example, with a width of 300px and 6dp at
        // 18px, progress 0.5 gives 141px. The offset is negated for Arabic so the thumb moves
        // leftward.
        binding.progressImage.translationX = progressValue.element * (binding.root.width - 6.dpToPx()) * if (AppHelper.isArabic()) -1 else 1
    }

    fun setData(item: RocketInfo?){
        item?:return

        setProgress(item.calculateProgressV2())

        binding.percentText.text = item.calculateCurrentLevel()

        //使用默认资源覆盖UI
        var levelLineUrl: String? = null
        // Keeps the line URL of the first level that is either unopened (openStatus 0) or the last
        // one. In effect, this is the first unopened level, or the last level if every level is
        // open.
        item.levelList?.forEachIndexed { index, rocketLevel ->
            if(index == item.levelList?.size?.minus(1) || rocketLevel.openStatus == 0){
                if(levelLineUrl == null){
                    levelLineUrl = rocketLevel.levelLineUrl
                }
            }
        }
        // A null or empty URL falls back to the bundled thumb drawable.
        if(TextUtils.isEmpty(levelLineUrl)){
            binding.progressImage.setImageResource(R.drawable.ic_rocket_thumb)
        }else{
            ImageLoader.load(binding.progressImage, levelLineUrl)
        }

        //使用皮肤资源覆盖UI
        if(RocketSkinUtils.isResReady()){
            ImageLoader.load(binding.sparkIcon,RocketSkinUtils.cachedProgressBg)
            // The skin image is preloaded, and on success it is wrapped in a horizontal
            // ClipDrawable anchored at the start. The image level set in updateProgressUi then
            // crops it to the progress. Returning true tells Glide the resource has been handled.
            Glide.with(context)
                .asDrawable()
                .load(RocketSkinUtils.cachedProgressImg)
                .listener(object : RequestListener<Drawable> {
                    override fun onResourceReady(
                        resource: Drawable,
                        model: Any,
                        target: Target<Drawable>,
                        dataSource: DataSource,
                        isFirstResource: Boolean
                    ): Boolean {
                        binding.rocketIcon.setImageDrawable(ClipDrawable(resource, Gravity.START, ClipDrawable.HORIZONTAL))
                        return true
                    }

                    override fun onLoadFailed(
                        e: GlideException?,
                        model: Any?,
                        target: Target<Drawable>,
                        isFirstResource: Boolean
                    ): Boolean {
                        // A failed load is swallowed, and the rocket icon keeps whatever drawable
                        // it already has.
                        return true
                    }
                }).preload()
        }
        //宝箱等级
        binding.titleText.text = "${item.currentValue.formatValue()}/${item.levelNextValue.formatValue()}"
        binding.countText.text = item.levelNextValue.formatValue()
    }

    /**
     * Null or negative counts display as "0"; other values go through ViewUtils2.formatCount.
     */
    private fun Long?.formatValue(): String {
        return if(this == null || this < 0) "0" else ViewUtils2.formatCount(this)
    }
}
