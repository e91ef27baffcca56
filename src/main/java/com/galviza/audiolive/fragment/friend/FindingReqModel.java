/*
 * Plain value holder for a finding request's mode and continue flag, with field-based equality,
 * hashing and text form.
 */
package com.galviza.audiolive.fragment.friend;

import org.jetbrains.annotations.NotNull;

public final class FindingReqModel {
    public int typeMode;
    public int continueMatch;

    public FindingReqModel(int typeMode, int continueMatch) {
        this.typeMode = typeMode;
        this.continueMatch = continueMatch;
    }

    @Override
    @NotNull
    public final String toString() {
        return "FindingReqModel(typeMode=" + typeMode + ", continueMatch=" + continueMatch + ")";
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof FindingReqModel)) {
            return false;
        }
        FindingReqModel other = (FindingReqModel) o;
        // Two models are equal only when both ints match, which keeps equals consistent with
        // hashCode.
        return typeMode == other.typeMode && continueMatch == other.continueMatch;
    }

    @Override
    public final int hashCode() {
        // Example: typeMode 2 and continueMatch 1 give 2 * 31 + 1 = 63.
        return typeMode * 31 + continueMatch;
    }
}
