/*
 * Hosts the year-wise paper screen for one exam, set up from intent extras that hold an exam id, a
 * display name and a mode flag. Unless the flag is set, the view model fetches a toolbar title,
 * and each update stores the name, rebuilds the toolbar and sends the visit event once. The exam
 * id and name go to a new IndividualYearWisePYPFragment in the container. Purchase requests are
 * tagged with the current analytics screen before launch.
 */
package com.dornerio.tbapp.pyp_submodule

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.ImageView
import androidx.activity.viewModels
import androidx.appcompat.widget.Toolbar
import com.dornerio.tbapp.analytics.AnalyticsRouter
import com.dornerio.tbapp.base.utils.UiUtils
import com.dornerio.tbapp.models.payment.ToPurchaseModel
import com.dornerio.tbapp.payment.BasePaymentActivity
import com.dornerio.tbapp.repo.repositories.RalbeDorRepo
import com.dornerio.tbapp.resource_module.R as ResourceR
import com.dornerio.tbapp.test.R
import app.analytics.events.SpecificPypVisitedEvent
import app.paging.toLiveData
import ralbedor.RalbeDorViewModel
import app.paging.ViewModelFactory

class IndividualYearWisePaperActivity : BasePaymentActivity() {

    private var examId = ""
    private var targetName = ""
    /**
     * When true, the toolbar shows the prev-papers heading and loadPapers fetches no title.
     */
    private var isPrevPapersMode = false
    /**
     * Built lazily on first access during init, with a repository made from this activity's
     * resources.
     */
    private val paperViewModel by viewModels<RalbeDorViewModel>(
        factoryProducer = {
            ViewModelFactory(RalbeDorViewModel::class) {
                RalbeDorViewModel(RalbeDorRepo(resources))
            }
        }
    )

    companion object Launcher {

        // Puts every extra even when a value is null, so the keys exist on arrival and
        // readIntentExtras falls back to an empty string.
        fun launch(
            context: Context,
            examId: String?,
            targetName: String?,
            isPrevPapersMode: Boolean = false,
        ) {
            context.startActivity(
                Intent(context, IndividualYearWisePaperActivity::class.java).apply {
                    var bundle = Bundle()
                    bundle.putString(IndividualYearWisePYPFragment.targetIdKey, examId)
                    bundle.putString("TargetName", targetName)
                    bundle.putBoolean(IndividualYearWisePYPFragment.isFromExamScreenKey, isPrevPapersMode)
                    putExtras(bundle)
                }
            )
        }

        // Sets no mode flag, so this launch leaves isPrevPapersMode false and the title is
        // fetched.
        fun launchWithGoal(
            context: Context,
            examId: String?,
            targetName: String?,
            isSuper: Boolean,
            viewAllName: String?,
            goalId: String?
        ) {
            context.startActivity(
                Intent(context, IndividualYearWisePaperActivity::class.java).apply {
                    var bundle = Bundle()
                    bundle.putString(IndividualYearWisePYPFragment.targetIdKey, examId)
                    bundle.putString("TargetName", targetName)
                    bundle.putString("GoalId", goalId)
                    bundle.putString("GoalTitle", viewAllName)
                    bundle.putBoolean("IsSuper", isSuper)
                    putExtras(bundle)
                }
            )
        }
    }

    lateinit var fragment: IndividualYearWisePYPFragment

    /**
     * Extras must be read first because loadPapers and setupToolbar depend on examId, the mode and
     * the name. The visit event is sent here only when the intent supplied a name; otherwise
     * onTargetNameChanged sends it.
     */
    private fun init() {
        readIntentExtras()
        loadPapers()
        initViewModelObservers()
        setupToolbar()
        if (targetName.isNotEmpty()) {
            sendPaperViewAnalytics()
        }
        initFragment()
    }

    /**
     * The fragment gets only the exam id and the name, not the mode flag, and replace swaps out
     * any fragment already in the container.
     */
    private fun initFragment() {
        val bundle = Bundle().apply {
            putString(IndividualYearWisePYPFragment.targetIdKey, examId)
            putString("TargetName", targetName)
        }

        fragment = IndividualYearWisePYPFragment.newInstance(bundle)
        supportFragmentManager.beginTransaction().replace(
            R.id.container, fragment
        ).commit()
    }

    private fun initViewModelObservers() {
        paperViewModel.getToolbarTitleLiveData().toLiveData().observe(this) {
            onTargetNameChanged(it)
        }
    }

    /**
     * Returns the ImageView from UiUtils that setupToolbar uses as the back target. For the name
     * "Maths", normal mode shows the pyp_dash string, a space and "Maths" with no subtitle, while
     * prev-papers mode shows prev_papers with "Maths" as the subtitle.
     */
    private fun setupToolbarTitle(toolbar: Toolbar): ImageView {
        return if (isPrevPapersMode) {
            UiUtils.setupToolbarWithSubtitle(toolbar, getString(ResourceR.string.prev_papers), targetName)
        } else {
            UiUtils.setupToolbarWithSubtitle(toolbar, resources.getString(ResourceR.string.pyp_dash) + " " + targetName, "")
        }
    }

    /**
     * A field changes only when its key is present; otherwise its default stays.
     */
    private fun readIntentExtras() {
        intent?.let {
            if (it.hasExtra(IndividualYearWisePYPFragment.targetIdKey)) {
                // orEmpty() turns a null extra into an empty string.
                examId = it.getStringExtra(IndividualYearWisePYPFragment.targetIdKey).orEmpty()
            }
            if (it.hasExtra("TargetName")) {
                targetName = it.getStringExtra("TargetName").orEmpty()
            }
            if (it.hasExtra(IndividualYearWisePYPFragment.isFromExamScreenKey)) {
                isPrevPapersMode = it.getBooleanExtra(IndividualYearWisePYPFragment.isFromExamScreenKey, false)
            }
        }
    }

    /**
     * Runs again for each fetched title, looking up the toolbar, retitling it and reinstalling it
     * as the action bar.
     */
    private fun setupToolbar() {
        val toolBar = findViewById<Toolbar>(R.id.toolbar_actionbar)
        setupToolbarTitle(toolBar).setOnClickListener { onToolbarBackClicked() }
        setSupportActionBar(toolBar)
    }

    private fun onToolbarBackClicked() {
        onBackPressed()
    }

    private fun loadPapers() {
        if (isPrevPapersMode.not()) {
            paperViewModel.fetchToolbarTitle(examId)
        }
    }

    private fun onTargetNameChanged(targetName: String?) {
        if (targetName.isNullOrEmpty().not()) {
            // Example: launched without a name, init skips analytics. When "Maths" arrives,
            // visitAlreadySent is false, so the event fires. A later "Physics" finds "Maths"
            // already stored and sends nothing.
            val visitAlreadySent = this.targetName.isNotEmpty()
            this.targetName = targetName!!
            setupToolbar()
            // The visit event is sent here only if init did not already send it.
            if (!visitAlreadySent) {
                sendPaperViewAnalytics()
            }
        }
    }

    private fun sendPaperViewAnalytics() {
        AnalyticsRouter.trackEvent(
            SpecificPypVisitedEvent(targetName),
            this
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_individual_year_wise_paper)
        init()
    }

    /**
     * Sets the current analytics screen name on the model before launching the base class's
     * payment contract.
     */
    override fun openAllPaymentActivity(purchaseModel: ToPurchaseModel) {
        val launcher = openAllPaymentIntentContract
        val screenName = AnalyticsRouter.getCurrentScreenName()
        purchaseModel.screen = screenName
        launcher.launch(purchaseModel)
    }
}
