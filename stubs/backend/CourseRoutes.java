// Local stand-in for the app's own backend servers: the endpoints of the course jobs (course selling
// page, enrolled course dashboard, lessons and their videos), masterclass, educators and live classes,
// computed from data.json and from what the app posted.
package backend;

import static backend.BackendServer.arr;
import static backend.BackendServer.obj;
import static backend.BackendServer.ok;

import backend.BackendServer.Req;
import backend.Store.Chapter;
import backend.Store.Course;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

final class CourseRoutes {

    private CourseRoutes() {
    }

    static void register(BackendServer s) {
        Store st = s.store;

        // Educators of a goal by subject (FacultyService.getGoalSubjects): each subject its educators teach.
        s.route("GET", "api/v1/faculties/subject", r -> {
            Store.Goal g = st.goal(r.param("gid"));
            if (g == null) throw BackendServer.notFound("Goal");
            Map<String, JsonObject> subjects = new LinkedHashMap<>();
            for (String id : g.educators) {
                Store.Educator e = st.educator(id);
                JsonObject sub = subjects.computeIfAbsent(subjectId(e.subject), k -> obj("_id", k, "name", e.subject, "count", 0));
                sub.addProperty("count", sub.get("count").getAsInt() + 1);
            }
            return ok(obj("subjects", arr(subjects.values())));
        });

        // Masterclass categories (MasterclassSeriesApi.fetchSuperGroups): each exam category whose exams
        // have a free masterclass series, with the number of such series.
        s.route("GET", "api/v1/mclass-series/super-groups", r -> {
            Map<String, JsonObject> groups = new LinkedHashMap<>();
            for (Store.Group g : st.data.superGroups) {
                int count = 0;
                for (Store.MasterclassSeries m : st.data.masterclassSeries) {
                    Store.Target t = st.target(m.target);
                    if (t != null && t.superGroups.contains(g.id)) count++;
                }
                if (count > 0) groups.put(g.id, obj("_id", g.id, "title", g.title, "seriesCount", count, "hasOngoing", true));
            }
            return ok(obj("superGroups", arr(groups.values())));
        });

        // A lesson of a course and its videos, one video, a notes lesson, an assignment or a practice (CourseApi3.getClassEntity):
        // video URLs only with access; each with the module that follows it in the course (ModuleOrder).
        s.route("GET", "api/v1/class/{id}/entity/{entityId}", r -> ModuleOrder.withNext(st, course(st, r), r.param("entityId"), classEntity(st, r)));
        // One video of a course's lessons (MasterclassLiveApi.getVideoDetails, CourseApi3.getVideo): as the class entity
        // route answers it (the module after it too), in the course that parentId names, else in any course; its URL only with access.
        s.route("GET", "api/v2.2/videos/{id}", r -> {
            String released = BackendServer.iso(new java.util.Date(System.currentTimeMillis() - 86_400_000L));
            for (Course c : st.data.courses) {
                if (!c.id.equals(r.param("parentId", c.id))) continue;
                for (Chapter ch : c.chapters) {
                    for (Store.Lesson l : ch.lessons) {
                        for (Store.Video v : l.videos) {
                            if (v.id.equals(r.param("id"))) return ModuleOrder.withNext(st, c, v.id,
                                    videoModule(st, r.student, c, ch, v, l.isFree || LearnRoutes.hasAccess(st, r.student, c), released));
                        }
                    }
                }
            }
            throw BackendServer.notFound("Video");
        });
        // A lesson and its modules (LessonApi.getCheckForNonCourseEntities: the player's lesson sheet), in the course that
        // parentId names, else in any course: its videos as the class entity route answers them.
        s.route("GET", "api/v2.2/lessons/{lessonId}", r -> {
            String released = BackendServer.iso(new java.util.Date(System.currentTimeMillis() - 86_400_000L));
            for (Course c : st.data.courses) {
                if (!c.id.equals(r.param("parentId", c.id))) continue;
                for (Chapter ch : c.chapters) {
                    for (Store.Lesson l : ch.lessons) {
                        if (!l.id.equals(r.param("lessonId"))) continue;
                        boolean access = l.isFree || LearnRoutes.hasAccess(st, r.student, c);
                        JsonArray videos = new JsonArray();
                        int duration = 0;
                        for (Store.Video v : l.videos) {
                            videos.add(video(st, r.student, v, access, released));
                            duration += v.durationSec;
                        }
                        JsonObject lesson = obj("_id", l.id, "properties", obj("name", l.title, "description", l.title, "startTime", released,
                                "availFrom", released, "duration", duration, "isLive", false), "modules", videos, "stage", "",
                                "instructorDetails", new JsonArray(), "reminderFlag", false);
                        return ok(obj("lesson", lesson, "isSaved", r.student != null && r.student.saved.containsKey(l.id)));
                    }
                }
            }
            throw BackendServer.notFound("Lesson");
        });
        // Products a class promotes (MasterclassLiveApi.getMasterclassPromotionDetails): none in the data set; an id that
        // names no course, module or masterclass: 404.
        s.route("GET", "api/v1/entities/{entityId}/promo", r -> {
            if (!known(st, r.param("entityId"))) throw BackendServer.notFound("Entity");
            return ok(obj("products", new JsonArray()));
        });
        // Module progress (CourseApi.updateModuleProgress, CourseProgressApi): the share of the course's
        // videos and lessons the student has marked.
        s.route("POST", "api/v2/class/{id}/student/{sid}", r -> {
            course(st, r);
            r.me().moduleStatus.put(r.param("moduleId"), r.param("status", "completed"));
            return ok(obj("moduleId", r.param("moduleId"), "status", r.param("status", "completed")));
        });
        s.route("GET", "api/v2/class/{id}/student/{sid}", r -> {
            Course c = course(st, r);
            int all = 0, done = 0;
            JsonArray sections = new JsonArray(); // the class summary (ClassProgressRepo): per chapter the modules marked
            JsonObject last = new JsonObject(); // the module marked last, empty before any
            for (Chapter ch : c.chapters) {
                JsonArray modules = new JsonArray();
                for (Store.Lesson l : ch.lessons) {
                    all++;
                    if (r.me().moduleStatus.containsKey(l.id)) done++;
                    List<String> ids = new java.util.ArrayList<>(List.of(l.id));
                    for (Store.Video v : l.videos) ids.add(v.id);
                    for (String id : ids) {
                        String status = r.me().moduleStatus.get(id);
                        if (status != null) modules.add(obj("id", id, "status", status, "asDemo", l.isFree));
                        if (status != null && id.equals(lastKey(r.me().moduleStatus))) last = obj("sectionId", ch.id, "moduleId", id);
                    }
                }
                sections.add(obj("id", ch.id, "modules", modules));
            }
            // the class's progress: the mean of its students' (those enrolled or with a module marked)
            double sum = 0;
            int students = 0;
            for (Store.Student u : st.students.values()) {
                int d = 0;
                for (Chapter ch : c.chapters) for (Store.Lesson l : ch.lessons) if (u.moduleStatus.containsKey(l.id)) d++;
                if (d == 0 && !u.enrolled.contains(c.id)) continue;
                students++;
                sum += all == 0 ? 0.0 : 100.0 * d / all;
            }
            return ok(obj("classProgress", students == 0 ? 0.0 : sum / students, "myProgress", all == 0 ? 0.0 : 100.0 * done / all, "imageUrl", "",
                    "class", obj("_id", c.id + "-" + r.me().id, "classId", c.id, "sid", r.me().id, "purchaseThrough", "",
                            "sections", sections, "lastActivity", last), "moduleCount", all, "canPurchaseThrough", ""));
        });

        // The student's progress in a lesson (CourseApi3.getLessonProgress): none until a module is marked.
        s.route("GET", "api/v1/lesson/{lessonId}/summary/me", r -> {
            JsonArray summary = new JsonArray();
            String status = r.me().moduleStatus.get(r.param("lessonId"));
            if (status != null) {
                summary.add(obj("_id", r.param("lessonId"), "sid", r.me().id, "lid", r.param("lessonId"), "modules", new JsonArray()));
            }
            return ok(obj("lessonSummary", summary));
        });
        // Course selling page (VelviRaRepo): the chapters stand as the course's subjects.
        s.route("GET", "api/v2/products/{id}/subjects", r -> ok(obj("subjects", subjects(course(st, r)))));

        // Enrolled course dashboard (SelvoLiaRepo, CourseApi4): the data set's announcements to the course or goal (one
        // unknown: 404), only their count with getOnlyCount; the current activity is the module of the course (classId) the student marked last, none before.
        s.route("GET", "api/v1/gen-announcements", r -> {
            String doc = r.param("docId", "");
            if (st.course(doc) == null && st.goal(doc) == null) throw BackendServer.notFound("docId");
            JsonArray list = new JsonArray();
            for (JsonElement a : st.data.announcements) if (a.getAsJsonObject().get("docId").getAsString().equals(doc)) list.add(a);
            int count = list.size();
            return ok(obj("announcements", "true".equals(r.param("getOnlyCount")) ? new JsonArray() : list, "maxLength", count, "count", count));
        });
        s.route("GET", "api/v1/students/me/current-activity", r -> {
            Course c = st.course(r.param("classId", ""));
            if (c == null) throw BackendServer.notFound("Course");
            JsonObject current = null;
            int all = 0, done = 0;
            for (Chapter ch : c.chapters) {
                for (Store.Lesson l : ch.lessons) {
                    all++;
                    if (r.me().moduleStatus.containsKey(l.id)) done++;
                }
            }
            for (String id : r.me().moduleStatus.keySet()) {
                for (Chapter ch : c.chapters) {
                    for (Store.Lesson l : ch.lessons) {
                        if (l.id.equals(id)) current = obj("moduleId", l.id, "moduleName", l.title, "moduleType", "Lesson", "sectionId", ch.id, "sectionName", ch.title);
                        for (Store.Video v : l.videos) {
                            if (v.id.equals(id)) current = obj("moduleId", v.id, "moduleName", v.title, "moduleType", v.live ? "Live Class" : "Video",
                                    "sectionId", ch.id, "sectionName", ch.title, "duration", v.durationSec, "isLive", "" + v.live);
                        }
                    }
                }
            }
            if (current == null) return ok(null);
            current.addProperty("progress", all == 0 ? 0 : 100 * done / all);
            current.addProperty("totalModules", all);
            current.addProperty("modulesComplete", done);
            return ok(obj("currentActivity", current));
        });

        // A course's free demo (CourseService.getClassDemo, CourseApi3.getCourseDemo): its free lessons, each with its videos,
        // by lesson id; a student may enrol once the course is free or bought.
        s.route("GET", "api/v2.2/classes/{id}/demo", r -> {
            Course c = course(st, r);
            String released = BackendServer.iso(new java.util.Date(System.currentTimeMillis() - 86_400_000L));
            Store.Educator e = c.educator == null ? null : st.educator(c.educator);
            JsonArray instructors = e == null ? new JsonArray() : arr(List.of(obj("id", e.id, "name", e.name, "image", e.image)));
            JsonObject entities = new JsonObject();
            JsonArray sectionModule = new JsonArray();
            for (Chapter ch : c.chapters) {
                for (Store.Lesson l : ch.lessons) {
                    if (!l.isFree) continue;
                    JsonArray videos = new JsonArray();
                    long seconds = 0; // the lesson ends when its videos, from its release, have run
                    for (Store.Video v : l.videos) { videos.add(video(st, r.student, v, true, released)); seconds += v.durationSec; }
                    String ends = BackendServer.iso(new java.util.Date(System.currentTimeMillis() - 86_400_000L + seconds * 1000L));
                    entities.add(l.id, obj("_id", l.id, "id", l.id, "name", l.title, "type", "Lesson", "isDemoClass", true, "hasAccess", true,
                            "startTime", released, "availableFrom", released, "modules", videos, "stage", "", "instructors", instructors, "subjects", arr(List.of(obj("id", ch.id, "title", ch.title)))));
                    sectionModule.add(obj("id", l.id, "name", l.title, "type", "Lesson", "startTime", released, "availableFrom", released,
                            "endTime", ends, "isDemoClass", true, "sectionId", ch.id, "instructorDetails", instructors, "order", sectionModule.size(),
                            "cardBGImage", ArtRoutes.url(r, "", l.id)));
                }
            }
            return ok(obj("classInfo", obj("id", c.id, "titles", c.title, "cost", c.cost, "oldCost", c.oldCost,
                    "isPremium", !c.isFree, "canEnroll", LearnRoutes.hasAccess(st, r.student, c), "courseLogo", ""),
                    "entities", entities, "sectionModule", sectionModule));
        });
        // No call-back is requested until the student asks for one (lead capture is another job).
        // The scholarship a student won on a course (ProductService.getScholarship): once the student has submitted the
        // test of a scholarship on the course, its reward, the running coupon that covers the course; else none.
        s.route("GET", "api/v1/products/{id}/scholarship", r -> {
            Course c = course(st, r);
            for (Store.Scholarship sc : st.data.scholarships) {
                Store.Attempt a = r.me().attempts.get(sc.test);
                if (!sc.course.equals(c.id) || a == null || a.submittedAt == 0) continue;
                for (Store.Coupon k : st.data.coupons) {
                    if (!k.products.contains(c.id) || System.currentTimeMillis() >= st.couponTill(k)) continue;
                    Store.Test t = st.test(sc.test);
                    return ok(obj("coupon", CouponRoutes.couponJson(st, k, ""), "test", LearnRoutes.testCard(st, st.seriesOf(t.id), t, r.student),
                            "isSkillCourse", false));
                }
            }
            return ok(null);
        });
        // The student's coupons (CouponApi2.getStudentCoupons[ByGoalId]): the running coupons that cover the products
        // prodIds names, or goalId's subscription when it is named.
        s.route("GET", "api/v2/student-coupons", r -> {
            r.me();
            List<String> asked = java.util.Arrays.asList(r.param("prodIds", "").split(","));
            String goal = r.param("goalId", "");
            JsonArray coupons = new JsonArray();
            for (Store.Coupon c : st.data.coupons) {
                if (System.currentTimeMillis() >= st.couponTill(c)) continue;
                if (CouponRoutes.covers(c, asked) || !goal.isEmpty() && c.products.contains(goal + "-sub")) {
                    coupons.add(CouponRoutes.couponJson(st, c, goal));
                }
            }
            return ok(obj("coupons", coupons));
        });
        // A course's or goal's call-back status: the student's requests for it (leads: HomeRoutes, RegisterRoutes).
        s.route("GET", "api/v1/classes/request-callback/{id}", r -> {
            String id = r.param("id");
            if (st.course(id) == null && st.goal(id) == null) throw BackendServer.notFound("Course");
            JsonArray requested = new JsonArray();
            for (JsonObject lead : r.me().leads) if (lead.get("classId").getAsString().equals(id)) requested.add(lead);
            return ok(obj("requested", requested));
        });
    }

