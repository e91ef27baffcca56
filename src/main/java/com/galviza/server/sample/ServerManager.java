/*
 * Relays server events from CoreService to MainActivity over a broadcast. sendCommand puts a
 * command code and an optional message into an intent with ACTION and broadcasts it from the
 * service. onReceive reads them back and calls the matching activity callback. The activity field
 * must be assigned before a matching broadcast arrives.
 */
package com.galviza.server.sample;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class ServerManager extends BroadcastReceiver {

    // action for broadcast.
    private static final String ACTION = "com.yanzhenjie.andserver.receiver";
    // cmd for broadcast.
    private static final String CMD_KEY = "CMD_KEY";
    // msg for broadcast.
    private static final String MESSAGE_KEY = "MESSAGE_KEY";

    /**
     * These codes are sent by ServiceRef with its own copies of the values 1, 2 and 4, so both
     * sets must stay equal.
     */
    private static final int CMD_SERVICE = 1;
    private static final int CMD_ERROR   = 2;
    private static final int CMD_CLOSE   = 4;

    public Intent     intent;
    public MainActivity activity;

    public static void sendCommand(CoreService service, int cmdCode, String message) {
        Intent intent = new Intent(ACTION);
        intent.putExtra(CMD_KEY, cmdCode);
        intent.putExtra(MESSAGE_KEY, message);

        // send broadcast.
        service.sendBroadcast(intent);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // A null activity throws NullPointerException on any recognised command code.
        final MainActivity activity = this.activity;
        final String action = intent.getAction();
        if (ACTION.equals(action)) {

            // A missing code defaults to 0, which, like any other unknown code, matches no case
            // and is ignored.
            int cmdCode = intent.getIntExtra(CMD_KEY, 0);
            switch (cmdCode) {
                case CMD_SERVICE: {
                    String message = intent.getStringExtra(MESSAGE_KEY);
                    activity.onServerStart(message);
                    break;
                }
                case CMD_ERROR: {
                    String message = intent.getStringExtra(MESSAGE_KEY);
                    activity.onServerError(message);
                    break;
                }
                case CMD_CLOSE: {
                    activity.onServerStop();
                    break;
                }
            }
        }
    }
}
