/*
 * Abstract binding for a list section: a divider View, a nested NextActivityScheduleBinding header
 * whose views are reached through it, and a RecyclerView, all set once by the constructor.
 */
package app.databinding3;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ListSectionBinding extends ViewDataBinding {
    
    public final View divider;
    public final NextActivityScheduleBinding sectionHeader;
    public final RecyclerView recycler;
    
    protected ListSectionBinding(Object _bindingComponent, View _root, int _localFieldCount, View divider, NextActivityScheduleBinding sectionHeader, RecyclerView recycler) {
        super(_bindingComponent, _root, _localFieldCount);
        this.divider = divider;
        this.sectionHeader = sectionHeader;
        this.recycler = recycler;
    }
    
}
