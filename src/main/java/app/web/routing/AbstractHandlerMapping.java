/*
 * Resolves an HTTP request to a handler from the route map that a subclass supplies in getRoutes.
 * Both matches and findHandler first look for routes whose path equals the request path, and fall
 * back to routes with variable segments only when there are none. They then pick the first
 * candidate whose method list holds the request method. matches validates method, parameters and
 * media types, throwing a specific exception on each mismatch. findHandler returns the mapped
 * handler, or, for an unmatched OPTIONS request, a preflight handler. Candidate order follows the
 * iteration order of the returned LinkedHashMap.
 */
package app.web.routing;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.yanzhenjie.andserver.error.ContentNotAcceptableException;
import com.yanzhenjie.andserver.error.ContentNotSupportedException;
import com.yanzhenjie.andserver.error.MethodNotSupportException;
import com.yanzhenjie.andserver.error.ParamValidateException;
import com.yanzhenjie.andserver.framework.mapping.Mime;
import com.yanzhenjie.andserver.http.HttpMethod;
import com.yanzhenjie.andserver.util.MediaType;
import com.yanzhenjie.andserver.util.MimeType;
import com.yanzhenjie.andserver.util.g_2;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;

import app.server.route.ParamCollector;
import app.server.route.PathRegistry;
import app.server.route.RouteMeta2;
import http.HttpRequest;

public abstract class AbstractHandlerMapping implements HandlerMapping, g_2 {


   /**
    * Keys are RouteMeta2 descriptors. Values must be RequestHandler instances, and CorsHandler
    * ones where an OPTIONS preflight picks them, since findHandler casts them.
    */
   @NonNull
   public abstract LinkedHashMap getRoutes();

   @Override
   @Nullable
   public final RequestHandler findHandler(@NonNull HttpRequest httpRequest) {
      List segments = PathRegistry.splitPath(httpRequest.getPath());
      ArrayList exactMatches = this.findExactMatches(segments);
      ArrayList candidates = exactMatches;
      // Exact paths take priority: with any exact hit, wildcard routes are never considered, even
      // if only they support the request method.
      if (exactMatches.isEmpty()) {
         candidates = this.findWildcardMatches(segments);
      }

      HttpMethod method = httpRequest.getMethod();
      RouteMeta2 mapping = findByMethod(candidates, method);
      // An OPTIONS request with no route declaring OPTIONS gets a preflight handler built from the
      // candidates on this path.
      if (method.equals(HttpMethod.OPTIONS) && mapping == null) {
         LinkedHashMap routes = this.getRoutes();
         OptionsHandler optionsHandler = new OptionsHandler();
         optionsHandler.mappings = candidates;
         optionsHandler.routes = routes;
         // Defaults to the first candidate; this relies on the list being non-empty, because
         // get(0) throws on an empty list.
         optionsHandler.mapping = (RouteMeta2)candidates.get(0);
         List<String> requestMethods = httpRequest.getHeaders("Access-Control-Request-Method");
         String requestMethod = requestMethods.isEmpty() ? null : requestMethods.get(0);
         // When the preflight names a method, a candidate supporting it replaces the default, so
         // the handler attached to that route is used.
         if (!TextUtils.isEmpty(requestMethod)) {
            RouteMeta2 requestMapping = findByMethod(candidates, HttpMethod.reverse(requestMethod));
            if (requestMapping != null) {
               optionsHandler.mapping = requestMapping;
            }
         }
         optionsHandler.handler = (CorsHandler)routes.get(optionsHandler.mapping);

         return optionsHandler;
      } else if (mapping == null) {
         // Candidates exist or not, but none accepts this method, so no handler is returned.
         return null;
      } else {
         Mime consumes = mapping.consumes;
         if (consumes != null) {
            Mime.Rule rule = null;
            // Takes the first rule not starting with !; if every rule is negated, null is stored
            // under the http.response.Produce attribute.
            for (Mime.Rule item : (LinkedList<Mime.Rule>) consumes.getRuleList()) {
               if (!item.toString().startsWith("!")) {
                  rule = item;
                  break;
               }
            }

            httpRequest.setAttribute(rule, "http.response.Produce");
         }

         return (RequestHandler)this.getRoutes().get(mapping);
      }
   }

