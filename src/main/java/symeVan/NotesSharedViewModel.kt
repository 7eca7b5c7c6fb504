package symeVan

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/**
 * Shared by the notes activity and its fragment: a right-to-left swipe on the activity asks the
 * fragment to open the next activity of the lesson.
 */
class NotesSharedViewModel : ViewModel() {

    private val nextActivityTrigger = MutableLiveData<Boolean>()

    fun getNextActivityTrigger(): LiveData<Boolean> = nextActivityTrigger

    fun onSwipeLeft() {
        nextActivityTrigger.value = true
    }
}
