package dispatch;

/** Start-up requests made once per signed-in user. */
public final class DispatchState {
    private DispatchState() {
    }

    /** Whether the recommended-user list was requested for the current user; cleared on sign-out. */
    public static boolean preReqDone;
}
