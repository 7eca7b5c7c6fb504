/*
 * Builds the practice screen list from one mixed list of rows: PracticeSection rows render as
 * expandable subject cards whose nested RecyclerView lists that section's chapters, and
 * PracticeItem rows render as section headers or recent-chapter rows. Chapter rows in both the
 * nested lists and the outer list get a ChapterTag and share the one click listener passed to the
 * constructor. The items list is what is displayed; prependItems puts recent rows in front of it,
 * and filterChapters rebuilds it from sections, keeping only chapters whose names contain the
 * query. Each nested adapter looks its section up in items by outer position, so items must hold a
 * PracticeSection at that position whenever the nested list binds.
 */
package com.dornerio.tbapp.android.practise;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.analytics.events.ClickEvent;
import app.quiz.support.AppUtils;

import com.dornerio.tbapp.R;
import com.dornerio.tbapp.analytics.AnalyticsRouter;
import com.dornerio.tbapp.base.SmoothScrollLayoutManager;
import com.dornerio.tbapp.base.utils.ViewAnimationUtils;
import com.dornerio.tbapp.customviews.SmallWheelIndicatorView;
import com.dornerio.tbapp.customviews.WheelIndicatorStyle;
import com.dornerio.tbapp.models.misc.Chapter;
import com.dornerio.tbapp.models.misc.PracticeSection;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;

public class PracticeAdapter extends RecyclerView.Adapter {
    /**
     * Starts as a copy of sections, and the constructor points items at this same list object, so
     * items keeps referring to it even after filterChapters assigns a new list here.
     */
    ArrayList<PracticeSection> filteredSections;
    private Context context;
    /**
     * Raw list mixing PracticeSection and PracticeItem rows, indexed by outer adapter position;
     * getItemViewType decides each row's layout from its runtime type.
     */
    private ArrayList items;
    private final ArrayList<PracticeSection> sections;
    /**
     * Chapter ids from PracticeSection.getChapterAtPos are resolved here; filterChapters reads
     * chapterName from the lookup directly, so an id missing from this map throws there.
     */
    private final HashMap<String, Chapter> chaptersById;
    private RecyclerView recyclerView;
    private View.OnClickListener chapterClickListener;
    private String openedSubjectName;
    /**
     * Outer position of the recent row bound as highlighted; set by prependItems and 0 until then.
     */
    private int highlightedPosition;
    private int startPosition;
    /**
     * When true every subject card binds expanded, whatever openedSubjectName is; set through
     * setChaptersVisible.
     */
    private boolean chaptersVisible;
    /**
     * Adapter for the chapter list inside one subject card; a new one is made on every subject
     * bind, with sectionIndex set to that card's outer position.
     */
    public class SectionChaptersAdapter extends RecyclerView.Adapter {
        int sectionIndex;
        boolean isLastSection;

        public SectionChaptersAdapter(int sectionIndex, boolean isLastSection) {
            super();
            this.sectionIndex = sectionIndex;
            this.isLastSection = isLastSection;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            View view = inflater.inflate(R.layout.list_item_practice_chapter, parent, false);
            return new PracticeChapterViewHolder(context, view);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            PracticeChapterViewHolder chaptersHolder = ((PracticeChapterViewHolder) holder);

            // Reads the section from items, as getItemCount does, since sectionIndex is an outer
            // adapter position.
            chaptersHolder.bindChapter(PracticeAdapter.this.chaptersById.get(((PracticeSection) PracticeAdapter.this.items.get(sectionIndex))
                    .getChapterAtPos(position)), position == getItemCount() - 1, false, false);
            // fromRecent is false and position is the index within the section, which lets the
            // shared listener tell a nested chapter row from a recent row.
            ChapterTag tag = new ChapterTag(PracticeAdapter.this.chaptersById.get(((PracticeSection) PracticeAdapter.this.items.get(sectionIndex))
                    .getChapterAtPos(position)), false, position);
            chaptersHolder.chapterContainer.setTag(tag);
            chaptersHolder.chapterContainer.setOnClickListener(PracticeAdapter.this.chapterClickListener);
        }

        @Override
        public int getItemCount() {
            return ((PracticeSection) PracticeAdapter.this.items.get(sectionIndex)).getChaptersCount();
        }
    }

    /**
     * Set as the tag of a chapter row's container so the single shared click listener can get the
     * chapter, its source list and its position from the clicked view.
     */
    public class ChapterTag {
        boolean fromRecent;
        Chapter chapter;
        int position;

