// Local stand-in for the app's own backend servers: the list and detail endpoints of the learning jobs
// (courses, test series, tests with submission and analysis, doubts, saved items, passes,
// notifications, educators, masterclass series, articles and news), computed from data.json and
// from what the app posted.
package backend;

import static backend.BackendServer.arr;
import static backend.BackendServer.done;
import static backend.BackendServer.now;
import static backend.BackendServer.obj;
import static backend.BackendServer.ok;

import backend.BackendServer.HttpError;
import backend.BackendServer.Req;
import backend.Store.Attempt;
import backend.Store.Chapter;
import backend.Store.Course;
import backend.Store.Doubt;
import backend.Store.Lesson;
import backend.Store.Question;
import backend.Store.Section;
import backend.Store.Student;
import backend.Store.Test;
import backend.Store.TestSeries;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

final class LearnRoutes {

    private LearnRoutes() {
    }

    static void register(BackendServer s) {
        Store st = s.store;

        // Courses (StudentApi2, CourseService, ApiService.getCourse).
        s.route("GET", "api/v2.1/classes", r -> {
            JsonArray all = courses(st, r, false), list = new JsonArray();
            for (JsonElement c : BackendServer.page(all.asList(), r, 0)) list.add(c);
            // each card's art: the placeholder this server serves (data.json has no course art)
            for (JsonElement c : list) {
                c.getAsJsonObject().addProperty("courseLogo", ArtRoutes.url(r, "", c.getAsJsonObject().get("id").getAsString()));
            }
            return ok(obj("classes", list, "total", all.size()));
        });
        s.route("GET", "api/v2.2/students/me/all_classes", r -> ok(obj("classes", courses(st, r, true))));
        s.route("GET", "api/v2/classes/toast", r -> ok(obj("classes", courses(st, r, true))));
        s.route("GET", "api/v1/classes/toast", r -> ok(obj("classes", courses(st, r, true))));
        s.route("GET", "api/v1/classes/upcoming", r -> {
            JsonArray list = new JsonArray();
            for (Course c : st.data.courses) {
                if (r.student != null && r.student.enrolled.contains(c.id)) continue;
                JsonObject j = courseJson(st, c, r.student, false);
                j.addProperty("titles", c.title);
                j.addProperty("enrolled", false);
                // when the class runs (VideoSelectRepo counts the days till it starts)
                j.getAsJsonObject("classProperties").add("classType", obj("type", c.isFree ? "free" : "premium", "classFrom", now(),
                        "classTill", BackendServer.iso(new java.util.Date(System.currentTimeMillis() + 365L * 86_400_000L))));
                list.add(j);
            }
            JsonArray page = arr(BackendServer.page(list.asList(), r, 10));
            return ok(obj("classes", page));
        });
        s.route("GET", "api/v1/search/course", r -> ok(obj("classes", courses(st, r, false), "hits", GoalCourseRoutes.courseHits(st, r)))); // in a course (courseId): its videos
        BackendServer.Handler product = r -> {
            Course c = course(st, r);
            JsonObject j = courseJson(st, c, r.student, true);
            j.addProperty("courseLogo", ArtRoutes.url(r, "", c.id)); // the course page's picture: the cards' placeholder
            boolean enrolled = r.student != null && r.student.enrolled.contains(c.id);
            j.addProperty("hasEnrolled", enrolled);
            j.addProperty("hasPurchased", st.hasPaid(r.student, c.id) || c.goal != null && st.hasPaid(r.student, c.goal));
            boolean left = r.student != null && r.student.unenrolled.contains(c.id);
            j.addProperty("hasUnEnrolled", left);
            // The course runs for a year from today; enrolment stays open till its end.
            String till = BackendServer.iso(new java.util.Date(System.currentTimeMillis() + 365L * 86_400_000L));
            j.add("classProperties", obj("classType", obj("type", CoursePlanRoutes.classType(st, c.id, c.isFree ? "free" : "premium"), "classFrom", now(),
                    "classTill", till, "lastEnrollmentDate", till), "isCoachNotAvailable", false,
                    "languageInfo", c.language, "instructors", new JsonArray(),
                    "curriculum", obj("id", c.id, "title", c.title, "name", c.title, "url", "")));
            int buyers = 0;
            for (Student u : st.students.values()) if (u.paid.contains(c.id)) buyers++;
            j.addProperty("numPurchased", buyers);
            j.addProperty("quantity", -1); // seats unlimited
            j.addProperty("isSkillCourse", c.servesFrom.contains("skill")); // a skill program, sold by the skill store
            // a paid course of a goal is sold through the goal's subscription; one outside the goals ("goal" empty) by its own stores
            j.add("servesFrom", c.goal != null && st.goal(c.goal) != null && !c.isFree ? arr(List.of("goalSubs")) : arr(c.servesFrom));
            j.addProperty("costUpfront", !c.isFree); // bought at its price (or in instalments: its EMI plans)
            j.add("emis", c.emis);
            j.add("classInfo", obj("classFeature", j.getAsJsonObject("classInfo").get("classFeature"))); // its feature counts; no marketing sections in the data set
            JsonArray items = new JsonArray(); // the course's lessons (curriculum sections), none completed yet
            for (Chapter ch : c.chapters) for (Lesson l : ch.lessons) items.add(CourseCatalogueRoutes.section(l, items.size(), till));
            j.add("items", items);
            j.addProperty("postNote", "");
            j.addProperty("availTill", till);
            j.addProperty("isDemoModuleAvail", CourseRoutes.hasDemo(c));
            int videos = 0;
            for (Chapter ch : c.chapters) for (Lesson l : ch.lessons) videos += l.videos.size();
            j.add("summary", obj("module", obj("count", obj("Video", videos, "Notes", 0, "Quiz", 0,
                    "Live Class", 0, "Doubt Class", 0))));
            JsonObject instructors = new JsonObject();
            Store.Educator e = c.educator == null ? null : st.educator(c.educator);
            if (e != null) {
                instructors.add(e.id, obj("id", e.id, "name", e.name, "photo", e.image, "shortBio", e.subject,
                        "fullBio", e.about, "videoInfo", new JsonArray()));
            }
            return ok(obj("product", j, "instructors", instructors, "hasEnrolled", enrolled, "hasPurchased", j.get("hasPurchased"), "hasUnEnrolled", left));
        };
        s.route("GET", "api/v2_1/products/{id}", product);
        // the same product as a locked module's course checkout asks for it (CourseApi3.getProductDetails)
        s.route("GET", "api/v2.1/products/{id}", product);
        s.route("GET", "api/v2/courses/{id}/access", r -> {
            Course c = course(st, r);
            boolean enrolled = r.student != null && r.student.enrolled.contains(c.id);
            JsonObject j = ok(obj("courseId", c.id, "access", hasAccess(st, r.student, c), "isPremium", !c.isFree,
                    "isSkillCourse", false, "learningPassAvail", false, "purchaseThroughLearningPass", false,
                    "hasUnEnrolled", r.student != null && r.student.unenrolled.contains(c.id), "enrolledViaEmi", false, "classFrom", "", "lastEnrolDate", "",
                    "enrolledOn", enrolled ? now() : "", "isEnrolled", enrolled));
            j.addProperty("paidAccount", st.holdsPass(r.student));
            return j;
        });
        s.route("POST", "api/v2/courses/{id}/activity", r -> {
            Course c = course(st, r);
            if (!hasAccess(st, r.me(), c)) throw new HttpError(403, "Buy this course to enrol");
            if (r.me().unenrolled.contains(c.id)) throw new HttpError(409, "You left " + c.title + ": enrol again"); // classes/{id}/reenroll
            r.me().enrolled.add(c.id);
            return done("Enrolled in " + c.title);
        });
        s.route("POST", "api/v1/classes/{id}/unenroll", r -> {
            if (r.me().enrolled.remove(course(st, r).id)) r.me().unenrolled.add(course(st, r).id);
            return done("Unenrolled");
        });
        s.route("GET", "api/v2/courses/{id}/chapters/{chapterId}/lessons", r -> {
            Course c = course(st, r);
            for (Chapter ch : c.chapters) {
                if (ch.id.equals(r.param("chapterId"))) return ok(obj("lessons", lessons(st, ch, c, r.student)));
            }
            throw BackendServer.notFound("Chapter");
        });

        // Test series and tests (TestSeriesApi, TestApi, TestApi2, ResponseMapper).
        s.route("GET", "api/v1/test-series", r -> ok(obj("popularTestSeries", seriesList(st, r, false))));
        // the most popular first: by the students enrolled in a series, then by its exams' popularity
        s.route("GET", "api/v1/test-series/popular", r -> {
            List<JsonElement> list = new ArrayList<>();
            seriesList(st, r, false).forEach(list::add);
            list.sort(java.util.Comparator.comparingLong(e -> -popularity(st, st.series(e.getAsJsonObject().get("id").getAsString()))));
            return ok(obj("popularTestSeries", arr(BackendServer.page(list, r, 0))));
        });
        // the enrolled list comes a page at a time (the app asks again as it scrolls, skipping what it holds)
        s.route("GET", "api/v1/test-series/me", r -> ok(obj("testSeries", arr(BackendServer.page(seriesList(st, r, true).asList(), r, 0)))));
        s.route("GET", "api/v1/test-series/{id}", r -> ok(seriesDetails(st, series(st, r), r.student)));
        s.route("GET", "api/v1/test-series/{id}/tests/details", r -> {
            TestSeries ts = series(st, r);
            String sectionId = r.param("sectionId"), type = r.param("testType");
            List<String> inSection = null;
            for (Store.SeriesSection sec : seriesSections(ts)) if (sec.id.equals(sectionId)) inSection = sec.tests;
            JsonArray tests = new JsonArray();
            for (Test t : ts.tests) {
                if (inSection != null && !inSection.contains(t.id)) continue;
                Attempt a = r.student == null ? null : r.student.attempts.get(t.id);
                if ("free".equals(type) && !(t.isFree || ts.isFree) || "attempted".equals(type) && (a == null || a.submittedAt == 0)) continue;
                tests.add(testCard(st, ts, t, r.student));
            }
            return ok(obj("tests", tests));
        });
        s.route("POST", "api/v2/test-series/{id}/enroll", r -> {
            r.me().enrolled.add(series(st, r).id);
            return done("Enrolled");
        });
        s.route("POST", "api/v2/test-series/{id}/unenroll", r -> {
            r.me().enrolled.remove(series(st, r).id);
            return done("Unenrolled");
        });
        s.route("GET", "api/v1/tests/{testId}/instructions", r -> {
            Test t = test(st, r);
            return ok(obj("testId", t.id, "title", t.title, "duration", t.durationMin, // minutes, as TestRepo shows it
                    "totalQuestions", questionCount(t), "totalMarks", maxMarks(t), "sections", sectionHeads(t)));
        });
        s.route("GET", "api/v2.2/tests/{testId}", r -> testQuestions(st, r));
        s.route("GET", "api/v2/tests/{testId}/state", r -> testState(st, r));
        s.route("POST", "api/v1/tests/{testId}", r -> postResponses(st, r));
        s.route("GET", "api/v2/tests/{testId}/responses", r -> {
            // the app fetches the questions, which open the attempt, alongside this: none yet has no answers
            Attempt a = r.me().attempts.getOrDefault(r.param("testId"), new Attempt(r.param("testId")));
            JsonObject responses = new JsonObject();
            for (Map.Entry<String, Integer> e : a.answers.entrySet()) {
                responses.add(e.getKey(), obj("markedOption", "" + (e.getValue() + 1), "time", a.timeSpent.get(e.getKey())));
            }
            return ok(obj("responses", responses));
        });
        s.route("GET", "api/v2/tests/{testId}/analysis", r -> ok(analysis(st, r)));

        // Doubts (DoubtApi2).
        s.route("GET", "api/v2/doubt", r -> doubtList(st, r, false));
        s.route("GET", "api/v2/doubts/global", r -> doubtList(st, r, false));
        s.route("GET", "api/v2.1/doubt/me", r -> doubtList(st, r, true));
        s.route("GET", "api/v1/target/{targetId}/doubts", r -> doubtList(st, r, false));
        s.route("POST", "api/v2.1/doubt", r -> postDoubt(st, r));
        s.route("GET", "api/v1/doubt/{doubtId}", r -> ok(obj("doubt", doubtJson(st, doubt(st, r), r))));
        s.route("DELETE", "api/v2/doubt/{doubtId}", r -> {
            Doubt d = doubt(st, r);
            if (!r.me().id.equals(d.author)) throw new HttpError(403, "Only the author may delete a doubt");
            st.data.doubts.remove(d);
            return done("Doubt deleted");
        });
        s.route("GET", "api/v2/doubt/{doubtId}/answer", r -> {
            JsonArray answers = new JsonArray();
            for (Store.Answer a : doubt(st, r).answers) answers.add(DoubtSavedRoutes.thread(st, r, answerJson(st, doubt(st, r), a)));
            return ok(obj("answers", answers, "topAnswers", new JsonArray()));
        });
        s.route("POST", "api/v2/doubt/{doubtId}/answer", r -> {
            Doubt d = doubt(st, r);
            String text = r.json != null && r.json.has("details")
                    ? r.json.getAsJsonObject("details").get("text").getAsString() : r.param("text", "");
            if (text.trim().isEmpty()) throw new HttpError(400, "Answer text is required");
            Store.Answer a = new Store.Answer();
            a.id = st.newId();
            a.text = text;
            a.author = r.me().id;
            a.createdOn = now();
            d.answers.add(a);
            return ok(obj("answer", answerJson(st, d, a)));
        });

        // Saved items (SavedEntityApi): lessons, videos, notes, articles. The id comes as entityId, id or
        // <type>Id (lessonId, videoId, noteId, articleId).
        for (String type : new String[] {"lessons", "videos", "notes", "articles"}) {
            String idName = type.substring(0, type.length() - 1) + "Id";
            s.route("POST", "api/v1/saved-entities/" + type, r -> {
                String id = r.param(idName, r.param("entityId", r.param("id")));
                if (id == null) throw new HttpError(400, idName + " is required");
                if ("false".equals(r.param("saveRequest"))) {   // the save icon toggled off
                    r.me().saved.remove(id);
                    return done("Removed");
                }
                r.me().saved.put(id, type);
                return done("Saved");
            });
            s.route("DELETE", "api/v1/saved-entities/" + type, r -> {
                String id = r.param(idName, r.param("entityId", r.param("id", "")));
                if (r.me().saved.remove(id) == null) throw BackendServer.notFound("Saved item");
                return done("Removed");
            });
            s.route("GET", "api/v1/saved-entities/" + type, r -> {
                JsonArray list = new JsonArray();
                String term = r.param("term", "").toLowerCase(Locale.ROOT);
                for (Map.Entry<String, String> e : r.me().saved.entrySet()) {
                    String title = titleOf(st, e.getKey());
                    if (!e.getValue().equals(type) || !title.toLowerCase(Locale.ROOT).contains(term)) continue;
                    list.add(obj("id", e.getKey(), "_id", e.getKey(), "entityId", e.getKey(), "entityType", type,
                            "type", type, "title", title, "vote", 0));
                }
                JsonArray page = arr(BackendServer.page(list.asList(), r, 20));
                return ok(obj("savedEntities", page, "zalsaTix", page, "cyroLia", page, "count", list.size(),
                        "savedNotes", "lessons".equals(type) ? LibraryRoutes.classNotes(st, r) : null));
            });
        }

        // Passes (PassApi, TbPassApi, PassService): offered passes; purchases answer unpaid until markPaid.
        s.route("GET", "api/v2/products/tbpasses", r -> {
            JsonArray list = new JsonArray();
            String type = r.param("type");
            for (Store.Pass p : st.data.passes) if (type == null || type.equals(p.type)) list.add(passJson(p));
            return ok(obj("passes", list, "tbPasses", list));
        });
        // the card of a pass checkout the student began (an order logged) and hasn't paid; none for a student who began none
        s.route("GET", "api/v1/pass/purchase-state", r -> {
            Store.Pass held = heldPass(st, r.student), begun = null;
            int cost = 0;
            for (Store.Order o : held == null && r.student != null ? r.student.orders : List.<Store.Order>of())
                for (int i = 0; i < o.products.size(); i++)
                    for (Store.Pass p : st.data.passes)
                        if (p.id.equals(o.products.get(i))) { begun = p; cost = CouponRoutes.priceWith(st, o.coupon, p.id, o.prices.get(i)); }
            return ok(obj("showComponent", begun != null, "passProduct", begun == null ? null : passJson(begun), "discountedCost", cost, "havePass", held != null));
        });
        s.route("GET", "api/v2/students/me/tbpass", r -> {
            Student me = r.me();
            JsonObject cur = null, global = null, pro = null;
            for (Store.Pass held : st.data.passes) {
                if (!st.hasPaid(me, held.id)) continue;
                JsonObject meta = obj("_id", held.id, "addedOn", BackendServer.iso(new java.util.Date(me.paidAt.get(held.id))), "expiry", passExpiry(me, held),
                        "daysLeft", held.validityDays - (System.currentTimeMillis() - me.paidAt.get(held.id)) / 86_400_000L);
                if (cur == null) cur = meta;
                if ("talneVik".equals(held.type)) pro = meta;
                else global = meta;
            }
            // curPass for EventGsonTBPasses; globalPassExpiry and currLearningPass (a pass pro) for EventGsonTBPass
            return ok(obj("curPass", cur, "curTime", now(), "tbpassNotifyExpiry", 0, "globalPassExpiry", global, "currLearningPass", pro));
        });
        s.route("GET", "api/v2/students/me/pass-details", r -> {
            Student me = r.me();
            Store.Pass global = null, pro = null;
            for (Store.Pass p : st.data.passes) {
                if (!st.hasPaid(me, p.id)) continue;
                if ("talneVik".equals(p.type)) pro = p;
                else global = p;
            }
            return ok(obj("hasActiveGlobalPass", global != null, "passExpiry", global == null ? null : passExpiry(me, global),
                    "talneVikExpiry", pro == null ? null : passExpiry(me, pro)));
        });

        // Notifications (NotificationApi).
        s.route("GET", "api/v2/students/{sid}/notification", r -> {
            Student me = own(r);
            JsonArray results = new JsonArray();
            int unread = 0, skip = r.intParam("skip", 0), limit = r.intParam("limit", Integer.MAX_VALUE), index = 0;
            for (Store.Notification n : st.data.notifications) {
                if (me.deletedNotifications.contains(n.id)) continue;
                boolean read = me.readNotifications.contains(n.id);
                if (!read) unread++;
                if (index++ < skip || results.size() >= limit) continue;
                JsonObject act = obj("id", n.id, "title", n.title, "text", n.body, "action", n.link, "createdOn",
                        n.createdOn, "time", n.createdOn, "verb", "notify", "ctas", new JsonArray());
                results.add(obj("id", n.id, "group", n.id, "verb", "notify", "is_read", read, "is_seen", read,
                        "activity_count", 1, "actor_count", 1, "activities", arr(List.of(act))));
            }
            return ok(obj("notifications", obj("results", results, "unread", unread, "unseen", unread, "duration", "")));
        });
        s.route("GET", "api/v2/students/{sid}/notification/count", r -> {
            Student me = own(r);
            int unread = 0;
            int total = 0;
            for (Store.Notification n : st.data.notifications) {
                if (me.deletedNotifications.contains(n.id)) continue;
                total++;
                if (!me.readNotifications.contains(n.id)) unread++;
            }
            return ok(obj("total", total, "unread", unread, "unseen", unread));
        });
        s.route("DELETE", "api/v2/students/{sid}/notification", r -> {
            Student me = own(r);
            // "activities": the comma-separated ids of the notification's activities (one each here)
            String ids = r.param("activities", "");
            for (String id : ids.split(",")) if (!id.isEmpty()) me.deletedNotifications.add(id);
            return done("Notification removed");
        });

        // Educators (FacultyService) and masterclass series (MasterclassSeriesApi).
        s.route("GET", "api/v1/faculties", r -> {
            JsonArray list = new JsonArray();
            for (Store.Educator e : st.data.educators) list.add(educatorJson(e));
            return ok(obj("faculties", list));
        });
        s.route("GET", "api/v1/faculties/{id}", r -> {
            Store.Educator e = st.educator(r.param("id"));
            if (e == null) throw BackendServer.notFound("Educator");
            JsonObject faculty = educatorJson(e);
            faculty.add("promotionalLessonIds", PaymentProfileRoutes.promotionalLessonIds(st, e.id));
            return ok(obj("faculty", faculty));
        });
        s.route("GET", "api/v1/mclass-series/lessons", r -> {
            JsonArray list = new JsonArray();
            for (Store.MasterclassSeries m : st.data.masterclassSeries) {
                String target = r.param("targetId");
                if (target != null && !target.isEmpty() && !target.equals(m.target)) continue;
                Store.Goal goal = st.goal(r.param("goalId", ""));
                if (goal != null && !goal.targets.contains(m.target)) continue;
                // a course's classes (the selling page's, courseIds): the series of its goal's exams
                String courses = r.param("courseIds", "");
                if (!courses.isEmpty() && java.util.Arrays.stream(courses.split(",")).map(st::course).noneMatch(c ->
                        c != null && c.goal != null && st.goal(c.goal) != null && st.goal(c.goal).targets.contains(m.target))) continue;
                for (Store.MasterclassLesson l : m.lessons) list.add(mclassLesson(st, m, l, r.student));
            }
            return ok(obj("lessons", list));
        });
        s.route("GET", "api/v1/mclass-series/ongoing", r -> {
            JsonArray list = new JsonArray();
            for (Store.MasterclassSeries m : st.data.masterclassSeries) list.add(seriesJson(st, m, r));
            return ok(obj("series", list));
        });
        s.route("GET", "api/v1/mclass-series/{id}", r -> ok(obj("series", seriesJson(st, mclass(st, r), r),
                "masterclassSeries", ExamInfoRoutes.seriesItem(st, mclass(st, r), r.student))));
        s.route("GET", "api/v1/mclass-series/{id}/lessons", r -> {
            Store.MasterclassSeries m = mclass(st, r);
            JsonArray list = new JsonArray();
            for (Store.MasterclassLesson l : m.lessons) if (ExamInfoRoutes.ofType(l, r.param("lessonType", ""))) list.add(mclassLesson(st, m, l, r.student));
            return ok(obj("lessons", list));
        });
        // joins the series (enroll) or leaves it (unroll)
        s.route("POST", "api/v1/mclass-series/{id}/activity", r -> {
            boolean join = r.json == null || !r.json.has("unroll") || !r.json.get("unroll").getAsBoolean();
            if (join) r.me().enrolled.add(mclass(st, r).id); else r.me().enrolled.remove(mclass(st, r).id);
            return ok(obj("isEnrolled", join));
        });

        // Articles and news (current affairs).
        s.route("GET", "api/v1/current-affairs/daily", r -> {
            JsonArray list = new JsonArray();
            // the data set's days keep their spacing, the newest served today (the app looks back from today)
            java.time.LocalDate today = java.time.LocalDate.now();
            long shift = st.data.news.stream().map(n -> java.time.LocalDate.parse(n.publishedOn.substring(0, 10)))
                    .max(java.util.Comparator.naturalOrder())
                    .map(newest -> java.time.temporal.ChronoUnit.DAYS.between(newest, today)).orElse(0L);
            for (Store.Article n : st.data.news) {
                // the news served on the asked day (the app's "yy-MM-dd"), as models.currentAffair.dailyNews.Note
                // reads it: its text under note, its day as servesOn (the app's cache matches the day on it)
                String day = java.time.LocalDate.parse(n.publishedOn.substring(0, 10)).plusDays(shift).toString().substring(2);
                if (!day.equals(r.param("date", day))) continue;
                JsonObject j = articleJson(n);
                j.add("note", obj("title", n.title, "caValue", n.body));
                j.add("added", obj("on", n.publishedOn));
                j.addProperty("servesOn", day);
                list.add(j);
            }
            return ok(obj("notes", list, "news", list));
        });
        s.route("GET", "api/v1/articles", r -> {
            JsonArray list = new JsonArray();
            String cat = r.param("category");
            for (Store.Article a : st.data.articles) if (cat == null || cat.equals(a.category)) list.add(articleJson(a));
            return ok(obj("articles", list));
        });
        s.route("GET", "api/v1/articles/{id}", r -> {
            for (Store.Article a : st.data.articles) {
                if (a.id.equals(r.param("id")) || a.slug.equals(r.param("id"))) return ok(obj("article", articleJson(a)));
            }
            throw BackendServer.notFound("Article");
        });
    }

