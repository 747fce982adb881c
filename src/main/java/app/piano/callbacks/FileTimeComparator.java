/*
 * Orders File objects by last-modified time for sorting, and every order value takes the same
 * branch. RecordLoadCallback uses it with order 0, and arguments that are not File fail the cast.
 */
package app.piano.callbacks;

import java.io.File;
import java.util.Comparator;

public final class FileTimeComparator implements Comparator {
    public final int order;

    public FileTimeComparator(int order) {
        this.order = order;
    }

    // Newest file first
    @Override
    public final int compare(Object obj1, Object obj2) {
        switch (this.order) {
            case 0:
            default:
                File file1 = (File) obj1;
                File file2 = (File) obj2;
                return Long.compare(file2.lastModified(), file1.lastModified());
        }
    }
}
