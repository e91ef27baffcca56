package app.server2;

public final class TypeCapture extends com.amazonaws.util.a_2 {
    public TypeCapture(int id) {
        super(id);
    }
}
