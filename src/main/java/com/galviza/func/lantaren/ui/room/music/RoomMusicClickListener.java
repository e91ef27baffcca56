/*
 * Forwards a view click, together with the fragment, to one of two static handlers on
 * RoomMusicFragment: caseIndex 0 selects onViewCreated$lambda1 and every other index selects
 * onViewCreated$lambda3.
 */
package com.galviza.func.lantaren.ui.room.music;

import android.view.View;

/* Shared click listener for RoomMusicFragment; caseIndex picks which handler runs. */
public final class RoomMusicClickListener implements View.OnClickListener {

    public final int caseIndex;

    public final RoomMusicFragment fragment;

    /**
     * Use one instance per handler; the index cannot change after construction.
     */
    public RoomMusicClickListener(RoomMusicFragment roomMusicFragment, int caseIndex) {
        this.caseIndex = caseIndex;
        this.fragment = roomMusicFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.caseIndex) {
            case 0:
                RoomMusicFragment.onViewCreated$lambda1(this.fragment, view);
                return;
            default:
                RoomMusicFragment.onViewCreated$lambda3(this.fragment, view);
                return;
        }
    }
}
