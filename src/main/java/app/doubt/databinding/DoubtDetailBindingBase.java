/*
 * Declares the views of a doubt detail layout as public final fields. Two included-layout
 * bindings, one for a toolbar and one for an empty state, are held alongside them. The constructor
 * only stores what it is given. A subclass is therefore responsible for casting its mapped-binding
 * slots into the right positions and for forwarding rebinds to the two included bindings.
 */
package app.doubt.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;

import app.layouts.SingleViewBinding;

public abstract class DoubtDetailBindingBase extends ViewDataBinding {
    public final ConstraintLayout containerLayout;
    public final TextView messageText;
    public final ImageView iconImage;
    
    public final androidx.constraintlayout.widget.ConstraintLayout footerLayout;
    
    public final TextView headerText;
    public final androidx.constraintlayout.widget.ConstraintLayout detailLayout;
    public final androidx.recyclerview.widget.RecyclerView pelriRel;
    public final Button submitButton;
    
    public final com.airbnb.lottie.LottieAnimationView lottieView;
    public final LinearLayout listLayout;
    
    public final TextView nameText;
    public final ImageView addImage;
    public final ImageView secondaryImage;
    public final TextView titleText;
    
    /**
     * Binding of an included layout, not a view, so rebinds must be forwarded to it explicitly.
     */
    public final SingleViewBinding toolbarBinding;

    public final EmptyStateBaseBinding emptyStateBinding;

    /**
     * Parameter order is unrelated to field order, and it repeats types: four TextViews, three
     * ImageViews and three ConstraintLayouts. A subclass that swaps two arguments of the same type
     * compiles and runs but binds each view to the wrong field, so keep both sides in step when
     * editing.
     */
    protected DoubtDetailBindingBase
            (Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout containerLayout,
             TextView messageText, ImageView iconImage, TextView headerText, LottieAnimationView lottieView,
             SingleViewBinding toolbarBinding, EmptyStateBaseBinding emptyStateBinding, LinearLayout listLayout,
             TextView nameText, ImageView addImage, Button submitButton, RecyclerView pelriRel,
             ConstraintLayout footerLayout, TextView titleText, ConstraintLayout detailLayout,
             ImageView secondaryImage) {

        super(_bindingComponent, _root, _localFieldCount);
        this.containerLayout = containerLayout;
        this.messageText = messageText;
        this.iconImage = iconImage;
        this.headerText = headerText;
        this.lottieView = lottieView;
        this.toolbarBinding = toolbarBinding;
        this.emptyStateBinding = emptyStateBinding;
        this.listLayout = listLayout;
        this.nameText = nameText;
        this.addImage = addImage;
        this.submitButton = submitButton;
        this.pelriRel = pelriRel;
        this.footerLayout = footerLayout;
        this.titleText = titleText;
        this.detailLayout = detailLayout;
        this.secondaryImage = secondaryImage;
    }
}
