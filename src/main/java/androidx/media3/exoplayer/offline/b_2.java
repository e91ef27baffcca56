package androidx.media3.exoplayer.offline;

/**
 * Helpers over a DownloadCursor; an empty cursor counts as both before the first row and after the
 * last row.
 */
public final class b_2 {
  /** Returns whether the cursor is pointing to the position before the first row. */
  public static boolean b(DownloadCursor downloadCursor) {
    // The cursor should be before first if either it is before the first row or if there are no rows
    // in the cursor.
    return downloadCursor.getCount() == 0 || downloadCursor.getPosition() == -1;
  }

  /**
   * Returns whether the cursor is pointing to the position after the last row.
   */
  public static boolean a(DownloadCursor downloadCursor) {
    // A position equal to getCount() is one past the last row, e.g. position 3 with 3 rows.
    return downloadCursor.getCount() == 0 || downloadCursor.getPosition() == downloadCursor.getCount();
  }

  /** Returns whether the cursor is pointing to the first row. */
  public static boolean c(DownloadCursor downloadCursor) {
    // The count check stops an empty cursor at position 0 from counting as being on a first row.
    return downloadCursor.getPosition() == 0 && downloadCursor.getCount() != 0;
  }

  /** Returns whether the cursor is pointing to the last row. */
  public static boolean d(DownloadCursor downloadCursor) {
    int count = downloadCursor.getCount();
    // With no rows, count - 1 is -1, the before-first position, so the count check is required.
    return downloadCursor.getPosition() == count - 1 && count != 0;
  }

  /** Move the cursor to the first row. */
  public static boolean e(DownloadCursor downloadCursor) {
    return downloadCursor.moveToPosition(0);
  }

  /** Move the cursor to the last row. */
  public static boolean f(DownloadCursor downloadCursor) {
    // On an empty cursor this asks for position -1.
    return downloadCursor.moveToPosition(downloadCursor.getCount() - 1);
  }

  /** Move the cursor by one row. */
  public static boolean g(DownloadCursor downloadCursor) {
    // From before-first (-1) this moves to row 0; from the last row it asks for position
    // getCount().
    return downloadCursor.moveToPosition(downloadCursor.getPosition() + 1);
  }

  /** Move the cursor to the previous row. */
  public static boolean h(DownloadCursor downloadCursor) {
    return downloadCursor.moveToPosition(downloadCursor.getPosition() - 1);
  }
}
