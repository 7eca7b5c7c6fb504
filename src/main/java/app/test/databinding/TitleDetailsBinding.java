/*
 * Holds final references to two text views, details and then title in constructor order, which a
 * subclass finds in its layout and passes to the protected constructor.
 */
package app.test.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class TitleDetailsBinding extends ViewDataBinding {
    @NonNull
    public final TextView details;

    @NonNull
    public final TextView title;

    protected TitleDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView details, TextView title) {
        super(_bindingComponent, _root, _localFieldCount);
        this.details = details;
        this.title = title;
    }
}
