/*
 * Holds one shared public array of fifteen fixed integer identifiers that any caller can read by
 * position.
 */
package app.attr;

public final class AttrIds {
    public static final int[] attrIds = new int[]{
            2130968743, 2130968744, 2130968745, 2130968746, 2130968747,
            2130968748, 2130968749, 2130968750, 2130968751, 2130968752,
            2130968753, 2130968754, 2130968755, 2130968756, 2130968757
    };
}
