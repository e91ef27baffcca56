package app.line.auth;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Annotates a method that may be retried after a token refresh if its response has the HTTP code 401.
 * If the token refresh fails with a network error, the token refresh result is returned;
 * on any other refresh failure the original response is returned.
 *
 * This annotation is only looked up on methods declared in {@link LineApiClient} or its superclasses.
 */
@Target(ElementType.METHOD)
@Retention(RetentionPolicy.RUNTIME)
public @interface Retryable {
}
