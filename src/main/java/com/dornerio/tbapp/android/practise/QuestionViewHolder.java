/*
 * Renders one practice question row as a circular index label styled by the question's answer
 * state, beside the question's HTML text. Clicking the row posts EventGoToQuestion with the
 * position stored by the last bind, so bind must run before a click gives a meaningful position.
 */
package com.dornerio.tbapp.android.practise;

import android.graphics.Color;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dornerio.tbapp.R;
import com.dornerio.tbapp.base.utils.ThemeUtils;
import com.dornerio.tbapp.models.events.EventGoToQuestion;
import com.dornerio.tbapp.models.misc.Questions;

class QuestionViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    private final TextView questionText;
    private final TextView indexLabel;
    private int position;

    public QuestionViewHolder(View itemView) {
        super(itemView);
        questionText = (TextView) itemView.findViewById(R.id.question_text);
        indexLabel = itemView.findViewById(R.id.question_label_index);
        itemView.setOnClickListener(this);
    }

    public void bind(Questions.Question question, int position, boolean showAllLanguages) {
        this.position = position;
        // If the caller asked for all languages that holds; otherwise all languages are shown when
        // containsLanguage(false) returns false.
        showAllLanguages = showAllLanguages || !question.containsLanguage(showAllLanguages);
        // The label shows the question's pageNumber, not its list position.
        indexLabel.setText(question.pageNumber + "");

        int backgroundDrawable;
        int textColor;
        // Wrong, partial and correct questions use fixed drawables with white text; skipped uses a
        // theme drawable with white text; any other state gets the theme's unseen drawable and
        // secondary text color.
        switch (question.getQuestionState()) {
            case WRONG:
                backgroundDrawable = com.dornerio.tbapp.resource_module.R.drawable.circle_wrong_drawable;
                textColor = Color.WHITE;
                break;
            case PARTIAL:
                backgroundDrawable = com.dornerio.tbapp.resource_module.R.drawable.circle_partial_drawable;
                textColor = Color.WHITE;
                break;
            case CORRECT:
                backgroundDrawable = com.dornerio.tbapp.resource_module.R.drawable.circle_correct_drawable;
                textColor = Color.WHITE;
                break;
            case SKIPPED:
                backgroundDrawable = ThemeUtils.resolveStyleResourceId(itemView.getContext(), com.dornerio.tbapp.resource_module.R.attr.circle_skip_drawable);
                textColor = Color.WHITE;
                break;
            default:
                backgroundDrawable = ThemeUtils.resolveStyleResourceId(itemView.getContext(), com.dornerio.tbapp.resource_module.R.attr.circle_unseen_drawable);
                textColor = ThemeUtils.resolveAttributeValue(itemView.getContext(), com.dornerio.tbapp.resource_module.R.attr.color_textSecondary);
        }
        indexLabel.setBackgroundResource(backgroundDrawable);
        indexLabel.setTextColor(textColor);

        questionText.setText(Html.fromHtml(question.getHTMLValue(showAllLanguages)));
    }

    @Override
    public void onClick(View v) {
        // position is the one stored by the last bind; the second argument is always 0.
        de.greenrobot.event.EventBus.getDefault().post(new EventGoToQuestion(position, 0));
    }
}
