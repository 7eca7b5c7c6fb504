// Local stand-in for the app's own backend servers: the current-affairs pages beside the news cards (the
// quizzes of the student's exam and the student's tests, the saved news, the dictionary), computed from
// data.json and what the app posted.
package backend;

import static backend.BackendServer.obj;
import static backend.BackendServer.ok;

import backend.Store.Attempt;
import backend.Store.Test;
import backend.Store.TestSeries;
import com.google.gson.JsonArray;

final class CurrentAffairsExtraRoutes {

    private CurrentAffairsExtraRoutes() {
    }

    static void register(BackendServer s) {
        Store st = s.store;

        // The quizzes of an exam (Volley ProductRepository.fetchTests, the current-affairs quiz tab, as
        // models.misc.Tests): the quizzes of the test series for that exam, each tagged with its series.
        s.route("GET", "api/v2/courses/{id}/products", r -> {
            JsonArray quizzes = new JsonArray(), categories = new JsonArray();
            for (TestSeries ts : st.data.testSeries) {
                if (!ts.targets.contains(r.param("id"))) continue;
                boolean any = false;
                for (Test t : ts.tests) {
                    if (!t.isQuiz) continue;
                    com.google.gson.JsonObject card = LearnRoutes.testCard(st, ts, t, r.student);
                    card.addProperty("category", ts.title);
                    quizzes.add(card);
                    any = true;
                }
                if (any) categories.add(obj("id", ts.id, "title", ts.title));
            }
            return ok(obj("quizzes", quizzes, "categories", categories));
        });
        // The student's tests for an exam (Volley ProductRepository.fetchStudentProducts, as models.misc.MyTests):
        // the tests begun and submitted.
        s.route("GET", "api/v2/courses/{id}/students/{sid}/products", r -> {
            JsonArray attempted = new JsonArray(), resumable = new JsonArray();
            for (Attempt a : r.me().attempts.values()) (a.submittedAt > 0 ? attempted : resumable).add(a.testId);
            return ok(obj("attemptedTests", attempted, "resumableTests", resumable, "tests", new JsonArray()));
        });
        // Saving a news card (BookmarksRepository.postBookmark): ndata, a JSON array of {nid, isbm}, marks or
        // unmarks each news item as the student's saved news.
        s.route("POST", "api/v1/current-affairs", r -> {
            Store.Student me = r.me();
            for (com.google.gson.JsonElement e : com.google.gson.JsonParser.parseString(r.param("ndata", "[]")).getAsJsonArray()) {
                String id = e.getAsJsonObject().get("nid").getAsString();
                if (st.data.news.stream().noneMatch(n -> n.id.equals(id))) throw BackendServer.notFound("News");
                if (e.getAsJsonObject().get("isbm").getAsBoolean()) me.saved.put(id, "news");
                else me.saved.remove(id);
            }
            return ok(obj("message", "Saved"));
        });
        // The saved news (CurrentAffairsApi2.fetchBookmarks, as models.currentAffair.BookmarkResponse): each
        // saved news item with its text per language and its day as the daily news serves it.
        s.route("GET", "api/v2/current-affairs/me/bookmarks", r -> {
            Store.Student me = r.me();
            java.time.LocalDate newest = st.data.news.stream().map(n -> java.time.LocalDate.parse(n.publishedOn.substring(0, 10)))
                    .max(java.util.Comparator.naturalOrder()).orElse(java.time.LocalDate.now());
            long shift = java.time.temporal.ChronoUnit.DAYS.between(newest, java.time.LocalDate.now());
            JsonArray notes = new JsonArray();
            for (Store.Article n : st.data.news) {
                if (!"news".equals(me.saved.get(n.id))) continue;
                String day = java.time.LocalDate.parse(n.publishedOn.substring(0, 10)).plusDays(shift).toString().substring(2);
                notes.add(obj("_id", n.id, "image", n.image, "servesOn", day, "added", obj("on", n.publishedOn),
                        "languages", BackendServer.arr(java.util.List.of("English")),
                        "note", BackendServer.arr(java.util.List.of(obj("language", "English", "value", obj("title", n.title, "caValue", n.body))))));
            }
            return ok(obj("notes", notes));
        });
    }
}
