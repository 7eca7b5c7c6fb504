// Local stand-in for the app's own backend servers: an exam's preparation page (ExamService.getPrepStrategyVideos,
// getPrepArticles), computed from data.json's courses and articles.
package backend;

import static backend.BackendServer.obj;
import static backend.BackendServer.ok;

import com.google.gson.JsonArray;
import java.time.Instant;
import java.util.Locale;

final class ExamPrepRoutes {

    private ExamPrepRoutes() {
    }

    static void register(BackendServer s) {
        Store st = s.store;

        // The exam's strategy videos: the open recorded videos of the courses for it.
        s.route("GET", "api/v1/target/{examId}/videos/prep-strat", r -> {
            if (st.target(r.param("examId")) == null) throw BackendServer.notFound("Exam");
            return ok(obj("videos", SeriesVideoRoutes.examVideos(st, r.param("examId"), false)));
        });
        // The exam's strategy articles: the articles whose title names the exam, newest first, as blog posts.
        s.route("GET", "api/v2/target/{examId}/articles", r -> {
            Store.Target t = st.target(r.param("examId"));
            if (t == null) throw BackendServer.notFound("Exam");
            return ok(obj("articles", articles(st, t)));
        });
    }

    static JsonArray articles(Store st, Store.Target t) {
        JsonArray list = new JsonArray();
        st.data.articles.stream().filter(a -> a.title.toLowerCase(Locale.ROOT).contains(t.title.toLowerCase(Locale.ROOT)))
                .sorted((a, b) -> b.publishedOn.compareTo(a.publishedOn))
                .forEach(a -> list.add(obj("id", a.id, "title", a.title, "date", Instant.parse(a.publishedOn).getEpochSecond(),
                        "word_count", a.body.split("\\s+").length, "content", a.body, "ttid", a.blogCategory, "slug", a.slug)));
        return list;
    }
}
