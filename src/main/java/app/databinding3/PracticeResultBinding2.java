/*
 * Adds no state or behaviour of its own: it gives the PassButtonBinding views a distinct type and
 * forwards all nine to that base unchanged.
 */
package app.databinding3;

import android.view.View;

/**
 * Base class of PracticeResultBinding (include_practice_mini_analysis_with_next_button): a
 * PassButtonBinding, the type PracticeAnalysisBinding casts that include to; the views come in
 * PassButtonBinding's order.
 */
public abstract class PracticeResultBinding2 extends PassButtonBinding {
    /**
     * Views of the same type, such as the two ImageViews or the TextViews, can be swapped here
     * without a compile error, so the argument order must match PassButtonBinding's parameters
     * exactly.
     */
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
        super(bindingComponent, root, localFieldCount, accuracyCountTv, accuracyHeaderTv, crossIv,
                nextActivityBtn, practiceCompletedTv, speedCountTv, speedHeaderTv, tickIv, verticalDiv);
    }
}
