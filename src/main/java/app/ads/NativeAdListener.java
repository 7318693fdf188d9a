package app.ads;

public final class NativeAdListener extends g.e.b.d.a.c {
    public final d.a.k_2<NativeAdHolder<g.e.b.d.a.y.b>> continuation;
    public final NativeAdHolder<g.e.b.d.a.y.b> holder;

    public NativeAdListener(d.a.k_2<? super NativeAdHolder<g.e.b.d.a.y.b>> cancellableContinuation,
            NativeAdHolder<g.e.b.d.a.y.b> nativeAdHolder) {
        this.continuation = (d.a.k_2<NativeAdHolder<g.e.b.d.a.y.b>>) (d.a.k_2) cancellableContinuation;
        this.holder = nativeAdHolder;
    }

    @Override
    public void c(g.e.b.d.a.l_2 p0) {
        i.t.b.k_2.e(p0, "p0");
        i.q.d_2 continuation = this.continuation;
        try {
            // Load failure passes null, as InterstitialLoadCallback does, so callers treat null as
            // no ad.
            continuation.l(null);
        } catch (Throwable e) {
            g.e.b.f.a.L(e);
        }
    }

    @Override
    public void I() {
        // Callbacks are read from the holder at event time, so they may be set later; a null one
        // is skipped.
        i.t.a.a<i.m_2> onShow = this.holder.onShow;
        if (onShow != null) {
            onShow.b();
        }
    }

    @Override
    public void d() {
        i.t.a.a<i.m_2> onClose = this.holder.onClose;
        if (onClose != null) {
            onClose.b();
        }
    }
}
