// Stand-in for stark.common.basic.utils.RandomUtil (the stark app framework, not available).
package stark.common.basic.utils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class RandomUtil {

    /** A shuffled copy of list; the list itself is left as it is. */
    public static <T> List<T> randomSortList(List<T> list) {
        List<T> copy = new ArrayList<>(list);
        Collections.shuffle(copy);
        return copy;
    }
}
