package com.dornerio.tbapp.android

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.constants.DashboardExtras
import app.dashboard.DashboardRepository
import app.dashboard2.DashboardView
import app.dashboard3.DashboardViewModel
import app.databinding3.DashboardBinding
import app.drawer.DrawerAdapter
import app.paging.ViewModelFactory
import app.prefs.AppPrefs
import app.tips.ui.DashboardTipsPopup
import app.valtara.AppContextHolder
import app.valtara.DeepLinkParser
import com.dornerio.tbapp.R
import com.dornerio.tbapp.android.blog.BlogsFragment
import com.dornerio.tbapp.android.courses.CoursesTabFragment
import com.dornerio.tbapp.android.downloads.DownloadCourseActivity
import com.dornerio.tbapp.android.ecards.RedeemFragment
import com.dornerio.tbapp.android.home.dashboard.CardFactory
import com.dornerio.tbapp.android.home.dashboard.DashboardFragment
import com.dornerio.tbapp.android.navdrawer.vault.VaultFragment
import com.dornerio.tbapp.android.ui.activities.dashboard.passes.PassesFragment
import com.dornerio.tbapp.android.ui.activities.livePanel.LivePanelActivity
import com.dornerio.tbapp.android.ui.activities.dashboard.practice.PracticeFragment
import com.dornerio.tbapp.android.ui.activities.quizzes.QuizzesActivity
import com.dornerio.tbapp.android.ui.activities.testSeries.TestSeriesActivity
import com.dornerio.tbapp.android.ui.activities.testSeries.fragments.explore.TestSeriesExploreFragment
import com.dornerio.tbapp.android.changeLanguage.ChangeLanguageActivity
import com.dornerio.tbapp.android.models.DrawerListItemData
import com.dornerio.tbapp.android.referral.referral_page_mvp.ReferralPageFragment
import com.dornerio.tbapp.transactionsScreen.NewTransactionFragment
import com.dornerio.tbapp.android.ui.activities.dashboard.settings.SettingsFragment
import com.dornerio.tbapp.android.ui.activities.dashboard.passes.PassesActivity
import com.dornerio.tbapp.base.utils.ToastUtils
import com.dornerio.tbapp.models.dashboard.hamburger.HamburgerDataResponse
import com.dornerio.tbapp.models.misc.BlogPost
import com.dornerio.tbapp.models.misc.UIComponent
import com.dornerio.tbapp.models.payment.ToPurchaseModel
import com.dornerio.tbapp.payment.BasePaymentActivity
import com.dornerio.tbapp.network.RequestResult
import com.dornerio.tbapp.models.dashboard.ProductNumbers
import com.dornerio.tbapp.tb_super.landingScreen.ObreDexLandingActivity
import com.dornerio.tbapp.resource_module.R as ResR

/**
 * The app's home screen: the drawer layout of [DashboardBinding], its pages in the content frame and the
 * bottom bar that switches them, in the order the backend gives ([DashboardViewModel.fetchBottomNavigationOrder]).
 * The first page is [DashboardFragment] (handed the extras it was started with: "goal_id", "goal_title",
 * "instance_from", "OPEN_BLOG_FRAGMENT", the restrict-hamburger flag), or the page that
 * [AppPrefs.getDashboardPageSuggestion] or the link the dashboard is handed names. The side menu is built
 * from the hamburger data that [DashboardViewModel] fetches. The view model is shared with the pages it hosts,
 * which reach the dashboard as a [DashboardView].
 */
class DashboardActivity : BasePaymentActivity(), DashboardActivityHelper, DashboardView, DrawerAdapter.ItemClickListener {

    private lateinit var binding: DashboardBinding
    private lateinit var drawerAdapter: DrawerAdapter
    private val viewModel: DashboardViewModel by lazy {
        ViewModelProvider(this, ViewModelFactory(DashboardViewModel::class) {
            DashboardViewModel(DashboardRepository(resources), AppContextHolder.getTBLegacyInstance())
        })[DashboardViewModel::class.java]
    }

    /** The bottom bar's entries, in the backend's order (component names as the page suggestions name the pages). */
    private var pages: List<UIComponent> = emptyList()
    private var searchField: EditText? = null
    /** The title of the dashboard's page that a drawer page covers. */
    private var titleUnderDrawerPage: CharSequence? = null

