package app.model;

/**
 * A reusable pair, as OpenIdRenameController's Lottie constructor creates it.
 */
public final class MutablePair {
}
