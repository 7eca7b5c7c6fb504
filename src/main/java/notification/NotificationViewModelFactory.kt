package notification

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

/**
 * Returns a new NotificationViewModel for any requested class through an unchecked cast to T.
 */
class NotificationViewModelFactory: ViewModelProvider.NewInstanceFactory() {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return NotificationViewModel() as T
    }
}