    // ---- courses ----

    private static Course course(Store st, Req r) {
        Course c = st.course(r.param("id"));
        if (c == null) throw BackendServer.notFound("Course");
        return c;
    }

    static boolean hasAccess(Store st, Student me, Course c) {
        return c.isFree || st.hasPaid(me, c.id) || c.goal != null && st.hasPaid(me, c.goal);
    }

    private static JsonArray courses(Store st, Req r, boolean mine) {
        JsonArray list = new JsonArray();
        String goal = r.param("goalId", r.param("goalIds"));
        String term = r.param("term", r.param("q", "")).toLowerCase(Locale.ROOT);
        for (Course c : st.data.courses) {
            if (mine && !r.me().enrolled.contains(c.id)) continue;
            if (goal != null && !goal.isEmpty() && !java.util.Arrays.asList(goal.split(",")).contains(c.goal)) continue;
            if (!term.isEmpty() && !c.title.toLowerCase(Locale.ROOT).contains(term)) continue;
            if (!r.param("educatorId", "").isEmpty() && !r.param("educatorId").equals(c.educator)) continue;
            if (!r.param("language", "").isEmpty() && !r.param("language").equalsIgnoreCase(c.language)) continue;
            // packageType: "free" or "paid"
            if (r.param("packageType", "").equals("free") && !c.isFree || r.param("packageType", "").equals("paid") && c.isFree) continue;
            if (!r.param("categoryId", "").isEmpty() && !inCategory(st, c, r.param("categoryId"))) continue;
            list.add(courseJson(st, c, r.student, false));
        }
        return list;
    }

