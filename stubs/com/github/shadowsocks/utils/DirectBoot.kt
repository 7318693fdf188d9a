// Stand-in of shadowsocks-android core's DirectBoot for this build.
package com.github.shadowsocks.utils

object DirectBoot {
    /**
     * The library writes the traffic counted while the device was locked back into the profile.
     * The stand-in service counts no traffic, so there is nothing to write.
     */
    fun flushTrafficStats() {
    }
}
