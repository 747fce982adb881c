package app.pay;

/**
 * The callback ViewClickRouter hands to UserSysEventProxy.payEvent.
 */
public final class PayEventCallback {
}
