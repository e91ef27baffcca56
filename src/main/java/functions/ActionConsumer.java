package functions;

import io.reactivex.functions.Consumer;

/**
 * An Rx consumer of untyped values (events and results of any class), so one handler class can be
 * given to subscribe(..) for several streams and switch on what it receives.
 */
public interface ActionConsumer extends Consumer<Object> {
}
