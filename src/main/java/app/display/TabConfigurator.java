/*
 * Builds each tab's custom view for a TabLayoutMediator from a CustomTabLayout's styling fields.
 * For each position it inflates the given layout, applies padding and the indicator drawable, then
 * sets the title in one of three ways: a horizontal gradient for the customColorIndex tab, a
 * selected/normal colour state list when both colours are set, or plain text. Dividers appear only
 * between tabs.
 */
package app.display;

import android.content.res.ColorStateList;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.soldaren.melnorix.R;
import com.galviza.audiolive.common.widget.CustomTabLayout;

public final class TabConfigurator implements TabLayoutMediator.TabConfigurationStrategy {
  public final int customViewRes;
  public final int customColorIndex;
  /**
   * Indexed by tab position, so it needs an entry for every position the mediator configures.
   */
  public final String[] titles;
  public final int gradientStart;
  public final int gradientEnd;
  public final CustomTabLayout tabLayout;

  public TabConfigurator(CustomTabLayout tabLayout, int customViewRes, int customColorIndex, String[] titles, int gradientStart, int gradientEnd) {
    this.tabLayout = tabLayout;
    this.customViewRes = customViewRes;
    this.customColorIndex = customColorIndex;
    this.titles = titles;
    this.gradientStart = gradientStart;
    this.gradientEnd = gradientEnd;
  }

  @Override
  public final void onConfigureTab(TabLayout.Tab tab, int position) {
    int startColor = this.gradientStart;
    int endColor = this.gradientEnd;
    CustomTabLayout tabLayout = this.tabLayout;

    tab.setCustomView(this.customViewRes);
    // Later steps use tv_name without a null check, so the layout must contain it.
    if (tab.getCustomView() != null) {
      TextView tvName = (TextView) tab.getCustomView().findViewById(R.id.tv_name);
      View ivIndicator = tab.getCustomView().findViewById(R.id.iv_indicator);
      tvName.setPadding(tabLayout.tabPaddingStart, tabLayout.tabPaddingTop, tabLayout.tabPaddingEnd, tabLayout.tabPaddingBottom);
      Drawable indicatorDrawable = tabLayout.indicatorDrawable;
      if (indicatorDrawable != null && ivIndicator instanceof ImageView) {
        ((ImageView) ivIndicator).setImageDrawable(indicatorDrawable);
      }

      View tabDivider = tab.getCustomView().findViewById(R.id.tab_divider);
      // A negative customColorIndex means no tab gets the gradient.
      if (this.customColorIndex >= 0 && this.customColorIndex == position) {
        tvName.setTag("CustomColor");
        tvName.setTextAppearance(tabLayout.getContext(), tabLayout.selectedTextAppearance);
        SpannableString firstSelectedSpan = new SpannableString(this.titles[position]);

        try {
          // The gradient spans the measured title width; a width that is not positive, e.g. an
          // empty title, falls back to 80 pixels.
          float textWidth = tvName.getPaint().measureText(this.titles[position]);
          if (textWidth <= 0.0F) {
            textWidth = 80.0F;
          }

          LinearGradient gradient = new LinearGradient(0.0F, 0.0F, textWidth, 0.0F, startColor, endColor, Shader.TileMode.CLAMP);
          tvName.getPaint().setShader(gradient);
          // The span uses the paint's current colour, leaving the gradient shader on the paint in
          // place.
          firstSelectedSpan.setSpan(new ForegroundColorSpan(tvName.getPaint().getColor()), 0, firstSelectedSpan.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        } catch (Exception e) {
          e.printStackTrace();
        }

        tvName.setText(firstSelectedSpan);
      } else if (tabLayout.selectedTextColor != 0 && tabLayout.normalTextColor != 0) {
        tvName.setText(this.titles[position]);
        // The -state_selected entry matches unselected tabs, which get normalTextColor, while
        // selected tabs get selectedTextColor; a 0 for either colour skips this branch.
        tvName.setTextColor(new ColorStateList(new int[][]{{-android.R.attr.state_selected}, {android.R.attr.state_selected}}, new int[]{tabLayout.normalTextColor, tabLayout.selectedTextColor}));
      } else {
        tvName.setText(this.titles[position]);
      }

      if (tabDivider != null) {
        // Hidden on the last tab, e.g. with 4 titles positions 0 to 2 show it and 3 does not, and
        // on every tab when indicatorEnabled is false.
        int dividerVisibility = !tabLayout.indicatorEnabled || position >= this.titles.length - 1 ? View.GONE : View.VISIBLE;
        tabDivider.setVisibility(dividerVisibility);
        Drawable backgroundDrawable = tabLayout.backgroundDrawable;
        if (backgroundDrawable != null) {
          tabDivider.setBackground(backgroundDrawable);
        }
      }

    }
  }
}
