package app.ads;

import kotlin.coroutines.Continuation;

public interface AdLoader {
    /**
     * Result goes through the continuation; priority and validitySeconds match the BaseAd constructor arguments.
     */
    Object loadAd(String type, String id, int priority, int validitySeconds, Continuation<? super BaseAd> continuation);
}
