/*
 * Routes a click to a handler picked by an action number. Action 1 opens the MyCpActivity route
 * with referrer "me_page". Actions 2 to 6 forward the clicked view to a static onViewClicked on a
 * screen class. Action 0 and any other value do nothing. The LotteryWheelView constructor ignores
 * its argument and sets action 0, so listeners built that way do nothing on click.
 */
package app.clicks2;

import android.view.View;

import com.melnorix.user.adapter.TextHeaderAdapter;
import com.melnorix.user.ui.setting.MessageSettingsActivity;
import com.galviza.audiolive.common.dialog.RoomRecV3Dialog;
import com.galviza.audiolive.common.widget.lottery.wheel.LotteryWheelView;
import com.galviza.audiolive.fragment.TotalRankFragment;
import com.galviza.func.lantaren.ui.popwidget.RoomInfoBottomSheetDialogFragment;
import com.galviza.message.fragment.MessageFragment;

import router.RouteNavigator;

/** Dispatches a click to one of several handlers, chosen by action. */
public final class ClickRouter implements View.OnClickListener {
    public final int action;

    public ClickRouter(int action) {
        this.action = action;
    }

    public ClickRouter(LotteryWheelView view) {
        this.action = 0;
    }

    private final void handleClick(View view) {
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                return;
            case 1:
                // The navigator instance is fetched and discarded before the static build call.
                RouteNavigator.getInstance().getClass();
                RouteNavigator.build("/user/MyCpActivity").withString("bundle_pre_refer", "me_page").navigation();
                return;
            case 2:
                MessageSettingsActivity.onViewClicked(view);
                return;
            case 3:
                RoomRecV3Dialog.onViewClicked(view);
                return;
            case 4:
                TotalRankFragment.onViewClicked(view);
                return;
            case 5:
                RoomInfoBottomSheetDialogFragment.onViewClicked(view);
                return;
            case 6:
                MessageFragment.onViewClicked(view);
                return;
            default:
                return;
        }
    }
}
