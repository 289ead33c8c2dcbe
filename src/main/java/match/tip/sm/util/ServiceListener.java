/*
 * Callback that gets a raw response string and may throw any exception while handling it.
 */
package match.tip.sm.util;

public interface ServiceListener {
    void responseListener(String response) throws Exception;
}
