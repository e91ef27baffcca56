/*
 * A full-screen AlertDialog that shows an image, a title and an optional positive button, all
 * taken from a Builder passed to setBuilder before the dialog is created. onCreate inflates the
 * binding, fills the views from the builder and gives the window a transparent background. The
 * companion exposes the binding and forwards a positive click to the builder's listener.
 */
package com.galviza.audiolive.common.dialog

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.TextView
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.app.AlertDialog
import androidx.core.view.isVisible
import app.chain3.HandlerChain
import app.clicks.ClickDispatcher
import app.util2.setTextOrHide
import com.soldaren.melnorix.R
import com.galviza.audiolive.common.databinding.DialogLevelUpgradeBinding
import com.galviza.audiolive.common.utils.loadImage

/**
 * 等级升级弹窗
 */
class LevelUpgradeDialog(context: Context) :
    AlertDialog(context, R.style.FullScreenDialogTheme), View.OnClickListener {
    /**
     * Inflated on first access with the dialog's own inflater; onCreate is normally that first
     * access.
     */
    private val binding by lazy { DialogLevelUpgradeBinding.inflate(layoutInflater) }
    class Builder {
        var activity: Activity? = null
        var title: String? = null
        var imageUrl: String? = null
        var positiveClickListener: DialogInterface.OnClickListener? = null
        var positiveText: String? = null
    }

    /**
     * setupView reads this once, in onCreate, so calling setBuilder after the dialog is created
     * does not refresh the views.
     */
    private var builder: Builder? = null

    fun setBuilder(builder: Builder?) {
        this.builder = builder
    }

    private fun setupView() {
        binding.iv.loadImage(builder?.imageUrl, 0, 0)
        binding.title.apply {
            setTextOrHide(builder?.title)
        }
        binding.ok.apply {
            // The button is hidden only when positiveText is null; an empty string still shows an
            // empty button.
            this.isVisible = builder?.positiveText != null
            text = builder?.positiveText
            //确定按钮事件
            setOnClickListener(ClickDispatcher(this@LevelUpgradeDialog, 21))
        }
    }

    fun getPositiveButton(): View {
        return binding.ok
    }

    override fun dismiss() {
        // The keyboard is hidden while the focused view still has its window token, which is gone
        // once super.dismiss removes the window.
        currentFocus?.let {
            if (it is TextView) {
                val imm: InputMethodManager? =
                    context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
                imm?.hideSoftInputFromWindow(it.windowToken, 0)
            }
        }
        super.dismiss()
        HandlerChain.getInstance().onContextMenuShown(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(binding.root)
        setupView()

        //允许弹出输入法
        window?.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM)
        //透明背景
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    override fun onClick(v: View) {

    }

    companion object {
        /** The binding (lazy value), for the shared value supplier. */
        @JvmStatic
        fun createBinding(target: LevelUpgradeDialog): Any? = target.binding

        /** The positive button's click: hands the click to the builder's listener. */
        @JvmStatic
        fun onPositiveButtonClicked(dialog: LevelUpgradeDialog, v: View) {
            // The clicked view's id is passed as the which argument; with no builder or listener
            // nothing happens.
            dialog.builder?.positiveClickListener?.onClick(dialog, v.id)
        }
    }
}
