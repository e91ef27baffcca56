/*
 * One Observer class serves three unrelated LiveData sources, chosen by kind at construction: kind
 * 0 recomputes a readiness flag for family creation, kind 1 rebuilds the aristocracy pagers from a
 * list, and every other kind rebinds a wallet balance from a user account. owner and target are
 * stored untyped, so each must match the casts of its kind, or onChanged throws ClassCastException
 * when the first value arrives.
 */
package com.galviza.func.family;

import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;

import com.galviza.audiolive.common.data.UserAccount;
import com.galviza.wallet.fragment.AristocracyParentFragment;
import com.galviza.wallet.fragment.RedDiamondsFragment;
import com.galviza.wallet.viewmodel.AristocracyViewModel;
import com.galviza.wallet.viewmodel.WalletViewModel;

import java.util.List;

import family.model.CreateParam;

public final class FamilyObserver implements Observer {
     // selects which of the shared observer behaviours onChanged runs
     public final int kind;
     public final Object target;
     public final ViewModel owner;
     public FamilyObserver(int kind, ViewModel owner, Object target) {
          this.kind = kind;
          this.target = target;
          this.owner = owner;
     }
     @Override
     public final void onChanged(Object data) {
          switch (kind) {
               case 0:
                    MutableLiveData liveData = (MediatorLiveData)target;
                    FamilyCreateViewModel createViewModel = (FamilyCreateViewModel)owner;
                    // Posts true only when both the new CreateParam and requiredValue's current
                    // value are non-null. For example, a non-null param while requiredValue still
                    // holds null posts false.
                    liveData.postValue((CreateParam)data != null && createViewModel.requiredValue.getValue() != null);
                    break;
               case 1:
                    AristocracyParentFragment.setupPagers((AristocracyParentFragment)target, (AristocracyViewModel)owner, (List)data);
                    break;
               // Any kind other than 0 or 1 lands here, so a mistyped kind is not rejected; it
               // only fails at the casts.
               default:
                    RedDiamondsFragment.bindBalanceAndExchanges((RedDiamondsFragment)target, (WalletViewModel)owner, (UserAccount)data);
          }
     }
}
