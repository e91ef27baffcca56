/*
 * Lists gift records for one room inside a page of the gift record sheet. The room id comes from
 * the arguments. Records are taken from the shared GiftRecordCollector only when its room matches
 * that id; otherwise the list is empty. Matching records are shown in reverse order with nulls
 * dropped. Rows come from GiftRecordItemFactory and are mirrored for right-to-left layouts, and a
 * load service around the list supplies the empty-state text.
 */
package com.galviza.func.lantaren.ui.popwidget

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.soldaren.melnorix.R
import com.galviza.audiolive.common.base.MultiLogFragment
import com.galviza.audiolive.common.loadsir.EmptyDarkCallback
import com.galviza.audiolive.common.utils.ScreenUtils
import com.galviza.audiolive.common.widget.rvs.SweetSimpleViewHolder
import com.galviza.framework.base.FwApp
import com.galviza.func.lantaren.databinding.FragmentGiftRecordListBinding
import com.galviza.func.lantaren.databinding.ItemGiftRecordBinding
import app.ui.list.OnItemClickListener
import app.ui.list.BaseViewHolderFactory
import app.ui.list.ToggleListener
import com.galviza.audiolive.common.utils.loadImage
import room.gift.GiftRecordModel
import room.gift.GiftRecordCollector

class GiftRecordListFragment : MultiLogFragment() {
    val binding by lazy {
        inflateBinding()
    }

    /**
     * Read from the arguments once, on first access.
     */
    val roomSystemId: Long by lazy {
        readRoomSystemId()
    }

    private fun readRoomSystemId(): Long {
        // Yields 0 both when the arguments are null and when the key is missing, because
        // Bundle.getLong defaults to 0.
        return arguments?.getLong(ARG_ROOM_ID) ?: 0L
    }

    companion object {
        // Entry points for the click and callback dispatchers that call into this class.
        @JvmStatic
        fun inflateBinding(self: GiftRecordListFragment) = self.inflateBinding()
        @JvmStatic
        fun readRoomSystemId(self: GiftRecordListFragment) = self.readRoomSystemId()

        const val ARG_ROOM_ID = "ARG_ROOM_ID"
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return binding.root
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The loadService used below is the one registered here for the list view, so this call
        // comes first.
        registerLoadService(binding.ssrv)
        EmptyDarkCallback.setText(
                loadService,
                FwApp.app.resources.getString(R.string.room_no_record) ?: ""
        )
        // The list is given the factory class rather than an instance, and it creates row view
        // holders from it.
        binding.ssrv.setDelegateType(GiftRecordItemFactory::class.java)
        // The primary and tertiary toggles both switch the load service to its success state, and
        // the secondary toggle does nothing. post defers the switch to a later pass of the main
        // thread's message queue.
        binding.ssrv.addPageStateCallback(object : ToggleListener {
            override fun onPrimaryToggled(isPrimary: Boolean) {
                binding.root.post {
                    loadService?.showSuccess()
                }
            }

            override fun onSecondaryToggled(isSecondary: Boolean) {
            }

            override fun onTertiaryToggled(isTertiary: Boolean) {
                binding.root.post {
                    loadService?.showSuccess()
                }
            }
        })
        val roomId = roomSystemId
        // Yields an empty list if there is no collector instance or it belongs to another room.
        // For example, an argument id of 42 against a collector room of 7 shows nothing.
        val list = GiftRecordCollector.instance
                ?.takeIf { it.roomInfo.roomSystemId == roomId }
                ?.records
                ?: emptyList<GiftRecordModel>()
        // For example, records [a, null, b] become [b, a].
        val datas = list.reversed().filterNotNull()
        binding.ssrv.loadData(datas, false)
    }

    class GiftRecordItemFactory : BaseViewHolderFactory() {
        override fun createViewHolder(parent: ViewGroup): SweetSimpleViewHolder {
            val view = ItemGiftRecordBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return GiftRecordViewHolder(view)
        }

    }

    class GiftRecordViewHolder(itemBinding: ItemGiftRecordBinding) : SweetSimpleViewHolder(itemBinding.root) {
        val binding = itemBinding
        override fun bindItem(position: Int, itemClickListener: OnItemClickListener?, data: Any?) {
            // Any data that is not a GiftRecordModel returns before any view is touched.
            val record: GiftRecordModel = (data as? GiftRecordModel) ?: return
            binding.ivSend.loadImage(record.senderHeader)
            binding.ivReceive.loadImage(record.receiverHeader)
            binding.ivGift.loadImage(record.giftUrl)
            binding.tvSender.text = record.senderName
            binding.tvReceiver.text = record.receiverName
            // In right-to-left layouts the row background is turned 180 degrees and the count
            // reads "3 x" instead of "x 3".
            if (ScreenUtils.isRtlLayout()) {
                binding.lyBg.rotation = 180f
                binding.tvCount.text = "${record.giftCount} x"
            } else {
                binding.lyBg.rotation = 0f
                binding.tvCount.text = "x ${record.giftCount}"
            }
        }

    }

    internal fun inflateBinding(): FragmentGiftRecordListBinding {
        // Inflated without a parent. The lazy binding property is what calls this, so it runs once
        // per fragment through that path.
        val binding = FragmentGiftRecordListBinding.inflate(layoutInflater)
        return binding
    }
}