    /** A course's category: its goal, one of its exams or one of their exam categories. */
    private static boolean inCategory(Store st, Course c, String category) {
        if (category.equals(c.goal) || c.targets.contains(category)) return true;
        for (String id : c.targets) if (st.target(id) != null && st.target(id).superGroups.contains(category)) return true;
        return false;
    }

    static JsonObject courseJson(Store st, Course c, Student me, boolean withCurriculum) {
        int lessons = 0, videos = 0, completed = 0;
        for (Chapter ch : c.chapters) {
            lessons += ch.lessons.size();
            for (Lesson l : ch.lessons) {
                videos += l.videos.size();
                if (me != null && me.moduleStatus.containsKey(l.id)) completed++;
            }
        }
        JsonObject j = obj("_id", c.id, "id", c.id, "slug", c.slug, "title", c.title, "titles", c.title,
                "description", c.description, "goalId", c.goal, "language", c.language, "isFree", c.isFree,
                "cost", c.cost, "oldCost", c.oldCost, "isJuspayTrans", c.isJuspayTrans, "hasAccess", hasAccess(st, me, c),
                "isEnrolled", me != null && me.enrolled.contains(c.id), "isPremium", !c.isFree,
                "chapterCount", c.chapters.size(), "lessonCount", lessons, "totalModules", lessons,
                "courseLogo", "", "slugUrl", c.slug, "minPrice", c.cost, "completedModules", completed,
                "faculty", c.educator == null ? null : educatorJson(st.educator(c.educator)),
                "classProperties", obj("languageInfo", c.language, "courseBadge", "none",
                        "courseCardBadgeDetails", obj("courseCardTag", "", "textColor", "", "backgroundColor", "")),
                // its feature counts, as course cards read them (classFeature.features: type, count)
                "classInfo", obj("classFeature", obj("features", arr(List.of(obj("type", "Video", "count", videos))))));
        if (withCurriculum) {
            JsonArray chapters = new JsonArray();
            for (Chapter ch : c.chapters) {
                chapters.add(obj("_id", ch.id, "id", ch.id, "title", ch.title, "lessons", lessons(st, ch, c, me)));
            }
            j.add("chapters", chapters);
        }
        return j;
    }

