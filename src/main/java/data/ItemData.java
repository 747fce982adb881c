package data;

/**
 * An item, as RecordRenameCallback's mode-4 constructor takes it.
 */
public final class ItemData {
}
