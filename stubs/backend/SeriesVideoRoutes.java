// Local stand-in for the app's own backend servers: the pages that tests, videos and live classes open
// (series lists, recommendations after a test, question votes and reports, videos of an exam or topic,
// offline video licences, replay chat, previous-year paper PDFs), computed from data.json and what the
// app posted.
package backend;

import static backend.BackendServer.obj;
import static backend.BackendServer.ok;

import backend.Store.TestSeries;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.List;

final class SeriesVideoRoutes {

    private SeriesVideoRoutes() {
    }

    static void register(BackendServer s) {
        Store st = s.store;

        // The test series the student is not enrolled in (TestSeriesApi.getUnenrolledTestSeries).
        s.route("GET", "api/v2/test-series/un-enrolled", r -> {
            JsonArray list = new JsonArray();
            for (TestSeries ts : st.data.testSeries) {
                if (!r.me().enrolled.contains(ts.id)) list.add(obj("id", ts.id, "name", ts.title));
            }
            return ok(list);
        });

        // A state's exam page of the test tab (TestSeriesApi.getTargetTestSeries): the state and its
        // exams, each with the number of test series for it.
        s.route("GET", "api/v1/target-categories/target_testSeries/{id}", r -> {
            Store.Group g = st.group(r.param("id"));
            if (g == null) throw BackendServer.notFound("State");
            JsonArray exams = new JsonArray();
            for (Store.Target t : st.data.targets) {
                if (!t.states.contains(g.id) && !t.superGroups.contains(g.id)) continue;
                int n = 0;
                for (TestSeries ts : st.data.testSeries) if (ts.targets.contains(t.id)) n++;
                exams.add(obj("_id", t.id, "title", t.title, "targetCount", 1, "tsCount", n));
            }
            return ok(obj("targetCategory", obj("_id", g.id, "isPrivate", g.isPrivate, "discoverableTGs", exams,
                    "properties", obj("title", g.title, "smallTitle", g.smallTitle, "logo", g.logo, "description", g.description))));
        });

        // What the result card recommends after a test (TestApi.getTestRecommendation): the other series
        // for the test's exams with their details, the free courses for those exams (classes) and the paid
        // courses of its series' goal (premiumClasses).
        s.route("GET", "api/v1/tests/{testId}/recommend", r -> {
            TestSeries of = st.seriesOf(r.param("testId"));
            if (of == null) throw BackendServer.notFound("Test");
            JsonArray series = new JsonArray(), free = new JsonArray(), paid = new JsonArray();
            for (TestSeries ts : st.data.testSeries) {
                if (ts == of || ts.targets.stream().noneMatch(of.targets::contains)) continue;
                JsonObject card = LearnRoutes.seriesCard(st, ts, r.student);
                series.add(obj("details", card, "studentStats", card.get("studentStats")));
            }
            for (Store.Course c : st.data.courses) {
                JsonObject card = LearnRoutes.courseJson(st, c, r.student, false);
                card.add("moduleList", new JsonArray()); // the card's module rows, filled from its items (none here)
                // its count of live classes, which its card reads (PopularCourseCardViewHolder: "3+ Live class")
                card.addProperty("liveClassCount", c.chapters.stream().flatMap(ch -> ch.lessons.stream()).mapToInt(l -> l.videos.size()).sum());
                card.getAsJsonObject("classProperties").add("classType", obj("type", "live", "startsInDays", "",
                        "classFrom", BackendServer.now(), "classTill", "", "lastEnrollmentDate", ""));
                if (c.isFree && c.targets.stream().anyMatch(of.targets::contains)) free.add(card);
                if (!c.isFree && of.goal != null && of.goal.equals(c.goal)) paid.add(card);
            }
            return ok(obj("items", obj("testSeries", series, "classes", free, "premiumClasses", paid,
                    "quizzes", new JsonArray(), "entities", new JsonArray())));
        });

        // A previous-year paper's PDF (PypApi.getResourceData): the data set's pypPdfs entry, the exam of
        // its paper, its test and whether the student may open it; the file itself is served below.
        s.route("GET", "api/v1/resource/{ids}", r -> {
            JsonObject p = pypPdf(st, r.param("ids").split(",")[0]);
            Store.Test t = st.test(p.get("test").getAsString());
            TestSeries ts = st.seriesOf(t.id);
            boolean free = t.isFree || ts.isFree;
            boolean access = free || st.hasPaid(r.student, ts.id) || ts.goal != null && st.hasPaid(r.student, ts.goal)
                    || LearnRoutes.heldPass(st, r.student) != null;
            JsonArray targets = new JsonArray();
            for (Store.Pyp y : st.data.previousYearPapers) {
                Store.Target target = y.test.equals(t.id) ? st.target(y.target) : null;
                if (target != null) targets.add(obj("_id", target.id, "title", target.title));
            }
            String url = access ? r.url.newBuilder().encodedPath("/files/pyp/" + p.get("id").getAsString() + ".pdf").query(null).build().toString() : "";
            return ok(obj("resourceInfo", obj("target", targets, "deeplink", "",
                    "resource", BackendServer.arr(List.of(obj("language", p.get("language").getAsString(), "name", p.get("name").getAsString(),
                            "url", url, "languageIcon", ""))),
                    "entityInfo", obj("id", t.id, "isFree", free, "isAvailable", true, "isUnlockable", access))));
        });
        s.file("files/pyp/{id}.pdf", "application/pdf", r -> {
            List<String> pages = new ArrayList<>();
            for (com.google.gson.JsonElement e : pypPdf(st, r.param("id")).getAsJsonArray("pages")) pages.add(e.getAsString());
            return ModuleRoutes.pdf(pages);
        });

        // The chat of a past live class (ChatService.getReplayMessages): the room's messages of the data set,
        // ranked from 1, by rank (start..end) or up to videoTime + postFill milliseconds into the video; the
        // messages a student reported (ChatService.reportChatMessage) no longer reach that student.
        java.util.Map<String, java.util.Set<String>> reported = new java.util.HashMap<>();
        s.route("GET", "api/v1/chat/messages/{room}", r -> {
            String room = r.param("room");
            if (!st.data.replayChats.has(room)) throw BackendServer.notFound("Room");
            JsonArray all = st.data.replayChats.getAsJsonArray(room), list = new JsonArray();
            int from = r.intParam("start", 1), to = r.intParam("end", all.size());
            long until = Long.parseLong(r.param("videoTime", "0")) + Long.parseLong(r.param("postFill", "0"));
            boolean byRank = r.param("start") != null && !r.param("start").isEmpty();
            java.util.Set<String> hidden = r.student == null ? java.util.Set.of() : reported.getOrDefault(r.student.id, java.util.Set.of());
            for (int n = 0; n < all.size(); n++) {
                JsonObject m = all.get(n).getAsJsonObject().deepCopy();
                if (hidden.contains(m.get("_id").getAsString())) continue;
                if (byRank ? n + 1 < from || n + 1 > to : m.get("appearTime").getAsLong() > until) continue;
                m.addProperty("rank", n + 1);
                m.addProperty("roomId", room);
                m.addProperty("msgType", "text");
                list.add(m);
            }
            return ok(obj("messages", list));
        });
        // The room of a past class's chat, which the replay asks before its messages (LiveChatApi.fetchChatRoomInfo).
        s.route("GET", "api/v1/chat/info/{room}", r -> {
            String room = r.param("room");
            if (!st.data.replayChats.has(room)) throw BackendServer.notFound("Room");
            return ok(obj("_id", room, "roomName", room, "msgCount", st.data.replayChats.getAsJsonArray(room).size(),
                    "chatStart", 0, "startTime", 0));
        });
        s.route("POST", "api/v1/chat/report-messages", r -> {
            reported.computeIfAbsent(r.me().id, k -> new java.util.HashSet<>()).add(r.param("chatMsgId", ""));
            return BackendServer.done("Reported");
        });
        // An exam's videos page (ExamService.getExamDetails, getLiveVideos, getNonLiveVideos, getVideoCategories): the exam,
        // the open videos (of a free lesson or course) of the courses for it, its live classes apart from the recorded
        // ones; its categories are the chapters of those courses that hold open recorded videos.
        s.route("GET", "api/v1/target/{examId}/details", r -> {
            Store.Target t = st.target(r.param("examId"));
            if (t == null) throw BackendServer.notFound("Exam");
            return ok(obj("details", obj("id", t.id, "title", t.title, "logo", t.logo, "studentCount", t.studentCount,
                    "isEnrolled", r.student != null && r.student.targets.contains(t.id))));
        });
        s.route("GET", "api/v1/target/{examId}/live-videos", r -> ok(obj("videos", examVideos(st, r.param("examId"), true))));
        s.route("GET", "api/v1/target/{examId}/videos", r -> ok(obj("videos", examVideos(st, r.param("examId"), false))));
        s.route("GET", "api/v1/target/{examId}/videos/categories", r -> {
            JsonArray list = new JsonArray();
            for (Store.Course c : st.data.courses) {
                if (!c.targets.contains(r.param("examId"))) continue;
                for (Store.Chapter ch : c.chapters) if (!categoryVideos(c, ch).isEmpty()) list.add(obj("_id", ch.id, "name", ch.title,
                        "color", "", "icon", "", "order", list.size(), "sort", "", "sortOrder", "", "type", "category"));
            }
            return ok(obj("categories", list));
        });
        // A single video (VideoApi.getVideo) and the videos of its category (getVideosFromCategory): an open video as an
        // entity, its chapter as its category tag and its course's exams as targets; a category's open recorded videos
        // (a chapter's, of the courses for the exam targetId when given, or data.json's categoryVideos of that category,
        // such as current affairs' videos tab).
        s.route("GET", "api/v2_1/videos/{videoId}", r -> {
            for (Store.Course c : st.data.courses) for (Store.Chapter ch : c.chapters) for (Store.Lesson l : ch.lessons) {
                for (Store.Video v : l.videos) if (v.id.equals(r.param("videoId")) && (c.isFree || l.isFree)) return ok(videoEntity(st, c, ch, v));
            }
            throw BackendServer.notFound("Video");
        });
        s.route("GET", "api/v2_1/entities/videos", r -> {
            String category = r.param("categoryId", ""), exam = r.param("targetId", "");
            JsonArray list = new JsonArray();
            for (Store.Course c : st.data.courses) for (Store.Chapter ch : c.chapters) {
                if (!ch.id.equals(category) || !exam.isEmpty() && !c.targets.contains(exam)) continue;
                for (Store.Video v : categoryVideos(c, ch)) list.add(videoEntity(st, c, ch, v));
            }
            for (com.google.gson.JsonElement e : st.data.categoryVideos) {
                JsonObject v = e.getAsJsonObject();
                if (v.get("category").getAsString().equals(category)) list.add(obj("_id", v.get("id"), "name", v.get("title"),
                        "url", v.get("url"), "type", "Video", "duration", v.get("durationSec").getAsLong() * 1_000_000_000L, "startTime",
                        BackendServer.iso(new java.util.Date(System.currentTimeMillis() - v.get("daysAgo").getAsLong() * 86_400_000L)),
                        "tags", BackendServer.arr(List.of(obj("id", category, "name", v.get("categoryName"), "type", "category")))));
            }
            JsonObject videos = new JsonObject();
            videos.add(category, list);
            return ok(obj("categories", new JsonObject(), "videos", videos));
        });
        // The live panel's exam filter (LivePanelApi.fetchFilterData): the super groups whose series hold a test scheduled
        // now, with their counts of tests and quizzes; those the student keeps (POST v1/live-panel/filter) are selected, the
        // first when they keep none of them.
        s.route("GET", "api/v2/live-panel/filter", r -> {
            java.util.Set<String> kept = r.student != null ? r.student.livePanelGroups : java.util.Set.of();
            JsonArray items = new JsonArray();
            boolean anyKept = false;
            for (Store.Group g : st.data.superGroups) {
                int tests = 0, quizzes = 0;
                for (Store.Test t : liveTests(st, g.id)) if (t.isQuiz) quizzes++; else tests++;
                if (tests + quizzes == 0) continue;
                anyKept |= kept.contains(g.id);
                items.add(obj("_id", g.id, "name", g.title, "testCount", tests, "quizCount", quizzes,
                        "isSelected", kept.contains(g.id), "icon", g.logo, "isFilter", true));
            }
            if (!anyKept && items.size() > 0) items.get(0).getAsJsonObject().addProperty("isSelected", true);
            return ok(obj("filter", BackendServer.arr(List.of(obj("type", "category", "items", items)))));
        });
        // The live panel's list (LivePanelApi.getFilteredDalbeNex): the tests ("tests") or quizzes of the super group
        // SGTarget that are scheduled now, as test cards, and those the student registered for.
        s.route("GET", "api/v2/live-panel/all", r -> {
            boolean quizzes = "quizzes".equals(r.param("type", "tests"));
            JsonArray list = new JsonArray(), registered = new JsonArray();
            for (Store.Test t : liveTests(st, r.param("SGTarget", ""))) {
                if (t.isQuiz != quizzes) continue;
                JsonObject card = LearnRoutes.testCard(st, st.seriesOf(t.id), t, r.student);
                card.addProperty("curTime", BackendServer.now()); // each card's own clock: the panel reads it to tell an expired test
                list.add(card);
                if (r.student != null && r.student.registered.contains(t.id)) registered.add(t.id);
            }
            return ok(obj("dalbeNex", list, "registeredTests", registered));
        });
    }

