package app.server2;

import com.yanzhenjie.andserver.util.TypeWrapper;

import java.util.List;

/**
 * The body type ListBodyHandler reads its list body as.
 */
public final class ListTypeCapture extends TypeWrapper<List<String>> {
}
