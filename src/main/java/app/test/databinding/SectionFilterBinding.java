package app.test.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Base class of SectionFilterBindingImpl: the views its layout holds, by id, and its variables.
 * They are also RecyclerTextBinding's list, header text and divider, as which
 * SectionFilterBottomSheetFragment reads the layout.
 */
public abstract class SectionFilterBinding extends RecyclerTextBinding {
    public final RecyclerView sectionFilterRv;
    public final TextView sectionTv;
    public final View view5;

    protected SectionFilterBinding(Object bindingComponent, View root, int localFieldCount
            , RecyclerView sectionFilterRv
            , TextView sectionTv
            , View view5) {
        super(bindingComponent, root, localFieldCount, sectionFilterRv, sectionTv, view5);
        this.sectionFilterRv = sectionFilterRv;
        this.sectionTv = sectionTv;
        this.view5 = view5;
    }
}
