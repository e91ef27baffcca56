/*
 * Bottom dialog for typing a room chat message, with a toggle (ivBarrage, held as ivEmoji) that
 * switches between plain messages and length-limited bullet chat. Confirm in plain mode calls
 * sendMessage directly. In bullet mode it first posts the text to RoomService2.sendBulletChat in a
 * main-thread coroutine and calls sendMessage only on success, while the sending flag blocks
 * repeat taps until that request ends. sendMessage builds a CustomRoomMessage with the mention
 * list, passes it to callback.onTextSend, sends it, and then reports or toasts the result. While
 * the dialog is shown, height changes of the input panel go to the callback.
 */
package com.galviza.func.lantaren.ui.widget

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextUtils
import android.text.TextWatcher
import android.view.Gravity
import android.view.View
import android.view.ViewTreeObserver
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.math.MathUtils
import com.soldaren.melnorix.R
import com.galviza.audiolive.common.data.ResponseEntity
import com.galviza.audiolive.common.data.custommsg.CustomRoomMessage
import com.galviza.audiolive.common.utils.CoinNotEnoughDialogCallback
import com.galviza.audiolive.common.utils.RechargeGuideHelper
import com.galviza.audiolive.common.report.ReportBuilder
import com.galviza.audiolive.common.utils.ToastUtils2
import com.galviza.audiolive.common.widget.ait.UserTag
import com.galviza.func.lantaren.databinding.TrtcvoiceroomDialogInputTextBinding
import com.galviza.func.lantaren.ui.utils.RoomMessageUtils
import com.galviza.ui_component.widget.ait.MentionEditText
import app.api2.ServiceFactory
import app.api3.RoomService2
import app.util2.JsonUtils
import java.util.regex.Pattern
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

