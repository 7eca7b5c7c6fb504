/*
 * Shows HappyStudent items in a RecyclerView, diffing updates with HappyStudentDiffCallback and
 * binding each through the adapter's Context. Each item is cast to HappyStudent and each holder to
 * HappyStudentViewHolder, so other types throw ClassCastException.
 */
package zalnoto

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.dornerio.tbapp.models.pageScreen.HappyStudent

class HappyStudentAdapter(private val context: Context) : ListAdapter<Any, RecyclerView.ViewHolder>(HappyStudentDiffCallback()) {

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as HappyStudentViewHolder).bind(context, getItem(position) as HappyStudent)
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, position: Int): RecyclerView.ViewHolder =
        HappyStudentViewHolder.create(
            LayoutInflater.from(viewGroup.context),
            viewGroup
        )
}
