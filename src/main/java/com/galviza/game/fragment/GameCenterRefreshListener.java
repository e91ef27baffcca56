/*
 * Links a swipe-to-refresh gesture to the game center's view model: every onRefresh asks the held
 * GameCenterSubFragment for its GameCenterViewModel and calls getData(false) on it.
 */
package com.galviza.game.fragment;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public final class GameCenterRefreshListener implements SwipeRefreshLayout.OnRefreshListener {

    public final GameCenterSubFragment fragment;

    public GameCenterRefreshListener(GameCenterSubFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onRefresh() {
        // reload the game center data in the view model's scope
        GameCenterViewModel value = fragment.getViewModel();
        value.getData(false);
    }
}
