/*
 * Single-method listener that receives Event2 instances of any type parameter.
 */
package eventbus;

public interface EventListener2 {
    void onEvent(Event2<?> event);
}
