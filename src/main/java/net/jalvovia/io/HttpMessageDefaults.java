/*
 * Bundles the default request-line parser and HTTP method registry in one shared instance,
 * DEFAULT, with both fields fixed at construction.
 */
package net.jalvovia.io;

import net.jalvovia.HttpMethods;
import net.jalvovia.message.BasicLineParser;
import net.jalvovia.message.LineParser;

public final class HttpMessageDefaults {
   public static final HttpMessageDefaults DEFAULT = new HttpMessageDefaults();
   public final LineParser lineParser = BasicLineParser.DEFAULT;
   public final HttpMethods methodRegistry = HttpMethods.INSTANCE;
}
