package app.api2;

import com.google.firebase.concurrent.FirebaseExecutors;
import com.galviza.game.ResultCallbackRouter;

public final class RemoteConfigFetchTask implements Runnable {
  public final DnsResolver resolver;

  public RemoteConfigFetchTask(DnsResolver resolver) {
    this.resolver = resolver;
  }

  @Override
  public final void run() {
    try {
      // Only exceptions thrown while building this chain are caught here. Later failures inside
      // the chain do not reach this catch.
      com.google.firebase.remoteconfig.e.h().g.a(3600L).n(FirebaseExecutors.a(), new androidx.activity.a_2(17)).c(new ResultCallbackRouter(this, 10));
    } catch (Exception ex) {
      // Any failure is printed and swallowed, so the running thread never sees it.
      ex.printStackTrace();
    }
  }
}
