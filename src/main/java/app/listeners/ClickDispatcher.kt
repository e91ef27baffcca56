/*
 * One click listener serves two unrelated cases, chosen by type, with any and extra cast to
 * whatever that case needs. Type 0 handles an avatar tap in the honor dialog and opens the tapped
 * user's page. Every other type forwards a recent-contact row click, with its item and position,
 * to a callback.
 */
package app.listeners

import android.text.TextUtils
import android.view.View
import com.alibaba.android.arouter.launcher.ARouter
import com.melnorix.user.adapter.RecentContactAdapter
import com.melnorix.user.net.model.rp.RecentContactRp
import com.galviza.audiolive.common.data.custommsg.RankInfo
import com.galviza.func.lantaren.honordialog.HonorActivityDialog
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Ref

class ClickDispatcher(val type: Int,
                      val any: Any?,
                      val extra: Any?) : View.OnClickListener {

    override fun onClick(v: View) {
        if (type == 0) {

            // The RankInfo is read through a Ref holder when the click happens, so a value
            // assigned after the listener was created is still seen.
            val userPortrait = any as Ref.ObjectRef<RankInfo?>
            val dialog = extra as HonorActivityDialog
            // Nothing happens for an empty or missing user id, and the dialog stays open.
            if (!TextUtils.isEmpty(userPortrait.element?.userId)) {

                ARouter.getInstance().build("/user/EmptyHolderActivity")
                    .withString("routerStr", "/user/UserCenterFragment")
                    .withString("statusBar","false")
                    .withString("userId", userPortrait.element?.userId)
                    .withString("refer", "honor_activity")
                    .navigation(dialog.getContext())
                // closeType is set before dismissing, so the dismissal is recorded as an avatar
                // close.
                dialog.closeType = "avatar"
                dialog.dismissAllowingStateLoss()
            }
        } else {
            // Any type other than 0 must supply a RecentContactAdapter.ViewHolder and a
            // two-argument callback, or these casts throw.
            val vh = any as RecentContactAdapter.ViewHolder
            val function = extra as Function2<RecentContactRp.RecentContact, Int, Unit>
            // Rows with a null item are ignored. The position is read at click time, so it
            // reflects the row's current place in the adapter.
            vh.item?.let {
                function.invoke(
                    it, vh.bindingAdapterPosition)
            }
        }
    }

}
