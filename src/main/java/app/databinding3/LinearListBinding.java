/*
 * Abstract binding for a titled list: a LinearLayout container, a TextView title and a
 * RecyclerView, set once in the protected constructor; adapters and items are attached to the
 * recycler by whoever holds the binding.
 */
package app.databinding3;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class LinearListBinding extends ViewDataBinding {
    
    public final LinearLayout container;
    public final TextView titleText;
    public final RecyclerView recycler;
    
    protected LinearListBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout container, TextView titleText, RecyclerView recycler) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.titleText = titleText;
        this.recycler = recycler;
    }
    
}
