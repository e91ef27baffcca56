/*
 * Shows or hides a room's ValriLor entry button, based on the activity-scoped ValriLorCtlViewModel
 * and three RxBus streams. onViewCreated subscribes to ValriLorEvent, ValriLorEventD and
 * ForcedEvent, then observes isEnabled. When isEnabled is false, ValriLorEvent payloads set the
 * icon, avatar and visibility, and a data request is made. When it is true, the button shows the
 * room's game icon and only ForcedEvent toggles it. isGameRoom keeps the last isEnabled value, so
 * the switching work runs once per change.
 */
package com.galviza.func.lantaren.ui.popwidget.valrilor.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import com.soldaren.melnorix.R
import com.galviza.audiolive.common.base.MultiLogFragment
import com.galviza.audiolive.common.data.custommsg.ValriLorModel
import com.galviza.func.lantaren.databinding.FragmentValriLorEnterBinding
import com.galviza.func.lantaren.ui.popwidget.valrilor.viewModel.ValriLorCtlViewModel
import com.galviza.func.lantaren.ui.popwidget.valrilor.viewModel.ValriLorEnterViewModel
import com.galviza.func.lantaren.ui.room.viewmodel.LantaRenViewModel
import event.ForcedEvent
import io.reactivex.android.schedulers.AndroidSchedulers
import app.valrilor.ValriLorEventD
import app.util2.ImageLoader
import app.util2.RxBus

class ValriLorEnterFragment : MultiLogFragment() {
    companion object {
        /** The posted visibility of the entry outside game rooms. */
        @JvmStatic
        fun preReBuild(f: ValriLorEnterFragment) {
            f.binding.ivHeader.visibility = View.GONE
            // A null isBusy counts as not busy, so the entry stays hidden until isBusy is
            // explicitly true.
            if (f.ctlViewModel.isBusy.value == true) {
                f.binding.root.visibility = View.VISIBLE
            } else {
                f.binding.root.visibility = View.GONE
            }
        }

        /** Taps that only need to be consumed. */
        @JvmStatic
        fun handleActionClick(view: View?) {
        }


        /** Hands a bus event on to the screen's handler, for the shared consumer dispatcher. */
        @JvmStatic
        fun acceptGoEndEventConsumer(callback: (Any?) -> Any?, value: Any?) = callback(value)
        // Static forms of the screen's inline lambdas, called by the dispatcher classes.
        @JvmStatic fun createBinding(f: ValriLorEnterFragment) = f.binding
        // Forwards an Rx event to the screen's handler wrapped as a function (the dispatcher classes).
        @JvmStatic fun acceptRxBusEvent(callback: (Any?) -> Any?, value: Any?) = callback(value)
        @JvmStatic fun onGameEnd(callback: (Any?) -> Any?, value: Any?) = callback(value)
        @JvmStatic fun onGameRoomChanged(f: ValriLorEnterFragment, enabled: Boolean?) = f.onGameRoomChanged(enabled)
        /** The entry's tap shows the wheel's pan. */
        @JvmStatic fun onEnterClickLambda(f: ValriLorEnterFragment, v: View?) {
            // showLoading belongs to the activity-scoped view model, so every observer sharing
            // ValriLorCtlViewModel sees this change.
            f.ctlViewModel.showLoading.value = true
        }
        @JvmStatic fun onRxBusEvent(f: ValriLorEnterFragment, event: ValriLorEvent) = f.onRxBusEvent(event)
        @JvmStatic fun onGoEndEvent(f: ValriLorEnterFragment, event: ValriLorEventD) = f.onGoEndEvent(event)
        @JvmStatic fun onGameBusEvent(f: ValriLorEnterFragment, event: ForcedEvent): Any? = f.onGameBusEvent(event)
        // The pan-event subscription's error handler: it registers again after an error.
        @JvmStatic fun onError(f: ValriLorEnterFragment, error: Throwable?) = f.initRxBus()
    }

    /**
     * Inflated once per fragment instance with the fragment's own inflater. onCreateView returns
     * this same root and ignores its arguments, so a recreated view reuses these views.
     */
    val binding by lazy { FragmentValriLorEnterBinding.inflate(this.layoutInflater) }
    val viewModel by viewModels<ValriLorEnterViewModel>()
    private val ctlViewModel by activityViewModels<ValriLorCtlViewModel>()
    private val commonViewModel by activityViewModels<LantaRenViewModel>()
    /**
     * Starts null, so the first non-null isEnabled value always passes the change check in
     * onGameRoomChanged.
     */
    var isGameRoom: Boolean? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initRxBus()
        initGoEndBus()
        initGameBus()

