/*
 * Shows a picture preview in a full-screen, transparent dialog. onCreate reads the URL from the
 * EXTRA_PIC_URL argument, and onCreateDialog, which runs after it, builds the content view, sets
 * up the window, and makes taps on the root or the close icon dismiss. An empty or missing URL
 * skips loading.
 */
package com.galviza.audiolive.common.dialog

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.Window

import androidx.appcompat.app.AppCompatDialogFragment

import com.soldaren.melnorix.R
import com.galviza.ui_component.widget.CircleImageView

import app.util2.ImageLoader

class PicPreviewDialogFragment : AppCompatDialogFragment() {

    private var picUrl:String? = null


    /**
     * picUrl must be set here because onCreateDialog reads it while it builds the view.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            picUrl = it.getString(EXTRA_PIC_URL)
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply {
            // Requested before setContentView, because window features can only be requested
            // before content is set.
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            setContentView(R.layout.fragment_pic_preview)
            window?.let { window ->
                setCanceledOnTouchOutside(true)
                window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                val wlp = window.attributes.also {
                    it.gravity = Gravity.CENTER
                    it.width = ViewGroup.LayoutParams.MATCH_PARENT
                    it.height = ViewGroup.LayoutParams.MATCH_PARENT
                }
                window.attributes = wlp
            }

            // The !! throws if the layout lacks this id; a tap anywhere on the root dismisses,
            // just as the close icon does.
            findViewById<View>(R.id.view_root)!!.setOnClickListener {
                dismiss()
            }
            findViewById<View>(R.id.ic_close)!!.setOnClickListener{
                dismiss()
            }

            val iv_pic = findViewById<View>(R.id.iv_pic) as CircleImageView
            if(!TextUtils.isEmpty(picUrl)){
                // The same drawable serves as both placeholder and error image.
                ImageLoader.loadWithPlaceholder(iv_pic.context, picUrl, iv_pic, R.drawable.ic_default, R.drawable.ic_default)
            }
        }
    }


    companion object {
        const val EXTRA_PIC_URL = "EXTRA_PIC_URL"
    }


}
