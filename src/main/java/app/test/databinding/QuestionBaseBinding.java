/*
 * Holds a question screen's pieces: a title text, an image, a RecyclerView, and three members
 * typed as other bindings for a card, a details view and a footer toggle. A subclass passes these
 * in. The constructor initialises ViewDataBinding with the component, root and observed-field
 * count, then stores each in a final field.
 */
package app.test.databinding;

import databinding.OvertimeToggleBinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.layouts.SingleViewBinding;

public abstract class QuestionBaseBinding extends ViewDataBinding {

    @NonNull
    public final ButtonTextBinding questionCard;
    @NonNull
    public final ImageView questionImage;
    @NonNull
    public final TextView questionTitle;
    @NonNull
    public final RecyclerView questionList;
    @NonNull
    public final SingleViewBinding detailsView;
    @NonNull
    public final OvertimeToggleBinding footerView;

    /**
     * Three of the six arguments are binding objects rather than views, so the subclass must pass
     * the matching binding for each.
     */
    protected QuestionBaseBinding(@NonNull final Object bindingComponent, @NonNull final View root, final int localFieldCount, final ButtonTextBinding questionCard, final ImageView questionImage, final TextView questionTitle, final RecyclerView questionList, final SingleViewBinding detailsView, final OvertimeToggleBinding footerView) {
        super(bindingComponent, root, localFieldCount);
        this.questionCard = questionCard;
        this.questionImage = questionImage;
        this.questionTitle = questionTitle;
        this.questionList = questionList;
        this.detailsView = detailsView;
        this.footerView = footerView;
    }
}
