/*
 * Gson model holding a single showReviewsStatus integer, read from the JSON key of the same name,
 * with value-based equality.
 */
package app.api;

import com.google.gson.annotations.SerializedName;

import org.jetbrains.annotations.NotNull;

public final class FeedBackModel {
    @SerializedName("showReviewsStatus")
    private int showReviewsStatus;

    public final int getShowReviewsStatus() {
        return this.showReviewsStatus;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // instanceof is false for null, so equals returns false for a null argument instead of
        // throwing.
        if (!(o instanceof FeedBackModel)) {
            return false;
        }
        return this.showReviewsStatus == ((FeedBackModel) o).showReviewsStatus;
    }

    @Override
    public final int hashCode() {
        // The int itself is the hash, which matches equals comparing only that field.
        return this.showReviewsStatus;
    }

    @Override
    @NotNull
    public final String toString() {
        return "FeedBackModel(showReviewsStatus=" + this.showReviewsStatus + ")";
    }
}
