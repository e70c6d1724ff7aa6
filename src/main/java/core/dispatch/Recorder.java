/*
 * Appends every recorded element, duplicates and nulls included, to a public list.
 */
package core.dispatch;

import java.util.ArrayList;

public final class Recorder {
    public final ArrayList<Object> recorded = new ArrayList<>();

    public void record(Object element) {
        recorded.add(element);
    }
}
