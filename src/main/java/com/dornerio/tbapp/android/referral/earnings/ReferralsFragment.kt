/*
 * Shows the referral list in a swipe-refresh RecyclerView and switches among progress, error,
 * no-network and content states for a presenter that drives it through the ReferralView methods.
 * The presenter arrives through setPresenter, is started once the view exists and is stopped in
 * onDestroy. Data comes in through showItems or updateItems, which refill the shared items list
 * that the adapter reads. Remind clicks go from the adapter to the presenter, and reminded
 * referrals are kept in a map keyed by sid that is saved through ReminderPrefs.
 */
package com.dornerio.tbapp.android.referral.earnings

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.analytics.events.PassEventInfo
import app.databinding3.SwipeRefreshListBinding2
import app.prefs.ReminderPrefs
import com.dornerio.tbapp.analytics.AnalyticsRouter
import com.dornerio.tbapp.android.savedArticlesFilter.SavedArticlesFilterActivity
import com.dornerio.tbapp.models.referral.Conversion
import com.dornerio.tbapp.ui.R
import com.dornerio.tbapp.R.id as ViewIds
import referral2.ConversionListener
import referral2.ReferralListAdapter
import referral2.ReferralListAdapter.ReferralListener
import referral2.ReferralView

class ReferralsFragment : Fragment(), ReferralView, View.OnClickListener, ReferralListener {

    private lateinit var binding: SwipeRefreshListBinding2
    private lateinit var presenter: ConversionListener

    private lateinit var adapter: ReferralListAdapter
    /**
     * The adapter holds this same list, so it is always refilled in place and followed by
     * notifyDataSetChanged rather than replaced.
     */
    private val items = ArrayList<Any>()
    lateinit var referralSharedPrefs: ReminderPrefs

    /**
     * Maps a conversion sid to its reminded flag and stays null until initSharedPrefs runs. Every
     * use goes through safe calls, so nothing is read or written before then.
     */
    private var remindedStates: HashMap<String, Boolean>? = null

    companion object {
        fun newInstance(): ReferralsFragment {
            return ReferralsFragment()
        }
    }

    /**
     * Runs from onViewCreated, after binding exists. The prefs must be loaded before any
     * updateItems or showConversionDetails call, because both use referralSharedPrefs, which is
     * lateinit.
     */
    private fun init() {
        setupRecyclerView()
        setupSwipeRefresh()
        setupRetryListeners()
        initSharedPrefs()
    }

    private fun setupRetryListeners() {
        // Both retry labels route their clicks to this fragment's onClick.
        view?.findViewById<View>(R.id.empty_state_no_network_container)?.findViewById<TextView>(ViewIds.retry)?.setOnClickListener(this)
        view?.findViewById<View>(R.id.empty_state_error_container)?.findViewById<TextView>(ViewIds.retry)?.setOnClickListener(this)
    }

    private fun setupRecyclerView() {
        adapter = ReferralListAdapter(requireActivity(), items, this)
        binding.recycler.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        binding.recycler.adapter = adapter
    }

    private fun initSharedPrefs() {
        referralSharedPrefs = ReminderPrefs(activity as Context)
        remindedStates = referralSharedPrefs.getRemindMap()
    }

    private fun setupSwipeRefresh() {
        binding.container.setColorSchemeResources(
            com.dornerio.tbapp.analytics.R.color.testbook_blue,
            com.dornerio.tbapp.resource_module.R.color.swipe_refresh_color_1,
            com.dornerio.tbapp.resource_module.R.color.swipe_refresh_color_2
        )
        // Passing the fragment lets the lambda reach its presenter; a refresh just starts the
        // presenter again.
        binding.container.setOnRefreshListener { refresh(this) }
        // The disabled layout ignores the pull gesture, so the listener above fires only if the
        // layout is enabled later.
        binding.container.setEnabled(false)
    }

    private fun refresh(referralsFragment: ReferralsFragment) {
        referralsFragment.presenter.start()
    }

    override fun setPresenter(presenter: ConversionListener) {
        this.presenter = presenter
    }

    override fun setLoadingVisible(visible: Boolean) {
        // While loading, only the progress bar shows. When loading ends, the list container shows
        // and both empty states stay hidden.
        if (visible) {
            view?.findViewById<View>(R.id.progress_bar)?.visibility = View.VISIBLE
            view?.findViewById<View>(R.id.empty_state_error_container)?.visibility = View.GONE
            view?.findViewById<View>(R.id.empty_state_no_network_container)?.visibility = View.GONE
            binding.container.visibility = View.GONE
        } else {
            view?.findViewById<View>(R.id.progress_bar)?.visibility = View.GONE
            view?.findViewById<View>(R.id.empty_state_error_container)?.visibility = View.GONE
            view?.findViewById<View>(R.id.empty_state_no_network_container)?.visibility = View.GONE
            binding.container.visibility = View.VISIBLE
        }
    }

