/*
 * Returns a VideoListViewModel with the given Context for any class asked for; other types fail at
 * the cast.
 */
package videolist

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class VideoListViewModelFactory (private val context: Context) : ViewModelProvider.NewInstanceFactory() {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return VideoListViewModel(context) as T
    }
}
