/*
 * Posts each received Long, wrapped in an Event, to the view model's timestamp live data.
 */
package app.chats

import app.core.Callback
import app.ui3.Event

public class CountCallback internal constructor(private val viewModel: ChatsViewModel) : Callback<Long> {
    override fun onSuccess(data: Long) {
        viewModel.getTimestampLiveData().postValue(Event(data))
    }
}
