package unnamed;

/** One step of the 31-multiplier hash chain of a data class. */
public final class HashHelper {
    private HashHelper() {
    }

    /** Adds value's hash (0 for null) to the running hash and multiplies by the multiplier. */
    public static int combine(Object value, int hash, int multiplier) {
        return (hash + (value == null ? 0 : value.hashCode())) * multiplier;
    }
}
