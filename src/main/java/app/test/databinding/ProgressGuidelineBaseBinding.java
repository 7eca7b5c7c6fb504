/*
 * Abstract binding keeping eight views of one layout as public final fields: a background View,
 * two progress bars, a Guideline, an icon, two texts and a ConstraintLayout. The protected
 * constructor forwards the component, root and field count to ViewDataBinding and assigns each
 * view once, as given.
 */
package app.test.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

public abstract class ProgressGuidelineBaseBinding extends ViewDataBinding {
    public final View background;
    public final ProgressBar progressBar;
    public final Guideline guideline;
    public final TextView statusText;
    public final ProgressBar secondaryProgressBar;
    public final ImageView iconView;
    public final ConstraintLayout rootLayout;
    public final TextView footerText;

    /**
     * progressBar and secondaryProgressBar share a type, as do statusText and footerText, so
     * swapping either pair still compiles; only position decides which field gets which view.
     */
    protected ProgressGuidelineBaseBinding(Object _bindingComponent, View _root,
        int _localFieldCount, View background, ProgressBar progressBar, Guideline guideline,
        TextView statusText, ProgressBar secondaryProgressBar, ImageView iconView,
        ConstraintLayout rootLayout, TextView footerText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.background = background;
        this.progressBar = progressBar;
        this.guideline = guideline;
        this.statusText = statusText;
        this.secondaryProgressBar = secondaryProgressBar;
        this.iconView = iconView;
        this.rootLayout = rootLayout;
        this.footerText = footerText;
    }

}
