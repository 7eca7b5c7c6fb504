/*
 * Holds the fourteen views of the quiz toolbar layout as public final fields that screens can
 * reach directly: the Toolbar root plus its progress bar, icons, text views, counter card and
 * containers. Each field is assigned exactly once in the constructor, after ViewDataBinding has
 * been set up with the component, root and local field count. The parameters are in alphabetical
 * order of field name, and a subclass must follow that order when it passes mapped views.
 */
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

public abstract class QuizToolbarBaseBinding extends ViewDataBinding {
    public final ImageView calculatorIcon;
    public final ImageView changeLangIcon;
    public final ConstraintLayout endingItemsCl;
    public final ImageView pauseIv;
    public final ConstraintLayout progressLl;
    public final ProgressBar progressPb;
    public final ImageView sideNavigationIv;
    public final TextView submitQuizBtn;
    public final CardView taqCountCvToolbar;
    public final TextView taqCountTvToolbar;
    public final TextView testNameTv;
    public final TextView testTimerTv;
    public final LinearLayout textViewsLl;
    /**
     * The layout's root; the subclass clears its tag after construction.
     */
    public final Toolbar toolbar;

    /**
     * Order matters: views of the same type, such as the four TextViews or four ImageViews, would
     * still compile if swapped but would land in the wrong fields.
     */
    protected QuizToolbarBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
          , ImageView calculatorIcon
          , ImageView changeLangIcon
          , ConstraintLayout endingItemsCl
          , ImageView pauseIv
          , ConstraintLayout progressLl
          , ProgressBar progressPb
          , ImageView sideNavigationIv
          , TextView submitQuizBtn
          , CardView taqCountCvToolbar
          , TextView taqCountTvToolbar
          , TextView testNameTv
          , TextView testTimerTv
          , LinearLayout textViewsLl
          , Toolbar toolbar
          ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.calculatorIcon = calculatorIcon;
        this.changeLangIcon = changeLangIcon;
        this.endingItemsCl = endingItemsCl;
        this.pauseIv = pauseIv;
        this.progressLl = progressLl;
        this.progressPb = progressPb;
        this.sideNavigationIv = sideNavigationIv;
        this.submitQuizBtn = submitQuizBtn;
        this.taqCountCvToolbar = taqCountCvToolbar;
        this.taqCountTvToolbar = taqCountTvToolbar;
        this.testNameTv = testNameTv;
        this.testTimerTv = testTimerTv;
        this.textViewsLl = textViewsLl;
        this.toolbar = toolbar;
    }

};
