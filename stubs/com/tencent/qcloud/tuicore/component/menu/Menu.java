// Stand-in for the TUIKit framework (com.tencent.qcloud.tuicore, Tencent Cloud chat UI kit; not served):
// the "+" menu of a title bar: a PopupWindow listing PopMenuActions under the attached view.
package com.tencent.qcloud.tuicore.component.menu;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.tencent.qcloud.tuicore.component.action.PopDialogAdapter;
import com.tencent.qcloud.tuicore.component.action.PopMenuAction;

import java.util.ArrayList;
import java.util.List;

public class Menu {
    private final Activity activity;
    private final View attach;
    private final List<PopMenuAction> actions = new ArrayList<>();
    private PopupWindow window;

    public Menu(Activity activity, View attach) {
        this.activity = activity;
        this.attach = attach;
    }

    public void setMenuAction(List<PopMenuAction> menuActions) {
        actions.clear();
        if (menuActions != null) actions.addAll(menuActions);
    }

    public boolean isShowing() {
        return window != null && window.isShowing();
    }

    public void show() {
        if (activity == null || attach == null || isShowing()) return;
        ListView list = new ListView(activity);
        PopDialogAdapter adapter = new PopDialogAdapter();
        list.setAdapter(adapter);
        adapter.setDataSource(actions);
        list.setOnItemClickListener((parent, view, position, id) -> {
            PopMenuAction action = actions.get(position);
            if (action.getActionClickListener() != null) {
                action.getActionClickListener().onActionClick(position, action);
            }
        });
        window = new PopupWindow(list, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        window.setOutsideTouchable(true);
        window.showAsDropDown(attach);
    }

    public void hide() {
        if (window != null) {
            window.dismiss();
            window = null;
        }
    }
}
