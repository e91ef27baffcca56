/*
 * Hosts the photo-editing screen inside the shared titled-activity shell, which asks getFragment
 * for its content. The fragment is built once per activity instance and gets a Bundle whose two
 * string arguments are null. createPhotoEditFragment builds an equivalent fragment for callers
 * that embed it elsewhere. The screen is opened through start, which sends a show report before
 * starting the activity.
 */
package com.melnorix.user.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.fragment.app.Fragment

import com.alibaba.android.arouter.facade.annotation.Route
import com.soldaren.melnorix.R
import com.melnorix.user.ui.PhotoEditFragment
import com.galviza.audiolive.common.activity.BaseTitleActivity
import com.galviza.audiolive.common.report.ReportBuilder

@Route(path = "/user_func/PhotoEditActivity")
class PhotoEditActivity : BaseTitleActivity() {

    override fun getTitleStr() = getString(R.string.user_title_edit_photo)

    override fun showTopBgDecorate() = true

    /**
     * Lazy, so every getFragment call from the base class returns the same fragment instance.
     */
    private val photoEditFragment: Fragment by lazy {
        val fragment = PhotoEditFragment()
        val args = Bundle()
        args.putString("param1", null)
        args.putString("param2", null)
        fragment.arguments = args
        fragment
    }

    override fun getFragment(): Fragment {
        return photoEditFragment
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    companion object {
        @JvmStatic
        fun launch(context: Context?) = start(context)

        @JvmStatic
        fun createPhotoEditFragment(): Fragment = PhotoEditFragment().apply {
            arguments = Bundle().apply {
                putString("param1", null)
                putString("param2", null)
            }
        }


        /**
         * The report is sent before the null check, so it goes out even when context is null and
         * no activity starts.
         */
        @JvmStatic
        fun start(context: Context?) {
            ReportBuilder().eventName("PhotoEditActivity_show").send()
            context?.startActivity(
                Intent(
                    context,
                    PhotoEditActivity::class.java
                )
            )
        }

    }
}
