package app.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.google.mlkit.vision.text.Text

/**
 * State of the OCR screen: nativeAdLoaded once the native ad 68 load is done, recognizedText the translated
 * recognition result (null on failure), translateResult 114 when there is no network.
 */
class OcrViewModel : ViewModel() {
    @JvmField
    val nativeAdLoaded = MutableLiveData<Boolean>()

    @JvmField
    val recognizedText = MutableLiveData<Text?>()

    @JvmField
    val translateResult = MutableLiveData<Int>()
}
