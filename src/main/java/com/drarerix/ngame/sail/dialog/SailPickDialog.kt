/*
 * A dialog fragment that shows a SailRewardModel read from its arguments under KEY_MODEL, and it
 * dismisses itself in onCreate when no such model is present. Once the view exists, the model's
 * pickList fills up to four fixed reward slots. Its stealList is loaded into the ssrv list, whose
 * page-state toggles switch loadService between an empty state and the loaded content. The lazy
 * binding gives onCreateView and onViewCreated the same inflated instance.
 */
package com.drarerix.ngame.sail.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.soldaren.melnorix.R
import com.drarerix.ngame.databinding.NgameDialogPickBinding
import com.drarerix.ngame.sail.ui.delegate.SailRewardsStealerDelegate
import com.drarerix.ngame.sail.ui.model.SailRewardModel
import com.galviza.audiolive.common.base.BaseDialogFragment
import com.galviza.audiolive.common.loadsir.SailEmptyCallback
import com.galviza.audiolive.common.loadsir.TipsTextColorTransport
import app.ui.list.ToggleListener
import com.kingja.loadsir.core.Transport
import app.util2.ImageLoader

class SailPickDialog : BaseDialogFragment() {

    /**
     * Inflated on first access only. The companion's createBinding inflates a separate, new
     * binding on each call.
     */
    val binding: NgameDialogPickBinding by lazy {
        NgameDialogPickBinding.inflate(layoutInflater)
    }

    /**
     * Null when there are no arguments or the value under KEY_MODEL is not a SailRewardModel. The
     * result is cached after the first read.
     */
    val model: SailRewardModel? by lazy {
        val ret = arguments?.getSerializable(KEY_MODEL)
        if (ret is SailRewardModel) {
            ret
        } else {
            null
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (model == null) {
            dismissAllowingStateLoss()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = binding.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val itemRewards = arrayListOf(
            binding.llReward1,
            binding.llReward2,
            binding.llReward3,
            binding.llReward4,
        )
        // Every slot is hidden first so that slots without a pick stay hidden. For example, a
        // pickList of two shows slots 1 and 2 and leaves 3 and 4 gone.
        itemRewards.forEach { it.root.visibility = View.GONE }

        // Picks beyond the four reward slots are ignored
        model?.pickList?.forEachIndexed { index, pick ->
            try {
                // An index of 4 or more throws and falls into the empty catch. A failure while
                // loading the icon or setting the count is caught the same way, leaving that slot
                // shown but partly filled.
                itemRewards[index].root.visibility = View.VISIBLE
                ImageLoader.load(
                    itemRewards[index].icon,
                    pick.giftUrl
                )
                itemRewards[index].countText.text = pick.num
            } catch (ignore: Exception) {
            }
        }

        binding.tvOk.setOnClickListener { handleClick(this, it) }

        registerLoadService(binding.ssrv)
        loadService?.run {
            // These three calls all configure SailEmptyCallback's view. Taps on it are cleared,
            // its tips text takes color_33, and tv_tips shows the ngame_sail_no_steal string.
            setCallBack(SailEmptyCallback::class.java) { _, callbackView ->
                callbackView.setOnClickListener(null)
            }
            val color = resources.getColor(R.color.color_33)
            setCallBack(SailEmptyCallback::class.java, TipsTextColorTransport(color))
            // Resolved once here, outside the Transport lambda.
            val noStealStr = resources.getString(R.string.ngame_sail_no_steal)
            setCallBack(SailEmptyCallback::class.java, Transport { _, view ->
                view.findViewById<TextView>(R.id.tv_tips)?.text = noStealStr
            })
        }

        binding.ssrv.apply {
            setDelegateType(SailRewardsStealerDelegate::class.java)
            addPageStateCallback(object : ToggleListener {
                override fun onPrimaryToggled(isPrimaryToggled: Boolean) {
                    // An empty list (primary) shows the empty state. Posting runs the state switch
                    // after the listener callback has returned.
                    binding.root.post {
                        loadService?.showCallback(SailEmptyCallback::class.java)
                    }
                }

                // The secondary toggle changes no state, so whatever was last shown stays.
                override fun onSecondaryToggled(isSecondaryToggled: Boolean) {}

                // A tertiary toggle reveals the loaded list content.
                override fun onTertiaryToggled(isTertiaryToggled: Boolean) {
                    binding.root.post {
                        loadService?.showSuccess()
                    }
                }
            })
        }
        // When model is null, this passes null as the list.
        binding.ssrv.loadData(model?.stealList, false)
    }

    companion object {
        /** tv_ok closes the dialog. */
        @JvmStatic
        fun handleClick(dialog: SailPickDialog, view: View?) = dialog.dismissAllowingStateLoss()

        /** The lazy initializers of the binding and the reward model, for the shared dispatchers. */
        @JvmStatic
        fun createBinding(dialog: SailPickDialog) = NgameDialogPickBinding.inflate(dialog.layoutInflater)

        /**
         * Returns the cached model and triggers its lazy argument read on first use.
         */
        @JvmStatic
        fun createModel(dialog: SailPickDialog) = dialog.model

        /**
         * Callers put a Serializable SailRewardModel under this key.
         */
        const val KEY_MODEL = "KEY_MODEL"
    }
}
