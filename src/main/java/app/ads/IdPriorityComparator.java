/*
 * Orders waterfall Id entries by comparing negated priorities, so ascending order lists priority 3
 * before 2.
 */
package app.ads;

import com.ai.translator.free.data.model.Id;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

public final class IdPriorityComparator<T> implements Comparator {
    @Override
    public final int compare(Object t, Object t2) {
        return ComparisonsKt.compareValues(Integer.valueOf(-((Id) t).getPriority()), Integer.valueOf(-((Id) t2).getPriority()));
    }
}