   @Override
   public final boolean matches(@NonNull HttpRequest httpRequest) {
      List segments = PathRegistry.splitPath(httpRequest.getPath());
      ArrayList exactMatches = this.findExactMatches(segments);
      ArrayList candidates = exactMatches;
      if (exactMatches.isEmpty()) {
         candidates = this.findWildcardMatches(segments);
      }

      // A path with no matching route is reported as false rather than as an exception.
      if (candidates.isEmpty()) {
         return false;
      } else {
         HttpMethod method = httpRequest.getMethod();
         // OPTIONS requests skip every check below and match as soon as the path does.
         if (!method.equals(HttpMethod.OPTIONS)) {
            RouteMeta2 mapping = findByMethod(candidates, method);
            if (mapping == null) {
               MethodNotSupportException exception = new MethodNotSupportException(method);
               // Collects the methods of every candidate so the exception can report what the path
               // allows; the same method may appear more than once.
               ArrayList supportedMethods = new ArrayList();
               Iterator candidateIterator = candidates.iterator();

               while(candidateIterator.hasNext()) {
                  supportedMethods.addAll(((RouteMeta2)candidateIterator.next()).methods.list);
               }

               exception.setMethods(supportedMethods);
               throw exception;
            }

            ParamCollector params = mapping.params;
            if (params != null) {
               Iterator paramIterator = params.items.iterator();

               while(paramIterator.hasNext()) {
                  ParamCollector.ParamItem item = (ParamCollector.ParamItem)paramIterator.next();
                  String name = item.name;
                  List parameterNames = httpRequest.getParameterNames();
                  String value = item.value;
                  List values = httpRequest.getParameters(name);
                  // Rules are checked in order, and the first failure throws. The branches test,
                  // by priority: a name that must be absent, a value the name must not have, a
                  // required name with a required value, or a required name alone. A rule with an
                  // empty name and no exclusion flag is ignored. Example: a rule with name id and
                  // value 3 fails for ?id=4 with the missing-or-wrong message.
                  if (item.excludeName) {
                     if (parameterNames.contains(name)) {
                        throw new ParamValidateException("The parameter [" + name + "] is not allowed.");
                     }
                  } else if (item.excludeValue) {
                     if (values.contains(value)) {
                        throw new ParamValidateException("The value of parameter " + name + " cannot be " + value + ".");
                     }
                  } else if (!TextUtils.isEmpty(name) && !TextUtils.isEmpty(value)) {
                     if (!parameterNames.contains(name) || !values.contains(value)) {
                        throw new ParamValidateException("The value of parameter " + name + " is missing or wrong.");
                     }
                  } else if (!TextUtils.isEmpty(name) && TextUtils.isEmpty(value) && !parameterNames.contains(name)) {
                     throw new ParamValidateException("The parameter " + name + " is missing.");
                  }
               }
            }

            // Produces rules are checked against the request Content-Type. A negated rule equal to
            // it, ignoring parameters, rejects the request; among the other rules, at least one
            // must include it.
            Mime produces = mapping.produces;
            if (produces != null) {
               List rules = produces.a;
               MediaType contentType = httpRequest.getContentType();
               ArrayList mediaTypes = new ArrayList();
               Iterator ruleIterator = rules.iterator();

               while(ruleIterator.hasNext()) {
                  MimeType rule = (Mime.Rule)ruleIterator.next();
                  String type = rule.getType();
                  boolean excluded;
                  if (type.startsWith("!")) {
                     // Strips the ! so the remaining type builds the media type to compare.
                     type = type.substring(1);
                     excluded = true;
                  } else {
                     excluded = false;
                  }

                  MimeType mediaType = new MediaType(type, rule.getSubtype());
                  if (excluded) {
                     if (mediaType.equalsExcludeParameter(contentType)) {
                        throw new ContentNotSupportedException(contentType);
                     }
                  } else {
                     mediaTypes.add(mediaType);
                  }
               }

               // If every rule was negated, size is zero and the loop throws at once, so such a
               // list rejects every content type. Example: rules !text/plain and application/json
               // accept application/json, and reject text/plain at the exclusion check.
               int index = 0;
               int size = mediaTypes.size();

               while(true) {
                  if (index >= size) {
                     throw new ContentNotSupportedException(contentType);
                  }

                  if (((MediaType)mediaTypes.get(index)).includes(contentType)) {
                     break;
                  }

                  ++index;
               }
            }

            // Consumes rules are checked against the Accept types; unlike produces, every positive
            // rule must be accepted, not just one.
            Mime consumes = mapping.consumes;
            if (consumes != null) {
               List rules = consumes.a;
               List acceptTypes = httpRequest.getAcceptTypes();
               Iterator ruleIterator = rules.iterator();

               while(ruleIterator.hasNext()) {
                  MimeType rule = (Mime.Rule)ruleIterator.next();
                  String type = rule.getType();
                  boolean excluded;
                  if (type.startsWith("!")) {
                     excluded = true;
                     type = type.substring(1);
                  } else {
                     excluded = false;
                  }

                  MediaType mediaType = new MediaType(type, rule.getSubtype());
                  Iterator acceptIterator = acceptTypes.iterator();
                  boolean accepted = false;

                  // The loop does not stop at the first hit; accepted only records whether any
                  // Accept entry includes this rule's type.
                  while(acceptIterator.hasNext()) {
                     if (((MediaType)acceptIterator.next()).includes(mediaType)) {
                        accepted = true;
                     }
                  }

                  // A negated rule that some Accept entry includes rejects the request, as does a
                  // positive rule that none includes.
                  if (excluded && accepted) {
                     throw new ContentNotAcceptableException();
                  }

                  if (!excluded && !accepted) {
                     throw new ContentNotAcceptableException();
                  }
               }
            }
         }

         // Reached when every check passed, or for OPTIONS as soon as the path matched.
         return true;
      }
   }

