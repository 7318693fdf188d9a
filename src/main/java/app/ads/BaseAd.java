package app.ads;

import com.ai.translator.free.data.model.SSAccount;

import app.data.AiVpn2;

public abstract class BaseAd {
    public final int kind;
    public i.t.a.a<i.m_2> onClose;
    public i.t.a.a<i.m_2> onLoad;
    public i.t.a.a<i.m_2> onShow;
    public final int slot;
    public final long createdAt;
    public String country;
    public String ip;

    public BaseAd(String id, int kind, int slot) {
        i.t.b.k_2.e(id, "id");
        this.kind = kind;
        this.slot = slot;
        // Wall-clock creation time in milliseconds.
        this.createdAt = System.currentTimeMillis();
        AiVpn2 vpn = AiVpn2.INSTANCE;
        SSAccount account;
        String currentCountry;
        // Country and ip are recorded only while connected with an account; otherwise both become
        // the string "null", never a null reference.
        if (vpn.isConnected() && (account = AiVpn2.account) != null) {
            currentCountry = account.getCountry();
        } else {
            currentCountry = null;
        }
        this.country = currentCountry == null ? "null" : currentCountry;
        String currentIp = null;
        if (vpn.isConnected()) {
            SSAccount connectedAccount = AiVpn2.account;
            if (connectedAccount != null) {
                currentIp = connectedAccount.getIp();
            }
        }
        this.ip = currentIp != null ? currentIp : "null";
    }

    /**
     * No-op hooks that subclasses may override.
     */
    public <T extends f.b0.a> void bindBinding(T binding) {
        i.t.b.k_2.e(binding, "binding");
    }

    public void onActivityAttached(f.b.c.g_2 activity) {
        i.t.b.k_2.e(activity, "activity");
    }
}
