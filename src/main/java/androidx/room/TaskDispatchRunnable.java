package androidx.room;

// Runs one of several deferred calls, selected by taskType.
public final class TaskDispatchRunnable implements Runnable {
    /**
     * Values 0 to 4 pick a branch in run(). Any other value, including a negative one, falls
     * through to the credential-store default.
     */
    public final int taskType;
    public final Object target;
    public final Object argument;
    public final Object callback;

    /**
     * Parameter order is (target, taskType, ...), not the field order. The three objects must
     * match the types the chosen branch casts to, or run() throws ClassCastException.
     */
    public TaskDispatchRunnable(Object target, int taskType, Object argument, Object callback) {
        this.taskType = taskType;
        this.target = target;
        this.argument = argument;
        this.callback = callback;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.taskType) {
            // no caller creates case 0
            case 0:
                throw new IllegalStateException("no caller creates case 0");
            // no caller creates case 1
            case 1:
                throw new IllegalStateException("no caller creates case 1");
            // no caller creates case 2
            case 2:
                throw new IllegalStateException("no caller creates case 2");
            // no caller creates case 3
            case 3:
                throw new IllegalStateException("no caller creates case 3");
            // no caller creates case 4
            case 4:
                throw new IllegalStateException("no caller creates case 4");
            // Reached for every taskType outside 0 to 4, not only 5.
            default:
                throw new IllegalStateException("no caller creates case " + this.taskType);
        }
    }
}
