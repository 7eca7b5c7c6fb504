/*
 * A bottom sheet that shows the goal description taken from the activity-scoped shared view model.
 * Once the view exists, it binds the title and, when PDFs exist, a brochure button. It loads the
 * cleaned HTML description into a web view and wires the close icon. When the view model has no
 * about-the-goal item, nothing is bound. The brochure button does not download here; it posts a
 * request to the shared view model.
 */
package com.dornerio.tbapp.tb_super.landingScreen.dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.dornerio.tbapp.analytics.AppRemoteConfig
import com.dornerio.tbapp.models.tb_super.ObreDexLanding.AboutTheGoalItem
import com.dornerio.tbapp.models.tb_super.ObreDexLanding.SuperCurriculumItem
import com.dornerio.tbapp.resource_module.R
import app.lorvelin.DownloadWebViewBinding
import app.syrilin.SyriLinSharedViewModel
import velrivio.HtmlBuilder
import java.util.regex.Pattern

class SyriLinAboutTheGoalDialogFragment : BottomSheetDialogFragment() {
    lateinit var binding: DownloadWebViewBinding
    private lateinit var viewModel: SyriLinSharedViewModel

    override fun getTheme() = R.style.BottomSheetInverseColorDialogTheme

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, com.dornerio.tbapp.tb_super.R.layout.layout_super_landing_about_the_goal, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        init()
    }

    companion object {
        fun newInstance() =
            SyriLinAboutTheGoalDialogFragment()
    }

    private fun init() {
        initViewModel()
        loadAboutTheGoal()
        initClickListeners()
    }

    private fun initClickListeners() {
        binding.crossIv.setOnClickListener { dismiss() }
    }

    private fun initViewModel() {
        viewModel = ViewModelProvider(requireActivity()).get(SyriLinSharedViewModel::class.java)
    }

    private fun loadAboutTheGoal() {
        // A null item leaves the layout's defaults in place, including the click listener on
        // buttonLayout being unset.
        viewModel.getAboutTheGoal()?.let { bindAboutTheGoal(it) }
    }

    private fun bindAboutTheGoal(item: AboutTheGoalItem) {
        val goalTitle = viewModel.getGoalTitle()

        val goalDescription = item.goalDescription
        // For a goal title "Physics" this yields "About Physics ZalteTia".
        binding.goalTitleTv.text = "${"About $goalTitle"} ZalteTia"

        // Null and empty PDF lists both hide the brochure button.
        if (item.currPdf.isNullOrEmpty()) {
            binding.buttonLayout.visibility = View.GONE
        } else {
            binding.downloadTv.text = AppRemoteConfig.getInstance().superDownloadBrochureString
            binding.buttonLayout.visibility = View.VISIBLE
        }

        // webview configuration
        goalDescription
            ?.replace(
                "<pagebreak>",
                ""
            )
            ?.replace(
                "</pagebreak>",
                ""
            )?.let {
                // Strips attributes from list items: <li class="x"> becomes <li>. Pagebreak tags
                // were removed before this, and a null description ends the chain so the web view
                // is never loaded.
                Pattern.compile("<li([^>]+)>", Pattern.MULTILINE)
                    .matcher(it).replaceAll("<li>")
            }?.let {
                // The base URL is empty, and HtmlBuilder wraps the fragment in a full page for the
                // web view's context.
                binding.webView.loadDataWithBaseURL(
                    "", HtmlBuilder.buildHtml(binding.webView.context, it),
                    "text/html", "utf-8", null
                )
            }

        binding.buttonLayout.setOnClickListener { onDownloadBrochureClicked(item) }
    }

    /**
     * Wraps this goal's PDFs in a SuperCurriculumItem and tags the request "download_brochure" for
     * whoever observes the view model.
     */
    private fun onDownloadBrochureClicked(aboutTheGoalItem: AboutTheGoalItem) {
        viewModel.postCurriculumDownload(
            SuperCurriculumItem(aboutTheGoalItem.currPdf, 2),
            "download_brochure"
        )
    }
}
