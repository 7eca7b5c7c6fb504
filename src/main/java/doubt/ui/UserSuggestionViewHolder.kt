/*
 * Binds the doubt description input and offers @-mention suggestions in a popup below it.
 * SuggestionTextWatcher checks each edit: it turns mention mode on when an '@' is typed and off at
 * a non-alphanumeric character, and while mode is on it calls back here to filter users and show a
 * fresh popup. filterUsers does a case-insensitive substring match and tags each match with the
 * query; onUserSelected later uses the query's length to replace the typed mention with the chosen
 * name. bindDescription must run first, because it loads the user lists, sets up the watcher and
 * focuses the input.
 */
package doubt.ui

import android.content.Context
import android.os.Build
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.PopupWindow
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dornerio.tbapp.models.dnd.DoubtDescription
import com.dornerio.tbapp.models.misc.User
import com.dornerio.tbapp.resource_module.R
import adapters2.AddDoubtViewModel
import analytics.AddCommentEvent
import app.doubt.databinding.BaseSuggestionBinding
import app.doubt.databinding.DoubtSearchInputBaseBinding
import de.greenrobot.event.EventBus
import suggestions.UserSuggestionAdapter
import suggestions.UserSuggestionListener
import java.util.Locale

class UserSuggestionViewHolder(
    private val binding: DoubtSearchInputBaseBinding
) : RecyclerView.ViewHolder(binding.root), UserSuggestionListener {

    /**
     * Set by the watcher when an '@' is typed and cleared at a non-alphanumeric character; while
     * it is true, typed letters refilter the suggestions.
     */
    private var mentionActive = false
    private var suggestionView: View? = null
    private var popupWindow: PopupWindow? = null
    /**
     * Created in setupList; filterUsers notifies it, so it must exist before the first filter
     * runs.
     */
    lateinit var adapter: UserSuggestionAdapter
    private var users: ArrayList<User>? = arrayListOf()
    /**
     * Starts as the same list as users; the first filterUsers call replaces it with a new list, so
     * the description's own list is never cleared.
     */
    private var matchingUsers: ArrayList<User>? = arrayListOf()
    private var suggestedUsers: ArrayList<User>? = arrayListOf()

    lateinit var watcher: TextWatcher
    lateinit var userSuggestionDialogBinding: BaseSuggestionBinding

    fun dismissSuggestions() {
        dismissPopup()
    }

    fun isMentionActive() = mentionActive

    fun findWordStart(sequence: CharSequence?, start: Int, end: Int): Int =
        findMentionStart(sequence, start, end)

    fun showSuggestions(users: ArrayList<User>, sequence: CharSequence, end: Int) =
        showSuggestionPopup(users, sequence, end)

    fun setMentionActive(active: Boolean) {
        mentionActive = active
    }

    private fun setupWatcher(description: DoubtDescription, viewModel: AddDoubtViewModel?) {
        // The watcher is built only once per holder, so later binds keep the description and view
        // model from the first bind; removing it before adding keeps a single registration across
        // rebinds.
        if (!this::watcher.isInitialized) {
            watcher = SuggestionTextWatcher(
                viewModel,
                this@UserSuggestionViewHolder,
                description
            )
        }
        binding.searchInput.removeTextChangedListener(watcher)
        binding.searchInput.addTextChangedListener(watcher)
    }

    private fun dismissPopup() {
        popupWindow?.dismiss()
    }

    private fun filterUsers(query: String, endPosition: Int): ArrayList<User>? {
        matchingUsers?.run {
            // matchingUsers is reassigned here while run still holds the old list; when the field
            // is null, filtering is skipped and null is returned.
            matchingUsers = arrayListOf()
            // The name and the query are both compared in lowercase.
            for (user in users!!) {
                user.name?.run {
                    val username = toString().lowercase(Locale.getDefault())
                    val len = username.length
                    val q = query.length
                    var i = 0
                    // If the query is longer than the name, lastIndex is negative and nothing
                    // matches; an empty query matches at offset 0, so every named user is kept.
                    // Example: name "ravi" with query "av" gives lastIndex 2 and a match at i = 1.
                    val lastIndex = len - q
                    // Tries the query at every offset of the lowercased name
                    while (i <= lastIndex) {
                        var j = 0
                        while (j < q && username[i + j] == query[j].lowercaseChar()) j++
                        if (j == q) {
                            user.query = query
                            user.queryEndPosition = endPosition
                            // A user can match at several offsets; the contains check keeps it
                            // once, and its query and end position are rewritten on each match.
                            if (matchingUsers?.contains(user) != true) matchingUsers?.add(user)
                        }
                        ++i
                    }
                }
            }

            adapter.notifyDataSetChanged()
            // With no matches the popup is closed rather than left open and empty.
            if (matchingUsers!!.size == 0) dismissPopup()
        }
        return matchingUsers
    }

    // Walks back from end over letters and digits; returns the index of the
    // separator before the word, or start when the word reaches start + 1.
    private fun findMentionStart(sequence: CharSequence?, start: Int, end: Int): Int {
        // Example: in "hi @ra" with start 0 and end 4, end walks from 'r' back to the '@' at index
        // 3, and 3 is returned, so callers take the word from index 4. When end is less than start
        // + 1, start comes back unchanged.
        var start = start
        var end = end
        if (start + 1 <= end) {
            while (sequence?.get(end)?.isLetterOrDigit() == true) {
                if (end-- == start + 1) return start
            }
            start = end
        }
        return start
    }

    private fun showPopup(view: View) {
        popupWindow = PopupWindow(
            view,
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT,
            true
        ).apply {
            // The constructor asks for focus, but focus is turned off here so typing stays with
            // the input.
            isFocusable = false
            update()
        }
        popupWindow?.run {
            val location = IntArray(2)
            binding.searchInput.getLocationInWindow(location)
            val x = location[0]
            val y = location[1]


            animationStyle = R.style.ScaleInOutTransition
            // The location is in window coordinates; adding the input's height puts the popup's
            // top at the input's lower edge.
            showAtLocation(binding.searchInput, 0, x, y + binding.searchInput.height)
            showAsDropDown(binding.searchInput)
        }
    }

    private fun setupList(users: ArrayList<User>, view: View?) {
        userSuggestionDialogBinding.suggestionRecyclerView.layoutManager =
            LinearLayoutManager(view?.context, LinearLayoutManager.VERTICAL, false)
        matchingUsers?.let {
            // A new adapter is built over the given list on each call; nothing is set when
            // matchingUsers is null.
            adapter = UserSuggestionAdapter(users, this)
            userSuggestionDialogBinding.suggestionRecyclerView.adapter = adapter
        }
    }

    private fun focusAndShowKeyboard(context: Context) {
        // SHOW_IMPLICIT makes an implicit request for the keyboard, which the system may decline.
        binding.searchInput.isFocusable = true
        binding.searchInput.requestFocus()
        (context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).showSoftInput(
            binding.searchInput,
            InputMethodManager.SHOW_IMPLICIT
        );
    }

    private fun showSuggestionPopup(users: ArrayList<User>, sequence: CharSequence, end: Int) {
        val inflater = (itemView.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater)
        // Each call inflates a new dialog layout and creates a new PopupWindow, so callers dismiss
        // the old popup first, as the watcher does.
        userSuggestionDialogBinding = DataBindingUtil.inflate(
            inflater,
            com.dornerio.tbapp.doubt.R.layout.user_suggestion_dialog,
            null,
            false
        )

        suggestionView = userSuggestionDialogBinding.root

        suggestionView?.let { view ->
            showPopup(view)
            when {
                // A bare '@' lists every user with an empty query, which sends onUserSelected down
                // its append branch; an empty sequence shows the popup with no list set up.
                sequence == "@" -> {
                    users.forEach { it.query = "" }
                    setupList(users, view)
                }
                sequence != "" -> {
                    // The typed word is turned into a String for matching, and the filtered list,
                    // not the full one, backs the new adapter.
                    suggestedUsers = filterUsers("" + sequence, end)
                    setupList(suggestedUsers!!, view)
                }
            }
        }
        popupWindow?.isOutsideTouchable = true
        // The focusable property and View.FOCUSABLE exist only from API 26, so older versions rely
        // on the focus set earlier.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            binding.searchInput.focusable = View.FOCUSABLE
        }
        binding.searchInput.requestFocus()
    }

    override fun onUserSelected(position: Int, user: User) {
        val name: String?
        if (user.query != "") {
            // Example: with text "hi @ra", the cursor at 6 and query "ra", indices 3 to 6 are
            // replaced, giving "hi @Ravi ".
            name = user.name
            user.query?.length?.let {
                // Replaces the '@' and the query.length characters before the cursor with
                // "@name " and a trailing space so typing can go on.
                binding.searchInput.text?.replace(
                    (binding.searchInput.selectionEnd - it - 1),
                    binding.searchInput.selectionEnd,
                    "@$name "
                )
            }
        } else {
            // With no query, the name and a space are appended to the end of the whole text, so
            // "hi @" becomes "hi @Ravi ".
            name = binding.searchInput.text.toString() + user.name + " "
            binding.searchInput.setText(name)
        }

        // In both branches the cursor moves to the end of the text.
        binding.searchInput.setSelection(binding.searchInput.text.length)
        dismissPopup()
    }

    fun bindDescription(doubtDescription: DoubtDescription, viewModel: AddDoubtViewModel?) {
        val context = binding.searchInput.context
        with(binding) {
            // On the first bind the text is set before any watcher exists, so this setText
            // triggers none of this holder's suggestion logic.
            searchInput.setText(doubtDescription.description)
            searchInput.hint = context.getString(doubtDescription.hint)
            users = doubtDescription.users
            matchingUsers = doubtDescription.users
            setupWatcher(doubtDescription, viewModel)
        }
        focusAndShowKeyboard(binding.root.context)
    }

    class SuggestionTextWatcher(
        private val viewModel: AddDoubtViewModel?,
        private val holder: UserSuggestionViewHolder,
        private val description: DoubtDescription
    ) : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            // beforeTextChanged sees the old text. It acts only when characters are about to be
            // removed or replaced, and not at index 0; end is the character just before the
            // change.
            if (before <= 0 || start <= 0) return

            val end = start - 1
            when {
                // Deleting back to just after an '@' reopens the full list.
                s!![end] == '@' -> {
                    holder.setMentionActive(true)
                    holder.dismissSuggestions()
                    description.users?.let {
                        holder.showSuggestions(
                            it,
                            "@",
                            start
                        )
                    }
                }
                s[end].isLetterOrDigit() != true -> {
                    holder.setMentionActive(false)
                    holder.dismissSuggestions()
                }
                // Example: deleting 'v' from "hi @rav" gives start 6 and end 5; findWordStart
                // returns 3, and the query is "ra", the text left before the deleted range.
                holder.isMentionActive() -> {
                    holder.dismissSuggestions()
                    description.users?.let {
                        holder.showSuggestions(
                            it,
                            s.subSequence(holder.findWordStart(s, 0, end) + 1, start),
                            start
                        )
                    }
                }
                else -> {}
            }
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            // Clearing all the text closes the popup.
            if (s?.isEmpty() == true) {
                holder.dismissSuggestions()
                return
            }
            // Returns when nothing sits at start, as after a deletion at the end of the text. end
            // is the last inserted character and is negative only when nothing was inserted at
            // index 0.
            if (s!!.length <= start) return
            val end = start + count - 1
            if (end < 0) return
            when {
                // An '@' as the last inserted character turns mention mode on and lists every
                // user.
                s[end] == '@' -> {
                    holder.setMentionActive(true)
                    holder.dismissSuggestions()
                    description.users?.let {
                        holder.showSuggestions(
                            it,
                            "@",
                            start
                        )
                    }
                }
                // Here the first inserted character, not the last, decides whether a space or
                // punctuation ends the mention.
                s[start].isLetterOrDigit() != true -> {
                    holder.setMentionActive(false)
                    holder.dismissSuggestions()
                }
                holder.isMentionActive() -> {
                    holder.dismissSuggestions()
                    description.users?.let {
                        // Example: typing 'a' in "hi @r" gives start 5; findWordStart(s, 0, 4)
                        // returns 3, so the query is "ra", taken from indices 4 and 5.
                        holder.showSuggestions(
                            it,
                            s.subSequence(holder.findWordStart(s, 0, start - 1) + 1, start + 1),
                            start
                        )
                    }
                }
                else -> {}
            }
        }

        override fun afterTextChanged(s: Editable?) {
            // Every change pushes the full text to the view model and posts it as an analytics
            // event on EventBus, whether or not a mention is active.
            viewModel?.setDoubtText(s.toString())
            EventBus.getDefault().post(AddCommentEvent("on_text_change", s.toString()))
        }
    }

    companion object Factory {
        fun create(
            inflater: LayoutInflater,
            viewGroup: ViewGroup
        ): UserSuggestionViewHolder {

            // The view is not attached to the parent here, because RecyclerView adds it itself.
            val binding = DataBindingUtil.inflate<DoubtSearchInputBaseBinding>(
                inflater,
                com.dornerio.tbapp.doubt.R.layout.item_doubt_description,
                viewGroup,
                false
            )

            return UserSuggestionViewHolder(binding)

        }
    }

}