        public ChapterTag(Chapter chapter, boolean isRecent, int position) {
            this.chapter = chapter;
            this.fromRecent = isRecent;
            this.position = position;
        }
    }

    private class SubjectViewHolder extends RecyclerView.ViewHolder {

        View root;
        TextView subjectName;
        LinearLayout subjectHeader;
        TextView chaptersCount;
        SmallWheelIndicatorView progressView;
        View topShadow;
        View dropdownArrow;
        View divider;
        View bottomShadow;
        RecyclerView chaptersRecycler;
        PracticeSection boundSection;

        public SubjectViewHolder(View itemView) {
            super(itemView);
            this.root = itemView;
            this.subjectName = (TextView) itemView.findViewById(R.id.practice_subject_name);
            this.chaptersCount = root.findViewById(R.id.practice_chapters_count);
            this.progressView = root.findViewById(R.id.practice_subject_progress);
            this.topShadow = root.findViewById(R.id.top_shadow);
            this.dropdownArrow = root.findViewById(R.id.practice_subject_dropdown_arrow);
            this.divider = root.findViewById(R.id.divider);
            this.bottomShadow = root.findViewById(R.id.bottom_shadow);
            this.subjectHeader = root.findViewById(R.id.practice_subject_view);
            this.chaptersRecycler = root.findViewById(R.id.chapters_recycler_view);
        }

        /**
         * Layout manager, adapter, visibility and click handler are reset on every call because a
         * recycled holder may be showing a different section; text and progress below are
         * refreshed only when the bound section changes.
         */
        public void bind(PracticeSection section, boolean isFirst, boolean isLast, int position) {
            divider.setVisibility(isLast ? View.GONE : View.VISIBLE);
            // 180 degrees marks an expanded card and 0 a collapsed one; the click handler applies
            // the same rule after toggling.
            dropdownArrow.setRotation(chaptersRecycler.getVisibility() == View.VISIBLE ? 180f : 0f);
            topShadow.setVisibility(isFirst ? View.VISIBLE : View.GONE);
            bottomShadow.setVisibility(isLast ? View.VISIBLE : View.GONE);

            SmoothScrollLayoutManager chaptersLayoutManager = new SmoothScrollLayoutManager(root.getContext());
            chaptersLayoutManager.setOrientation(RecyclerView.VERTICAL);
            chaptersRecycler.setLayoutManager(chaptersLayoutManager);
            // Passing the outer position makes the nested adapter read this card's section from
            // items at that position.
            chaptersRecycler.setAdapter(new SectionChaptersAdapter(position, isLast));
            // The opened subject is matched by name, so any section whose name equals
            // openedSubjectName starts expanded.
            chaptersRecycler.setVisibility(chaptersVisible || section.name.equals(openedSubjectName) ? View.VISIBLE : View.GONE);
            subjectHeader.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    AnalyticsRouter.trackEvent(new ClickEvent("Practice", "Practice Tab", "Subject Opened", section.name), context);
                    ViewAnimationUtils.fadeInIfPresent(chaptersRecycler);
                    // Checked before the toggle, so GONE means the card is about to open; only
                    // then is the outer list scrolled to bring this card into view. The cast
                    // requires the outer list to use a SmoothScrollLayoutManager.
                    if (chaptersRecycler.getVisibility() == View.GONE) {
                        SmoothScrollLayoutManager layoutManager = (SmoothScrollLayoutManager) recyclerView.getLayoutManager();
                        layoutManager.smoothScrollToPosition(recyclerView, null, position);
                    }
                    chaptersRecycler.setVisibility(chaptersRecycler.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                    dropdownArrow.setRotation(chaptersRecycler.getVisibility() == View.VISIBLE ? 180f : 0f);
                }
            });

            // Rebinding an equal section stops here, so the indicator, text and auto-scroll are
            // not repeated on every refresh.
            if (boundSection != null && boundSection.equals(section)) return;

            // The opened subject is expanded and scrolled to once each time a new section is bound
            // to this holder.
            if (section.name.equals(openedSubjectName)) {
                chaptersRecycler.setVisibility(View.VISIBLE);
                SmoothScrollLayoutManager layoutManager = (SmoothScrollLayoutManager) recyclerView.getLayoutManager();
                layoutManager.smoothScrollToPosition(recyclerView, null, position);
            }

