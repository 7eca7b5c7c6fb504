/*
 * Exposes four icon, row and label triples as final fields, stored once by a subclass that has
 * found them in the inflated tree; nothing here sets icons or labels. Constructor parameters
 * follow the field order icon, row, label, so the three types alternate. The numbering must match
 * between a subclass's arguments and these fields, because a 2 swapped with a 3 of the same type
 * still compiles.
 */
package app.classes.bindings;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class UspListBinding extends ViewDataBinding {
    public final ImageView icon1;
    public final LinearLayout row1;
    public final TextView label1;
    public final ImageView icon2;
    public final LinearLayout row2;
    public final TextView label2;
    public final ImageView icon3;
    public final LinearLayout row3;
    public final TextView label3;
    public final ImageView icon4;
    public final LinearLayout row4;
    public final TextView label4;

    protected UspListBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView icon1, LinearLayout row1, TextView label1, ImageView icon2,
            LinearLayout row2, TextView label2, ImageView icon3, LinearLayout row3,
            TextView label3, ImageView icon4, LinearLayout row4, TextView label4) {
        super(_bindingComponent, _root, _localFieldCount);
        this.icon1 = icon1;
        this.row1 = row1;
        this.label1 = label1;
        this.icon2 = icon2;
        this.row2 = row2;
        this.label2 = label2;
        this.icon3 = icon3;
        this.row3 = row3;
        this.label3 = label3;
        this.icon4 = icon4;
        this.row4 = row4;
        this.label4 = label4;
    }
}
