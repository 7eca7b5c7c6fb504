/*
 * Holds a single Chat in a ViewModel, exposed unchanged as chat.
 */
package app.chat

import androidx.lifecycle.ViewModel
import com.dornerio.tbapp.models.ixbeVex.firebase.Chat

class ChatItemViewModel(item: Chat) : ViewModel() {
    val chat = item
}
