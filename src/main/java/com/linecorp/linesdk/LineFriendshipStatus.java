/*
 * Mutable holder for whether a friendship exists; it is compared and hashed on that one flag
 * alone.
 */
package com.linecorp.linesdk;

@SuppressWarnings("unused")
public final class LineFriendshipStatus {
    public boolean friendFlag;

    public LineFriendshipStatus() {
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if ((o == null) || (getClass() != o.getClass())) {
            return false;
        }

        final LineFriendshipStatus this$that = (LineFriendshipStatus) o;
        return this.friendFlag == this$that.friendFlag;
    }

    @Override
    public int hashCode() {
        // Returns 1 for true and 0 for false, so equal objects always share a hash code.
        return this.friendFlag ? 1 : 0;
    }

    @Override
    public String toString() {
        return "LineFriendshipStatus{" +
                "friendFlag=" + this.friendFlag +
                '}';
    }
}
