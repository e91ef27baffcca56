/*
 * Wraps a region Factory and identifies it purely by region name. Equality, hash code and text
 * form all come from factory.name, so two holders with the same name but different endpoints are
 * equal.
 */
package regions;

public final class RegionHolder {

    public final Factory factory;

    public RegionHolder(Factory factory) {
        this.factory = factory;
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof RegionHolder)) {
            return false;
        }
        RegionHolder regionHolder = (RegionHolder) obj;
        return this.factory.name.equals(regionHolder.factory.name);
    }

    @Override
    public final int hashCode() {
        return this.factory.name.hashCode();
    }

    @Override
    public final String toString() {
        return this.factory.name;
    }
}
