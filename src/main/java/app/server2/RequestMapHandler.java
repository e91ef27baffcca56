package app.server2;

import java.util.LinkedHashMap;

import app.web.routing.AbstractHandlerMapping;

public final class RequestMapHandler extends AbstractHandlerMapping {
    public LinkedHashMap params;

    @Override
    public final LinkedHashMap getRoutes() {
        return params;
    }
}
