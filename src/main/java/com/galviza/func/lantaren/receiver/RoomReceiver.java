/*
 * Routes two broadcast actions back to a room screen, using ActivityTracker to see which activity
 * is current. The room action relaunches a current LantaRenActivity by its own class, or else
 * opens the room by id through a UIRouter URI. The 1v1 action only relaunches a current
 * LantaRenC2cActivity; LantaRen1v1Service's notification sends that action with EXTRA_ROOM_ID.
 * Inside the try blocks any exception is logged and swallowed, so a failed launch just ends the
 * broadcast.
 */
package com.galviza.func.lantaren.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.netease.tech.uibus.UIRouter;
import com.galviza.audiolive.common.utils.AppHelper;
import com.galviza.func.lantaren.ui.room.LantaRenActivity;
import com.galviza.func.lantaren.ui.room.c2c.LantaRenC2cActivity;

import lifecycle.ActivityTracker;

public class RoomReceiver extends BroadcastReceiver {

    private static final String TAG = "RoomReceiver";

    /**
     * Sentinel default for EXTRA_ROOM_ID. An absent extra reads as -1, and so would a real room id
     * of -1; both open nothing.
     */
    private static final int DEFAULT_FLAG = -1;

    @Override
    public final void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        // Switching on a null String throws a NullPointerException, so an intent without an action
        // returns before the switch.
        if (action == null) {
            return;
        }
        switch (action) {
            //back to room page
            case "com.soldaren.melnorix.ACTION_BACK_TO_ROOM":
                // When the tracker's firstResumed flag is set and a LantaRenActivity is already
                // current, the broadcast does nothing.
                if (ActivityTracker.getInstance().firstResumed &&
                        ActivityTracker.getInstance().getCurrentActivity() instanceof LantaRenActivity) {
                    break;
                }

                try {
                    if (ActivityTracker.getInstance().getCurrentActivity() != null
                            && ActivityTracker.getInstance().getCurrentActivity() instanceof LantaRenActivity) {
                        // Building the intent from the current activity's own class relaunches
                        // exactly that class, subclasses included.
                        Intent backIntent = new Intent(context,
                                ActivityTracker.getInstance().getCurrentActivity().getClass());
                        // NEW_TASK is needed because a receiver's context is not an Activity.
                        // SINGLE_TOP lets the instance already on top take the intent instead of
                        // stacking a second copy.
                        backIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP
                                | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
                        context.startActivity(backIntent);
                    } else {
                        // Example: with no extra, roomId is -1 and nothing opens. With room id 42,
                        // the LantaRenActivity route gets room_id=42 and checkPermission=false
                        // appended.
                        long roomId = intent.getLongExtra("EXTRA_ROOM_ID", DEFAULT_FLAG);
                        if (roomId != DEFAULT_FLAG) {
                            UIRouter uiRouter = AppHelper.getUIBusService();
                            // With no UIRouter available the request is dropped without any log.
                            if (uiRouter != null) {
                                uiRouter.openUri("melnorix://melnorix/LantaRen/LantaRenActivity" + "?room_id="
                                        + roomId + "&checkPermission=false", null);
                            }
                        }
                    }
                } catch (Exception e) {
                    // Failures from the tracker, startActivity or the router end up here, so they
                    // do not propagate out of onReceive.
                    Log.e(TAG, e.getMessage());
                    e.printStackTrace();
                }
                break;
            //back to 1v1 room page
            case "com.soldaren.melnorix.ACTION_BACK_TO_ROOM_1V1":
                // Same early exit as the room action, here for a current LantaRenC2cActivity.
                if (ActivityTracker.getInstance().firstResumed &&
                        ActivityTracker.getInstance().getCurrentActivity() instanceof LantaRenC2cActivity) {
                    break;
                }

                try {
                    // Only a current LantaRenC2cActivity is brought back. Otherwise nothing is
                    // opened, whatever EXTRA_ROOM_ID holds.
                    if (ActivityTracker.getInstance().getCurrentActivity() != null
                            && ActivityTracker.getInstance().getCurrentActivity() instanceof LantaRenC2cActivity) {
                        Intent backIntent = new Intent(context,
                                ActivityTracker.getInstance().getCurrentActivity().getClass());
                        // Same flag set as the room action, for the same reasons.
                        backIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP
                                | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
                        context.startActivity(backIntent);
                    }
                } catch (Exception e) {
                    Log.e(TAG, e.getMessage());
                    e.printStackTrace();
                }
                break;
            default:
                break;
        }
    }
}
