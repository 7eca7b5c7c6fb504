/*
 * Holds the views of a test card: an icon, title and subtitle texts, an arrow image, a footer text
 * and a divider kept as a plain View. A subclass supplies them. The constructor initialises
 * ViewDataBinding with the component, root and observed-field count before storing each in a final
 * field.
 */
package app.test.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class TestCardBaseBinding extends ViewDataBinding {

    @NonNull
    public final ImageView icon;
    @NonNull
    public final TextView title;
    @NonNull
    public final TextView subtitle;
    @NonNull
    public final ImageView arrow;
    @NonNull
    public final TextView footer;
    @NonNull
    public final View divider;

    protected TestCardBaseBinding(@NonNull final Object bindingComponent, @NonNull final View root, final int localFieldCount, final ImageView icon, final TextView title, final TextView subtitle, final ImageView arrow, final TextView footer, final View divider) {
        super(bindingComponent, root, localFieldCount);
        this.icon = icon;
        this.title = title;
        this.subtitle = subtitle;
        this.arrow = arrow;
        this.footer = footer;
        this.divider = divider;
    }
}
