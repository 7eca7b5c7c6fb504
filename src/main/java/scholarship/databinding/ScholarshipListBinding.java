/*
 * Exposes the scholarship list screen's views as public final fields: the retry text, the
 * recycler, the logo and the included not-found state. The not-found state is itself a binding,
 * not a View. A subclass hands all of them in at construction, and this class adds no binding
 * behaviour.
 */
package scholarship.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Base binding of layout scholarship_test_detail_fragment: the views with ids.
 */
public abstract class ScholarshipListBinding extends ViewDataBinding {
    public final android.widget.TextView retry;
    public final EmptyStateNoScholarshipTestBinding2 includeTestNotFound;
    public final androidx.recyclerview.widget.RecyclerView scholarshipRecycler;
    public final android.widget.ImageView logoIcon;

    protected ScholarshipListBinding(Object bindingComponent, View root, int localFieldCount
            , android.widget.TextView retry, EmptyStateNoScholarshipTestBinding2 includeTestNotFound
            , androidx.recyclerview.widget.RecyclerView scholarshipRecycler, android.widget.ImageView logoIcon) {
        super(bindingComponent, root, localFieldCount);
        this.retry = retry;
        this.includeTestNotFound = includeTestNotFound;
        this.scholarshipRecycler = scholarshipRecycler;
        this.logoIcon = logoIcon;
    }
}
