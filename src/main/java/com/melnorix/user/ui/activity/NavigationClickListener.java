/*
 * Handles clicks for unrelated screens by action code: 0 goes to the help handler, 1 to the main
 * activity handler, and 3 opens the mall route. Code 2 and any other unlisted code match no case
 * and do nothing.
 */
package com.melnorix.user.ui.activity;

import common.FastClickChecker;
import android.view.View;

import com.galviza.audiolive.common.report.ReportBuilder;


import router.RouteNavigator;
import com.galviza.audiolive.MainActivity;

public final class NavigationClickListener implements View.OnClickListener {
   public final int action;

   public NavigationClickListener(int action) {
      this.action = action;
   }

   @Override
   public void onClick(View v) {
      switch (action) {
         case 0:
            MyCpBaseActivity.onHelpClick(v);
            break;
         case 1:
            MainActivity.onViewClick(v);
            break;
         case 3:
            // Opens the mall from the backpack and reports it.
            if (!FastClickChecker.isFastClick()) {
               RouteNavigator.getInstance();
               RouteNavigator.build("/mall_func/MallActivity").withString("from", "bag").navigation();
               // The report is sent only after the navigation call, and a click the checker marks
               // as fast skips both.
               new ReportBuilder().eventName("gotoStoreFromBackpack").send();
            }
            break;
      }
   }
}
