// Stand-in for LoadSir's Transport (com.kingja.loadsir, not served by Maven Central): lets the app
// change a state page's view (text, colours) through LoadService.setCallBack.
package com.kingja.loadsir.core;

import android.content.Context;
import android.view.View;

public interface Transport {
    void order(Context context, View view);
}
