/*
 * Posts each status string to the view model's error live data, then sets a connection event:
 * false for "success", true for "failure" or "canclled".
 */
package app.chats

import app.ui3.Event
import kotlinx.coroutines.flow.FlowCollector

internal class StatusCollector(private val viewModel: ChatsViewModel) : FlowCollector<String> {
    override suspend fun emit(value: String) {
        viewModel.getErrorLiveData().postValue(value)
        // Any other string reaches only the error live data.
        when (value) {
            "success" -> {
                viewModel.getConnectionLiveData().value = Event(false)
            }
            "failure", "canclled" ->{
                viewModel.getConnectionLiveData().value = Event(true)
            }
        }
    }
}
