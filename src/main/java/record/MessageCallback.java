/*
 * Callback that receives one message string per call.
 */
package record;

public interface MessageCallback {
    void onMessage(String message);
}
