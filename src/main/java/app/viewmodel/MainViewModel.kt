package app.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ai.translator.free.data.model.CommonTranslate
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * State of the text screen: translateResult is the translate result code (113 ok, 114 no network, 117
 * empty, 118 timeout, 120 error), vpnResult the result code of a VPN connect started there, job that
 * running connect.
 */
class MainViewModel : ViewModel() {
    @JvmField
    val translateResult = MutableLiveData<Int>()

    @JvmField
    val vpnResult = MutableLiveData<Int>()

    @JvmField
    var job: Job? = null

    /** Adds a common phrase in the target language to the history. */
    fun translate(commonTranslate: CommonTranslate) {
        viewModelScope.launch { startTranslateCoroutine(commonTranslate) }
    }

    /** Connects the VPN from the text screen; onBeforeConnect runs first. */
    fun connect(onBeforeConnect: () -> Unit): Job =
        viewModelScope.launch { startVpnConnect(onBeforeConnect, this@MainViewModel) }
}
