package common.time

import java.util.Calendar

object DateUtils {
    /** Today's year and day of the year, e.g. (2024, 32) on 1 February 2024. */
    fun currentYearAndDay(): Pair<Int, Int> {
        val calendar = Calendar.getInstance()
        return Pair(calendar.get(Calendar.YEAR), calendar.get(Calendar.DAY_OF_YEAR))
    }
}