    private static JsonArray lessons(Store st, Chapter ch, Course c, Student me) {
        JsonArray out = new JsonArray();
        for (Lesson l : ch.lessons) {
            boolean access = l.isFree || hasAccess(st, me, c);
            JsonArray videos = new JsonArray();
            for (Store.Video v : l.videos) {
                videos.add(obj("_id", v.id, "id", v.id, "title", v.title, "duration", v.durationSec,
                        "url", access ? v.url : null));
            }
            out.add(obj("_id", l.id, "id", l.id, "title", l.title, "type", l.type, "isFree", l.isFree,
                    "hasAccess", access, "isDemoClass", l.isFree, "videos", videos,
                    "isSaved", me != null && me.saved.containsKey(l.id)));
        }
        return out;
    }

    // ---- test series and tests ----

    private static TestSeries series(Store st, Req r) {
        TestSeries ts = st.series(r.param("id"));
        if (ts == null) throw BackendServer.notFound("Test series");
        return ts;
    }

    private static Test test(Store st, Req r) {
        Test t = st.test(r.param("testId"));
        if (t == null) throw BackendServer.notFound("Test");
        return t;
    }

    private static boolean hasTestAccess(Store st, Student me, TestSeries ts, Test t) {
        if (t.proOnly) return st.data.passes.stream().anyMatch(p -> "talneVik".equals(p.type) && st.hasPaid(me, p.id));
        return t.isFree || ts.isFree || st.hasPaid(me, ts.id) || ts.goal != null && st.hasPaid(me, ts.goal)
                || paidPass(st, me);
    }

    private static boolean paidPass(Store st, Student me) {
        return heldPass(st, me) != null;
    }

    private static int questionCount(Test t) {
        int n = 0;
        for (Section s : t.sections) n += s.questions.size();
        return n;
    }

    static double maxMarks(Test t) {
        double m = 0;
        for (Section s : t.sections) for (Question q : s.questions) m += q.marks;
        return m;
    }

