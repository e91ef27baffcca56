package persistence;

import android.database.Cursor;

/**
 * Work on the event store's database: an {@link Operation} takes the database or one of its
 * cursors and returns what it read.
 */
public final class EventDatabase {

    private EventDatabase() {
    }

    /** One unit of work on the store: reads or writes its input and returns the result. */
    public interface Operation {
        Object apply(Object input);
    }

    /** Runs the operation on the cursor and closes the cursor afterwards, also when it throws. */
    public static Object withCursor(Cursor cursor, Operation operation) {
        try {
            return operation.apply(cursor);
        } finally {
            cursor.close();
        }
    }
}
