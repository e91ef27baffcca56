/*
 * Gson-mapped container that pairs a text string with a list of TagResult entries; it has setters
 * but no getters.
 */
package app.tag;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public final class TagPayload {
    @SerializedName("text")
    private String text;
    @SerializedName("tagList")
    private List<TagResult> tagList;

    public final void setTagList(List<TagResult> tagList) {
        this.tagList = tagList;
    }

    public final void setText(String text) {
        this.text = text;
    }
}
