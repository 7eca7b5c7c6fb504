/*
 * Declares the binding for the load state layout, with its progress bar and text view, plus static
 * inflate helpers that inflate the layout and return that binding. The concrete subclass fills the
 * two fields.
 */
package app.classes.bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.dornerio.tbapp.masterclass.R;

public abstract class LoadStateViewBinding extends ViewDataBinding {

    // views
    public final ProgressBar progress;
    public final TextView tvText;

    protected LoadStateViewBinding(Object bindingComponent, View root, int localFieldCount
            , ProgressBar progress
            , TextView tvText
    ) {
        super(bindingComponent, root, localFieldCount);
        this.progress = progress;
        this.tvText = tvText;
    }

    public static LoadStateViewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Passes the default component from DataBindingUtil, which is null unless one was set.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LoadStateViewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // The inflated binding is cast to this class, so a layout that resolves to another binding
        // type throws ClassCastException. The root and attachToRoot arguments follow
        // LayoutInflater rules.
        return (LoadStateViewBinding) inflateInternal(inflater, R.layout.load_state_view, root, attachToRoot, component);
    }

}
