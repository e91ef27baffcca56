package app.server2;

/**
 * ListBodyHandler reads field a of index 2 as the Type for the list body.
 */
public final class ListTypeCapture extends com.amazonaws.util.a_2 {

    public ListTypeCapture(int index) {
        super(index);
    }
}
