/*
 * Abstract binding that stores one RecyclerView as a public final field and forwards the
 * component, root and field count to ViewDataBinding.
 */
package app.test.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class SubmitBottomSheetBaseBinding extends ViewDataBinding {
    public final RecyclerView recyclerView;

    protected SubmitBottomSheetBaseBinding(Object _bindingComponent, View _root,
        int _localFieldCount, RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
    }

}
