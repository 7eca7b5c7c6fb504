/*
 * Abstract binding for a practice question row with title and subtitle texts and two layout
 * variables: a question-selection listener and the question model. Getters read the protected
 * fields. The abstract setters are implemented by a concrete subclass, so what a set does to the
 * views is not decided here.
 */
package app.databinding3;

import android.view.View;

import androidx.databinding.ViewDataBinding;

abstract public class PracticeQuestionBinding extends ViewDataBinding {
    public final android.widget.TextView titleText;
    public final android.widget.TextView subtitleText;
    /**
     * Null until a subclass assigns it, so the getter can return null.
     */
    protected cytano.QuestionSelectionListener mQuestionSection;
    public cytano.QuestionSelectionListener getQuestionSection() { return mQuestionSection; }
    protected com.dornerio.tbapp.models.course.cytaNoQuestions.CytaNoQuestion mPracticeQuestion;
    public com.dornerio.tbapp.models.course.cytaNoQuestions.CytaNoQuestion getPracticeQuestion() { return mPracticeQuestion; }

    protected PracticeQuestionBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView titleText
        , android.widget.TextView subtitleText
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    public abstract void setQuestionSection(cytano.QuestionSelectionListener questionSection);
    public abstract void setPracticeQuestion(com.dornerio.tbapp.models.course.cytaNoQuestions.CytaNoQuestion practiceQuestion);
}
