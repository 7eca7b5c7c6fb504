package suggestions

import com.dornerio.tbapp.models.misc.User

/** Told which user was picked from the @-mention suggestions, and at which row. */
interface UserSuggestionListener {
    fun onUserSelected(position: Int, user: User)
}
