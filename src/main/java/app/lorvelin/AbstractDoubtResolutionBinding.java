/*
 * Declares the view references of a doubt resolution block: three dot icons with three texts, two
 * plain views, two heading texts, an icon, an inner layout and a nested divider binding.
 * Subclasses locate each of these and pass it to the constructor, which stores it unchanged.
 */
package app.lorvelin;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class AbstractDoubtResolutionBinding extends ViewDataBinding {

    public final ConstraintLayout root;
    public final androidx.constraintlayout.widget.ConstraintLayout componentLayout;
    /**
     * Holds a nested binding rather than a view; the subclass registers it and forwards its
     * rebinds.
     */
    public final app.layouts.SingleViewBinding dividerInclude;
    public final ImageView dotOne;
    public final ImageView dotTwo;
    public final ImageView dotThree;
    public final ImageView doubtClearIcon;
    public final TextView getYourDoubtsText;
    public final TextView quickResolutionText;
    public final TextView textOne;
    public final TextView textTwo;
    public final TextView textThree;
    public final View viewOne;
    public final View viewTwo;

    /**
     * Arguments are stored by position, and several share a type, so swapping getYourDoubtsText
     * and quickResolutionText at a call site would compile and bind the wrong views.
     */
    protected AbstractDoubtResolutionBinding(Object bindingComponent, View root, int localFieldCount,
     ConstraintLayout rootLayout, androidx.constraintlayout.widget.ConstraintLayout componentLayout, app.layouts.SingleViewBinding dividerInclude, ImageView dotOne, ImageView dotTwo, ImageView dotThree, ImageView doubtClearIcon, TextView getYourDoubtsText, TextView quickResolutionText, TextView textOne, TextView textTwo, TextView textThree, View viewOne, View viewTwo) {

        super(bindingComponent, root, localFieldCount);

        this.root = rootLayout;
        this.componentLayout = componentLayout;
        this.dividerInclude = dividerInclude;
        this.dotOne = dotOne;
        this.dotTwo = dotTwo;
        this.dotThree = dotThree;
        this.doubtClearIcon = doubtClearIcon;
        this.getYourDoubtsText = getYourDoubtsText;
        this.quickResolutionText = quickResolutionText;
        this.textOne = textOne;
        this.textTwo = textTwo;
        this.textThree = textThree;
        this.viewOne = viewOne;
        this.viewTwo = viewTwo;
    }

}
