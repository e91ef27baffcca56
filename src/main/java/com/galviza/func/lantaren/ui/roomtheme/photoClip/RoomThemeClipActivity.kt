/*
 * Hosts a uCrop fragment that crops the image Uri given as Intent data to a full-screen aspect
 * ratio and writes the result to a fixed cache file. onCreate builds the crop fragment and wires
 * the finish button to cropAndSaveImage. uCrop then reports back through onCropFinish, which sets
 * the activity result to the output Uri or RESULT_CANCELED and closes the screen. start opens it
 * without asking for a result, while RoomThemeSelectPhotoManager's contract starts it for one.
 */
package com.galviza.func.lantaren.ui.roomtheme.photoClip

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.FrameLayout

import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings

import com.soldaren.melnorix.R
import com.galviza.audiolive.common.base.BaseActivity
import com.galviza.audiolive.common.utils.ScreenUtils
import com.galviza.audiolive.common.utils.StatusBarUtils
import com.galviza.func.lantaren.databinding.ActivityRoomThemeClipBinding
import com.yalantis.ucrop.UCrop
import com.yalantis.ucrop.UCropFragment
import com.yalantis.ucrop.UCropFragmentCallback

import java.io.File

class RoomThemeClipActivity : BaseActivity(), UCropFragmentCallback {

    companion object {
        @JvmStatic
        fun start(context: Context, uri: Uri?) {
            // A null Uri starts nothing, so this path never opens the screen without data.
            uri ?: return
            context.startActivity(Intent(context, RoomThemeClipActivity::class.java).setData(uri))
        }

        /**
         * Inflates the screen with no parent; a missing view throws NullPointerException naming
         * its resource.
         */
        private fun createBinding(
            activity: RoomThemeClipActivity
        ): ActivityRoomThemeClipBinding =
            ActivityRoomThemeClipBinding.inflate(activity.layoutInflater)

        // Static forms of the two button handlers, called by the click dispatchers.
        @JvmStatic fun onCropClick(fragment: UCropFragment, v: View?) = fragment.cropAndSaveImage()
        @JvmStatic fun onBackClick(activity: RoomThemeClipActivity, v: View?) = activity.finish()
    }

    /**
     * Inflated on first access, which is setContentView in onCreate; initStatusBar and the button
     * wiring reuse that same instance.
     */
    private val binding by lazy {
        createBinding(this)
    }

    internal fun createBinding() = createBinding(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(binding.root)
        initStatusBar()

        // Checked after the layout is set, so a screen started without data finishes with its
        // result left at the default RESULT_CANCELED.
        val data = intent.data
        if (data == null) {
            finish()
            return
        }

        // The crop ratio is screen width to full-screen height plus status bar height. The output
        // is capped at 720 pixels wide, with the height scaled by the same ratio: for a 1080-wide
        // screen with 2400 in total, the cap is 720 by 2400 × 720 / 1080 = 1600. Bottom controls,
        // crop frame and grid are hidden, so this layout's two buttons are the only controls.
        val options = UCrop.Options()
        options.setHideBottomControls(true)
        options.setShowCropFrame(false)
        options.setShowCropGrid(false)

        // 设置裁剪输出尺寸
        val fragment: UCropFragment = UCrop.of(data, getDestinationUri())
            .withAspectRatio(
                resources.displayMetrics.widthPixels * 1f,
                (ScreenUtils.getFullScreenHeight(this) + StatusBarUtils.getStatusBarHeight(this)) * 1f
            )
            .withMaxResultSize(720, ((ScreenUtils.getFullScreenHeight(this) + StatusBarUtils.getStatusBarHeight(this)) * 720f / resources.displayMetrics.widthPixels).toInt())
            .withOptions(options)
            .fragment

        val transaction = supportFragmentManager.beginTransaction()

        transaction.replace(com.appsflyer.R.id.container, fragment)

        // commitAllowingStateLoss adds the fragment even if state was already saved, but such a
        // commit can be lost when the activity is restored.
        transaction.commitAllowingStateLoss()

        binding.apply {
            // Finish runs cropAndSaveImage, whose outcome arrives in onCropFinish. Cancel closes
            // the screen without setting a result, so the caller gets RESULT_CANCELED.
            btnFinish.setOnClickListener { fragment.cropAndSaveImage() }
            btnCancel.setOnClickListener { finish() }
        }
    }

    private fun initStatusBar() {
        val window = window
        // The layout draws under a transparent status bar, and viewStatusBar is passed to
        // StatusBarUtils with that bar's height.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window.decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = Color.TRANSPARENT
        StatusBarUtils.applyStatusBarHeight(this, binding.viewStatusBar)
    }

    private fun getDestinationUri(): Uri {
        // Every crop writes to the same cache file, so the Uri handed back to the caller points at
        // a file that the next crop overwrites.
        return Uri.fromFile(File(cacheDir, "crop_theme_tmp.jpg"))
    }

    /**
     * No loader is shown while uCrop processes the image.
     */
    override fun loadingProgress(showLoader: Boolean) {

    }

    override fun onCropFinish(result: UCropFragment.UCropResult?) {
        // Only RESULT_OK from uCrop yields a result, whose Uri is read from the output Uri extra
        // of uCrop's result data. A null result or any other code reports RESULT_CANCELED, and the
        // screen closes in both cases.
        if(result != null && result.mResultCode == RESULT_OK) {
            setResult(RESULT_OK, Intent().apply {
                data = result.mResultData.getParcelableExtra<Uri>("com.yalantis.ucrop.OutputUri")
            })
        } else {
            setResult(RESULT_CANCELED)
        }
        finish()
    }
}
