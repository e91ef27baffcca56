/*
 * Kotlin no-argument callback run when a tab is clicked. It marks the tab checked and passes the
 * tab's URI, or null when tab is null, with the position to the adapter's onItemClick. It then
 * sets the tab image's X and Y scale to 1.14 and returns Unit.INSTANCE, as a Kotlin Unit function
 * must.
 */
package app.tab.ui;

import com.galviza.audiolive.common.adapter.TabAdapter;
import com.galviza.audiolive.common.adapter.TabViewHolder;
import com.galviza.audiolive.common.data.WebTabBean;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class TabClickAction implements Function0<Object> {
  public final WebTabBean tab;
  public final TabAdapter adapter;
  public final int position;
  public final TabViewHolder holder;

  public TabClickAction(WebTabBean tab, TabAdapter adapter, int position, TabViewHolder holder) {
    this.tab = tab;
    this.adapter = adapter;
    this.position = position;
    this.holder = holder;
  }

  @Override
  public final Object invoke() {
    if (tab != null) {
      tab.setCheck(true);
    }
    adapter.onItemClick.invoke(tab != null ? tab.getUri() : null, position);
    holder.binding.imgIv.setScaleX(1.14f);
    holder.binding.imgIv.setScaleY(1.14f);
    return Unit.INSTANCE;
  }
}