   /**
    * Returns the first candidate, in list order, whose methods list contains the method, or null
    * when none does or the list is empty.
    */
   public static RouteMeta2 findByMethod(ArrayList arrayList, HttpMethod method) {
      Iterator iterator = arrayList.iterator();

      RouteMeta2 mapping;
      do {
         if (!iterator.hasNext()) {
            return null;
         }

         mapping = (RouteMeta2)iterator.next();
      } while(!mapping.methods.list.contains(method));

      return mapping;
   }

   /**
    * Collects the mappings that have a route with the same segment count and the same joined path
    * string as the request. A mapping with several such routes is added once per route.
    */
   public final ArrayList findExactMatches(List searchSegments) {
      ArrayList result = new ArrayList();
      for (RouteMeta2 mapping : (Set<RouteMeta2>) this.getRoutes().keySet()) {
         Iterator routesIt = mapping.path.routes.iterator();

         while(routesIt.hasNext()) {
            List segments = ((PathRegistry.PathRoute)routesIt.next()).segments;
            // The size comparison is a cheap filter before the string comparison.
            if (searchSegments.size() == segments.size() && PathRegistry.joinPath(segments).equals(PathRegistry.joinPath(searchSegments))) {
               result.add(mapping);
            }
         }
      }

      return result;
   }

   /**
    * Collects the mappings that have a route of the same length in which each segment equals the
    * request's or is variable, so exact routes also match here. Example: a route whose second
    * segment is variable matches /user/7 and /user/8 alike.
    */
   public final ArrayList findWildcardMatches(List searchSegments) {
      ArrayList result = new ArrayList();
      for (RouteMeta2 mapping : (Set<RouteMeta2>) this.getRoutes().keySet()) {
         Iterator routesIt = mapping.path.routes.iterator();

         routeLoop:
         while(routesIt.hasNext()) {
            List<PathRegistry.PathSegment> segments = ((PathRegistry.PathRoute)routesIt.next()).segments;
            if (searchSegments.size() != segments.size()) {
               continue;
            }

            for (int index = 0; index < segments.size(); index++) {
               PathRegistry.PathSegment segment = segments.get(index);
               // A variable segment matches any value.
               if (!segment.equals(searchSegments.get(index)) && !segment.isVariable) {
                  continue routeLoop;
               }
            }

            result.add(mapping);
         }
      }

      return result;
   }
}
