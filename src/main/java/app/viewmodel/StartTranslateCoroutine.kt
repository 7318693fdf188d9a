/*
 * Runs a 500 ms minimum wait, the translate ad load and the translation in parallel under one 10 s
 * limit. translateResult becomes 113 only when all three finish in time. The translation records a
 * device-language and target-language pair in AiTranslator's shared history.
 */
package app.viewmodel

import app.ads.AdManager
import app.data.AiTranslator
import app.data.LanguageCatalog
import com.ai.translator.free.data.model.CommonTranslate
import com.ai.translator.free.data.model.Translated
import com.ai.translator.free.data.model.Translation
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeoutOrNull

internal suspend fun MainViewModel.startTranslateCoroutine(commonTranslate: CommonTranslate) {
    // After 10 s, any unfinished child is cancelled and the block gives null: translateResult becomes 118.
    withTimeoutOrNull(10_000L) {
        // Minimum delay
        launch {
            delay(500L)
        }

        // Load translate ad
        launch {
            val job = AdManager.loadTranslateAd()
            if (job != null && job.isActive) {
                job.join()
            }
        }

        // Translation coroutine
        launch {
            val fromLang = LanguageCatalog.getDeviceLanguageName()
            val toLang = LanguageCatalog.currentToLanguage

            val result = commonTranslate.getTranslate(toLang.language)
            // The same text is read in the device language and becomes the entry's key, with the
            // target-language text as its value.
            val toLangText = commonTranslate.getTranslate(fromLang)
            val translated = Translation(result, toLang.language)

            val item = Translated(
                key = toLangText,
                from = fromLang,
                value = result,
                to = toLang.language,
                isRtl = toLang.isRTL
            )

            // An entry is added only if this point is reached before the timeout, so a timed-out
            // run records nothing.
            AiTranslator.translatedHistory.add(item)
        }
    } ?: run {
        translateResult.value = 118
        return
    }

    translateResult.value = 113
}
