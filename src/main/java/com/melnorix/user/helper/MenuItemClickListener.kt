package com.melnorix.user.helper

import android.view.View
import com.alibaba.android.arouter.launcher.ARouter
import com.galviza.func.family.member.FamilyMemberInfo
import com.galviza.func.family.pop.BottomFamilyMenuFragment

/**
 * Option of a family member's bottom menu. Kind 5, "see detail": closes the menu and opens the
 * member's profile (UserCenterFragment in EmptyHolderActivity). Other kinds only close the menu.
 */
class MenuItemClickListener(
    val kind: Int,
    val item: Any?,
    val menu: BottomFamilyMenuFragment
) : View.OnClickListener {
    override fun onClick(v: View?) {
        menu.dismissAllowingStateLoss()
        if (kind == 5) {
            val userId = (item as? FamilyMemberInfo)?.getUserId() ?: return
            ARouter.getInstance().build("/user/EmptyHolderActivity")
                .withString("routerStr", "/user/UserCenterFragment")
                .withString("statusBar", "false")
                .withString("userId", userId)
                .navigation(v?.context)
        }
    }
}
