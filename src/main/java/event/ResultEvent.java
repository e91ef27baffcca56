/*
 * Bus event with an ok flag, retry count and reason; the constructor takes them as retryCount,
 * reason, ok.
 */
package event;

import app.util2.RxBus;

public final class ResultEvent extends RxBus.BusEvent {

    public final boolean   ok;

    public final int       retryCount;

    public final String    reason;

    public ResultEvent(int retryCount, String reason, boolean ok) {
        this.ok         = ok;
        this.retryCount = retryCount;
        this.reason      = reason;
    }
}
