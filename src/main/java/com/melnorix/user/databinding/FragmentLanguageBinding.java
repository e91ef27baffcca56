/*
 * Binds fragment_language, a LinearLayout root that holds a settings area and an included title
 * bar. bind finds ll_setting_area_top, then finds title_bar_container and wraps it with
 * WidgetTitleBarContainerBinding.bind. The title bar's own children are reached through that
 * nested binding.
 */
package com.melnorix.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldaren.melnorix.R;

public final class FragmentLanguageBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final LinearLayout llSettingAreaTop;
  /**
   * This is a nested binding built from the included view's root, not a view, and its own fields
   * carry the title bar's children.
   */
  @NonNull
  public final WidgetTitleBarContainerBinding titleBarContainer;


    /**
     * rootView and llSettingAreaTop are both LinearLayouts, so passing them in swapped order compiles.
     */
    public FragmentLanguageBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llSettingAreaTop,
                                   @NonNull WidgetTitleBarContainerBinding titleBarContainer) {
        this.root = rootView;
        this.llSettingAreaTop = llSettingAreaTop;
        this.titleBarContainer = titleBarContainer;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }

    @NonNull
    public static FragmentLanguageBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and false, so the root is left detached with no parent
        // layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentLanguageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, and the single addView below attaches the view only when the flag
        // is true.
        View root = inflater.inflate(R.layout.fragment_language, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentLanguageBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.ll_setting_area_top;
            LinearLayout llSettingAreaTop = ViewBindings.findChildViewById(rootView, id);
            if (llSettingAreaTop == null) {
                break missingId;
            }

            id = R.id.title_bar_container;
            // Fetched as a plain View because it is only handed to the nested binding's bind.
            View titleBarContainer = ViewBindings.findChildViewById(rootView, id);
            if (titleBarContainer == null) {
                break missingId;
            }
            // Runs only after the null check, so the nested bind always receives a view that
            // exists.
            WidgetTitleBarContainerBinding binding_toolbarContainer = WidgetTitleBarContainerBinding.bind(titleBarContainer);

            return new FragmentLanguageBinding((LinearLayout) rootView, llSettingAreaTop,
                    binding_toolbarContainer);
        }
        // After a break, id names whichever of the two lookups failed first.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
