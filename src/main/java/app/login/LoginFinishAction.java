/*
 * Bus event reporting the end of the login flow. Its flag is true for every instance, so any two
 * instances compare equal and share a hash code.
 */
package app.login;

import org.jetbrains.annotations.NotNull;

import app.util2.RxBus;

public final class LoginFinishAction extends RxBus.BusEvent {
    public final boolean finish;

    public LoginFinishAction() {
        // Delegates with 0, which the other constructor does not read.
        this(0);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            return (obj instanceof LoginFinishAction) && this.finish == ((LoginFinishAction) obj).finish;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return Boolean.hashCode(this.finish);
    }

    @Override
    @NotNull
    public final String toString() {
        return "LoginFinishAct(finish=" + this.finish + ")";
    }

    // Always marks the login flow as finished, whatever the flags.
    public LoginFinishAction(int flags) {
        this.finish = true;
    }
}
