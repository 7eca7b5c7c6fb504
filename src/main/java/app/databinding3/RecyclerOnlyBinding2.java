/*
 * Abstract binding exposing a single RecyclerView, assigned once by the protected constructor; it
 * declares no variables.
 */
package app.databinding3;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerOnlyBinding2 extends ViewDataBinding {
    
    public final RecyclerView recyclerView;
    
    protected RecyclerOnlyBinding2(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
    }
    
}
