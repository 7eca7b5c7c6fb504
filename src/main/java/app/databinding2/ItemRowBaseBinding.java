/*
 * Stores the views of a list row in public final fields, each assigned once by the constructor:
 * root layout, left and right linear layouts, image and end icon, main and end text, and a
 * separator.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ItemRowBaseBinding extends ViewDataBinding {
    public final android.widget.ImageView endIv;
    public final android.widget.TextView endTv;
    public final android.widget.ImageView imageIv;
    public final android.widget.LinearLayout leftLayout;
    public final android.widget.LinearLayout rightLayout;
    public final android.view.View separator;
    public final android.widget.TextView textTv;

    /**
     * The root layout is the first view argument here, followed by end icon, end text, separator,
     * left layout, right layout, image and text. Subclasses must pass views in this order, since
     * the field declaration order differs.
     */
    protected ItemRowBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.constraintlayout.widget.ConstraintLayout rootLayout
        , android.widget.ImageView endIv
        , android.widget.TextView endTv
        , android.view.View separator
        , android.widget.LinearLayout leftLayout
        , android.widget.LinearLayout rightLayout
        , android.widget.ImageView imageIv
        , android.widget.TextView textTv
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.endIv = endIv;
        this.endTv = endTv;
        this.imageIv = imageIv;
        this.leftLayout = leftLayout;
        this.rightLayout = rightLayout;
        this.separator = separator;
        this.textTv = textTv;
        this.rootLayout = rootLayout;
    }

    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
}
