/*
 * Shows one subject tile with a title and subtitle and reacts to a tap. The host is checked when
 * each tap happens. Inside ZalsaTixActivity the tap first sets up search for the subject id, then
 * stacks a ZalsaTixListFragment carrying the id and name as arguments. A new listener is installed
 * on every bind, so the tap always refers to the tile's current item.
 */
package saved.items.viewholder

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding6.TitleCountBinding
import com.dornerio.tbapp.base.utils.setOnDebouncedClickListener
import com.dornerio.tbapp.models.events.vault.EventSubjectGridItemClick
import com.dornerio.tbapp.models.savedItems.SubjectGridItem
import com.dornerio.tbapp.saved_module.R
import com.dornerio.tbapp.saved_module.saved_notes.zalsaTix.ZalsaTixActivity
import com.dornerio.tbapp.saved_module.saved_notes.zalsaTix.ZalsaTixListFragment
import norrario.ChapterSelectionListener
import de.greenrobot.event.EventBus

/**
 * One subject tile: inside ZalsaTixActivity a tap opens that subject's list in place;
 * elsewhere the tap is posted as an event.
 */
class SubjectGridItemViewHolder(private val binding: TitleCountBinding) :
    RecyclerView.ViewHolder(binding.root) {


    fun bind(
        item: SubjectGridItem,
        viewModel: ChapterSelectionListener
    ) {
        binding.itemCountTv.text = item.title
        binding.titleTv.text = item.subTitle

            binding.root.setOnDebouncedClickListener {
                if (itemView.context is ZalsaTixActivity) {
                    // setupSearch runs only for a non-null id, but a null id still opens the
                    // fragment, with a null "subject_id" argument.
                    item.id?.let { (itemView.context as ZalsaTixActivity).setupSearch(it) }
                    val zalsaTixFragment = ZalsaTixListFragment()
                    val zalsaTixBundle = Bundle()
                    zalsaTixBundle.putString("subject_id", item.id)
                    zalsaTixBundle.putString("subject_name", item.title)

                    zalsaTixFragment.arguments = zalsaTixBundle
                    (itemView.context as ZalsaTixActivity).supportFragmentManager.beginTransaction()
                        .add(R.id.saved_notes_fragment_container, zalsaTixFragment)
                        .addToBackStack("ZalsaTixListFragment").commit()
                }else{
                    // Outside ZalsaTixActivity, the screen that subscribes to
                    // EventSubjectGridItemClick decides what to do.
                    EventBus.getDefault().post(EventSubjectGridItemClick(item))
                }
            }
    }

    companion object {
        /**
         * The layout is inflated unattached so that the RecyclerView can attach it itself.
         */
        fun create(inflater: LayoutInflater, parent: ViewGroup): SubjectGridItemViewHolder {
            val binding: TitleCountBinding =
                DataBindingUtil.inflate(inflater, layoutRes, parent, false)
            return SubjectGridItemViewHolder(binding)
        }

        val layoutRes = R.layout.item_subject_grid
    }
}
