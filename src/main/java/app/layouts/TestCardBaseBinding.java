/*
 * Abstract holder for a test card layout: a root ConstraintLayout, a divider, a go-ahead image, a
 * question-paper count, a test icon, a title and a tests count. The constructor forwards setup to
 * ViewDataBinding and assigns each argument by position. Parameter names such as view, imageView
 * and textView don't match the fields they fill, so subclasses must keep this order.
 */
package app.layouts;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class TestCardBaseBinding extends ViewDataBinding {

    public final ConstraintLayout rootLayout;

    public final View divider;

    public final ImageView goAheadButton;

    public final TextView quesPaperCount;

    public final AppCompatImageView testIcon;

    public final TextView testTitle;

    public final TextView testsCount;

    protected TestCardBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        ,ConstraintLayout rootLayout ,View view, ImageView imageView,TextView textView,AppCompatImageView appCompatImageView
            ,TextView titleTv,TextView testsTextView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        divider = view;
        goAheadButton = imageView;
        quesPaperCount = textView;
        testIcon = appCompatImageView;
        testTitle = titleTv;
        testsCount = testsTextView;
    }
}
