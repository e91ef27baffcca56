/*
 * Builds the full management menu for one member in a fixed order: detail, a first role toggle, a
 * second role toggle, then kick out. Which toggles appear depends on the list item's userRole.
 * Each role listener captures the fragment, member, menu and item, so its result callback can
 * dismiss the menu and refresh that row.
 */
package com.galviza.func.family.member;

import com.galviza.audiolive.common.utils.ViewUtils2;
import com.galviza.func.family.pop.BottomFamilyMenuFragment;

import com.melnorix.user.helper.MenuItemClickListener;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class MemberMenuBuilder implements Function0 {
    public final BottomFamilyMenuFragment menu;
    public final Object item;
    public final FamilyMemberInfo member;
    public final MemberFragment fragment;

    public MemberMenuBuilder(MemberFragment memberFragment, FamilyMemberInfo familyMemberInfo, BottomFamilyMenuFragment bottomFamilyMenuFragment, Object obj) {
        this.menu = bottomFamilyMenuFragment;
        this.item = obj;
        this.member = familyMemberInfo;
        this.fragment = memberFragment;
    }

    @Override
    public final Object invoke() {
        String string2 = ViewUtils2.getString2(com.soldaren.melnorix.R.string.family_see_detail);
        Object item = this.item;
        BottomFamilyMenuFragment menu = this.menu;
        menu.addMenuOption(com.soldaren.melnorix.R.drawable.ic_user_photo_replace, string2, new MenuItemClickListener(5, item, menu));
        // The item must be a FamilyMemberInfo because it is cast here. The role checks read the
        // item, while the listeners later take the user id from member.
        FamilyMemberInfo info = (FamilyMemberInfo) item;
        FamilyMemberInfo member = this.member;
        MemberFragment fragment = this.fragment;
        // Role 1 offers demotion through setOrdinaryMember, and any other role offers promotion
        // through setAdmin.
        if (info.getUserRole() == 1) {
            menu.addMenuOption(com.soldaren.melnorix.R.drawable.icon_family_as_member, ViewUtils2.getString2(com.soldaren.melnorix.R.string.family_set_as_member), new MemberSetAsMemberClickListener(fragment, member, menu, item));
        } else {
            menu.addMenuOption(com.soldaren.melnorix.R.drawable.ic_family_set_admin, ViewUtils2.getString2(com.soldaren.melnorix.R.string.family_set_admin), new MemberSetAdminClickListener(fragment, member, menu, item));
        }
        // This is checked independently of the branch above, so role 0 gets both promotions and
        // role 1 gets "set as member" then "set sub head". Example: userRole 2 gives detail, set
        // admin, set as member, kick out.
        if (info.getUserRole() == 2) {
            menu.addMenuOption(com.soldaren.melnorix.R.drawable.icon_family_as_member, ViewUtils2.getString2(com.soldaren.melnorix.R.string.family_set_as_member), new MemberSetSubAsMemberClickListener(fragment, member, menu, item));
        } else {
            menu.addMenuOption(com.soldaren.melnorix.R.drawable.ic_family_set_sub, ViewUtils2.getString2(com.soldaren.melnorix.R.string.family_set_sub_head), new MemberMultiActionClickListener(member, fragment, menu, item, 0));
        }
        menu.addMenuOption(com.soldaren.melnorix.R.drawable.ic_family_kick_out, ViewUtils2.getString2(com.soldaren.melnorix.R.string.family_kick_out), new MemberKickOutClickListener(fragment, member, menu, item));
        return Unit.INSTANCE;
    }
}