    /** The open videos of the courses for the exam, the live classes or the recorded ones, in the video entities' shape
     *  (length in nanoseconds; a live class started now, a recorded video released yesterday, as videoEntity's). */
    static JsonArray examVideos(Store st, String exam, boolean live) {
        JsonArray out = new JsonArray();
        for (Store.Course c : st.data.courses) {
            if (!c.targets.contains(exam)) continue;
            for (Store.Chapter ch : c.chapters) for (Store.Lesson l : ch.lessons) for (Store.Video v : l.videos) {
                if (v.live != live || !(c.isFree || l.isFree)) continue;
                out.add(obj("_id", v.id, "name", v.title, "description", l.title, "type", live ? "Live" : "Video", "url", v.url,
                        "m3u8", "", "duration", v.durationSec * 1_000_000_000L, "courses", new JsonArray(), "languages", BackendServer.arr(List.of(c.language)),
                        "createdOn", BackendServer.now(), "updatedOn", BackendServer.now(), "availableFrom", BackendServer.now(),
                        "availableTill", "", "startTime", live ? BackendServer.now() : BackendServer.iso(new java.util.Date(System.currentTimeMillis() - 86_400_000L)), "servesOn", "app", "hostingMedium", "url",
                        "isInClass", false, "embedDisqus", false, "instructors", new JsonArray(), "resourceUrls", new JsonArray(),
                        "tags", new JsonArray()));
            }
        }
        return out;
    }

