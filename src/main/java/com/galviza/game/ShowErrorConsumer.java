/*
 * Error handler for the balance subscription; it accepts the throwable and discards it.
 */
package com.galviza.game;

import functions.ActionConsumer;

public final class ShowErrorConsumer implements ActionConsumer {
   @Override
   public final void accept(Object o) throws Exception {
      Throwable it = (Throwable) o;
   }
}
