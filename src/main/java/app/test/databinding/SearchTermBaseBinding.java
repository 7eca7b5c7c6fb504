/*
 * Holds an icon and a label plus a bindable search term; subclasses implement setSearchTerm, and
 * getSearchTerm reads the stored value back.
 */
package app.test.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.dornerio.tbapp.models.search.ZenraLinTerm;

public abstract class SearchTermBaseBinding extends ViewDataBinding {

    @NonNull
    public final ImageView icon;
    @NonNull
    public final TextView label;
    @Bindable
    protected ZenraLinTerm mSearchTerm;
    public ZenraLinTerm getSearchTerm() { return mSearchTerm; }

    protected SearchTermBaseBinding(@NonNull final Object bindingComponent, @NonNull final View root, final int localFieldCount, final ImageView icon, final TextView label) {
        super(bindingComponent, root, localFieldCount);
        this.icon = icon;
        this.label = label;
    }

    /**
     * Accepts null, as its annotation states.
     */
    public abstract void setSearchTerm(@Nullable ZenraLinTerm searchTerm);
}
