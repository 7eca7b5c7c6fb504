/*
 * Declares the ask-doubt screen's views as public final fields. The constructor sets each one
 * exactly once from values a subclass pulls out of its mapped-binding array.
 */
package app.doubt.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.layouts.SingleViewBinding;

public abstract class AskDoubtBindingBase extends ViewDataBinding {
    public final ConstraintLayout containerLayout;
    public final TextView askDoubtHeader;
    public final ImageView attachFileImage;

    public final TextView headerText;

    public final ImageView closeImage;
    public final ImageView cameraImage;
    public final androidx.recyclerview.widget.RecyclerView answerList;
    public final View dividerView;

    /**
     * Binding of the included divider layout rather than a view; the subclass forwards rebinds to
     * it.
     */
    public final SingleViewBinding dividerBinding;

    public final Button postButton;

    /**
     * Arguments arrive in this order, which is not the field declaration order. A subclass must
     * match it position by position: several parameters share a type (three ImageViews, two
     * TextViews), so a swap would compile yet bind the wrong view.
     */
    protected AskDoubtBindingBase
            (Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout containerLayout, TextView askDoubtHeader, ImageView attachFileImage, TextView headerText, ImageView closeImage, ImageView cameraImage, RecyclerView answerList, View dividerView, SingleViewBinding dividerBinding, Button postButton) {

        super(_bindingComponent, _root, _localFieldCount);
        this.containerLayout = containerLayout;
        this.askDoubtHeader = askDoubtHeader;
        this.attachFileImage = attachFileImage;
        this.headerText = headerText;
        this.closeImage = closeImage;
        this.cameraImage = cameraImage;
        this.answerList = answerList;
        this.dividerView = dividerView;
        this.dividerBinding = dividerBinding;
        this.postButton = postButton;
    }

}
