/*
 * Implements one OnEditorActionListener that forwards each editor action to a static handler of
 * one of two fragment classes, chosen by type at construction. The binding and fragment are passed
 * through untouched, so their runtime classes must match the branch that type selects.
 */
package com.galviza.func.gonghui.ui.fragment;

import android.view.KeyEvent;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.galviza.func.gonghui.databinding.FragmentGuildTabHostBinding;
import com.galviza.func.gonghui.databinding.FragmentGuildTabRoomBinding;

public final class GuildEditorActionListener implements TextView.OnEditorActionListener {

    // 0 dispatches to the host tab, anything else to the room tab.
    public final int type;

    public final ViewBinding binding;

    public final GuildBaseFragment fragment;

    public GuildEditorActionListener(ViewBinding binding, GuildBaseFragment fragment, int type) {
        this.type = type;
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public final boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        // The result is whatever the chosen handler returns, which tells the TextView whether the
        // action was consumed. Type 0 needs a FragmentGuildTabHostBinding and a
        // GuildHostBaseFragment, and any other value needs a FragmentGuildTabRoomBinding and a
        // GuildRoomFragment; otherwise the casts throw ClassCastException.
        switch (this.type) {
            case 0:
                return GuildHostBaseFragment.handleEditorAction((FragmentGuildTabHostBinding) this.binding, (GuildHostBaseFragment) this.fragment, textView, actionId, keyEvent);
            default:
                return GuildRoomFragment.handleEditorAction((FragmentGuildTabRoomBinding) this.binding, (GuildRoomFragment) this.fragment, textView, actionId, keyEvent);
        }
    }
}
