package bf;

import app.util2.ListHolder;

public final class BindPhoneHolder extends ListHolder.Data {
    // Account to bind (BindAccountViewModel binds it on receipt); null in the refresh posts after a phone change.
    public String accountId;
    public String accountType;
}
