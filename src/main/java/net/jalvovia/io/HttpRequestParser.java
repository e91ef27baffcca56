/*
 * Reads an HTTP request from a SessionInputBuffer. parseRequest consumes the request line, splits
 * it into method, URI and protocol version, and picks a request handler class from the method. The
 * static parseHeaders reads the header block that follows it. It gathers raw lines into a
 * caller-supplied list, folding continuation lines into the line before, and turns them into
 * BufferedHeader objects when it reaches a blank line or the end of input. The instance's
 * lineBuffer is cleared and refilled on each parseRequest call.
 */
package net.jalvovia.io;

import java.io.IOException;
import java.net.Socket;
import java.util.ArrayList;
import java.util.List;

import app.dispatch2.AppUtils2;
import app.helpers.MiscHelpers;
import net.jalvovia.HttpMethods;
import net.jalvovia.config.MessageConstraints;
import net.jalvovia.message.BasicLineParser;
import net.jalvovia.message.BasicRequestHandler;
import net.jalvovia.message.EntityEnclosingRequestHandler;
import net.jalvovia.message.LineParser;
import net.jalvovia.message.ParserCursor;

import org.apache.httpcore.ConnectionClosedException;
import org.apache.httpcore.Header;
import org.apache.httpcore.HttpException;
import org.apache.httpcore.MethodNotSupportedException;
import org.apache.httpcore.ParseException;
import org.apache.httpcore.ProtocolException;
import org.apache.httpcore.ProtocolVersion;
import org.apache.httpcore.message.BasicRequestLine;
import org.apache.httpcore.message.BufferedHeader;
import org.apache.httpcore.util.CharArrayBuffer;

public final class HttpRequestParser {
   public final ArrayList headerLines;
   public final MessageConstraints messageConstraints;
   public EntityEnclosingRequestHandler requestHandler;
   public final SessionInputBuffer inputBuffer;
   public final LineParser lineParser;
   public final HttpMethods methodRegistry;
   public final CharArrayBuffer lineBuffer;
   public int headerCount;

   /**
    * A null lineParser or methodRegistry is replaced by the shared default. parseRequest casts
    * lineParser to BasicLineParser, so any other implementation fails there. parseRequest reads
    * from its own inputBuffer argument, not from this field.
    */
   public HttpRequestParser(SessionInputBuffer inputBuffer, LineParser lineParser, HttpMethods methodRegistry) {
      this.inputBuffer = inputBuffer;
      if (lineParser == null) {
         lineParser = BasicLineParser.DEFAULT;
      }

      this.lineParser = lineParser;
      this.messageConstraints = MessageConstraints.DEFAULT;
      this.headerLines = new ArrayList();
      this.headerCount = 0;
      if (methodRegistry == null) {
         methodRegistry = HttpMethods.INSTANCE;
      }

      this.methodRegistry = methodRegistry;
      this.lineBuffer = new CharArrayBuffer(128);
   }

   /**
    * Reads lines until a blank line or the end of input, then parses every entry in headerLines
    * into a header. One line that fails to parse ends the whole call with a ProtocolException
    * carrying the parse message. The list is only added to, so any entries it held before the call
    * are included in the result.
    */
   public static Header[] parseHeaders(SessionInputBuffer inputBuffer, LineParser lineParser, List headerLines) throws HttpException, IOException {
      MiscHelpers.checkNotNull(inputBuffer, "Session input buffer");
      MiscHelpers.checkNotNull(lineParser, "Line parser");
      MiscHelpers.checkNotNull(headerLines, "Header line list");
      CharArrayBuffer current = null;
      CharArrayBuffer previous = null;

      while(true) {
         // Each stored line needs a fresh buffer, because the list keeps the buffer object itself.
         // A folded continuation line is only copied, so its buffer can be cleared and reused.
         if (current == null) {
            current = new CharArrayBuffer(64);
         } else {
            current.clear();
         }

         // readLine returns -1 at end of input, and a zero-length line is the blank line that ends
         // the header block; either way the headers gathered so far are returned.
         if (inputBuffer.readLine(current) == -1 || current.length() < 1) {
            Header[] headers;
            collect: {
               headers = new Header[headerLines.size()];
               int index = 0;

               while(true) {
                  if (index >= headerLines.size()) {
                     break collect;
                  }

                  CharArrayBuffer line = (CharArrayBuffer)headerLines.get(index);

                  try {
                     headers[index] = new BufferedHeader(line);
                     ++index;
                  } catch (ParseException e) {
                     throw new ProtocolException(e.getMessage());
                  }
               }
            }

            return headers;
         }

         // A line starting with whitespace continues the previous header
         if ((current.charAt(0) == ' ' || current.charAt(0) == '\t') && previous != null) {
            int start;
            for(start = 0; start < current.length(); ++start) {
               char ch = current.charAt(start);
               if (ch != ' ' && ch != '\t') {
                  break;
               }
            }

            previous.append(' ');
            previous.append(current, start, current.length() - start);
            continue;
         }

         headerLines.add(current);
         previous = current;
         current = null;
      }
   }