class InputTextMsgDialog(context: Context) :
    Dialog(context, R.style.TRTCLantaRenInputDialog) {

    var inputHeight: Int = 0//本身的高度
    private var sending = false
    val llInputDlgView: LinearLayout
    private val etInput: EditText
    private val inputMethodManager: InputMethodManager
    var callback: Callback2? = null
    var barrageVisible = true
    var lengthLimited = false
    var roomId = ""
    internal val binding : TrtcvoiceroomDialogInputTextBinding
    internal val editText: EditText get() = etInput

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val window = window
        if (window != null) {
            window.setGravity(Gravity.BOTTOM)
        }
        setCancelable(true)
        setCanceledOnTouchOutside(true)
    }

    override fun show() {
        super.show()
        // barrageVisible is applied again here because the init block read it before any caller
        // could change it.
        binding.ivBarrage.visibility = if (barrageVisible) View.VISIBLE else View.GONE
        etInput!!.requestFocus()
        //弹出键盘
        com.blankj.utilcode.util.KeyboardUtils.showSoftInput(etInput)
        // Removing before adding keeps a single registration when show is called more than once.
        llInputDlgView.viewTreeObserver?.removeOnGlobalLayoutListener(layoutListener)
        llInputDlgView.viewTreeObserver?.addOnGlobalLayoutListener(layoutListener)
    }

    /**
     * Fires on every global layout pass, so the callback can get the same height many times.
     */
    private val layoutListener = ViewTreeObserver.OnGlobalLayoutListener {
        //监听输入框的高度变化，高度urrentHeight
        val currentHeight = llInputDlgView.height
        callback?.onInputHeightChanged(currentHeight)
    }


    private var textWatcher = object : TextWatcher {
        override fun beforeTextChanged(charSequence: CharSequence?, i: Int, i2: Int, i3: Int) {

        }

        override fun onTextChanged(charSequence: CharSequence?, i: Int, i2: Int, i3: Int) {

        }

        override fun afterTextChanged(editable: Editable?) {
            // Only the first mention counts toward the counter; for example, with a 6-char tag and
            // 20 chars typed, it shows "14/30".
            editable?: return
            val tags = (etInput as MentionEditText).getAllMentionList()
            var tagTextLength = 0
            if (tags.isNotEmpty()) {
                tagTextLength = tags[0].length
            }
            // In bullet mode the filter allows 30 characters plus the first tag's length, and it
            // is rebuilt on each edit as the tag changes.
            if (lengthLimited) {
                etInput.filters = arrayOf<InputFilter>(
                    InputFilter.LengthFilter(
                        tagTextLength + 30
                    )
                )
            }
            val text: CharSequence = "${(editable.length - tagTextLength)}/30"
            tvNumTip!!.text = text
            // Turns red exactly at the limit; text longer than that (possible in plain mode, where
            // no filter is set here) keeps the normal color.
            if (editable.length == tagTextLength + 30) {
                tvNumTip!!.setTextColor(Color.parseColor("#FF0000"))
            } else {
                tvNumTip!!.setTextColor(Color.parseColor("#4D333333"))
            }
        }
    }
    
    private var ivEmoji: View
    private var tvNumTip: TextView

    init {
        // Binding inflation and setContentView must come first, or the findViewById calls below
        // would find nothing.
        binding = TrtcvoiceroomDialogInputTextBinding.inflate(layoutInflater)
        setContentView(binding.root)
        etInput = findViewById<View>(R.id.et_input_message) as EditText
        ivEmoji = binding.ivBarrage
        llInputDlgView = findViewById<View>(R.id.rl_inputdlg_view) as LinearLayout
        tvNumTip = findViewById<TextView>(R.id.tv_num_tip)!!

        inputMethodManager =
            context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        findViewById<View>(R.id.confrim_btn)!!.setOnClickListener { v: View? ->
            if (lengthLimited) {
                if (sending) {
                    return@setOnClickListener
                }
                sending = true
                // Each tap creates a new MainScope; the handler clears sending if the coroutine
                // throws.
                MainScope().launch(Dispatchers.Main + ExceptionHandler(this)) {
                    sendBulletChatAsync(context)
                }
            } else {
                sendMessage(etInput!!, context, false)
            }
        }
        //点击空白处，退出弹窗
        (findViewById<View>(R.id.rl_outside_view) as RelativeLayout).setOnClickListener { this.dismiss() }
        if (barrageVisible) {
            ivEmoji!!.visibility = View.VISIBLE
        } else {
            ivEmoji!!.visibility = View.GONE
        }
        etInput!!.addTextChangedListener(textWatcher)
        ivEmoji!!.setOnClickListener {
            // Each tap switches between plain and bullet mode, and the selected state shows the
            // current mode.
            lengthLimited = !lengthLimited
            ivEmoji.isSelected = lengthLimited
        }
        llInputDlgView.setOnClickListener {
            etInput.requestFocus()
        }
    }

    fun sendMessage(
        mentionAetInput: EditText,
        context: Context,
        fromBarrage: Boolean,
    ) {
        val message = mentionAetInput.text.toString()
        val mentionEditText = mentionAetInput as? MentionEditText
        val mentionList = mentionEditText?.getAllMentionList()
        //若相关信息过滤后有一个不为空，消息就不为空
        if (!TextUtils.isEmpty(message.trim())) {
            // Whitespace-only input skips sending, but the field is still cleared below.
            val entity = RoomMessageUtils.createTextMessage(message, mentionList)
            // callback must be set before a non-empty message is sent, or this throws.
            callback!!.onTextSend(entity)
            // On code 0 a send event is reported; on any other code a toast shows that code and
            // its message.
            RoomMessageUtils.sendRoomMessage(entity) { code, msg ->
                if (code == 0) {
                    // A message that mentions someone is reported as "remind"; extra is "2" for
                    // a bullet chat and "1" otherwise.
                    val remindUid = mentionList?.firstOrNull()?.id
                    ReportBuilder().eventName("chatroom_msg_send")
                        .itemId(entity.roomId?.toString())
                        .actionParam(if (!remindUid.isNullOrBlank()) "remind" else "normal")
                        .extra(if (fromBarrage) "2" else "1")
                        .send(true)
                } else {
                    ToastUtils2.showToastText(
                        context.getString(R.string.trtcvoiceroom_toast_sent_message_failure, code, msg)
                    )
                }
            }
            inputMethodManager.showSoftInput(mentionAetInput, 2)
            mentionAetInput.setText("")
            dismiss()
        }
        // Runs on every path, so the input is empty after each attempt.
        mentionAetInput.setText(null)
    }

    interface Callback2 {
        fun onInputHeightChanged(currentHeight: Int)

        //发送消息回调
        fun onTextSend(message: CustomRoomMessage)
    }

    /**
     * Empties the field, then registers tagResult with a pattern that matches its header, text and
     * a trailing space, and inserts that same string at the cursor.
     */
    fun insertMention(tagResult: UserTag) {
        if (etInput != null) {
            if (etInput is MentionEditText) {
                (etInput as? TextView)?.text = ""
            }
            val mentionEditText = etInput as? MentionEditText
            if (mentionEditText != null) {
                val tagHeader = tagResult.tagHeader
                val tagText = tagResult.text
                var escapedText = tagText
                if (!TextUtils.isEmpty(tagText)) {
                    // 转义正则特殊字符
                    val specialChars = arrayOf("\\", "$", "(", ")", "*", "+", ".", "[", "]", "?", "^", "{", "}", "|")
                    // Backslash is escaped first, so backslashes added for later characters are
                    // not doubled; for example, "a.b" becomes "a\.b", giving the pattern "@(a\.b)
                    // " when the header is "@".
                    for (specialChar in specialChars) {
                        if (escapedText.contains(specialChar)) {
                            escapedText = escapedText.replace(specialChar, "\\" + specialChar)
                        }
                    }
                }
                tagResult.pattern = Pattern.compile("$tagHeader($escapedText) ")
                mentionEditText.mentionTags.add(tagResult)
                val editable = mentionEditText.text
                if (editable != null) {
                    val insertText = StringBuilder()
                    insertText.append(tagHeader)
                    insertText.append(tagText)
                    insertText.append(" ")
                    val selectionEnd = mentionEditText.selectionEnd
                    val selectionStart = mentionEditText.selectionStart
                    // With a collapsed cursor after a character equal to tagHeader, that character
                    // is replaced too; for example, "hi @" with the cursor at 4 becomes "hi @Ann
                    // ".
                    if (selectionStart == selectionEnd && selectionStart > 0 && editable.length > 0) {
                        // 光标前已输入标签头时，替换掉该标签头
                        val previousIndex = selectionStart - 1
                        if (editable[MathUtils.clamp(previousIndex, 0, editable.length - 1)].toString() == tagHeader) {
                            editable.replace(previousIndex, selectionEnd, insertText)
                            return
                        }
                        editable.replace(selectionStart, selectionEnd, insertText)
                        return
                    }
                    // Handles a selected range or a cursor at 0 by replacing the selection with
                    // the tag.
                    editable.replace(selectionStart, selectionEnd, insertText)
                }
            }
        }
    }

    override fun dismiss() {
        try {
            // Hides the keyboard before dismissing while the window token still exists; any
            // exception also skips super.dismiss.
            inputMethodManager.hideSoftInputFromWindow(
                if (etInput != null) etInput!!.windowToken else null,
                0
            )
            super.dismiss()
        } catch (ignored: java.lang.Exception) {
        }
    }
    
    /**
     * Network exceptions leave entity null, which lands in the last branch, where a null message
     * shows no toast.
     */
    private suspend fun sendBulletChatAsync(context: Context) {

        var entity: ResponseEntity<Boolean>? = null
        try {
            val tags =
                (etInput as? MentionEditText)?.getAllMentionList()
            val api2: RoomService2 = ServiceFactory.createApi(RoomService2::class.java)
            val text = etInput.text.toString()
            entity = api2.sendBulletChat(mapOf(
                "bulletChatText" to text,
                "roomId" to roomId,
                "tagList" to JsonUtils.toJson2(tags),
            ))
        } catch (e: Exception) {
        }
        if (entity?.isSuccess() == true) {
            // Success goes on through sendMessage with fromBarrage true, so the report carries
            // extra "2".
            sendMessage(etInput!!, context, true)
        } else if (entity?.code == 121014) {

            try {
                // Response code 121014 hides the keyboard and opens the recharge guide instead of
                // sending.
                inputMethodManager.hideSoftInputFromWindow(
                    if (etInput != null) etInput!!.windowToken else null, 0
                )
                //余额不足，弹出充值引导
                val callback = CoinNotEnoughDialogCallback(context, 0, "", "room_bullet")
                RechargeGuideHelper.tryShowRechargeGuide(context, "room_bullet", 0, callback)
            } catch (e: Exception) {
            }
        } else {
            val msg = entity?.message
            if (msg!=null && msg!!.isNotEmpty()) {
                ToastUtils2.showToast(msg)
            }
        }
        // Reached on every non-throwing path, which re-enables the confirm button.
        sending = false
    }

    /**
     * Exceptions thrown inside the send coroutine end here; this only clears sending, so the user
     * can tap again.
     */
    class ExceptionHandler(private val dialog: InputTextMsgDialog) :
        AbstractCoroutineContextElement(CoroutineExceptionHandler),
        CoroutineExceptionHandler {

        override fun handleException(context: CoroutineContext, exception: Throwable) {
            dialog.sending = false
        }
    }
    
   
}
