/*
 * Shows the preview library's image viewer using this app's layout. The stored app language is
 * applied before the base onCreate, so the viewer's views are created in that locale.
 */
package com.galviza.audiolive.common.activity

import android.annotation.SuppressLint
import android.content.pm.ActivityInfo
import android.os.Bundle
import com.soldaren.melnorix.R
import com.previewlibrary.GPreviewActivity
import com.galviza.audiolive.common.helper.LocaleHelper
import com.galviza.audiolive.common.utils.AppHelper

class PhotoPreviewActivity : GPreviewActivity() {

    override fun setContentLayout(): Int{
        return R.layout.activity_photo_preview
    }

    @SuppressLint("SourceLockedOrientationActivity")
    override fun onCreate(savedInstanceState: Bundle?) {
        LocaleHelper.setActivityLocale(this, AppHelper.getLanguage2())
        super.onCreate(savedInstanceState)
        // Any exception from requesting portrait is swallowed, and the screen keeps whatever
        // orientation it already had.
        try {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }catch (ex:Exception){
        }
    }
}
