package app.translate.core.main.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/**
 * The language screen's model: nativeAd gets a value once the screen's native ad (slot 70) has loaded.
 */
class ChooseLanguageViewModel : ViewModel() {
    @JvmField
    val nativeAd = MutableLiveData<Boolean>()
}