    /** An educator as the goal pages read it (GoalFaculty): properties, marketing properties, subjects. */
    static JsonObject goalFaculty(Store.Educator e) {
        JsonObject j = LearnRoutes.educatorJson(e);
        j.add("properties", obj("name", e.name, "photo", e.image, "designation", e.subject + " educator",
                "qualification", "", "shortBio", e.about, "fullBio", e.about, "experience", e.experienceYears + " years",
                "subjects", arr(List.of(obj("id", subjectId(e.subject), "title", e.subject)))));
        j.add("marketingProperties", obj("slug", e.id));
        j.addProperty("tbUserId", e.id);
        return j;
    }

    static String subjectId(String subject) {
        return subject.toLowerCase(Locale.ROOT).replace(' ', '-');
    }

    /** A video of a lesson as CourseModuleResponse reads it: the video, its course and chapter. */
    private static JsonObject videoModule(Store st, Store.Student me, Course c, Chapter ch, Store.Video v, boolean access, String released) {
        return ok(obj("entity", video(st, me, v, access, released), "basicClassInfo", obj("id", c.id, "titles", c.title),
                "sectionInfo", obj("sectionId", ch.id, "sectionName", ch.title), "hasAccess", access));
    }

    /** A video module of a lesson (Entity): recorded, released since yesterday; its URL only with access; downloadable when data's offlineVideos lists it. */
    static JsonObject video(Store st, Store.Student me, Store.Video v, boolean access, String released) {
        if (v.live || v.startsInSec > 0) return liveVideo(v, access, liveStart(me, v));
        boolean offline = false;
        for (com.google.gson.JsonElement e : st.data.offlineVideos) offline |= e.getAsJsonObject().get("video").getAsString().equals(v.id);
        String end = BackendServer.iso(new java.util.Date(System.currentTimeMillis() - 86_400_000L + v.durationSec * 1000L));
        return obj("_id", v.id, "id", v.id, "name", v.title, "type", "Video", "duration", v.durationSec * 1_000_000_000L, // in nanoseconds, as the app reads it
                "isLive", false, "startTime", released, "availableFrom", released, "endTime", end,
                "description", v.title, "stage", "", "isLiveCurrently", false, "preLaunch", false,
                "chatRoomId", v.chatRoomId, "hasChatReplay", v.chatRoomId != null, // a past live class keeps its chat
                "hasAccess", access, "availableForDownload", offline, "url", access ? v.url : null, "m3u8", access ? v.url : null, "isDRMVod", false, // the recorded stream, not DRM-protected
                "learningType", obj("id", "video", "name", "Video"), "aspectRatio", obj("height", 9, "width", 16),
                "drmInfo", obj("manifestUrl", "", "contentId", v.id));
    }

