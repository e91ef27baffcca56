/*
 * Shows a bottom-sheet emoji panel for the current room, with a blurred, darkened snapshot of the
 * screen behind it. When the view is created it subscribes to three RxBus event types that each
 * close the dialog. It then embeds an EmojiFragment and builds the backdrop. The subscriptions
 * live in one CompositeDisposable that is disposed and dropped in onDestroyView, and the next
 * onViewCreated starts a new one.
 */
package com.galviza.func.lantaren.ui.room.fragment

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import gradient.Factory
import com.alibaba.android.arouter.facade.annotation.Route
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.soldaren.melnorix.R
import com.galviza.audiolive.common.emoji.EmojiFragment
import com.galviza.audiolive.common.utils.DeviceLevel
import com.galviza.audiolive.common.widget.SvgaView
import com.galviza.func.lantaren.databinding.FragmentEmojiDialogBinding
import com.galviza.func.lantaren.ui.room.viewmodel.LantaRenViewModel
import com.galviza.ui_component.photoClip.SelectPhotoManager
import event.EmojiEvent
import event.OpenEvent
import event.YieldEvent
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.internal.subscribers.LambdaSubscriber
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.util2.RxBus
import app.lantaren.LantaRenManager

@Route(path = "/LantaRen/EmojiDialogFragment")
class EmojiDialogFragment : BottomSheetDialogFragment() {
    private val binding: FragmentEmojiDialogBinding by lazy {
        FragmentEmojiDialogBinding.inflate(layoutInflater)
    }

    private val roomId: String by lazy {
        // Resolved on first access, which happens in onViewCreated; a null current room id becomes
        // an empty string.
        LantaRenManager.getInstance().currentRoomId?.toString() ?: ""
    }

    private val viewModel: LantaRenViewModel by activityViewModels()

    /**
     * Must be assigned before onViewCreated, because that is when it is handed to EmojiFragment;
     * otherwise the child fragment receives null.
     */
    var photoManager: SelectPhotoManager? = null

    var disposables: CompositeDisposable? = null // RxJava 相关Disposable
    /**
     * Creates the container on demand, since onDestroyView sets it back to null.
     */
    private fun addSubscription(subscriber: LambdaSubscriber<*>) {
        if (disposables == null) {
            disposables =
                CompositeDisposable()
        }
        disposables!!.add(subscriber)
    }

    override fun getTheme(): Int {
        return R.style.emoji_dialog_style
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        if (disposables != null && !disposables!!.isDisposed()) {
            disposables!!.dispose()
        }
        disposables = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val rxBus = RxBus.getDefault()

        // Emoji, yield and open events all dismiss the dialog on the main thread; the cast relies
        // on Flowable.subscribe with a lambda returning a LambdaSubscriber.
        addSubscription(
            rxBus.toFlowable(EmojiEvent::class.java)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    dismissAllowingStateLoss()
                } as LambdaSubscriber<*>
        )

        addSubscription(
            rxBus.toFlowable(YieldEvent::class.java)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    dismissAllowingStateLoss()
                } as LambdaSubscriber<*>
        )

        addSubscription(
            rxBus.toFlowable(OpenEvent::class.java)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    dismissAllowingStateLoss()
                } as LambdaSubscriber<*>
        )
        // Replacing rather than adding keeps a single EmojiFragment in fl_emoji if the view is
        // created again.
        childFragmentManager.beginTransaction()
            .replace(
                R.id.fl_emoji,
                EmojiFragment.newInstance("room", roomId, photoManager)
            )
            .commitAllowingStateLoss()
        lifecycleScope.launch {
            try {
                val contentView = requireActivity().findViewById<View>(android.R.id.content)!!
                // The snapshot is half size in each dimension, and ARGB_4444 cuts memory further.
                // If the content view is not yet measured, a zero size makes createBitmap throw,
                // and the catch below drops the backdrop.
                val rootBitmap =
                    Bitmap.createBitmap(
                        contentView.measuredWidth / 2,
                        contentView.measuredHeight / 2,
                        Bitmap.Config.ARGB_4444
                    )
                val canvas = Canvas(rootBitmap)
                // Halving the drawing scale lets the full-size content view fit the half-size
                // bitmap.
                canvas.scale(0.5f, 0.5f)
                // marks the canvas so SvgaView can tell it is being drawn into the snapshot
                SvgaView.lastCanvasHash = canvas.hashCode()
                contentView.draw(canvas)
                // The mark is cleared straight after drawing so later ordinary draws do not match
                // it.
                SvgaView.lastCanvasHash = 0
                if (!DeviceLevel.isLowEndDevice()) {
                    launch(Dispatchers.IO) {
                        // Blurring and darkening run on the IO dispatcher to keep this work off
                        // the main thread.
                        val bitmap = Factory.blur(rootBitmap)
                        //增加黑色蒙层
                        val canvass = Canvas(bitmap)
                        // Alpha 0x88 gives roughly 53% black over the blurred image.
                        canvass.drawColor(
                            Color.parseColor(
                                "#88000000"
                            )
                        )
                        launch(Dispatchers.Main) {
                            // post defers the work until the image view has been laid out, so its
                            // width and height are real.
                            binding.avatarImage.post {
                                val imageViewWidth = binding.avatarImage.width
                                val imageViewHeight = binding.avatarImage.height
                                val imageView = binding.avatarImage
                                val bitmapCrop = Matrix()
                                val bitmapWidth = bitmap.width.toFloat()
                                val bitmapHeight = bitmap.height.toFloat()
                                // scale to the view's width and keep the bottom part of the snapshot
                                val scale = imageViewWidth / bitmapWidth
                                bitmapCrop.setScale(scale, scale, 0f, 0f)
                                bitmapCrop.postTranslate(
                                    0f,
                                    -(bitmapHeight * scale - imageViewHeight)
                                )
                                imageView.imageMatrix = bitmapCrop
                                binding.avatarImage.setImageBitmap(bitmap)
                            }
                        }
                    }
                } else {
                    // Low-end devices skip the blur and get a flat color instead.
                    binding.avatarImage.setBackgroundColor(resources.getColor(R.color.color_00_90))
                }
            } catch (e: Exception) {
            }
        }
    }
}
