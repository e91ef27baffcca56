/*
 * Declares an abstract tag that supplies a display color, a non-null header, text, an id and two
 * type strings, plus an optional regex pattern that may be left null.
 */
package app.tag;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.regex.Pattern;

public abstract class BaseTag {
    @Nullable
    public Pattern pattern;

    @ColorInt
    public abstract int getTextColor();

    @NonNull
    public abstract String getTagHeader();

    public abstract String getBizType();

    public abstract String getFollowType();

    public abstract String getId();

    public abstract String getText();
}
