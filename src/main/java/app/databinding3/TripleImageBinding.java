/*
 * Keeps three AppCompatImageViews, two text views and a SingleViewBinding as final fields, set
 * once by a subclass.
 */
package app.databinding3;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import app.layouts.SingleViewBinding;

public abstract class TripleImageBinding extends ViewDataBinding {
    public final AppCompatImageView secondImage;
    public final AppCompatImageView thirdImage;
    public final AppCompatImageView firstImage;
    public final TextView note;
    /**
     * Holds a binding object, not a view, so its views are reached through it.
     */
    public final SingleViewBinding footer;
    public final TextView label;

    /**
     * The three images must be passed first, second, third, and label before note, since each
     * group shares a type; footer sits between the two texts.
     */
    protected TripleImageBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppCompatImageView firstImage
        , AppCompatImageView secondImage
        , AppCompatImageView thirdImage
        , TextView label
        , SingleViewBinding footer
        , TextView note
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.secondImage = secondImage;
        this.thirdImage = thirdImage;
        this.firstImage = firstImage;
        this.note = note;
        this.footer = footer;
        this.label = label;
    }
}
