/*
 * Hosts a nested horizontal RecyclerView whose paging adapter accepts plain lists, a Pager or
 * ready PagingData. bind checks the incoming item's type and passes it to submitItems, which
 * builds the recycler on first use, attaches the shimmer listener and submits the data. Lists and
 * PagingData are submitted against the Lifecycle that was passed in. A Pager becomes LiveData
 * observed with the context as owner, and this holder is that Observer, forwarding each emission
 * to the adapter.
 */
package masterclass.viewholders

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import androidx.paging.LoadState
import androidx.paging.Pager
import androidx.paging.PagingData
import androidx.paging.liveData
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.RecyclerView
import app.api.MasterclassListener
import app.classes.bindings.ShimmerListBaseBinding
import app.masterclass.MasterclassItemDecoration
import app.masterclass.ui3.MCSuperGroupAdapter
import app.ui.loadstate.LoadStateFooterAdapter
import com.dornerio.tbapp.base.utils.ViewUtils
import com.dornerio.tbapp.masterclass.R
import com.dornerio.tbapp.models.masterclassmodule.GenericModel
import com.dornerio.tbapp.models.masterclassmodule.mcCategory.MCSuperGroup
import com.dornerio.tbapp.models.masterclassmodule.mcCategory.MCSuperGroupModel
import com.dornerio.tbapp.models.masterclassmodule.mcLessons.Lesson
import com.dornerio.tbapp.models.masterclassmodule.mcLessons.LessonsModel

