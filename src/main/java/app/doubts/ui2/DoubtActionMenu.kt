/*
 * Shows a popup of report, block-user and delete options for one doubt, answer or comment
 * described by a DeleteDoubtBundle, and opens the matching dialog fragment on the given
 * FragmentManager. Each show inflates a new layout, creates and stores a new PopupWindow, and then
 * wires the options. The click handlers dismiss whichever window was stored last. The bundle's
 * type picks the id handed to the report and block dialogs, while delete gets the whole bundle.
 */
package app.doubts.ui2

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.fragment.app.FragmentManager
import com.dornerio.tbapp.base_doubt.R
import com.dornerio.tbapp.base_doubt.blockuser.BlockDoubtUserFragment
import com.dornerio.tbapp.base_doubt.deleteDoubt.DeleteDoubtFragment
import com.dornerio.tbapp.base_doubt.ui.ReportDoubtDialogFragment
import com.dornerio.tbapp.models.bundles.DeleteDoubtBundle
import kotlin.math.roundToInt

class DoubtActionMenu(
    private val doubtBundle: DeleteDoubtBundle,
    private val fragmentManager: FragmentManager
) {

    /**
     * Holds the most recently created window. showPopup assigns it in positionPopup before the
     * options are bound, so the handlers that dismiss it find it set.
     */
    private lateinit var popupWindow: PopupWindow
    // -----------------------------
    // Public API
    // -----------------------------

    fun attachTo(anchor: View) {
        // Shows the menu at once and makes later taps on the anchor show a fresh one. This
        // replaces any click listener the anchor had.
        showPopup(anchor)
        anchor.setOnClickListener {
            showPopup(anchor)
        }
    }

    // -----------------------------
    // Popup lifecycle
    // -----------------------------

    private fun showPopup(anchor: View) {
        val view = inflateMenu(anchor)

        positionPopup(view, anchor)
        bindOptions(view)
    }

    private fun inflateMenu(anchor: View): View {
        val inflater =
            anchor.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        return inflater.inflate(R.layout.doubt_action_popup, null)
    }

    private fun positionPopup(view: View, anchor: View) {
        popupWindow = PopupWindow(
            view,
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT,
            true
        ).apply {
            animationStyle = com.dornerio.tbapp.resource_module.R.style.ScaleInOutTransition
        }

        val loc = IntArray(2)
        anchor.getLocationInWindow(loc)

        // The popup is shifted left by the anchor width in px plus 120, so it opens to
        // the left of the anchor.
        val popupX =
            (loc[0].toFloat() - anchor.width - 120).roundToInt()
        // Worked example: an anchor at window x=900, y=400 and 48 px wide puts the popup at
        // x=900-48-120=732, y=400+70=470.
        val offsetY = 70

        popupWindow.showAtLocation(
            view,
            Gravity.NO_GRAVITY,
            popupX,
            loc[1] + offsetY
        )
        popupWindow.showAsDropDown(view)
    }

    // -----------------------------
    // Bind menu actions
    // -----------------------------

    private fun bindOptions(view: View) {
        // Any type other than "doubt" or "answers", including null, picks commentId, and the
        // chosen id may itself be null.
        val contextId = when (doubtBundle.type) {
            "doubt" -> doubtBundle.doubtId
            "answers" -> doubtBundle.answerId
            else -> doubtBundle.commentId
        }

        setupActions(
            view = view,
            contextId = contextId,
            canDelete = doubtBundle.canBeDeleted,
            canReport = doubtBundle.canBeReported
        )
    }

    private fun setupActions(
        view: View,
        contextId: String?,
        canDelete: Boolean,
        canReport: Boolean
    ) {
        val reportLayout = view.findViewById<ConstraintLayout>(R.id.report_layout)
        val blockLayout = view.findViewById<ConstraintLayout>(R.id.block_user_layout)
        val reportGroup = view.findViewById<Group>(R.id.report_group)
        val deleteLayout = view.findViewById<ConstraintLayout>(R.id.delete_layout)

        // The block option has no visibility rule here. Only report and delete depend on the
        // bundle's flags.
        reportGroup.visibility =if (canReport) View.VISIBLE else View.GONE

        reportLayout?.setOnClickListener { onReportClick(contextId, it) }
        blockLayout?.setOnClickListener { onBlockClick(contextId, it) }
        deleteLayout?.setOnClickListener { onDeleteClick(it) }

        deleteLayout.visibility =
            if (canDelete) View.VISIBLE else View.GONE
    }

    // -----------------------------
    // Click handlers
    // -----------------------------

    private fun onReportClick(contextId: String?, anchor: View) {
        // With no id the dialog is skipped, but the popup is still dismissed.
        contextId?.let {
            ReportDoubtDialogFragment
                .newInstance(it, doubtBundle)
                .show(fragmentManager, "ReportDialog")
        }
        popupWindow.dismiss()
    }

    private fun onBlockClick(contextId: String?, anchor: View) {
        contextId?.let {
            BlockDoubtUserFragment
                .newInstance(it, doubtBundle)
                .show(fragmentManager, "UserBlockDialog")
        }
        popupWindow.dismiss()
    }

    private fun onDeleteClick(anchor: View) {
        DeleteDoubtFragment
            .newInstance(doubtBundle)
            .show(fragmentManager, "DelDialog")
        popupWindow.dismiss()
    }
}
