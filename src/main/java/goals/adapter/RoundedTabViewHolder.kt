/*
 * A list row that hosts a TabLayout and a ViewPager2 and shows one PYPAndTestSeriesFragment per
 * tab key in the RoundedTabModel's dataList. Each bind stores the model, builds a new pager
 * adapter on the host activity's fragment manager and adds the test-series fragment before the PYP
 * fragment when their keys are present. It then swaps in a new TabLayoutMediator that labels the
 * tabs from the dataList keys. The keys are string resource ids.
 */
package goals.adapter

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.dornerio.tbapp.tb_super.R
import com.dornerio.tbapp.tb_super.postPurchase.testseries.presentation.component.PYPAndTestSeriesFragment
import app.lorvelin.StudyPlanBaseBinding
import app.testseries.models.RoundedTabModel
import ui.pager.FragmentManagerPagerAdapter

class RoundedTabViewHolder(
    private val binding: StudyPlanBaseBinding
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * The model must be set by bind before any tab is configured, because the mediator callback
     * reads it.
     */
    lateinit var roundedTabModel: RoundedTabModel

    fun bind(roundedTabModel: RoundedTabModel, isSuper: Boolean, goalId: String, goalTitle: String) {
        this.roundedTabModel = roundedTabModel
        bindTabs(isSuper, goalId, goalTitle)
    }

    private fun bindTabs(isSuper: Boolean, goalId: String, goalTitle: String) {
        // The tab strip shows only when dataList has more than one entry. With a single entry the
        // pager still shows its one fragment.
        binding.tabCard.visibility = if (roundedTabModel.dataList.size > 1) View.VISIBLE else View.GONE

        setupPager(isSuper, goalId, goalTitle)
        attachTabMediator(binding.studyPlanTabs, binding.viewPager)
    }

    private fun setupPager(isSuper: Boolean, goalId: String, goalTitle: String) {
        // The cast requires the row to be inflated with an AppCompatActivity context. Any other
        // context throws ClassCastException.
        val activity = itemView.context as AppCompatActivity
        tabPagerAdapter = FragmentManagerPagerAdapter(activity.supportFragmentManager, activity.lifecycle)
        binding.viewPager.adapter = tabPagerAdapter

        // The string resource id doubles as the selector stored in each fragment's arguments,
        // which tells the fragment whether to show test series or PYP.
        val testSeriesBundle = createFragmentArgs(R.string.test_series, isSuper, goalId, goalTitle)
        val pypBundle = createFragmentArgs(R.string.pyp, isSuper, goalId, goalTitle)

        // Add fragments in order
        if (roundedTabModel.dataList.containsKey(R.string.test_series)) {
            tabPagerAdapter?.addFragment(testSeriesBundle.let { PYPAndTestSeriesFragment.newInstance(it) })
        }
        if (roundedTabModel.dataList.containsKey(R.string.pyp)) {
            tabPagerAdapter?.addFragment(pypBundle.let { PYPAndTestSeriesFragment.newInstance(it) })
        }

    }

    private fun createFragmentArgs(pypOrTestSeries: Int, isSuper: Boolean, goalId: String, goalTitle: String): Bundle {
        return Bundle().apply {
            putInt(PYPAndTestSeriesFragment.getPypOrTestKey(), pypOrTestSeries)
            putBoolean(PYPAndTestSeriesFragment.getIsSuperKey(), isSuper)
            putString(PYPAndTestSeriesFragment.getGoalIdKey(), goalId)
            putString(PYPAndTestSeriesFragment.getGoalTitleKey(), goalTitle)
        }
    }

    private fun attachTabMediator(tabLayout: TabLayout, viewPager: ViewPager2) {
        // The previous mediator is detached first, so the old pairing stops rewriting the tabs
        // when the row is bound again.
        tabMediator?.detach()
        tabMediator = TabLayoutMediator(tabLayout, viewPager) { tab,
            pos ->
            configureTab(tab, pos)
        }.apply { attach() }
    }

    private fun configureTab(tab: TabLayout.Tab, position: Int) {
        // Labels follow the key iteration order of dataList. For keys [test_series, pyp], position
        // 1 shows the PYP string. Positions outside the keys leave the tab text unset.
        val tabKeys = roundedTabModel.dataList.keys.toList().distinct()
        if (position in tabKeys.indices) {
            val resId = tabKeys.getOrNull(position) ?: R.string.test_series
            tab.setText(itemView.context.getString(resId))
        }
    }

    private var tabPagerAdapter: FragmentManagerPagerAdapter? = null

    private var tabMediator: TabLayoutMediator? = null

    companion object {
        @LayoutRes
        private val LAYOUT_ID = R.layout.item_rounded_tab

        fun create(inflater: LayoutInflater, parent: ViewGroup): RoundedTabViewHolder {
            // The row is inflated without attaching it to the parent, because RecyclerView
            // attaches it itself.
            val binding = DataBindingUtil.inflate<StudyPlanBaseBinding>(inflater, getLayoutId(), parent, false)
            return RoundedTabViewHolder(binding)
        }

        @LayoutRes
        fun getLayoutId() = LAYOUT_ID
    }
}
