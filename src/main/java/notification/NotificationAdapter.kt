/*
 * Shows notification Result entries through NotificationViewHolder and diffs them with
 * NotificationDiffCallback. Each holder is built with the shared NotificationViewModel. bind also
 * receives notificationRepo, which onCreateViewHolder assigns before any holder exists, so the
 * property is set before the first bind. List entries that are not Result are left unbound.
 */
package notification

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import com.dornerio.tbapp.R
import com.dornerio.tbapp.models.notification.Result
import com.dornerio.tbapp.repo.repositories.NotificationRepo

class NotificationAdapter(private val viewModel: NotificationViewModel) : ListAdapter<Any, NotificationViewHolder>(
    NotificationDiffCallback()
) {
    /**
     * Reading this property before the first onCreateViewHolder throws
     * UninitializedPropertyAccessException.
     */
    lateinit var notificationRepo :NotificationRepo
    private fun initNotificationRepo() {
        // Each holder creation replaces this field with a fresh NotificationRepo, so every later
        // bind, in any holder, uses the newest one.
        notificationRepo = NotificationRepo()
    }

    override fun onBindViewHolder(holder: NotificationViewHolder, position: Int) {
        if (getItem(position) is Result) {
            val notification: Result = getItem(position) as Result
            holder.bind(notification,notificationRepo)
        }
    }

    /**
     * Every position reports the same layout id, so a single view pool serves the whole list.
     */
    override fun getItemViewType(position: Int): Int {
        return R.layout.item_notification
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NotificationViewHolder {
        val view =
            LayoutInflater.from(parent.context)
        initNotificationRepo()
        return when (viewType) {
            R.layout.item_notification -> NotificationViewHolder.create(
                parent.context,
                view, parent, viewModel
            )
            else -> NotificationViewHolder.create(
                parent.context,
                view,
                parent,
                viewModel
            )
        }
    }
}
