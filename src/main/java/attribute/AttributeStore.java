package attribute;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.yanzhenjie.andserver.http.HttpContext;

/**
 * The attribute store of one request: values set here are kept in attributes, the request's
 * AndServer context, where http.RequestAttributeWrapper reads them back.
 */
public class AttributeStore {

    @NonNull
    public final HttpContext attributes;

    public AttributeStore(@NonNull HttpContext attributes) {
        this.attributes = attributes;
    }

    /** Same argument order as http.RequestAttributes: the value first, then its key. */
    public void setAttribute(@Nullable Object value, @NonNull String key) {
        attributes.setAttribute(key, value);
    }
}
