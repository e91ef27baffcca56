/*
 * Shows a dialog that asks for a six-digit room password and enters the room when the server
 * accepts it. onCreate reads the room id, posts a PasswordDialogOpenEvent on RxBus and then
 * subscribes to that event and to ImageEvent, dismissing the dialog when either arrives; onDestroy
 * releases those subscriptions. When the input view reports a complete code, verifyPassword calls
 * checkRoomPassword in the lifecycle scope. Code 1 opens LantaRenActivity with the password and
 * dismisses the dialog; any other outcome shows the server or exception message in the hint.
 */
package com.galviza.func.lantaren.ui.setting

import com.galviza.ui_component.widget.SmsInputView
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.ViewGroup
import android.view.Window
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.lifecycle.lifecycleScope
import com.alibaba.android.arouter.facade.annotation.Route
import com.galviza.func.lantaren.data.RoomPswCheck
import com.galviza.func.lantaren.databinding.FragmentPasswordCheckBinding
import com.galviza.func.lantaren.ui.room.LantaRenActivity
import app.api2.ServiceFactory
import app.api3.RoomService2
import app.util2.KeyboardUtils
import app.util2.RxBus
import app.lantaren.event.PasswordDialogOpenEvent
import event.ImageEvent
import io.reactivex.disposables.CompositeDisposable
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch
import schedulers.MainThreadScheduler

@Route(path = "/LantaRen/PasswordCheckFragment")
open class PasswordCheckFragment: AppCompatDialogFragment(){
    val binding: FragmentPasswordCheckBinding by lazy(this::createBinding)
    var roomId: Long? = null
    var disposables: CompositeDisposable? = null
    /**
     * Bound to the looper of the thread that constructs the fragment, and the !! throws if that
     * thread has none; it is used only to drop pending callbacks in dismiss.
     */
    val handler: Handler = Handler(Looper.myLooper()!!)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        toString()
        arguments?.run {
            // If the arguments exist but lack the key, getLong yields 0 rather than null; roomId
            // stays null only when there are no arguments.
            roomId = this.getLong("ARG_ROOM_ID")
        }
        val rxBus = RxBus.Holder.INSTANCE
        // The event is posted before this instance subscribes, so password dialogs that are
        // already open and subscribed dismiss themselves.
        rxBus.post(PasswordDialogOpenEvent(hashCode()))
        val openDisposable = rxBus.toFlowable(PasswordDialogOpenEvent::class.java)
            .observeOn(MainThreadScheduler.mainThread())
            .subscribe {
                dismiss()
            }
        // disposables starts as null and onDestroy resets it to null, so the container is created
        // on demand before each add.
        if (disposables == null) {
            disposables = CompositeDisposable()
        }
        disposables!!.add(openDisposable)
        val imageDisposable = rxBus.toFlowable(ImageEvent::class.java)
            .observeOn(MainThreadScheduler.mainThread())
            .subscribe {
                dismiss()
            }
        if (disposables == null) {
            disposables = CompositeDisposable()
        }
        disposables!!.add(imageDisposable)
    }

    /**
     * Builds a dialog with no title and a transparent background, centred, 270 dp wide and as tall
     * as its content, which closes on an outside tap.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(binding.root)
        dialog.window?.run {
            dialog.setCanceledOnTouchOutside(true)
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            val dialogParams = attributes
            dialogParams.gravity = Gravity.CENTER
            dialogParams.width = util.dpToPx(270)
            dialogParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
            attributes = dialogParams
        }
        binding.backIcon.setOnClickListener{
            dismiss()
        }
        binding.codeInput.setInputListener(object : SmsInputView.InputListener {
            override fun onActionDone() {}

            // The password is checked once every digit is entered.
            override fun onInputComplete(code: CharSequence) {
                verifyPassword()
            }

            override fun onInputSizeChanged(size: Int) {}
        })
        return dialog
    }

    /**
     * Subscriptions, the back icon and a successful check all close the dialog through this path,
     * which hides the keyboard and clears queued handler work first.
     */
    override fun dismiss() {
        KeyboardUtils.hideKeyboard(binding.codeInput)
        handler.removeCallbacksAndMessages(null)
        super.dismiss()
    }

    private fun createBinding(): FragmentPasswordCheckBinding {
        return FragmentPasswordCheckBinding.inflate(layoutInflater)
    }

    fun verifyPassword() {
        // Partial input returns without a request, so only a full six-digit code reaches the
        // server.
        if (binding.codeInput.currentNumber.length < 6) {
            return
        }
        // The previous error is cleared so the hint never shows a message from an earlier attempt
        // while the new request runs.
        binding.hintText.text = ""
        // Running in lifecycleScope cancels the request when the fragment is destroyed.
        lifecycleScope.launch {
            try {
                val roomService2 = ServiceFactory.createApi(RoomService2::class.java)
                val data =
                    RoomPswCheck(roomId, binding.codeInput.currentNumber.toString())
                val raw = roomService2.checkRoomPassword(data)
                if (raw.code == 1) {
                    val context = context
                    val roomId1 = roomId
                    // Entry needs both a context and a room id; if either is null, the dialog
                    // still dismisses without entering the room.
                    if (null != context && null != roomId1) {  LantaRenActivity.enterRoomWithDefaults(context,
                            roomId1, null, null, false, password = data.password)
                    }
                    dismiss()
                }else{
                    binding.hintText.text = raw.message
                }
            } catch (e: CancellationException) {
                // Cancellation is rethrown so that a cancelled coroutine ends quietly instead of
                // showing an error.
                throw e
            } catch (e: Exception) {
                // Failures are logged and their message is shown in the hint; the dialog stays open.
                e.printStackTrace()
                binding.hintText.text = e.localizedMessage ?: e.toString()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        toString()
        // Disposing stops the bus subscriptions from calling dismiss after destruction. Setting
        // the field to null lets a later onCreate build a fresh container.
        if (disposables != null && !disposables!!.isDisposed) {
            disposables!!.dispose()
        }
        disposables = null
    }
}
