// Stand-in for stark.common.basic.utils.MathUtil (the stark app framework, not available).
package stark.common.basic.utils;

import java.util.Random;

public class MathUtil {
    private static final Random RANDOM = new Random();

    /** A random int from min to max, both included. */
    public static int randomInt(int min, int max) {
        return min + RANDOM.nextInt(max - min + 1);
    }
}
