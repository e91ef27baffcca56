/*
 * Builds a fixed table of request mappings at construction, each paired with the handler that
 * serves it, and hands those handler adapters to an AndServer Register when asked. The constructor
 * fills two LinkedHashMap route tables. One belongs to a RequestMapHandler and holds sixteen
 * entries; the other belongs to a HeaderMapHandler and holds a single root entry. Both adapters
 * are stored under the key "default". onRegister looks up the adapters for a tag, falls back to
 * the default ones for any other tag, and adds each one to the registry in list order.
 */
package com.galviza.server.andserver.processor.generator;


import com.yanzhenjie.andserver.register.OnRegister;
import com.yanzhenjie.andserver.register.Register;

import android.content.Context;

import com.yanzhenjie.andserver.framework.mapping.Method;

import com.yanzhenjie.andserver.framework.mapping.Pair;

import com.yanzhenjie.andserver.framework.mapping.Path;

import com.yanzhenjie.andserver.framework.mapping.Mapping;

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

import app.server2.UserInfoHandler2;

import app.server2.UserProfileHandler;

import com.yanzhenjie.andserver.framework.handler.HandlerAdapter;

import com.yanzhenjie.andserver.framework.mapping.Addition;

import com.yanzhenjie.andserver.framework.mapping.Mime;
import com.yanzhenjie.andserver.http.HttpMethod;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import com.yanzhenjie.andserver.util.Assert;


import com.yanzhenjie.andserver.framework.cross.CrossOrigin;

/**
 * Registers the generated handler adapters with the {@link Register}.
 */
public final class AdapterRegister implements OnRegister {

    /**
     * Maps a tag to its adapters. The constructor stores only the "default" key, so every other
     * tag resolves to null in onRegister.
     */
    private Map<String, List<HandlerAdapter>> mMap = new HashMap<>();

