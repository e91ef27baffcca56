/*
 * Shows a full-width, bottom-anchored dialog, 500dp tall, that hosts an InviteUserListFragment for
 * the room and mic position found in its arguments. newInstance packs both into a Bundle and
 * stores a missing position as -1. Lazy properties read the values back the first time initView
 * uses them. Once the view exists, the list fragment is placed into fl_content. A CloseInviteEvent
 * subscription on the RxBus then closes the dialog on the main thread, and that subscription is
 * handed to addDisposable.
 */
package com.galviza.func.lantaren.ui.invite

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.fragment.app.activityViewModels
import com.soldaren.melnorix.R
import com.galviza.audiolive.common.dialog.BaseDisposableDialogFragment
import com.galviza.func.lantaren.data.RoomInfo
import com.galviza.func.lantaren.databinding.FragmentInviteOnMicDialogBinding
import com.galviza.func.lantaren.ui.room.viewmodel.LantaRenViewModel
import io.reactivex.android.schedulers.AndroidSchedulers
import app.lantaren.event.CloseInviteEvent
import app.util2.RxBus
import app.util2.dpToPx

class InviteOnMicDialogFragment : BaseDisposableDialogFragment() {
  companion object {
    // Entry points for the click and callback dispatchers that call into this class.
    @JvmStatic
    fun dismissOnEvent(self: InviteOnMicDialogFragment, arg: CloseInviteEvent?) = self.dismissOnEvent(arg!!)
    @JvmStatic
    fun readMicPosition(self: InviteOnMicDialogFragment) = self.readMicPosition()

    @JvmStatic
    fun newInstance(roomInfo: RoomInfo?, micPosition: Int?): InviteOnMicDialogFragment {
      val fragment = InviteOnMicDialogFragment()
      val bundle = Bundle()
      bundle.putParcelable("room_info", roomInfo)
      // A null position is stored as -1, the same value readMicPosition falls back to.
      bundle.putInt("mic_position", micPosition ?: -1)
      fragment.arguments = bundle
      return fragment
    }
  }

  private val roomInfo: RoomInfo? by lazy { readRoomInfo() }
  /**
   * Read once on first use. A value of -1 means the arguments held no position.
   */
  private val micPosition by lazy { readMicPosition() }
  private val lantaRenViewModel: LantaRenViewModel by activityViewModels()
  private val binding by lazy { FragmentInviteOnMicDialogBinding.inflate(layoutInflater) }

  override fun getTheme(): Int {
    return R.style.rocket_dialog_style
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    dialog?.window?.apply {
      requestFeature(Window.FEATURE_NO_TITLE)
      setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
      decorView?.setPadding(0, 0, 0, 0)
      val lp = attributes
      lp.width = ViewGroup.LayoutParams.MATCH_PARENT
      // Full width and a fixed 500dp height, converted to pixels by dpToPx.
      lp.height = 500.dpToPx()
      attributes = lp
      dialog?.window?.attributes?.apply {
        // Anchors the dialog to the bottom of the screen.
        gravity = Gravity.BOTTOM
      }
    }
    return binding.root
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    initView()
  }

  private fun initView() {
    // replace, not add, so a repeated initView swaps the list fragment instead of stacking a
    // second copy.
    childFragmentManager.beginTransaction().replace(
      R.id.fl_content, InviteUserListFragment.newInstance(roomInfo, micPosition, 0, 1)
    ).commit()

    // Each CloseInviteEvent closes the dialog on the main thread. The subscription goes to
    // addDisposable so the base class holds it.
    RxBus.Holder.instance.register(CloseInviteEvent::class.java)
      .observeOn(AndroidSchedulers.mainThread())
      .subscribe { dismissOnEvent(it) }.apply { addDisposable(this) }
  }


  private fun dismissOnEvent(closeInviteEvent: CloseInviteEvent) {
    // The event's contents are ignored. dismissAllowingStateLoss allows the dialog to close after
    // its state has been saved.
    dismissAllowingStateLoss()
  }

  private fun readRoomInfo(): RoomInfo? {
    return arguments?.getParcelable("room_info")
  }

  private fun readMicPosition(): Int {
    // Falls back to -1 when the arguments are null or lack the key.
    return arguments?.getInt("mic_position", -1) ?: -1
  }

}
