// Stand-in for the TUIKit framework (com.tencent.qcloud.tuicore, Tencent Cloud chat UI kit; not served):
// a notice strip shown above a chat.
package com.tencent.qcloud.tuicore.component.interfaces;

import android.view.View;
import android.widget.TextView;

public interface INoticeLayout {
    TextView getContent();

    TextView getContentExtra();

    void setOnNoticeClickListener(View.OnClickListener listener);

    void alwaysShow(boolean show);
}
