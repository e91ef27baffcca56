/*
 * Input stream with no data: every read reports end of stream, and skip and available return 0.
 * mark, reset and close do nothing, and the stream holds no state, so the single EMPTY instance
 * can be shared.
 */
package net.jalvovia.io;

import java.io.InputStream;

public final class EmptyInputStream extends InputStream {
   public static final EmptyInputStream EMPTY = new EmptyInputStream();

   public int available() {
      return 0;
   }

   public void close() {
   }

   public void mark(int readLimit) {
   }

   public boolean markSupported() {
      return true;
   }

   public int read() {
      return -1;
   }

   public int read(byte[] bytes) {
      return -1;
   }

   public int read(byte[] bytes, int offset, int length) {
      return -1;
   }

   public void reset() {
   }

   public long skip(long count) {
      return 0L;
   }
}
