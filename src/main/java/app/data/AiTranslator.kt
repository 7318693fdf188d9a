/*
 * Translates a batch of text lines by racing on-device ML Kit translation against an HTTP
 * translation service, and holds shared in-memory lists that other code reads. When the source and
 * target codes match, translate returns the input unchanged. Otherwise it starts an offline job at
 * once and an online job that first waits TIMEOUT_ONLINE; whichever path yields at least one
 * translated line first resumes the caller and cancels the other. Both paths read the current
 * languages from LanguageCatalog, log Analytics events and may append to translatedHistory.
 * translateOnline builds the service request and serves as the online path of translate.
 */
package app.data

import android.os.Bundle
import app.ui2.AppContext
import app.net.ServiceProvider
import com.ai.translator.free.activity.WebViewTranslateActivity
import com.ai.translator.free.data.model.CommonTranslate
import com.ai.translator.free.data.model.Translated
import com.ai.translator.free.data.model.Translation
import com.google.gson.JsonArray
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive
import com.google.mlkit.nl.languageid.LanguageIdentification
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.delay
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withTimeoutOrNull
import okhttp3.RequestBody.Companion.toRequestBody
import java.lang.ref.WeakReference
import kotlin.coroutines.resume

/**
 * A singleton whose init block runs on the first access to any of its members.
 */
object AiTranslator {
    @JvmField
    var translatedHistory = arrayListOf<Translated>()
    val translationCache = hashMapOf<String, String>()
    val commonTranslates = arrayListOf<CommonTranslate>()
    // The same list as commonTranslates, under the name the Java adapters read.
    @JvmField
    val commonTranslateList = commonTranslates
    /**
     * Weak references do not keep the listed activities alive, so get() on an entry can return
     * null once an activity is collected.
     */
    @JvmField
    var webViewActivities = arrayListOf<WeakReference<WebViewTranslateActivity>>()

    init {
        // Main.immediate loads the phrases at once when the first access is on the main thread,
        // so the phrase grid that triggers it already counts them.
        AppContext.scope.launch(Dispatchers.Main.immediate) {
            LoadCommonTranslatedJob().run()
        }
    }

