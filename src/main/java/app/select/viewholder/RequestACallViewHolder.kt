/*
 * Draws the request-a-call row as Compose content in a ComposeView that is the holder's whole item
 * view. createViewHolder builds that view in the container's context. bindRequestButton sets its
 * content on every bind, using that call's values. Each click shows the sheet on the
 * FragmentManager given at creation.
 */
package app.select.viewholder

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Text
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.unit.dp
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.typography.AppTheme
import com.dornerio.tbapp.models.velviRa.Curriculum
import com.dornerio.tbapp.select.R
import com.dornerio.tbapp.select.velviRa.viewHolders.RequestACallBack2Fragment

/**
 * The course page's "request a call" row: a button that opens the call-back sheet
 * (RequestACallBack2Fragment) for the course. Built in code: the request_a_call layout has no
 * views of its own. An enrolled student gets no row content.
 */
class RequestACallViewHolder(
    private val composeView: ComposeView,
    private val fragmentManager: FragmentManager,
) : RecyclerView.ViewHolder(composeView) {

    companion object {
        val layoutId: Int = R.layout.request_a_call

        /**
         * No layout is inflated here; RecyclerView assigns layout params to the bare ComposeView
         * when it adds it.
         */
        fun createViewHolder(
            inflater: LayoutInflater,
            container: ViewGroup,
            fragmentManager: FragmentManager
        ): RequestACallViewHolder = RequestACallViewHolder(ComposeView(container.context), fragmentManager)
    }

    fun bindRequestButton(
        curriculum: Curriculum?,
        courseId: String,
        courseName: String,
        fromScreen: String,
        isEnrolled: Boolean
    ) {
        // setContent replaces whatever an earlier bind drew. A recycled row bound to an enrolled
        // course therefore drops its old button instead of keeping it.
        composeView.setContent {
            if (!isEnrolled) {
                AppTheme {
                    // Each click builds a new sheet from this bind's values, where curriculum may
                    // be null, and shows it under a fixed tag.
                    OutlinedButton(
                        onClick = {
                            RequestACallBack2Fragment.newInstance(curriculum, courseId, courseName)
                                .show(fragmentManager, "RequestACallBack2DialogFragment")
                        },
                        modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp)
                    ) {
                        Text(text = "Request a call")
                    }
                }
            }
        }
    }
}