        // LiveData delivers the current value once the view lifecycle starts, so the entry is
        // configured right away if isEnabled is already set.
        ctlViewModel.isEnabled.observe(viewLifecycleOwner) { onGameRoomChanged(it) }
    }

    private fun onGameRoomChanged(enabled: Boolean?) {
        // A null state is ignored and leaves isGameRoom untouched.
        enabled ?: return
        if (enabled) {
            // The icon reloads on every true value, repeats included, because this runs before the
            // change check. The default game drawable is passed for both drawable arguments.
            ImageLoader.loadWithPlaceholder(
                context,
                commonViewModel.roomInfoLive.value?.gameInfo?.iconUrl,
                binding.ivIcon,
                R.drawable.ic_game_default,
                R.drawable.ic_game_default
            )
        }
        // The entry is only reconfigured when the value actually changes
        if (enabled == isGameRoom) {
            return
        }
        isGameRoom = enabled
        if (!enabled) {
            // Posted to the view's queue, so preReBuild runs after the current work. With isBusy
            // false, the root ends up hidden.
            binding.root.post { preReBuild(this) }
            // The shared view model's timeMillis is sent as a string.
            viewModel.getData(ctlViewModel.timeMillis.toString())
        } else {
            binding.root.setOnClickListener {
                // initGameBus handles ForcedEvent(false) by hiding the root, but only while
                // isEnabled is true.
                RxBus.Holder.instance.post(ForcedEvent(false))
            }
            // The root stays hidden until a ForcedEvent(true) reaches onGameBusEvent.
            binding.root.post {
                //是游戏房间，隐藏按钮
                binding.root.visibility = View.GONE
            }
        }
    }

    fun initRxBus() {
        // An error ends the Flowable, so the error handler subscribes again. Each new subscription
        // is also passed to addDisposable.
        RxBus.Holder.instance.toFlowable(
            ValriLorEvent::class.java
        ).observeOn(
            AndroidSchedulers.mainThread()
        ).subscribe(
            { onRxBusEvent(it) },
            { onRefreshPoolError(it) }
        ).apply {
            addDisposable(this)
        }
    }

    internal fun onRefreshPoolError(error: Throwable) {
        //异常后，重新注册
        initRxBus()
    }

    private fun initGoEndBus() {
        // Same resubscribe-on-error pattern as initRxBus, for ValriLorEventD.
        RxBus.Holder.instance.toFlowable(
            ValriLorEventD::class.java
        ).observeOn(
            AndroidSchedulers.mainThread()
        ).subscribe(
            { onGoEndEvent(it) },
            {
                //异常后，重新注册
                initGoEndBus()
            }
        ).apply {
            addDisposable(this)
        }
    }

    private fun onRxBusEvent(event: ValriLorEvent) {
        // Only an explicit false passes. True, or a not-yet-set null, drops the event.
        if (ctlViewModel.isEnabled.value != false) {
            return
        }
        initEnterView(event.valriLorModel)
    }

    private fun onGoEndEvent(event: ValriLorEventD) {
        if (ctlViewModel.isEnabled.value == false) {//如果没开启，才执行
            binding.ivHeader.visibility = View.GONE
        }
    }

    private fun initGameBus() {
        RxBus.Holder.instance.toFlowable(
            ForcedEvent::class.java
        ).observeOn(
            AndroidSchedulers.mainThread()
        ).subscribe(
            { onGameBusEvent(it) }
        ).apply {
            addDisposable(this)
        }
    }

    private fun onGameBusEvent(event: ForcedEvent) {
        // Outside game rooms ForcedEvent is ignored, so visibility there comes from initEnterView
        // and preReBuild.
        if (ctlViewModel.isEnabled.value == true) {
            if (event.forced) {
                binding.root.visibility = View.VISIBLE
            } else {
                binding.root.visibility = View.GONE
            }
        }
    }

    private fun initEnterView(valriLorModel: ValriLorModel?) {
        // The icon load runs before the null check, with a null URL when the model is null.
        ImageLoader.load(binding.ivIcon, valriLorModel?.turntableUrl)
        if (valriLorModel == null) {
            binding.root.visibility = View.GONE
            return
        }
        // Only openStatus 1 shows the entry; 0 or any other value hides it.
        if (valriLorModel.openStatus == 1) {
            binding.root.visibility = View.VISIBLE
        } else {
            binding.root.visibility = View.GONE
        }
        // An empty avatar string is treated like null and hides the header instead of loading.
        if (valriLorModel.headAvatar.isNullOrEmpty()) {
            binding.ivHeader.visibility = View.GONE
        } else {
            binding.ivHeader.visibility = View.VISIBLE
            ImageLoader.load(binding.ivHeader, valriLorModel.headAvatar)
        }

        // This replaces any click listener set earlier on the root, including the one that posts
        // ForcedEvent.
        binding.root.setOnClickListener { onEnterClickLambda(this, it) }
    }

}
