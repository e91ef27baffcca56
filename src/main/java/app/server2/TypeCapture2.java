package app.server2;

/**
 * Passes index unchanged to its superclass constructor and adds nothing else.
 */
public final class TypeCapture2 extends com.amazonaws.util.a_2 {

    public TypeCapture2(int index) {
        super(index);
    }
}
