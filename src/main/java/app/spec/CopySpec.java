/*
 * Labeled counterpart of CopyFlagSpec that holds an offset/length pair, a new model.Factory built
 * from init, and a label. It passes false to the base.
 */
package app.spec;

public final class CopySpec extends LabeledNode {
    public final int offset;
    public final int length;
    public final model.Factory copy;
    public CopySpec(int offset, int length, model.Factory init, String label) {
        super(false, label);
        this.offset = offset;
        this.length = length;
        this.copy = new model.Factory(init);
    }

}
