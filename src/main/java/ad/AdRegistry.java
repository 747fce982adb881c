package ad;

import admanager.AdManager;

/**
 * Holds the app's ad configuration.
 */
public final class AdRegistry {
    public static AdManager manager = new AdManager();
}
