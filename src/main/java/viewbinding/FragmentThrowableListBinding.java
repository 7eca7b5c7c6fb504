/*
 * Binds the error list screen: a frame root with a recycler view for the errors and a tutorial
 * panel with a link. There is a single inflate that takes the parent and an attach flag. It
 * inflates the layout unattached, adds it to the parent if asked, then binds.
 */
package viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.chuckerteam.chucker.R;

public final class FragmentThrowableListBinding implements ViewBinding {
    @NonNull
    private final FrameLayout root;

    @NonNull
    public final RecyclerView errorsRecyclerView;

    @NonNull
    public final TextView tutorialLink;

    @NonNull
    public final LinearLayout tutorialView;

    private FragmentThrowableListBinding(@NonNull FrameLayout root,
                                         @NonNull RecyclerView errorsRecyclerView,
                                         @NonNull TextView tutorialLink,
                                         @NonNull LinearLayout tutorialView) {
        this.root = root;
        this.errorsRecyclerView = errorsRecyclerView;
        this.tutorialLink = tutorialLink;
        this.tutorialView = tutorialView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return root;
    }

    /**
     * Finds errorsRecyclerView, tutorialLink and tutorialView in that order under view. The first
     * null stops the search, and the throw reports that id through getResourceName. The given view
     * must be a FrameLayout for the cast to succeed.
     */
    @NonNull
    public static FragmentThrowableListBinding bind(@NonNull View view) {
        int id;
        id = R.id.errorsRecyclerView;
        RecyclerView errorsRecyclerView = view.findViewById(id);
        if (errorsRecyclerView != null) {
            id = R.id.tutorialLink;
            TextView tutorialLink = view.findViewById(id);
            if (tutorialLink != null) {
                id = R.id.tutorialView;
                LinearLayout tutorialView = view.findViewById(id);
                if (tutorialView != null) {
                    return new FragmentThrowableListBinding((FrameLayout) view, errorsRecyclerView, tutorialLink, tutorialView);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static FragmentThrowableListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with attachToRoot false so the inflater returns the layout's root. If
        // attachToParent is true, the root is then added to parent, which must then be non-null.
        View root = inflater.inflate(R.layout.chucker_fragment_throwable_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
