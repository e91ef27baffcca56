/*
 * Lets the diamond, game coin and red diamond screens exchange one currency for another through a
 * bottom sheet with a free amount field, followed by a confirmation dialog. As the user types,
 * AmountTextWatcher clamps the amount, works out how many whole exchanges it buys, and stores the
 * result in the shared exchange field. The confirmation dialog then builds its summary from that
 * field. The entered count is passed to the caller's confirm callback only after the user
 * confirms.
 */
package com.galviza.wallet.fragment

import android.content.Context
import android.content.DialogInterface
import android.graphics.drawable.Drawable
import android.text.Editable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.TextWatcher
import android.text.style.DynamicDrawableSpan
import android.text.style.ImageSpan
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.InputMethodManager
import com.soldaren.melnorix.R
import com.galviza.audiolive.common.base.BaseFragment
import com.galviza.audiolive.common.dialog.CommonDialog
import com.galviza.audiolive.common.utils.formatNumber
import com.galviza.audiolive.common.utils.runThrottledDefault
import com.galviza.wallet.api.DiamondList
import com.galviza.wallet.databinding.DialogFragmentCustomExchangeBinding
import com.galviza.wallet.databinding.DialogLayoutExchangeBinding
import app.util2.KeyboardUtils
import app.util2.dpToPx

open class BaseExchangeFragment : BaseFragment() {

    /**
     * Holds the exchange for the amount last typed. AmountTextWatcher overwrites it on every edit,
     * and the confirmation layout reads it.
     */
    var exchange: DiamondList.DiamondExchange? = null

    /**
     * Returns null when there is no exchange. Otherwise it shows the exchange's price and amount
     * next to the icons of the currency paid and the currency received.
     */
    fun getLayout(context: Context, exchange: DiamondList.DiamondExchange?): View? {
        if (exchange == null) {
            return null
        }
        val binding = DialogLayoutExchangeBinding.inflate(LayoutInflater.from(context))
        // The icons depend on the subclass. Diamonds pay diamonds for coins, game coins pay coins
        // for game coins, and red diamonds pay game coins for red diamonds. Any other subclass
        // gets resource 0.
        val smallIcon = if (this is DiamondsFragment) {
            R.drawable.icon_diamonds_v2
        } else if (this is GameCoinsFragment) {
            R.drawable.ic_coin_24
        } else if (this is RedDiamondsFragment) {
            R.drawable.icon_game_coin
        } else {
            0
        }
        binding.smallPriceIcon.setImageResource(smallIcon)
        val icon = if (this is DiamondsFragment) {
            R.drawable.ic_coin_24
        } else if (this is GameCoinsFragment) {
            R.drawable.icon_game_coin
        } else if (this is RedDiamondsFragment) {
            R.drawable.ic_red_diamond_v2
        } else {
            0
        }
        binding.smallProductIcon.setImageResource(icon)

        binding.smallPrice.text = (exchange.price).formatNumber()
        binding.smallProductCount.text = (exchange.amount).formatNumber()
        return binding.root
    }

    /**
     * Does nothing when the exchange is null. maxAmount caps what can be typed, and
     * targetLocalCount pre-fills the field when it is above zero.
     */
    fun showExchangeDialog(
        targetLocalCount: Long? = 0,
        exchange: DiamondList.DiamondExchange?,
        maxAmount: Long,
        confirm: (count: Long) -> Unit
    ) {
        if (exchange == null) {
            return
        }

        // Declared before the click lambda so that the lambda sees the bottom dialog assigned
        // further down. The positive button can then close the sheet as well as the confirmation.
        var customExchangeDialog: CustomBottomDialog? = null

        val inflate = LayoutInflater.from(context)
        val binding = DialogFragmentCustomExchangeBinding.inflate(inflate)

        val smallIcon = if (this is DiamondsFragment) {
            R.drawable.icon_diamonds_v2
        } else if (this is GameCoinsFragment) {
            R.drawable.ic_coin_24
        } else if (this is RedDiamondsFragment) {
            R.drawable.icon_game_coin
        } else {
            0
        }
        binding.typeIcon.setImageResource(smallIcon)

        // This is the same mapping getLayout uses for the product icon. It becomes the watcher's
        // main result icon, while smallIcon marks the leftover amount.
        val bigIcon = if (this is DiamondsFragment) {
            R.drawable.ic_coin_24
        } else if (this is GameCoinsFragment) {
            R.drawable.icon_game_coin
        } else if (this is RedDiamondsFragment) {
            R.drawable.ic_red_diamond_v2
        } else {
            0
        }
        binding.etCount.addTextChangedListener(
            AmountTextWatcher(
                maxAmount,
                binding,
                exchange,
                this,
                bigIcon,
                smallIcon,
            )
        )

        // Clicks are throttled. The confirmation layout comes from the exchange the watcher last
        // stored, not from the exchange that was passed in.
        binding.customExchange.setOnClickListener {
            runThrottledDefault(
                action = {
                    val context = context
                    if (context != null) {
                        val builder = CommonDialog.Builder(context)
                        builder.setCustomView(getLayout(context, this@BaseExchangeFragment.exchange))
                        val title = getString(R.string.sure_to_exchange)
                        val dialogParams = builder.params
                        dialogParams.title = title
                        dialogParams.backgroundRes = R.drawable.bg_custom_wallet
                        builder.setPositiveButton(R.string.exchange) { dialog1, which ->
                            customExchangeDialog?.dismiss()
                            dialog1.dismiss()

                            // Reads the field again when the user confirms. If the field is empty
                            // or does not parse, confirm gets 0.
                            var count = 0L
                            val text = binding.etCount.text
                            if (!text.isNullOrEmpty()) {
                                count = try {
                                    binding.etCount.text.toString().toLong()
                                } catch (e: Exception) {
                                    0
                                }
                            }
                            confirm(count)
                        }

                        // Cancel goes to onDialogClick, which does nothing itself.
                        builder.setNegativeButton(R.string.cancel) { dialog, which -> onDialogClick(dialog, which) }
                        builder.show()
                    }
                },
                target = binding
            )
        }

        val context = context

        val params = CustomBottomDialog.Params()
        params.layout = binding.root
        params.dismissListener = DialogInterface.OnDismissListener {
            KeyboardUtils.hideKeyboard(binding.etCount)
        }
        // On show, the amount field takes focus and the soft keyboard is forced open. On dismiss,
        // the keyboard is hidden again.
        params.showListener = DialogInterface.OnShowListener {
            binding.etCount.requestFocus()
            val imm =
                binding.etCount.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY)
        }
        var showLayoutDialog : CustomBottomDialog? = null
        if (context != null) {
            showLayoutDialog =
                CustomBottomDialog(context, R.style.custom_bottom_dialog_style)
            showLayoutDialog.params = params

            showLayoutDialog.setOnShowListener(params.showListener)
            showLayoutDialog.setOnDismissListener(params.dismissListener)

        }
        customExchangeDialog = showLayoutDialog

