/*
 * One click listener class serves two screens, and the type given at construction decides how the
 * four untyped fields are cast. Type 0 asks FamilyHelper to make a family member deputy head and
 * passes a callback for the result. Any other type passes a battle match binding, a dialog and an
 * id to the invitation search fragment. Each caller must pair the type with matching field types,
 * or the casts fail.
 */
package com.galviza.func.family.member;

import android.view.View;

import androidx.appcompat.app.AppCompatDialogFragment;

import com.galviza.audiolive.common.dialog.CustomViewDialog;
import com.galviza.func.family.helper.FamilyHelper;
import com.galviza.func.family.pop.BottomFamilyMenuFragment;
import com.galviza.func.lantaren.databinding.DialogRoomBattleMatchBinding;
import com.galviza.func.lantaren.ui.room.fragment.RoomBattleInvitationSearchFragment;

public final class MemberMultiActionClickListener implements View.OnClickListener {
    public final int type;
    public final Object target;
    public final View.OnCreateContextMenuListener listener;
    public final AppCompatDialogFragment fragment;
    public final Object item;

    /**
     * The listener parameter is typed as OnCreateContextMenuListener, an interface that Fragment
     * implements, which is how it carries the MemberFragment in type 0.
     */
    public MemberMultiActionClickListener(Object obj, View.OnCreateContextMenuListener listener, AppCompatDialogFragment appCompatDialogFragment, Object obj2, int i) {
        this.type = i;
        this.target = obj;
        this.listener = listener;
        this.fragment = appCompatDialogFragment;
        this.item = obj2;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                FamilyMemberInfo member = (FamilyMemberInfo) this.target;
                MemberFragment fragment = (MemberFragment) this.listener;
                BottomFamilyMenuFragment bottomFamilyMenuFragment = (BottomFamilyMenuFragment) this.fragment;
                // When the helper reports true, MemberRoleSetCallback dismisses the menu, stores
                // role 2 on the item and refreshes that row.
                FamilyHelper.setDeputyHead(member.getUserId(), fragment.getFamilyId(), new MemberRoleSetCallback(fragment, bottomFamilyMenuFragment, this.item));
                return;
            // Covers every non-zero type, and the item must be a Long.
            default:
                ((RoomBattleInvitationSearchFragment) this.fragment).confirmBattleMatch((DialogRoomBattleMatchBinding) this.target, (CustomViewDialog) this.listener, (Long) this.item);
                return;
        }
    }
}
