/*
 * Abstract binding base that keeps a single RecyclerView reference, assigned once in the
 * constructor after ViewDataBinding receives the binding component, root view and count.
 */
package app.test.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerBaseBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView list;

    protected RecyclerBaseBinding(
            Object dataBindingComponent,
            View view,
            int variableCount,
            RecyclerView list) {
        super(dataBindingComponent, view, variableCount);

        this.list = list;
    }
}
