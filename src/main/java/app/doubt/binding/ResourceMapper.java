package app.doubt.binding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding of a draft doubt row (draft_doubt_item): the header, the body with images and the tappable container.
 */
public abstract class ResourceMapper extends ViewDataBinding {
    @NonNull
    public final DoubtHeaderBinding draftHeader;

    @NonNull
    public final SimilarDoubtBinding doubtMetadata;

    @NonNull
    public final View draftContainer;

    protected ResourceMapper(Object _bindingComponent, View _root, int _localFieldCount, DoubtHeaderBinding draftHeader, SimilarDoubtBinding doubtMetadata, View draftContainer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.draftHeader = draftHeader;
        this.doubtMetadata = doubtMetadata;
        this.draftContainer = draftContainer;
    }
}
