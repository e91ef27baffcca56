/*
 * Orders Download objects by handing both arguments to DownloadManager.InternalHandler.a.
 */
package androidx.media3.exoplayer.offline;

import java.util.Comparator;

public final class k_2 implements Comparator {
  @Override
  public final int compare(Object p0, Object p1) {
    return DownloadManager.InternalHandler.a((Download) p0, (Download) p1);
  }
}
