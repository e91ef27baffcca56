/*
 * Adapts an AttributeStore to RequestAttributes, sending writes through the store's setAttribute
 * and reads straight to the store's attributes field.
 */
package http;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import attribute.AttributeStore;

public final class RequestAttributeWrapper implements RequestAttributes {

    /**
     * Must be set before either method is used.
     */
    public AttributeStore delegate;

    @Override
    public void setAttribute(@NonNull Object object, @NonNull String key) {
        delegate.setAttribute(object, key);
    }

    @Nullable
    @Override
    public Object getAttribute(@NonNull String key) {
        return delegate.attributes.getAttribute(key);
    }
}
