/*
 * Immutable node built from a head key and a tail entry. It stores them together with two
 * listeners and the bounds, then derives a merged factory and a parts array from the same pair. It
 * passes true to its base.
 */
package app.spec;

import util.TitleBarHelper;

public final class FieldSpec extends FlagNode {
    public final int start;
    public final int column;
    public final model.CrashlyticsChannels headKey;
    public final model.Entry tailKey;
    public final model.Factory bounds;
    public final model.Factory merged;
    public final model.Entry[] parts;
    public final model.RoomNameCache leftListener;
    public final model.RoomNameCache rightListener;

    public FieldSpec(int start, int column, model.CrashlyticsChannels dir, model.Entry fields, model.RoomNameCache dateListener, model.RoomNameCache nameListener, model.Factory bounds) {
        super(true);
        this.column = column;
        this.start = start;
        this.headKey = dir;
        this.tailKey = fields;
        this.bounds = bounds;
        this.leftListener = dateListener;
        this.rightListener = nameListener;
        this.merged = TitleBarHelper.create(dir, fields);
        // The cast throws ClassCastException unless the wrapper's items are a model.Entry array at
        // runtime. Because the fields are final, merged and parts are fixed once the constructor
        // has run.
        this.parts = (model.Entry[]) new model.LoadingFlagObserverWrapper(dir, fields).items;
    }
}