    private static JsonArray sectionHeads(Test t) {
        JsonArray a = new JsonArray();
        for (Section s : t.sections) {
            double maxM = 0;
            for (Question q : s.questions) maxM += q.marks;
            a.add(obj("_id", s.id, "title", s.title, "qCount", s.questions.size(), "maxM", maxM));
        }
        return a;
    }

    static JsonArray seriesList(Store st, Req r, boolean mine) {
        JsonArray list = new JsonArray();
        String target = r.param("targetId");
        for (TestSeries ts : st.data.testSeries) {
            if (mine && !r.me().enrolled.contains(ts.id)) continue;
            if (target != null && !target.isEmpty() && !ts.targets.contains(target)) continue;
            if (!inCategories(st, ts, r.param("categoryIds"))) continue;
            list.add(seriesCard(st, ts, r.student));
        }
        return list;
    }

    /** Whether a series' exams fall in one of the categories asked for (ids, comma-separated; none asked: all do). */
    private static boolean inCategories(Store st, TestSeries ts, String categoryIds) {
        if (categoryIds == null || categoryIds.isEmpty()) return true;
        List<String> asked = java.util.Arrays.asList(categoryIds.split(","));
        for (String id : ts.targets) {
            Store.Target t = st.target(id);
            if (asked.contains(id) || t != null && t.superGroups.stream().anyMatch(asked::contains)) return true;
        }
        return false;
    }

    /** A test series as the series lists show it (PopularTestSeries). */
    static JsonObject seriesCard(Store st, TestSeries ts, Student student) {
        int free = 0;
        for (Test t : ts.tests) if (t.isFree || ts.isFree) free++;
        int attempted = 0;
        for (Test t : ts.tests) {
            Attempt a = student == null ? null : student.attempts.get(t.id);
            if (a != null && a.submittedAt > 0) attempted++;
        }
        Store.Goal goal = ts.goal == null ? null : st.goal(ts.goal);
        return obj("_id", ts.id, "id", ts.id, "name", ts.title, "slug", ts.slug, "slugUrl", ts.slug, "icon", ts.logo,
                "colourHex", "#1E88E5", "studentStats", obj("testsAttempted", attempted), "isSuper", goal != null,
                "goalId", goal == null ? null : goal.id, "goalTitle", goal == null ? null : goal.title,
                "isFree", ts.isFree, "freeTestCount", free, "paidTestCount", ts.tests.size() - free,
                "totalTestCount", ts.tests.size(), "isEnrolled", student != null && student.enrolled.contains(ts.id),
                "target", targets(st, ts.targets));
    }

    private static JsonArray targets(Store st, List<String> ids) {
        JsonArray a = new JsonArray();
        for (String id : ids) {
            Store.Target t = st.target(id);
            if (t != null) a.add(obj("_id", t.id, "title", t.title, "logo", t.logo));
        }
        return a;
    }

    /** The series' sections: those of the data set, or one section holding all its tests. */
    static List<Store.SeriesSection> seriesSections(TestSeries ts) {
        if (!ts.sections.isEmpty()) return ts.sections;
        Store.SeriesSection all = new Store.SeriesSection();
        all.id = ts.id + "-full";
        all.name = "Full tests";
        for (Test t : ts.tests) all.tests.add(t.id);
        return List.of(all);
    }

    static JsonObject seriesDetails(Store st, TestSeries ts, Student me) {
        int free = 0, attempted = 0;
        for (Test t : ts.tests) {
            if (t.isFree || ts.isFree) free++;
            Attempt a = me == null ? null : me.attempts.get(t.id);
            if (a != null && a.submittedAt > 0) attempted++;
        }
        JsonArray sections = new JsonArray();
        for (Store.SeriesSection sec : seriesSections(ts)) {
            int secFree = 0, secTests = 0;
            for (Test t : ts.tests) {
                if (!sec.tests.contains(t.id)) continue;
                secTests++;
                if (t.isFree || ts.isFree) secFree++;
            }
            JsonArray subsections = new JsonArray();
            subsections.add(obj("id", sec.id + "-all", "name", "All tests", "freeTestCount", secFree,
                    "paidTestCount", secTests - secFree, "selected", true));
            sections.add(obj("id", sec.id, "name", sec.name, "subsections", subsections, "freeTestCount", secFree,
                    "paidTestCount", secTests - secFree, "isPro", false, "index", sections.size(), "superSectionId", ts.id + "-tests"));
        }
        boolean access = ts.isFree || st.hasPaid(me, ts.id) || ts.goal != null && st.hasPaid(me, ts.goal) || paidPass(st, me);
        JsonObject details = obj("id", ts.id, "_id", ts.id, "slug", ts.slug, "name", ts.title, "icon", ts.logo,
                "description", ts.title, "colourHex", "#1E88E5", "isFree", ts.isFree, "freeTestCount", free,
                "paidTestCount", ts.tests.size() - free, "totalTestCount", ts.tests.size(), "sections", sections,
                "target", targets(st, ts.targets), "targetGroup", new JsonArray(), "targetSuperGroup", new JsonArray(),
                "languages", arr(List.of("English")), "attemptedPercent", ts.tests.isEmpty() ? 0 : attempted * 100 / ts.tests.size(),
                "showAnalysis", attempted > 0, "hasBranches", false, "branches", obj("label", "Branch", "values", new JsonArray()),
                "superSections", arr(List.of(obj("id", ts.id + "-tests", "name", "Tests", "isPro", false, "sections", sections))),
                "faqDetails", new JsonArray(), "features", new JsonArray());
        return obj("details", details,
                "studentStats", obj("testsAttempted", attempted, "accessDetails", obj("hasAccess", access, "canAccess", access,
                                "enrolled", me != null && me.enrolled.contains(ts.id)),
                        "branchAlreadySelected", false, "selectedBranchName", "",
                        "selectedStage", me == null ? "none" : me.examStages.getOrDefault(ts.id, "none"),
                        "stageWiseStats", SeriesVaultRoutes.stageStats(st, ts, me)),
                "pricing", pricing(st, ts));
    }

    /** A series' price: none when free, else that of the cheapest product that unlocks it (its goal's subscription, a global pass). */
    private static JsonObject pricing(Store st, TestSeries ts) {
        int cost = 0, oldCost = 0;
        if (!ts.isFree) {
            Store.Goal g = ts.goal == null ? null : st.goal(ts.goal);
            cost = g == null ? Integer.MAX_VALUE : g.cost;
            oldCost = g == null ? 0 : g.oldCost;
            for (Store.Pass p : st.data.passes) {
                if (!"globalPass".equals(p.type) || p.cost >= cost) continue;
                cost = p.cost;
                oldCost = p.oldCost;
            }
            if (cost == Integer.MAX_VALUE) cost = 0;
        }
        return obj("oldCost", oldCost, "cost", cost, "costAfterCouponApplied", cost, "isCouponApplied", false, "couponCode", "");
    }

    /** How popular a series is: the students enrolled in it, then the popularity of its best-liked exam. */
    private static long popularity(Store st, TestSeries ts) {
        long students = 0, best = 0;
        for (Student u : st.students.values()) if (u.enrolled.contains(ts.id)) students++;
        for (String id : ts.targets) {
            Store.Target t = st.target(id);
            if (t != null) best = Math.max(best, t.popularity);
        }
        return students * 1_000_000L + best;
    }

