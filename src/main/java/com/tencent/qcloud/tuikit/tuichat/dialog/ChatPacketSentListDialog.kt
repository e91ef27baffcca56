/*
 * Builds a two-page lucky-packet list dialog whose inputs travel only through the fragment
 * arguments. navigation packs the packet config, member count, bundle id and family id into a
 * Bundle, and the lazy properties read them back by the same keys on first use. fragmentList then
 * hands these values to a sent-packets page and a received-packets page for the base dialog to
 * host.
 */
package com.tencent.qcloud.tuikit.tuichat.dialog

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.galviza.audiolive.common.dialog.packet.BasePacketSentListDialogFragment
import com.galviza.audiolive.common.dialog.packet.LuckyPacketListSubFragment
import com.galviza.audiolive.common.dialog.packet.LuckyPacketSentFragment
import com.galviza.audiolive.common.dialog.packet.api.data.LuckyPacketConfigData

class ChatPacketSentListDialog : BasePacketSentListDialogFragment() {
    companion object {
        /** The number of chat members the packet can go to (from the arguments). */
        @JvmStatic
        fun readUserNum(dialog: ChatPacketSentListDialog): Any? = dialog.userNum

        @JvmStatic
        fun readBundleId(dialog: ChatPacketSentListDialog) = dialog.bundleId

        private const val BUNDLE_PACKET_CONFIG = "bundle_packet_config"
        private const val BUNDLE_USER_NUM = "bundle_user_num"
        private const val BUNDLE_ID = "bundle_id"
        private const val FAMILY_ID = "family_id"

        fun navigation(config: LuckyPacketConfigData?,
                       userNum: Int,
                       bundleId: String?,familyId:String?)
        : ChatPacketSentListDialog {
            // Passing the values as arguments rather than constructor parameters lets them survive
            // the fragment being recreated by the system.
            val dialog = ChatPacketSentListDialog()
            val bundle = Bundle()
            bundle.putSerializable(BUNDLE_PACKET_CONFIG, config)
            bundle.putInt(BUNDLE_USER_NUM, userNum)
            bundle.putString(BUNDLE_ID, bundleId)
            bundle.putString(FAMILY_ID,familyId)
            dialog.arguments = bundle
            return dialog
        }
    }

    private val packetConfigData by lazy {
        // The as? cast yields null when the key is missing or holds a different type, so the sent
        // page may receive a null config.
        arguments?.getSerializable(BUNDLE_PACKET_CONFIG)
                as? LuckyPacketConfigData?
    }

    private val userNum by lazy {
        // getInt returns 0 when the key is absent, so this is null only when the fragment has no
        // arguments at all.
        arguments?.getInt(BUNDLE_USER_NUM)
    }

    val bundleId by lazy {
        arguments?.getString(BUNDLE_ID)
    }

    val familyId by lazy {
        arguments?.getString(FAMILY_ID)
    }

    override val fragmentList: ArrayList<Fragment>
        get() {
            // Each read of this getter creates new page instances. The sent page comes first in
            // the list, the received page second.
            val sentListFragment = LuckyPacketSentFragment.newInstance(packetConfigData, userNum, bundleId, familyId)
            val receivedListFragment = LuckyPacketListSubFragment.newInstance(bundleId, familyId)
            return arrayListOf(sentListFragment, receivedListFragment)
        }
}
