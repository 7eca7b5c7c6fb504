/*
 * Shows a list of OptionsItem as OptionViewHolder rows, diffing each submitted list with
 * OptionsItemDiffCallback. Rows are made through OptionViewHolder.create and filled by bind.
 */
package reportvideo

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import com.dornerio.tbapp.models.courseVideo.reportVideo.firebaseOptions.OptionsItem

class OptionsAdapter: ListAdapter<OptionsItem, OptionViewHolder>(OptionsItemDiffCallback()) {
    override fun onBindViewHolder(holder: OptionViewHolder, position: Int) {
        val option: OptionsItem = getItem(position)
        holder.bind(option)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OptionViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return OptionViewHolder.create(inflater, parent)
    }
}
