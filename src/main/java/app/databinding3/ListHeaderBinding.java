/*
 * Abstract binding pairing a nested MaterialTextIconBinding header with a RecyclerView; the header
 * is a binding object, so its views are reached through header.
 */
package app.databinding3;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ListHeaderBinding extends ViewDataBinding {
    
    public final MaterialTextIconBinding header;
    public final RecyclerView list;
    
    protected ListHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount, MaterialTextIconBinding header, RecyclerView list) {
        super(_bindingComponent, _root, _localFieldCount);
        this.header = header;
        this.list = list;
    }
    
}
