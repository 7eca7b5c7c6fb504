package selectlayouts;

import android.view.View;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;

/**
 * Views of the pass course overview title (layout item_pass_course_overview_title): its title text.
 */
public abstract class CommonFeedbackOptionBinding extends ViewDataBinding {
    public final TextView titleText;

    protected CommonFeedbackOptionBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
    }
}
