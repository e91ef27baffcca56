/*
 * Shows a bottom-sheet payment dialog that hosts a coin list child fragment in its content
 * container and fills its title and subtitle from the arguments. onCreateView inflates the binding
 * and records the open time. onViewCreated subscribes to OpenEvent on the bus so that any such
 * event dismisses the sheet, sends a show report and mounts the child. onDestroyView disposes the
 * subscription and reports how long the sheet stayed open, but only for the "1v1" refer.
 */
package com.galviza.wallet.fragment

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.facade.annotation.Route
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.soldaren.melnorix.R
import com.galviza.audiolive.common.report.ReportBuilder
import com.galviza.wallet.databinding.DialogPayCoinlistBinding
import event.OpenEvent
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import app.util2.RxBus

/**
 * 支付-币列表
 */

@Route(path = "/wallet_func/CoinListDialogFragment")
class CoinListDialogFragment : BottomSheetDialogFragment() {

    private var binding: DialogPayCoinlistBinding? = null

    private var disposables: CompositeDisposable? = null
    /**
     * Wall-clock millis taken at view inflation; 0 means no view was created, and onDestroyView
     * then skips the duration report.
     */
    private var startTime: Long = 0

    /**
     * Falls back to an empty string when the argument is missing, so the comparison and the
     * reports never receive null.
     */
    private val refer by lazy {
        arguments?.getString("refer") ?: ""
    }

    private val title by lazy {
        arguments?.getString("title")
    }

    private val subTitle by lazy {
        arguments?.getString("subTitle")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NORMAL, R.style.TransparentBottomSheetDialogTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DialogPayCoinlistBinding.inflate(inflater, container, false)
        startTime = System.currentTimeMillis()
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        disposables?.apply {
            if (!isDisposed()) {
                dispose()
            }
        }
        disposables = null
        // Example: opened at 1000 ms and destroyed at 4500 ms with refer "1v1" sends extra "3500";
        // a non-positive duration sends nothing.
        if (startTime > 0 && "1v1" == refer) {
            val duration = System.currentTimeMillis() - startTime
            if (duration > 0) {
                ReportBuilder().eventName("mate_fastpay_close").extra(duration.toString()).send()
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val openDisposable = RxBus.getInstance().toFlowable(OpenEvent::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                dismiss()
            }
        // Created on demand, so a view recreated after onDestroyView nulled the container gets a
        // fresh one.
        if (disposables == null) {
            disposables = CompositeDisposable()
        }
        disposables!!.add(openDisposable)
        ReportBuilder().eventName("quick_recharge_show").refer(refer).send()
        //币界面
        val fragment: Fragment = CoinsFragment.newInstance(refer, null, null)
        // commitAllowingStateLoss lets the replace run even after the state has been saved, though
        // the change may be lost on restore.
        childFragmentManager.beginTransaction().replace(R.id.content, fragment).commitAllowingStateLoss()
        title?.apply {
            binding!!.title.text = this
        }
        subTitle?.apply {
            binding!!.subTitle.text = this
        }
        // Hidden both when the subtitle is missing and when it is empty.
        binding!!.subTitle.visibility = if (TextUtils.isEmpty(subTitle)) View.GONE else View.VISIBLE
    }


}