   /**
    * Reads one line and throws ConnectionClosedException when input ends before any line is read.
    * A malformed line throws ParseException, and a method in neither list throws
    * MethodNotSupportedException.
    */
   public final EntityEnclosingRequestHandler parseRequest(Socket socket, SessionInputBuffer inputBuffer) throws IOException, HttpException, ParseException {
      CharArrayBuffer buffer = this.lineBuffer;
      buffer.clear();
      if (inputBuffer.readLine(buffer) == -1) {
         throw new ConnectionClosedException("Client closed connection");
      } else {
         int length = buffer.length();
         ParserCursor cursor = new ParserCursor(length);
         BasicLineParser parser = (BasicLineParser)this.lineParser;
         int lineStart = cursor.pos;

         BasicRequestLine requestLine;
         parseLine: {
            try {
               BasicLineParser.skipWhitespace(buffer, cursor);
               int methodStart = cursor.pos;
               // 32 is the space character. The method ends at the first space after any leading
               // whitespace, and a line with no space is rejected.
               int methodEnd = buffer.indexOf(32, methodStart, length);
               if (methodEnd >= 0) {
                  String method = buffer.substringTrimmed(methodStart, methodEnd);
                  cursor.updatePos(methodEnd);
                  BasicLineParser.skipWhitespace(buffer, cursor);
                  int uriStart = cursor.pos;
                  // The URI must also be followed by a space, so a request line with no protocol
                  // version, such as "GET /", is rejected.
                  int uriEnd = buffer.indexOf(32, uriStart, length);
                  if (uriEnd >= 0) {
                     String uri = buffer.substringTrimmed(uriStart, uriEnd);
                     cursor.updatePos(uriEnd);
                     // parseProtocolVersion moves the cursor past the version; anything after it
                     // other than whitespace makes the line invalid.
                     ProtocolVersion version = parser.parseProtocolVersion(buffer, cursor);
                     BasicLineParser.skipWhitespace(buffer, cursor);
                     if (!cursor.atEnd()) {
                        throw new ParseException("Invalid request line: " + buffer.substring(lineStart, length));
                     }

                     requestLine = new BasicRequestLine(method, uri, version);
                     break parseLine;
                  }

                  throw new ParseException("Invalid request line: " + buffer.substring(lineStart, length));
               }

               throw new ParseException("Invalid request line: " + buffer.substring(lineStart, length));
            } catch (IndexOutOfBoundsException e) {
               throw new ParseException("Invalid request line: " + buffer.substring(lineStart, length));
            }
         }

         HttpMethods methods = this.methodRegistry;
         methods.getClass();
         String methodName = requestLine.getMethod();
         int bodyIndex = 0;

         matchMethod: {
            // The lookup reads the static HttpMethods arrays directly, with fixed bounds of 5 and
            // 4, so those arrays must have at least that many entries. Matching ignores case, so
            // "get" and "GET" are treated alike. A name in methodsWithoutBody returns an
            // EntityEnclosingRequestHandler, and a name in methodsWithBody falls through to a
            // BasicRequestHandler.
            for(int index = 0; index < 5; ++index) {
               if (HttpMethods.methodsWithoutBody[index].equalsIgnoreCase(methodName)) {
                  return new EntityEnclosingRequestHandler(socket, requestLine);
               }
            }

            for(; bodyIndex < 4; ++bodyIndex) {
               if (HttpMethods.methodsWithBody[bodyIndex].equalsIgnoreCase(methodName)) {
                  break matchMethod;
               }
            }

            // By this point the request line has already been consumed from the input, even though
            // the method is rejected.
            throw new MethodNotSupportedException(AppUtils2.concat(methodName, " method not supported"));
         }

         return new BasicRequestHandler(socket, requestLine);
      }
   }
}
