/*
 * Builds a reusable AlertDialog from one shared layout. The nested Builder collects settings into
 * an AlertParams object, and create() hands that object to the dialog through setBuilder. Nothing
 * reaches the views until onCreate runs: it picks the layout, looks up the views by id, then
 * setupView copies each setting onto them. Button clicks go through companion functions that read
 * their listeners from params. The negative button dismisses before calling its listener, while
 * the positive button never dismisses. Both dismiss and show swallow exceptions from the base
 * class.
 */
package com.galviza.audiolive.common.dialog

import android.content.Context
import android.content.DialogInterface
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.LayoutRes
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import app.util2.setTextOrHide
import com.soldaren.melnorix.R
import com.galviza.audiolive.common.utils.ScreenUtils
import com.galviza.framework.base.FwApp
import com.galviza.func.lantaren.ui.room.RoomMessageDismissListener
import com.galviza.func.lantaren.ui.room.LantaRenShowListener
import com.galviza.ui_component.widget.ProgressButton

/**
 * 使用AlertDialog + 公共布局实现，抽象出一套AlertDialog可复用方法
 */
class CommonDialog constructor(
    context: Context,
    useV3Style: Boolean
) : AlertDialog(context, if (useV3Style) R.style.dialog_common_v3 else R.style.dialog_common) ,
    View.OnClickListener {

    /**
     * The window's content frame, assigned only in findAllView.
     */
    private var mRootView: ViewGroup? = null

    /**
     * Title and message views stay null until onCreate. They also stay null when a custom
     * layoutRes lacks these ids, and the safe calls in setupView then skip them.
     */
    private var title: TextView? = null
    private var message: TextView? = null

    private var ok: ProgressButton? = null
    private var cancel: TextView? = null
    private var actionsDivider: View? = null
    private var customPanel: FrameLayout? = null
    private var llActions: LinearLayout? = null
    private var ivClose: ImageView? = null
    private var rootLl: ViewGroup? = null

    /**
     * Set by setBuilder and read by onCreate, setupView and the companion click handlers, so it
     * must be set before the first show.
     */
    private var params: AlertParams? = null

    /**
     * Must run after setContentView, because before that findViewById finds nothing and every
     * field stays null.
     */
    private fun findAllView() {
        mRootView = findViewById(android.R.id.content)
        title = findViewById(R.id.dialog_title)
        message = findViewById(R.id.dialog_message)
        ok = findViewById(R.id.dialog_ok)
        cancel = findViewById(R.id.dialog_cancel)
        actionsDivider = findViewById(R.id.dialog_actions_divider)
        customPanel = findViewById(R.id.dialog_custom_panel)
        llActions = findViewById(R.id.dialog_ll_actions)
        ivClose = findViewById(R.id.dialog_iv_close)
        rootLl = findViewById(R.id.dialog_ll_root)
    }

    /**
     * Stores the Builder's own AlertParams object, so Builder setters called after create() but
     * before the first show still reach the views.
     */
    fun setBuilder(params: AlertParams) {
        this.params = params
    }

    /**
     * Runs once, from onCreate, after findAllView. Later steps override earlier ones: gravity
     * beats titleGravity, and backgroundRes beats useTopBackground.
     */
    private fun setupView(){
        val p = params
        // Elvis binds tighter than '>', so this reads as (width ?: 0) > 0. WRAP_CONTENT (-2) and
        // MATCH_PARENT (-1) fail the test, so only an explicit pixel width such as 800 resizes the
        // window.
        if(p?.width ?: 0 > 0){
            val layoutParams = WindowManager.LayoutParams()
            // Copies the current window attributes first so that only the width changes.
            layoutParams.copyFrom(window?.attributes)
            layoutParams.width = p?.width ?: FrameLayout.LayoutParams.WRAP_CONTENT
            window?.run {
                attributes = layoutParams
            }
        }
        title?.apply {
            setTextOrHide(p?.title)
        }

        message?.apply {
            val mText = p?.messageText
            // A literal backslash-n pair in the text, as it can arrive from a plain string,
            // becomes a real line break. Visibility is judged on the unreplaced text.
            setText(mText?.replace("\\n","\n"))
            visibility = if (mText.isNullOrEmpty()) View.GONE else View.VISIBLE
        }

        p?.let {
            // The message view takes titleGravity, which the Builder defaults to CENTER.
            message?.gravity = it.titleGravity
        }

        p?.let {
            // A non-null gravity overrides the titleGravity set just above.
            if (it.gravity != null){
                message?.let{ msg ->
                    msg.gravity = it.gravity!!
                }
            }
        }

        ok?.apply {
            // The button shows whenever positiveText is non-null, even when that text is empty.
            visibility = if(p?.positiveText==null) View.GONE else View.VISIBLE
            setText(p?.positiveText)
            // onPositiveClick only calls positiveListener, so a listener that wants the dialog
            // closed must dismiss it itself.
            setOnClickListener { onPositiveClick(this@CommonDialog, it) }
            // Large style uses the 16sp dimension and a 36dp height. Reassigning layoutParams
            // makes the view apply the changed height.
            if (p?.largeStyle == true){
                val dimenSize = this@CommonDialog.context.resources.getDimensionPixelSize(R.dimen.dimen_text_size_16sp)
                setTextSizePx(dimenSize.toFloat())
                layoutParams?.height = ScreenUtils.dipToPx(this@CommonDialog.context,36)
                layoutParams = layoutParams
            }
        }

        cancel?.apply {
            setTextOrHide(p?.negativeText)
            // onNegativeClick dismisses first, so the listener runs on a dialog that is already
            // dismissed.
            setOnClickListener { onNegativeClick(this@CommonDialog, it) }
            if (p?.largeStyle == true){
                val dimenSize = this@CommonDialog.context.resources.getDimensionPixelSize(R.dimen.dimen_text_size_16sp)
                setTextSize(TypedValue.COMPLEX_UNIT_PX, dimenSize.toFloat())
                layoutParams?.height = ScreenUtils.dipToPx(this@CommonDialog.context,36)
                layoutParams = layoutParams
                setTextColor(FwApp.instance.resources.getColor(R.color.color_cc))
                setBackgroundResource(R.drawable.bg_cancel_v3)
            }
        }
        val negative = p?.negativeText
        val positive = p?.positiveText
        actionsDivider?.apply {
            // The divider appears only when both button texts are non-empty, for example "Cancel"
            // and "OK".
            visibility = if(negative.isNullOrEmpty()||positive.isNullOrEmpty()) View.GONE else View.VISIBLE
        }
        // Fill custom view
        p?.let {
            it.customView?.apply {
                // The Builder's setCustomView clears customLayoutId. Setting both fields on
                // AlertParams directly adds both views to the panel, the View first.
                customPanel?.addView(this, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
            }
        }

        p?.let {
            it.customLayoutId?.apply {
                // With a null root, the inflated root's own layout params are replaced by the ones
                // passed to addView.
                val view = LayoutInflater.from(context)
                    .inflate(this, null)
                customPanel?.addView(view, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
            }
        }

        ivClose?.run {
            // The close icon shows only when showClose is true, and its tint becomes a
            // single-color ColorStateList.
            if (p?.showClose == true){
                visibility = View.VISIBLE
                p.closeTint?.apply {
                    val colorToolbar = p.closeTint
                    colorToolbar?.apply {
                        val lantaRenColorStateList = ColorStateList.valueOf(this)
                        imageTintList = lantaRenColorStateList
                    }
                }
                // The close click only dismisses, which fires the dismiss listener that create()
                // registered.
                setOnClickListener { dismissOnClick(this@CommonDialog, it) }
            }else{
                visibility = View.GONE
            }
        }
        p?.let {
            // For example, LinearLayout.VERTICAL stacks the buttons of the action row.
            it.orientation?.apply {
                llActions?.orientation = this
            }
        }

        if (p?.useTopBackground == true){
            rootLl?.setBackgroundResource(R.drawable.bg_common_dialog_t)
        }
        p?.let {
            // This runs after the top-background step, so a positive backgroundRes wins when both
            // are set.
            if (it.backgroundRes > 0){
                rootLl?.setBackgroundResource(it.backgroundRes)
            }
        }

        kotlin.runCatching {

        }

        if (p?.largeStyle == true){
            // In large style the message gets a 5dp top margin and 4dp of extra line spacing on
            // top of its current value, keeping the multiplier. At density 3 with extra 0, the
            // spacing becomes 12px.
            val params = message?.layoutParams
            if (params is ViewGroup.MarginLayoutParams) {
                params.topMargin = ScreenUtils.dipToPx(context,5)
                message?.layoutParams = params

                val multiplier = message?.lineSpacingMultiplier
                if (multiplier != null) {
                    message?.let { msg ->
                        msg.setLineSpacing(msg.lineSpacingExtra + ScreenUtils.dipToPx(context, 4), multiplier)
                    }
                }
            }
        }
    }

    override fun onClick(v: View) {
    }

    /**
     * Hides the soft keyboard of a focused TextView, which includes EditText, before the window
     * goes away.
     */
    override fun dismiss() {
        val currentViewFocus = currentFocus

        if (currentViewFocus is TextView) {
            val imm: InputMethodManager? = context.getSystemService(Context.INPUT_METHOD_SERVICE)
                    as? InputMethodManager
            imm?.hideSoftInputFromWindow(currentViewFocus.windowToken, 0)
        }

        try {
            // Any exception from the base dismiss is swallowed.
            super.dismiss()
        } catch (ignore: Exception) {
        }
    }

    /**
     * These getters return null until onCreate has run, that is, before the first show.
     */
    fun getMessageView(): TextView? {
        return message
    }

    fun getNegativeButton(): View? {
        return cancel
    }

    fun getPositiveButton(): View? {
        return ok
    }

    /**
     * A layoutRes of 0 keeps dialog_common. The order setContentView, findAllView, setupView is
     * required.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val p = params
        var res = R.layout.dialog_common
        p?.layoutRes?.apply {
            if (this != 0){
                res = this
            }
        }
        setContentView(res)
        findAllView()
        setupView()
        window?.run {
            // Clearing this flag lets the input method appear for text fields inside custom
            // content.
            clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM)
        }
        if(p?.transparentBackground == true){
            // Lets the layout's own background define the dialog's visible shape.
            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
    }

    override fun show() {
        try {
            // Exceptions are printed, not rethrown.
            super.show()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Wraps show in a second catch that discards the exception without printing it.
     */
    fun  showSafe(){
        try{
            show()
        }catch (e: Exception){
        }
    }

    companion object {
        @JvmStatic
        fun onClick(d: CommonDialog, v: View) = d.onClick(v)

        /** The positive button. */
        @JvmStatic
        fun onViewClicked(dialog: CommonDialog, which: View) = onPositiveClick(dialog, which)


        /**
         * The which argument is not used.
         */
        internal fun dismissOnClick(dialog: CommonDialog, which: View) {
            dialog.dismiss()
        }
        /**
         * The view id, such as R.id.dialog_ok, is passed as the listener's which argument, not a
         * DialogInterface.BUTTON_* constant.
         */
        internal fun onPositiveClick(dialog: CommonDialog, which: View) {
            val d = dialog.params?.positiveListener
            d?.onClick(dialog, which.id)
        }
        internal fun onNegativeClick(dialog: CommonDialog, which: View) {
            dialog.dismiss()
            val d = dialog.params?.negativeListener
            d?.onClick(dialog, which.id)
        }
    }

    /**
     * Holds a single AlertParams whose defaults differ from the class's own: cancelable is true
     * here.
     */
    class Builder(context: Context) {
        @JvmField val params = AlertParams()

        init {
            params.cancelable = true	// dialog can be canceled
            params.backgroundRes = 0
            params.width = FrameLayout.LayoutParams.WRAP_CONTENT
            params.titleGravity = Gravity.CENTER
            params.context = context
        }

        fun setOrientation(orientation: Int){
            params.orientation = orientation
        }

        /** Gravity of the message text. */
        fun setGravity(gravity: Int) {
            params.gravity = gravity
        }

        fun setMessage(@StringRes messageId: Int) {
            // The text is resolved now with the stored context, so a null context leaves
            // messageText null.
            params.messageText = params.context?.getString(messageId)
        }

        fun setMessage(message: String?) {
            params.messageText = message
        }

        /** Also decides whether a touch outside closes the dialog. */
        fun setCancelable(cancelable: Boolean) {
            params.cancelable = cancelable
        }

        fun setOnCancelListener(listener: DialogInterface.OnCancelListener?) {
            params.cancelListener = listener
        }

        fun setNegativeButton(@StringRes textId: Int,
                              listener: DialogInterface.OnClickListener?) = apply {
            // getText keeps any styled spans of the resource, unlike getString.
            params.negativeText = params.context?.getText(textId)
            params.negativeListener = listener
        }

        fun setNegativeButton(text: String?,
                              listener: DialogInterface.OnClickListener?) = apply {
            params.negativeText = text
            params.negativeListener = listener
        }

        fun setOnDismissListener(listener: DialogInterface.OnDismissListener?) {
            params.dismissListener = listener
        }

        fun setOnShowListener(listener: DialogInterface.OnShowListener?) {
            params.showListener = listener
        }

        fun setPositiveButton(@StringRes textId: Int,
                              listener: DialogInterface.OnClickListener?) = apply {
            params.positiveText = params.context?.getText(textId)
            params.positiveListener = listener
        }

        fun setPositiveButton(text: String?,
                              listener: DialogInterface.OnClickListener?) = apply {
            params.positiveText = text
            params.positiveListener = listener
        }

        fun setTitle(@StringRes resId: Int) {
            params.title = params.context?.getText(resId)
        }

        fun setTitle(title: CharSequence?) {
            params.title = title
        }

        /** The positive button's text and action, returning the builder for chained calls. */
        fun setPositiveText(text: CharSequence?, listener: DialogInterface.OnClickListener?) = apply {
            params.positiveText = text
            params.positiveListener = listener
        }

        /** 1: the large (v3) dialog style; 0: the classic style. */
        fun setButtonStyle(style: Int) = apply {
            // A style of 1 sets largeStyle, and any other value clears it. largeStyle also picks
            // the v3 theme in create().
            params.largeStyle = style == 1
        }

        fun setContentView(view: View?) = apply { setCustomView(view) }

        /**
         * There is no Builder setter for customLayoutId, and this one clears it so that only the
         * given View is added.
         */
        fun setCustomView(view: View?) {
            params.customView = view
            params.customLayoutId = null
        }

        /**
         * Creates an [CommonDialog] with the arguments supplied to this builder. It does not
         * [AlertDialog.show] the dialog. This allows the user to do any extra processing
         * before displaying the dialog. Use [show] if you don't have any other processing
         * to do and want this to be created and displayed.
         */
        fun create(): CommonDialog? {
            // Returns null when params.context is null, which can happen only if it was cleared
            // through the public field.
            this@Builder.params.context?.apply {
                val dialog = CommonDialog(this,this@Builder.params.largeStyle)
                dialog.setBuilder(this@Builder.params)
                dialog.setCancelable(this@Builder.params.cancelable)
                // The same flag governs the back key and touches outside.
                dialog.setCanceledOnTouchOutside(this@Builder.params.cancelable)
                dialog.setOnCancelListener(this@Builder.params.cancelListener)
                dialog.setOnDismissListener(this@Builder.params.dismissListener)
                // The show listener is set only when one was given.
                this@Builder.params.showListener?.apply {
                    dialog.setOnShowListener(this)
                }
                return dialog
            }
            return null
        }

        /**
         * Creates an [CommonDialog] with the arguments supplied to this builder and
         * [AlertDialog.show]'s the dialog.
         */
        fun show(): CommonDialog? {
            // Returns the dialog even if show threw.
            val dialog = create()
            if(dialog != null) {
                try {
                    dialog.show()
                } catch (ignore: Exception) {
                }
            }
            return dialog
        }
    }

    /**
     * Plain holder shared by reference between the Builder and the dialog, with no validation.
     */
    class AlertParams {
        @LayoutRes
        var layoutRes = 0 //主要用于自定义样式布局，空时使用通用布局
        @JvmField var context: Context? = null
        @JvmField var title: CharSequence? = null
        @JvmField var messageText: String? = null
        /**
         * When null, the message keeps titleGravity.
         */
        @JvmField var gravity: Int? = null

        @JvmField var positiveText: CharSequence? = null
        @JvmField var positiveListener: DialogInterface.OnClickListener? = null
        /** [messageText] and [gravity] under the names some callers use. */
        var message: String?
            get() = messageText
            set(value) { messageText = value }
        var messageGravity: Int?
            get() = gravity
            set(value) { gravity = value }

        @JvmField var negativeText: CharSequence? = null
        @JvmField var negativeListener: DialogInterface.OnClickListener? = null

        /**
         * False here, but every Builder sets it to true.
         */
        @JvmField var cancelable = false

        @JvmField var dismissListener: DialogInterface.OnDismissListener? = null
        /**
         * Not a JvmField, so Java callers reach it through accessors. onCancelListener below is an
         * alias for it.
         */
        var cancelListener: DialogInterface.OnCancelListener? = null

        @JvmField var showListener: DialogInterface.OnShowListener? = null
        var onCancelListener: DialogInterface.OnCancelListener?
            get() = cancelListener
            set(value) { cancelListener = value }
        var onDismissListener: DialogInterface.OnDismissListener?
            get() = dismissListener
            set(value) { dismissListener = value }

        var customView: View? = null
        /**
         * A layout id inflated into the custom panel at wrap-content height, after any customView.
         */
        var customLayoutId: Int? = null

        var useTopBackground: Boolean=false
        @JvmField var backgroundRes:Int = 0
        @JvmField var orientation:Int? = null
        var showClose:Boolean =false
        var closeTint:Int?=null
        /**
         * Only values above zero are applied to the window.
         */
        @JvmField var width = FrameLayout.LayoutParams.WRAP_CONTENT
        @JvmField var titleGravity = Gravity.CENTER
        /**
         * Chooses the v3 theme and the larger button and message sizing.
         */
        @JvmField var largeStyle:Boolean=false
        /**
         * Read in onCreate to give the window a transparent background.
         */
        var transparentBackground:Boolean = false


    }
}
