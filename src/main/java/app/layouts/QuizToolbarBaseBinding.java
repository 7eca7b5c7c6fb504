package app.layouts;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for the quiz toolbar; subclasses must pass views in exactly the parameter order
 * below, since several share a type and a mix-up would still compile.
 */
public abstract class QuizToolbarBaseBinding extends ViewDataBinding {
    public final ImageView progressIcon;
    public final ImageView pauseIcon;
    public final ConstraintLayout progressLayout;
    public final ImageView calculatorIcon;
    public final ConstraintLayout endingItemsLayout;
    public final ProgressBar progressBar;
    public final ImageView sideNavIcon;
    public final TextView taqCountText;
    public final CardView taqCountCard;
    public final TextView testNameText;
    public final TextView testTimerText;
    public final TextView submitQuizText;
    public final LinearLayout textViewsLayout;
    public final Toolbar toolbar;

    protected QuizToolbarBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
          , ImageView progressIcon
          , ImageView pauseIcon
          , ConstraintLayout progressLayout
          , ImageView calculatorIcon
          , ConstraintLayout endingItemsLayout
          , ProgressBar progressBar
          , ImageView sideNavIcon
          , TextView taqCountText
          , CardView taqCountCard
          , TextView testNameText
          , TextView testTimerText
          , TextView submitQuizText
          , LinearLayout textViewsLayout
          , Toolbar toolbar
          ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.progressIcon = progressIcon;
        this.pauseIcon = pauseIcon;
        this.progressLayout = progressLayout;
        this.calculatorIcon = calculatorIcon;
        this.endingItemsLayout = endingItemsLayout;
        this.progressBar = progressBar;
        this.sideNavIcon = sideNavIcon;
        this.taqCountText = taqCountText;
        this.taqCountCard = taqCountCard;
        this.testNameText = testNameText;
        this.testTimerText = testTimerText;
        this.submitQuizText = submitQuizText;
        this.textViewsLayout = textViewsLayout;
        this.toolbar = toolbar;
    }

};
