/*
 * Binds a card layout whose root is itself the card, so no separate root field is kept and slot 0
 * goes straight into dailyNewsCard. The four other views come from ids registered at slots 1 to 4.
 * With no variables, the only state is a dirty word that stays non-zero until executeBindings runs
 * after construction or after invalidateAll.
 */
package study.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

public class DailyNewsBindingImpl extends DailyNewsBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewIds = new SparseIntArray();
    static {
        viewIds.put(com.dornerio.study_module.R.id.dailyNewsIv, 1);
        viewIds.put(com.dornerio.study_module.R.id.titleTv, 2);
        viewIds.put(com.dornerio.study_module.R.id.subTitleTv, 3);
        viewIds.put(com.dornerio.study_module.R.id.viewIv, 4);
    }

    private long dirtyFlags = -1L;

    public DailyNewsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includes, viewIds));
    }
    @Override
    protected void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) 
                return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }

    private DailyNewsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root,
        Object[] bindings) {
        // Arguments follow the parent's parameter order, not slot order: for example, the subtitle
        // takes slot 3 from subTitleTv and the title takes slot 2 from titleTv.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (androidx.cardview.widget.CardView) bindings[0]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[4]
            );
        // Clears the root card's tag once mapping has used it.
        this.dailyNewsCard.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