    override val activity: AppCompatActivity get() = this
    override val fragment: Fragment get() = supportFragmentManager.findFragmentById(R.id.flContent) ?: Fragment()
    override var blogPosts = ArrayList<BlogPost>()
    override var bookmarks = HashMap<String, Boolean>()
    override val presenter: DashboardTipsPopup by lazy { DashboardTipsPopup(this) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_new_dashboard)
        // the content's toolbar is the action bar the pages shown in it title (e.g. the referral page)
        setSupportActionBar(findViewById(R.id.toolbar_actionbar))
        drawerAdapter = DrawerAdapter(this, this)
        binding.navigationContent.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.navigationContent.recyclerView.adapter = drawerAdapter
        if (intent.getBooleanExtra(DashboardExtras.RESTRICT_HAMBURGER, false)) {
            binding.drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
        }
        viewModel.blockedUserDetails.observe(this) { result ->
            if (result is RequestResult.Success) (result.data as? HamburgerDataResponse)?.let(::showHamburgerData)
        }
        viewModel.getDashboardHamburgerData()
        // the product counts the pass cards read (AppPrefs.getMockTestCount), as the view model's loadProductNumbers gets them
        viewModel.productNumbersResult.observe(this) { ((it as? RequestResult.Success)?.data as? ProductNumbers)?.data?.let(AppPrefs::saveProductNumbers) }
        viewModel.loadProductNumbers()
        // the student's name on top of the drawer opens the settings with its name editor (ProfileSettingsFragment's "username_edit")
        binding.navigationContent.titleText.setOnClickListener {
            openDrawerPage(SettingsFragment.newInstance(Bundle().apply { putString("dashboard_drawer_navigation", "username_edit") }),
                binding.navigationContent.titleText.text.toString().ifBlank { getString(ResR.string.settings) })
        }
        // Back from a drawer page gives the page under it its title again
        supportFragmentManager.addOnBackStackChangedListener {
            if (supportFragmentManager.backStackEntryCount == 0) titleUnderDrawerPage?.let { setToolBarTitle(it.toString(), "") }
        }
        // a quick-access item the home page's bar reports tapped: the screen it names, as the test tab's bar opens it
        viewModel.getQabDetails().observe(this) { TestSeriesExploreFragment.handleQabItemClick(this, it) }
        val suggestion = AppPrefs.getDashboardPageSuggestion()
        viewModel.getBottomNavigationOrder().observe(this) { result ->
            if (result is RequestResult.Loading) return@observe
            // the repository has read the pending suggestion (it keeps the saved goal while one is pending): it is spent
            AppPrefs.saveDashboardPageSuggestion("")
            @Suppress("UNCHECKED_CAST")
            if (result is RequestResult.Success) showBottomBar(result.data as List<UIComponent>)
        }
        val link = intent.data ?: AppPrefs.getDeepLinkUrl()?.takeIf { it.isNotEmpty() }?.let(Uri::parse)
        viewModel.fetchBottomNavigationOrder("bottomNav", link != null)
        if (savedInstanceState == null) {
            showPage(DashboardFragment.newInstance(intent.extras ?: Bundle()))
            if (intent.data == null && link != null) AppPrefs.saveDeepLinkUrl("")
            val goalId = intent.getStringExtra("goal_id")
            when {
                link != null -> followLink(link)
                intent.getStringExtra("OPEN_BLOG_FRAGMENT") != null -> openPage("blog")
                !goalId.isNullOrEmpty() -> ObreDexLandingActivity.start(this, goalId, intent.getStringExtra("goal_title"))
                suggestion == "goalSelectionPage" && AppPrefs.getSelectedGoalId().isNotEmpty() ->
                    ObreDexLandingActivity.start(this, AppPrefs.getSelectedGoalId())
                else -> openPage(suggestion)
            }
        }
    }

    /** The bottom bar: one entry per page the backend lists, each opening its page. */
    private fun showBottomBar(components: List<UIComponent>) {
        pages = components.filter { pageOf(it.component) != null || it.component == TESTS }
        val bar = findViewById<LinearLayout>(R.id.bottom_tabs)
        bar.removeAllViews()
        for (page in pages) {
            bar.addView(TextView(this).apply {
                text = page.title
                textSize = 12f
                maxLines = 1
                gravity = Gravity.CENTER
                setPadding(0, 24, 0, 24)
                setOnClickListener {
                    // the page's own title, where it sets one, follows; home carries the app's name; the test hub is a screen of its own
                    if (page.component != TESTS) setToolBarTitle(if (page.component == HOME) applicationInfo.loadLabel(packageManager).toString() else page.title, "")
                    openPage(page.component)
                }
            }, LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f))
        }
    }

    /**
     * The dashboard's pages (AppUtils.screenNameOf names them), by the component names of the bottom bar and the
     * page suggestions. The test hub is a screen of its own (TestSeriesActivity, which takes payments).
     */
    private fun pageOf(component: String): Fragment? = when (component) {
        HOME -> DashboardFragment.newInstance(Bundle())
        "courses" -> CoursesTabFragment.newInstance()
        "practicePage" -> PracticeFragment.create()
        "pass" -> PassesFragment.newInstance(null, true)
        "blog" -> BlogsFragment()
        "eCards" -> RedeemFragment()
        "saved" -> VaultFragment()
        "referral" -> ReferralPageFragment()
        "transactions" -> NewTransactionFragment()
        "settings" -> SettingsFragment.newInstance(Bundle())
        else -> null
    }

    /** Opens the page [component] names; an unknown or empty name leaves the current page. */
    private fun openPage(component: String) {
        searchField?.let { support.AppUtils.hideKeyboard(it, this) }
        if (component == TESTS) startActivity(Intent(this, TestSeriesActivity::class.java))
        else pageOf(component)?.let(::showPage)
    }

    private fun showPage(page: Fragment) {
        supportFragmentManager.beginTransaction().replace(R.id.flContent, page).commit()
    }

    /**
     * Follows a link the dashboard was handed (intent data) or that was stored for it: the screen that
     * DeepLinkParser's predicate names, through that screen's own start; any other link leaves the home page.
     */
    private fun followLink(link: Uri) {
        when {
            DeepLinkParser.isTestSeriesRootLink(link) || DeepLinkParser.isTestSeriesCategoryLink(link) -> openPage(TESTS)
            DeepLinkParser.isCoursesRootLink(link) -> openPage("courses")
            DeepLinkParser.isPracticeLink(link) -> openPage("practicePage")
            DeepLinkParser.isPassLink(link) -> openPage("pass")
            DeepLinkParser.isBlogWebOrAppLink(link) -> openPage("blog")
            DeepLinkParser.isSavedLink(link) -> openPage("saved")
            DeepLinkParser.isReferralLink(link) -> openPage("referral")
            DeepLinkParser.isTransactionLink(link) -> openPage("transactions")
            DeepLinkParser.isQuizLink(link) -> QuizzesActivity.launchDefault(this)
            DeepLinkParser.isDownloadsLink(link) -> DownloadCourseActivity.start(this)
            DeepLinkParser.isLivePanelProTestsLink(link) -> LivePanelActivity.start(this)
            DeepLinkParser.isChangeLangLink(link) -> startActivity(Intent(this, ChangeLanguageActivity::class.java))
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
            getString(ResR.string.dash_title_refer_earn) -> openDrawerPage(ReferralPageFragment(), label)
            getString(ResR.string.dash_title_language) -> startActivity(Intent(this, ChangeLanguageActivity::class.java))
            getString(ResR.string.dash_title_txns) -> openDrawerPage(NewTransactionFragment(), label)
        }
    }

    /**
     * A drawer page (the settings from the name, refer & earn, transactions) in the content frame, under the [title] of
     * the drawer row that opens it (a page that sets its own title follows); Back returns to the dashboard's page and title.
     */
    private fun openDrawerPage(fragment: androidx.fragment.app.Fragment, title: String) {
        binding.drawerLayout.closeDrawer(GravityCompat.START)
        if (supportFragmentManager.backStackEntryCount == 0) titleUnderDrawerPage = supportActionBar?.title
        setToolBarTitle(title, "")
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

    override fun showError(errorMsg: String) = ToastUtils.showToast(this, errorMsg)

    /** Scrolls the home page's cards to [position]. */
    override fun setScrollPosition(position: Int) {
        (supportFragmentManager.findFragmentById(R.id.flContent)?.view as? androidx.recyclerview.widget.RecyclerView)?.scrollToPosition(position)
    }

    /** A page's search or code field: the keyboard it raised is put away when another page opens. */
    override fun bindSearchField(layout: EditText) {
        searchField = layout
    }

    override fun setTitle(title: String) = setToolBarTitle(title, "")

    override fun refresh() {
        supportFragmentManager.findFragmentById(R.id.flContent)?.let { page ->
            supportFragmentManager.beginTransaction().detach(page).attach(page).commit()
        }
    }

    /** Opens the bottom bar's page at [scrollPosition] (PopularCoursesAdapter's 2: the courses page). */
    override fun restoreState(scrollPosition: Int, savedInstanceState: Bundle?) {
        pages.getOrNull(scrollPosition)?.let { openPage(it.component) }
    }

    /** A purchase a page starts (e.g. the passes page) goes to the payment screen. */
    override fun openAllPaymentActivity(purchaseModel: ToPurchaseModel) = openAllPaymentIntentContract.launch(purchaseModel)

    /** No card kind is named yet (CardFactory.ViewType is empty), so there is no sheet to show. */
    override fun showBottomSheet(viewType: CardFactory.ViewType) {}

    /** No view of the dashboard shows a blog count. */
    override fun setBlogCount(count: Int) {}

    companion object {
        private const val HOME = "home"
        private const val TESTS = "testSeries"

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
