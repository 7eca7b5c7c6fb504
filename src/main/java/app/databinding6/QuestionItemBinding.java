/*
 * Abstract holder for a row layout's two ImageViews and two TextViews, plus an included layout
 * kept as a RemoveQuestionCardBaseBinding. RemoveQuestionBinding resolves them from the inflated
 * tree and passes them to the constructor, which stores each in a public final field. The included
 * binding is executed and invalidated by that subclass.
 */
package app.databinding6;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class QuestionItemBinding extends ViewDataBinding {

    @NonNull
    public final ImageView iconView;

    @NonNull
    public final  ImageView actionIcon;

    @NonNull
    public final RemoveQuestionCardBaseBinding removePopup;

    @NonNull
    public final TextView questionText;

    @NonNull
    public final TextView sourceText;

    protected QuestionItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView iconView, ImageView actionIcon, RemoveQuestionCardBaseBinding removePopup,
        TextView questionText, TextView sourceText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconView = iconView;
        this.actionIcon = actionIcon;
        this.removePopup = removePopup;
        this.questionText = questionText;
        this.sourceText = sourceText;
    }

}
