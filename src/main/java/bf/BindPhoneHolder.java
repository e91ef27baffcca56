package bf;

import app.util2.ListHolder;

public final class BindPhoneHolder extends ListHolder.Data {
}