    /** When a live class starts: one on air (live) five minutes ago; one due soon (startsInSec) that many seconds after the student first asked for it. */
    static long liveStart(Store.Student me, Store.Video v) {
        long now = System.currentTimeMillis();
        if (v.live) return now - 5 * 60_000L;
        long start = (now / 1000 + 1 + v.startsInSec) * 1000L; // on a whole second, as the server times the app reads give it
        return me == null ? start : me.classStarts.computeIfAbsent(v.id, id -> start);
    }

    /** A live class from its start for its length: broadcasting its stream, its chat room open; before that upcoming, with no stream. */
    private static JsonObject liveVideo(Store.Video v, boolean access, long start) {
        long now = System.currentTimeMillis();
        boolean onAir = now >= start && now < start + v.durationSec * 1000L;
        String from = BackendServer.iso(new java.util.Date(start));
        return obj("_id", v.id, "id", v.id, "name", v.title, "type", "Live Class", "duration", v.durationSec * 1_000_000_000L,
                "isLive", true, "isLiveCurrently", onAir, "isLiveNow", onAir, "liveStreamingVideo", true,
                "streamStatus", onAir ? "broadcasting" : now < start ? "upcoming" : "finished",
                "startTime", from, "availableFrom", from, "endTime", BackendServer.iso(new java.util.Date(start + v.durationSec * 1000L)),
                "description", v.title, "stage", "", "preLaunch", false, "hasAccess", access,
                "url", access && now >= start ? v.url : null, "m3u8", access && now >= start ? v.url : null, "isDRMVod", false,
                "chatRoomId", v.chatRoomId, "embedChat", true, "hasChatReplay", false,
                "learningType", obj("id", "live", "name", "Live Class"), "aspectRatio", obj("height", 9, "width", 16),
                "drmInfo", obj("manifestUrl", "", "contentId", v.id));
    }

