/*
 * Holds a header label TextView and a TestPassHeaderItem field for subclasses, with no binding
 * logic of its own.
 */
package app.databinding3;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.dornerio.tbapp.models.mockTest.TestPassHeaderItem;

public abstract class TestPassHeaderBinding extends ViewDataBinding {



    @NonNull
    public final TextView label;

    /**
     * The constructor does not assign this field, so it stays null until it is set elsewhere.
     */
    protected TestPassHeaderItem header;

    protected TestPassHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView label) {
        super(_bindingComponent, _root, _localFieldCount);
        this.label = label;
    }

}
