package app.ads;

import kotlin.coroutines.Continuation;

public interface AdLoader {
    /**
     * Result goes through the continuation; kind and validitySeconds match the BaseAd constructor arguments.
     */
    Object loadAd(String type, String id, int kind, int validitySeconds, Continuation<? super BaseAd> continuation);
}
