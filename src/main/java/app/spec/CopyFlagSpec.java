/*
 * Immutable node that holds a begin/finish range and a new model.Factory built from init. It
 * passes false to base.Factory.
 */
package app.spec;

public final class CopyFlagSpec extends FlagNode {

    public final int begin;
    public final int finish;
    public final model.Factory copy;
    public CopyFlagSpec(int begin, int finish, model.Factory init) {
        super(false);
        this.begin = begin;
        this.finish = finish;
        this.copy = new model.Factory(init);
    }

}
