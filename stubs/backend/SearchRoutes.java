// Local stand-in for the app's own backend servers: the blog host's post search (blog search screen) and the
// study search's chapters, computed from data.json's articles and studyChapters.
package backend;

import static backend.BackendServer.obj;
import static backend.BackendServer.ok;

import backend.BackendServer.Req;
import com.google.gson.JsonArray;
import java.time.Instant;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

final class SearchRoutes {

    private SearchRoutes() {
    }

    /** The study tab's chapters whose titles hold [term], as the study search reads them (galveVanChapter). */
    static JsonArray studyChapters(Store st, String term) {
        JsonArray list = new JsonArray();
        for (Store.StudyChapter c : st.data.studyChapters) {
            if (!c.title.toLowerCase(Locale.ROOT).contains(term)) continue;
            list.add(obj("_id", c.id, "title", c.title, "subId", c.subjectId, "groupTitle", c.subject,
                    "properties", obj("title", c.title), "meta", obj("lessonCount", c.lessonCount, "questionCount", c.questionCount)));
        }
        return list;
    }

    /**
     * The blog host's search (BlogCommonService.getSearchedArticles): posts whose title or text hold the term, paged by
     * skip/limit, in the blog API's names (post_id, post_title, post_date in epoch seconds, post_excerpt, post_name).
     */
    static com.google.gson.JsonElement searchPosts(Store st, Req r) {
        String term = r.param("term");
        if (term == null) throw BackendServer.notFound("Blog request");
        String t = term.toLowerCase(Locale.ROOT).trim();
        List<Store.Article> found = new ArrayList<>();
        for (Store.Article a : st.data.articles) {
            if (a.title.toLowerCase(Locale.ROOT).contains(t) || a.body.toLowerCase(Locale.ROOT).contains(t)) found.add(a);
        }
        int skip = Math.min(r.intParam("skip", 0), found.size());
        JsonArray posts = new JsonArray();
        for (Store.Article a : found.subList(skip, Math.min(found.size(), skip + r.intParam("limit", 20)))) {
            posts.add(obj("post_id", a.id, "post_title", a.title, "post_date", Instant.parse(a.publishedOn).getEpochSecond(),
                    "post_excerpt", a.body, "post_name", a.slug));
        }
        return ok(posts);
    }
}
