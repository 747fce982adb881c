// Stand-in for the stark app framework's ad/statistics interface: only its callback type is
// referenced, from a branch this app never runs.
package stark.common.basic.event;

public interface IEventStat {
    interface IStatEventCallback {
        void onStatOKCb();
    }
}
