/*
 * Shows a full-height dialog, registered as an ARouter route, that lists package items and a price
 * title. onCreate reads the package list and coin data from the arguments. It also subscribes to
 * PayResultEvent on RxBus, delivered on the main thread, and that subscription lives until
 * onDestroy rather than following the view. onStart sizes the window, and onViewCreated fills the
 * adapter and wires the click handlers. A dismiss runs the optional onDismissAction.
 */
package com.galviza.wallet.fragment

import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import com.alibaba.android.arouter.facade.annotation.Route
import com.galviza.audiolive.common.utils.ScreenUtils
import com.galviza.audiolive.common.utils.StatusBarUtils
import com.galviza.func.lantaren.ui.room.RoomDispatchFunction
import com.galviza.func.lantaren.ui.roomtheme.RoomThemeClickDispatcher
import com.galviza.message.fragment.DispatchCallback
import com.galviza.wallet.adapter.NewPackageProductListAdapter
import com.galviza.wallet.api.CoinListResponse
import com.galviza.wallet.api.NewPackageData
import com.galviza.wallet.databinding.FragmentNewPackageBinding
import event.PayResultEvent
import io.reactivex.disposables.CompositeDisposable
import schedulers.MainThreadScheduler
import app.util2.RxBus
import java.util.ArrayList

/**
 * @Description  新人引导礼包
 */
@Route(path = "/wallet_func/NewPackageFragment")
class NewPackageFragment :
    DialogFragment() {
    /**
     * Read from ARG_LIST. It stays null when absent, and the adapter is then given null.
     */
    var packageList: ArrayList<NewPackageData>? = null
    var coinList: CoinListResponse? = null
    var callback: (() -> Unit)? = null

    @JvmField
    var onDismissAction: (() -> Unit)? = null

    /**
     * Created in onCreate and handed to RxBus.dispose in onDestroy.
     */
    var disposables: CompositeDisposable? = null//rxjava订阅容器，组装所有需要统一解绑的Disposable

    /**
     * Inflated on first access, from onCreateView, with the fragment's own layoutInflater. The
     * same binding is reused afterwards.
     */
    val bindingLazy = lazy {
        FragmentNewPackageBinding.inflate(layoutInflater)
    }
    val binding: FragmentNewPackageBinding
        get() = bindingLazy.value

    val productAdapter = lazy {
        NewPackageProductListAdapter()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, 0)
        arguments?.let {
            packageList = it.getParcelableArrayList(ARG_LIST)
            coinList = it.getParcelable(ARG_PARAM2)
        }

        // Subscribing in onCreate keeps pay results arriving while the dialog exists, even before
        // its view is created.
        val disposable = RxBus.Holder.instance.tToFlowable(PayResultEvent::class.java)
            .observeOn(MainThreadScheduler.mainThread())
            .subscribe(DispatchCallback(RoomDispatchFunction(this, 26), 3))
        // The container is created only once per instance, so repeated additions all go into the
        // same container.
        if (disposables == null) {
            disposables = CompositeDisposable()
        }
        disposables!!.add(disposable)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return binding.rootLayout
    }


    override fun onDestroy() {
        super.onDestroy()

        // Disposal happens here, not in onDestroyView, to match the subscription made in onCreate.
        RxBus.dispose(disposables)

    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Runs once per dismiss, after the base class handles it. Nothing happens when it is null.
        onDismissAction?.invoke()
    }

    /**
     * The window exists by onStart, so it is sized here.
     */
    override fun onStart() {
        super.onStart()
        //设置全屏高度
        dialog?.apply {
            // Height is the full screen height minus the status bar, for example 2400 − 80 = 2320
            // px. Bottom gravity then leaves the status-bar strip uncovered at the top.
            window?.setLayout(
                WindowManager.LayoutParams.MATCH_PARENT,
                ScreenUtils.getFullScreenHeight(this@NewPackageFragment.context) - StatusBarUtils.getStatusBarHeight(this@NewPackageFragment.context)
            )
            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            window?.setGravity(Gravity.BOTTOM)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.recyclerView.adapter = productAdapter.value
        // toList submits a snapshot, so later changes to packageList do not reach the adapter.
        productAdapter.value.submitList(packageList?.toList())
        binding.titleText.setOnClickListener(FragmentClickListener(this, 3))
        // The title text is null when no coin data was passed.
        binding.titleText.text = coinList?.getPriceText()
        binding.iconImage.setOnClickListener(RoomThemeClickDispatcher(this, 13))
    }

    companion object {
        /**
         * These are the argument keys read in onCreate, under which callers must put the package
         * list and coin data.
         */
        const val ARG_LIST = "ARG_LIST"
        const val ARG_PARAM2 = "param2"
    }
}
