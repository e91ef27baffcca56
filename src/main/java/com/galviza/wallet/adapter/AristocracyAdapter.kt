/*
 * Binds a list of AristocracyDetail rows, each showing a name, a description, an image and up to
 * two action buttons. Row clicks are wired with the onClick function, while the welfare and
 * contact buttons are wired with the adapter itself, whose onItemClick and onBtnClickListener both
 * return onBtnClick. On each bind, the welfare button shows only when the item has welfare data
 * and the contact button only when it has customer data. The description shows only when the item
 * has neither, so the welfare and contact states set the whole row's look.
 */
package com.galviza.wallet.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.DiffUtil
import app.ui.dispatch.ClickDispatcher
import app.ui.dispatch2.ClickDispatcher as ClickRelay
import com.soldaren.melnorix.R
import com.melnorix.user.badges.ClickRouter
import com.galviza.audiolive.common.utils.loadImageDefault
import com.galviza.ui_component.adapter.SimpleAdapter
import com.galviza.wallet.api.AristocracyDetail
import com.galviza.wallet.databinding.ItemAristocracyDetailBinding
import com.galviza.wallet.fragment.FragmentFunction
import com.galviza.wallet.fragment.FragmentResultHandler

class AristocracyAdapter(
    val onClick: FragmentFunction,
    val onBtnClick: FragmentResultHandler,
) : SimpleAdapter<AristocracyDetail>(diffCallback) {
    // Both buttons (collect welfare, contact) go to onBtnClick, which picks welfare first, else
    // the customer contact.
    val onItemClick get() = onBtnClick
    /**
     * This getter returns the same onBtnClick handler as onItemClick.
     */
    val onBtnClickListener get() = onBtnClick

    companion object {
        /**
         * Rows are matched by name, so two details with the same name count as one item; a change
         * in any other field is treated as a content change and rebinds the row.
         */
        val diffCallback = object : DiffUtil.ItemCallback<AristocracyDetail>() {
            override fun areItemsTheSame(oldItem: AristocracyDetail, newItem: AristocracyDetail): Boolean {
                return oldItem.name == newItem.name
            }

            override fun areContentsTheSame(oldItem: AristocracyDetail, newItem: AristocracyDetail): Boolean {
                // Content counts as unchanged only when the whole objects are equal and their
                // welfare and customer also match.
                return oldItem == newItem && oldItem.welfare == newItem.welfare && oldItem.customer == newItem.customer
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<AristocracyDetail> {
        val inflater = LayoutInflater.from(parent.context)
        val binding = ItemAristocracyDetailBinding.inflate(inflater, parent, false)
        return ViewHolder(binding, onClick)
    }

    inner class ViewHolder(
        private val binding: ItemAristocracyDetailBinding, onClick: FragmentFunction
    ) : BaseViewHolder<AristocracyDetail>(binding.root) {

        init {
            // Listeners are attached once when the holder is created, not on each bind. Each
            // listener gets this holder, and the two buttons also get the adapter.
            binding.root.setOnClickListener(ClickDispatcher(25, this, onClick))
            binding.btn.setOnClickListener(ClickRouter(13, this, this@AristocracyAdapter))
            binding.contactBtn.setOnClickListener(ClickRelay(18, this, this@AristocracyAdapter))
        }

        override fun bind(data: AristocracyDetail?, payloads: MutableList<Any>?) {
            // A null item leaves the row as it was last bound.
            val item = data ?: return

            binding.run {
                val valueText = binding.name
                val contactText = binding.contactBtn
                val gainStateTxt = binding.btn

                valueText.text = item.name

                desc.text = item.desc
                with(image) {
                    // The URL is kept in the view's tag, so rebinding a row with the same URL
                    // skips reloading the image; a new URL loads and replaces the tag.
                    if (tag != item.url) {
                        loadImageDefault(item.url)
                        tag = item.url
                    }
                }

                val cusDetail = item.customer
                val gainDetail = item.welfare

                gainStateTxt.apply {
                    visibility = if (gainDetail == null) View.GONE else View.VISIBLE
                    if (gainDetail != null) {
                        // The button is clickable only for welfare that is enabled and not yet
                        // received. Enabled and received shows the collected text with no icon and
                        // is disabled. Enabled and not received shows the amount with the coin
                        // icon and is clickable. Not enabled shows the amount with the unenable
                        // coin icon and is disabled.
                        isEnabled = gainDetail.isEnabled() && !gainDetail.isReceived()
                        if (gainDetail.isEnabled()) {
                            if (gainDetail.isReceived()) {
                                text = context.getString(R.string.collected)
                                setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, null)
                            } else {
                                text = resources.getString(R.string.collect, gainDetail.amount)
                                setCompoundDrawablesRelativeWithIntrinsicBounds(
                                    ResourcesCompat.getDrawable(
                                        resources, R.drawable.ic_coin_12, null
                                    ), null, null, null
                                )
                            }
                        } else {
                            text = resources.getString(R.string.collect, gainDetail.amount)
                            setCompoundDrawablesRelativeWithIntrinsicBounds(
                                ResourcesCompat.getDrawable(
                                    resources, R.drawable.ic_coin_unenable_12, null
                                ), null, null, null
                            )
                        }
                    }
                }


                contactText.apply {
                    // The contact button follows the customer data. It is hidden when the data is
                    // absent. When enabled, it is clickable with the contact background. Otherwise
                    // it is disabled with the unenable drawable and the color_ff_30 color.
                    visibility = if (cusDetail == null) View.GONE else View.VISIBLE
                    if (cusDetail != null) {
                        isEnabled = cusDetail.enabled
                        if (cusDetail.enabled) {
                            setTextEnable(R.drawable.bg_aristocracy_contact_btn)
                        } else {
                            setNormalState(
                                R.drawable.contact_un_enable, resources.getColor(R.color.color_ff_30)
                            )
                        }
                    }
                }

                // The description appears only when the item offers neither action, so a row with
                // any button hides it.
                desc.visibility = if (gainDetail != null || cusDetail != null) View.GONE else View.VISIBLE
            }
        }
    }
}
