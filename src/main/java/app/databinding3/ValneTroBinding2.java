/*
 * Gives typed access to fourteen objects of a pass layout: text views, images, guidelines, a
 * Space, a ConstraintLayout and a nested header binding. It also declares two variables, a
 * ValneTro and a ValneTroClickListener, whose setters a concrete subclass implements. The getters
 * return whatever those setters last stored.
 */
package app.databinding3;

import android.view.View;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.dornerio.tbapp.models.course.ValneTro;

import app.course.pass2.ValneTroClickListener;

public abstract class ValneTroBinding2 extends ViewDataBinding {

    public final TextView titleView;
    public final TextView subtitleView;
    public final TextView priceView;
    public final ConstraintLayout container;
    public final TextView validityView;
    public final TextView expiryView;
    /**
     * The four Guideline fields draw nothing; they are anchors that other views in the
     * ConstraintLayout position against.
     */
    public final Guideline startGuideline;
    public final ImageView iconView;
    /**
     * A nested ImageTextsBinding for an included layout; its views are reached through it.
     */
    public final ImageTextsBinding includedHeader;
    public final Space spacer;
    public final Guideline endGuideline;
    public final ImageView badgeView;
    public final Guideline bottomGuideline;
    public final Guideline topGuideline;

    /**
     * The value is null until a subclass's setValneTro stores one; the constructor never sets it.
     */
    protected ValneTro mValneTro;
    public ValneTro getValneTro() { return mValneTro; }
    /**
     * The listener is likewise null until setListener runs; code reading it through getListener
     * must handle null.
     */
    protected ValneTroClickListener mListener;
    public ValneTroClickListener getListener() { return mListener; }

    protected ValneTroBinding2(Object _bindingComponent, View root, int localFieldCount
        , TextView titleView
        , TextView subtitleView
        , TextView priceView
        , ConstraintLayout container
        , TextView validityView
        , TextView expiryView
        , Guideline startGuideline
        , ImageView iconView
        , ImageTextsBinding includedHeader
        , Space spacer
        , Guideline endGuideline
        , ImageView badgeView
        , Guideline bottomGuideline
        , Guideline topGuideline
        ) {
        super(_bindingComponent, root, localFieldCount);
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.priceView = priceView;
        this.container = container;
        this.validityView = validityView;
        this.expiryView = expiryView;
        this.startGuideline = startGuideline;
        this.iconView = iconView;
        this.includedHeader = includedHeader;
        this.spacer = spacer;
        this.endGuideline = endGuideline;
        this.badgeView = badgeView;
        this.bottomGuideline = bottomGuideline;
        this.topGuideline = topGuideline;
    }

    /**
     * Subclasses implement these setters to store the value in the protected field and schedule a
     * rebind of the views that depend on it.
     */
    public abstract void setValneTro(ValneTro ValneTro);

    public abstract void setListener(ValneTroClickListener Listener);
}
