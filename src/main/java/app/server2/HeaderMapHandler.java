package app.server2;

import com.yanzhenjie.andserver.framework.handler.MappingAdapter;
import com.yanzhenjie.andserver.framework.handler.RequestHandler;
import com.yanzhenjie.andserver.framework.mapping.Mapping;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * One group of the local server's routes: each mapping with the handler that serves it, all hosted by one object.
 */
public final class HeaderMapHandler extends MappingAdapter {
    public LinkedHashMap<Mapping, RequestHandler> mappings;

    public Object host;

    @Override
    protected final Map<Mapping, RequestHandler> getMappingMap() {
        return mappings;
    }

    @Override
    protected final Object getHost() {
        return host;
    }
}
