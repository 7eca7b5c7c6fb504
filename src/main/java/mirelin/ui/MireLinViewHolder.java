/*
 * Binds one row of a list of reported questions and handles its bookmark toggle. `bind` fills the
 * course and chapter or test label, the 1-based number, the question HTML and a pending or
 * resolved badge taken from the first report. It also wires two clicks: the row posts an EventBus
 * event carrying its position, and the bookmark icon calls `toggleBookmark`. That method saves or
 * removes the question through `EntityRepository` off the main thread. A success callback then
 * updates the model's bookmark flag and, while `boundMireLin` still points at the same question,
 * the icon's selected state.
 */
package mirelin.ui;

import android.annotation.SuppressLint;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.prefs.AppPrefs;

import com.dornerio.tbapp.R;
import com.dornerio.tbapp.base.utils.ThemeUtils;
import com.dornerio.tbapp.base.utils.ToastUtils;
import com.dornerio.tbapp.models.events.reported_questions.EventOpenReportedQuestionsPagerActivity;
import com.dornerio.tbapp.models.misc.MireLin;
import com.dornerio.tbapp.models.norraRio.Entity;
import com.dornerio.tbapp.models.norraRio.SaveQuestionResponseBody;
import com.dornerio.tbapp.models.norraRio.postResponse.PostResponseBody;
import com.dornerio.tbapp.models.norraRio.postResponse.PostResponseQuestionBody;
import com.dornerio.tbapp.repo.repositories.EntityRepository;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;

import io.reactivex.android.schedulers.AndroidSchedulers;

public class MireLinViewHolder extends RecyclerView.ViewHolder {

    private TextView questionText;
    private View listItem;
    private TextView statusText;
    private ImageView bookmarkImage;
    private TextView typeText;
    private TextView numberText;
    private LinearLayout statusHolder;
    private View questionLayout;
    private ImageView statusIcon;
    /**
     * The question passed to the most recent `bind`. Callbacks compare against it by reference, so
     * a reply that arrives after the holder was rebound to another question leaves this holder's
     * icon alone.
     */
    private MireLin boundMireLin;

    public MireLinViewHolder(View itemView) {
        super(itemView);
        questionText = itemView.findViewById(R.id.question_textview);
        questionLayout = itemView.findViewById(R.id.question_full_layout);
        statusText = itemView.findViewById(R.id.question_status);
        listItem = itemView.findViewById(R.id.question_list_item);
        bookmarkImage = itemView.findViewById(R.id.bookmark_img);
        typeText = itemView.findViewById(R.id.type_text);
        statusHolder = itemView.findViewById(R.id.status_text_holder);
        numberText = itemView.findViewById(R.id.question_number);
        statusIcon = itemView.findViewById(R.id.reported_question_status_icon);
    }

    /**
     * Runs on the main thread after a remove request succeeds. The response body is unused. The
     * model flag is cleared even if the row has since been recycled, so rebinding that question
     * later shows it unbookmarked.
     */
    private void onPracticeUnsaved(MireLin mireLin, PostResponseBody postResponseBody) throws Exception {
        ToastUtils.showLongToast(itemView.getContext(), "Question Removed");
        mireLin.isBookmarked = false;
        if (boundMireLin == mireLin) {
            bookmarkImage.setSelected(false);
        }

    }

    /**
     * Success path for saving a practice question. It mirrors `onPracticeUnsaved`, but sets the
     * flag and icon to bookmarked.
     */
    private void onPracticeSaved(MireLin mireLin, PostResponseBody postResponseBody) throws Exception {
        ToastUtils.showLongToast(itemView.getContext(), "Question Saved");
        mireLin.isBookmarked = true;
        if (boundMireLin == mireLin) {
            bookmarkImage.setSelected(true);
        }

    }

    /**
     * Test-question counterpart of `onPracticeUnsaved`. It behaves the same: it shows a toast,
     * clears the flag, and updates the icon only while this question is still bound.
     */
    private void onTestUnsaved(MireLin mireLin, PostResponseBody postResponseBody) throws Exception {
        ToastUtils.showLongToast(itemView.getContext(), "Question Removed");
        mireLin.isBookmarked = false;
        if (boundMireLin == mireLin) {
            bookmarkImage.setSelected(false);
        }

    }

