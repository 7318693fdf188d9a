/*
 * Reads the hello.json asset as text, parses it as a JSON array and appends one CommonTranslate
 * per object to AiTranslator.commonTranslates. A missing asset ends the run quietly. A read or
 * parse failure is caught and its stack trace printed, and entries added before the failure stay
 * in place.
 */
package app.data

import app.ui2.AppContext
import com.ai.translator.free.data.model.CommonTranslate
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flow
import org.json.JSONArray

class LoadCommonTranslatedJob {
    suspend fun run() {
        runCatching {
            val stream = runCatching {
                AppContext.context.assets.open("hello.json")
            }.getOrNull() ?: return

            flow {
                // use closes the asset reader once the whole text is read.
                emit(stream.bufferedReader().use { it.readText() })
            }.collect {
                val array = JSONArray(it)
                if (array.length() >= 0) {
                    for (index in 0 until array.length()) {
                        val item = array.getJSONObject(index)
                        AiTranslator.commonTranslates.add(CommonTranslate(item))
                    }
                }
            }
        }.exceptionOrNull()?.printStackTrace()
    }
}
