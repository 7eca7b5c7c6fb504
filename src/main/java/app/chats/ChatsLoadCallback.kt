/*
 * Posts a copy of the loaded chats to the view model's chat list, then posts true to its
 * Firebase-working flag.
 */
package app.chats

import com.dornerio.tbapp.models.ixbeVex.firebase.Chat
import app.core.Callback

public class ChatsLoadCallback internal constructor(private val viewModel: ChatsViewModel) : Callback<List<Chat>> {
    override fun onSuccess(data: List<Chat>) {
        viewModel.getChatListLiveData().postValue(ArrayList(data))
        viewModel.getIsFirebaseWorkingLiveData().postValue(true)
    }
}
