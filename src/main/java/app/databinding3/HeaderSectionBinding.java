/*
 * Abstract binding for a header section: two TextViews, a LinearLayout container, and two nested
 * SingleViewBinding objects for included layouts, all set once through the protected constructor.
 */
package app.databinding3;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.layouts.SingleViewBinding;

public abstract class HeaderSectionBinding extends ViewDataBinding {
    
    public final TextView headerText;
    public final SingleViewBinding leftView;
    public final TextView subtitleText;
    public final LinearLayout container;
    public final SingleViewBinding rightView;
    
    /**
     * leftView and rightView share a type, as do the two TextViews, so their position in this call
     * is the only thing that tells each pair apart.
     */
    protected HeaderSectionBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView headerText, SingleViewBinding leftView, TextView subtitleText, LinearLayout container, SingleViewBinding rightView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.headerText = headerText;
        this.leftView = leftView;
        this.subtitleText = subtitleText;
        this.container = container;
        this.rightView = rightView;
    }
    
}
