/*
 * Stores and looks up named request attributes; setters take the value first and the key second.
 */
package http;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public interface RequestAttributes {

    /**
     * 设置请求参数
     */
    void setAttribute(@Nullable Object object, @NonNull String key);

    /**
     * 获取请求参数
     */
    @Nullable
    Object getAttribute(@NonNull String key);
}
