/*
 * Binds the transaction list screen: a frame root holding the transactions recycler view and a
 * tutorial panel with its link text. inflate builds the view tree and bind extracts the three
 * children. A caller that already holds the tree can call bind on its own.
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

public final class FragmentTransactionListBinding implements ViewBinding {
    @NonNull
    private final FrameLayout root;

    @NonNull
    public final RecyclerView transactionsRecyclerView;

    @NonNull
    public final TextView tutorialLink;

    @NonNull
    public final LinearLayout tutorialView;

    /**
     * Only bind calls this, after it has confirmed that every argument is non-null.
     */
    private FragmentTransactionListBinding(@NonNull FrameLayout root,
                                           @NonNull RecyclerView transactionsRecyclerView,
                                           @NonNull TextView tutorialLink,
                                           @NonNull LinearLayout tutorialView) {
        this.root = root;
        this.transactionsRecyclerView = transactionsRecyclerView;
        this.tutorialLink = tutorialLink;
        this.tutorialView = tutorialView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return root;
    }

    @NonNull
    public static FragmentTransactionListBinding bind(@NonNull View view) {
        // Searches transactionsRecyclerView, tutorialLink and tutorialView in turn. For example,
        // if tutorialLink is absent, id is left at R.id.tutorialLink and tutorialView is never
        // searched, so the message names the link.
        int id;
        id = R.id.transactionsRecyclerView;
        RecyclerView transactionsRecyclerView = view.findViewById(id);
        if (transactionsRecyclerView != null) {
            id = R.id.tutorialLink;
            TextView tutorialLink = view.findViewById(id);
            if (tutorialLink != null) {
                id = R.id.tutorialView;
                LinearLayout tutorialView = view.findViewById(id);
                if (tutorialView != null) {
                    return new FragmentTransactionListBinding((FrameLayout) view, transactionsRecyclerView, tutorialLink, tutorialView);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static FragmentTransactionListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent lets the inflater build the root's layout params from it. attachToRoot
        // false makes the inflater return the root itself, which bind then needs.
        View root = inflater.inflate(R.layout.chucker_fragment_transaction_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
