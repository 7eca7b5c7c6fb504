/*
 * Sets the view model's error message live data to an Event wrapping each boolean result.
 */
package app.chats

import app.core.Callback
import app.ui3.Event

public class BooleanCallback internal constructor(private val viewModel: ChatsViewModel) : Callback<Boolean> {
    override fun onSuccess(data: Boolean) {
        viewModel.getErrorMessageLiveData().value = Event(data)
    }
}