    /** A course's chapters as subjects; position is the chapter's tab on the curriculum page, after its free demo's tab. */
    static JsonArray subjects(Course c) {
        JsonArray subjects = new JsonArray();
        int first = hasDemo(c) ? 1 : 0;
        for (Chapter ch : c.chapters) {
            subjects.add(obj("courseId", c.id, "id", ch.id, "name", ch.title, "position", first + subjects.size()));
        }
        return subjects;
    }

    /** Whether a course has a free demo (isDemoModuleAvail): its free lessons, as api/v2.2/classes/{id}/demo serves them. */
    static boolean hasDemo(Course c) {
        for (Chapter ch : c.chapters) for (Store.Lesson l : ch.lessons) if (l.isFree) return true;
        return false;
    }

    private static JsonElement classEntity(Store st, Req r) {
        Course c = course(st, r);
        for (Chapter ch : c.chapters) {
            for (Store.Lesson l : ch.lessons) {
                boolean access = l.isFree || LearnRoutes.hasAccess(st, r.student, c);
                // recorded lessons: released since yesterday, not live
                String released = BackendServer.iso(new java.util.Date(System.currentTimeMillis() - 86_400_000L));
                JsonArray videos = new JsonArray();
                for (Store.Video v : l.videos) {
                    if (v.id.equals(r.param("entityId"))) return videoModule(st, r.student, c, ch, v, access, released);
                    videos.add(video(st, r.student, v, access, released));
                }
                if (!l.id.equals(r.param("entityId"))) continue;
                JsonObject entity = obj("_id", l.id, "id", l.id, "name", l.title, "entityName", l.title, "type", "Lesson",
                        "isLive", false, "startTime", released, "availableFrom", released, "endTime", released,
                        "hasAccess", access, "isDemoClass", l.isFree, "entityMods", videos, "modules", videos,
                        "learningType", obj("id", "lesson", "name", "Lesson"), "aspectRatio", obj("height", 9, "width", 16),
                        "drmInfo", obj("manifestUrl", "", "contentId", l.id));
                return ok(obj("entity", entity, "basicClassInfo", obj("id", c.id, "titles", c.title),
                        "sectionInfo", obj("sectionId", ch.id, "sectionName", ch.title), "isSaved", r.student != null && r.student.saved.containsKey(l.id),
                        "hasAccess", access));
            }
        }
        JsonObject assignment = ModuleRoutes.assignment(st, r.param("entityId"));
        if (assignment != null && assignment.get("course").getAsString().equals(c.id)) return ModuleRoutes.assignmentEntity(st, r, c, assignment);
        JsonObject notes = ModuleRoutes.notesOrNull(st, r.param("entityId"));
        if (notes != null && notes.get("course").getAsString().equals(c.id)) {
            JsonObject e = ModuleRoutes.notesEntity(st, r, c, notes);
            return ok(obj("entity", e, "basicClassInfo", obj("id", c.id, "titles", c.title),
                    "sectionInfo", obj("sectionId", notes.get("chapter"), "sectionName", ""), "hasAccess", e.get("hasAccess")));
        }
        JsonElement practice = ModuleOrder.practice(st, r, c);
        if (practice != null) return practice;
        throw BackendServer.notFound("Lesson");
    }

    private static Course course(Store st, Req r) {
        Course c = st.course(r.param("id"));
        if (c == null) throw BackendServer.notFound("Course");
        return c;
    }

    /** Whether [id] names a course, a module of one (lesson, video, notes, assignment), or a masterclass series or lesson. */
    private static boolean known(Store st, String id) {
        if (st.course(id) != null || ModuleRoutes.notesOrNull(st, id) != null || ModuleRoutes.assignment(st, id) != null) return true;
        for (Course c : st.data.courses) for (Chapter ch : c.chapters) for (Store.Lesson l : ch.lessons) {
            if (l.id.equals(id)) return true;
            for (Store.Video v : l.videos) if (v.id.equals(id)) return true;
        }
        for (Store.MasterclassSeries m : st.data.masterclassSeries) {
            if (m.id.equals(id)) return true;
            for (Store.MasterclassLesson l : m.lessons) if (l.id.equals(id) || (l.id + "-live").equals(id)) return true;
        }
        return false;
    }

    private static String lastKey(Map<String, String> m) {
        String last = null;
        for (String k : m.keySet()) last = k;
        return last;
    }
}
