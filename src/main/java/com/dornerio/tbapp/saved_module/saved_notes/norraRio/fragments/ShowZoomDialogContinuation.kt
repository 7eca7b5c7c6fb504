package com.dornerio.tbapp.saved_module.saved_notes.norraRio.fragments

import com.dornerio.tbapp.test.testContent.ZoomTestContentDialogFragment
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.CoroutineScope

// Opens the zoom dialog for the clicked content.
internal class ShowZoomDialogContinuation(
    private val url: AtomicReference<String?>,
    private val fragment: SavedSubjectQuestionDetailsViewPagerFragment
) : suspend (CoroutineScope) -> Unit {
    /**
     * Needs url to hold a value when it runs; a null url throws. The dialog is added to the child
     * fragment manager of the pager fragment.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        ZoomTestContentDialogFragment.newInstance(url.get()!!, false)
            .show(fragment.childFragmentManager, "ZoomTestContentDialogFragment")
    }
}
