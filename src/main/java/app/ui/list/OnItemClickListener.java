package app.ui.list;

import android.view.View;

import org.jetbrains.annotations.NotNull;

/**
 * list item 点击监听
 */
public interface OnItemClickListener {
    /**
     * item 被点击时，执行
     * @param view 被点击的 item
     * @param position item 位置
     * @param data 点击的数据
     */
    void onClick(@NotNull View view, int position, final Object data);
}
