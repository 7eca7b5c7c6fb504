/*
 * Shows one day of a daily plan as a collapsible row with a title, a progress count and bar, and a
 * nested module list filled from schedules loaded through the shared DailyPlanItemViewModel. The
 * open day is held in viewModel.indexLiveData as an adapter position. Every holder compares that
 * value with its own position before it shows, hides or fills its list, so only the holder at the
 * selected position reacts to the shared schedule and module results. The first bind registers the
 * observers on the view lifecycle owner, and later binds reuse them. A Loading result draws
 * shimmer placeholders in binding.layout, and a Success result goes to SelvoLiaAdapter.
 */
package app.dailyplan

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.core.view.isVisible
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.dornerio.tbapp.R
import com.dornerio.tbapp.libs.DateUtils2
import com.dornerio.tbapp.models.testbookSelect.dailyPlan.DailyPlanDayModules
import com.dornerio.tbapp.network.RequestResult
import app.databinding3.PracticeQuestionsBinding
import com.dornerio.tbapp.libs.DateFormatter
import app.paging.LiveDataUtils
import app.course.holder.VideoDownloadViewModel
import java.text.ParseException
import java.util.Date

class DailyPlanDayViewHolder(
    val binding: PracticeQuestionsBinding,
    private val viewModel: DailyPlanItemViewModel,
    private val videoViewModel: VideoDownloadViewModel,
    context: Context
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * One adapter per holder is kept across rebinds, and bind attaches it to binding.list each
     * time.
     */
    private val adapter = SelvoLiaAdapter(context, viewModel, videoViewModel)
    private val pendingItems = arrayListOf<Any>()
    /**
     * Placeholder rows drawn while schedules load; bind sets it to the module count capped at 4.
     */
    private var shimmerCount = 0
    private var isExpanded = false
    /**
     * Lets each holder register its observers on the first bind only, since every later bind would
     * otherwise add another observer to the same LiveData.
     */
    private var observersAdded = false

    /**
     * The placeholder layout is left alone here; handleResult decides between placeholders and the
     * list.
     */
    private fun showContent() {
        binding.list.visibility = View.VISIBLE
        binding.divider.visibility = View.VISIBLE
        binding.icon.rotation = 180f
    }

    /**
     * The placeholder layout is hidden too, so a closed day shows no leftover shimmer.
     */
    private fun hideContent() {
        binding.divider.visibility = View.GONE
        binding.icon.rotation = 0f
        binding.list.visibility = View.GONE
        binding.layout.visibility = View.GONE
    }

    // Auto-expands a day only while no other day has been expanded by the view model
    private fun expand(startDate : String, endDate : String){
        if(!viewModel.expanded){
            isExpanded = true
            // Setting the index first makes every holder's index observer run, which hides all
            // other days.
            viewModel.indexLiveData.value = adapterPosition
            showContent()
            viewModel.loadSchedulesForDate(startDate, endDate)
            // Once set, later binds of any day skip the auto-expand in this method.
            viewModel.expanded = true
        }
    }

    /**
     * Only the flag and the footer change; list visibility stays as the index check earlier in
     * bind left it.
     */
    private fun collapse(){
        isExpanded = false
        binding.footer.visibility = View.GONE
    }

    fun bind(item: DailyPlanDayModules, viewLifecycleOwner: LifecycleOwner) {
        binding.lifecycleOwner = viewLifecycleOwner

        binding.list.adapter = adapter
        binding.list.layoutManager = StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL)
        // The inner list then does not take scroll gestures for itself, so the outer list scrolls.
        binding.list.isNestedScrollingEnabled = false
        (binding.list.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false

        // Both bounds come from item.date, go through formatDate, and are the start and end values
        // passed to loadSchedulesForDate.
        val currentDateEnd = formatDate(DateUtils2.endOfDay(DateUtils2.parseDayMonthYear(item.date)))
        val currentDateStart = formatDate(DateUtils2.startOfDay(DateUtils2.parseDayMonthYear(item.date)))
        // For example, 7 modules give 4 placeholder rows and 2 modules give 2.
        shimmerCount= if(item.moduleIdList.size < 4) item.moduleIdList.size else 4
        if(!observersAdded){
        observersAdded = true
        // Each observer reads adapterPosition when it fires, not when it was added, so a recycled
        // holder follows its current position.
        LiveDataUtils.wrapLiveData(viewModel.schedulesLiveData).observe(viewLifecycleOwner) {
            drawerState ->
            if(viewModel.indexLiveData.value == adapterPosition)
            handleResult(drawerState)
        }
        videoViewModel.refreshLiveData.observe(viewLifecycleOwner) {
            // A download refresh updates module download state only for the open day.
            if(viewModel.indexLiveData.value == adapterPosition)
                viewModel.updateModuleDownloadState()
        }
        viewModel.updatedModuleList.observe(viewLifecycleOwner) {
            // Only Success results reach the adapter, and only for the open day.
            if(viewModel.indexLiveData.value == adapterPosition && it!=null && it is RequestResult.Success<*>){
                submitModules(currentDateStart,currentDateEnd, it)
            }
        }
        // The selected index is observed with the view lifecycle as owner
        LiveDataUtils.wrapLiveData(viewModel.indexLiveData).observe(viewLifecycleOwner){
            // The -1 written by a click, or any other position, hides this day, while the matching
            // holder shows its list.
            if(it!=adapterPosition || it==null){
                hideContent()
                isExpanded = false
            }else{
                showContent()
                isExpanded = true
            }
        }
        }
        binding.title.text = DateUtils2.formatFullDateString(item.date)
        binding.message.text = "${item.countOfProgress}/${item.moduleIdList.size} Modules"
        // For example, 3 of 8 modules gives 37.5, truncated to 37; with no modules, 0.0/0.0 is NaN
        // and toInt() yields 0.
        var progressPercent = (item.countOfProgress*1.0/(item.moduleIdList.size*1.0)*100.0).toInt()
        binding.progress.progress = progressPercent


        // On a rebind at the selected position, schedules are requested again so the list is
        // refilled.
        if(viewModel.indexLiveData.value == null || viewModel.indexLiveData.value != adapterPosition){

            hideContent()
            isExpanded = false
        }else{
            viewModel.loadSchedulesForDate(currentDateStart, currentDateEnd)
            showContent()
            isExpanded = true
        }
        // A deep-link date expands with that date's bounds, not item.date's, and expand does
        // nothing once viewModel.expanded is set.
        if(item.dateIfFromDailyPlanDeepLink != null){

            item.dateIfFromDailyPlanDeepLink?.let {
                val dateIfFromDailyPlanDeepLinkEnd = formatDate(DateUtils2.endOfDay(DateUtils2.parseDayMonthYear(it)))
                val dateIfFromDailyPlanDeepLinkStart = formatDate(DateUtils2.startOfDay(DateUtils2.parseDayMonthYear(it)))
                expand(dateIfFromDailyPlanDeepLinkStart, dateIfFromDailyPlanDeepLinkEnd)
                // Day, month and year are read from characters 0-1, 3-4 and 6-9, so item.date
                // needs at least 10 characters.
                val date = item.date.substring(0, 2)
                val month = item.date.substring(3, 5)
                val year = item.date.substring(6, 10)
                val isTodaysDate = date?.let { it1 -> month.let { it2 -> year.let { it3 -> DateUtils2.isCurrentDate(it1, it2, it3) } } }
                // The footer shows only on the row for today's date.
                if(isTodaysDate!!){
                    binding.footer.visibility = View.VISIBLE
                }else{
                    binding.footer.visibility = View.GONE
                }
            }
        }else{
            val date = item.date.substring(0, 2)
            val month = item.date.substring(3, 5)
            val year = item.date.substring(6, 10)
            val isTodaysDate = date?.let { it1 -> month.let { it2 -> year.let { it3 -> DateUtils2.isCurrentDate(it1, it2, it3) } } }
            // Today's row opens itself when no day has been expanded through the view model yet.
            if(isTodaysDate!!){
                expand(currentDateStart, currentDateEnd)
                binding.footer.visibility = View.VISIBLE
            }else{
                collapse()
            }
        }

        binding.container.setOnClickListener {
            // Acts as a toggle: an open list sets -1 so every day hides, and a closed list selects
            // this position and loads its schedules.
            if(binding.list.isVisible){
                viewModel.indexLiveData.value = -1
            } else {
                viewModel.indexLiveData.value = adapterPosition
                viewModel.loadSchedulesForDate(currentDateStart, currentDateEnd)
            }
        }
    }

    /**
     * A ParseException is printed, and the empty string is returned as the bound.
     */
    private fun formatDate(date: Date) : String {
        var dateString = ""
        try {
            dateString = DateFormatter.getShortDayName(date)!!
        } catch (e: ParseException) {
            e.printStackTrace()
        }
        return dateString
    }

    /**
     * Any result other than Loading or Success hides the placeholders and leaves the list as it
     * was.
     */
    private fun handleResult(result: RequestResult<*>){
            if(viewModel.indexLiveData.value == adapterPosition){
                if(result is RequestResult.Loading){
                    showShimmer()
                }else if(result is RequestResult.Success<*>){
                    showSuccess(result)
                }else{
                    binding.layout.visibility = View.GONE
                }
            }
    }

    private fun showShimmer() {
        // Clearing first stops repeated Loading results from stacking placeholders.
        binding.layout.removeAllViews()
        binding.layout.visibility = View.VISIBLE
        binding.list.visibility = View.GONE
        for(i in 1..shimmerCount){
            // Each row is inflated unattached and then added, once per shimmerCount.
            binding.layout.addView(
                LayoutInflater.from(itemView.context).inflate(
                    R.layout.module_loading_shimmer_layout,
                    binding.layout,
                    false
                )
            )
        }
    }

    private fun showSuccess(success: RequestResult.Success<*>) {
        // A non-list or empty payload returns before any view changes, so placeholders from
        // Loading stay on screen.
        if(success.data !is ArrayList<*>) return
        if(success.data is ArrayList<*> && (success.data as ArrayList<*>).isEmpty()){
            return
        }else{
            adapter.submitList(success.data as ArrayList<Any>)

            binding.list.visibility = View.VISIBLE
            binding.divider.visibility = View.VISIBLE
            binding.layout.visibility = View.GONE
        }
    }

    private fun submitModules(currentDateStart : String, currentDateEnd : String, success: RequestResult.Success<*>) {
        // The updated module list replaces the adapter's contents.
        adapter.submitList(success.data as ArrayList<Any>)
    }

}
