// Stand-in for the LINE SDK's LineAuthenticationParams (com.linecorp.linesdk; the LINE SDK is not available here):
// the scopes asked for at login.
package com.linecorp.linesdk.auth;

import java.util.ArrayList;
import java.util.List;

public class LineAuthenticationParams {
    private final List<?> scopes;

    private LineAuthenticationParams(List<?> scopes) {
        this.scopes = scopes;
    }

    public List<?> getScopes() {
        return scopes;
    }

    public static final class Builder {
        private List<?> scopes = new ArrayList<>();

        public Builder scopes(List<?> scopes) {
            this.scopes = new ArrayList<>(scopes);
            return this;
        }

        public LineAuthenticationParams build() {
            return new LineAuthenticationParams(scopes);
        }
    }
}
