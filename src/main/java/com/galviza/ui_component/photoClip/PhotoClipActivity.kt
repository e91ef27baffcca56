/*
 * Crops the image URI passed as the intent's data using a hosted uCrop fragment, and writes the
 * result into a fixed file in the cache directory. Aspect ratio and maximum output size come from
 * intent extras, with defaults of 1:1 and 720 by 720. Tapping textView starts the crop and save.
 * uCrop then calls onCropFinish, which returns the output URI as the activity result and closes
 * the screen.
 */
package com.galviza.ui_component.photoClip

import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import com.appsflyer.R
import com.galviza.ui_component.databinding.ActivityPhotoClipBinding
import com.yalantis.ucrop.UCrop
import com.yalantis.ucrop.UCropFragment
import com.yalantis.ucrop.UCropFragmentCallback
import titlebar.TitleBarHelper
import java.io.File

class PhotoClipActivity : AppCompatActivity(), UCropFragmentCallback {

    private val binding by lazy {
        ActivityPhotoClipBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.rootLayout)
        TitleBarHelper.initTitleBar(this, null, null)

        // On API 35 and above, the content view gets system bar and cutout insets as padding so it
        // is not drawn under them, and the navigation bar is black.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
            val activityContentView = findViewById<View?>(android.R.id.content)
            if (activityContentView != null) {
                window.navigationBarColor = Color.BLACK
                activityContentView.applyEdgeToEdge()
            }
        }
        // 让状态栏文字变黑色
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            window.decorView.run {
                systemUiVisibility = systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
            }
        }
        // Without a source URI there is nothing to crop; finishing without setResult hands the
        // caller RESULT_CANCELED.
        val srcUri = intent.data ?: run {
            finish()
            return
        }

        // These keys and defaults match the extras that SelectPhotoManager puts on the crop
        // intent.
        val ratioX = intent.getFloatExtra("RatioX", 1f)
        val ratioY = intent.getFloatExtra("RatioY", 1f)
        val maxSizeX = intent.getIntExtra("MaxSizeX", 720)
        val maxSizeY = intent.getIntExtra("MaxSizeY", 720)

        val option = UCrop.Options()
            .apply {
                setHideBottomControls(true)
            }

        // The output path is the same on every run, so each crop overwrites the previous file in
        // cacheDir.
        val uCrop = UCrop.of(
            srcUri,
            Uri.fromFile(File(cacheDir, "crop_avatar_tmp.jpg"))
        )
            .withAspectRatio(ratioX, ratioY)
            .withMaxResultSize(maxSizeX, maxSizeY)
            .withOptions(option)
            .getFragment()

        supportFragmentManager.beginTransaction()
            .replace(
                R.id.container,
                uCrop
            )
            .commitAllowingStateLoss()

        binding.textView.setOnClickListener { uCrop.cropAndSaveImage() }
    }

    override fun loadingProgress(showLoader: Boolean) {

    }

    override fun onCropFinish(result: UCropFragment.UCropResult?) {
        // A null result, or any code other than RESULT_OK, is reported as cancelled.
        if (result != null && result.mResultCode == RESULT_OK) {
            val data = result.mResultData
            setResult(
                result.mResultCode,
                Intent().apply {
                    setData(data.getParcelableExtra(UCrop.EXTRA_OUTPUT_URI))
                }
            )
        } else {
            setResult(RESULT_CANCELED)
        }
        finish()
    }
    companion object {
        val defaultStatus: WindowInsetsCompat = WindowInsetsCompat.CONSUMED

        fun View.applyEdgeToEdge() {
            ViewCompat.setOnApplyWindowInsetsListener(this) { view, windowInsets ->
                val insets = windowInsets.getInsets(
                    WindowInsetsCompat.Type.systemBars() or
                            WindowInsetsCompat.Type.displayCutout()
                )

                view.updatePadding(
                    left = insets.left,
                    right = insets.right,
                    bottom = insets.bottom
                )
                // Returning CONSUMED stops the insets from reaching child views, so they are
                // applied only here; the top inset is left unpadded.
                defaultStatus
            }
        }
    }
}
