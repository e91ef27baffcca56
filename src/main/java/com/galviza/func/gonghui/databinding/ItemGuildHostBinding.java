/*
 * Holds typed references to the views of one row layout whose root is a LinearLayout: seventeen
 * children, sixteen TextViews and one SwipeHorizontalScrollView. The static bind method looks each
 * child up by resource id under an already inflated root and stops at the first one that is
 * absent. If all are found, it passes every reference to the constructor in a fixed order. Callers
 * then read the public final fields directly and reach the row's top view through getRoot, and
 * nothing changes after construction.
 */
package com.galviza.func.gonghui.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldaren.melnorix.R;
import com.galviza.ui_component.horizontalRecyclerView.SwipeHorizontalScrollView;

public final class ItemGuildHostBinding implements ViewBinding {
  /**
   * The top view passed to the constructor; bind casts its argument to LinearLayout before it is
   * stored here.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView day;

  @NonNull
  public final TextView exchange;

  @NonNull
  public final TextView finalIncome;

  @NonNull
  public final TextView giftTotal;

  @NonNull
  public final TextView hours;

  @NonNull
  public final TextView iMChatGifts;

  @NonNull
  public final TextView iMChatMessage;

  @NonNull
  public final TextView iMVoiceCall;

  @NonNull
  public final TextView iMVoiceCallGifts;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView officialRewards;

  @NonNull
  public final TextView refund;

  @NonNull
  public final SwipeHorizontalScrollView swipeHorizontalView;

  @NonNull
  public final TextView total1v1;

  @NonNull
  public final TextView voiceCallGifts;

  @NonNull
  public final TextView voiceChatMatch;

  @NonNull
  public final TextView lantaRenGifts;

  /**
   * Arguments are positional and all but one share the TextView type, so swapping any two TextView
   * parameters still compiles but points those fields at each other's views. The order here must
   * match the call in bind, and no argument is checked for null.
   */
  public ItemGuildHostBinding(@NonNull LinearLayout rootView, @NonNull TextView day,
      @NonNull TextView exchange, @NonNull TextView finalIncome, @NonNull TextView giftTotal,
      @NonNull TextView hours, @NonNull TextView iMChatGifts, @NonNull TextView iMChatMessage,
      @NonNull TextView iMVoiceCall, @NonNull TextView iMVoiceCallGifts, @NonNull TextView name,
      @NonNull TextView officialRewards, @NonNull TextView refund,
      @NonNull SwipeHorizontalScrollView swipeHorizontalView, @NonNull TextView total1v1,
      @NonNull TextView voiceCallGifts, @NonNull TextView voiceChatMatch,
      @NonNull TextView lantaRenGifts) {
    this.rootView = rootView;
    this.day = day;
    this.exchange = exchange;
    this.finalIncome = finalIncome;
    this.giftTotal = giftTotal;
    this.hours = hours;
    this.iMChatGifts = iMChatGifts;
    this.iMChatMessage = iMChatMessage;
    this.iMVoiceCall = iMVoiceCall;
    this.iMVoiceCallGifts = iMVoiceCallGifts;
    this.name = name;
    this.officialRewards = officialRewards;
    this.refund = refund;
    this.swipeHorizontalView = swipeHorizontalView;
    this.total1v1 = total1v1;
    this.voiceCallGifts = voiceCallGifts;
    this.voiceChatMatch = voiceChatMatch;
    this.lantaRenGifts = lantaRenGifts;
  }

