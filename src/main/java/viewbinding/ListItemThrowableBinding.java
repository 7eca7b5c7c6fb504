/*
 * Binds one error row: a linear root holding four text views for the throwable's class, date,
 * message and tag. The row is bound on its own through inflate, or nested inside
 * ActivityThrowableBinding, which calls bind on the included row view.
 */
package viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.chuckerteam.chucker.R;

public final class ListItemThrowableBinding implements ViewBinding {
    @NonNull
    private final LinearLayout root;

    @NonNull
    public final TextView clazz;

    @NonNull
    public final TextView date;

    @NonNull
    public final TextView message;

    @NonNull
    public final TextView tag;

    private ListItemThrowableBinding(@NonNull LinearLayout root,
                                     @NonNull TextView clazz,
                                     @NonNull TextView date,
                                     @NonNull TextView message,
                                     @NonNull TextView tag) {
        this.root = root;
        this.clazz = clazz;
        this.date = date;
        this.message = message;
        this.tag = tag;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    /**
     * Searches clazz, date, message and tag in that order under view. The first null ends the
     * search, and id then names that view in the thrown message. Because ActivityThrowableBinding
     * calls this for its nested row, a missing row child makes that screen's bind throw too.
     */
    @NonNull
    public static ListItemThrowableBinding bind(@NonNull View view) {
        int id;
        id = R.id.clazz;
        TextView clazz = view.findViewById(id);
        if (clazz != null) {
            id = R.id.date;
            TextView date = view.findViewById(id);
            if (date != null) {
                id = R.id.message;
                TextView message = view.findViewById(id);
                if (message != null) {
                    id = R.id.tag;
                    TextView tag = view.findViewById(id);
                    if (tag != null) {
                        return new ListItemThrowableBinding((LinearLayout) view, clazz, date, message, tag);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static ListItemThrowableBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Row roots are inflated with attachToRoot false so the inflater returns the row itself.
        // addView runs only when attachToParent is true.
        View root = inflater.inflate(R.layout.chucker_list_item_throwable, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
