/*
 * Replaces a ViewPager2's layout manager with a ScrollDurationManger built around the original
 * one, so page scrolls run for the given duration. ViewPager2 keeps references to its layout
 * manager in private fields of its own and of its page-transformer and scroll-event adapters.
 * After installing the wrapper on the RecyclerView, the method rewrites each of those fields by
 * reflection. If a field is missing, the rewrite stops there, any fields already changed stay
 * changed, and the stack trace is printed.
 */
package app.banner;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.zhpan.bannerview.provider.ScrollDurationManger;

import java.lang.reflect.Field;

public final class ViewPagerScrollHelper {
   public static void applyScrollDuration(ViewPager2 viewPager, int duration) {
      try {
         // The pager's first child is cast to its internal RecyclerView, and that view's manager
         // must be a LinearLayoutManager; a ClassCastException from either cast is not caught
         // here.
         RecyclerView recyclerView = (RecyclerView)viewPager.getChildAt(0);
         recyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);
         LinearLayoutManager layoutManager = (LinearLayoutManager)recyclerView.getLayoutManager();
         if (layoutManager != null) {
            // The wrapper keeps the original manager to delegate to. Installing the wrapper
            // unlinks the original from the RecyclerView, which is why its link is set again
            // below.
            ScrollDurationManger durationManager = new ScrollDurationManger(viewPager, duration, layoutManager);
            recyclerView.setLayoutManager(durationManager);
            // Re-attach the original layout manager, which the wrapper delegates to
            Field field = RecyclerView.LayoutManager.class.getDeclaredField("mRecyclerView");
            field.setAccessible(true);
            field.set(layoutManager, recyclerView);
            // The pager's own field must point at the wrapper too, so that the pager and its
            // RecyclerView use the same manager instance.
            field = ViewPager2.class.getDeclaredField("mLayoutManager");
            field.setAccessible(true);
            field.set(viewPager, durationManager);
            // The transformer adapter holds its own layout-manager reference; if the adapter is
            // null, this step is skipped.
            field = ViewPager2.class.getDeclaredField("mPageTransformerAdapter");
            field.setAccessible(true);
            Object adapter = field.get(viewPager);
            if (adapter != null) {
               field = adapter.getClass().getDeclaredField("mLayoutManager");
               field.setAccessible(true);
               field.set(adapter, durationManager);
            }

            field = ViewPager2.class.getDeclaredField("mScrollEventAdapter");
            field.setAccessible(true);
            adapter = field.get(viewPager);
            if (adapter != null) {
               field = adapter.getClass().getDeclaredField("mLayoutManager");
               field.setAccessible(true);
               field.set(adapter, durationManager);
               return;
            }
         }
      } catch (NoSuchFieldException e) {
         e.printStackTrace();
      } catch (IllegalAccessException e) {
         e.printStackTrace();
      }

   }
}
