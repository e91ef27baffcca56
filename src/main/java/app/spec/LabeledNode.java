/*
 * Base node that adds an immutable label to the flag held by base.Factory.
 */
package app.spec;

public class LabeledNode extends base.Factory {

    public final String label;

    public LabeledNode(boolean b,String label) {
        super(b);
        this.label = label;
    }
}
