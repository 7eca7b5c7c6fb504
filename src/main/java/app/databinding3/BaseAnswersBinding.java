package app.databinding3;

import android.view.View;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Base class of YourAnswersBinding: the views its layout holds, by id, and its variables.
 */
public abstract class BaseAnswersBinding extends ViewDataBinding {
    public final RecyclerView yourAnswersRv;
    public final TextView yourAnswersTv;

    protected BaseAnswersBinding(Object bindingComponent, View root, int localFieldCount
            , RecyclerView yourAnswersRv
            , TextView yourAnswersTv) {
        super(bindingComponent, root, localFieldCount);
        this.yourAnswersRv = yourAnswersRv;
        this.yourAnswersTv = yourAnswersTv;
    }
}
