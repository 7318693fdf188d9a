/*
 * Recognizes text in a bitmap with an ML Kit recognizer picked by the current source language
 * while an ad load runs alongside, then publishes the text to the owner's recognizedText. run
 * opens a 10 second timeout scope in which OcrTimeoutLauncher starts two children:
 * OcrRecognizeTask writes into a shared holder and AdWaitTask waits for the ad job. After both
 * finish, run copies the holder out, or publishes null if the limit was hit.
 */
package app.viewmodel

import android.app.Activity
import android.graphics.Bitmap
import android.os.Bundle
import androidx.lifecycle.viewModelScope
import app.ads.AdManager
import app.data.Analytics
import app.data.LanguageCatalog
import app.data.OcrFailureListener
import app.data.OcrSuccessListener
import app.data.TextRecognizers
import com.google.mlkit.vision.common.InputImage
import com.google.mlkit.vision.text.Text
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withTimeoutOrNull
import kotlin.jvm.internal.Ref

/**
 * Runs OCR on the bitmap and publishes the recognized text to owner.recognizedText, or null on timeout.
 */
class OcrTranslateTask(private val owner: OcrViewModel, private val activity: Activity, private val bitmap: Bitmap) {
    suspend fun run() {
        // Shared holder filled by the child coroutine, since launch cannot return the recognized
        // text itself.
        val recognized = Ref.ObjectRef<Text?>()
        // The block waits for its child jobs; null means the timeout was hit.
        val success = withTimeoutOrNull(10000L) {
            OcrTimeoutLauncher.launch(this, recognized, activity, bitmap)
            // Any non-null value works here; it only tells completion apart from the null a
            // timeout produces.
            1
        }
        // A slow ad load alone can exhaust the 10 seconds, and then null is published even if text
        // was already stored in recognized.
        if (success == null) {
            owner.recognizedText.value = null
        } else {
            owner.recognizedText.value = recognized.element
        }
    }

    /** Runs this task in the view model's scope. */
    fun launch() = owner.viewModelScope.launch { run() }

    object OcrTimeoutLauncher {
        fun launch(scope: CoroutineScope, resultRef: Ref.ObjectRef<Text?>, activity: Activity, bitmap: Bitmap) {
            scope.launch {
                OcrRecognizeTask.run(resultRef, activity, bitmap)
            }
            scope.launch {
                AdWaitTask.run()
            }
        }
    }

    object OcrRecognizeTask {
        suspend fun run(resultRef: Ref.ObjectRef<Text?>, activity: Activity, bitmap: Bitmap) {
            // Stays suspended until one of the listeners resumes the continuation; a timeout
            // cancels this wait.
            val text = suspendCancellableCoroutine<Text?> { continuation ->
                val bundle = Bundle()
                Analytics.analytics.logEvent("cor_translate", bundle)
                // Passed to the success listener together with the continuation.
                val startTime = System.currentTimeMillis()
                // The checks run in this order, so the first matching script flag wins and any
                // other language falls back to the default recognizer.
                val recognizer = when {
                    LanguageCatalog.currentCorFromLanguage.isChinese -> TextRecognizers.chineseRecognizer
                    LanguageCatalog.currentCorFromLanguage.isJapanese -> TextRecognizers.japaneseRecognizer
                    LanguageCatalog.currentCorFromLanguage.isKorean -> TextRecognizers.koreanRecognizer
                    LanguageCatalog.currentCorFromLanguage.isDevanagari -> TextRecognizers.devanagariRecognizer
                    else -> TextRecognizers.defaultRecognizer
                }
                // The bitmap is passed with rotation 0, so it must already be upright.
                val image = InputImage.fromBitmap(bitmap, 0)
                recognizer.process(image)
                    .addOnSuccessListener(OcrSuccessListener(startTime, continuation))
                    .addOnFailureListener(OcrFailureListener(continuation))
            }
            resultRef.element = text
        }
    }

    object AdWaitTask {
        suspend fun run() {
            val adJob = AdManager.loadAd(AdManager.slots[67])
            // A null or already finished job means there is nothing to wait for.
            if (adJob != null && adJob.isActive) {
                adJob.join()
            }
        }
    }
}
