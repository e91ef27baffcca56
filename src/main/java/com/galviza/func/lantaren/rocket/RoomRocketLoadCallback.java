/*
 * Function1 adapter that holds a view model and a response. On invoke it forwards both, plus its
 * argument, to RoomRocketViewModel$loadData$1.handleLoaded and returns that result.
 */
package com.galviza.func.lantaren.rocket;

import com.galviza.audiolive.common.data.ResponseEntity;

import kotlin.jvm.functions.Function1;

public final class RoomRocketLoadCallback implements Function1 {
   public final RoomRocketViewModel viewModel;
   public final ResponseEntity response;

   public RoomRocketLoadCallback(RoomRocketViewModel viewModel, ResponseEntity response) {
      this.viewModel = viewModel;
      this.response = response;
   }

   @Override
   public final Object invoke(Object p1) {
      // A non-Boolean argument throws ClassCastException at this cast.
      return RoomRocketViewModel$loadData$1.handleLoaded(this.viewModel, this.response, (Boolean)p1);
   }
}
