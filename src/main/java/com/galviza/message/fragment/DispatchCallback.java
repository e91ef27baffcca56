package com.galviza.message.fragment;

import com.melnorix.user.viewmodel.UserResultCallback;
import com.galviza.func.lantaren.ui.room.RoomDispatchFunction;

import functions.ActionConsumer;
import kotlin.jvm.functions.Function1;

/**
 * Rx consumer that hands each value to its target: a {@link RoomDispatchFunction} for kinds 1, 2, 3 and 7
 * (new package, coins and aristocracy pages), otherwise a {@link UserResultCallback} or any other
 * one-argument function (the call-response service's view-model action, kind 8).
 * <p>
 * The decompiled class also carried library lambdas merged into it by the shrinker (a Firebase component
 * factory, the Flutter path-provider channel) and a refresh hook that nothing registers; those belong to
 * their libraries and are not part of it here.
 */
public final class DispatchCallback implements ActionConsumer {
  public final int kind;
  public final Object target;

  public DispatchCallback(Object target, int kind) {
    this.kind = kind;
    this.target = target;
  }

  @Override
  @SuppressWarnings("unchecked")
  public void accept(Object object) {
    Object t = this.target;
    switch (kind) {
      case 1:
      case 2:
      case 3:
      case 7:
        ((RoomDispatchFunction) t).invoke(object);
        return;
      default:
        if (t instanceof UserResultCallback) {
          ((UserResultCallback) t).invoke(object);
        } else {
          ((Function1<Object, Object>) t).invoke(object);
        }
    }
  }
}
