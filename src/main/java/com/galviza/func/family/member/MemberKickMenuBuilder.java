/*
 * Fills a bottom menu with two options, a detail entry followed by a kick-out entry, with labels
 * taken from app resources. Each option gets a click listener that captures what the later action
 * needs: the menu and list item for the detail entry, and also the fragment and member for the
 * kick-out entry.
 */
package com.galviza.func.family.member;

import com.melnorix.user.helper.MenuItemClickListener;
import com.galviza.framework.base.FwApp;
import com.galviza.func.family.pop.BottomFamilyMenuFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class MemberKickMenuBuilder implements Function0 {
    public final BottomFamilyMenuFragment menu;
    public final Object item;
    public final MemberFragment fragment;
    public final FamilyMemberInfo member;

    public MemberKickMenuBuilder(MemberFragment memberFragment, FamilyMemberInfo familyMemberInfo, BottomFamilyMenuFragment bottomFamilyMenuFragment, Object obj) {
        this.menu = bottomFamilyMenuFragment;
        this.item = obj;
        this.fragment = memberFragment;
        this.member = familyMemberInfo;
    }

    @Override
    public final Object invoke() {
        String string = FwApp.instance.getResources().getString(com.soldaren.melnorix.R.string.family_see_detail);
        // Falls back to an empty label rather than passing null to the menu.
        if (string == null) {
            string = "";
        }
        Object item = this.item;
        BottomFamilyMenuFragment menu = this.menu;
        // The detail listener is built with code 5, the list item and the menu. The kick-out
        // listener below instead takes the fragment, member, menu and item.
        menu.addMenuOption(com.soldaren.melnorix.R.drawable.ic_user_photo_replace, string, new MenuItemClickListener(5, item, menu));
        String string2 = FwApp.instance.getResources().getString(com.soldaren.melnorix.R.string.family_kick_out);
        if (string2 == null) {
            string2 = "";
        }
        MemberFragment fragment = this.fragment;
        FamilyMemberInfo member = this.member;
        menu.addMenuOption(com.soldaren.melnorix.R.drawable.ic_family_kick_out, string2, new MemberKickOutAltClickListener(fragment, member, menu, item));
        return Unit.INSTANCE;
    }
}
