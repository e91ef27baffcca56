package com.galviza.audiolive.common.dialog;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;

public interface DialogShowCondition {
   String getId();

   boolean isEligible(Scene scene);

   float getPriority();

   /**
    * Kotlin suspend form. The result is a Boolean or the coroutine suspension marker.
    */
   Object checkShouldShow(@NotNull Continuation<? super Boolean> continuation);
}
