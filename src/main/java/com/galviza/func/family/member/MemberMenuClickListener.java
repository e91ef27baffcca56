/*
 * A dialog button listener that passes the member, fragment, menu and list item, together with the
 * dialog and pressed button index, to the fragment's static confirmKickOut handler.
 */
package com.galviza.func.family.member;

import android.content.DialogInterface;

import com.galviza.func.family.pop.BottomFamilyMenuFragment;

public final class MemberMenuClickListener implements DialogInterface.OnClickListener {
  public final FamilyMemberInfo member;
  public final MemberFragment fragment;
  public final BottomFamilyMenuFragment menu;
  public final Object item;

  public MemberMenuClickListener(
      MemberFragment fragment,
      FamilyMemberInfo member,
      BottomFamilyMenuFragment menu,
      Object obj) {
    this.member = member;
    this.fragment = fragment;
    this.menu = menu;
    this.item = obj;
  }

  @Override
  public final void onClick(DialogInterface dialogInterface, int i) {
    BottomFamilyMenuFragment menu = this.menu;
    Object item = this.item;
    // The button index is forwarded unchanged, leaving the choice of which button acts to
    // confirmKickOut.
    MemberFragment.confirmKickOut(
        member, fragment, menu, item, dialogInterface, i);
  }
}
