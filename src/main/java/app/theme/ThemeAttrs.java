/*
 * Holds twelve named public int arrays of fixed values, each listed in ascending numeric order.
 * The class has no methods or state beyond these constants.
 */
package app.theme;

public final class ThemeAttrs {

    /**
     * Two values, next to each other in order but not consecutive.
     */
    public static final int[] attrsBadge = new int[]{
            2130968690,
            2130968692
    };

    /**
     * Nine consecutive values, 2130968811 through 2130968819.
     */
    public static final int[] attrsBanner = new int[]{
            2130968811,
            2130968812,
            2130968813,
            2130968814,
            2130968815,
            2130968816,
            2130968817,
            2130968818,
            2130968819
    };

    /**
     * Single value, the only one outside the 2130968627 to 2130970070 span that holds every other
     * entry.
     */
    public static final int[] attrsBase = new int[]{
            16842948
    };

    /**
     * Six values; the second and fifth also appear in attrsInput, as its first and second entries.
     */
    public static final int[] attrsCard = new int[]{
            2130968698,
            2130968699,
            2130968700,
            2130968701,
            2130968702,
            2130969157
    };

    /**
     * Twelve values spanning 2130968627 to 2130969954, the lowest entry of any array except
     * attrsBase.
     */
    public static final int[] attrsDialog = new int[]{
            2130968627,
            2130968705,
            2130968707,
            2130968822,
            2130968831,
            2130968832,
            2130968833,
            2130968834,
            2130969796,
            2130969797,
            2130969953,
            2130969954
    };

    public static final int[] attrsFab = new int[]{
            2130969243,
            2130969355
    };

    public static final int[] attrsGroup = new int[]{
            2130968975,
            2130969072,
            2130969136,
            2130969512,
            2130969513,
            2130969514
    };

    public static final int[] attrsHeader = new int[]{
            2130968726,
            2130968727,
            2130969851,
            2130969895,
            2130969896
    };

    /**
     * Nine values; the first two are also in attrsCard.
     */
    public static final int[] attrsInput = new int[]{
            2130968699,
            2130968702,
            2130968937,
            2130969221,
            2130969222,
            2130969223,
            2130969645,
            2130969646,
            2130969647
    };

    /**
     * Six values; the first four are consecutive.
     */
    public static final int[] attrsKnob = new int[]{
            2130968721,
            2130968722,
            2130968723,
            2130968724,
            2130969592,
            2130969894
    };

    /**
     * Single value, the highest of any array.
     */
    public static final int[] attrsLabel = new int[]{
            2130970070
    };

    /**
     * Twenty values, the largest array, all between 2130970027 and 2130970069, just below
     * attrsLabel's value.
     */
    public static final int[] attrsLoader = new int[]{
            2130970027,
            2130970030,
            2130970035,
            2130970036,
            2130970040,
            2130970042,
            2130970043,
            2130970044,
            2130970048,
            2130970049,
            2130970057,
            2130970058,
            2130970059,
            2130970060,
            2130970062,
            2130970063,
            2130970065,
            2130970066,
            2130970067,
            2130970069
    };
}
