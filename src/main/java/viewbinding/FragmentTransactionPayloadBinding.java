/*
 * Binds the payload screen: a constraint root with a recycler view for the payload content, a
 * circular progress indicator, and an empty-state image and text next to a Group. bind checks all
 * five children in alphabetical order and throws on the first missing one. inflate inflates the
 * layout unattached, adds it to the parent if asked, and binds. Switching between loading, empty
 * and content views is left to the caller.
 */
package viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.chuckerteam.chucker.R;
import com.google.android.material.progressindicator.CircularProgressIndicator;

public final class FragmentTransactionPayloadBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout root;

    @NonNull
    public final ImageView emptyPayloadImage;

    @NonNull
    public final TextView emptyPayloadTextView;

    /**
     * Toggling a Group's visibility affects every view it references at once. emptyPayloadImage
     * and emptyPayloadTextView are still bound individually.
     */
    @NonNull
    public final Group emptyStateGroup;

    /**
     * This is a Material CircularProgressIndicator, not a platform ProgressBar; bind requires the
     * view under this id to be of that class.
     */
    @NonNull
    public final CircularProgressIndicator loadingProgress;

    @NonNull
    public final RecyclerView payloadRecyclerView;

    private FragmentTransactionPayloadBinding(@NonNull ConstraintLayout root,
                                              @NonNull ImageView emptyPayloadImage,
                                              @NonNull TextView emptyPayloadTextView,
                                              @NonNull Group emptyStateGroup,
                                              @NonNull CircularProgressIndicator loadingProgress,
                                              @NonNull RecyclerView payloadRecyclerView) {
        this.root = root;
        this.emptyPayloadImage = emptyPayloadImage;
        this.emptyPayloadTextView = emptyPayloadTextView;
        this.emptyStateGroup = emptyStateGroup;
        this.loadingProgress = loadingProgress;
        this.payloadRecyclerView = payloadRecyclerView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * Lookup order is emptyPayloadImage, emptyPayloadTextView, emptyStateGroup, loadingProgress,
     * then payloadRecyclerView. For example, a layout lacking only the progress indicator fails
     * with R.id.loadingProgress after three successful lookups.
     */
    @NonNull
    public static FragmentTransactionPayloadBinding bind(@NonNull View view) {
        int id;
        id = R.id.emptyPayloadImage;
        ImageView emptyPayloadImage = view.findViewById(id);
        if (emptyPayloadImage != null) {
            id = R.id.emptyPayloadTextView;
            TextView emptyPayloadTextView = view.findViewById(id);
            if (emptyPayloadTextView != null) {
                id = R.id.emptyStateGroup;
                Group emptyStateGroup = view.findViewById(id);
                if (emptyStateGroup != null) {
                    id = R.id.loadingProgress;
                    CircularProgressIndicator loadingProgress = view.findViewById(id);
                    if (loadingProgress != null) {
                        id = R.id.payloadRecyclerView;
                        RecyclerView payloadRecyclerView = view.findViewById(id);
                        if (payloadRecyclerView != null) {
                            return new FragmentTransactionPayloadBinding((ConstraintLayout) view, emptyPayloadImage, emptyPayloadTextView, emptyStateGroup, loadingProgress, payloadRecyclerView);
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static FragmentTransactionPayloadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false makes the inflater return the ConstraintLayout root that bind casts.
        // Attaching through addView afterwards keeps that root.
        View root = inflater.inflate(R.layout.chucker_fragment_transaction_payload, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
