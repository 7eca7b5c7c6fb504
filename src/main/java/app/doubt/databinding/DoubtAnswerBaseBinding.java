/*
 * Holds the views and nested bindings of a doubt answer card as public final fields. These include
 * the card itself, a question block and label, an answer area with its answer-now button, a
 * load-more area and a separator. Three nested bindings cover an analysis tick card, an action row
 * and a user header. A subclass resolves them from the inflated card and passes them to the
 * protected constructor, whose parameter order differs from the field order.
 */
package app.doubt.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

import app.doubt.binding.AnalysisTickmarkCardBinding;

public abstract class DoubtAnswerBaseBinding extends ViewDataBinding {
    @NonNull
    public final Button answerNowButton;

    @NonNull
    public final DoubtInfoBaseBinding similarActionsInclude;

    @NonNull
    public final AnalysisTickmarkCardBinding analysisTickmarkInclude;

    @NonNull
    public final ConstraintLayout answerContainer;

    @NonNull
    public final ConstraintLayout loadMoreContainer;

    @NonNull
    public final View emptyIvSeparator;

    @NonNull
    public final DoubtHeaderBindingBase similarDoubtUserInclude;

    @NonNull
    public final View loadMoreInclude ;

    @NonNull
    public final ConstraintLayout questionDataLayout;

    @NonNull
    public final TextView questionText;

    @NonNull
    public final MaterialCardView cardView;


    /**
     * The nested user-header binding comes last in the parameter list, after the card view, so
     * arguments must be matched by position and not by the field order above.
     */
    protected DoubtAnswerBaseBinding(Object _bindingComponent, View _root, int _localFieldCount, Button answerNowButton, DoubtInfoBaseBinding similarActionsInclude, AnalysisTickmarkCardBinding analysisTickmarkInclude, ConstraintLayout answerContainer, ConstraintLayout loadMoreContainer, View emptyIvSeparator, View loadMoreInclude, ConstraintLayout questionDataLayout, TextView questionText, MaterialCardView cardView, DoubtHeaderBindingBase similarDoubtUserInclude) {
        super(_bindingComponent, _root, _localFieldCount);
        this.answerNowButton = answerNowButton;
        this.similarActionsInclude = similarActionsInclude;
        this.analysisTickmarkInclude = analysisTickmarkInclude;
        this.answerContainer = answerContainer;
        this.loadMoreContainer = loadMoreContainer;
        this.emptyIvSeparator = emptyIvSeparator;
        this.loadMoreInclude = loadMoreInclude;
        this.questionDataLayout = questionDataLayout;
        this.questionText = questionText;
        this.cardView = cardView;
        this.similarDoubtUserInclude = similarDoubtUserInclude;

    }
}
