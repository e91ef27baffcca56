/*
 * One callback class implements four listener interfaces and takes its behaviour from the type
 * code and target object given at construction. accept switches over codes 0 to 5, 7 to 13, 18 and
 * 19, casting target to the class each branch expects and forwarding the value; any other code
 * deactivates a LoginManager2 target. onRefresh uses type 6 for a RoomForbiddenListFragment and
 * any other code for a MallSubFragment, while onActivityResult and onComplete ignore type. A type
 * that does not match the target's class shows up only as a ClassCastException when the callback
 * fires.
 */
package com.galviza.func.lantaren.ui.room.c2c;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.api2.RemoteConfigFetchTask;
import app.dispatch3.CatchingMapper;
import app.im.LoginManager2;

import com.galviza.func.match.service.CallResponseService;
import com.galviza.func.match.service.FloatCallService;
import com.galviza.func.lantaren.ui.pk.DispatchLambda;
import com.galviza.func.lantaren.ui.popwidget.valrilor.view.ValriLorResultFunction;
import com.galviza.func.lantaren.ui.room.music.RoomMusicViewModel;
import com.galviza.func.lantaren.ui.roomlist.RoomListFragment;
import com.galviza.func.lantaren.ui.setting.RoomSettingFragment;
import com.galviza.func.lantaren.ui.setting.forbidden.RoomForbiddenListFragment;
import com.galviza.gift.fragment.GiftPlayerFragment;
import com.galviza.gift.fragment.HomeGiftPlayerFragment;
import com.galviza.login.act.BindPhoneActivity;
import com.galviza.login.api.LoginServiceImpl;
import com.galviza.login.fragment.VerifyCodeFragment;
import com.galviza.mall.fragment.MallSubFragment;
import com.galviza.wallet.fragment.FragmentFunction;

import event.UnlockEvent;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import functions.ActionConsumer;

import kotlin.random.Random;

/* Shared callback whose behaviour is selected by {@code type}. */
public final class C2cMultiCallback implements ActionConsumer, SwipeRefreshLayout.OnRefreshListener, OnCompleteListener<Object>, ActivityResultCallback {
    /**
     * Fixed at construction; it selects the branch in accept and onRefresh, but not in
     * onActivityResult or onComplete.
     */
    public final int type;

    public C2cMultiCallback(Object obj, int i) {
        this.type = i;
        this.target = obj;
    }

    @Override // functions.ActionConsumer
    public void accept(Object obj) {
        switch (this.type) {
            case 0:
                ((C2cFragmentResultFunction) this.target).invoke(obj);
                return;
            // Types 1, 7, 8 and 9 all forward the value unchanged to a DispatchLambda target.
            case 1:
                ((DispatchLambda) this.target).invoke(obj);
                return;
            case 2: {
                DispatchLambda dispatchLambda = (DispatchLambda) this.target;
                Random random = RoomMusicViewModel.RANDOM;
                dispatchLambda.invoke(obj);
                return;
            }
            // Types 3, 11 and 12 expect a CatchingMapper target; 3 invokes it directly, the others
            // hand it to a static handler.
            case 3:
                ((CatchingMapper) this.target).invoke(obj);
                return;
            // Types 4, 5 and 10 instead pass the DispatchLambda and the value to a static handler
            // on another class.
            case 4:
                RoomListFragment.handleRoomListUpdate((DispatchLambda) this.target, obj);
                return;
            case 5:
                RoomSettingFragment.handleSettingUpdate((DispatchLambda) this.target, obj);
                return;
            case 7:
                ((DispatchLambda) this.target).invoke(obj);
                return;
            case 8:
                ((DispatchLambda) this.target).invoke(obj);
                return;
            case 9:
                ((DispatchLambda) this.target).invoke(obj);
                return;
            case 10:
                GiftPlayerFragment.handleGiftPlayEvent((DispatchLambda) this.target, obj);
                return;
            case 11:
                HomeGiftPlayerFragment.handleHomeGiftEvent((CatchingMapper) this.target, obj);
                return;
            case 12:
                BindPhoneActivity.handleBindPhoneResult((CatchingMapper) this.target, obj);
                return;
            case 13:
                // target must be a ValriLorResultFunction here, not a DispatchLambda or
                // CatchingMapper.
                VerifyCodeFragment.handleVerifyCodeResult((ValriLorResultFunction) this.target, obj);
                return;
            // Types 18 and 19 both forward the value to a FragmentFunction target.
            case 18: {
                FragmentFunction fragmentFunction = (FragmentFunction) this.target;
                String tag = CallResponseService.Companion.getTAG();
                fragmentFunction.invoke(obj);
                return;
            }
            case 19: {
                FragmentFunction fragmentFunction = (FragmentFunction) this.target;
                String tag = FloatCallService.TAG;
                fragmentFunction.invoke(obj);
                return;
            }
            // Reached by type 6, by 14 through 17, by 20 and up, and by negative codes; obj must
            // still cast to UnlockEvent, or this throws before setActive runs.
            default: {
                LoginManager2 loginManager = (LoginManager2) this.target;
                UnlockEvent unlockEvent = (UnlockEvent) obj;
                // The event's contents are not read; receiving one is enough to mark the login
                // manager inactive.
                loginManager.setActive(false);
                return;
            }
        }
    }

    @Override // androidx.activity.result.ActivityResultCallback
    public void onActivityResult(Object obj) {
        // Every instance handles activity results the same way, whatever its type, and requires a
        // LoginServiceImpl target.
        LoginServiceImpl.onLineResult((LoginServiceImpl) this.target, (ActivityResult) obj);
    }

    /**
     * When the task completes, whether it succeeded or not, the RemoteConfigFetchTask target's
     * resolver is refreshed; the task's result is never inspected.
     */
    @Override // com.google.android.gms.tasks.OnCompleteListener
    public void onComplete(Task<Object> task) {
        ((RemoteConfigFetchTask) this.target).resolver.refresh();
    }

    @Override // androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener
    public void onRefresh() {
        switch (this.type) {
            case 6:
                RoomForbiddenListFragment.refreshAdapter((RoomForbiddenListFragment) this.target);
                return;
            // Every code other than 6 refreshes a MallSubFragment target.
            default:
                MallSubFragment.loadDetailsOnRefresh((MallSubFragment) this.target);
                return;
        }
    }

    public final Object target;
}
