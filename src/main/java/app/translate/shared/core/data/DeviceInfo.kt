package app.translate.shared.core.data

/**
 * The device's country, read from the preferences (or the locale on the first launch) at start-up.
 */
object DeviceInfo {
    var country: String? = null
}
