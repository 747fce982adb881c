package app.animation;

/**
 * An animatable float value, one of the values OpenIdRenameController's Lottie constructor stores.
 */
public final class FloatValue {
}