            // The indicator item is added only on the holder's first bind; later binds only change
            // its filled percent.
            if (boundSection == null)
                progressView.addIndicatorItem(new WheelIndicatorStyle(0.3f, ContextCompat.getColor(root.getContext(), com.dornerio.tbapp.analytics.R.color.testbook_blue)));
            boundSection = section;

            subjectName.setText(AppUtils.decodeUtf8(section.name));
            // With 12 chapters this gives "12" followed directly by the practice_chapter string,
            // with no space added; Locale.US keeps the digits ASCII.
            chaptersCount.setText(String.format(Locale.US, "%d%s", section.getChaptersCount(), context.getString(com.dornerio.tbapp.resource_module.R.string.practice_chapter)));
            // For 15 attempted of 60 questions the wheel fills 25 percent; the division is in
            // float, so a qcount of 0 gives Infinity or NaN rather than an exception.
            progressView.setFilledPercent(section.getAttemptedQuestionsCount() * 100f / (float) section.qcount);
            progressView.updateIndicator();
        }
    }

    public PracticeAdapter(Context context, ArrayList<PracticeSection> sections, HashMap<String, Chapter> chapters,
                           RecyclerView recyclerView, View.OnClickListener clickListener, String openSubject) {
        this.filteredSections = new ArrayList<>(sections);
        this.sections = sections;
        this.chaptersById = chapters;
        this.recyclerView = recyclerView;
        this.chapterClickListener = clickListener;
        this.items = filteredSections;
        this.context = context;
        this.openedSubjectName = openSubject;
    }

    /**
     * Builds a fresh list of new PracticeSection objects through the copy constructor, so
     * filtering removes sections from this new list, and calls removeChapter on the copies, not on
     * the objects held in sections.
     */
    private ArrayList<PracticeSection> copySections() {
        ArrayList<PracticeSection> list = new ArrayList<>();
        for (PracticeSection section : sections)
            list.add(new PracticeSection(section));
        return list;
    }

    /**
     * For rows [header, recent, recent, subject] this returns true at positions 0, 1 and 3, and
     * false at 2.
     */
    private boolean isFirstOfViewType(int position) {
        if (position == 0) {
            return true;
        }
        return getItemViewType(position) != getItemViewType(position - 1);
    }

    //variables for recent item Practice screen
    public enum ItemType2 {
        SECTION_ITEM(0),
        RECENT_ITEM(1),
        PRACTICE_ITEM(2);

        int viewType;

        ItemType2(int viewType) {
            this.viewType = viewType;
        }

        public int getViewType() {
            return viewType;
        }
    }

    /**
     * Wraps a row that is not a subject card: the payload is a Chapter for RECENT_ITEM rows and is
     * shown with toString for SECTION_ITEM headers.
     */
    public class PracticeItem {
        public Object payload;
        public ItemType2 type;

        public PracticeItem(Object payload, ItemType2 type) {
            this.payload = payload;
            this.type = type;
        }
    }

    @Override
    public int getItemCount() {
        if (items == null) return 0;
        else return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // A PracticeItem of type PRACTICE_ITEM, and any other object type, falls through to the
        // section header type 0.
        if (items.get(position) instanceof PracticeItem && ((PracticeItem) items.get(position)).type == ItemType2.SECTION_ITEM)
            return ItemType2.SECTION_ITEM.getViewType();
        else if (items.get(position) instanceof PracticeItem && ((PracticeItem) items.get(position)).type == ItemType2.RECENT_ITEM)
            return ItemType2.RECENT_ITEM.getViewType();
        else if (items.get(position) instanceof PracticeSection)
            return ItemType2.PRACTICE_ITEM.getViewType();
        else
            return ItemType2.SECTION_ITEM.getViewType();
    }

    /**
     * Inserting at the front shifts every existing row down by the number of inserted rows, so
     * highlightedPosition must be given in positions after the insert; the full refresh rebinds
     * subject cards, so their nested adapters get the new positions.
     */
    public void prependItems(ArrayList itemsToBeAdded, int highlightedPosition, int startPosition) {
        items.addAll(0, itemsToBeAdded);
        this.highlightedPosition = highlightedPosition;
        this.startPosition = startPosition;
        notifyDataSetChanged();
    }

    /**
     * The query is lowercased and matched against lowercased chapter names, so matching ignores
     * case; a null query throws on trim but the finally block still republishes the unfiltered
     * copy.
     */
    public void filterChapters(String searchQuery) {
        try {
            // Each call starts again from sections, so an earlier, narrower query does not carry
            // over.
            this.filteredSections = copySections();
            // A blank or whitespace-only query returns here, and the finally block then publishes
            // the full copy, showing every chapter again.
            if (TextUtils.isEmpty(searchQuery.trim())) {
                return;
            }
            for (int i = 0; i < filteredSections.size(); i++) {
                for (int j = 0; j < filteredSections.get(i).getChaptersCount(); j++) {
                    // Lowercasing uses the default locale for both the chapter name and the query.
                    String chapterName = chaptersById.get(filteredSections.get(i).getChapterAtPos(j)).chapterName.toLowerCase();
                    if (!chapterName.contains(searchQuery.toLowerCase())) {
                        // Stepping j back after a removal rechecks the chapter that slid into the
                        // slot: for [a, b, c], removing a at j=0 sets j to -1, and the loop
                        // increment brings it back to 0, now holding b.
                        filteredSections.get(i).removeChapter(j);
                        --j;
                    }
                }
                // A section left with no matching chapters is removed, and i steps back for the
                // same reason j does.
                if (filteredSections.get(i).getChaptersCount() == 0) {
                    filteredSections.remove(i);
                    --i;
                }
            }
        } finally {
            // items still refers to the list made in the constructor; clearing it also drops any
            // rows added by prependItems, so afterwards items holds only sections.
            items.clear();
            items.addAll(filteredSections);
            notifyDataSetChanged();
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof SubjectViewHolder)
            ((SubjectViewHolder) holder).bind((PracticeSection) items.get(position), isFirstOfViewType(position), position == getItemCount() - 1, position);
        else if (holder instanceof PracticeChapterViewHolder) {
            PracticeChapterViewHolder chapterViewHolder = ((PracticeChapterViewHolder) holder);
            // Both highlight flags are true only for the row at highlightedPosition; the last flag
            // is true for the first recent row after a row of another type.
            chapterViewHolder.bindChapter((Chapter) ((PracticeItem) items.get(position)).payload,
                    position == highlightedPosition, position == highlightedPosition, isFirstOfViewType(position));
            // fromRecent is true and position is the outer adapter position.
            ChapterTag tag = new ChapterTag((Chapter) ((PracticeItem) items.get(position)).payload, true, position);
            chapterViewHolder.chapterContainer.setTag(tag);
            chapterViewHolder.chapterContainer.setOnClickListener(chapterClickListener);
        } else if (holder instanceof SectionViewHolder) {
            ((SectionViewHolder) holder).bindName(((PracticeItem) items.get(position))
                    .payload.toString());
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        RecyclerView.ViewHolder viewHolder;
        // RECENT_ITEM rows reuse the nested chapter row layout, PRACTICE_ITEM gets the subject
        // card, and every other type gets a section header.
        if (viewType == ItemType2.RECENT_ITEM.getViewType()) {
            View view = inflater.inflate(R.layout.list_item_practice_chapter, parent, false);
            viewHolder = new PracticeChapterViewHolder(context, view);
        } else if (viewType == ItemType2.PRACTICE_ITEM.getViewType()) {
            View view = inflater.inflate(R.layout.list_item_practice_subject_new, parent, false);
            viewHolder = new SubjectViewHolder(view);
        } else {
            View view = inflater.inflate(com.dornerio.tbapp.base_question.R.layout.dashboard_section_item, parent, false);
            viewHolder = new SectionViewHolder(view);
        }
        return viewHolder;
    }

    /**
     * Only stores the flag and does not refresh; cards pick it up the next time they are bound.
     */
    public void setChaptersVisible(boolean value) {
        this.chaptersVisible = value;
    }

    private class SectionViewHolder extends RecyclerView.ViewHolder {
        public TextView sectionName;
        public TextView detailsView;


        public SectionViewHolder(View itemView) {
            super(itemView);
            sectionName = itemView.findViewById(com.dornerio.tbapp.base_question.R.id.dashSectionName);
            detailsView = itemView.findViewById(com.dornerio.tbapp.base_question.R.id.details_view);
        }

        /**
         * Header rows from this adapter never show the details view.
         */
        public void bindName(String name) {
            this.sectionName.setText(name);
            this.detailsView.setVisibility(View.GONE);
        }
    }
}
