package app.chats

import app.ui3.Event
import kotlinx.coroutines.flow.FlowCollector

/**
 * Every status string is posted as an error first; the connection event follows only for known
 * values.
 */
internal class StatusCollector(private val viewModel: ChatsViewModel) : FlowCollector<String> {
    override suspend fun emit(value: String) {
        viewModel.errorLiveData.postValue(value)
        when (value) {
            "success" -> {
                // A direct value set must happen on the main thread, unlike postValue.
                viewModel.connectionLiveData.value = Event(false)
            }
            "failure", "canclled" ->{
                viewModel.connectionLiveData.value = Event(true)
            }
        }
    }
}