class HorizontalListViewHolder(
    private var context: Context,
    private val binding: ShimmerListBaseBinding,
    private val vmListener: MasterclassListener,
    var superGroup: MCSuperGroup? = null,
    private val lifecycle1: Lifecycle,
    private val showAll: Boolean = false,
    private val sectionTitle: String? = null,
    private val sectionId: String? = null
) : RecyclerView.ViewHolder(binding.root), Observer<PagingData<out Any>> {
    /**
     * Set by setupRecycler on the first submitItems call, so updateLesson or onChanged called
     * before any bind throws UninitializedPropertyAccessException.
     */
    lateinit var horizontalAdapter: MCSuperGroupAdapter

    companion object {
        private val LAYOUT_ID = R.layout.item_horizontal_recycler

        fun getLayoutId() = LAYOUT_ID

        @SuppressLint("WrongConstant")
        fun create(
            context: Context,
            inflater: LayoutInflater,
            parent: ViewGroup,
            vmListener: MasterclassListener,
            superGroup: MCSuperGroup? = null,
            lifecycle: Lifecycle,
            showAll: Boolean = false,
            sectionTitle: String? = null,
            sectionId: String? = null
        ): HorizontalListViewHolder {
            return HorizontalListViewHolder(
                context,
                DataBindingUtil.inflate<ShimmerListBaseBinding>(
                    inflater,
                    getLayoutId(),
                    parent,
                    false
                ),
                vmListener,
                superGroup,
                lifecycle,
                showAll,
                sectionTitle,
                sectionId
            )
        }
    }

    /**
     * Lessons data is always submitted with the append flag set to true. GenericModel and
     * super-group data are skipped when their list is null, and any other type is ignored.
     */
    fun bind(item: Any?, showTag: Boolean = false, shouldAppendItems: Boolean = false) {
        if (item is LessonsModel.Data) {
            submitItems(item.lessons.toMutableList(), showTag, true)
        } else if (item is GenericModel<*>) {
            item.mutableList?.let { submitItems(it, showTag) }
        } else if (item is MCSuperGroupModel.Data) {
            item.superGroups?.let { submitItems(it, showTag) }
        } else if (item is Pager<*, *>) {
            submitItems(item, showTag)
        } else if (item is PagingData<*>) {
            submitItems(item, showTag, shouldAppendItems)
        } else {
            // no-op
        }
    }

    fun submitItems(
        item: Any,
        showTag: Boolean,
        shouldAppendItems: Boolean = false
    ) {
        if (!this::horizontalAdapter.isInitialized) {
            setupRecycler(showTag);
        }
        // Setup runs only once per holder, but observeLoadState runs on every submission and
        // registers a listener each time showTag is true.
        observeLoadState(showTag)
        submitData(item = item, shouldAppendItems )
    }

    private fun submitData(item: Any, shouldAppendItems: Boolean = false){
        when (item) {
            is List<*> -> {
                // With the flag set, an empty PagingData goes first so the list replaces the
                // adapter's current contents; PagingData.from wraps the list as one already-loaded
                // page.
                if (shouldAppendItems){
                    horizontalAdapter.submitData(lifecycle1, PagingData.empty())
                }
                horizontalAdapter.submitData(lifecycle1, PagingData.from(item as List<Any>))
            }
            is Pager<*, *> -> {
                // A Pager is observed only while the adapter is empty; otherwise the earlier
                // observation keeps feeding it and just a full redraw is requested. The context
                // cast requires an AppCompatActivity.
                if(horizontalAdapter.itemCount == 0){
                    val data = (item as Pager<Any, Any>).liveData
                    data.observe(context as AppCompatActivity,this)
                } else {
                    horizontalAdapter.notifyDataSetChanged()
                }
            }
            is PagingData<*> -> {
                horizontalAdapter.submitData(lifecycle1, PagingData.empty())
                horizontalAdapter.submitData(lifecycle1, (item as PagingData<Any>));
            }
            else -> {
                //no-op
            }
        }
    }

    /**
     * The recycler's adapter is then replaced by the ConcatAdapter from withLoadStateFooter, whose
     * footer retry calls refresh; horizontalAdapter still points at the inner paging adapter, so
     * later submits reach it.
     */
    private fun setupRecycler(showTag: Boolean) {
        binding.recycler.let {
            it.layoutManager = LinearLayoutManager(it.context, LinearLayoutManager.HORIZONTAL, false)
            horizontalAdapter = MCSuperGroupAdapter(it.context, vmListener, superGroup, showAll, sectionTitle, sectionId)
            it.adapter = horizontalAdapter
            it.itemAnimator = null
            it.addItemDecoration(MasterclassItemDecoration(it.context))
            if (showTag) {
                LinearSnapHelper().attachToRecyclerView(binding.recycler)
            }
            it.adapter = horizontalAdapter.withLoadStateFooter(LoadStateFooterAdapter {
                horizontalAdapter.refresh()
            });
        }
    }

    private fun toggleShimmer(show: Boolean) {
        binding.shimmerUpcoming.let {
            ViewUtils.setVisible(it, show)
            if (show) it.startShimmer() else it.stopShimmer()
        }
    }

    /**
     * Only the refresh state drives the shimmer: it shows during loading and hides on success or
     * error; append states are shown by the footer.
     */
    private fun observeLoadState(showTag: Boolean) {
        if(showTag){
            horizontalAdapter.addLoadStateListener {loadState ->
                when(loadState.refresh){
                    is LoadState.NotLoading -> {
                        toggleShimmer(false)
                    }
                    LoadState.Loading -> {
                        toggleShimmer(true)
                    }
                    is LoadState.Error -> {
                        toggleShimmer(false)
                    }
                }
            }
        }
    }

    /**
     * Does nothing for a null lesson or an empty snapshot; otherwise finds the lesson by equals
     * and, if found, asks for that row to be rebound.
     */
    fun updateLesson(lesson: Lesson?) {
        if(lesson == null){
            return;
        }
        val currentList = horizontalAdapter.snapshot().items;
        if(currentList == null || currentList.isEmpty()){
            return
        }
        val index = currentList.indexOf(lesson);
        if(index >= 0){
            currentList.toMutableList()[index] = lesson;
            horizontalAdapter.notifyItemChanged(index);
        }
    }

    /**
     * Receives each PagingData emitted by the Pager's LiveData and submits it on the stored
     * Lifecycle.
     */
    override fun onChanged(t: PagingData<out Any>) {
         horizontalAdapter.submitData(lifecycle1, t as PagingData<Any>)
    }

}