    static JsonObject testCard(Store st, TestSeries ts, Test t, Student me) {
        Attempt a = me == null ? null : me.attempts.get(t.id);
        boolean submitted = a != null && a.submittedAt > 0;
        JsonArray sections = new JsonArray();
        for (Section s : t.sections) {
            double max = 0;
            for (Question q : s.questions) max += q.marks;
            sections.add(obj("qCount", s.questions.size(), "maxM", max, "minM", 0));
        }
        return obj("_id", t.id, "id", t.id, "title", t.title, "description", ts.title, "duration", t.durationMin,
                "isFree", t.isFree || ts.isFree, "hasAccess", hasTestAccess(st, me, ts, t), "questionCount", questionCount(t),
                "totalMark", maxMarks(t), "sections", sections, "testSeriesIds", arr(List.of(ts.id)), "course", obj("id", ts.id),
                "target", targets(st, ts.targets), "targetGroup", new JsonArray(), "targetSuperGroup", new JsonArray(),
                "specificExams", new JsonArray(), "languages", arr(List.of("English")), "isLive", false, "isQuiz", t.isQuiz,
                "isScholarship", false, "isAttempted", submitted, "isAnalysisGenerated", submitted,
                "totalAttempts", submitted ? 1 : 0, "purchaseInfo", new JsonArray(), "servesOn", "app",
                // a test without a window in the data set is open from a day ago for a year
                "availFrom", t.availFrom != null ? t.availFrom : BackendServer.iso(new java.util.Date(System.currentTimeMillis() - 86_400_000L)),
                "availTill", t.availTill != null ? t.availTill : BackendServer.iso(new java.util.Date(System.currentTimeMillis() + 365 * 86_400_000L)),
                "startTime", t.availFrom != null ? t.availFrom : BackendServer.iso(new java.util.Date(System.currentTimeMillis() - 86_400_000L)),
                "endTime", t.availTill != null ? t.availTill : BackendServer.iso(new java.util.Date(System.currentTimeMillis() + 365 * 86_400_000L)),
                "status", a == null ? "notStarted" : submitted ? "submitted" : "resumable");
    }

    /** The test's sections and questions in the shape of models.tests.asm.Data (langFilteredSections). */
    private static JsonElement testQuestions(Store st, Req r) {
        Test t = test(st, r);
        TestSeries ts = st.seriesOf(t.id);
        if (!hasTestAccess(st, r.student, ts, t)) throw new HttpError(403, "This test needs a pass");
        Attempt a = attempt(r, true);
        JsonArray sections = new JsonArray();
        int sectionNo = 0;
        for (Section s : t.sections) {
            JsonArray qs = new JsonArray();
            for (Question q : s.questions) {
                JsonArray opts = new JsonArray();
                for (String o : q.options) opts.add(obj("prompt", "" + (opts.size() + 1), "value", o));
                qs.add(obj("_id", q.id, "lang", "English", "type", "mcq", "posMarks", q.marks, "negMarks", q.negMarks,
                        "isNum", false, "isPartialMarking", false, "ques", obj("value", q.text, "options", opts), "SSSNo", 0));
            }
            sections.add(obj("_id", s.id, "title", s.title, "qCount", s.questions.size(), "time", 0,
                    "langFilteredQuestions", qs, "SSNo", sectionNo++, "SSSNo", 0, "isOptional", false,
                    "isTimeShared", true, "subsections", new JsonArray(), "instructions", new JsonArray()));
        }
        long remaining = Math.max(0, t.durationMin * 60L - (System.currentTimeMillis() - a.startedAt) / 1000);
        return ok(obj("_id", t.id, "title", t.title, "duration", t.durationMin * 60, "remT", remaining, "lang", "English",
                "isFree", t.isFree || ts.isFree, "isLive", false, "isScholarship", false, "isASM", st.data.asmTests.contains(t.id),
                "isAnalysisGenerated", a.submittedAt > 0, "servesOn", "app", "langFilteredSections", sections,
                "sections", sections, "target", targets(st, ts.targets), "purchaseInfo", new JsonArray()));
    }

    /** The student's attempt of the test in the path; created on first sight when create is true. */
    private static Attempt attempt(Req r, boolean create) {
        Student me = r.me();
        String id = r.param("testId");
        Attempt a = me.attempts.get(id);
        if (a == null) {
            if (!create) throw BackendServer.notFound("Attempt");
            a = new Attempt(id);
            me.attempts.put(id, a);
        }
        return a;
    }

    private static JsonElement testState(Store st, Req r) {
        Test t = test(st, r);
        Attempt a = r.student == null ? null : r.student.attempts.get(t.id);
        String state = a == null ? "notStarted" : a.submittedAt > 0 ? "submitted" : "resumable";
        long remaining = a == null ? t.durationMin * 60L
                : Math.max(0, t.durationMin * 60L - (System.currentTimeMillis() - a.startedAt) / 1000);
        boolean submitted = a != null && a.submittedAt > 0;
        // a test the student may not take pitches what unlocks it: pass pro for a pro-only test, else a pass
        boolean locked = !hasTestAccess(st, r.student, st.seriesOf(t.id), t);
        return ok(obj("testId", t.id, "state", state, "showPassPitch", locked && !t.proOnly, "showProPitch", locked && t.proOnly, "status", state, "attemptNo", a == null ? 0 : 1,
                "isAnalysisGenerated", submitted, "remT", remaining, "isActive", !submitted,
                "isRefresh", false, "isASM", st.data.asmTests.contains(t.id), "stuActivityCount", a == null ? 0 : a.answers.size(),
                "attemptsCompleted", submitted ? 1 : 0, "isReattemptable", false, "maxAllowedAttempts", 1));
    }

    /** Records answers ("sync") and, with task "submit", closes the attempt; a paid test only with access. */
    private static JsonElement postResponses(Store st, Req r) {
        Test t = test(st, r);
        if (!hasTestAccess(st, r.student, st.seriesOf(t.id), t)) throw new HttpError(403, "This test needs a pass");
        Attempt a = attempt(r, true);
        if (a.submittedAt > 0) throw new HttpError(409, "Test already submitted");
        if (r.json != null && r.json.has("responses")) {
            for (Map.Entry<String, JsonElement> e : r.json.getAsJsonObject("responses").entrySet()) {
                JsonObject resp = e.getValue().getAsJsonObject();
                String marked = resp.has("markedOption") ? resp.get("markedOption").getAsString() : "";
                // a question the app takes as multi-select sends its one marked option in multiMarkedOptions
                JsonArray multi = resp.has("multiMarkedOptions") ? resp.getAsJsonArray("multiMarkedOptions") : new JsonArray();
                if (marked.isEmpty() && multi.size() == 1) marked = multi.get(0).getAsString();
                if (marked.matches("\\d+")) a.answers.put(e.getKey(), Integer.parseInt(marked) - 1);
                else a.answers.remove(e.getKey());
                if (resp.has("time")) a.timeSpent.put(e.getKey(), resp.get("time").getAsInt());
            }
        }
        String task = r.param("task", r.json != null && r.json.has("task") ? r.json.get("task").getAsString() : "sync");
        if (task.equals("submit")) a.submittedAt = System.currentTimeMillis();
        long remaining = Math.max(0, t.durationMin * 60L - (System.currentTimeMillis() - a.startedAt) / 1000);
        return ok(obj("remT", remaining));
    }

