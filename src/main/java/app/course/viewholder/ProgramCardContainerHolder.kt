package app.course.viewholder

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.listeners.CategorySelectionListener
import app.select.viewholder.SkillBookNowViewHolder
import app.select.viewholder.SuggestedCourseViewHolder
import app.ui.components.EmptyItemViewHolder
import app.viewmodels.TestBookSelectViewModel
import bindings.ProgramCardContainerLayoutBinding
import com.dornerio.tbapp.models.common.loading.ListLoadingState
import com.dornerio.tbapp.models.coursesCategory.Course
import com.dornerio.tbapp.models.masterclassmodule.ViewMoreModel
import com.dornerio.tbapp.models.calveDex.ProgramCardContainer
import com.dornerio.tbapp.models.tb_super.postPurchase.CategoryItem
import com.dornerio.tbapp.models.viewType.SkillBookNow
import com.dornerio.tbapp.select.R
import com.google.android.material.tabs.TabLayout
import masterclass.viewholders.MasterclassViewMoreViewHolder

/**
 * The program card of the mini-courses and select pages (program_card_container_layout): the
 * course categories as tabs, and below them the shown category's programs (course cards, the
 * loading row while a picked category loads, the "view more" row while more are left, and the
 * book-now card when the container offers one). Picking a tab tells the listener, which loads that
 * category's programs into a new container.
 */
class ProgramCardContainerHolder(
    private val binding: ProgramCardContainerLayoutBinding,
    private val categoryListener: CategorySelectionListener,
    fragmentManager: FragmentManager
) : RecyclerView.ViewHolder(binding.root) {

    private var categories: List<CategoryItem> = emptyList()
    private val programsAdapter = ProgramsAdapter(fragmentManager)

    /** Set while bind rebuilds the tabs, so their programmatic selection is not taken as a pick. */
    private var rebindingTabs = false

    init {
        binding.recyclerView.layoutManager = LinearLayoutManager(binding.root.context)
        binding.recyclerView.adapter = programsAdapter
        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                if (rebindingTabs) return
                val item = categories.getOrNull(tab.position) ?: return
                // The container names no product: the listener gets an empty product id.
                categoryListener.onCategorySelected(item, tab.position, "")
            }

            override fun onTabUnselected(tab: TabLayout.Tab) = Unit

            override fun onTabReselected(tab: TabLayout.Tab) = Unit
        })
    }

    fun bindProgram(item: ProgramCardContainer) {
        rebindingTabs = true
        categories = item.categories.orEmpty()
        binding.tabLayout.removeAllTabs()
        categories.forEach { binding.tabLayout.addTab(binding.tabLayout.newTab().setText(it.title), false) }
        binding.tabLayout.getTabAt(categories.indexOfFirst { it.isSelected }.coerceAtLeast(0))?.select()
        rebindingTabs = false

        val rows = ArrayList<Any>(item.programs.orEmpty())
        item.bookNow?.let { rows.add(it) }
        programsAdapter.rows = rows
        programsAdapter.notifyDataSetChanged()
    }

    /** The card's rows, each by its own holder; view types are the holders' layout ids. */
    private class ProgramsAdapter(private val fragmentManager: FragmentManager) :
        RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        var rows: List<Any> = emptyList()

        override fun getItemCount() = rows.size

        override fun getItemViewType(position: Int): Int = when (rows[position]) {
            is Course -> SuggestedCourseViewHolder.layoutId
            is ListLoadingState -> ListLoadingStateHolder.factory.layoutId
            is ViewMoreModel -> MasterclassViewMoreViewHolder.layoutId
            is SkillBookNow -> SkillBookNowViewHolder.getLayoutId()
            else -> 0
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val inflater = LayoutInflater.from(parent.context)
            return when (viewType) {
                SuggestedCourseViewHolder.layoutId ->
                    SuggestedCourseViewHolder.create(inflater, parent, fragmentManager, SCREEN)
                ListLoadingStateHolder.factory.layoutId -> ListLoadingStateHolder.factory.create(inflater, parent)
                MasterclassViewMoreViewHolder.layoutId ->
                    MasterclassViewMoreViewHolder.create(parent.context, inflater, parent)
                SkillBookNowViewHolder.getLayoutId() -> SkillBookNowViewHolder.create(inflater, parent, fragmentManager)
                else -> EmptyItemViewHolder.create(parent)
            }
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val item = rows[position]
            when (holder) {
                is SuggestedCourseViewHolder -> holder.bindSuggestedCourse(item as Course)
                is ListLoadingStateHolder -> holder.bind(item as ListLoadingState)
                // The "MiniCourses" view-more flag is the one the mini-courses tab answers with
                // the next page of programs.
                is MasterclassViewMoreViewHolder -> holder.bind(item as ViewMoreModel, type = SCREEN)
                is SkillBookNowViewHolder -> holder.bind(item, false)
            }
        }
    }

    companion object factory {
        /** The screen the program rows report and the view-more type they post. */
        private const val SCREEN = "MiniCourses"

        val layoutId = R.layout.program_card_container_layout

        /**
         * miniCoursesTabViewModel (the page view model, as a CategorySelectionListener) takes the tab
         * picks; the select page's view model is handed in by both adapters, but the card itself
         * needs nothing more from it.
         */
        @Suppress("UNUSED_PARAMETER")
        fun create(
            inflater: LayoutInflater,
            parent: ViewGroup,
            miniCoursesTabViewModel: CategorySelectionListener,
            testBookSelectViewModel: TestBookSelectViewModel,
            fragmentManager: FragmentManager
        ): ProgramCardContainerHolder = ProgramCardContainerHolder(
            DataBindingUtil.inflate(inflater, layoutId, parent, false),
            miniCoursesTabViewModel,
            fragmentManager
        )
    }
}