        try {
            showLayoutDialog?.show()
        } catch (e: Exception) {
        }

        // Setting the text runs the watcher, so the result line and the exchange field are filled
        // in for the pre-filled amount. The button is then enabled directly, and any non-positive
        // target leaves it disabled.
        if (targetLocalCount?:0 > 0) {
            binding.etCount.setText(targetLocalCount.toString())
            binding.etCount.setSelection(binding.etCount.text.length)
            binding.customExchange.isEnabled = true
        } else {
            binding.customExchange.isEnabled = false
        }
    }

    /**
     * Keeps the amount field within range and writes the live exchange result into the sheet and
     * into fragment.exchange. iconRes is the received currency, and bonusIconRes is the paid
     * currency used for the leftover.
     */
    class AmountTextWatcher(
        private val maxAmount: Long,
        private val binding: DialogFragmentCustomExchangeBinding,
        private val exchange: DiamondList.DiamondExchange,
        private val fragment: BaseExchangeFragment,
        private val iconRes: Int,
        private val bonusIconRes : Int
    ) : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

        override fun afterTextChanged(s: Editable?) {
            val et = binding.etCount
            // Strip a leading zero
            if (s?.startsWith("0") == true) {
                // Editing the Editable triggers this watcher again with the shortened text, so
                // this pass stops. For example, "05" becomes "5" and is then handled normally.
                s.replace(0, 1, "")
                return
            }

            // Empty or non-numeric text counts as 0, which leaves the button disabled.
            val amount = try {
                s?.toString()?.toLong() ?: 0
            } catch (e: Exception) {
                // Digits beyond the long range count as above the maximum.
                if (s.toString().matches(Regex("\\d+"))) Long.MAX_VALUE else 0
            }
            // Clamp the input to the maximum allowed amount
            if (amount > maxAmount) {
                // setText runs the watcher again with maxAmount, and that second pass computes the
                // result. The cursor is moved to the end.
                et.setText(maxAmount.toString())
                et.setSelection(et.text.length)
                return
            }

            val price = exchange.price
            val resultAmount = exchange.amount

            // Without a usable price or amount, the result line and the exchange field keep their
            // earlier values.
            if (price == null || resultAmount == null || price <= 0) {
                return
            }
            // Only whole exchanges count. With a price of 100, 250 typed and an amount of 10 per
            // exchange, tradeCount is 2 and resultCount is 20.
            val tradeCount = (amount.toDouble() / price).toLong()
            val resultCount = tradeCount * resultAmount
            binding.customExchange.isEnabled = resultCount > 0

            // Remainder that is not enough for one more exchange
            val mod = (amount.toDouble() % price).toLong()
            // The stored exchange charges only the part that is actually spent. In the example,
            // mod is 50, so the stored exchange has a price of 200 and an amount of 20.
            val value = amount - mod
            val exchange = DiamondList.DiamondExchange(
                price = value.toDouble(),
                amount = resultCount
            )
            fragment.exchange = exchange

            val textView = binding.result

            // The placeholder word "image" is covered by an ImageSpan, so the icon shows in its
            // place. The line reads as the icon followed by the count, and the leftover part is
            // added only when mod is positive, as in "icon 20 + icon 50".
            val ss = SpannableStringBuilder().apply {
                val drawable: Drawable = fragment.resources.getDrawable(iconRes)
                drawable.setBounds(0, 0, 22.dpToPx(), 22.dpToPx())
                val image = ImageSpan(drawable, DynamicDrawableSpan.ALIGN_CENTER)
                var index = length
                append("image")
                setSpan(image, index, this.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                append(" ").append(resultCount.toString())

                if (mod > 0) {
                    append(" + ")
                    val d2 : Drawable = fragment.resources.getDrawable(bonusIconRes)
                    d2.setBounds(0,0, 24.dpToPx(), 21.dpToPx())
                    val i2 = ImageSpan(d2, DynamicDrawableSpan.ALIGN_CENTER)
                    index = length
                    append("image")
                    setSpan(i2, index , this.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                    append(" ").append(mod.toString())
                }
            }
            textView.text = SpannedString(ss)
        }
    }

    companion object {
        /** Cancel of the exchange confirmation: nothing more happens. */
        @JvmStatic
        fun onDialogClick(dialog: DialogInterface, which: Int) = Unit
    }
}