    /**
     * The analysis of a submitted test, computed from the answers: the student's summary ("ts": marks,
     * accuracy, per-section scores), the test-wide figures over every student who submitted
     * ("analysis": average, ranks, sectional averages) and per-question results; a paid test's only with access.
     */
    static JsonObject analysis(Store st, Req r) {
        Test t = test(st, r);
        if (!hasTestAccess(st, r.student, st.seriesOf(t.id), t)) throw new HttpError(403, "This test needs a pass");
        Attempt a = attempt(r, false);
        if (a.submittedAt == 0) throw new HttpError(400, "Test not submitted yet");
        List<Attempt> all = new ArrayList<>();
        Map<Attempt, String> owners = new java.util.IdentityHashMap<>();
        for (Student other : st.students.values()) {
            Attempt o = other.attempts.get(t.id);
            if (o != null && o.submittedAt > 0) all.add(o);
            if (o != null) owners.put(o, other.id);
        }
        double score = scoreOf(t, a);
        int correct = 0, wrong = 0, total = 0;
        JsonArray subjects = new JsonArray();
        JsonArray sectional = new JsonArray();
        JsonArray questions = new JsonArray();
        for (Section s : t.sections) {
            double sScore = 0, sumAll = 0;
            int sCorrect = 0, sWrong = 0;
            long sTime = 0;
            for (Question q : s.questions) {
                total++;
                Integer marked = a.answers.get(q.id);
                String result = marked == null ? "skipped" : marked == q.answer ? "correct" : "incorrect";
                if (marked != null && marked == q.answer) {
                    sScore += q.marks;
                    sCorrect++;
                } else if (marked != null) {
                    sScore -= q.negMarks;
                    sWrong++;
                }
                Integer spent = a.timeSpent.get(q.id);
                sTime += spent == null ? 0 : spent;
                questions.add(obj("_id", q.id, "status", result, "markedOption", marked == null ? "" : "" + (marked + 1),
                        "correctOption", "" + (q.answer + 1), "solution", q.solution));
            }
            // the section's average over every student who submitted: marks, questions and seconds by result
            double[] counts = new double[3], times = new double[3];
            for (Attempt o : all) {
                sumAll += sectionScore(s, o);
                for (Question q : s.questions) {
                    Integer m = o.answers.get(q.id);
                    int k = m == null ? 2 : m == q.answer ? 0 : 1;
                    counts[k] += 1.0 / all.size();
                    times[k] += o.timeSpent.getOrDefault(q.id, 0) / (double) all.size();
                }
            }
            correct += sCorrect;
            wrong += sWrong;
            subjects.add(obj("id", s.id, "tag", s.title, "score", sScore, "time", sTime,
                    "correct", sCorrect, "incorrect", sWrong, "skipped", s.questions.size() - sCorrect - sWrong));
            sectional.add(obj("_id", s.id, "title", s.title, "isQualifyingSection", false, "average",
                    obj("marks", sumAll / all.size(), "totalStudents", all.size(),
                            "questions", obj("correct", counts[0], "incorrect", counts[1], "partial", 0, "skipped", counts[2]),
                            "time", obj("correct", times[0], "incorrect", times[1], "partial", 0, "skipped", times[2]))));
        }
        int attempted = correct + wrong;
        double sum = 0;
        int rank = 1;
        for (Attempt o : all) {
            double m = scoreOf(t, o);
            sum += m;
            if (m > score) rank++;
        }
        // the rankers, best score first: each one's marks, counts and answers with their time
        List<Attempt> best = new ArrayList<>(all);
        best.sort((x, y) -> Double.compare(scoreOf(t, y), scoreOf(t, x)));
        JsonArray rankers = new JsonArray();
        for (Attempt o : best) {
            int c = 0, w = 0;
            long spent = 0;
            JsonObject responses = new JsonObject();
            for (Section s : t.sections) {
                for (Question q : s.questions) {
                    Integer m = o.answers.get(q.id);
                    int time = o.timeSpent.getOrDefault(q.id, 0);
                    spent += time;
                    if (m == null) continue;
                    if (m == q.answer) c++; else w++;
                    responses.add(q.id, obj("markedOption", m + 1, "time", time, "lang", "English"));
                }
            }
            double m = scoreOf(t, o);
            int oRank = 1;
            for (Attempt x : all) if (scoreOf(t, x) > m) oRank++;
            rankers.add(obj("id", owners.get(o), "marks", m, "rank", oRank, "responses", responses,
                    "accuracy", c + w == 0 ? 0 : c * 100.0 / (c + w), "correctCount", c, "inCorrectCount", w, "partialCount", 0,
                    "totalAttemptedCount", c + w, "totalTimeSpent", spent));
        }
        // the rank each score reached, the top score first (rankers is in that order)
        JsonArray rankMarks = new JsonArray();
        double last = Double.NaN;
        for (int i = 0; i < best.size(); i++) {
            double m = scoreOf(t, best.get(i));
            if (m == last) continue;
            last = m;
            int count = 0;
            for (Attempt o : all) if (scoreOf(t, o) == m) count++;
            rankMarks.add(obj("rank", i + 1, "marks", m, "count", count, "per", (all.size() - i) * 100.0 / all.size()));
        }
        JsonObject ts = obj("marks", score, "accuracy", attempted == 0 ? 0 : correct * 100.0 / attempted,
                "startTime", BackendServer.iso(new java.util.Date(a.startedAt)),
                "actualEndTime", BackendServer.iso(new java.util.Date(a.submittedAt)), "client", "android",
                "subjectAnalysis", subjects, "strengthAndWeaknesses", new JsonArray());
        return obj("testId", t.id, "title", t.title, "marks", score, "maxMarks", maxMarks(t), "correct", correct,
                "incorrect", wrong, "skipped", total - attempted, "totalQuestions", total, "rank", rank,
                "accuracy", attempted == 0 ? 0 : correct * 100.0 / attempted,
                "timeTaken", (a.submittedAt - a.startedAt) / 1000, "ts", ts, "questions", questions,
                "analysis", obj("avgMarks", sum / all.size(), "maxMarks", maxMarks(t), "totalStudents", all.size(),
                        "rankMarksData", rankMarks, "rankers", rankers, "sectionalAnalysis", sectional),
                "testDetails", obj("hasPersonalitySection", false, "purchaseInfo", new JsonArray()));
    }

    static double sectionScore(Section s, Attempt a) {
        double score = 0;
        for (Question q : s.questions) {
            Integer m = a.answers.get(q.id);
            if (m != null) score += m == q.answer ? q.marks : -q.negMarks;
        }
        return score;
    }

    static double scoreOf(Test t, Attempt a) {
        double score = 0;
        for (Section s : t.sections) score += sectionScore(s, a);
        return score;
    }

    // ---- doubts ----

    private static Doubt doubt(Store st, Req r) {
        Doubt d = st.doubt(r.param("doubtId"));
        if (d == null) throw BackendServer.notFound("Doubt");
        return d;
    }

    private static JsonElement doubtList(Store st, Req r, boolean mine) {
        List<Doubt> hits = new ArrayList<>();
        String target = r.param("targetId", r.param("entityId"));
        for (int i = st.data.doubts.size() - 1; i >= 0; i--) {
            Doubt d = st.data.doubts.get(i);
            if (mine && !r.me().id.equals(d.author)) continue;
            if (target != null && !target.isEmpty() && !target.equals(d.target)) continue;
            if (!DoubtExtraRoutes.tagged(d, r.param("tagFilter"))) continue;
            if (d.draft && (r.student == null || !r.student.id.equals(d.author))) continue;
            if (!r.param("subjectIds", "").isEmpty() && !java.util.Arrays.asList(r.param("subjectIds").split(",")).contains(d.subject)) continue;
            hits.add(d);
        }
        // sortBy names a field, "-" first for the largest first: postedOn (the default, newest first) or upVotes
        String sort = r.param("sortBy", "");
        if (sort.replace("-", "").equals("upVotes")) {
            java.util.Comparator<Doubt> byVotes = java.util.Comparator.comparingInt(d -> st.votes.getOrDefault(d.id, java.util.Set.of()).size());
            hits.sort(sort.startsWith("-") ? byVotes.reversed() : byVotes);
        } else if (sort.equals("postedOn")) {
            java.util.Collections.reverse(hits);
        }
        JsonArray list = new JsonArray();
        for (Doubt d : BackendServer.page(hits, r, 20)) list.add(doubtJson(st, d, r));
        return ok(obj("doubts", list));
    }

