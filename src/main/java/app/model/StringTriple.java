/*
 * A mutable holder of three strings compared by value: equals and hashCode both read all three
 * fields, so changing one after using the object as a map or set key breaks later lookups.
 */
package app.model;

import java.util.Objects;

public final class StringTriple {
    public String first, second, third;

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (other != null && StringTriple.class == other.getClass()) {
            StringTriple that = (StringTriple) other;
            return Objects.equals(first, that.first) && Objects.equals(second,
                that.second) && Objects.equals(third, that.third);
        } else {
            return false;
        }
    }

    @Override
    public final int hashCode() {
        return Objects.hash(first, second, third);
    }
}
