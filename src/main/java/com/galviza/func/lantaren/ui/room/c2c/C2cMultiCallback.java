package com.galviza.func.lantaren.ui.room.c2c;

import androidx.activity.result.ActivityResultCallback;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.api2.RemoteConfigFetchTask;
import app.dispatch3.CatchingMapper;
import app.im.LoginManager2;

import com.galviza.func.match.service.CallResponseService;
import com.galviza.func.match.service.FloatCallService;
import com.galviza.func.lantaren.ui.pk.DispatchLambda;
import com.galviza.func.lantaren.ui.room.music.RoomMusicViewModel;
import com.galviza.gift.fragment.GiftPlayerFragment;
import com.galviza.wallet.fragment.FragmentFunction;

import event.UnlockEvent;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import functions.ActionConsumer;

import kotlin.random.Random;

/* Shared callback whose behaviour is selected by {@code type}. */
public final class C2cMultiCallback implements ActionConsumer, SwipeRefreshLayout.OnRefreshListener, OnCompleteListener<Object>, ActivityResultCallback {
    /**
     * Selects the cast and handler in accept and onRefresh. The other callback methods do not read
     * it.
     */
    public final int type;

    /**
     * target must be of the class that the chosen type and method cast it to, or the call throws
     * ClassCastException.
     */
    public C2cMultiCallback(Object obj, int i) {
        this.type = i;
        this.target = obj;
    }

    @Override // functions.ActionConsumer
    public void accept(Object obj) {
        // Any type without a case here, including 6, reaches the default branch and casts target
        // to LoginManager2.
        switch (this.type) {
            case 0:
                ((C2cFragmentResultFunction) this.target).invoke(obj);
                return;
            // Cases 1, 7, 8 and 9 behave the same: they pass the value straight to the
            // DispatchLambda target.
            case 1:
                ((DispatchLambda) this.target).invoke(obj);
                return;
            case 2: {
                DispatchLambda dispatchLambda = (DispatchLambda) this.target;
                Random random = RoomMusicViewModel.RANDOM;
                dispatchLambda.invoke(obj);
                return;
            }
            case 3:
                ((CatchingMapper) this.target).invoke(obj);
                return;
            case 4:
                throw new IllegalStateException("no caller creates case 4");
            case 5:
                throw new IllegalStateException("no caller creates case 5");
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
                throw new IllegalStateException("no caller creates case 11");
            case 12:
                throw new IllegalStateException("no caller creates case 12");
            case 13:
                throw new IllegalStateException("no caller creates case 13");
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
            // obj must be an UnlockEvent or the cast throws. The login manager is then marked
            // inactive.
            default: {
                LoginManager2 loginManager = (LoginManager2) this.target;
                UnlockEvent unlockEvent = (UnlockEvent) obj;
                loginManager.setActive(false);
                return;
            }
        }
    }

    /**
     * No caller creates this callback for an activity result.
     */
    @Override // androidx.activity.result.ActivityResultCallback
    public void onActivityResult(Object obj) {
        throw new IllegalStateException("no caller creates the activity-result role");
    }

    /**
     * Completion always resolves the fetch task's resolver, whatever the type.
     */
    @Override // com.google.android.gms.tasks.OnCompleteListener
    public void onComplete(Task<Object> task) {
        ((RemoteConfigFetchTask) this.target).resolver.refresh();
    }

    @Override // androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener
    public void onRefresh() {
        // No caller creates this callback as a pull-to-refresh listener.
        throw new IllegalStateException("no caller creates the refresh role");
    }

    /**
     * Held as Object because its class depends on type and on which callback method is called.
     */
    public final Object target;
}
