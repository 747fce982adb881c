// Stand-in for the stark app framework's app configuration: only the ad SDK's privacy consent flag
// is read, and it is always false (no ad SDK runs).
package stark.common.core.appconfig;

public class AppConfig {
    public boolean isAllowed() {
        return false;
    }
}
