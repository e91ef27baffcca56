/*
 * Reacts to edits in an invite search box. Each text change enables the fragment's submit button
 * only while text is present. Empty text clears the view model's anchor info; any other text asks
 * the view model to look the anchor up with the typed query and the fragment's guild id. The
 * before and after callbacks do nothing.
 */
package com.galviza.func.gonghui.ui.invite;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

public final class AnchorSearchWatcher implements TextWatcher {
    public final InviteAgencyFragment fragment;

    public AnchorSearchWatcher(InviteAgencyFragment inviteAgencyFragment) {
        this.fragment = inviteAgencyFragment;
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override
    public final void onTextChanged(CharSequence text, int i, int i2, int i3) {
        InviteAgencyFragment inviteAgencyFragment = this.fragment;
        InviteAgencyViewModel fragmentViewModel = inviteAgencyFragment.getViewModel();
        CharSequence charSequence = text;
        int i4 = 0;
        if (charSequence != null) {
            i4 = text.length();
        }
        // A null sequence counts as length 0, so the button is disabled for both null and empty
        // text.
        inviteAgencyFragment.getBinding().submitButton.setEnabled(i4 > 0);
        if (TextUtils.isEmpty(charSequence)) {
            // Posting null clears the previous lookup result, and the early return keeps an empty
            // query from being searched.
            fragmentViewModel.getAnchorInfo().postValue(null);
            return;
        }
        InviteAgencyViewModel viewModel = fragmentViewModel;
        String query = text != null ? text.toString() : null;
        String extra = inviteAgencyFragment.getGuildId();
        // Every change that leaves text in the box starts a new lookup, and the third argument is
        // always null here.
        viewModel.getAnchorInfo(query, extra, null);
    }

    @Override
    public final void afterTextChanged(Editable editable) {
    }
}
