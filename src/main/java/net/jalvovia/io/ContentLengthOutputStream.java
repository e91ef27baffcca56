/*
 * Writes a body of declared length to a SessionOutputBuffer. It counts the bytes sent and passes
 * through at most contentLength of them. Writes past the limit are dropped without an error. close
 * only flushes the session buffer and marks the stream closed; after that, writes throw, but flush
 * may still be called.
 */
package net.jalvovia.io;

import app.helpers.MiscHelpers;

import java.io.IOException;
import java.io.OutputStream;

import org.apache.httpcore.io.SessionOutputBuffer;

public final class ContentLengthOutputStream extends OutputStream {
   public final long contentLength;
   public boolean closed;
   public final SessionOutputBuffer sessionBuffer;
   public long written;

   public ContentLengthOutputStream(SessionOutputBuffer sessionBuffer, long contentLength) {
      MiscHelpers.checkNotNull(sessionBuffer, "Session output buffer");
      this.sessionBuffer = sessionBuffer;
      MiscHelpers.checkContentLength(contentLength);
      this.contentLength = contentLength;
   }

   public void close() throws IOException {
      if (!this.closed) {
         this.closed = true;
         this.sessionBuffer.flush();
      }
   }

   public void flush() throws IOException {
      this.sessionBuffer.flush();
   }

   public void write(int value) throws IOException {
      if (!this.closed) {
         // Once written reaches contentLength, further single bytes are ignored without an error.
         if (this.written < this.contentLength) {
            this.sessionBuffer.write(value);
            ++this.written;
         }

      } else {
         throw new IOException("Attempted write to closed stream.");
      }
   }

   public void write(byte[] bytes) throws IOException {
      this.write(bytes, 0, bytes.length);
   }

   public void write(byte[] bytes, int offset, int length) throws IOException {
      if (!this.closed) {
         long alreadyWritten = this.written;
         long limit = this.contentLength;
         if (alreadyWritten < limit) {
            // Bytes beyond the declared length are dropped
            long remaining = limit - alreadyWritten;
            if ((long)length > remaining) {
               // The cast cannot overflow, because remaining is smaller than length, which is an
               // int. For example, with limit 100 and 90 already written, a 25-byte write sends 10
               // bytes and written becomes 100.
               length = (int)remaining;
            }

            this.sessionBuffer.write(bytes, offset, length);
            this.written += (long)length;
         }

      } else {
         throw new IOException("Attempted write to closed stream.");
      }
   }
}
