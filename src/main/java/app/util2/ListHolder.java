package app.util2;

/**
 * Rows of a list handed between screens: each row type extends {@link Data}, so that one list
 * (and one bus subscription by type) carries them.
 */
public final class ListHolder {

    public static class Data {
    }
}
