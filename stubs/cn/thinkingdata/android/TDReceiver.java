// Stand-in for the ThinkingData analytics SDK's TDReceiver (cn.thinkingdata.android): the SDK's broadcast receiver.
// Handles nothing.
package cn.thinkingdata.android;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class TDReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
