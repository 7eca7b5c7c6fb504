package app.databinding3;

import android.view.View;
import androidx.databinding.ViewDataBinding;

/**
 * Base class of PracticeResultBinding: the views its layout holds, by id, and its variables.
 */
public abstract class PracticeResultBinding2 extends ViewDataBinding {
    public final android.widget.TextView accuracyCountTv;
    public final android.widget.TextView accuracyHeaderTv;
    public final android.widget.ImageView crossIv;
    public final com.google.android.material.button.MaterialButton nextActivityBtn;
    public final android.widget.TextView practiceCompletedTv;
    public final android.widget.TextView speedCountTv;
    public final android.widget.TextView speedHeaderTv;
    public final android.widget.ImageView tickIv;
    public final android.widget.TextView verticalDiv;

    protected PracticeResultBinding2(Object bindingComponent, View root, int localFieldCount
            , android.widget.TextView accuracyCountTv
            , android.widget.TextView accuracyHeaderTv
            , android.widget.ImageView crossIv
            , com.google.android.material.button.MaterialButton nextActivityBtn
            , android.widget.TextView practiceCompletedTv
            , android.widget.TextView speedCountTv
            , android.widget.TextView speedHeaderTv
            , android.widget.ImageView tickIv
            , android.widget.TextView verticalDiv) {
        super(bindingComponent, root, localFieldCount);
        this.accuracyCountTv = accuracyCountTv;
        this.accuracyHeaderTv = accuracyHeaderTv;
        this.crossIv = crossIv;
        this.nextActivityBtn = nextActivityBtn;
        this.practiceCompletedTv = practiceCompletedTv;
        this.speedCountTv = speedCountTv;
        this.speedHeaderTv = speedHeaderTv;
        this.tickIv = tickIv;
        this.verticalDiv = verticalDiv;
    }
}
