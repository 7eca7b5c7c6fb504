/*
 * Abstract holder for a toolbar-style layout with a root LinearLayout, a title, a subtitle, a card
 * view and a counter text. The constructor forwards setup to ViewDataBinding and stores the views.
 * rootLayout is a public field here, so subclasses reuse it instead of keeping their own root.
 */
package app.layouts;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

public abstract class TaqCountBaseBinding extends ViewDataBinding {

    public final CardView taqCountCv;
    public final TextView taqCounterText;
    public final TextView toolbarSubTitle;
    public final LinearLayout rootLayout;
    public final TextView toolbarTitle;

    protected TaqCountBaseBinding(Object _bindingComponent, View _root, int _localFieldCount, CardView taqCountCv
            , TextView taqCounterText, TextView toolbarSubTitle, LinearLayout rootLayout, TextView toolbarTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.taqCountCv = taqCountCv;
        this.taqCounterText = taqCounterText;
        this.toolbarSubTitle = toolbarSubTitle;
        this.rootLayout = rootLayout;
        this.toolbarTitle = toolbarTitle;
    }
}
