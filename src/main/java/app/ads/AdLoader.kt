package app.ads

interface AdLoader {
    /**
     * Loads one ad of [type] for the unit [id]; priority and validitySec become the BaseAd's kind
     * and slot. Null when the load fails.
     */
    suspend fun loadAd(type: String, id: String, priority: Int, validitySec: Int): BaseAd?
}
