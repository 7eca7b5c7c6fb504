package com.dornerio.tbapp.android.ui.activities.courseVideo.fragments.pdfNotes

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.course.pdfnotes.PdfNotesAdapter
import app.ui.layout.CourseVideoViewModel
import com.dornerio.tbapp.models.stateHandling.course.response.ResourceUrl
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * Bottom sheet listing the PDF notes of the playing lesson. Tapping a note hands it to the
 * lesson's view model (publishPdfNote), which the video screen observes to open the PDF.
 */
class PdfNotesDialogFragment : BottomSheetDialogFragment() {

    private var viewModel: CourseVideoViewModel? = null
    private var resourceUrls: List<List<ResourceUrl>>? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val list = RecyclerView(inflater.context)
        list.layoutManager = LinearLayoutManager(inflater.context)
        // The view model is handed in by newInstance; a sheet restored without it has nothing to show.
        val model = viewModel ?: return list.also { dismissAllowingStateLoss() }
        val adapter = PdfNotesAdapter(model)
        list.adapter = adapter
        adapter.submitList(model.buildResourceList(resourceUrls))
        return list
    }

    companion object {
        fun newInstance(viewModel: CourseVideoViewModel, resourceUrls: List<List<ResourceUrl>>?): PdfNotesDialogFragment {
            val fragment = PdfNotesDialogFragment()
            fragment.viewModel = viewModel
            fragment.resourceUrls = resourceUrls
            return fragment
        }
    }
}
