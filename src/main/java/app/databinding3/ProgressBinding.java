/*
 * Holds a progress row's container, icon, progress bar and two text views as public final fields,
 * which a subclass fills through the constructor.
 */
package app.databinding3;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ProgressBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout container;
    @NonNull
    public final AppCompatImageView iconView;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final TextView titleText;

    /**
     * subtitleText and titleText are both TextView, so swapping them compiles but makes each field
     * refer to the other view. Keep this positional order.
     */
    protected ProgressBinding(Object _bindingComponent, View _root, int _localFieldCount,
                              ConstraintLayout container, AppCompatImageView iconView, ProgressBar progressBar,
                              TextView subtitleText, TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.iconView = iconView;
        this.progressBar = progressBar;
        this.subtitleText = subtitleText;
        this.titleText = titleText;
    }
}
