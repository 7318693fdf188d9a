/*
 * Holds the state of one ad placement: a numeric id, a tag, the waterfall config attached to it
 * and a list of loaded ad records. Show and click counts live in the shared preferences under keys
 * built from the id, not in the object. So every AdPlacement with the same id reads and writes the
 * same counters, and the counters outlive the process. removeExpired prunes records by age, except
 * for two ids whose records are always kept.
 */
package app.ads;

import android.content.SharedPreferences;

import app.ui2.Prefs;
import app.util.CommonUtils;

import com.ai.translator.free.data.model.Waterfall;

import kotlinx.coroutines.Job;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.Objects;

public final class AdPlacement {
    public Job loadJob;
    public final int placementId;
    public final String tag;
    public LinkedList<BaseAd> records;
    /**
     * Replaced by WaterfallChangedJob whenever the remote config maps a waterfall position to this
     * placement's id.
     */
    public Waterfall waterfall;

    public AdPlacement(int placementId, String tag, Waterfall waterfall) {
        Intrinsics.checkNotNullParameter(tag, "tag");
        this.placementId = placementId;
        this.tag = tag;
        // the waterfall is assigned later, when the remote config is applied
        this.waterfall = null;
        this.records = new LinkedList<>();
    }

    public final int getShowCount() {
        int id = this.placementId;
        SharedPreferences sharedPreferences = Prefs.prefs;
        // Key is the prefix plus the id, e.g. id 66 gives "ad_show_66". The default is an Integer,
        // so the getInt branch is the one taken, and an unset key reads as 0.
        String key = Intrinsics.stringPlus("ad_show_", Integer.valueOf(id));
        Number defaultValue = 0;
        return ((Object) defaultValue instanceof Boolean ? (Integer) (Object) CommonUtils.getBooleanPref((Boolean) (Object) defaultValue, sharedPreferences, key) : Integer.valueOf(Prefs.prefs.getInt(key, defaultValue.intValue()))).intValue();
    }

    public final void setShowCount(int count) {
        int id = this.placementId;
        SharedPreferences sharedPreferences = Prefs.prefs;
        String key = Intrinsics.stringPlus("ad_show_", Integer.valueOf(id));
        // apply() updates the in-memory preferences at once and writes to disk later, so a
        // getShowCount straight after this already sees the new value.
        Number value = Integer.valueOf(count);
        ((Object) value instanceof Boolean ? sharedPreferences.edit().putBoolean(key, ((Boolean) (Object) value).booleanValue()) : sharedPreferences.edit().putInt(key, value.intValue())).apply();
    }

    public final int getClickCount() {
        int id = this.placementId;
        SharedPreferences sharedPreferences = Prefs.prefs;
        // Same scheme as the show count under the "ad_click_" prefix, e.g. id 82 gives
        // "ad_click_82".
        String key = Intrinsics.stringPlus("ad_click_", Integer.valueOf(id));
        Number defaultValue = 0;
        return ((Object) defaultValue instanceof Boolean ? (Integer) (Object) CommonUtils.getBooleanPref((Boolean) (Object) defaultValue, sharedPreferences, key) : Integer.valueOf(Prefs.prefs.getInt(key, defaultValue.intValue()))).intValue();
    }

    public final void setClickCount(int count) {
        int id = this.placementId;
        SharedPreferences sharedPreferences = Prefs.prefs;
        String key = Intrinsics.stringPlus("ad_click_", Integer.valueOf(id));
        Number value = Integer.valueOf(count);
        ((Object) value instanceof Boolean ? sharedPreferences.edit().putBoolean(key, ((Boolean) (Object) value).booleanValue()) : sharedPreferences.edit().putInt(key, value.intValue())).apply();
    }

    /**
     * Drops records that are at least validitySeconds seconds old, e.g. validitySeconds 300 removes a record 300,000 ms
     * after createdAt. Placements 73 and 81 are never pruned.
     */
    public final void removeExpired() {
        int id = this.placementId;
        if (id == 73 || id == 81) {
            return;
        }
        // Matches are collected first and removed after the loop, because removing from the
        // LinkedList inside the for-each would throw ConcurrentModificationException.
        ArrayList expired = new ArrayList();
        for (BaseAd baseAd : this.records) {
            // A null record throws NullPointerException here, and the prune stops with nothing
            // removed.
            Objects.requireNonNull(baseAd);
            // The multiply is done in long so large validitySeconds values cannot overflow int.
            if (System.currentTimeMillis() - baseAd.createdAt >= ((long) 1000) * baseAd.validitySeconds) {
                expired.add(baseAd);
            }
        }
        this.records.removeAll(expired);
    }
}