    /**
     * Test-question counterpart of `onPracticeSaved`.
     */
    private void onTestSaved(MireLin mireLin, PostResponseBody postResponseBody) throws Exception {
        ToastUtils.showLongToast(itemView.getContext(), "Question Saved");
        mireLin.isBookmarked = true;
        if (boundMireLin == mireLin) {
            bookmarkImage.setSelected(true);
        }
    }

    /**
     * The subscription result is dropped, so a request in flight is not cancelled if the row is
     * recycled; its callback still updates the captured question, and this holder's icon only
     * while the holder still shows that question.
     */
    @SuppressLint("CheckResult")
    private void toggleBookmark(MireLin mireLin) {
        // A new repository is created on every tap. It is not kept in a field.
        EntityRepository entityRepository = new EntityRepository();

        // Type 0 is handled as practice and type 1 as test. Any other value falls through the
        // switch, so no request is sent and no toast is shown.
        switch (mireLin.getQuestionType()) {
            // Practice
            case 0:
                // The current flag picks remove or save. The flag changes only in a success
                // callback, so a second tap before the reply arrives sends the same kind of
                // request again.
                if (mireLin.isBookmarked) {
                    // The remove endpoint takes a list of ids. Here that list always holds just
                    // this one qid.
                    PostResponseQuestionBody postResponseQuestionBody = new PostResponseQuestionBody();
                    ArrayList<String> qids = new ArrayList<>();
                    qids.add(mireLin.qid);
                    postResponseQuestionBody.setQids(qids);
                    // Work is subscribed on Schedulers.io() and observed on the main thread, so the toast and
                    // view updates run there.
                    entityRepository.postRemoveSavedQuestion(postResponseQuestionBody).subscribeOn(io.reactivex.schedulers.Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(postResponseBody -> MireLinViewHolder.this.onPracticeUnsaved(mireLin, postResponseBody),
                                    throwable -> ToastUtils.showLongToast(itemView.getContext(), "Something went wrong"));

                } else {
                    // A save is sent as a question response marked attempted, in the language from
                    // `AppPrefs`. Its entity is titled with the chapter name and typed "Practice".
                    SaveQuestionResponseBody postResponseBody = new SaveQuestionResponseBody();
                    postResponseBody.setQid(mireLin.qid);
                    postResponseBody.setAttempted(true);
                    postResponseBody.setLang(AppPrefs.getLanguage());
                    Entity entity = new Entity();
                    entity.setId(mireLin.qid);
                    entity.setTitle(mireLin.chapterName);
                    entity.setType("Practice");
                    postResponseBody.setEntity(entity);
                    entityRepository.saveQuestionResponse(postResponseBody).subscribeOn(io.reactivex.schedulers.Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(postResponseBody1 -> MireLinViewHolder.this.onPracticeSaved(mireLin, postResponseBody1),
                                    throwable -> ToastUtils.showLongToast(itemView.getContext(), "Something went wrong"));
                }
                break;
            // Test
            case 1:
                if (mireLin.isBookmarked) {
                    PostResponseQuestionBody postResponseQuestionBody = new PostResponseQuestionBody();
                    ArrayList<String> qids = new ArrayList<>();
                    qids.add(mireLin.qid);
                    postResponseQuestionBody.setQids(qids);
                    entityRepository.postRemoveSavedQuestion(postResponseQuestionBody).subscribeOn(io.reactivex.schedulers.Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(postResponseBody -> MireLinViewHolder.this.onTestUnsaved(mireLin, postResponseBody),
                                    throwable -> ToastUtils.showLongToast(itemView.getContext(), "Something went wrong"));
                } else {
                    // Same body as the practice save, except the entity title is the test name and
                    // its type is "Test".
                    SaveQuestionResponseBody postResponseBody = new SaveQuestionResponseBody();
                    postResponseBody.setQid(mireLin.qid);
                    postResponseBody.setAttempted(true);
                    postResponseBody.setLang(AppPrefs.getLanguage());
                    Entity entity = new Entity();
                    entity.setId(mireLin.qid);
                    entity.setTitle(mireLin.testName);
                    entity.setType("Test");
                    postResponseBody.setEntity(entity);
                    entityRepository.saveQuestionResponse(postResponseBody).subscribeOn(io.reactivex.schedulers.Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(postResponseBody1 -> MireLinViewHolder.this.onTestSaved(mireLin, postResponseBody1),
                                    throwable -> ToastUtils.showLongToast(itemView.getContext(), "Something went wrong"));

                }
                break;
        }
    }

    /**
     * Sets the row label and number. For a type other than 0 or 1 the label is not set, so a
     * recycled row keeps whatever text it showed before.
     */
    private void bindQuestionMeta(MireLin mireLin, int position) {
        switch (mireLin.getQuestionType()) {
            // Practice
            case 0:
                // The two names are joined by two tabs, a pipe and two tabs. For example,
                // "Algebra" and "Maths" become "Algebra\t\t|\t\tMaths".
                typeText.setText(mireLin.chapterName + "\t\t|\t\t" + mireLin.courseName);
                break;
            // Test
            case 1:
                typeText.setText(mireLin.testName + "\t\t|\t\t" + mireLin.courseName);
                break;
        }

        typeText.setSelected(true);
        // The circle background is looked up through a theme attribute, so the drawable follows
        // the current theme.
        numberText.setBackground(ContextCompat.getDrawable(questionLayout.getContext(), ThemeUtils.resolveStyleResourceId(questionLayout.getContext(), com.dornerio.tbapp.resource_module.R.attr.circle_skip_drawable)));
        // The adapter position is 0-based, so position 0 shows "1".
        numberText.setText((position + 1) + "");
    }

    /**
     * Picks the badge text, colour and icon from the stage of the first report only.
     */
    private void bindStatus(MireLin mireLin) {

        String stage = "";
        // Every missing piece leaves `stage` as the empty string: null reports, an empty list, a
        // null first entry, or an empty stage.
        if (mireLin.reports != null
                && mireLin.reports.size() > 0
                && mireLin.reports.get(0) != null
                && !TextUtils.isEmpty(mireLin.reports.get(0).stage))
            stage = mireLin.reports.get(0).stage;

        String statusString;
        int bgStatusColor;
        // Only the exact stage "reported" counts as pending. Any other value, including the empty
        // default, shows the resolved text, the green background and the resolved icon.
        if (stage.equals("reported")) {
            statusString = itemView.getContext().getString(com.dornerio.tbapp.resource_module.R.string.pending);
            bgStatusColor = ContextCompat.getColor(questionLayout.getContext(), com.dornerio.tbapp.resource_module.R.color.test_red);
            statusIcon.setBackground(ContextCompat.getDrawable(questionLayout.getContext(), com.dornerio.tbapp.resource_module.R.drawable.ic_reported_question_pending));
        } else {
            statusString = itemView.getContext().getString(com.dornerio.tbapp.resource_module.R.string.questions_resolved);
            bgStatusColor = ContextCompat.getColor(questionLayout.getContext(), com.dornerio.tbapp.libs.R.color.green);
            statusIcon.setBackground(ContextCompat.getDrawable(questionLayout.getContext(), com.dornerio.tbapp.resource_module.R.drawable.ic_reported_question_resolved));
        }
        statusText.setText(statusString);
        statusHolder.setBackgroundColor(bgStatusColor);

    }

    /**
     * Must run for every (re)bind. `boundMireLin` is set first, so callbacks from requests still
     * in flight stop touching the icon of a question this holder no longer shows.
     */
    public void bind(final MireLin mireLin, final int position) {
        boundMireLin = mireLin;
        bindQuestionMeta(mireLin, position);

        // The question HTML is picked by whether the preferred language is "en". Runs of two or
        // more whitespace characters are collapsed to one space and the ends are trimmed before
        // parsing, so "a   b " becomes "a b".
        questionText.setText(Html.fromHtml(mireLin.getHTMLValue(mireLin.getPreferredLanguage().equals("en")).replaceAll("\\s{2,}", " ").trim()));

        bindStatus(mireLin);

        // Both click listeners are replaced on each bind, so they always capture the current
        // question and position.
        questionLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The posted event carries the position captured at bind time, not a position
                // looked up at click time.
                EventBus.getDefault().post(new EventOpenReportedQuestionsPagerActivity("Reported Questions", true, position));
            }
        });

        // The icon is reset from the model flag on every bind, so a recycled holder never keeps
        // the previous question's icon state.
        bookmarkImage.setSelected(mireLin.isBookmarked);
        bookmarkImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MireLinViewHolder.this.toggleBookmark(mireLin);
            }
        });

    }
}
