/*
 * Holds final references to nineteen views of one layout: ten text views, three ConstraintLayouts,
 * two image views, a button, a RecyclerView, a ComposeView and a plain View. A subclass finds the
 * views and passes them in once through the constructor. Its long parameter list must be matched
 * position by position, because many parameters share a type and a mix-up would still compile and
 * bind the wrong view.
 */
package app.databinding3;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ScheduleItemBaseBinding extends ViewDataBinding {
    public final TextView firstTextView;
    public final TextView secondTextView;
    public final TextView thirdTextView;
    /**
     * A ComposeView lets Jetpack Compose content sit inside this view-based layout.
     */
    public final ComposeView composeView;
    public final RecyclerView recyclerView;
    /**
     * Typed only as View, so callers can rely on nothing beyond View's own methods.
     */
    public final View plainView;
    public final TextView fourthTextView;
    public final ConstraintLayout firstConstraintLayout;
    public final ImageView firstImageView;
    public final TextView fifthTextView;
    /**
     * The only Button among the fields.
     */
    public final Button button;
    public final TextView sixthTextView;
    public final TextView seventhTextView;
    public final ConstraintLayout secondConstraintLayout;
    public final TextView eighthTextView;
    public final ImageView secondImageView;
    public final ConstraintLayout thirdConstraintLayout;
    public final TextView ninthTextView;
    public final TextView tenthTextView;

    protected ScheduleItemBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                     TextView firstTextView, TextView secondTextView, TextView thirdTextView, ComposeView composeView, RecyclerView recyclerView, View plainView, TextView fourthTextView, ConstraintLayout firstConstraintLayout, ImageView firstImageView, TextView fifthTextView, Button button, TextView sixthTextView, TextView seventhTextView, ConstraintLayout secondConstraintLayout, TextView eighthTextView, ImageView secondImageView, ConstraintLayout thirdConstraintLayout, TextView ninthTextView, TextView tenthTextView) {
        // Each reference is stored unchecked, so a null argument leaves that field null for the
        // life of the binding.
        super(_bindingComponent, _root, _localFieldCount);
        this.firstTextView = firstTextView;
        this.secondTextView = secondTextView;
        this.thirdTextView = thirdTextView;
        this.composeView = composeView;
        this.recyclerView = recyclerView;
        this.plainView = plainView;
        this.fourthTextView = fourthTextView;
        this.firstConstraintLayout = firstConstraintLayout;
        this.firstImageView = firstImageView;
        this.fifthTextView = fifthTextView;
        this.button = button;
        this.sixthTextView = sixthTextView;
        this.seventhTextView = seventhTextView;
        this.secondConstraintLayout = secondConstraintLayout;
        this.eighthTextView = eighthTextView;
        this.secondImageView = secondImageView;
        this.thirdConstraintLayout = thirdConstraintLayout;
        this.ninthTextView = ninthTextView;
        this.tenthTextView = tenthTextView;
    }
}
