package app.server2;

import java.util.LinkedHashMap;

import app.web.routing.AbstractHandlerMapping;

public final class HeaderMapHandler extends AbstractHandlerMapping {
    public LinkedHashMap headers;

    @Override
    public final LinkedHashMap getRoutes() {
        return headers;
    }
}
