/*
 * Receives the outcome of a name prompt: the entered name, or a cancel.
 */
package app.piano.callbacks;

public interface RecordNameInputListener {
    void onNameEntered(String name);
    void onCancel();
}
