package app.ads;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

/**
 * Orders BaseAd records on negated priority, so ascending order lists the largest priority first.
 */
public final class PriorityComparator implements Comparator<Object> {
    public final BaseAd entry;

    public PriorityComparator(BaseAd baseAd) {
        this.entry = baseAd;
    }

    @Override
    public final int compare(Object t, Object t2) {
        BaseAd first = (BaseAd) t;
        Integer priority = -first.priority;
        BaseAd second = (BaseAd) t2;
        return ComparisonsKt.compareValues(priority, -second.priority);
    }
}
