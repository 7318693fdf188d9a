package app.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.google.mlkit.vision.text.Text

/**
 * State of the OCR screen: connected once the native ad 68 load is done, status the translated
 * recognition result (null on failure), progress 114 when there is no network.
 */
class OcrViewModel : ViewModel() {
    @JvmField
    val connected = MutableLiveData<Boolean>()

    @JvmField
    val status = MutableLiveData<Text?>()

    @JvmField
    val progress = MutableLiveData<Int>()
}
