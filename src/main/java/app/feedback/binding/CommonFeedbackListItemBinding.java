/*
 * Wraps the list item layout, whose only named view is a check box, in a binding object. inflate
 * passes the parent and attach flag straight through, so a list can inflate rows against its
 * container without adding them yet.
 */
package app.feedback.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dornerio.tbapp.feedback.R;

public abstract class CommonFeedbackListItemBinding extends ViewDataBinding {

    public final CheckBox feedbackCheckbox;

    protected CommonFeedbackListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
            CheckBox feedbackCheckbox) {
        super(_bindingComponent, _root, _localFieldCount);
        this.feedbackCheckbox = feedbackCheckbox;
    }

    public static CommonFeedbackListItemBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }
    /**
     * The component overload is deprecated; the shorter inflate passes the default data binding
     * component to it.
     */
    @Deprecated
    public static CommonFeedbackListItemBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent, Object component) {
        return ((CommonFeedbackListItemBinding)inflateInternal(inflater, R.layout.common_feedback_list_item, parent, attachToParent, component));
    }
}
