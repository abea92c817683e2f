/*
 * Sorts adapters by ascending getPriority. For example, priorities 2 and 0 compare as 2 - 0 = 2,
 * which puts 0 first.
 */
package com.belladex.core;

import java.util.Comparator;

final class PriorityComparator implements Comparator {
    @Override
    public final int compare(Object lhs, Object rhs) {
        com.belladex.adapters.BaseAdapter a = (com.belladex.adapters.BaseAdapter) lhs;
        com.belladex.adapters.BaseAdapter b = (com.belladex.adapters.BaseAdapter) rhs;
        return a.getPriority() - b.getPriority();
    }
}
