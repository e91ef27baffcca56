// Stand-in for the LINE SDK's LineEnvConfig (com.linecorp.linesdk; the LINE SDK is not available here): the LINE
// server endpoints. Subclassed by the app.
package com.linecorp.linesdk.api;

public class LineEnvConfig {
    public String getOpenIdDiscoveryDocumentUrl() {
        return "https://access.line.me/.well-known/openid-configuration";
    }

    public String getApiServerBaseUri() {
        return "https://api.line.me/";
    }

    public String getWebLoginPageUrl() {
        return "https://access.line.me/oauth2/v2.1/login";
    }
}
