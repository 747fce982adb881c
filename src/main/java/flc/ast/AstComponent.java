package flc.ast;

/**
 * A part of the app that goes on once the ad SDK has started (AdManager.notifyInit runs it).
 */
public interface AstComponent {
    void execute();
}
