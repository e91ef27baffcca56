package app.api2;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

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
      // Fetched at most hourly; once activated, the resolver picks up a changed "gaip".
      FirebaseRemoteConfig config = FirebaseRemoteConfig.getInstance();
      config.fetch(3600L).addOnCompleteListener(fetched -> config.activate().addOnCompleteListener(activated -> resolver.refresh()));
    } catch (Exception ex) {
      // Any failure is printed and swallowed, so the running thread never sees it.
      ex.printStackTrace();
    }
  }
}
