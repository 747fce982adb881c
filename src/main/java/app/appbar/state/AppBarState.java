package app.appbar.state;

/**
 * Whether the app bar is fully expanded or collapsed, as AppBarOffsetListener records it.
 */
public final class AppBarState {
    public boolean expanded;
    public boolean collapsed;
}
