/*
 * Adapts one stored target object to many callback interfaces. Each callback casts b to the type
 * its handler expects and hands its arguments to a static method or to an invoke call. Only
 * accept() reads a, using it to pick among handlers; every other callback ignores it. Nothing
 * checks b's type when the object is built, so a target that does not match the callback or
 * selector fails with a ClassCastException only when the callback runs.
 */
package androidx.media3.extractor.mp4;

import android.content.Intent;
import android.os.Bundle;

import com.facebook.FacebookException;
import com.facebook.internal.FacebookDialogFragment;
import com.facebook.internal.WebDialog;
import com.google.android.gms.cloudmessaging.CloudMessage;
import com.google.common.base.Function;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.messaging.z_2;
import com.netease.plugin.event.GoBackEvent;
import com.netease.plugin.webcontainer.activities.WebViewActivity;
import com.melnorix.user.badges.ActionHandler1;
import com.melnorix.user.badges.BadgeCallbackDispatcher;
import com.melnorix.user.badges.BadgeResultDispatcher;
import com.melnorix.user.badges.MyTitleWearFragment;
import com.melnorix.user.badges.ObserverDispatcher;
import com.melnorix.user.sign.LuckyDrawDialogFragment;
import com.melnorix.user.sign.SignInDialogFragment;
import com.melnorix.user.ui.UserBirthdaySelectorDialog;
import com.melnorix.user.ui.UserCenterGiftFragment;
import com.melnorix.user.ui.mate.MateDispatchFunction;
import com.melnorix.user.ui.me.HomePageMeV2Fragment;
import com.melnorix.user.ui.me.HomePageMeV3Fragment;
import com.tencent.qcloud.tuikit.tuichat.corpus.CorpusDelEvent;
import com.tencent.qcloud.tuikit.tuichat.ui.page.TUIC2CChatBaseFragment;
import com.tencent.qcloud.tuikit.tuiconversation.ui.page.TUIChummyConversationFragment;
import com.tencent.qcloud.tuikit.tuiconversation.ui.page.TUIFriendConversationFragment;
import com.galviza.audiolive.act.SplashActivity;
import com.galviza.audiolive.common.dialog.packet.BasePacketDetailDialogFragment;
import com.galviza.audiolive.fragment.RoomFragment;
import com.galviza.func.family.member.MemberAllFragment;
import com.galviza.func.family.member.MemberFragment;
import com.galviza.func.family.ui.FamilyCreateActivity;
import com.galviza.func.lantaren.ui.create.UiActionHandler;
import com.galviza.func.lantaren.ui.invite.InviteOnMicDialogFragment;
import com.galviza.ui_component.widget.wheelPicker.WheelPicker;

import event.SizeEvent;
import event.WebUrlEvent;

import th.SplashEvent;
import th.SplashEventListener;

import u4.C2cEvent;
import u4.ScheduledTaskListener;
import u4.TaskContinuation;
import u4.TaskResultCallback;

import functions.ActionConsumer;

public final class a_2 implements Function, WebDialog.OnCompleteListener, TaskContinuation, ScheduledTaskListener, ActionConsumer, WheelPicker.OnValueChangedListener, SplashEventListener {
    // Selects which callback accept() forwards to.
    public final int a;
    /**
     * Target of every callback. Its required runtime type depends on which interface method is
     * called and, for accept(), on a.
     */
    public final Object b;

    /**
     * The target comes first and the selector second, so the int passed second becomes a.
     */
    public a_2(Object obj, int i2) {
        this.a = i2;
        this.b = obj;
    }

    @Override
    public void onPickerValueChanged(WheelPicker wheelPicker, Object obj, int i2) {
        // Passes the picker, the selected value and the int on unchanged, with b cast to
        // UserBirthdaySelectorDialog as the first argument.
        UserBirthdaySelectorDialog.onWheelItemSelected((UserBirthdaySelectorDialog) this.b, wheelPicker, obj, i2);
    }

