/*
 * Labeled counterpart of FieldSpec with a single listener. It stores an index range, a head and a
 * tail, then derives a cursor through TitleBarHelper.create and an items array from that same
 * head/tail pair.
 */
package app.spec;

import util.TitleBarHelper;

public final class TableSpec extends LabeledNode {
    public final int startIndex;
    public final int endIndex;
    public final model.CrashlyticsChannels head;
    public final model.Entry tail;
    public final model.Entry[] items;
    public final model.Factory cursor;
    public final model.RoomNameCache listener;

    public TableSpec(int startIndex, int endIndex, model.CrashlyticsChannels head, model.Entry tail, model.RoomNameCache listener, String label) {
        super(true, label);
        this.startIndex = startIndex;
        this.endIndex = endIndex;
        this.head = head;
        this.tail = tail;
        this.cursor = TitleBarHelper.create(head, tail);
        this.listener = listener;
        // As in FieldSpec, this cast throws ClassCastException unless the wrapper's items are a
        // model.Entry array.
        this.items = (model.Entry[]) new model.LoadingFlagObserverWrapper(head, tail).items;

    }
}