    public AdapterRegister() {
        // Collects the two adapters in registration order: the request-map handler first, then the
        // header-map handler.
        ArrayList<HandlerAdapter> list1 = new ArrayList<>();
        RequestMapHandler requestMapHandler = new RequestMapHandler();
        // One Controller instance is the shared target of all sixteen executors in the request
        // table.
        Controller target = new Controller();
        LinkedHashMap params = new LinkedHashMap<>();
        // The map is attached before it is filled. The handler holds this same map reference, so
        // every later params.put reaches it without a second assignment.
        requestMapHandler.mappings = params;
        {
            Mapping mapping = new Mapping();
            Path path = new Path();
            // Each path lists both the trailing-slash and the plain spelling as rules of the same
            // mapping, a pattern every mapping here follows except the root one.
            path.addRule("/user/connection/");
            path.addRule("/user/connection");
            mapping.setPath(path);
            Method method = new Method();
            method.addRule("GET");
            mapping.setMethod(method);
            Mime produces = new Mime();
            produces.addRule("application/json;charset=UTF-8");
            mapping.setProduce(produces);
            Addition callback = new Addition();
            // Every executor except the /user/get/{userId} one below passes null as the
            // cross-origin argument.
            RequestInfoHandler executor = new RequestInfoHandler(target, mapping, callback, null, 0);
            params.put(mapping, executor);
        }

        {
            Mapping mapping = new Mapping();
            Path path = new Path();
            // These two path rules appear again in the PUT-only mapping further down. The two are
            // built as separate Mapping objects, each with its own executor.
            path.addRule("/user/get/{userId}");
            path.addRule("/user/get/{userId}/");
            mapping.setPath(path);
            Method method = new Method();
            method.addRule("POST");
            method.addRule("GET");
            method.addRule("PUT");
            mapping.setMethod(method);
            Mime produces = new Mime();
            produces.addRule("application/json;charset=UTF-8");
            mapping.setProduce(produces);
            Addition callback = new Addition();
            // Cross-origin settings for this mapping only: empty origin, allowed-header and
            // exposed-header arrays, and methods limited to POST and GET even though the mapping
            // also accepts PUT. Credentials are allowed and the max age is 1800.
            CrossOrigin cors = new CrossOrigin();
            cors.setOrigins(new String[0]);
            cors.setAllowedHeaders(new String[0]);
            cors.setExposedHeaders(new String[0]);
            cors.setMethods(new HttpMethod[]{HttpMethod.POST, HttpMethod.GET});
            cors.setAllowCredentials(true);
            cors.setMaxAge(1800L);
            UserInfoHandler2 executor = new UserInfoHandler2(target, mapping, callback, cors, 0);
            params.put(mapping, executor);
        }

        {
            Mapping mapping = new Mapping();
            Path path = new Path();
            path.addRule("/user/userInfo");
            path.addRule("/user/userInfo/");
            mapping.setPath(path);
            Method method = new Method();
            method.addRule("GET");
            mapping.setMethod(method);
            Mime produces = new Mime();
            produces.addRule("application/json;charset=UTF-8");
            mapping.setProduce(produces);
            Addition callback = new Addition();
            // The Addition carries paired arrays: the string "login" at index 0 goes with the
            // boolean true at index 0.
            callback.setStringType(new String[]{"login"});
            callback.setBooleanType(new boolean[]{true});
            UserInfoHandler2 executor = new UserInfoHandler2(target, mapping, callback, null, 1);
            params.put(mapping, executor);
        }

        {
            Mapping mapping = new Mapping();
            Path path = new Path();
            path.addRule("/user/consume/");
            path.addRule("/user/consume");
            mapping.setPath(path);
            Method method = new Method();
            method.addRule("GET");
            mapping.setMethod(method);
            Mime consumes = new Mime();
            // Two consume rules: the leading "!" marks application/xml as excluded, alongside
            // application/json.
            consumes.addRule("!application/xml");
            consumes.addRule("application/json");
            mapping.setConsume(consumes);
            Addition callback = new Addition();
            ConsumeHandler executor = new ConsumeHandler(target, mapping, callback, null, 0);
            params.put(mapping, executor);
        }

        {
            Mapping mapping = new Mapping();
            Path path = new Path();
            path.addRule("/user/produce/");
            path.addRule("/user/produce");
            mapping.setPath(path);
            Method method = new Method();
            method.addRule("GET");
            mapping.setMethod(method);
            Mime produces = new Mime();
            // This produce rule is spelled with a space and a lowercase charset, unlike the
            // "application/json;charset=UTF-8" used by the other mappings.
            produces.addRule("application/json; charset=utf-8");
            mapping.setProduce(produces);
            Addition callback = new Addition();
            ProduceHandler executor = new ProduceHandler(target, mapping, callback, null, 1);
            params.put(mapping, executor);
        }

        {
            Mapping mapping = new Mapping();
            Path path = new Path();
            path.addRule("/user/include/");
            path.addRule("/user/include");
            mapping.setPath(path);
            Method method = new Method();
            method.addRule("GET");
            mapping.setMethod(method);
            Pair param = new Pair();
            // The include and exclude mappings differ in path and in this param rule: the value
            // equals 123 here, and does not equal 123 in the exclude mapping.
            param.addRule("name=123");
            mapping.setParam(param);
            Addition callback = new Addition();
            MusicUploadHandler executor = new MusicUploadHandler(target, mapping, callback, null, 0);
            params.put(mapping, executor);
        }

        {
            Mapping mapping = new Mapping();
            Path path = new Path();
            path.addRule("/user/exclude");
            path.addRule("/user/exclude/");
            mapping.setPath(path);
            Method method = new Method();
            method.addRule("GET");
            mapping.setMethod(method);
            Pair param = new Pair();
            param.addRule("name!=123");
            mapping.setParam(param);
            Addition callback = new Addition();
            LoginHandler executor = new LoginHandler(target, mapping, callback, null, 0);
            params.put(mapping, executor);
        }

        {
            Mapping mapping = new Mapping();
            Path path = new Path();
            path.addRule("/user/getName/");
            path.addRule("/user/getName");
            // /user/mustKey is listed in this GET mapping and again in the POST mapping further
            // down, so only the method rule tells the two apart.
            path.addRule("/user/mustKey/");
            path.addRule("/user/mustKey");
            mapping.setPath(path);
            Method method = new Method();
            method.addRule("GET");
            mapping.setMethod(method);
            Pair param = new Pair();
            // A bare key "name" requires the parameter to be present. The "!name" rule in the
            // noName mapping requires it to be absent.
            param.addRule("name");
            mapping.setParam(param);
            Addition callback = new Addition();
            ProduceHandler executor = new ProduceHandler(target, mapping, callback, null, 0);
            params.put(mapping, executor);
        }

        {
            Mapping mapping = new Mapping();
            Path path = new Path();
            path.addRule("/user/noName");
            path.addRule("/user/noName/");
            mapping.setPath(path);
            Method method = new Method();
            method.addRule("GET");
            mapping.setMethod(method);
            Pair param = new Pair();
            param.addRule("!name");
            mapping.setParam(param);
            Addition callback = new Addition();
            UserInfoHandler executor = new UserInfoHandler(target, mapping, callback, null, 1);
            params.put(mapping, executor);
        }

        {
            Mapping mapping = new Mapping();
            Path path = new Path();
            path.addRule("/user/login");
            path.addRule("/user/login/");
            mapping.setPath(path);
            Method method = new Method();
            method.addRule("POST");
            mapping.setMethod(method);
            Mime produces = new Mime();
            produces.addRule("application/json;charset=UTF-8");
            mapping.setProduce(produces);
            Addition callback = new Addition();
            LoginHandler executor = new LoginHandler(target, mapping, callback, null, 1);
            params.put(mapping, executor);
        }

        {
            Mapping mapping = new Mapping();
            Path path = new Path();
            path.addRule("/user/upload");
            path.addRule("/user/upload/");
            mapping.setPath(path);
            Method method = new Method();
            method.addRule("POST");
            mapping.setMethod(method);
            Mime produces = new Mime();
            produces.addRule("application/json;charset=UTF-8");
            mapping.setProduce(produces);
            Addition callback = new Addition();
            MusicUploadHandler executor = new MusicUploadHandler(target, mapping, callback, null, 1);
            params.put(mapping, executor);
        }

        {
            Mapping mapping = new Mapping();
            Path path = new Path();
            path.addRule("/user/postName");
            path.addRule("/user/postName/");
            path.addRule("/user/mustKey/");
            path.addRule("/user/mustKey");
            mapping.setPath(path);
            Method method = new Method();
            method.addRule("POST");
            mapping.setMethod(method);
            Pair param = new Pair();
            param.addRule("name");
            mapping.setParam(param);
            Addition callback = new Addition();
            RequestInfoHandler executor = new RequestInfoHandler(target, mapping, callback, null, 1);
            params.put(mapping, executor);
        }

        {
            Mapping mapping = new Mapping();
            Path path = new Path();
            path.addRule("/user/formPart");
            path.addRule("/user/formPart/");
            mapping.setPath(path);
            Method method = new Method();
            method.addRule("POST");
            mapping.setMethod(method);
            // There is no produce, consume or param rule here, so only the path and the POST
            // method constrain this mapping. The jsonBody and listBody mappings below are built
            // the same way.
            Addition callback = new Addition();
            UserInfoHandler executor = new UserInfoHandler(target, mapping, callback, null, 0);
            params.put(mapping, executor);
        }

        {
            Mapping mapping = new Mapping();
            Path path = new Path();
            path.addRule("/user/jsonBody/");
            path.addRule("/user/jsonBody");
            mapping.setPath(path);
            Method method = new Method();
            method.addRule("POST");
            mapping.setMethod(method);
            Addition callback = new Addition();
            ConsumeHandler executor = new ConsumeHandler(target, mapping, callback, null, 1);
            params.put(mapping, executor);
        }

        {
            Mapping mapping = new Mapping();
            Path path = new Path();
            path.addRule("/user/listBody/");
            path.addRule("/user/listBody");
            mapping.setPath(path);
            Method method = new Method();
            method.addRule("POST");
            mapping.setMethod(method);
            Addition callback = new Addition();
            // ListBodyHandler and UserProfileHandler take a four-argument constructor, without the
            // trailing int that the other executors receive.
            ListBodyHandler executor = new ListBodyHandler(target, mapping, callback, null);
            params.put(mapping, executor);
        }

        {
            Mapping mapping = new Mapping();
            Path path = new Path();
            path.addRule("/user/get/{userId}");
            path.addRule("/user/get/{userId}/");
            mapping.setPath(path);
            Method method = new Method();
            // PUT-only mapping on the same paths as the earlier /user/get/{userId} mapping, which
            // also lists PUT. This one has its own executor and no cross-origin settings.
            method.addRule("PUT");
            mapping.setMethod(method);
            Mime produces = new Mime();
            produces.addRule("application/json;charset=UTF-8");
            mapping.setProduce(produces);
            Addition callback = new Addition();
            UserProfileHandler executor = new UserProfileHandler(target, mapping, callback, null);
            params.put(mapping, executor);
        }
        // Added first, so the request-map adapter is registered before the header-map adapter.
        list1.add(requestMapHandler);

        HeaderMapHandler headerMapHandler = new HeaderMapHandler();
        // A plain Object is the target of the root-path executor, unlike the Controller used by
        // the request table.
        Object dispatcher = new Object();
        // The chained assignment makes headers and the handler's mappings the same map, so the put
        // below lands in the handler.
        LinkedHashMap headers = headerMapHandler.mappings = new LinkedHashMap<>();
        {
            Mapping mapping = new Mapping();
            Path path = new Path();
            // A single rule for the root path, with no second spelling.
            path.addRule("/");
            mapping.setPath(path);
            Method method = new Method();
            method.addRule("GET");
            mapping.setMethod(method);
            Addition callback = new Addition();
            CdnForwardHandler executor = new CdnForwardHandler(dispatcher, mapping, callback, null);
            headers.put(mapping, executor);
        }
        list1.add(headerMapHandler);
        // Both adapters go under "default", the only key this map ever holds.
        mMap.put("default", list1);
    }

    @Override
    public void onRegister(Context context, String tag, Register registry) {
        // For a tag with no entry, a fresh empty list is used, so appending the defaults below
        // leaves the stored list untouched.
        List<HandlerAdapter> adapters = mMap.get(tag);
        if (adapters == null) {
            adapters = new ArrayList<>();
        }

        List<HandlerAdapter> defaultAdapters = mMap.get("default");
        // Defaults are appended only when the tag is not "default". For "default", the stored list
        // already is the defaults, and appending it to itself would double every entry. Example:
        // tag "web" finds no list, starts empty and gains the two default adapters, while tag
        // "default" gets list1 directly with the same two.
        if (!"default".equals(tag) && defaultAdapters != null && !defaultAdapters.isEmpty()) {
            adapters.addAll(defaultAdapters);
        }
        if (!adapters.isEmpty()) {
            for (HandlerAdapter adapter : adapters) {
                // Assert.notNull throws for a null entry, so any adapters after it in the list are
                // not added.
                Assert.notNull(adapter, "The adapter cannot be null.");
                registry.addAdapter(adapter);
            }
        }
    }
}
