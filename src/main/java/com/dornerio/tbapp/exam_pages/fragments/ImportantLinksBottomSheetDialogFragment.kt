/*
 * Shows a bottom sheet listing the child pages of the current exam data, rendered with Compose
 * inside an inflated layout. Arguments go into a bundle through newInstance and are read back in
 * onCreate. The list follows LiveData from an activity-scoped ExamInfoViewModel, so it redraws
 * whenever that data changes. Tapping a page reports it to the shared view model, closes the sheet
 * and pops the parent fragment manager's back stack.
 */
package com.dornerio.tbapp.exam_pages.fragments

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.unit.dp
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.dornerio.tbapp.exam_pages.R
import com.dornerio.tbapp.models.ralneRa.info.ExamUpdateAndInfoData
import com.dornerio.tbapp.resource_module.R as ResourceR
import app.ui.typography.AppTheme
import components.ChildPageChip
import viewmodels.ExamInfoViewModel

class ImportantLinksBottomSheetDialogFragment : BottomSheetDialogFragment() {
    /**
     * Scoped to the activity rather than this fragment, so the data and selection callbacks are
     * shared with the activity and its other fragments.
     */
    val viewModel: ExamInfoViewModel by viewModels({ requireActivity() })
    private var targetSlug: String? = null
    private var title: String? = ""

    companion object {
        /**
         * The bundle keys here must match the ones readArguments reads.
         */
        fun newInstance(targetSlug: String, title: String): ImportantLinksBottomSheetDialogFragment {
            val args = Bundle()
            args.putString("TARGET_SLUG",targetSlug)
            args.putString("TITLE", title)
            val fragment = ImportantLinksBottomSheetDialogFragment()
            fragment.arguments = args

            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Set in onCreate because the style has to be in place before the dialog is built.
        setStyle(STYLE_NORMAL, ResourceR.style.MyBottomSheetDialogTheme)
        readArguments()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // A transparent window background lets only the sheet's own styled background show.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val view = inflater.inflate(R.layout.important_links_bottomsheet_dialogfragment, container, false)
        view.findViewById<ComposeView>(R.id.compose_view).apply {
            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
            )
            setContent {
                AppTheme {
                    composeContent()
                }
            }
        }
        return view
    }

    override fun show(manager: FragmentManager, tag: String?) {
        try {
            // Commits directly instead of using the base show, and swallows IllegalStateException,
            // for example when state is already saved; in that case the sheet simply does not
            // appear.
            val ft = manager.beginTransaction();
            ft.add(this, tag);
            ft.commit();
        } catch (ise:IllegalStateException) {
            // Transaction failures are ignored
        }
    }

    fun readArguments() {
        targetSlug = arguments?.getString("TARGET_SLUG")
        // Becomes null if the key is absent, despite the empty-string default.
        title = arguments?.getString("TITLE")
    }

    @Composable
    private fun composeContent() {
        // The value is null until the LiveData first emits, and buildList draws nothing for null.
        val examPageData = viewModel.getExamUpdateAndInfoData().observeAsState().value

        LazyColumn(
            modifier = Modifier
                .wrapContentHeight()
                .fillMaxWidth(), contentPadding = PaddingValues(16.dp)
        ) {
            buildList(examPageData)
        }
    }

    private fun LazyListScope.buildList(
        examPageData: ExamUpdateAndInfoData?
    ) {

        // The header is emitted only when there is at least one child page.
        if (!examPageData?.childPages.isNullOrEmpty()) {

            item {
                ExamUpdateHeader()
            }

            // The nullable chain is read again because the earlier check does not smart-cast it.
            val pages = examPageData?.childPages ?: return
            items(pages) { page ->
                ChildPageChip(childPage = page, onPageSelected = {
                    viewModel.onChildPageSelected(it)
                    dismissAllowingStateLoss()
                    parentFragmentManager.popBackStack()
                })
                // Adds 8dp below every chip, including the last one.
                Spacer(modifier = Modifier.height(8.dp))
            }
        }
    }
}
