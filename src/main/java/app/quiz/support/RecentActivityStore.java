/*
 * Keeps a short recent-activity history in the TBUserActivity preferences: up to three blog posts
 * under one key, and up to three chapters for each exam. Each list is stored as a Gson JSON array.
 * Adding an item reads the stored array, removes any entry with the same id, puts the new item
 * first and trims the list to three, so the newest item always leads. It also stores per-exam
 * counts of completed, started and total chapters, under keys made by appending the exam id to a
 * fixed prefix.
 */
package app.quiz.support;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.dornerio.tbapp.models.misc.BlogPost;
import com.dornerio.tbapp.models.misc.Chapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import com.google.gson.JsonParseException;
import json.GsonHolder;

public class RecentActivityStore {

    SharedPreferences prefs;

    public RecentActivityStore(Context context) {
        // Mode 0 is Context.MODE_PRIVATE.
        this.prefs = context.getSharedPreferences("TBUserActivity", 0);
    }

    /**
     * A post is recorded only if it has a non-empty id, non-empty content and a nonzero date; any
     * other post is silently ignored.
     */
    private boolean isValidPost(BlogPost post) {
        if (TextUtils.isEmpty(post.id)) {
            return false;
        }
        if (TextUtils.isEmpty(post.content)) {
            return false;
        }
        if (post.date == 0) {
            return false;
        }
        return true;
    }

    private boolean isValidChapter(Chapter chapter) {
        if (TextUtils.isEmpty(chapter.chapterId)) {
            return false;
        }
        if (TextUtils.isEmpty(chapter.chapterName)) {
            return false;
        }
        return true;
    }

    /**
     * Returns null both when nothing is saved and when the stored JSON fails to parse, in which
     * case the error goes to Crashlytics, so callers must check for null rather than an empty
     * array.
     */
    public BlogPost[] getLastBlogs() {
        String json = prefs.getString("last_blog", "");
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        try {
            return GsonHolder.JsonHelperInstance.getGson().fromJson(json, BlogPost[].class);
        } catch (JsonParseException e) {
            FirebaseCrashlytics.getInstance().recordException(e);
        }
        return null;
    }

    public Chapter[] getLastChapters(String examId) {
        // The exam id is appended directly to the prefix, so exam "12" reads the key last_chap12
        // and each exam keeps its own list.
        String json = prefs.getString("last_chap" + examId, "");
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        try {
            return GsonHolder.JsonHelperInstance.getGson().fromJson(json, Chapter[].class);
        } catch (JsonParseException e) {
            FirebaseCrashlytics.getInstance().recordException(e);
        }
        return null;
    }

    public void saveCompletedChapters(int num, String examId) {
        SharedPreferences.Editor edit = prefs.edit();
        edit.putInt("completed_chapters" + examId, num);
        edit.apply();
    }

    public void saveStartedChapters(int num, String examId) {
        SharedPreferences.Editor edit = prefs.edit();
        edit.putInt("started_chapters" + examId, num);
        edit.apply();
    }

    public void addRecentBlog(BlogPost blogPost) {
        if (!isValidPost(blogPost)) {
            return;
        }
        BlogPost[] recentBlogs = getLastBlogs();
        List<BlogPost> recentBlogList;
        if (recentBlogs == null) {
            recentBlogList = new ArrayList<>();
        } else {
            recentBlogList = new ArrayList<>(Arrays.asList(recentBlogs));
        }

        // Only the first three entries are scanned, which is the whole list because it is never
        // saved longer than that. After a removal, i is decremented so the entry that shifted into
        // slot i is also checked. Example: adding B to [A,B,C] removes B and leaves [A,C].
        for (int i = 0; i < 3 && i < recentBlogList.size(); i++) {
            if (recentBlogList.get(i).id.equals(blogPost.id)) {
                recentBlogList.remove(i);
                i--;
            }
        }

        // Continuing the example, B goes to the front, giving [B,A,C]; adding a new D to [A,B,C]
        // instead gives [D,A,B,C].
        recentBlogList.add(0, blogPost);

        // Trimming drops the oldest entries, so [D,A,B,C] is saved as [D,A,B].
        if (recentBlogList.size() > 3) {
            recentBlogList = recentBlogList.subList(0, 3);
        }

        String json = GsonHolder.JsonHelperInstance.getGson().toJson(recentBlogList);
        SharedPreferences.Editor edit = prefs.edit();
        edit.putString("last_blog", json);
        edit.apply();
    }

    /**
     * Follows the same dedupe, insert and trim steps as addRecentBlog, but for one exam. It
     * ignores a null or invalid chapter and an empty exam id.
     */
    public void addRecentChapter(Chapter chapter, String examId) {
        if (chapter == null) {
            return;
        }
        if (!isValidChapter(chapter) || TextUtils.isEmpty(examId)) {
            return;
        }
        Chapter[] recentChapters = getLastChapters(examId);
        List<Chapter> recentChapterList;
        if (recentChapters == null) {
            recentChapterList = new ArrayList<>();
        } else {
            recentChapterList = new ArrayList<>(Arrays.asList(recentChapters));
        }

        for (int i = 0; i < 3 && i < recentChapterList.size(); i++) {
            if (recentChapterList.get(i).chapterId.equals(chapter.chapterId)) {
                recentChapterList.remove(i);
                i--;
            }
        }

        recentChapterList.add(0, chapter);

        if (recentChapterList.size() > 3) {
            recentChapterList = recentChapterList.subList(0, 3);
        }

        String json = GsonHolder.JsonHelperInstance.getGson().toJson(recentChapterList);
        SharedPreferences.Editor edit = prefs.edit();
        edit.putString("last_chap" + examId, json);
        // commit writes synchronously on the calling thread, while the other setters use apply,
        // which writes asynchronously.
        edit.commit();
    }

    public void saveTotalChapters(int num, String examId) {
        SharedPreferences.Editor edit = prefs.edit();
        edit.putInt("total_chapters" + examId, num);
        edit.apply();
    }
}
