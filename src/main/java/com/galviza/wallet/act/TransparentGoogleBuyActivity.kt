/*
 * Runs a transparent Google Play coin purchase for a caller passing productId, thirdProductId,
 * from and orderFrom extras. It queries the product through WalletViewModel, calls buyCoinProduct
 * if the query callback gives 1 and otherwise finishes at once with a failure, while the purchase
 * outcome arrives later as a PayResultEvent on RxBus. Every exit sets RESULT_OK with an intent
 * holding code "1" or "-1", the from value and an order id, so callers must read the code extra,
 * and every transition animation is suppressed.
 */
package com.galviza.wallet.act

import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import app.util2.RxBus
import com.alibaba.android.arouter.facade.annotation.Route
import com.tencent.mars.xlog.Log
import com.galviza.audiolive.common.base.BaseActivity
import com.galviza.audiolive.common.report.ReportBuilder
import com.galviza.wallet.data.CoinProductData
import com.galviza.wallet.databinding.ActivityTransparentGoogleBuyBinding
import com.galviza.wallet.viewmodel.WalletViewModel
import event.PayResultEvent
import schedulers.MainThreadScheduler

@Route(path = "/wallet/TransparentGoogleBuyActivity")
class TransparentGoogleBuyActivity : BaseActivity() {

    var from: String? = null

    private val binding: ActivityTransparentGoogleBuyBinding by lazy {
        ActivityTransparentGoogleBuyBinding.inflate(layoutInflater)
    }

    /**
     * Created through createViewModelFactory, which passes TAG as the factory's second argument.
     */
    private val viewModel: WalletViewModel by viewModels { createViewModelFactory(this) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Portrait is forced on every API level except 26 (Build.VERSION_CODES.O), where the
        // requested orientation is left unchanged.
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
        setContentView(binding.root)
        val productId = intent.getStringExtra("productId")
        val thirdProductId = intent.getStringExtra("thirdProductId")
        from = intent.getStringExtra("from")
        val orderFrom = intent.getStringExtra("orderFrom")

        binding.progressBar.visibility = View.VISIBLE
        ReportBuilder().eventName("h5callNativePayParam").extra(productId).extra1(
            thirdProductId
        ).send(false)
        // A null or empty thirdProductId skips the query and finishes with code -1 at once.
        if (!thirdProductId.isNullOrEmpty()) {
            viewModel.queryGoogleProducts(listOf(thirdProductId)) {
                // Any callback value other than 1 is treated as billing not ready.
                if (it == 1) {
                    val coinProductBean = CoinProductData()
                    coinProductBean.productId = productId
                    coinProductBean.thirdProductId = thirdProductId
                    viewModel.buyCoinProduct(coinProductBean,
                        this@TransparentGoogleBuyActivity, orderFrom)
                    Log.d(TAG, "T payment position 1")
                } else {
                    val intent = Intent()
                    intent.putExtra(Const.ORDER_ID, "")
                    intent.putExtra(Const.FROM_KEY, from)
                    intent.putExtra(Const.RET_KEY, "-1")
                    intent.putExtra(Const.MSG, "google billing not ready")
                    Log.d(TAG, "T payment position 2")
                    setResult(Activity.RESULT_OK, intent)
                    finish()
                }
            }
        } else {
            val intent = Intent()
            intent.putExtra(Const.ORDER_ID, "")
            intent.putExtra(Const.FROM_KEY, from)
            intent.putExtra(Const.RET_KEY, "-1")
            intent.putExtra(Const.MSG, "thirdProductId can not be empty")
            setResult(Activity.RESULT_OK, intent)
            Log.d(TAG, "T payment position 3")
            finish()
        }
        // Subscribed on every path, even after the finish() calls above; the first PayResultEvent
        // finishes the activity, and a success of false or null both report -1.
        RxBus.Holder.instance
            .toFlowable(PayResultEvent::class.java)
            .observeOn(MainThreadScheduler.mainThread())
            .subscribe {
                val intent = Intent()
                intent.putExtra(Const.ORDER_ID, it.orderId)
                intent.putExtra(Const.FROM_KEY, from)
                if (it.success == true) {
                    intent.putExtra(Const.RET_KEY, "1")
                } else {
                    intent.putExtra(Const.RET_KEY, "-1")
                    intent.putExtra(Const.MSG, "payment failure")
                }
                Log.d(TAG, "T payment position 4  status:${it.status}")
                setResult(Activity.RESULT_OK, intent)
                finish()
            }.apply { addDisposable(this) }
        // Mirrors the view model's loading flag onto the progress bar, which starts visible.
        viewModel.loading.observe(this) { setLoadingVisible(this, it) }
    }

    /**
     * Back is reported as a cancel with RESULT_OK and code -1, not RESULT_CANCELED, and super is
     * not called.
     */
    override fun onBackPressed() {
        val intent = Intent()
        intent.putExtra(Const.ORDER_ID, "")
        intent.putExtra(Const.FROM_KEY, from)
        intent.putExtra(Const.RET_KEY, "-1")
        intent.putExtra(Const.MSG, "cancel payment")
        Log.d(TAG, "T payment position 5")
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    /**
     * Replaces any requested animations with none, so finish() below and every other caller get no
     * transition.
     */
    override fun overridePendingTransition(enterAnim: Int, exitAnim: Int) {
        super.overridePendingTransition(0, 0)
    }

    override fun finish() {
        super.finish()
        overridePendingTransition(0, 0)
    }

    companion object {
        @JvmStatic
        fun newBinding(owner: TransparentGoogleBuyActivity): ActivityTransparentGoogleBuyBinding = ActivityTransparentGoogleBuyBinding.inflate(owner.layoutInflater)

        @JvmStatic
        fun setLoadingVisible(owner: TransparentGoogleBuyActivity, loading: Boolean): Any {
            if (loading) {
                owner.binding.progressBar.visibility = View.VISIBLE
            } else {
                owner.binding.progressBar.visibility = View.GONE
            }
            return Unit
        }

        fun createViewModelFactory(owner: TransparentGoogleBuyActivity) = WalletViewModel.Factory(
            owner.application,
            TAG,
            "",
            ""
        )

        private const val TAG = "TransparentGoogleBuyActivity"
        /**
         * Extra keys of the result intent that every exit path builds.
         */
        object Const {
            const val FROM_KEY = "from"
            const val RET_KEY = "code"
            const val MSG = "message"
            const val ORDER_ID = "orderId"
        }
    }

}