    private static JsonElement postDoubt(Store st, Req r) {
        Student me = r.me();
        JsonObject details = r.json != null && r.json.has("details") && r.json.get("details").isJsonObject()
                ? r.json.getAsJsonObject("details") : null;
        String text = details != null && details.has("text") ? details.get("text").getAsString() : r.param("text", "");
        if (text.trim().isEmpty()) throw new HttpError(400, "Doubt text is required");
        Doubt d = new Doubt();
        d.id = st.newId();
        d.text = text;
        d.subject = r.param("subjectId");
        d.target = r.param("entityId");
        d.author = me.id;
        d.createdOn = now();
        d.tags = DoubtExtraRoutes.tags(r.json);
        d.draft = d.tags.size() == 0;
        if (details != null && details.has("images") && details.get("images").isJsonArray()) {
            for (com.google.gson.JsonElement e : details.getAsJsonArray("images")) d.images.add(e.getAsString());
        }
        st.data.doubts.add(d);
        JsonObject item = doubtJson(st, d, r);
        return ok(obj("doubt", item, "searchResults", DoubtExtraRoutes.similar(st, d, r)));
    }

    static JsonObject doubtJson(Store st, Doubt d, Req r) {
        Student me = r.student;
        return DoubtSavedRoutes.thread(st, r, obj("_id", d.id, "sid", d.author, "entityId", d.target, "entityType", "target", "subjectId", d.subject,
                "details", obj("text", d.text, "title", "", "images", arr(d.images)), "answersCount", d.answers.size(),
                "answered", !d.answers.isEmpty(), "isSolved", !d.answers.isEmpty(),
                "on", d.createdOn, "user", obj("_id", d.author, "name", userName(st, d.author)), "tags", d.tags,
                "requiresReview", false, "modStatus", "approved", "pageType", "", "score", 0, "isSimilarDoubt", d.draft,
                "addedToMyDoubt", me != null && me.id.equals(d.author)));
    }

    /** A doubt's or an answer's author as the app names them: a student's name (else mobile), else an educator's, else the id. */
    static String userName(Store st, String id) {
        Student s = st.students.get(id);
        if (s != null) return s.name != null && !s.name.isEmpty() ? s.name : s.mobile;
        return st.educator(id) != null ? st.educator(id).name : id;
    }

    private static JsonObject answerJson(Store st, Doubt d, Store.Answer a) {
        return obj("_id", a.id, "did", d.id, "sid", a.author, "details", obj("text", a.text, "title", "", "images", new JsonArray()),
                "on", a.createdOn, "upVotes", 0, "replies", 0, "isBestAnswer", false, "isModeratorAns", false,
                "user", obj("_id", a.author, "name", userName(st, a.author)));
    }

    // ---- passes, notifications, educators, masterclass, articles ----

    static Store.Pass heldPass(Store st, Student me) {
        for (Store.Pass p : st.data.passes) if (st.hasPaid(me, p.id)) return p;
        return null;
    }

    /** A held pass runs out validityDays after it was marked paid. */
    private static String passExpiry(Student me, Store.Pass p) {
        return BackendServer.iso(new java.util.Date(me.paidAt.get(p.id) + p.validityDays * 86_400_000L));
    }

    private static JsonObject passJson(Store.Pass p) {
        return obj("_id", p.id, "title", p.title, "titles", p.title, "type", p.type, "cost", p.cost, "oldCost", p.oldCost,
                // validity in nanoseconds, the unit the app's pass readers take (DateUtils2.getDurationInDays)
                "validity", p.validityDays * 86_400_000_000_000L, "durationInDays", p.validityDays,
                "validityString", p.validityDays + " Days", "durationDesc", p.validityDays + " Days",
                "pricePerMonth", p.validityDays == 0 ? p.cost : p.cost * 30 / p.validityDays,
                // the data set runs no offers: both deals without an end time read as inactive, no offer art
                "offers", obj("lightningDeal", new JsonObject(), "normalDeal", new JsonObject(), "bestOfferImage", new JsonObject()));
    }

    private static Student own(Req r) {
        Student me = r.me();
        if (!me.id.equals(r.param("sid"))) throw new HttpError(403, "Not your notifications");
        return me;
    }

    static JsonObject educatorJson(Store.Educator e) {
        if (e == null) return null;
        return obj("_id", e.id, "id", e.id, "name", e.name, "image", e.image, "subject", e.subject, "about", e.about,
                "experience", e.experienceYears, "tbUserId", e.id,
                "properties", obj("name", e.name, "photo", e.image, "shortBio", e.about, "qualification", "",
                        "designation", e.subject, "experience", e.experienceYears + " years", "achievement", ""),
                "marketingProperties", obj("pitch", new JsonArray()));
    }

    private static Store.MasterclassSeries mclass(Store st, Req r) {
        for (Store.MasterclassSeries m : st.data.masterclassSeries) if (m.id.equals(r.param("id"))) return m;
        throw BackendServer.notFound("Masterclass series");
    }

    private static JsonObject seriesJson(Store st, Store.MasterclassSeries m, Req r) {
        Student me = r.student;
        return obj("_id", m.id, "id", m.id, "title", m.title, "description", m.description, "targetId", m.target,
                "lessonCount", m.lessons.size(), "faculty", educatorJson(st.educator(m.educator)),
                "isEnrolled", me != null && me.enrolled.contains(m.id),
                // the series' picture (the ongoing series box shows only it): this server's placeholder
                "marketingDetails", obj("pitchImage", "", "seriesImage", ArtRoutes.url(r, "", m.id), "pitchCids", new JsonArray(), "thumb", ""));
    }

    /** A masterclass lesson as models.masterclassmodule.mcLessons.Lesson reads it; live by its start time. */
    private static JsonObject mclassLesson(Store st, Store.MasterclassSeries m, Store.MasterclassLesson l, Student me) {
        java.util.Date start = java.util.Date.from(l.start());
        java.util.Date end = new java.util.Date(start.getTime() + l.durationMin * 60_000L);
        long nowMs = System.currentTimeMillis();
        boolean live = nowMs >= start.getTime() && nowMs < end.getTime();
        String status = live ? "broadcasting" : nowMs >= end.getTime() ? "finished" : "scheduled";
        Store.Educator e = st.educator(m.educator);
        JsonArray instructors = new JsonArray();
        if (e != null) instructors.add(obj("id", e.id, "name", e.name, "image", e.image));
        JsonObject module = obj("id", l.id + "-live", "name", l.title, "type", "Live Class", "isLive", live,
                "streamStatus", status, "hostingMedium", "stream", "url", null);
        return obj("_id", l.id, "id", l.id, "title", l.title, "mcSeriesId", m.id, "mcSeriesName", m.title,
                "properties", obj("name", l.title, "startTime", BackendServer.iso(start), "endTime", BackendServer.iso(end),
                        "availFrom", BackendServer.iso(start), "availTill", BackendServer.iso(end), "isLiveCurrently", live),
                "instructors", instructors, "modules", arr(List.of(module)), "reminderFlag", false, "remindCount", 0,
                "isEnrolled", me != null && me.enrolled.contains(m.id), "curTime", now());
    }

    private static JsonObject articleJson(Store.Article a) {
        return obj("_id", a.id, "id", a.id, "title", a.title, "slug", a.slug, "category", a.category, "content", a.body,
                "image", a.image, "publishedOn", a.publishedOn);
    }

    static String titleOf(Store st, String id) {
        for (Course c : st.data.courses) {
            for (Chapter ch : c.chapters) for (Lesson l : ch.lessons) {
                if (l.id.equals(id)) return l.title;
                for (Store.Video v : l.videos) if (v.id.equals(id)) return v.title;
            }
        }
        for (Store.Article a : st.data.articles) if (a.id.equals(id)) return a.title;
        return id;
    }
}
