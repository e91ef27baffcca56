// Stand-in for the Tencent IM SDK's V2TIMSignalingManager (the real SDK needs native libraries):
// keeps invitations in the in-process chat server (ImStore) until accepted, rejected, cancelled or
// timed out; accept/reject/cancel of an unknown or expired invitation fail as the SDK's do. A pending
// invitation reaches the signaling listeners once, when its invitee is the user logged in here; the
// invitee's accept or reject reaches them once (onInviteeAccepted/onInviteeRejected), when its inviter is.
package com.tencent.imsdk.v2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class V2TIMSignalingManager {
    private final V2TIMManager manager;

    V2TIMSignalingManager(V2TIMManager manager) {
        this.manager = manager;
    }

    /** Returns the invitation ID; timeout is in seconds (0 = no timeout). */
    public String invite(String invitee, String data, boolean onlineUserOnly, V2TIMOfflinePushInfo offlinePushInfo,
                         int timeout, V2TIMCallback callback) {
        String me = manager.getLoginUser();
        if (me == null) {
            ImStore.fail(callback, ImStore.ERR_SDK_NOT_LOGGED_IN, "not logged in");
            return null;
        }
        if (ImStore.isEmpty(invitee)) {
            ImStore.fail(callback, ImStore.ERR_INVALID_PARAMETERS, "invitee is empty");
            return null;
        }
        ImStore.Invitation inv = new ImStore.Invitation();
        inv.id = manager.store.newId("invite");
        inv.inviter = me;
        inv.invitee = invitee;
        inv.data = data;
        inv.deadlineMillis = timeout > 0 ? System.currentTimeMillis() + timeout * 1000L : Long.MAX_VALUE;
        synchronized (manager.store) {
            manager.store.invitations.put(inv.id, inv);
        }
        ImStore.ok(callback);
        deliver();
        return inv.id;
    }

    public void addSignalingListener(V2TIMSignalingListener listener) {
        if (listener != null && !manager.store.signalingListeners.contains(listener)) manager.store.signalingListeners.add(listener);
    }

    public void removeSignalingListener(V2TIMSignalingListener listener) {
        manager.store.signalingListeners.remove(listener);
    }

    /** Hands the logged-in user's pending invitations and answers, not yet delivered, to the listeners (main thread). */
    void deliver() {
        ImStore.post(() -> {
            String me = manager.getLoginUser();
            List<ImStore.Invitation> due = new ArrayList<>();
            List<ImStore.Invitation> answered = new ArrayList<>();
            synchronized (manager.store) {
                for (ImStore.Invitation inv : manager.store.invitations.values()) {
                    if (!inv.delivered && inv.invitee.equals(me) && inv.deadlineMillis >= System.currentTimeMillis()) {
                        inv.delivered = true;
                        due.add(inv);
                    }
                }
                for (ImStore.Invitation inv : manager.store.answers) {
                    if (inv.inviter.equals(me)) answered.add(inv);
                }
                manager.store.answers.removeAll(answered);
            }
            for (ImStore.Invitation inv : due) {
                for (V2TIMSignalingListener l : manager.store.signalingListeners) {
                    l.onReceiveNewInvitation(inv.id, inv.inviter, null, Collections.singletonList(inv.invitee), inv.data);
                }
            }
            for (ImStore.Invitation inv : answered) {
                for (V2TIMSignalingListener l : manager.store.signalingListeners) {
                    if (inv.accepted) l.onInviteeAccepted(inv.id, inv.invitee, inv.answerData);
                    else l.onInviteeRejected(inv.id, inv.invitee, inv.answerData);
                }
            }
        });
    }

    public void accept(String inviteID, String data, V2TIMCallback callback) {
        answer(finish(inviteID, false, callback), true, data);
    }

    public void reject(String inviteID, String data, V2TIMCallback callback) {
        answer(finish(inviteID, false, callback), false, data);
    }

    /** Keeps the invitee's answer for the inviter, who hears it once logged in here. */
    private void answer(ImStore.Invitation inv, boolean accepted, String data) {
        if (inv == null) return;
        inv.accepted = accepted;
        inv.answerData = data;
        synchronized (manager.store) {
            manager.store.answers.add(inv);
        }
        deliver();
    }

    public void cancel(String inviteID, String data, V2TIMCallback callback) {
        finish(inviteID, true, callback);
    }

    private ImStore.Invitation finish(String inviteID, boolean byInviter, V2TIMCallback callback) {
        String me = manager.getLoginUser();
        ImStore.Invitation inv;
        synchronized (manager.store) {
            inv = inviteID == null ? null : manager.store.invitations.get(inviteID);
            if (inv != null && inv.deadlineMillis < System.currentTimeMillis()) {
                manager.store.invitations.remove(inviteID);
                inv = null;
            }
            if (inv != null && me != null && me.equals(byInviter ? inv.inviter : inv.invitee)) {
                manager.store.invitations.remove(inviteID);
            } else {
                inv = null;
            }
        }
        if (inv == null) {
            ImStore.fail(callback, ImStore.ERR_INVITE_NOT_FOUND, "invitation not found or not yours: " + inviteID);
        } else {
            ImStore.ok(callback);
        }
        return inv;
    }
}
