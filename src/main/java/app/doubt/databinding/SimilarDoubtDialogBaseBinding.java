/*
 * Stores a dialog's close icon and text label as public final fields. A subclass resolves both and
 * passes them to the protected constructor, icon first, which forwards its first three arguments
 * to ViewDataBinding.
 */
package app.doubt.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class SimilarDoubtDialogBaseBinding extends ViewDataBinding {
    @NonNull
    public final ImageView closeButton;

    @NonNull
    public final TextView similarText;

    protected SimilarDoubtDialogBaseBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView closeButton, TextView similarText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.closeButton = closeButton;
        this.similarText = similarText;
    }
}