    /**
     * Returns one entry per input text, with null where a line failed, or null for the whole list
     * when neither path produced a line. The source language and the fail event names depend on
     * type: 272, 273 and 274 each log their own fail events, and other types log none.
     */
    suspend fun translate(
        texts: List<String>, type: Int, isFavorite: Boolean
    ): List<Translation?>? {
        // Each start time is set when its path begins real work, so the logged seconds leave out
        // the online delay.
        var offlineStartTime = 0L
        var onlineStartTime = 0L
        Analytics.analytics.logEvent("translate_start", Bundle())
        // 273 is the OCR translation type
        val srcLang =
            if (type == 273) LanguageCatalog.currentCorFromLanguage else LanguageCatalog.currentFromLanguage
        val srcCode = srcLang.language
        val destCode = LanguageCatalog.currentToLanguage.language
        // With equal codes no translation runs: each text comes back as is, tagged 148, and an
        // empty texts list yields an empty list rather than null.
        if (srcCode == destCode) {
            val unchanged = ArrayList<Translation>(texts.size)
            texts.forEach {
                if (isFavorite) {
                    translatedHistory.add(
                        Translated(
                            it,
                            srcCode,
                            it,
                            destCode,
                            LanguageCatalog.currentToLanguage.isRTL
                        )
                    )
                }
                unchanged.add(Translation(it, destCode, 148))
            }
            Analytics.analytics.logEvent("translate_success_same", Bundle())
            return unchanged
        }
        // The caller stays suspended until onSuccess resumes it with the first usable list or,
        // once both jobs have ended, the fallback below resumes it with null.
        return suspendCancellableCoroutine { continuation ->
            var onlineJob: Job? = null
            var offlineJob: Job? = null
            // Failed lines stay null, so each result keeps its text's index. A null list or one
            // without any translation does nothing here, leaving the other job to try.
            val onSuccess = { lines: List<String?>?, job: Job?, translationType: Int ->
                val filtered = lines?.mapIndexed { index, sentence ->
                    if (isFavorite) {
                        // Null or empty lines add no history row but still keep their slot, so
                        // texts[index] pairs each row with its own source text.
                        if (!sentence.isNullOrEmpty()) {
                            translatedHistory.add(
                                Translated(
                                    texts[index],
                                    srcCode,
                                    sentence,
                                    destCode,
                                    LanguageCatalog.currentToLanguage.isRTL
                                )
                            )
                        }
                    }
                    sentence?.let { Translation(it, destCode, translationType) }
                }
                if (filtered != null && filtered.any { it != null }) {
                    if (continuation.isActive) {
                        continuation.resume(filtered)
                    }
                    // If the online job is still in its delay when this cancels it, no request is
                    // sent.
                    job?.cancel()
                }
            }
            // MainScope runs on Dispatchers.Main, which dispatches launched bodies instead of
            // running them inline, so onlineJob is already assigned when the offline body first
            // reads it.
            MainScope().launch {
                // A cancelled caller stops both paths: no request, event or history row follows.
                continuation.invokeOnCancellation { cancel() }
                // coroutineScope returns only after both jobs have completed or been cancelled, so
                // the null fallback below always runs last.
                coroutineScope {
                    offlineJob = launch(coroutineContext) {
                        // The 8-second limit covers the whole batch, not each line; on timeout
                        // offlineResult is null and any lines already translated are dropped.
                        val offlineResult = withTimeoutOrNull(TIMEOUT_OFFLINE) {
                            offlineStartTime = System.currentTimeMillis()
                            val offlineTranslations = arrayListOf<String?>()
                            // Lines are translated one after another, each waiting for the
                            // previous callback, so the list keeps input order.
                            texts.forEach {
                                // A callback that arrives after the timeout has cancelled this
                                // continuation is ignored by resume.
                                val result = suspendCancellableCoroutine<String?> { lineContinuation ->
                                    val fromLanguage =
                                        if (type == 273) LanguageCatalog.currentCorFromLanguage else LanguageCatalog.currentFromLanguage
                                    val toLanguage = LanguageCatalog.currentToLanguage
                                    // With auto-detect, only the target must be supported, since
                                    // the source is identified per line below; otherwise both ends
                                    // must be supported.
                                    val cannotTranslate =
                                        if (fromLanguage.isAutoDetect) {
                                            !toLanguage.supportML()
                                        } else {
                                            !fromLanguage.supportML() || !toLanguage.supportML()
                                        }
                                    if (cannotTranslate) {
                                        lineContinuation.resume(null)
                                    } else if (fromLanguage.isAutoDetect) {
                                        // The identified code goes straight to createTranslator as
                                        // the source, and a failed identification gives this line
                                        // null.
                                        LanguageIdentification.getClient().identifyLanguage(it)
                                            .addOnSuccessListener { sourceLang ->
                                                TranslatorModelManager.createTranslator(
                                                    TranslatorModelManager.INSTANCE,
                                                    it,
                                                    sourceLang,
                                                    toLanguage.mlLanguageCode,
                                                    { result: String -> lineContinuation.resume(result) },
                                                    { lineContinuation.resume(null) },
                                                )
                                            }.addOnFailureListener {
                                                lineContinuation.resume(null)
                                            }
                                    } else {
                                        TranslatorModelManager.createTranslator(
                                            TranslatorModelManager.INSTANCE,
                                            it,
                                            fromLanguage.mlLanguageCode,
                                            toLanguage.mlLanguageCode,
                                            { result: String -> lineContinuation.resume(result) },
                                            { lineContinuation.resume(null) },
                                        )
                                    }
                                }
                                offlineTranslations.add(result)
                            }
                            offlineTranslations
                        }
                        // Source and target ML codes joined by a hyphen, sent with the fail
                        // events.
                        val langKey =
                            "${(if (type == 273) LanguageCatalog.currentCorFromLanguage else LanguageCatalog.currentFromLanguage).mlLanguageCode}-${LanguageCatalog.currentToLanguage.mlLanguageCode}"
                        // analytic offline result
                        val offlineFiltered = offlineResult?.filter { !it.isNullOrEmpty() }
                        if (offlineFiltered.isNullOrEmpty()) {
                            when (type) {
                                272 -> {
                                    Analytics.analytics.logEvent(
                                        "home_translate_fail_offline",
                                        Bundle().apply { putString("result", langKey) })
                                }
                                273 -> {
                                    Analytics.analytics.logEvent(
                                        "ocr_translate_fail_offline",
                                        Bundle().apply { putString("result", langKey) })
                                }
                                274 -> {
                                    Analytics.analytics.logEvent(
                                        "voice_translate_fail_offline",
                                        Bundle().apply { putString("result", langKey) })
                                }
                            }
                        } else {
                            // Whole seconds by integer division: 2,900 ms logs "2".
                            val time=(System.currentTimeMillis() - offlineStartTime) / 1000
                            Analytics.analytics.logEvent(
                                "translate_success_offline",
                                Bundle().apply { putString("second", time.toString()) })
                        }
                        // Offline results are tagged 145; passing onlineJob lets a win cancel the
                        // online path.
                        onSuccess(offlineResult, onlineJob, 145)
                    }
                    onlineJob = launch(coroutineContext) {
                        // Gives the offline path a 5-second head start. If offline wins within
                        // that time, this job is cancelled while waiting. If not, the request runs
                        // alongside the rest of the offline batch, which may continue up to its
                        // 8-second limit.
                        delay(TIMEOUT_ONLINE)
                        onlineStartTime = System.currentTimeMillis()
                        // Type 273 selects the corrected source language for the request.
                        val onlineResult = translateOnline(texts, type == 273)
                        val onlineFiltered = onlineResult?.map { it?.text }
                        // analytic online result
                        if (onlineFiltered.isNullOrEmpty()) {
                            when (type) {
                                272 -> {
                                    Analytics.analytics.logEvent(
                                        "home_translate_fail_api",
                                        Bundle().apply { putString("result", "timeout") })
                                }
                                273 -> {
                                    Analytics.analytics.logEvent(
                                        "ocr_translate_fail_api",
                                        Bundle().apply { putString("result", "timeout") })
                                }
                                274 -> {
                                    Analytics.analytics.logEvent(
                                        "voice_translate_fail_api",
                                        Bundle().apply { putString("result", "timeout") })
                                }
                            }
                        } else {
                            val time=(System.currentTimeMillis() - onlineStartTime) / 1000
                            Analytics.analytics.logEvent(
                                "translate_success_api",
                                Bundle().apply { putString("second", time.toString()) })
                        }

                        // Online results are tagged 147, and a win cancels the offline job.
                        onSuccess(onlineFiltered, offlineJob, 147)
                    }
                }
                // Reached only after both jobs end; if neither resumed the caller, it gets null,
                // for example when texts is empty or both paths failed.
                if (continuation.isActive) {
                    continuation.resume(null)
                }
            }
        }

    }

