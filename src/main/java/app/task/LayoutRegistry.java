package app.task;

import java.util.Map;

/**
 * String and layout-table helpers shared by the data-binding tables and the rename callbacks.
 */
public final class LayoutRegistry {

    /** Puts two layout tags with their ids into map. */
    public static void putLayouts(int id1, Map<String, Integer> map, String name1, int id2, String name2) {
        map.put(name1, id1);
        map.put(name2, id2);
    }

    /** Same as putLayouts. */
    public static void register(int id1, Map<String, Integer> map, String name1, int id2, String name2) {
        putLayouts(id1, map, name1, id2, name2);
    }

    /** msg followed by tag. */
    public static String concat(Object tag, String msg) {
        return msg + tag;
    }

    public static String concat(String a, String b, String c) {
        return a + b + c;
    }
}
