package app.animation;

/**
 * An animatable colour value, one of the values OpenIdRenameController's Lottie constructor stores.
 */
public final class ColorValue {
}
