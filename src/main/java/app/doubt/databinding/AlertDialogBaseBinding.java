/*
 * Holds the four views of a dialog layout for subclasses to fill in: title, description, a
 * positive Button and a negative TextView. Its static inflate methods build that layout through
 * the data binding library.
 */
package app.doubt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dornerio.tbapp.doubt.R;

public abstract class AlertDialogBaseBinding extends ViewDataBinding {
    public final TextView description;
    public final TextView negativeText;
    public final Button positiveButton;
    public final TextView title;

    protected AlertDialogBaseBinding(Object bindingComponent, View root, int localFieldCount,
                                     TextView description,
                                     TextView negativeText,
                                     Button positiveButton,
                                     TextView title
                                     ) {
        // localFieldCount goes to ViewDataBinding unchanged. The views are then stored as given,
        // in the order description, negativeText, positiveButton, title.
        super(bindingComponent, root, localFieldCount);
        this.description = description;
        this.negativeText = negativeText;
        this.positiveButton = positiveButton;
        this.title = title;
    }
    public static AlertDialogBaseBinding inflate(LayoutInflater inflater) {
        // Uses the library's default binding component when the caller supplies none.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static AlertDialogBaseBinding inflate(LayoutInflater inflater,
                                                 Object bindingComponent) {
        // Inflates custom_alert_dialog with a null parent and without attaching, so the caller
        // must place the returned root itself. The cast throws ClassCastException if the inflated
        // binding is not an AlertDialogBaseBinding.
        return (AlertDialogBaseBinding) ViewDataBinding.inflateInternal(inflater, R.layout.custom_alert_dialog, null, false, bindingComponent);
    }
}
