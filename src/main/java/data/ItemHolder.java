package data;

/**
 * An item holder, as RecordRenameCallback's mode-4 constructor takes it.
 */
public final class ItemHolder {
}
