/*
 * Holds the views of a test question screen: a top toolbar with number, clock, marking texts and
 * report, bookmark and review icons; two ObservableWebView instances, one inside a ScrollView; and
 * a scroll-to-bottom area with jump-to text and image. A subclass passes all eighteen views once
 * to the protected constructor, and they are exposed as public final fields.
 */
package app.test.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.dornerio.tbapp.base_question.ObservableWebView;

public abstract class TestQuestionBinding extends ViewDataBinding {

    // views
    public final ImageView bookmarkIcon;


    public final ImageView clockIcon;


    public final TextView clockText;


    /**
     * The question screen's top ConstraintLayout, exposed like any other view.
     */
    public final ConstraintLayout rootLayout;


    public final ImageView extraIcon;


    public final ImageView jumpToImage;


    public final TextView jumpToText;


    public final ImageView markedReviewIcon;


    public final TextView negativeMarkingText;


    /**
     * An ObservableWebView rather than a plain WebView, so code using the field relies on that
     * class's own methods.
     */
    public final ObservableWebView optionsQuestionsWebView;


    /**
     * Same type as optionsQuestionsWebView, so the two are told apart only by their constructor
     * position.
     */
    public final ObservableWebView optionsWebView;


    public final TextView positiveMarkingText;


    public final TextView questionNumberText;


    public final ImageView reportIcon;


    /**
     * A ConstraintLayout that groups jumpToText and jumpToImage, so its visibility controls both.
     */
    public final ConstraintLayout scrollToBottomLayout;


    public final LinearLayout topToolbar;


    /**
     * Declared as a TextView, so calls on this field get TextView methods.
     */
    public final TextView verticalDivider;


    /**
     * The ScrollView that wraps one of the web views; scroll position is read and set through this
     * field.
     */
    public final ScrollView webViewContainer;

    /**
     * All eighteen views are assigned in parameter order with no null checks; localFieldCount goes
     * straight to ViewDataBinding.
     */
    protected TestQuestionBinding(Object bindingComponent, View root, int localFieldCount
        , ImageView bookmarkIcon
        , ImageView clockIcon
        , TextView clockText
        , ConstraintLayout rootLayout
        , ImageView extraIcon
        , ImageView jumpToImage
        , TextView jumpToText
        , ImageView markedReviewIcon
        , TextView negativeMarkingText
        , ObservableWebView optionsQuestionsWebView
        , ObservableWebView optionsWebView
        , TextView positiveMarkingText
        , TextView questionNumberText
        , ImageView reportIcon
        , ConstraintLayout scrollToBottomLayout
        , LinearLayout topToolbar
        , TextView verticalDivider
        , ScrollView webViewContainer
        ) {
        super(bindingComponent, root, localFieldCount);
        this.bookmarkIcon = bookmarkIcon;
        this.clockIcon = clockIcon;
        this.clockText = clockText;
        this.rootLayout = rootLayout;
        this.extraIcon = extraIcon;
        this.jumpToImage = jumpToImage;
        this.jumpToText = jumpToText;
        this.markedReviewIcon = markedReviewIcon;
        this.negativeMarkingText = negativeMarkingText;
        this.optionsQuestionsWebView = optionsQuestionsWebView;
        this.optionsWebView = optionsWebView;
        this.positiveMarkingText = positiveMarkingText;
        this.questionNumberText = questionNumberText;
        this.reportIcon = reportIcon;
        this.scrollToBottomLayout = scrollToBottomLayout;
        this.topToolbar = topToolbar;
        this.verticalDivider = verticalDivider;
        this.webViewContainer = webViewContainer;
    }
}
