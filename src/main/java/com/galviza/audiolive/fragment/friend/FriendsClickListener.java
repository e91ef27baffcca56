/*
 * Sends a view click to one of two MatchFriendsFragment static handlers for the bound fragment,
 * chosen by action.
 */
package com.galviza.audiolive.fragment.friend;

import android.view.View;

public final class FriendsClickListener implements View.OnClickListener {

    public final int action;
    public final MatchFriendsFragment fragment;

    public FriendsClickListener(MatchFriendsFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        // Only action 0 reaches onCoinsInsufficientClick; every other value, including negatives,
        // reaches toggleAudioPlay.
        switch (action) {
            case 0: MatchFriendsFragment.onCoinsInsufficientClick(fragment, view); return;
            default: MatchFriendsFragment.toggleAudioPlay(fragment, view); return;
        }
    }
}
