/*
 * Gives activities accessors for a custom title bar, found by the title_view id in whatever layout
 * the subclass sets. Each accessor looks the bar up again first. So it works only after
 * setContentView, and it returns null when the layout has no bar. Both setTitle overloads write
 * into the bar's title_text view and keep the text in the title field. When there is no bar they
 * do nothing, and they never fall back to the framework title.
 */
package com.netease.plugin.webcontainer.activities;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.netease.plugin.webcontainer.R;

public class BaseActivity extends AppCompatActivity {
    /**
     * Last text passed to setTitle while the title bar existed; the CharSequence overload stores
     * it as a String.
     */
    protected CharSequence title;

    private TextView titleView;

    /**
     * 自定义的title栏
     */
    private View customTitleView;
    public BaseActivity() {
    }

    /**
     * Overwrites the field from the current content view on each call, so a getter used after a
     * later setContentView sees the new bar.
     */
    private void initTitleView() {
        customTitleView = findViewById(R.id.title_view);
    }

    /**
     * Refreshes customTitleView before the lookup. It returns null when the "help_url" extra is
     * empty, even if the button exists.
     */
    public ImageView getHelpButton() {
        initTitleView();
        String url = getIntent().getStringExtra("help_url");
        if (customTitleView != null && !TextUtils.isEmpty(url)) {
            return (ImageView) customTitleView.findViewById(R.id.btn_help);
        }
        return null;
    }
    public View getLeftCloseButton() {
        initTitleView();
        return customTitleView != null ? customTitleView.findViewById(R.id.tv_close) : null;
    }

    public Button getLeftTitleButton() {
        initTitleView();
        return customTitleView != null ? (Button) customTitleView.findViewById(R.id.btn_left) : null;
    }

    public View getLeftTitleDivider() {
        initTitleView();
        return customTitleView != null ? customTitleView.findViewById(R.id.left_divider) : null;
    }

    public View getRightButtonArrowUp() {
        initTitleView();
        return customTitleView != null ? customTitleView.findViewById(R.id.menu_arrow_up) : null;
    }
    /**
     * Like the other getters, this refreshes customTitleView before the lookup.
     */
    public ImageView getRightImageview() {
        initTitleView();
        return customTitleView != null ? (ImageView) customTitleView.findViewById(R.id.ivRight) : null;
    }

    public Button getRightTitleButton() {
        initTitleView();

        return customTitleView != null ? (Button) customTitleView.findViewById(R.id.btn_right) : null;
    }

    /**
     * Also stores the found view in titleView; the result can still be null if the bar has no
     * title_text child.
     */
    public TextView getTitleView() {
        initTitleView();
        if (customTitleView != null) {
            titleView = (TextView) customTitleView.findViewById(R.id.title_text);
            return titleView;
        }
        return null;
    }

    @Override
    public void setTitle(CharSequence title) {
        initTitleView();
        if (customTitleView != null) {
            // The framework's own title is left as it was, because neither overload calls super.
            this.title = title.toString();
            ((TextView) customTitleView.findViewById(R.id.title_text)).setText(title);
        }
    }
    /**
     * Colors the whole bar view, not just its text; without a bar nothing happens.
     */
    public void setTitleBackgroundColor(int color){
        initTitleView();
        if(customTitleView!=null){
            customTitleView.setBackgroundColor(color);
        }
    }
    /**
     * Both progress hooks do nothing in this class.
     */
    public void hideProgressBar() {
    }

    public void showProgressBar() {

    }

    @Override
    public void setTitle(int titleId) {
        initTitleView();

        if (customTitleView != null) {
            // The string is resolved from the resource id before the title_text view is looked up,
            // and setText runs only if it is non-null.
            this.title = getString(titleId);
            TextView titleTextView = (TextView) customTitleView.findViewById(R.id.title_text);
            if (title != null) {
                titleTextView.setText(title);
            }
        }
    }
}
