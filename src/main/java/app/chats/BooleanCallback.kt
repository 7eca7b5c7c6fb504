package app.chats

import app.core.Callback
import events.Event

/**
 * Uses value rather than postValue, so this must run on the main thread.
 */
public class BooleanCallback internal constructor(private val viewModel: ChatsViewModel) : Callback<Boolean> {
    override fun onSuccess(data: Boolean) {
        viewModel.errorMessageLiveData.value = Event(data)
    }
}
