package com.galviza.server.andserver.processor.generator;

import dispatch.Dispatcher;

import app.registry.RegisterCallback;
import registry.Registry;

import android.content.Context;

import app.server.route.MethodCollector;

import app.server.route.ParamCollector;

import app.server.route.PathRegistry;

import route.RouteMapping;

import app.server2.CdnForwardHandler;

import app.server2.Controller;

import app.server2.ConsumeHandler;

import app.server2.HeaderMapHandler;

import app.server2.ListBodyHandler;

import app.server2.LoginHandler;

import app.server2.MusicUploadHandler;

import app.server2.ProduceHandler;

import app.server2.RequestInfoHandler;

import app.server2.RequestMapHandler;

import app.server2.UserInfoHandler;

import web.UserQueryHandler;

import app.server2.UserProfileHandler;

import app.web.routing.HandlerMapping;

import com.galviza.audiolive.common.livedata.ConversationCallback;

import com.yanzhenjie.andserver.framework.mapping.Mime;
import com.yanzhenjie.andserver.http.HttpMethod;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import util.Preconditions;

import service.ServiceHandler;

import cors.CorsConfig;

/**
 * Registers the generated handler adapters with the {@link Registry}.
 */
public final class AdapterRegister implements RegisterCallback {

    /**
     * Keyed by registration tag. Only "default" is ever filled, so every other tag sees no entries
     * of its own.
     */
    private Map<String, List<HandlerMapping>> mMap = new HashMap<>();

