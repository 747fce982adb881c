package com.valtaza.piano.lib;

/**
 * Attribute id arrays. TypedArray indices follow element position, so the order of elements must
 * stay fixed.
 */
public final class R$styleable {
    public static final int[] attrIdsLong = {2130969474, 2130969475, 2130969476, 2130969477, 2130969478, 2130969479,
            2130969480, 2130969481, 2130969482, 2130969483, 2130969484, 2130969485};
    public static final int[] attrIdsSingle = {2130969516};
    public static final int[] attrIdsQuad = {2130969517, 2130969518, 2130969519, 2130969520};
    public static final int[] attrIdsWide = {2130969697, 2130969698, 2130969699, 2130969700, 2130969701, 2130969702,
            2130969703, 2130969704, 2130969705, 2130969706, 2130969707, 2130969708};
}
