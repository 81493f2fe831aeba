// Stands in for Apache Thrift's runtime (only the members this app calls).
package org.apache.thrift;

import java.util.Iterator;
import java.util.List;

public final class TBaseHelper {
    private TBaseHelper() { }

    public static int compareTo(boolean a, boolean b) { return Boolean.compare(a, b); }
    public static int compareTo(int a, int b) { return Integer.compare(a, b); }
    public static int compareTo(long a, long b) { return Long.compare(a, b); }

    /** Lists by size, then element by element; other values by their natural order. */
    @SuppressWarnings("unchecked")
    public static int compareTo(Object a, Object b) {
        if (a instanceof List && b instanceof List) {
            List<?> la = (List<?>) a, lb = (List<?>) b;
            int c = Integer.compare(la.size(), lb.size());
            for (Iterator<?> ia = la.iterator(), ib = lb.iterator(); c == 0 && ia.hasNext(); ) {
                c = compareTo(ia.next(), ib.next());
            }
            return c;
        }
        return ((Comparable<Object>) a).compareTo(b);
    }
}
