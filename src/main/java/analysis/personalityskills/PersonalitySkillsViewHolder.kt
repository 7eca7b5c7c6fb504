/*
 * Shows a section that holds a nested vertical list of skill rows. The first bind creates its
 * PersonalitySkillsAdapter and layout manager and attaches them to the inner RecyclerView. Later
 * binds of the recycled holder reuse them and only submit the new item list.
 */
package analysis.personalityskills

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.test.databinding.PersonalitySkillsBinding
import com.dornerio.tbapp.base.SmoothScrollLayoutManager
import com.dornerio.tbapp.models.tests.analysis2.personality_skills.PersonalitySkillData
import com.dornerio.tbapp.test.R

class PersonalitySkillsViewHolder(
    private val binding: PersonalitySkillsBinding
) :
    RecyclerView.ViewHolder(binding.root) {

    lateinit var personalitySkillsAdapter: PersonalitySkillsAdapter
    private var layoutManager: SmoothScrollLayoutManager? = null

    /**
     * This must run before personalitySkillsAdapter is read, because reading an unset lateinit
     * throws.
     */
    private fun initAdapter() {
        personalitySkillsAdapter = PersonalitySkillsAdapter(itemView.context)
        layoutManager = SmoothScrollLayoutManager(binding.personalitySkillsRv.context, RecyclerView.VERTICAL, false)
        layoutManager!!.setOrientation(RecyclerView.VERTICAL)
        binding.personalitySkillsRv.apply {
            // Inside this apply, the bare name would mean the RecyclerView's own property, so the
            // holder's fields are reached through the qualified this.
            layoutManager = this@PersonalitySkillsViewHolder.layoutManager
            adapter = this@PersonalitySkillsViewHolder.personalitySkillsAdapter
        }
    }

    fun bind(
        item: PersonalitySkillData
    ) {
        binding.apply {

            // isInitialized tells a first bind from a rebind, so the adapter is built only once
            // per holder.
            if (!this@PersonalitySkillsViewHolder::personalitySkillsAdapter.isInitialized)
                initAdapter()
            personalitySkillsAdapter.submitList(item.listOfItems)
        }
    }

    companion object Factory {
        private val LAYOUT_RES = R.layout.item_test_analysis2_personality_test

        fun getLayoutRes(): Int {
            return LAYOUT_RES
        }

        fun create(
            layoutInflater: LayoutInflater,
            parent: ViewGroup
        ): PersonalitySkillsViewHolder {
            return PersonalitySkillsViewHolder(
                DataBindingUtil.inflate<PersonalitySkillsBinding>(
                    layoutInflater,
                    getLayoutRes(),
                    parent,
                    false
                )
            )
        }
    }
}
