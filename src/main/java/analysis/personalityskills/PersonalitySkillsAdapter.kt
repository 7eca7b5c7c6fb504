/*
 * Feeds a vertical list of rows: it maps each item's class to a view type, creates the matching
 * holder and binds it, and only PersonalitySkillItem has a row.
 */
package analysis.personalityskills

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.dornerio.tbapp.models.tests.analysis2.personality_skills.PersonalitySkillItem

class PersonalitySkillsAdapter(private val context: Context) :
    ListAdapter<Any, RecyclerView.ViewHolder>(
        PersonalitySkillsDiffCallback()
    ) {

    public override fun getItem(position: Int): Any {
        return super.getItem(position)
    }

    override fun getItemViewType(position: Int): Int {
        super.getItemViewType(position)
        // The row's layout id serves as the view type; every other item class gets 0.
        return when (getItem(position)) {
            is PersonalitySkillItem -> PersonalitySkillItemViewHolder.getLayoutRes()
            else -> 0
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(context)
        val viewHolder: RecyclerView.ViewHolder? = when (viewType) {
            PersonalitySkillItemViewHolder.getLayoutRes() -> PersonalitySkillItemViewHolder.Factory.create(layoutInflater, parent)
            else -> null
        }
        // A view type other than the skill row's leaves viewHolder null, so this line throws
        // NullPointerException.
        return viewHolder!!
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        if (holder is PersonalitySkillItemViewHolder) {
            // The cast holds because only PersonalitySkillItem produces this holder's view type.
            holder.bind(item as PersonalitySkillItem)
        }
    }
}
