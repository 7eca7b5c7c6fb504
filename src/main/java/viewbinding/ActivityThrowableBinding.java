/*
 * Binds the error-detail screen layout: a coordinator root holding a toolbar, a title, a stack
 * trace text view and an embedded list-item row. bind finds the row view by id and then binds it
 * through ListItemThrowableBinding.bind, so the row's own children must also exist or that nested
 * call throws. inflate delegates to inflateWithParent with no parent, and both end in bind.
 */
package viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.chuckerteam.chucker.R;
import com.google.android.material.appbar.MaterialToolbar;

public final class ActivityThrowableBinding implements ViewBinding {
    @NonNull
    private final CoordinatorLayout root;

    /**
     * Nested binding for the included row; its text views are reached through this field, as in
     * throwableItem.clazz, not as fields of this class.
     */
    @NonNull
    public final ListItemThrowableBinding throwableItem;

    @NonNull
    public final TextView throwableStacktrace;

    @NonNull
    public final MaterialToolbar toolbar;

    @NonNull
    public final TextView toolbarTitle;

    private ActivityThrowableBinding(@NonNull CoordinatorLayout root,
                                     @NonNull ListItemThrowableBinding throwableItem,
                                     @NonNull TextView throwableStacktrace,
                                     @NonNull MaterialToolbar toolbar,
                                     @NonNull TextView toolbarTitle) {
        this.root = root;
        this.throwableItem = throwableItem;
        this.throwableStacktrace = throwableStacktrace;
        this.toolbar = toolbar;
        this.toolbarTitle = toolbarTitle;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return root;
    }

    @NonNull
    public static ActivityThrowableBinding bind(@NonNull View view) {
        int id;
        id = R.id.throwableItem;
        // The row is fetched as a plain View because only its children are typed. If
        // ListItemThrowableBinding.bind throws, this method passes that exception on before it
        // checks the remaining ids.
        View _throwableItem = view.findViewById(id);
        if (_throwableItem != null) {
            ListItemThrowableBinding throwableItem = ListItemThrowableBinding.bind(_throwableItem);
            id = R.id.throwableStacktrace;
            TextView throwableStacktrace = view.findViewById(id);
            if (throwableStacktrace != null) {
                id = R.id.toolbar;
                MaterialToolbar toolbar = view.findViewById(id);
                if (toolbar != null) {
                    id = R.id.toolbarTitle;
                    TextView toolbarTitle = view.findViewById(id);
                    if (toolbarTitle != null) {
                        return new ActivityThrowableBinding((CoordinatorLayout) view, throwableItem, throwableStacktrace, toolbar, toolbarTitle);
                    }
                }
            }
        }
        // Reached when any lookup returns null. id still holds that lookup's id, so the message
        // names the first missing view.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static ActivityThrowableBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateWithParent(inflater, null, false);
    }

    @NonNull
    public static ActivityThrowableBinding inflateWithParent(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating without attaching keeps the returned view as the layout's own root. When
        // attachToParent is true, parent must be non-null for addView.
        View root = inflater.inflate(R.layout.chucker_activity_throwable, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
