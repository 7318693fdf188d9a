@file:JvmName("TimeUtils")

package app.util

/**
 * Whole seconds since [startMillis] (a System.currentTimeMillis() value): 2,900 ms gives 2.
 */
fun secondsSince(startMillis: Long): Long = (System.currentTimeMillis() - startMillis) / 1000
