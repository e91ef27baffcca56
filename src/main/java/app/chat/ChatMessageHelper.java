/*
 * Offers one static message helper that takes a chat adapter, a position and three strings, and
 * reads none of them.
 */
package app.chat;

import com.tencent.qcloud.tuikit.tuichat.ui.interfaces.ICommonMessageAdapter;

public final class ChatMessageHelper {
   // Always returns null
   public static Object buildMessage(ICommonMessageAdapter adapter, int position, String text, String extra, String data) {
      return null;
   }
}
