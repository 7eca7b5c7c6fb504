/*
 * Stores references to the fifteen views of a progress-style card layout so callers can reach them
 * without lookups. A subclass supplies them all, in a fixed parameter order, through the protected
 * constructor, which first passes the binding component, root view and observed-field count to
 * ViewDataBinding and then assigns each public final field exactly once.
 */
package payment.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ProgressBindingBase extends ViewDataBinding {

    public final TextView titleText;
    public final ConstraintLayout contentLayout;
    public final ImageView headerIcon;
    public final ConstraintLayout footerLayout;
    /**
     * Six icons held as separate fields, not an array, so code that walks them must name each one.
     */
    public final ImageView firstIcon;
    public final ImageView secondIcon;
    public final ImageView thirdIcon;
    public final ImageView fourthIcon;
    public final ImageView fifthIcon;
    public final ImageView sixthIcon;
    public final Button actionButton;
    public final TextView primaryText;
    public final TextView secondaryText;
    public final TextView tertiaryText;
    public final ProgressBar progressBar;

    /**
     * Every parameter is typed, so a subclass that passes a view of another class fails at its own
     * cast, before reaching this constructor.
     */
    protected ProgressBindingBase(final Object _bindingComponent, final View _root, final int _localFieldCount
        , final TextView titleText, final ConstraintLayout contentLayout, final ImageView headerIcon
        , final ConstraintLayout footerLayout, final ImageView firstIcon, final ImageView secondIcon
        , final ImageView thirdIcon, final ImageView fourthIcon, final ImageView fifthIcon
        , final ImageView sixthIcon, final Button actionButton, final TextView primaryText
        , final TextView secondaryText, final TextView tertiaryText, final ProgressBar progressBar
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.contentLayout = contentLayout;
        this.headerIcon = headerIcon;
        this.footerLayout = footerLayout;
        this.firstIcon = firstIcon;
        this.secondIcon = secondIcon;
        this.thirdIcon = thirdIcon;
        this.fourthIcon = fourthIcon;
        this.fifthIcon = fifthIcon;
        this.sixthIcon = sixthIcon;
        this.actionButton = actionButton;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
        this.tertiaryText = tertiaryText;
        this.progressBar = progressBar;
    }
}
