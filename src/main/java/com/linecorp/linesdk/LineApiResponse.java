/*
 * Result of a LINE API call, held in final fields: a response code, optional data and error
 * details. Successes come from success() and failures from error(), which always leaves the data
 * null. A success with null data reuses the shared EMPTY instance, so isSuccess(), not the
 * presence of data, tells success from failure. equals and hashCode use all three fields.
 */
package com.linecorp.linesdk;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.linecorp.linesdk.LineApiError;
import com.linecorp.linesdk.LineApiResponseCode;

import java.util.NoSuchElementException;

@SuppressWarnings("unused")
public final class LineApiResponse<R> {
    /**
     * Returned for every success(null); the unchecked cast in success() works for any T because
     * responseData is null.
     */
    public static final LineApiResponse<?> EMPTY = new LineApiResponse<>(
            LineApiResponseCode.SUCCESS, null, LineApiError.DEFAULT);

    @NonNull
    public final LineApiError errorData;
    @NonNull
    public final LineApiResponseCode responseCode;
    @Nullable
    public final R responseData;

    public LineApiResponse(@NonNull final LineApiResponseCode responseCode, @Nullable final R responseData, @NonNull final LineApiError errorData) {
        this.responseCode = responseCode;
        this.responseData = responseData;
        this.errorData = errorData;
    }

    @NonNull
    public static <T> LineApiResponse<T> error(@NonNull LineApiResponseCode responseCode, @NonNull LineApiError errorData) {
        return new LineApiResponse<>(responseCode, null, errorData);
    }

    @NonNull
    public static <T> LineApiResponse<T> success(@Nullable T responseData) {
        if (responseData == null) {
            //noinspection unchecked
            return (LineApiResponse<T>) EMPTY;
        } else {
            return new LineApiResponse<>(LineApiResponseCode.SUCCESS, responseData, LineApiError.DEFAULT);
        }
    }

    @NonNull
    public R getResponseData() {
        if (this.responseData == null) {
            // Also thrown for successful responses made by success(null).
            throw new NoSuchElementException("response data is null. Please check result by isSuccess before.");
        }
        return this.responseData;
    }

    public boolean isSuccess() {
        return this.responseCode == LineApiResponseCode.SUCCESS;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if ((o == null) || (getClass() != o.getClass())) {
            return false;
        }

        // The type parameter is not compared, so responses with equal fields are equal whatever R
        // they were created with.
        final LineApiResponse this$that = (LineApiResponse) o;
        if (this.responseCode != this$that.responseCode) {
            return false;
        }
        if (this.responseData != null ? !this.responseData.equals(this$that.responseData) : this$that.responseData != null) {
            return false;
        }
        return this.errorData.equals(this$that.errorData);
    }

    @Override
    public int hashCode() {
        // Combines the three hashes with multiplier 31. For example, code hash 2, null data and
        // error hash 5 give 2*31+0 = 62, then 62*31+5 = 1927.
        int result = this.responseCode.hashCode();
        result = 31 * result + (this.responseData != null ? this.responseData.hashCode() : 0);
        result = 31 * result + this.errorData.hashCode();
        return result;
    }

    @Override
    public String toString() {
        return "LineApiResponse{" +
                "errorData=" + this.errorData +
                ", responseCode=" + this.responseCode +
                ", responseData=" + this.responseData +
                '}';
    }
}
