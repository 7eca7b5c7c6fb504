/*
 * Gives a topics navigation layout typed fields for an included view, a list and a navigation
 * button. The subclass passes resolved views once through the constructor, which stores each
 * unchanged after forwarding the local field count to the base class.
 */
package study.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

public abstract class TopicsNavigationBinding extends ViewDataBinding {
    public final View includeView;
    public final RecyclerView recyclerView;
    public final MaterialButton navigationButton;

    protected TopicsNavigationBinding(Object _bindingComponent, View _root, int _localFieldCount
        , View includeView, RecyclerView recyclerView, MaterialButton navigationButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.includeView = includeView;
        this.recyclerView = recyclerView;
        this.navigationButton = navigationButton;
    }

}
