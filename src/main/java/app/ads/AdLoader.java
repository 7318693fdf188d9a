package app.ads;

public interface AdLoader {
    /**
     * Result goes through the continuation; kind and slot match the BaseAd constructor arguments.
     */
    Object loadAd(String adId, String name, int kind, int slot, i.q.d_2<? super BaseAd> continuation);
}