    /**
     * Builds every route eagerly. There are two groups: Controller routes under RequestMapHandler,
     * and the root route under HeaderMapHandler with a Dispatcher host.
     */
    public AdapterRegister() {
        ArrayList<HandlerMapping> list1 = new ArrayList<>();
        RequestMapHandler requestMapHandler = new RequestMapHandler();
        // One Controller instance is shared by every executor in the first group and set as each
        // one's host.
        Controller target = new Controller();
        // LinkedHashMap keeps the routes in the order they are put below. The handler holds this
        // same map object, so later puts are visible through it.
        LinkedHashMap params = new LinkedHashMap<>();
        requestMapHandler.mappings = params;
        {
            RouteMapping mapping = new RouteMapping();
            PathRegistry path = new PathRegistry();
            // Each route lists its path both with and without a trailing slash, so both spellings
            // are registered.
            path.addPath("/user/connection/");
            path.addPath("/user/connection");
            mapping.path = path;
            MethodCollector method = new MethodCollector();
            method.addMethod("GET");
            mapping.method = method;
            Mime produces = new Mime();
            produces.addRule("application/json;charset=UTF-8");
            mapping.produces = produces;
            ConversationCallback callback = new ConversationCallback(3);
            // Passes null for the CORS argument. Only the GET/POST/PUT /user/get/{userId} route
            // passes a CorsConfig.
            RequestInfoHandler executor = new RequestInfoHandler(target, mapping, callback, null, 0);
            executor.host = target;
            params.put(mapping, executor);
        }

        {
            RouteMapping mapping = new RouteMapping();
            PathRegistry path = new PathRegistry();
            // The same two paths are registered again near the end for PUT alone, with
            // UserProfileHandler. This mapping also lists PUT.
            path.addPath("/user/get/{userId}");
            path.addPath("/user/get/{userId}/");
            mapping.path = path;
            MethodCollector method = new MethodCollector();
            method.addMethod("POST");
            method.addMethod("GET");
            method.addMethod("PUT");
            mapping.method = method;
            Mime produces = new Mime();
            produces.addRule("application/json;charset=UTF-8");
            mapping.produces = produces;
            ConversationCallback callback = new ConversationCallback(3);
            CorsConfig cors = new CorsConfig();
            // Empty arrays rather than null, so these CorsConfig fields are never null for this
            // route.
            cors.origins = new String[0];
            cors.headers = new String[0];
            cors.exposedHeaders = new String[0];
            // CORS allows only POST and GET, while the mapping also accepts PUT.
            cors.methods = new HttpMethod[]{HttpMethod.POST, HttpMethod.GET};
            cors.allowCredentials = true;
            cors.maxAge = 1800L;
            UserQueryHandler executor = new UserQueryHandler(target, mapping, callback, cors, 0);
            executor.host = target;
            params.put(mapping, executor);
        }

        {
            RouteMapping mapping = new RouteMapping();
            PathRegistry path = new PathRegistry();
            path.addPath("/user/userInfo");
            path.addPath("/user/userInfo/");
            mapping.path = path;
            MethodCollector method = new MethodCollector();
            method.addMethod("GET");
            mapping.method = method;
            Mime produces = new Mime();
            produces.addRule("application/json;charset=UTF-8");
            mapping.produces = produces;
            ConversationCallback callback = new ConversationCallback(3);
            // Only this route sets these two arrays. Each holds a single element at index 0.
            callback.callback = new String[]{"login"};
            callback.delegate = new boolean[]{true};
            UserQueryHandler executor = new UserQueryHandler(target, mapping, callback, null, 1);
            executor.host = target;
            params.put(mapping, executor);
        }

        {
            RouteMapping mapping = new RouteMapping();
            PathRegistry path = new PathRegistry();
            path.addPath("/user/consume/");
            path.addPath("/user/consume");
            mapping.path = path;
            MethodCollector method = new MethodCollector();
            method.addMethod("GET");
            mapping.method = method;
            Mime consumes = new Mime();
            // A leading "!" negates the media type, so XML bodies are excluded while JSON is
            // accepted.
            consumes.addRule("!application/xml");
            consumes.addRule("application/json");
            mapping.consumes = consumes;
            ConversationCallback callback = new ConversationCallback(3);
            ConsumeHandler executor = new ConsumeHandler(target, mapping, callback, null, 0);
            executor.host = target;
            params.put(mapping, executor);
        }

        {
            RouteMapping mapping = new RouteMapping();
            PathRegistry path = new PathRegistry();
            path.addPath("/user/produce/");
            path.addPath("/user/produce");
            mapping.path = path;
            MethodCollector method = new MethodCollector();
            method.addMethod("GET");
            mapping.method = method;
            Mime produces = new Mime();
            // Spelled with a space and lowercase charset, unlike the other produces values.
            produces.addRule("application/json; charset=utf-8");
            mapping.produces = produces;
            ConversationCallback callback = new ConversationCallback(3);
            ProduceHandler executor = new ProduceHandler(target, mapping, callback, null, 1);
            executor.host = target;
            params.put(mapping, executor);
        }

        {
            RouteMapping mapping = new RouteMapping();
            PathRegistry path = new PathRegistry();
            path.addPath("/user/include/");
            path.addPath("/user/include");
            mapping.path = path;
            MethodCollector method = new MethodCollector();
            method.addMethod("GET");
            mapping.method = method;
            ParamCollector param = new ParamCollector();
            // Parameter rules use the forms "name=value", "name!=value", "name" (must be present)
            // and "!name" (must be absent).
            param.addParam("name=123");
            mapping.param = param;
            ConversationCallback callback = new ConversationCallback(3);
            MusicUploadHandler executor = new MusicUploadHandler(target, mapping, callback, null, 0);
            executor.host = target;
            params.put(mapping, executor);
        }

        {
            RouteMapping mapping = new RouteMapping();
            PathRegistry path = new PathRegistry();
            path.addPath("/user/exclude");
            path.addPath("/user/exclude/");
            mapping.path = path;
            MethodCollector method = new MethodCollector();
            method.addMethod("GET");
            mapping.method = method;
            ParamCollector param = new ParamCollector();
            param.addParam("name!=123");
            mapping.param = param;
            ConversationCallback callback = new ConversationCallback(3);
            LoginHandler executor = new LoginHandler(target, mapping, callback, null, 0);
            executor.host = target;
            params.put(mapping, executor);
        }

        {
            RouteMapping mapping = new RouteMapping();
            PathRegistry path = new PathRegistry();
            path.addPath("/user/getName/");
            path.addPath("/user/getName");
            // The POST mapping below lists the same mustKey paths with the same "name" rule. This
            // one allows GET only.
            path.addPath("/user/mustKey/");
            path.addPath("/user/mustKey");
            mapping.path = path;
            MethodCollector method = new MethodCollector();
            method.addMethod("GET");
            mapping.method = method;
            ParamCollector param = new ParamCollector();
            param.addParam("name");
            mapping.param = param;
            ConversationCallback callback = new ConversationCallback(3);
            ProduceHandler executor = new ProduceHandler(target, mapping, callback, null, 0);
            executor.host = target;
            params.put(mapping, executor);
        }

        {
            RouteMapping mapping = new RouteMapping();
            PathRegistry path = new PathRegistry();
            path.addPath("/user/noName");
            path.addPath("/user/noName/");
            mapping.path = path;
            MethodCollector method = new MethodCollector();
            method.addMethod("GET");
            mapping.method = method;
            ParamCollector param = new ParamCollector();
            param.addParam("!name");
            mapping.param = param;
            ConversationCallback callback = new ConversationCallback(3);
            UserInfoHandler executor = new UserInfoHandler(target, mapping, callback, null, 1);
            executor.host = target;
            params.put(mapping, executor);
        }

        {
            RouteMapping mapping = new RouteMapping();
            PathRegistry path = new PathRegistry();
            path.addPath("/user/login");
            path.addPath("/user/login/");
            mapping.path = path;
            MethodCollector method = new MethodCollector();
            method.addMethod("POST");
            mapping.method = method;
            Mime produces = new Mime();
            produces.addRule("application/json;charset=UTF-8");
            mapping.produces = produces;
            ConversationCallback callback = new ConversationCallback(3);
            LoginHandler executor = new LoginHandler(target, mapping, callback, null, 1);
            executor.host = target;
            params.put(mapping, executor);
        }

        {
            RouteMapping mapping = new RouteMapping();
            PathRegistry path = new PathRegistry();
            path.addPath("/user/upload");
            path.addPath("/user/upload/");
            mapping.path = path;
            MethodCollector method = new MethodCollector();
            method.addMethod("POST");
            mapping.method = method;
            Mime produces = new Mime();
            produces.addRule("application/json;charset=UTF-8");
            mapping.produces = produces;
            ConversationCallback callback = new ConversationCallback(3);
            MusicUploadHandler executor = new MusicUploadHandler(target, mapping, callback, null, 1);
            executor.host = target;
            params.put(mapping, executor);
        }

        {
            RouteMapping mapping = new RouteMapping();
            PathRegistry path = new PathRegistry();
            path.addPath("/user/postName");
            path.addPath("/user/postName/");
            path.addPath("/user/mustKey/");
            path.addPath("/user/mustKey");
            mapping.path = path;
            MethodCollector method = new MethodCollector();
            method.addMethod("POST");
            mapping.method = method;
            ParamCollector param = new ParamCollector();
            param.addParam("name");
            mapping.param = param;
            ConversationCallback callback = new ConversationCallback(3);
            RequestInfoHandler executor = new RequestInfoHandler(target, mapping, callback, null, 1);
            executor.host = target;
            params.put(mapping, executor);
        }

        {
            RouteMapping mapping = new RouteMapping();
            PathRegistry path = new PathRegistry();
            path.addPath("/user/formPart");
            path.addPath("/user/formPart/");
            mapping.path = path;
            MethodCollector method = new MethodCollector();
            method.addMethod("POST");
            mapping.method = method;
            ConversationCallback callback = new ConversationCallback(3);
            UserInfoHandler executor = new UserInfoHandler(target, mapping, callback, null, 0);
            executor.host = target;
            params.put(mapping, executor);
        }

        {
            RouteMapping mapping = new RouteMapping();
            PathRegistry path = new PathRegistry();
            path.addPath("/user/jsonBody/");
            path.addPath("/user/jsonBody");
            mapping.path = path;
            MethodCollector method = new MethodCollector();
            method.addMethod("POST");
            mapping.method = method;
            ConversationCallback callback = new ConversationCallback(3);
            ConsumeHandler executor = new ConsumeHandler(target, mapping, callback, null, 1);
            executor.host = target;
            params.put(mapping, executor);
        }

        {
            RouteMapping mapping = new RouteMapping();
            PathRegistry path = new PathRegistry();
            path.addPath("/user/listBody/");
            path.addPath("/user/listBody");
            mapping.path = path;
            MethodCollector method = new MethodCollector();
            method.addMethod("POST");
            mapping.method = method;
            ConversationCallback callback = new ConversationCallback(3);
            // ListBodyHandler and UserProfileHandler take one argument fewer than the other
            // executors.
            ListBodyHandler executor = new ListBodyHandler(target, mapping, callback, null);
            executor.host = target;
            params.put(mapping, executor);
        }

        {
            RouteMapping mapping = new RouteMapping();
            PathRegistry path = new PathRegistry();
            path.addPath("/user/get/{userId}");
            path.addPath("/user/get/{userId}/");
            mapping.path = path;
            MethodCollector method = new MethodCollector();
            method.addMethod("PUT");
            mapping.method = method;
            Mime produces = new Mime();
            produces.addRule("application/json;charset=UTF-8");
            mapping.produces = produces;
            ConversationCallback callback = new ConversationCallback(3);
            UserProfileHandler executor = new UserProfileHandler(target, mapping, callback, null);
            executor.host = target;
            params.put(mapping, executor);
        }
        // Added only after all routes are in the map, so this handler enters the list fully
        // populated.
        list1.add(requestMapHandler);

        HeaderMapHandler headerMapHandler = new HeaderMapHandler();
        // The root route is hosted by this Dispatcher instead of the shared Controller.
        Dispatcher dispatcher = new Dispatcher(25);
        // The chained assignment makes the local and the handler's field the same map.
        LinkedHashMap headers = headerMapHandler.mappings = new LinkedHashMap<>();
        {
            RouteMapping mapping = new RouteMapping();
            PathRegistry path = new PathRegistry();
            // The root path has no trailing-slash twin, because "/" is already both forms.
            path.addPath("/");
            mapping.path = path;
            MethodCollector method = new MethodCollector();
            method.addMethod("GET");
            mapping.method = method;
            ConversationCallback callback = new ConversationCallback(3);
            CdnForwardHandler executor = new CdnForwardHandler(dispatcher, mapping, callback, null);
            executor.host = dispatcher;
            headers.put(mapping, executor);
        }
        // List order is request mappings first, then the root mapping. onRegister keeps this
        // order.
        list1.add(headerMapHandler);
        mMap.put("default", list1);
    }

    @Override
    public void onRegister(Context context, String tag, Registry registry) {
        // Any tag other than "default" yields null here and starts from an empty list.
        List<HandlerMapping> adapters = mMap.get(tag);
        if (adapters == null) {
            adapters = new ArrayList<>();
        }

        // Default adapters follow any tag-specific ones.
        List<HandlerMapping> defaultAdapters = mMap.get("default");
        if (defaultAdapters != null && !defaultAdapters.isEmpty()) {
            adapters.addAll(defaultAdapters);
        }
        if (!adapters.isEmpty()) {
            for (HandlerMapping adapter : adapters) {
                // The registry must be a ServiceHandler, or this cast throws ClassCastException.
                ServiceHandler serviceHandler = (ServiceHandler) registry;
                Preconditions.checkNotNull(adapter, "The adapter cannot be null.");
                LinkedList registered = serviceHandler.adapters;
                // LinkedList.contains compares by equals. Repeated calls, or an adapter present
                // twice, still leave one entry in the registered list.
                if (!registered.contains(adapter)) {
                    registered.add(adapter);
                }
            }
        }
    }
}
