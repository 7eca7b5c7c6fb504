/*
 * Debounces SearchView text changes. Each change cancels the pending coroutine and launches a new
 * one on the lifecycle's scope. The new coroutine waits debounceMillis and then hands the text to
 * the callback, so only the last change in a burst is reported.
 */
package app.ui.components

import androidx.appcompat.widget.SearchView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.coroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class DebouncingQueryTextListener(
        lifecycle: Lifecycle,
        private val onDebouncingQueryTextChange: (String) -> Unit
) : SearchView.OnQueryTextListener {

    private var debounceJob: Job? = null
    val debounceMillis: Long = 500 // Adjust the debounce duration as needed
    private val scope = lifecycle.coroutineScope

    override fun onQueryTextSubmit(query: String?): Boolean {
        // Returning false leaves submit handling to the SearchView's default behavior.
        return false
    }

    override fun onQueryTextChange(newText: String?): Boolean {
        // Typing "a" then "ab" within 500 ms cancels the first job, so only "ab" is delivered.
        debounceJob?.cancel()
        debounceJob = scope.launch {
            // Null text still cancels the earlier job but reports nothing.
            newText?.let {
                delay(debounceMillis)
                onDebouncingQueryTextChange(it)
            }
        }
        return false
    }
}
