/*
 * Base node that only forwards its flag to base.Factory.
 */
package app.spec;

public class FlagNode extends base.Factory {
    public FlagNode(boolean b) {
        super(b);
    }
}