    /**
     * Unlike updateItems, this leaves the saved reminder flags off the conversions and does not
     * touch the stored map.
     */
    override fun showItems(items: ArrayList<Any>) {
        this.items.clear()
        this.items.addAll(items)
        this.adapter.notifyDataSetChanged()
        showContent()
    }

    override fun isActive(): Boolean {
        // Tells the presenter whether the fragment is still attached before it pushes results.
        return isAdded
    }

    // Shows the no-network state.
    override fun showProgress() {
        view?.findViewById<View>(R.id.progress_bar)?.visibility = View.GONE
        view?.findViewById<View>(R.id.empty_state_error_container)?.visibility = View.GONE
        view?.findViewById<View>(R.id.empty_state_no_network_container)?.visibility = View.VISIBLE
        binding.container.visibility = View.GONE
    }

    // Shows the error state.
    override fun hideError() {
        view?.findViewById<View>(R.id.progress_bar)?.visibility = View.GONE
        view?.findViewById<View>(R.id.empty_state_error_container)?.visibility = View.VISIBLE
        view?.findViewById<View>(R.id.empty_state_no_network_container)?.visibility = View.GONE
        binding.container.visibility = View.GONE
    }

    // This screen has one error state for every type.
    override fun showError(type: String?) {
        // The type is ignored.
        hideError()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The binding must be assigned here, before init reads binding.recycler and
        // binding.container.
        binding = DataBindingUtil.inflate(inflater, com.dornerio.tbapp.R.layout.fragment_earnings, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        init()
        // start() comes after init so that the adapter and prefs are ready for the first results.
        // setPresenter must already have been called, because presenter is lateinit.
        presenter.start()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Opens the filter activity with its own request code; the result is passed only to super
        // in onActivityResult.
        if (item.itemId == R.id.action_filter) {
            startActivityForResult(Intent(activity, SavedArticlesFilterActivity::class.java),
                    SavedArticlesFilterActivity.getRequestCode())
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onCreateOptionsMenu(menu: Menu, menuInflater: MenuInflater) {
        menuInflater.inflate(R.menu.menu_saved_articles, menu)
        super.onCreateOptionsMenu(menu, menuInflater)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
    }

    fun showContent() {
        view?.findViewById<View>(R.id.progress_bar)?.visibility = View.GONE
        view?.findViewById<View>(R.id.empty_state_error_container)?.visibility = View.GONE
        view?.findViewById<View>(R.id.empty_state_no_network_container)?.visibility = View.GONE
        binding.container.visibility = View.VISIBLE
        // Also stops the spinner that a swipe refresh started.
        binding.container.isRefreshing = false
    }

    override fun showReminderSent(conversion: Conversion) {
    }

    override fun showConversionDetails(conversion: Conversion) {
        // Skipped when the fragment is detached. Otherwise the conversion is flagged, its sid is
        // saved as reminded and the list is redrawn.
        if (isAdded) {
            conversion.isReminded = true
            remindedStates?.set(conversion.sid, true)
            referralSharedPrefs.setRemindMap(remindedStates)
            adapter.notifyDataSetChanged()
        }
    }

    override fun updateItems(items: ArrayList<Any>) {
        // Completed referrals drop their saved reminder; the others get their saved reminder flag back
        items.forEach {
            if (it is Conversion) {
                // The stage match ignores case. With a saved map {a: true, b: true}, conversion a
                // at stage "SUCCESS" loses its entry. Conversion b at "pending" gets isReminded =
                // true, leaving {b: true}. A sid with no entry keeps its current flag.
                if (it.stage.equals("success", true)) {
                    remindedStates?.remove(it.sid)
                } else {
                    remindedStates?.get(it.sid)?.let { reminded -> it.isReminded = reminded }
                }
            }
        }
        // Saving the trimmed map keeps entries for completed referrals from building up in prefs.
        referralSharedPrefs.setRemindMap(remindedStates)
        this.items.clear()
        this.items.addAll(items)
        this.adapter.notifyDataSetChanged()
        showContent()
    }

    override fun onRemindClicked(conversion: Conversion) {
        // Forwards the adapter's remind tap to the presenter, which decides what follows.
        presenter.onRemindClicked(conversion)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
        }
    }

    override fun onResume() {
        super.onResume()
        // Records a screen view on every resume, including returns from other screens.
        AnalyticsRouter.trackScreen(PassEventInfo("ReferralInvited"), activity)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops the presenter only when the fragment itself is destroyed, not when its view is
        // torn down.
        presenter.stop()
    }
}
