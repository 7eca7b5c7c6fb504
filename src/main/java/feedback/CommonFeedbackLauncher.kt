package feedback

import android.content.Context
import androidx.fragment.app.FragmentManager
import com.dornerio.tbapp.feedback.commonFeedback.CommonFeedbackBottomSheetDialogFragment
import com.dornerio.tbapp.feedback.commonFeedback.CommonFeedbackBottomSheetExtras
import com.dornerio.tbapp.feedback.commonFeedback.CommonFeedbackExtras

/** Opens the common feedback sheet (star rating and options) for the given screen extras. */
object CommonFeedbackLauncher {
    fun show(context: Context, fragmentManager: FragmentManager, extras: CommonFeedbackExtras) {
        CommonFeedbackBottomSheetDialogFragment.create(
            CommonFeedbackBottomSheetExtras().apply { commonFeedbackExtras = extras }
        ).show(fragmentManager, "CommonFeedbackBottomSheet")
    }
}
