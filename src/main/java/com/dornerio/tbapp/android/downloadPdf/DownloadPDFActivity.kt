/*
 * Shows a screen that holds one PDF-download fragment, set up entirely by intent extras. Each
 * companion helper builds an intent with its own set of keys for one kind of document and starts
 * the activity. onCreate inflates the layout, then passes the intent's whole extras bundle to
 * DownloadPDFFragment.newInstance.
 */
package com.dornerio.tbapp.android.downloadPdf

import android.content.Context
import android.content.Intent
import android.os.Bundle

import com.dornerio.tbapp.base.ui.activities.BaseActivity
import com.dornerio.tbapp.ui.R

class DownloadPDFActivity: BaseActivity() {

    companion object {

        /**
         * The extra keys written here are plain strings inside the bundle the fragment receives,
         * so renaming one here changes what the fragment is given.
         */
        fun startCourseProof(courseId: String, courseName: String,  context: Context, isSelectionProof: Boolean) {
            val intent = Intent(context, DownloadPDFActivity::class.java)
            intent.putExtra("course_id", courseId)
            intent.putExtra("course_name", courseName)
            intent.putExtra("is_selection_proof", isSelectionProof)

            context.startActivity(intent)
        }

        fun startPlacementGuide(courseId: String, context: Context, isPlacementGuide: Boolean) {
            val intent = Intent(context, DownloadPDFActivity::class.java)
            intent.putExtra("course_id", courseId)
            intent.putExtra("is_placement_guide", isPlacementGuide)
            context.startActivity(intent)
        }

        /**
         * isDalteVia is stored under the "is_super_course" key, so code reading the bundle must
         * use that key, not the parameter name.
         */
        fun startDalteVia(goalId: String, brochureId: String, context: Context, isSelectionProof: Boolean, isDalteVia: Boolean) {
            val intent = Intent(context, DownloadPDFActivity::class.java)
            intent.putExtra("goal_id", goalId)
            intent.putExtra("brochure_id", brochureId)
            intent.putExtra("is_super_course", isDalteVia)
            context.startActivity(intent)
        }

        /**
         * Always sets "is_individual_url" to true, marking this launch apart from the course-based
         * ones, with a direct URL and display name.
         */
        fun startIndividualPdf(pdfName: String, pdfUrl: String, context: Context) {
            val intent = Intent(context, DownloadPDFActivity::class.java)
            intent.putExtra("is_individual_url", true)
            intent.putExtra("pdf_url", pdfUrl)
            intent.putExtra("pdf_name", pdfName)
            context.startActivity(intent)
        }
    }

    /**
     * Set in initFragment and stays null when the intent has no extras.
     */
    private var fragment: DownloadPDFFragment? = null

    private fun init(){
        initFragment()
    }

    private fun initFragment() {
        // Uses replace rather than add, so the container holds at most this one fragment after the
        // commit.
        intent.extras?.let { bundle ->
            DownloadPDFFragment.newInstance(bundle).let { downloadPdfFragment ->
                fragment = downloadPdfFragment
                // The fragment is added only when the intent has extras; without them the
                // container stays empty and the activity shows nothing.
                supportFragmentManager.beginTransaction()
                    .replace(
                        R.id.download_pdf_activity_fl,
                        downloadPdfFragment
                    )
                    .commit()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout is set before init so the container view targeted by the transaction exists.
        setContentView(R.layout.activity_download_pdf)
        init()
    }
}
