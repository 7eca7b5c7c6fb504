package com.dornerio.tbapp.android

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.core.view.GravityCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.dashboard.DashboardRepository
import app.dashboard3.DashboardViewModel
import app.databinding3.DashboardBinding
import app.drawer.DrawerAdapter
import app.paging.ViewModelFactory
import app.prefs.AppPrefs
import app.valtara.AppContextHolder
import com.dornerio.tbapp.R
import com.dornerio.tbapp.android.home.dashboard.DashboardFragment
import com.dornerio.tbapp.android.changeLanguage.ChangeLanguageActivity
import com.dornerio.tbapp.android.models.DrawerListItemData
import com.dornerio.tbapp.android.referral.referral_page_mvp.ReferralPageFragment
import com.dornerio.tbapp.transactionsScreen.NewTransactionFragment
import com.dornerio.tbapp.android.ui.activities.dashboard.settings.SettingsFragment
import com.dornerio.tbapp.android.ui.activities.dashboard.passes.PassesActivity
import com.dornerio.tbapp.base.ui.activities.BaseActivity
import com.dornerio.tbapp.models.dashboard.hamburger.HamburgerDataResponse
import com.dornerio.tbapp.network.RequestResult
import com.dornerio.tbapp.resource_module.R as ResR

/**
 * The app's home screen: the drawer layout of [DashboardBinding], with [DashboardFragment] in the
 * content frame (handed the extras it was started with: "goal_id", "goal_title", "instance_from",
 * "OPEN_BLOG_FRAGMENT", the restrict-hamburger flag) and the side menu built from the hamburger data
 * that [DashboardViewModel] fetches. The view model is shared with the fragments it hosts.
 */
class DashboardActivity : BaseActivity(), DashboardActivityHelper, DrawerAdapter.ItemClickListener {

    private lateinit var binding: DashboardBinding
    private lateinit var drawerAdapter: DrawerAdapter
    private val viewModel: DashboardViewModel by lazy {
        ViewModelProvider(this, ViewModelFactory(DashboardViewModel::class) {
            DashboardViewModel(DashboardRepository(resources), AppContextHolder.getTBLegacyInstance())
        })[DashboardViewModel::class.java]
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_new_dashboard)
        // the content's toolbar is the action bar the pages shown in it title (e.g. the referral page)
        setSupportActionBar(findViewById(R.id.toolbar_actionbar))
        drawerAdapter = DrawerAdapter(this, this)
        binding.navigationContent.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.navigationContent.recyclerView.adapter = drawerAdapter
        viewModel.blockedUserDetails.observe(this) { result ->
            if (result is RequestResult.Success) (result.data as? HamburgerDataResponse)?.let(::showHamburgerData)
        }
        viewModel.getDashboardHamburgerData()
        // the student's name on top of the drawer opens the settings with its name editor (ProfileSettingsFragment's "username_edit")
        binding.navigationContent.titleText.setOnClickListener {
            openDrawerPage(SettingsFragment.newInstance(Bundle().apply { putString("dashboard_drawer_navigation", "username_edit") }))
        }
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.flContent, DashboardFragment.newInstance(intent.extras ?: Bundle()))
                .commit()
        }
    }

    /** The drawer: the student's name on top, then the pass, refer, language, transactions, theme and quick-link rows. */
    private fun showHamburgerData(response: HamburgerDataResponse) {
        viewModel.setHamburgerData(response)
        val data = response.data
        binding.navigationContent.titleText.text = data.name
        drawerAdapter.submitList(
            listOf(
                DrawerListItemData(0, 0, getString(ResR.string.dash_title_pass), data.pass),
                DrawerListItemData(data.Refer_Earn, getString(ResR.string.dash_title_refer_earn), 0, 0),
                DrawerListItemData(getString(ResR.string.dash_title_language), 0, 0, AppPrefs.getPrefLanguage()),
                DrawerListItemData(getString(ResR.string.dash_title_txns), 0, 0),
                DrawerListItemData(getString(ResR.string.dash_title_theme), 0, 0, AppPrefs.getTheme() == 1),
                DrawerListItemData(getString(ResR.string.dash_title_quicklinks), ArrayList(data.options.options))
            )
        )
    }

    override fun onLabelClick(label: String) {
        binding.drawerLayout.closeDrawer(GravityCompat.START)
        when (label) {
            getString(ResR.string.dash_title_pass) -> PassesActivity.start(this)
            getString(ResR.string.dash_title_refer_earn) -> openDrawerPage(ReferralPageFragment())
            getString(ResR.string.dash_title_language) -> startActivity(Intent(this, ChangeLanguageActivity::class.java))
            getString(ResR.string.dash_title_txns) -> openDrawerPage(NewTransactionFragment())
        }
    }

    /** A drawer page (the settings from the name, refer & earn, transactions) in the content frame; Back returns to the dashboard. */
    private fun openDrawerPage(fragment: androidx.fragment.app.Fragment) {
        binding.drawerLayout.closeDrawer(GravityCompat.START)
        supportFragmentManager.beginTransaction().replace(R.id.flContent, fragment).addToBackStack(null).commit()
    }

    override fun onToggleChanged(isChecked: Boolean) {
        viewModel.setAppTheme(this, "Dashboard", isChecked)
    }

    override fun onItemClick(url: String) {
        binding.drawerLayout.closeDrawer(GravityCompat.START)
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)).setPackage(packageName))
    }

    /** Shows the days left before the user's pass expires, reported by the passes page. */
    override fun updateCount(daysLeftToExpire: Int) {
        // the app bar binding's titleText is the allPassesTv count
        binding.appBarLayout.titleText.apply {
            text = daysLeftToExpire.toString()
            visibility = if (daysLeftToExpire > 0) View.VISIBLE else View.GONE
        }
    }

    companion object {
        /** Opens the dashboard with the given extras (goal id, title and origin). */
        fun start(context: Context, bundle: Bundle) {
            context.startActivity(Intent(context, DashboardActivity::class.java).putExtras(bundle))
        }

        /** Opens the dashboard for the goal in [bundle] ("goal_id", "instance_from"). */
        fun startWithGoal(context: Context, bundle: Bundle) {
            start(context, bundle)
        }
    }
}
