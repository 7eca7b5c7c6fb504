/*
 * Holds the views of a survey result layout: a recycler, a submit text, a button layout and an
 * optional loading view. It also holds the child bindings of two included layouts, one for the
 * animation and one for the subtitle.
 */
package scholarship.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class SurveyResultBinding extends ViewDataBinding {
    @NonNull
    public final ScholarshipTestSuccessfulAnimationItemBinding animationBinding;
    @NonNull
    public final ConstraintLayout scBtnLayout;
    @NonNull
    public final SuccessSubtitleBinding subtitleBinding;
    @NonNull
    public final RecyclerView surveyRecycler;
    @NonNull
    public final TextView submitText;
    /**
     * This is the only field marked Nullable, so callers should check it before use.
     */
    @Nullable
    public final View loadingView;

    /**
     * Parameter order differs from field order, so subclasses must pass loadingView first and
     * surveyRecycler last.
     */
    protected SurveyResultBinding(Object _bindingComponent, View _root, int _localFieldCount
        , View loadingView
        , androidx.constraintlayout.widget.ConstraintLayout scBtnLayout
        , ScholarshipTestSuccessfulAnimationItemBinding animationBinding
        , SuccessSubtitleBinding subtitleBinding
        , TextView submitText
        , RecyclerView surveyRecycler
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.animationBinding = animationBinding;
        this.scBtnLayout = scBtnLayout;
        this.subtitleBinding = subtitleBinding;
        this.submitText = submitText;
        this.surveyRecycler = surveyRecycler;
        this.loadingView = loadingView;
    }

}
