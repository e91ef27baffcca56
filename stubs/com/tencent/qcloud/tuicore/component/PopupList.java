// Stand-in for the TUIKit framework (com.tencent.qcloud.tuicore, Tencent Cloud chat UI kit; not served):
// a long-press popup listing text items over a view.
package com.tencent.qcloud.tuicore.component;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class PopupList {
    public interface PopupListListener {
        boolean showPopupList(View adapterView, View contextView, int contextPosition);

        void onPopupListClick(View contextView, int contextPosition, int position);
    }

    private final Context context;
    private PopupWindow window;

    public PopupList(Context context) {
        this.context = context;
    }

    /** Shows items over anchorView; clicks report the item position to the listener. */
    public void show(View anchorView, List<String> popupItemList, PopupListListener listener) {
        if (listener != null && !listener.showPopupList(anchorView, anchorView, 0)) return;
        List<String> items = popupItemList == null ? new ArrayList<>() : popupItemList;
        LinearLayout row = new LinearLayout(context);
        row.setOrientation(LinearLayout.HORIZONTAL);
        int pad = (int) (10 * context.getResources().getDisplayMetrics().density);
        for (int i = 0; i < items.size(); i++) {
            final int position = i;
            TextView tv = new TextView(context);
            tv.setText(items.get(i));
            tv.setPadding(pad, pad, pad, pad);
            tv.setOnClickListener(v -> {
                hidePopupListWindow();
                if (listener != null) listener.onPopupListClick(anchorView, 0, position);
            });
            row.addView(tv);
        }
        window = new PopupWindow(row, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        window.setOutsideTouchable(true);
        window.showAsDropDown(anchorView);
    }

    public void hidePopupListWindow() {
        if (window != null) {
            window.dismiss();
            window = null;
        }
    }
}