    @Override
    public void accept(Object obj) {
        // Each case casts b, and sometimes obj, as its handler needs. For example, a = 13 requires
        // b to be a TUIC2CChatBaseFragment and obj a CorpusDelEvent, and any other type throws
        // ClassCastException.
        switch (this.a) {
            case 4:
                WebViewActivity.i((WebViewActivity) this.b, (GoBackEvent) obj);
                return;
            case 5:
                // Cases 5 and 22 take an ActionHandler1 target, while 6, 7, 9, 10, 11, 20, 23 and
                // 24 take a BadgeCallbackDispatcher. All of them leave obj uncast.
                MyTitleWearFragment.dispatchObserved((ActionHandler1) this.b, obj);
                return;
            case 6:
                LuckyDrawDialogFragment.dispatchObserved((BadgeCallbackDispatcher) this.b, obj);
                return;
            case 7:
                SignInDialogFragment.dispatchObserved((BadgeCallbackDispatcher) this.b, obj);
                return;
            case 9:
                UserCenterGiftFragment.dispatchObserved((BadgeCallbackDispatcher) this.b, obj);
                return;
            case 10:
                HomePageMeV2Fragment.dispatchObserved((BadgeCallbackDispatcher) this.b, obj);
                return;
            case 11:
                HomePageMeV3Fragment.dispatchObserved((BadgeCallbackDispatcher) this.b, obj);
                return;
            // Cases 12, 17, 19, 21, 25, 27 and 28 call invoke on the target directly instead of
            // passing it to a static dispatcher.
            case 12:
                ((ObserverDispatcher) this.b).invoke(obj);
                return;
            case 13:
                TUIC2CChatBaseFragment.F((TUIC2CChatBaseFragment) this.b, (CorpusDelEvent) obj);
                return;
            case 14:
                TUIChummyConversationFragment.n((TUIChummyConversationFragment) this.b, (WebUrlEvent) obj);
                return;
            case 15:
                TUIFriendConversationFragment.n((TUIFriendConversationFragment) this.b, (SizeEvent) obj);
                return;
            case 17:
                ((BadgeResultDispatcher) this.b).invoke(obj);
                return;
            case 18:
                BasePacketDetailDialogFragment.dispatchObserved((MateDispatchFunction) this.b, obj);
                return;
            case 19:
                ((ActionHandler1) this.b).invoke(obj);
                return;
            case 20:
                RoomFragment.dispatchObserved((BadgeCallbackDispatcher) this.b, obj);
                return;
            case 21:
                ((ActionHandler1) this.b).invoke(obj);
                return;
            case 22:
                MemberAllFragment.dispatchObserved((ActionHandler1) this.b, obj);
                return;
            case 23:
                MemberFragment.dispatchObserved((BadgeCallbackDispatcher) this.b, obj);
                return;
            case 24:
                FamilyCreateActivity.dispatchObserved((BadgeCallbackDispatcher) this.b, obj);
                return;
            case 25:
                ((ActionHandler1) this.b).invoke(obj);
                return;
            case 26:
                InviteOnMicDialogFragment.dispatchObserved((UiActionHandler) this.b, obj);
                return;
            case 27:
                ((UiActionHandler) this.b).invoke(obj);
                return;
            case 28:
                ((UiActionHandler) this.b).invoke(obj);
                return;
            // Reached for every selector not listed, including 0 to 3, 8, 16, values from 29 up
            // and negatives. All of these call invoke on a UiActionHandler exactly as 27 and 28
            // do.
            default:
                ((UiActionHandler) this.b).invoke(obj);
                return;
        }
    }

    @Override
    public Object apply(Object obj) {
        // Works as a Guava Function over tracks: the input must be a Track, and the extractor's
        // modifyTrack result is returned unchanged.
        return ((FragmentedMp4Extractor) this.b).modifyTrack((Track) obj);
    }

    @Override
    public void onSplashCallback(SplashEvent splashEvent) {
        // Hands the splash event to the activity's static handler, with the activity as the first
        // argument.
        SplashActivity.onSplashEvent((SplashActivity) this.b, splashEvent);
    }

    @Override
    public Object handleRequestResult(C2cEvent c2cEvent) {
        TaskResultCallback taskResultCallback = (TaskResultCallback) this.b;
        // Success takes priority: when the event is successful, only setResult runs and getError()
        // is never consulted.
        if (c2cEvent.isSuccessful()) {
            taskResultCallback.setResult(c2cEvent.getResult());
            return null;
        }
        // A failed event with a null error calls neither setter, so the callback gets no result or
        // error from this event.
        if (c2cEvent.getError() == null) {
            return null;
        }
        taskResultCallback.setError(c2cEvent.getError());
        // Returns null on every path, so anything chained on this continuation receives no value.
        return null;
    }

    @Override
    public void onComplete(Bundle bundle, FacebookException facebookException) {
        // Passes the bundle and the exception through as given, so the fragment's handler sees
        // whichever of them the dialog supplied, null or not.
        FacebookDialogFragment.i((FacebookDialogFragment) this.b, bundle, facebookException);
    }

    @Override
    public void onSuccess(Object obj) {
        FirebaseMessaging firebaseMessaging = (FirebaseMessaging) this.b;
        CloudMessage cloudMessage = (CloudMessage) obj;
        z_2 sharedField = FirebaseMessaging.l;
        // getClass() throws NullPointerException when b is null. That happens before the message
        // is checked, so a null target fails even for a null message.
        firebaseMessaging.getClass();
        // A null message is ignored. Otherwise the message's intent field goes to o_2.b first, and
        // e() is then called on the FirebaseMessaging instance.
        if (cloudMessage != null) {
            Intent intent = cloudMessage.a;
            com.google.firebase.messaging.o_2.b(intent);
            firebaseMessaging.e();
        }
    }
}
