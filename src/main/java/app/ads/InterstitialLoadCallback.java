package app.ads;

public final class InterstitialLoadCallback extends g.e.b.d.a.w.b {
    public final InterstitialAdHolder<g.e.b.d.a.w.a> adHolder;
    public final d.a.k_2<InterstitialAdHolder<g.e.b.d.a.w.a>> continuation;

    public InterstitialLoadCallback(d.a.k_2<? super InterstitialAdHolder<g.e.b.d.a.w.a>> cancellableContinuation,
            InterstitialAdHolder<g.e.b.d.a.w.a> interstitialAdHolder) {
        this.continuation = (d.a.k_2<InterstitialAdHolder<g.e.b.d.a.w.a>>) (d.a.k_2) cancellableContinuation;
        this.adHolder = interstitialAdHolder;
    }

    @Override
    public void a(g.e.b.d.a.l_2 adError) {
        i.t.b.k_2.e(adError, "adError");
        i.q.d_2 continuation = this.continuation;
        try {
            // A failed load passes null to the continuation, so callers must treat null as no ad.
            continuation.l(null);
        } catch (Throwable e) {
            g.e.b.f.a.L(e);
        }
    }

    @Override
    public void b(Object obj) {
        g.e.b.d.a.w.a interstitialAd = (g.e.b.d.a.w.a) obj;
        i.t.b.k_2.e(interstitialAd, "interstitialAd");
        InterstitialAdHolder<g.e.b.d.a.w.a> holder = this.adHolder;
        // The ad is stored before the holder is passed on, so the receiver never gets a holder
        // without its ad.
        holder.ad = interstitialAd;
        i.q.d_2 continuation = this.continuation;
        try {
            continuation.l(holder);
        } catch (Throwable e) {
            g.e.b.f.a.L(e);
        }
    }
}
