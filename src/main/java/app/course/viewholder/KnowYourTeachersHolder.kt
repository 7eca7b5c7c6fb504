/*
 * Shows the instructors as a horizontal list inside one outer row. The nested RecyclerView is set
 * up lazily on the first bind. The adapter, layout manager and item decoration are attached only
 * while the view has no adapter. Later binds of a recycled holder just submit a new list to the
 * same adapter.
 */
package app.course.viewholder

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.databinding2.RecyclerBaseBinding
import app.course.adapters.InstructorAdapter2
import app.course.adapters.InstructorItemOffsetDecoration
import com.dornerio.tbapp.select.R

class KnowYourTeachersHolder(private val context : Context, private val binding : RecyclerBaseBinding) : RecyclerView.ViewHolder(binding.root) {

    companion object {
        @LayoutRes
        private val LAYOUT_ID = R.layout.tbselect_know_your_teachers

        @get:LayoutRes
        val layoutId : Int
            get() = LAYOUT_ID

        fun create(context: Context,inflater: LayoutInflater, parent: ViewGroup): KnowYourTeachersHolder {
            val binding = DataBindingUtil.inflate<RecyclerBaseBinding>(
                inflater,
                layoutId, parent, false
            )
            return KnowYourTeachersHolder(context,binding)
        }
    }

    private lateinit var knowYourTeachersAdapter : InstructorAdapter2

    /**
     * One decoration instance is kept per holder and added only inside the first-bind branch, so
     * its offsets are not added twice.
     */
    private var itemDecoration : InstructorItemOffsetDecoration = InstructorItemOffsetDecoration()

    fun bind(instructor : ArrayList<Any>) {
        binding.recyclerView.apply {
            if(adapter == null) {
                // The adapter is created once, together with the recycler setup, so later binds reach the attached adapter
                knowYourTeachersAdapter = InstructorAdapter2(this@KnowYourTeachersHolder.context)
                layoutManager = LinearLayoutManager(this@KnowYourTeachersHolder.context, LinearLayoutManager.HORIZONTAL, false)
                addItemDecoration(itemDecoration)
                adapter = knowYourTeachersAdapter
            }
        }
        // Runs on every bind. After the first bind it relies on knowYourTeachersAdapter having
        // been assigned in the branch above.
        knowYourTeachersAdapter.submitList(instructor)

    }

}
