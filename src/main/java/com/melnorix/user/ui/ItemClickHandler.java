/*
 * A click listener that stores three objects whose expected types depend on the constructor's int.
 * Value 0 passes a menu fragment, a PhotoEditFragment and a PhotoModel to
 * PhotoEditFragment.onDeleteClicked. Value 1 passes a view holder, a database bean and a TextView
 * to CorpusViewHolder.e. Any other value passes a gift list dialog, a winner info and a gift to
 * GiftListDialogFragment.onTopOccupyWinnerClick.
 */
package com.melnorix.user.ui;

import android.view.View;
import android.widget.TextView;

import com.melnorix.user.model.PhotoModel;
import com.tencent.qcloud.tuikit.tuichat.db.CorpusDbBean;
import com.tencent.qcloud.tuikit.tuichat.ui.view.CorpusViewHolder;
import com.galviza.audiolive.common.service.TopOccupyWinnerInfo;
import com.galviza.gift.data.Gift;
import com.galviza.gift.dialog.GiftListDialogFragment;

public final class ItemClickHandler implements View.OnClickListener {
    public final int switching_field;
    public final Object f$0;
    public final Object f$1;
    public final Object f$2;

    /**
     * The int is the second parameter, and the objects are kept as f$0 to f$2 in argument order.
     * Types that do not match the case fail only at click time.
     */
    public ItemClickHandler(Object obj, int i, Object obj2, Object obj3) {
        this.switching_field = i;
        this.f$0 = obj;
        this.f$1 = obj2;
        this.f$2 = obj3;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.switching_field) {
            case 0:
                PhotoEditFragment.onDeleteClicked((BottomMenuNewFragment) this.f$0, (PhotoEditFragment) this.f$1, (PhotoModel) this.f$2, view);
                return;
            case 1:
                CorpusViewHolder.e((CorpusViewHolder) this.f$0, (CorpusDbBean) this.f$1, (TextView) this.f$2, view);
                return;
            default:
                GiftListDialogFragment.onTopOccupyWinnerClick((GiftListDialogFragment) this.f$0, (TopOccupyWinnerInfo) this.f$1, (Gift) this.f$2, view);
                return;
        }
    }
}
