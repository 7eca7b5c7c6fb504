package app.doubt.binding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding of a draft doubt's header (draft_doubt_information): the saved date and the edit button.
 */
public abstract class DoubtHeaderBinding extends ViewDataBinding {
    @NonNull
    public final TextView dateText;

    @NonNull
    public final View editButton;

    protected DoubtHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView dateText, View editButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.dateText = dateText;
        this.editButton = editButton;
    }
}
