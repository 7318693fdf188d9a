/*
 * Base state for a loaded ad: it records priority, a validity span in seconds and the creation
 * time in milliseconds, plus optional click, impression and dismiss callbacks. At construction it
 * snapshots the VPN country and IP, so each ad keeps the network context it was loaded under.
 */
package app.ads;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewbinding.ViewBinding;

import com.ai.translator.free.data.model.SSAccount;

import app.data.AiVpn;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public abstract class BaseAd {
    public final int priority;
    public Function0<Unit> onImpression;
    public Function0<Unit> onDismiss;
    public Function0<Unit> onClick;
    public final int validitySeconds;
    public final long createdAt;
    public String country;
    public String ip;

    public BaseAd(String id, int priority, int validitySeconds) {
        Intrinsics.checkNotNullParameter(id, "id");
        this.priority = priority;
        this.validitySeconds = validitySeconds;
        this.createdAt = System.currentTimeMillis();
        AiVpn vpn = AiVpn.INSTANCE;
        SSAccount account;
        String currentCountry;
        if (vpn.isConnected() && (account = AiVpn.account) != null) {
            currentCountry = account.getCountry();
        } else {
            currentCountry = null;
        }
        // A disconnected VPN, a missing account or a null country all yield the literal string
        // "null", so country is never a null reference; ip follows the same rule.
        this.country = currentCountry == null ? "null" : currentCountry;
        String currentIp = null;
        if (vpn.isConnected()) {
            SSAccount connectedAccount = AiVpn.account;
            if (connectedAccount != null) {
                currentIp = connectedAccount.getIp();
            }
        }
        this.ip = currentIp != null ? currentIp : "null";
    }

    /**
     * Both hooks only check their argument for null and otherwise do nothing here.
     */
    public <T extends ViewBinding> void bindBinding(T binding) {
        Intrinsics.checkNotNullParameter(binding, "binding");
    }

    public void onActivityAttached(AppCompatActivity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
    }
}
