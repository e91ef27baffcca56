/*
 * Provides an empty static body for each listener callback. Each takes the listener as its first
 * argument, followed by that callback's values. None of them reads its arguments, so calling any
 * one has no effect.
 */
package androidx.media3.exoplayer.offline;

import androidx.annotation.Nullable;
import androidx.media3.exoplayer.scheduler.Requirements;

/**
 * Default implementations for {@link DownloadManager.Listener} methods.
 */
public final class l_2 {

  /**
   * Takes the download and a nullable exception; a null exception is accepted and ignored like
   * every other argument.
   */
  public static void a(
      DownloadManager.Listener thisRef,
      DownloadManager downloadManager,
      Download download,
      @Nullable Exception finalException) {}

  public static void b(
      DownloadManager.Listener thisRef, DownloadManager downloadManager, Download download) {}

  public static void c(
      DownloadManager.Listener thisRef, DownloadManager downloadManager, boolean value) {}

  public static void d(
      DownloadManager.Listener thisRef, DownloadManager downloadManager) {}

  public static void e(
      DownloadManager.Listener thisRef, DownloadManager downloadManager) {}

  /**
   * Neither the requirements nor the notMetRequirements value is checked, so any value, including
   * zero, is accepted.
   */
  public static void f(
      DownloadManager.Listener thisRef,
      DownloadManager downloadManager,
      Requirements requirements,
      int notMetRequirements) {}

  public static void g(
      DownloadManager.Listener thisRef, DownloadManager downloadManager, boolean value) {}
}