    /**
     * Sends all sentences in one request and returns each response element's translation in
     * response order, or null when the call throws.
     */
    suspend fun translateOnline(
        sentences: List<String>,
        isCorrectedLang: Boolean,
    ): List<Translation?>? {
        val srcLang =
            if (isCorrectedLang) LanguageCatalog.currentCorFromLanguage.languageCode
            else LanguageCatalog.currentFromLanguage.languageCode
        val destLang = LanguageCatalog.currentToLanguage.languageCode
        val queryMap = HashMap<String, String>()
        queryMap["api-version"] = "3.0"
        // An empty or "auto" source leaves out "from", so the service detects the language; an
        // empty target leaves out "to".
        if (srcLang.isNotEmpty() && srcLang != "auto")
            queryMap["from"] = srcLang
        if (destLang.isNotEmpty())
            queryMap["to"] = destLang
        // The body is a JSON array with one {"Text": sentence} object per input, in input order.
        val combinedList = JsonArray()
        for (text in sentences) {
            val filterText = text
            val objectToAdd = JsonObject()
            objectToAdd.add("Text", filterText?.let { JsonPrimitive(it) } ?: JsonNull.INSTANCE)
            combinedList.add(objectToAdd)
        }
        val body = combinedList.toString()
        // runCatching turns any exception from the service call into a null response.
        val response = kotlin.runCatching {
            ServiceProvider.getTranslateService().translate(queryMap, body.toRequestBody())
        }.getOrNull()
        // A request cut short by cancelling the job ends the job here, not as a null result.
        currentCoroutineContext().ensureActive()
        return response?.map { wrapper -> wrapper.translation }
    }

    /**
     * Limits the whole offline batch, not each line.
     */
    private const val TIMEOUT_OFFLINE = 8000L
    /**
     * A delay before the online request starts, not a limit on how long the request may take.
     */
    private const val TIMEOUT_ONLINE = 5000L
}
