/*
 * Groups HTTP method names into two fixed public arrays, methodsWithoutBody and methodsWithBody,
 * beside one eagerly created shared instance.
 */
package net.jalvovia;

public final class HttpMethods {
    public static final HttpMethods INSTANCE = new HttpMethods();
    public static final String[] methodsWithoutBody = new String[]{"GET", "HEAD", "OPTIONS", "TRACE", "CONNECT"};
    public static final String[] methodsWithBody = new String[]{"POST", "PUT", "DELETE", "PATCH"};
}
