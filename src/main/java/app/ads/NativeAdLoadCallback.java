package app.ads;

public final class NativeAdLoadCallback implements g.e.b.d.a.y.b.c {
    public final d.a.k_2<NativeAdHolder<g.e.b.d.a.y.b>> continuation;
    public final NativeAdHolder<g.e.b.d.a.y.b> holder;

    public NativeAdLoadCallback(NativeAdHolder<g.e.b.d.a.y.b> nativeAdHolder,
            d.a.k_2<? super NativeAdHolder<g.e.b.d.a.y.b>> cancellableContinuation) {
        this.holder = nativeAdHolder;
        this.continuation = (d.a.k_2<NativeAdHolder<g.e.b.d.a.y.b>>) (d.a.k_2) cancellableContinuation;
    }

    @Override
    public final void a(g.e.b.d.a.y.b nativeAd) {
        NativeAdHolder<g.e.b.d.a.y.b> holder = this.holder;
        // Holder is filled before it is passed on, so the receiver can read ad directly.
        holder.ad = nativeAd;
        i.q.d_2 continuation = this.continuation;
        try {
            continuation.l(holder);
        } catch (Throwable e) {
            g.e.b.f.a.L(e);
        }
    }
}