  /**
   * Returns the same LinearLayout held in rootView, typed as plain View to meet the ViewBinding
   * contract.
   */
  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGuildHostBinding bind(@NonNull View rootView) {
    // id always holds the resource id of the lookup in progress, so after a break it names exactly
    // the child that was not found.
    int id;
    // Every failed lookup breaks out of this labeled block, skipping the return and falling
    // through to the exception below; the binding is built only when all seventeen lookups
    // succeed.
    missingId: {
      id = R.id.day;
      // ViewBindings.findChildViewById searches the children of rootView and their subtrees, not
      // rootView itself, and yields null when no view carries the id.
      TextView day = ViewBindings.findChildViewById(rootView, id);
      if (day == null) {
        break missingId;
      }

      id = R.id.exchange;
      TextView exchange = ViewBindings.findChildViewById(rootView, id);
      if (exchange == null) {
        break missingId;
      }

      id = R.id.finalIncome;
      TextView finalIncome = ViewBindings.findChildViewById(rootView, id);
      if (finalIncome == null) {
        break missingId;
      }

      id = R.id.giftTotal;
      TextView giftTotal = ViewBindings.findChildViewById(rootView, id);
      if (giftTotal == null) {
        break missingId;
      }

      id = R.id.hours;
      TextView hours = ViewBindings.findChildViewById(rootView, id);
      if (hours == null) {
        break missingId;
      }

      id = R.id.iMChatGifts;
      TextView iMChatGifts = ViewBindings.findChildViewById(rootView, id);
      if (iMChatGifts == null) {
        break missingId;
      }

      id = R.id.iMChatMessage;
      TextView iMChatMessage = ViewBindings.findChildViewById(rootView, id);
      if (iMChatMessage == null) {
        break missingId;
      }

      id = R.id.iMVoiceCall;
      TextView iMVoiceCall = ViewBindings.findChildViewById(rootView, id);
      if (iMVoiceCall == null) {
        break missingId;
      }

      id = R.id.iMVoiceCallGifts;
      TextView iMVoiceCallGifts = ViewBindings.findChildViewById(rootView, id);
      if (iMVoiceCallGifts == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.officialRewards;
      TextView officialRewards = ViewBindings.findChildViewById(rootView, id);
      if (officialRewards == null) {
        break missingId;
      }

      id = R.id.refund;
      TextView refund = ViewBindings.findChildViewById(rootView, id);
      if (refund == null) {
        break missingId;
      }

      id = R.id.swipeHorizontalView;
      // The result is typed by the local variable, so a view with this id that is not a
      // SwipeHorizontalScrollView fails with a ClassCastException rather than a null result.
      SwipeHorizontalScrollView swipeHorizontalView = ViewBindings.findChildViewById(rootView, id);
      if (swipeHorizontalView == null) {
        break missingId;
      }

      id = R.id.total1v1;
      TextView total1v1 = ViewBindings.findChildViewById(rootView, id);
      if (total1v1 == null) {
        break missingId;
      }

      id = R.id.voiceCallGifts;
      TextView voiceCallGifts = ViewBindings.findChildViewById(rootView, id);
      if (voiceCallGifts == null) {
        break missingId;
      }

      id = R.id.voiceChatMatch;
      TextView voiceChatMatch = ViewBindings.findChildViewById(rootView, id);
      if (voiceChatMatch == null) {
        break missingId;
      }

      id = R.id.lantaRenGifts;
      TextView lantaRenGifts = ViewBindings.findChildViewById(rootView, id);
      if (lantaRenGifts == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a LinearLayout; any other root type throws
      // ClassCastException here, after every child lookup has already passed.
      return new ItemGuildHostBinding((LinearLayout) rootView, day, exchange, finalIncome,
          giftTotal, hours, iMChatGifts, iMChatMessage, iMVoiceCall, iMVoiceCallGifts, name,
          officialRewards, refund, swipeHorizontalView, total1v1, voiceCallGifts, voiceChatMatch,
          lantaRenGifts);
    }
    // Turns the failing id into its full resource name, so a missing lantaRenGifts view yields a
    // message ending in a name of the form package:id/lantaRenGifts.
    String missingId = rootView.getResources().getResourceName(id);
    // Reports only the first absent view in lookup order: if both hours and refund are missing,
    // the message names hours because it is checked earlier.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
