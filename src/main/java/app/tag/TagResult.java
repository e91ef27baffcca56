/*
 * Gson-mapped tag entry carrying an id, header, text and name, plus start, end and length
 * integers, with identity defined by the id alone.
 */
package app.tag;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

public final class TagResult {
    @SerializedName("id")
    public String id;
    @SerializedName("header")
    public String header;
    @SerializedName("text")
    public String text;
    @SerializedName("name")
    public String name;
    @SerializedName("start")
    public int start;
    @SerializedName("end")
    public int end;
    @SerializedName("length")
    public int length;

    /**
     * Two results are equal when their ids match, even if text or positions differ;
     * TextUtils.equals counts two null ids as equal.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        } else if (obj != null && obj instanceof TagResult) {
            return TextUtils.equals(this.id, ((TagResult) obj).id);
        } else {
            return false;
        }
    }

    /**
     * Uses only the id, so it stays consistent with equals; a null id hashes to 0, like every
     * other null-id result.
     */
    @Override
    public final int hashCode() {
        return this.id != null ? this.id.hashCode() : 0;
    }

    /**
     * Builds a debug string with id, header, text, name, start and length.
     */
    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("TagResult{id='");
        builder.append(this.id);
        builder.append('\'');
        builder.append(", header='");
        builder.append(this.header);
        builder.append('\'');
        builder.append(", text='");
        builder.append(this.text);
        builder.append('\'');
        builder.append(", name='");
        builder.append(this.name);
        builder.append('\'');
        builder.append(", start=");
        builder.append(this.start);
        builder.append(", length=");
        builder.append(this.length);
        builder.append('}');
        return builder.toString();
    }
}