    /** A chapter's open recorded videos (of a free lesson or course), the videos of its category. */
    static List<Store.Video> categoryVideos(Store.Course c, Store.Chapter ch) {
        List<Store.Video> out = new ArrayList<>();
        for (Store.Lesson l : ch.lessons) for (Store.Video v : l.videos) if (!v.live && (c.isFree || l.isFree)) out.add(v);
        return out;
    }

    /** An open recorded video as an entity (Entity): released yesterday, its length in nanoseconds as the app reads it. */
    static JsonObject videoEntity(Store st, Store.Course c, Store.Chapter ch, Store.Video v) {
        JsonArray targets = new JsonArray();
        for (String id : c.targets) {
            Store.Target t = st.target(id);
            if (t != null) targets.add(obj("_id", t.id, "title", t.title));
        }
        return obj("_id", v.id, "name", v.title, "description", ch.title, "videoId", v.id, "url", v.url, "type", "Video",
                "duration", v.durationSec * 1_000_000_000L, "startTime", BackendServer.iso(new java.util.Date(System.currentTimeMillis() - 86_400_000L)), "statistics", obj("viewCount", "0", "likeCount", "0", "dislikeCount", "0", "favoriteCount", "0"),
                "tags", BackendServer.arr(List.of(obj("id", ch.id, "name", ch.title, "type", "category"))), "targets", targets);
    }

    /** The tests scheduled now in the series for an exam of the super group (any group when empty). */
    private static List<Store.Test> liveTests(Store st, String group) {
        List<Store.Test> out = new ArrayList<>();
        for (TestSeries ts : st.data.testSeries) {
            boolean inGroup = group.isEmpty();
            for (String id : ts.targets) {
                Store.Target t = st.target(id);
                if (t != null && t.superGroups.contains(group)) inGroup = true;
            }
            if (inGroup) for (Store.Test t : ts.tests) if (TestRoutes.liveNow(t)) out.add(t);
        }
        return out;
    }

    private static JsonObject pypPdf(Store st, String id) {
        for (com.google.gson.JsonElement e : st.data.pypPdfs) {
            if (e.getAsJsonObject().get("id").getAsString().equals(id)) return e.getAsJsonObject();
        }
        throw BackendServer.notFound("Resource");
    }
}
