/*
 * Implements Kotlin's Function0 with one class for several unrelated producers. The constructor
 * stores a target and a case number. Each invoke call switches on that number, casts the target to
 * the type the case expects and returns what the case builds from it, such as a view binding, a
 * BillingClient or a DefaultMediaSourceFactory. The class stores no result, so each call repeats
 * the work of its case.
 */
package com.galviza.login.fragment;

import android.content.Context;

import androidx.media3.exoplayer.source.DefaultMediaSourceFactory;

import com.android.billingclient.api.BillingClient;
import com.ss.ugc.android.alpha_player.player.ExoPlayerImpl;
import com.galviza.audiolive.databinding.DialogNewTagUserGuideBinding;
import com.galviza.audiolive.dialog.NewTagUserGuideDialog;
import com.drarerix.ngame.sail.dialog.SailSolvePrateDialog;
import com.galviza.login.databinding.FragmentEnterPasswordBinding;
import com.galviza.func.backpack.databinding.ItemEquipmentMallBinding;
import com.galviza.func.backpack.list.adapter.viewholder.EquipmentMallViewHolder;
import com.galviza.func.family.invite.FamilyRecentContactsFragment;
import com.galviza.message.conversation.ConversationFragment;
import com.galviza.wallet.pay.GooglePayApi;

import kotlin.jvm.functions.Function0;

/**
 * Shared lazy initializer; {@code caseId} selects which value is produced for {@code target}.
 */
public final class SwitchFunction0 implements Function0 {
    /**
     * Fixed at construction, so one instance always yields the same kind of value.
     */
    public final int caseId;
    /**
     * Must have the runtime type that the chosen case casts to; caseId 1 with a target that is not
     * an EnterPasswordFragment throws ClassCastException in invoke.
     */
    public final Object target;

    public SwitchFunction0(Object target, int caseId) {
        this.caseId = caseId;
        this.target = target;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.caseId) {
            case 0:
                return EnterNumFragmentKt.createBinding((EnterNumFragment) this.target);
            case 1:
                return FragmentEnterPasswordBinding.inflate(((EnterPasswordFragment) this.target).getLayoutInflater());
            case 2:
                return ConversationFragment.createViewModelFactory((ConversationFragment) this.target);
            case 3: {
                // The billing client of GooglePayApi: purchases are reported to its update handler,
                // and pending one-time purchases are supported.
                GooglePayApi googlePayApi = (GooglePayApi) this.target;
                Context applicationContext = googlePayApi.getApplication().getApplicationContext();
                // A null application context is rejected with IllegalArgumentException before any
                // builder is created.
                if (applicationContext == null) {
                    throw new IllegalArgumentException("Please provide a valid Context.");
                }
                // The method reference evaluates getPurchaseUpdateHandler() once, when the client
                // is built, so later changes to what that getter returns do not reach the
                // listener; a null handler throws NullPointerException here.
                return BillingClient.newBuilder(applicationContext)
                        .setListener(googlePayApi.getPurchaseUpdateHandler()::onPurchasesUpdated)
                        .enablePendingPurchases()
                        .build();
            }
            case 4:
                return DialogNewTagUserGuideBinding.inflate(((NewTagUserGuideDialog) this.target).getLayoutInflater());
            case 5:
                return new DefaultMediaSourceFactory(((ExoPlayerImpl) this.target).getDataSourceFactory().getValue());
            case 6:
                return SailSolvePrateDialog.inflateBinding((SailSolvePrateDialog) this.target);
            case 7:
                // Binds to the holder's existing itemView instead of inflating a new layout.
                EquipmentMallViewHolder equipmentMallViewHolder = (EquipmentMallViewHolder) this.target;
                int viewType = EquipmentMallViewHolder.VIEW_TYPE_MALL;
                return ItemEquipmentMallBinding.bind(equipmentMallViewHolder.itemView);
            case 8:
                throw new IllegalStateException("no caller creates case 8");
            default:
                // Any caseId outside 0 to 8, for example 9 or -1, lands here and calls
                // getFamilyIdArg on the target.
                return FamilyRecentContactsFragment.getFamilyIdArg((FamilyRecentContactsFragment) this.target);
        }
    }
}
