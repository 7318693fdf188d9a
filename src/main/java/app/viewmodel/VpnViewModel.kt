package app.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import kotlinx.coroutines.Job

/**
 * The VPN screen's connect attempt: its job and its result code in [connectResult].
 */
class VpnViewModel : ViewModel() {
    val connectResult = MutableLiveData<Int>()

    var job: Job? = null

    suspend fun startConnect(source: String) = VpnConnectTask(source, this) {}.run()
}
