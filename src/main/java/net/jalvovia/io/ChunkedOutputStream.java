/*
 * Writes an HTTP/1.1 chunked body to a SessionOutputBuffer. Small writes are gathered in a
 * 2048-byte buffer, and each batch goes out as a hex size line, the data, then an empty line.
 * Single-byte writes send the buffer when it fills. An array write that would fill or overflow the
 * buffer is sent at once, together with the buffered bytes, as one chunk. close sends the
 * remaining data and the zero-length last chunk, and any write after that throws.
 */
package net.jalvovia.io;

import java.io.IOException;
import java.io.OutputStream;

import org.apache.httpcore.io.SessionOutputBuffer;

public final class ChunkedOutputStream extends OutputStream {
   public final byte[] buffer;
   /**
    * Count of bytes at the start of buffer that have not been sent yet; it drops back to 0
    * whenever a chunk is written.
    */
   public int bufferedBytes;
   public boolean closed;
   /**
    * Makes sure the terminating chunk is written at most once.
    */
   public boolean endWritten;
   public final SessionOutputBuffer sessionBuffer;

   public ChunkedOutputStream(SessionOutputBuffer sessionBuffer) {
      this.sessionBuffer = sessionBuffer;
      this.buffer = new byte[2048];
      this.bufferedBytes = 0;
      this.endWritten = false;
      this.closed = false;
   }

   /**
    * An empty buffer writes nothing, so no zero-length chunk, which would end the body, goes out
    * before close. For example, 300 buffered bytes are sent as the line "12c", then the bytes,
    * then an empty line.
    */
   public void flushChunk() throws IOException {
      int count = this.bufferedBytes;
      if (count > 0) {
         String chunkSize = Integer.toHexString(count);
         SessionOutputBuffer output = this.sessionBuffer;
         output.writeLine(chunkSize);
         output.write(this.buffer, 0, this.bufferedBytes);
         output.writeLine("");
         this.bufferedBytes = 0;
      }

   }

   public void close() throws IOException {
      if (!this.closed) {
         this.closed = true;
         if (!this.endWritten) {
            this.flushChunk();
            // Terminating zero-length chunk
            SessionOutputBuffer output = this.sessionBuffer;
            output.writeLine("0");
            output.writeLine("");
            this.endWritten = true;
         }

         this.sessionBuffer.flush();
      }
   }

   /**
    * Sends the buffered bytes as a chunk however few there are, so each flush with pending data
    * produces a chunk of its own.
    */
   public void flush() throws IOException {
      this.flushChunk();
      this.sessionBuffer.flush();
   }

   public void write(int value) throws IOException {
      if (!this.closed) {
         byte[] buf = this.buffer;
         int position = this.bufferedBytes;
         buf[position] = (byte)value;
         int next = position + 1;
         this.bufferedBytes = next;
         // Reaching exactly 2048 bytes sends the whole buffer, so the next byte always has a free
         // slot.
         if (next == buf.length) {
            this.flushChunk();
            return;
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
         byte[] buf = this.buffer;
         // Because the test is >=, a write that would exactly fill the remaining space also goes
         // straight out. For example, with 2000 bytes buffered, a 48-byte write sends one chunk of
         // 2048 bytes (hex 800) without copying into the buffer.
         if (length >= buf.length - this.bufferedBytes) {
            // Not enough room: send buffered and new bytes as one chunk
            String chunkSize = Integer.toHexString(this.bufferedBytes + length);
            SessionOutputBuffer output = this.sessionBuffer;
            output.writeLine(chunkSize);
            output.write(buf, 0, this.bufferedBytes);
            output.write(bytes, offset, length);
            output.writeLine("");
            this.bufferedBytes = 0;
            return;
         }

         // Here the bytes fit with at least one slot to spare, so this path never leaves the
         // buffer full.
         System.arraycopy(bytes, offset, buf, this.bufferedBytes, length);
         this.bufferedBytes += length;
      } else {
         throw new IOException("Attempted write to closed stream.");
      }
   }
}
