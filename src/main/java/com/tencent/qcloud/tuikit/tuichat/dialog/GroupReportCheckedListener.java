/*
 * Keeps no state and passes every radio group selection change, with the checked id, to
 * GroupReportFragment.onReportTypeChanged.
 */
package com.tencent.qcloud.tuikit.tuichat.dialog;

import android.widget.RadioGroup;

public final class GroupReportCheckedListener implements android.widget.RadioGroup.OnCheckedChangeListener {

    public GroupReportCheckedListener() {
    }


    @Override
    public final void onCheckedChanged(RadioGroup radioGroup, int i) {
        GroupReportFragment.onReportTypeChanged(radioGroup, i);
    }
}
