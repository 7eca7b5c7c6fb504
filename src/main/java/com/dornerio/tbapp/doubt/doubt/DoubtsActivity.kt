/*
 * Shows the doubts screen inside a single container. open() packs a DoubtsBundle, a subject item,
 * a toolbar flag, an optional goal bundle and a super flag into intent extras. Every later read
 * goes back to the current intent through computed getters rather than cached fields. onCreate
 * inflates the layout and runs init, which first shows or hides the toolbar and then places a
 * DoubtsFragment; onNewIntent reruns the same init. onDestroy clears the stored doubt goal data.
 */
package com.dornerio.tbapp.doubt.doubt

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import com.dornerio.tbapp.base.ui.activities.BaseActivity
import com.dornerio.tbapp.doubt.R
import com.dornerio.tbapp.doubt.misc.DoubtsFragment
import com.dornerio.tbapp.models.bundles.activities.DoubtGoalBundle
import com.dornerio.tbapp.models.bundles.activities.DoubtsBundle
import com.dornerio.tbapp.models.doubts.DoubtsOnAnalysisResultInformation
import app.doubt.databinding.BaseContainerBinding
import app.paging.FragmentHelper
import app.prefs.AppPrefs

class DoubtsActivity : BaseActivity() {

    private lateinit var binding: BaseContainerBinding
    private var pendingTitle: String = ""

    companion object {
        /**
         * The extra keys written here must match the literal keys read by the getters and
         * addDoubtsFragment. The defaults leave the toolbar hidden, pass no goal bundle and keep
         * super mode off.
         */
        fun open(
                context: Context,
                doubtsBundle: DoubtsBundle,
                item: DoubtsOnAnalysisResultInformation,
                enableToolbar: Boolean = false,
                goalBundle: DoubtGoalBundle? = null,
                isSuper: Boolean = false
        ) {
            context.startActivity(Intent(context, DoubtsActivity::class.java).apply {
                putExtra("doubts_bundle", doubtsBundle)
                putExtra("DoubtSubjectItem", item)
                putExtra("enable_toolbar", enableToolbar)
                putExtra("doubt_goal_bundle", goalBundle)
                putExtra("is_super", isSuper)
            })
        }
    }

    /**
     * Re-reads the intent on every access, so after onNewIntent calls setIntent it returns the new
     * extra. It is null when the activity was opened without a goal bundle.
     */
    private val goalBundle: DoubtGoalBundle?
        get() = intent.getParcelableExtra("doubt_goal_bundle")

    private val isToolbarEnabled: Boolean
        get() = intent.getBooleanExtra("enable_toolbar", false)

    private fun addDoubtsFragment() {
        // If the doubts bundle extra is absent, nothing is placed in the container. Inside run,
        // this is the DoubtsBundle, which is why the activity is qualified as this@DoubtsActivity.
        intent.getParcelableExtra<DoubtsBundle>("doubts_bundle")?.run {
            val item: DoubtsOnAnalysisResultInformation? =
                    intent.getParcelableExtra("DoubtSubjectItem")
            // The super flag is passed to the fragment as its goal argument, together with the
            // goal bundle, and the fragment is registered under DoubtsFragment.tagName.
            FragmentHelper.replaceFragment(
                    this@DoubtsActivity,
                    R.id.container,
                    DoubtsFragment.createFragment(
                            this,
                            false,
                            item,
                            goal = isSuper,
                            goalBundle = goalBundle
                    ),
                    DoubtsFragment.tagName
            )
        }
    }

    private fun configureToolbarVisibility() {
        // Only the enabled branch sets the title, the back icon and the subtitle; the disabled
        // branch just hides the whole toolbar include.
        if (isToolbarEnabled) {
            setupToolbar()
            binding.toolbarInclude.root.visibility = View.VISIBLE
        } else {
            binding.toolbarInclude.root.visibility = View.GONE
        }
    }

    private val isSuper: Boolean
        get() = intent.getBooleanExtra("is_super", false)

    private fun setupToolbar() {
        binding.toolbarInclude.contentBinding.apply {
            rootLayout.visibility = View.VISIBLE
            toolbarTitle.text = getString(R.string.doubts_title)
        }
        binding.toolbarInclude.logoImage.apply {
            setImageResource(R.drawable.ic_menu_back)
            setOnClickListener {
                onBackPressed()
            }
        }
        // The subtitle appears only in super mode. A missing goal bundle or goal title shows an
        // empty subtitle instead of hiding it.
        if (isSuper) {
            val goalTitle = goalBundle?.goalTitle ?: ""
            binding.toolbarInclude.contentBinding.toolbarSubTitle.apply {
                visibility = View.VISIBLE
                text = goalTitle
            }
        }
    }

    private fun init() {
        configureToolbarVisibility()
        addDoubtsFragment()
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // The fade is applied only when the toolbar is hidden. It is called after
        // super.onBackPressed so that it affects the closing transition. The toolbar back icon
        // also routes here.
        if (!isToolbarEnabled) {
            overridePendingTransition(
                    com.dornerio.tbapp.resource_module.R.anim.fade_in,
                    com.dornerio.tbapp.resource_module.R.anim.fade_out
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // binding must be assigned before init, because configureToolbarVisibility and
        // setupToolbar dereference it.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_doubts)
        init()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Runs on every destroy and resets the saved goal data to null.
        AppPrefs.saveDoubtGoalData(null)
    }

    /**
     * Runs init again for a reused instance; setIntent is called first, so this reads the extras
     * of the new intent.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        setIntent(intent)
        init()
    }

}
