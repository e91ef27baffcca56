package androidx.media3.exoplayer.analytics;

import android.view.View;
import android.widget.TextView;

import androidx.media3.common.util.ListenerSet;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.soldaren.melnorix.R;
import com.galviza.audiolive.common.widget.GameTabClickListener;
import com.galviza.audiolive.common.widget.GameTabLayout;

/**
 * Only invoke() reads the kind. onConfigureTab() ignores it and reinterprets b and c for its own
 * interface.
 */
public final class GameTabConfigurationStrategy implements ListenerSet.Event, TabLayoutMediator.TabConfigurationStrategy {
    public final Object b;

    public final Object c;
    public final int a;

    public GameTabConfigurationStrategy(int kind, Object obj, Object obj2) {
        this.a = kind;
        this.b = obj;
        this.c = obj2;
    }

    @Override // androidx.media3.common.util.ListenerSet.Event
    public void invoke(Object obj) {
        // Kind 0 expects DecoderCounters in c and kind 1 an Exception. Every other kind expects a
        // PlaybackException.
        switch (this.a) {
            // no caller creates case 0
            case 0:
                throw new IllegalStateException("no caller creates case 0");
            // no caller creates case 1
            case 1:
                throw new IllegalStateException("no caller creates case 1");
            // no caller creates any other case for invoke()
            default:
                throw new IllegalStateException("no caller creates case " + this.a);
        }
    }

    @Override // com.google.android.material.tabs.TabLayoutMediator.TabConfigurationStrategy
    public void onConfigureTab(TabLayout.Tab tab, int position) {
        GameTabLayout gameTabLayout = (GameTabLayout) this.b;
        String[] titles = (String[]) this.c;
        // Makes sure GameTabLayout is initialised and the layout is not null.
        int defaultId = GameTabLayout.DEFAULT_ID;
        gameTabLayout.getClass();
        // setCustomView inflates the layout, but the result is still checked for null before use.
        tab.setCustomView(R.layout.layout_custom_tab_game);
        if (tab.getCustomView() != null) {
            // The tag and click listener go on the custom view's parent, so the clicked view
            // carries its own tab index.
            View view = (View) tab.getCustomView().getParent();
            view.setTag(Integer.valueOf(position));
            ((TextView) tab.getCustomView().findViewById(R.id.tv_name)).setText(titles[position]);
            view.setOnClickListener(new GameTabClickListener(gameTabLayout));
        }
    }
}
