/*
 * Describes one photo by id, url, audit status and on-screen bounds, with Gson field names for
 * JSON and Parcelable support for passing it on. As an IThumbViewInfo it gives a preview viewer
 * its url and bounds, and never a video url. The five-argument constructor uses a bitmask to
 * substitute default values; DEFAULT and the no-argument constructor are built that way. Equality,
 * hashing and parcelling all cover the same four fields.
 */
package com.melnorix.user.model;

import java.util.Objects;

import android.graphics.Rect;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.previewlibrary.enitity.IThumbViewInfo;

import parcels.ParcelIntWriter;
import parcels.ParcelLongWriter;

import preview.ThumbDefaults;

import unnamed.HashHelper;
import unnamed.StringHelper;

public final class PhotoModel implements Parcelable, IThumbViewInfo {
    public static final PhotoModel EMPTY = null;
    public static final Parcelable.Creator<PhotoModel> CREATOR = new PhotoModelCreator();
    /**
     * Flags 14 (2|4|8) set the url to "" and auditStatus and bounds to null. Bit 1 is clear, so
     * the id stays -1.
     */
    public static final PhotoModel DEFAULT = new PhotoModel(Long.valueOf(-1L), null, null, null, 14);
    @SerializedName("id")
    private final Long photoId;
    @SerializedName("url")
    private final String imageUrl;
    @SerializedName("auditStatus")
    private final Integer auditStatus;
    /**
     * Unlike the other fields it is not final. Because it counts in equals and hashCode, changing
     * it while the model sits in a hash-based collection leaves the model filed under its old
     * hash.
     */
    public Rect bounds;
    /**
     * Text drawn over the photo (for example "3+" on the last shown photo when more are hidden);
     * null shows none. Not sent to the server and not parcelled.
     */
    public transient String countLabel;

    // Bits set in defaults select the default value of the matching argument.
    public PhotoModel(Long photoId, String imageUrl, Integer auditStatus, Rect bounds, int defaults) {
        // Bit 1 nulls the id, bit 2 forces an empty url, bit 4 nulls auditStatus and bit 8 nulls
        // bounds; a clear bit keeps the argument. For example, defaults 5 gives a null id, the
        // given url, a null status and the given bounds.
        if ((defaults & 1) != 0) {
            photoId = null;
        }
        String url;
        // Bit 2 selects "" for the url; without it the given url is kept.
        if ((defaults & 2) != 0) {
            url = "";
        } else {
            url = imageUrl;
        }
        this.photoId = photoId;
        this.imageUrl = url;
        this.auditStatus = (defaults & 4) != 0 ? null : auditStatus;
        this.bounds = (defaults & 8) != 0 ? null : bounds;
    }

    /**
     * Takes every value exactly as given, with no defaults applied; the parcel creator uses this
     * form.
     */
    public PhotoModel(Long photoId, String imageUrl, Integer auditStatus, Rect bounds) {
        this.photoId = photoId;
        this.imageUrl = imageUrl;
        this.auditStatus = auditStatus;
        this.bounds = bounds;
    }

    public PhotoModel() {
        // 15 sets all four bits: id null, url "", auditStatus null, bounds null.
        this(null, null, null, null, 15);
    }

    public final Integer getAuditStatus() {
        return auditStatus;
    }

    public final Long getPhotoId() {
        return photoId;
    }

    public final String getImageUrl() {
        return imageUrl;
    }

    @Override
    public Rect getBounds() {
        return bounds;
    }

    @Override
    public boolean isBlur() {
        return ThumbDefaults.isBlur(this);
    }

    @Override
    public String getVideoUrl() {
        return null;
    }

    @Override
    public String getUrl() {
        return imageUrl;
    }

    /**
     * Compares id, url, auditStatus and bounds by value through Objects.equals, which treats two
     * nulls as equal. countLabel is not compared, so two models that differ only in their label
     * are equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof PhotoModel)) {
            return false;
        }
        PhotoModel model = (PhotoModel) o;
        if (!Objects.equals(photoId, model.photoId)) {
            return false;
        }
        if (!Objects.equals(imageUrl, model.imageUrl)) {
            return false;
        }
        if (!Objects.equals(auditStatus, model.auditStatus)) {
            return false;
        }
        if (!Objects.equals(bounds, model.bounds)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Uses the same fields as equals, folded with multiplier 31 and 0 for nulls. For example,
        // with a null id and a null auditStatus the result starts at 0 and the status adds 0, so
        // only the url (through HashHelper.combine) and the bounds contribute.
        Long id = photoId;
        int result = (id == null ? 0 : id.hashCode()) * 31;
        int hash = HashHelper.combine(imageUrl, result, 31);
        Integer status = auditStatus;
        int hashWithStatus = (hash + (status == null ? 0 : status.hashCode())) * 31;
        Rect rect = bounds;
        return hashWithStatus + (rect != null ? rect.hashCode() : 0);
    }

    @Override
    public String toString() {
        return StringHelper.newBuilder("PhotoModel(id=").append(photoId).append(", imageUrl=").append(imageUrl)
                .append(", auditStatus=").append(auditStatus).append(", bound=").append(bounds).append(')')
                .toString();
    }

    /**
     * A null id or status is written as a single int 0. The creator reads an int flag and reads
     * the value only when the flag is non-zero, so the writers must emit a non-zero flag followed
     * by the value. The write order (id, url, status, bounds) has to match the read order.
     */
    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        Long id = photoId;
        if (id == null) {
            parcel.writeInt(0);
        } else {
            ParcelLongWriter.write(parcel, 1, id);
        }
        parcel.writeString(imageUrl);
        Integer status = auditStatus;
        if (status == null) {
            parcel.writeInt(0);
        } else {
            ParcelIntWriter.write(parcel, 1, status);
        }
        parcel.writeParcelable(bounds, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final class PhotoModelCreator implements Parcelable.Creator {
        @Override
        public Object createFromParcel(Parcel parcel) {
            // Java evaluates arguments left to right, which keeps the reads in writeToParcel's
            // order: flag and id, url, flag and status, then bounds, loaded with this class's
            // class loader.
            return new PhotoModel(parcel.readInt() == 0 ? null : Long.valueOf(parcel.readLong()), parcel.readString(),
                    parcel.readInt() != 0 ? Integer.valueOf(parcel.readInt()) : null,
                    (Rect) parcel.readParcelable(PhotoModel.class.getClassLoader()));
        }

        @Override
        public Object[] newArray(int size) {
            return new PhotoModel[size];
        }
    }
}
