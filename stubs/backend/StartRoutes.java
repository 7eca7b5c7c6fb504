// Local stand-in for the app's own backend servers: the start's endpoints (languages, sign-up, login
// and OTP, onboarding targets and goals, the dashboard's calls), shaped as the app's models read them.
package backend;

import static backend.BackendServer.arr;
import static backend.BackendServer.done;
import static backend.BackendServer.now;
import static backend.BackendServer.obj;
import static backend.BackendServer.ok;

import backend.BackendServer.HttpError;
import backend.BackendServer.Req;
import backend.Store.Goal;
import backend.Store.Group;
import backend.Store.Student;
import backend.Store.Target;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class StartRoutes {

    /** The app's web host, whose links the app opens itself (its manifest's link entry). */
    static final String WEB = "https://learnhub.example/";

    private StartRoutes() {
    }

    static void register(BackendServer s) {
        Store st = s.store;
        // Languages and other common data (LanguageApi, CurrentAffairsApi3, StudentApi2.getCommonData).
        s.route("GET", "api/v1/common/data", r -> commonData(st, r));

        // Sign-up, login and OTP (StudentAuthApi, Volley SignonRequests).
        s.route("POST", "api/v2/otp/send", r -> sendOtp(st, r));
        s.route("POST", "api/v1/mobile/signup", r -> signUpMobile(st, r));
        s.route("GET", "api/v2/signon/login-details", r -> loginDetails(st, r.param("emailOrUserNameOrMobile")));
        s.route("POST", "api/v1/otp/login", r -> otpLogin(st, r));
        s.route("POST", "api/v2/signon/login", r -> passwordLogin(st, r));
        s.route("POST", "api/v2/signon/register", r -> register(st, r));
        s.route("POST", "api/v2/students/me/partial", r -> updateMe(r.me(), r));
        s.route("POST", "api/v2/students/me/mobile/getotp", r -> {
            st.newOtp(r.param("mobile", r.me().mobile));
            return done("OTP sent");
        });
        s.route("POST", "api/v2/students/me/mobile/confirm", r -> {
            Student me = r.me();
            String mobile = r.param("mobile", me.mobile);
            checkOtp(st, mobile, r.param("otp"));
            me.mobile = mobile;
            return done("Mobile number verified");
        });
        s.route("POST", "api/v2/signon/password/forgot", r -> {
            Student u = st.studentByLogin(r.param("emailOrMobile", r.param("mobile", r.param("email"))));
            if (u == null) throw new HttpError(404, "No account with this number");
            st.newOtp(u.mobile);
            return done("OTP sent");
        });
        s.route("POST", "api/v2/signon/password/update", r -> {
            Student u = st.studentByLogin(r.param("emailOrMobile", r.param("mobile")));
            if (u == null) throw new HttpError(404, "No account with this number");
            checkOtp(st, u.mobile, r.param("otp"));
            u.password = r.param("password");
            return done("Password updated");
        });
        s.route("POST", "api/v2/students/me/password", r -> {
            Student me = r.me();
            if (me.password != null && !me.password.equals(r.param("oldPassword"))) {
                throw new HttpError(400, "Old password is incorrect");
            }
            me.password = r.param("newPassword", r.param("password"));
            return done("Password updated");
        });
        s.route("GET", "api/v1/students/{sid}/login-state", r -> {
            Student u = st.students.get(r.param("sid"));
            if (u == null) throw BackendServer.notFound("Student");
            JsonObject state = obj("loginState", loginState(u));
            Store.AccountBlock b = st.data.accountBlock;
            if (u.blocked && b != null) {
                state.add("markupData", obj("_id", b.id, "type", b.type, "title", b.title, "description", b.description,
                        "icon", b.icon, "submitText", b.submitText));
            }
            return ok(state);
        });
        // SessionApi: a device that has no session token yet gets the active one; one that holds an older
        // token (the student signed in elsewhere since) is told to sign out.
        s.route("POST", "api/v2/students/session", r -> {
            Student me = r.me();
            String held = r.param("activeSessionToken", "");
            if (held.isEmpty() || held.equals(me.activeSession)) {
                return ok(obj("activeSessionToken", me.activeSession, "message", "", "shouldLogout", false));
            }
            return obj("success", false, "message", "Signed in on another device", "curTime", now(), "data",
                    obj("activeSessionToken", "", "message", "Signed in on another device", "shouldLogout", true));
        });
        for (String v : Arrays.asList("v1", "v2")) {
            s.route("GET", "api/" + v + "/students/me", r -> ok(studentJson(st, r.me())));
            s.route("PUT", "api/" + v + "/students/me", r -> updateMe(r.me(), r));
        }

        // Onboarding: exam categories, states, targets and search (OnboardingApi, StudentMiscApi, TestApi2).
        s.route("GET", "api/v1/tsg", r -> superGroups(st, r));
        s.route("GET", "api/v1/target-categories/count",
                r -> ok(obj("stateCount", st.data.states.size(), "superGroupCount", st.data.superGroups.size())));
        s.route("GET", "api/v1/student/target-states", r -> ok(obj("states", states(st, r.student))));
        s.route("GET", "api/v2/target/popular", r -> targetList(st, r, t -> matchesKind(r, t), true));
        s.route("GET", "api/v2_1/target/popular", r -> targetList(st, r, t -> matchesKind(r, t), true)); // the search page's trending exams
        s.route("GET", "api/v1/student/target-categories/target_supergroup/{id}/targets",
                r -> targetList(st, r, t -> t.superGroups.contains(r.param("id")), false));
        s.route("GET", "api/v1/student/target-categories/target_state/{id}/targets",
                r -> targetList(st, r, t -> t.states.contains(r.param("id")), false));
        s.route("GET", "api/v1/student/target-categories/target_supergroup/{id}/targets/other",
                r -> targetList(st, r, t -> t.superGroups.contains(r.param("id")) && t.group == null, false));
        s.route("GET", "api/v1/student/target-categories/target_state/{id}/targets/other",
                r -> targetList(st, r, t -> t.states.contains(r.param("id")) && t.group == null, false));
        s.route("GET", "api/v1/student/target-group/{id}/targets",
                r -> targetList(st, r, t -> r.param("id").equals(t.group), false));
        s.route("GET", "api/v1/target-categories/target_supergroup/{id}", r -> targetCategory(st, r.param("id")));
        s.route("GET", "api/v1/target-categories/target_state/{id}", r -> targetCategory(st, r.param("id")));
        s.route("GET", "api/v1/search/individual", r -> search(st, r));
        s.route("POST", "api/v2/target/request", r -> {
            String title = r.param("title", "").trim();
            if (title.isEmpty()) throw new HttpError(400, "Exam name is required");
            st.examRequests.add(title);
            return done("Request for " + title + " received");
        });
        s.route("POST", "api/v1/students/targets", r -> {
            Student me = r.me();
            for (String id : ids(r)) {
                if (st.target(id) == null) throw BackendServer.notFound("Target " + id);
                me.targets.add(st.target(id).id);
            }
            return done("Targets added");
        });
        s.route("DELETE", "api/v1/students/targets", r -> {
            Student me = r.me();
            for (String id : ids(r)) me.targets.remove(id);
            return done("Targets removed");
        });
        s.route("GET", "api/v1/students/targets", r -> ok(obj("targets", studentTargets(st, r.me(), r.param("superGroupId")))));
        s.route("GET", "api/v1/students/targets/dashboard", r -> {
            JsonArray list = new JsonArray();
            for (String id : r.me().targets) list.add(targetJson(st, st.target(id), r.student));
            return ok(obj("targets", list));
        });
        s.route("GET", "api/v1/students/suggested-targets", r -> suggestedTargets(st, r));
        s.route("GET", "api/v1/students/suggested-targets/dashboard", r -> suggestedTargets(st, r));

        // Goals (GoalApi) and the dashboard (ApiService, GoalApi, StudentApi2).
        s.route("POST", "api/v2/students/goals", r -> {
            Goal g = st.goal(r.param("gid", ""));
            if (g == null) throw BackendServer.notFound("Goal");
            r.me().currentGoal = g.id;
            return ok(g.id);
        });
        s.route("GET", "api/v1/goals/cards", r -> goalCards(st, r));
        s.route("GET", "api/v1/goals/purchase-state", r -> {
            JsonArray list = new JsonArray();
            for (Goal g : st.data.goals) {
                list.add(obj("goalId", g.id, "isPurchased", st.hasPaid(r.student, g.id)));
            }
            return ok(obj("goals", list));
        });
        s.route("GET", "api/v1/goals", r -> {
            JsonArray list = new JsonArray();
            for (Goal g : st.data.goals) list.add(goalJson(st, g, r));
            return ok(obj("goals", list));
        });
        s.route("GET", "api/v1/goals/{goalId}", r -> {
            Goal g = st.goal(r.param("goalId"));
            if (g == null) throw BackendServer.notFound("Goal");
            return ok(obj("goal", goalJson(st, g, r)));
        });
        s.route("GET", "api/v1/goals/{goalId}/faculty", r -> {
            Goal g = st.goal(r.param("goalId"));
            if (g == null) throw BackendServer.notFound("Goal");
            JsonArray list = new JsonArray();
            String subject = r.param("subId", "");
            for (String id : g.educators) {
                Store.Educator e = st.educator(id);
                if (subject.isEmpty() || subject.equals(CourseRoutes.subjectId(e.subject))) list.add(CourseRoutes.goalFaculty(e));
            }
            return ok(obj("faculties", list));
        });
        s.route("GET", "api/v1/hamburger-menu", r -> {
            Student me = r.me();
            JsonArray links = new JsonArray();
            for (Store.QuickAction q : st.data.quickActions) links.add(obj("title", q.title, "url", q.link));
            // each masterclass series, by the web link that opens its classes (the app's link entry takes "{id}/master-class-series")
            for (Store.MasterclassSeries m : st.data.masterclassSeries) links.add(obj("title", m.title, "url", WEB + m.id + "/master-class-series"));
            boolean premium = st.holdsPass(me);
            return ok(obj("name", me.name, "image", "", "options", obj("_id", "menu", "type", "quickLinks", "options", links),
                    "Refer_Earn", "Earn \u20b9" + st.data.referralCashback, "pass", premium ? "active" : null, "isPremium", premium));
        });
        s.route("GET", "api/v1/qab", r -> {
            JsonArray seq = new JsonArray();
            int order = 0;
            for (Store.QuickAction q : st.data.quickActions) {
                seq.add(obj("id", q.id, "title", q.title, "order", ++order,
                        "icon", obj("darkTheme", ArtRoutes.url(r, q.icon, q.id), "lightTheme", ArtRoutes.url(r, q.icon, q.id)),
                        "tag", obj("title", "", "startColor", "#2196F3", "endColor", "#0D47A1"),
                        "link", q.link, "openExternally", false));
            }
            return ok(obj("sequence", seq));
        });
        s.route("GET", "api/v1/dashboard-info", r -> dashboardInfo(st, r));
        s.route("GET", "api/v2/goals/versions", r -> {
            JsonArray list = new JsonArray();
            for (Goal g : st.data.goals) list.add(obj("goalId", g.id, "version", st.hasPaid(r.student, g.id) ? "purchased" : "v3"));
            return obj("success", true, "data", obj("versions", list));
        });
        s.route("GET", "api/v1/goals/pitch-mapping", r -> {
            JsonObject map = new JsonObject();
            for (Goal g : st.data.goals) for (String t : g.targets) map.addProperty(t, g.id);
            Goal primary = r.student != null && r.student.currentGoal != null ? st.goal(r.student.currentGoal) : null;
            if (primary == null && r.student != null) {
                for (String t : r.student.targets) if (primary == null) primary = goalOfTarget(st, t);
            }
            if (primary == null && !st.data.goals.isEmpty()) primary = st.data.goals.get(0);
            return obj("success", true, "curTime", now(), "data",
                    obj("pitchMap", obj("primaryGoal", obj("_id", primary == null ? "" : primary.id), "targetGoalMap", map)));
        });
        s.route("GET", "api/v1/products/goal-subscription", r -> {
            Goal g = st.goal(r.param("gid", ""));
            if (g == null) throw BackendServer.notFound("Goal");
            // validity in nanoseconds: the app turns it into days with DateUtils2.millisToDays (a day's millis, then 1e6)
            JsonObject sub = obj("_id", g.id + "-sub", "title", g.title + " - " + g.validityDays + " days", "description",
                    g.description, "type", "goalSubscription", "goalId", g.id, "goalTitle", g.title, "oldCost", g.oldCost,
                    "cost", g.cost, "validity", g.validityDays * 86_400_000_000_000L, "couponApplied", false, "isRecommended", true,
                    "isJuspayTrans", false, "goalSubscriptionType", "regular", "releaseDate", now());
            Store.Target first = g.targets.isEmpty() ? null : st.target(g.targets.get(0));
            return obj("success", true, "message", "", "data", obj(
                    "goalProperties", obj("title", g.title, "heading", g.title, "subHeading", g.description, "showEntirePrice", true),
                    "subscriptions", arr(Arrays.asList(sub)),
                    "goalStats", obj("studentCount", first == null ? 0 : first.studentCount, "popularity", popularity(st, g))));
        });
        s.route("GET", "api/v1/superGroup/{tsgid}/customGroups", r -> {
            JsonArray classes = new JsonArray();
            for (Store.Course c : st.data.courses) {
                boolean inGroup = false;
                for (String t : c.targets) inGroup |= st.target(t) != null && st.target(t).superGroups.contains(r.param("tsgid"));
                if (inGroup) classes.add(LearnRoutes.courseJson(st, c, r.student, false));
            }
            Group g = st.group(r.param("tsgid"));
            if (g == null) throw BackendServer.notFound("Category");
            return ok(obj("groups", arr(Arrays.asList(obj("_id", g.id + "-courses", "title", g.title + " courses",
                    "classes", classes, "isHidden", false, "stage", "published", "createdBy", "", "createdOn", now(),
                    "updatedOn", now())))));
        });
        s.route("POST", "api/v1/common/ids", r -> {
            JsonArray out = new JsonArray();
            JsonArray asked = r.body.isEmpty() ? new JsonArray() : com.google.gson.JsonParser.parseString(r.body).getAsJsonArray();
            for (JsonElement e : asked) {
                String slug = e.getAsJsonObject().get("slug").getAsString();
                String type = e.getAsJsonObject().has("pageType") ? e.getAsJsonObject().get("pageType").getAsString() : "";
                String id = slugToId(st, slug);
                if (id != null) out.add(obj("slug", slug, "pageType", type, "id", id));
            }
            return ok(obj("ids", out));
        });
        // Install report (Volley InstallReporter): kept with the events (FeedbackSender's feedback: FeedbackRoutes).
        s.route("POST", "api/v2/app-install", r -> {
            if (r.param("deviceId") == null) throw new HttpError(400, "deviceId is required");
            st.events.add("app-install " + r.url.query());
            return done("Install recorded");
        });
        // Hosts the code names beside the API (banners, event ingestion, click trackers), once pointed here.
        s.route("GET", "app/banners", r -> banners(st, r));
        for (String path : Arrays.asList("api/v1/events", "api/v1/events/component-viewed", "events/search-click",
                "events/entity-click", "events/search-result")) {
            s.route("POST", path, r -> {
                st.events.add(path + " " + r.body);
                // the tracker's events/... answers carry data as a string (AnalyticsResponse)
                return obj("success", true, "message", "", "data", path.startsWith("events/") ? "" + st.events.size() : obj("received", st.events.size()));
            });
        }
        s.route("GET", "api/v1/super-category", r -> {
            JsonArray list = new JsonArray();
            for (Group g : st.data.superGroups) list.add(groupJson(st, g, false));
            return ok(obj("superGroups", list));
        });
    }

    /** A banner for each goal the student has not bought, and a pass banner while no pass is held. */
    private static JsonElement banners(Store st, Req r) {
        Student me = r.student != null ? r.student : st.students.get(r.param("sid", ""));
        JsonArray list = new JsonArray();
        for (Goal g : st.data.goals) {
            if (st.hasPaid(me, g.id)) continue;
            list.add(obj("id", "banner-" + g.id, "key", g.id, "title", g.title, "image_url", ArtRoutes.url(r, g.logo, g.id),
                    "deeplink", "tb://goal/" + g.id, "enable_timer", false, "goalID", g.id, "goalTitle", g.title,
                    "product_id", g.id, "product_name", g.title, "promotion_type", "goal"));
        }
        if (LearnRoutes.heldPass(st, me) == null && !st.data.passes.isEmpty()) {
            Store.Pass p = st.data.passes.get(0);
            list.add(obj("id", "banner-" + p.id, "key", p.id, "title", p.title, "image_url", ArtRoutes.url(r, "", p.id), "deeplink", "tb://pass",
                    "enable_timer", false, "goalID", "", "goalTitle", "", "product_id", p.id, "product_name", p.title,
                    "promotion_type", "pass"));
        }
        return obj("data", list, "current_time", now());
    }

    private static String slugToId(Store st, String slug) {
        if (st.target(slug) != null) return st.target(slug).id;
        if (st.goal(slug) != null) return st.goal(slug).id;
        if (st.course(slug) != null) return st.course(slug).id;
        if (st.series(slug) != null) return st.series(slug).id;
        return null;
    }

    // ---- common data ----

    private static JsonElement commonData(Store st, Req r) {
        String type = r.param("type", "languages");
        if (type.equals("languages")) {
            JsonArray list = new JsonArray();
            for (Store.Language l : st.data.languages) {
                list.add(obj("id", l.id, "code", l.code, "name", l.name, "alt_text", l.altText, "img", l.img,
                        "versionCode", l.versionCode));
            }
            return ok(obj("_id", "languages", "type", type, "languages", list));
        }
        if (type.equals("entityCount")) {
            int tests = 0, quizzes = 0;
            for (Store.TestSeries ts : st.data.testSeries) for (Store.Test t : ts.tests) {
                tests++;
                if (t.isQuiz) quizzes++;
            }
            int videos = 0;
            for (Store.Course c : st.data.courses) for (Store.Chapter ch : c.chapters) for (Store.Lesson l : ch.lessons) videos += l.videos.size();
            int pdfs = st.data.pypPdfs.size();
            for (JsonElement n : st.data.courseNotes) pdfs += n.getAsJsonObject().getAsJsonArray("pdfs").size();
            return ok(obj("_id", type, "type", type, "selectCount", st.data.courses.size(), "enrollableSelectCount",
                    st.data.courses.size(), "mockTestCount", tests, "recordedVideoCount", videos, "targetCount",
                    st.data.targets.size(), "targetGroupCount", st.data.targetGroups.size(), "pdfCount", pdfs, "practiceCount", st.data.practices.size(),
                    "practiceEntityCount", 0, "quizCount", quizzes, "selfPacedCount", 0, "testsDiscussionCount", st.data.doubts.size(),
                    "tipsCount", st.data.articles.size()));
        }
        // The course selling page's feature pictures and selection proof: the data set holds none.
        if (type.equals("selectFeatureImages")) return ok(obj("_id", type, "type", type, "images", new JsonArray()));
        if (type.equals("studentSelections")) return ok(obj("_id", type, "type", type, "id", type));
        if (type.equals("chatEmoji")) return ok(obj("_id", type, "type", type, "emoji", st.data.chatEmojis)); // the live chats' emojis
        throw BackendServer.notFound("Common data " + type);
    }

    // ---- auth ----

    private static boolean isMobile(String v) {
        return v != null && v.matches("\\d{10}");
    }

    private static JsonElement sendOtp(Store st, Req r) {
        String mobile = r.param("emailOrMobile", r.param("mobile"));
        if (!isMobile(mobile)) throw new HttpError(400, "Enter a valid 10 digit mobile number");
        st.newOtp(mobile);
        return done("OTP sent to " + mobile);
    }

    private static JsonElement signUpMobile(Store st, Req r) {
        String mobile = r.param("mobile");
        if (!isMobile(mobile)) throw new HttpError(400, "Enter a valid 10 digit mobile number");
        st.newOtp(mobile);
        return loginDetails(st, mobile);
    }

    private static JsonElement loginDetails(Store st, String login) {
        if (login == null || login.isEmpty()) throw new HttpError(400, "Enter mobile number or email");
        Student u = st.studentByLogin(login);
        boolean signUp = u == null;
        String type = !signUp && u.password != null ? "password" : "otp";
        if (!signUp && type.equals("otp")) st.newOtp(u.mobile);
        return ok(obj("_id", signUp ? "" : u.id, "name", signUp ? "" : u.name, "loginType", type,
                "emailOrNumber", login, "isSignUp", signUp,
                "requestNameAndEmail", signUp || u.name.isEmpty() || u.email.isEmpty()));
    }

    private static void checkOtp(Store st, String mobile, String otp) {
        String expected = st.pendingOtp.get(mobile);
        if (expected == null) throw new HttpError(400, "Request an OTP first");
        if (!expected.equals(otp)) throw new HttpError(400, "Incorrect OTP");
        st.pendingOtp.remove(mobile);
    }

    private static JsonElement otpLogin(Store st, Req r) {
        String mobile = r.param("emailOrMobile");
        String otp = r.param("otp", "");
        // an OTP read from the SMS comes as the message text (otpSMS): its six-digit code
        Matcher sms = Pattern.compile("\\b\\d{6}\\b").matcher(r.param("otpSMS", ""));
        if (otp.isEmpty() && sms.find()) otp = sms.group();
        checkOtp(st, mobile, otp);
        Student u = st.studentByLogin(mobile);
        boolean signUp = u == null;
        if (signUp) {
            u = st.createStudent(mobile);
            u.referrer = r.param("refLink");
        }
        return tokenJson(st, u, signUp, "Logged in");
    }

    private static JsonElement passwordLogin(Store st, Req r) {
        Student u = st.studentByLogin(r.param("emailOrUserNameOrMobile", r.param("emailOrMobile")));
        if (u == null) throw new HttpError(404, "No account with these details");
        if (u.password == null || !u.password.equals(r.param("password"))) throw new HttpError(400, "Incorrect password");
        return tokenJson(st, u, false, "Logged in");
    }

    private static JsonElement register(Store st, Req r) {
        String mobile = r.param("mobile");
        if (!isMobile(mobile)) throw new HttpError(400, "Enter a valid 10 digit mobile number");
        if (st.studentByMobile(mobile) != null) throw new HttpError(409, "An account with this number exists");
        Student u = st.createStudent(mobile);
        u.name = r.param("name", "");
        u.email = r.param("email", "");
        u.password = r.param("password");
        u.referrer = r.param("refLink");
        return tokenJson(st, u, true, "Registered");
    }

    private static JsonElement tokenJson(Store st, Student u, boolean signUp, String message) {
        // a blocked student gets no token, only the login state that says so
        if (u.blocked) {
            return obj("success", false, "message", "This account is blocked", "curTime", now(), "data",
                    obj("isSignUp", false, "token", "", "tokenExpiry", 0, "loginState", loginState(u)));
        }
        long expiry = System.currentTimeMillis() / 1000 + 30L * 24 * 3600;
        return obj("success", true, "message", message, "curTime", now(), "data",
                obj("isSignUp", signUp, "token", st.issueToken(u), "tokenExpiry", expiry, "loginState", loginState(u)));
    }

    private static JsonObject loginState(Student u) {
        return obj("sid", u.id, "blockedUser", u.blocked, "firstTimeBlocked", false, "showWarning", false,
                "selfUnblockWait", false);
    }

    private static JsonElement updateMe(Student me, Req r) {
        String v;
        if ((v = r.param("name")) != null) me.name = v;
        if ((v = r.param("email")) != null) me.email = v;
        if ((v = r.param("fcmId")) != null) me.fcmId = v;
        if ((v = r.param("fbAppId")) != null) me.fbAppId = v;
        if ((v = r.param("refLink")) != null) me.referrer = v;
        if ((v = r.param("password")) != null) me.password = v;
        return obj("success", true, "message", "Profile updated", "curTime", now(), "data",
                obj("token", "", "isSignUp", false, "loginState", loginState(me)));
    }

    static JsonObject studentJson(Store st, Student u) {
        JsonArray targetInfo = new JsonArray();
        JsonArray superGroups = new JsonArray();
        List<String> sgSeen = new ArrayList<>();
        for (String id : u.targets) {
            Target t = st.target(id);
            if (t == null) continue;
            targetInfo.add(obj("_id", t.id, "title", arr(Arrays.asList(obj("language", "English", "value", t.title))),
                    "updatedon", u.createdOn));
            for (String sg : t.superGroups) {
                if (sgSeen.contains(sg) || st.group(sg) == null) continue;
                sgSeen.add(sg);
                superGroups.add(obj("_id", sg, "title", arr(Arrays.asList(obj("language", "English", "value", st.group(sg).title))),
                        "targetLogo", "", "updatedOn", u.createdOn));
            }
        }
        JsonArray goalSubs = new JsonArray();
        JsonArray passes = new JsonArray();
        JsonObject globalPass = null, proPass = null;
        for (String id : u.paid) {
            long from = u.paidAt.get(id);
            Goal g = st.goal(id);
            // a goal's subscription with its expiry, run out or not (the app offers a run-out goal's renewal)
            if (g != null) goalSubs.add(obj("goalId", g.id, "goalTitle", arr(Arrays.asList(obj("language", "English", "value", g.title))), "expiry", expiry(from, g.validityDays)));
            if (!st.hasPaid(u, id)) continue; // run out
            for (Store.Pass p : st.data.passes) {
                if (p.id.equals(id)) passes.add(obj("_id", p.id, "title", p.title, "expiry", expiry(from, p.validityDays),
                        "validity", p.validityDays));
                if (!p.id.equals(id)) continue;
                JsonObject meta = obj("_id", p.id, "addedOn", BackendServer.iso(new java.util.Date(from)),
                        "expiry", expiry(from, p.validityDays), "validity", p.validityDays);
                if ("talneVik".equals(p.type)) proPass = meta;
                else globalPass = meta;
            }
        }
        return obj("_id", u.id, "name", u.name, "mobile", u.mobile, "email", u.email, "mobileVerified", "true",
                "createdOn", u.createdOn, "targetInfo", targetInfo, "targetSuperGroupInfo", superGroups,
                "currentGoal", u.currentGoal, "fcmid", u.fcmId, "fbAppId", u.fbAppId, "goalSubs", goalSubs,
                "passes", passes, "globalPassExpiry", globalPass, "talneVikExpiry", proPass,
                "isPaidUser", st.holdsPass(u), "isSampleUser", false);
    }

    private static String expiry(long from, int days) {
        return BackendServer.iso(new java.util.Date(from + days * 86_400_000L));
    }

    // ---- targets ----

    private static List<String> ids(Req r) {
        List<String> out = new ArrayList<>();
        for (String id : r.param("ids", "").split(",")) if (!id.trim().isEmpty()) out.add(id.trim());
        if (out.isEmpty()) throw new HttpError(400, "No target ids");
        return out;
    }

    /** onlyPrivate / onlyGovt filters of the onboarding calls. */
    private static boolean matchesKind(Req r, Target t) {
        if ("true".equals(r.param("onlyPrivate")) && !t.isPrivate) return false;
        return !("true".equals(r.param("onlyGovt")) && t.isPrivate);
    }

    private static JsonArray groupRefs(Store st, List<String> ids) {
        JsonArray a = new JsonArray();
        for (int i = 0; i < ids.size(); i++) {
            Group g = st.group(ids.get(i));
            if (g != null) a.add(obj("_id", g.id, "isPrimary", i == 0, "title", g.title));
        }
        return a;
    }

    static JsonObject targetJson(Store st, Target t, Student me) {
        JsonArray groupInfo = new JsonArray();
        if (t.group != null) groupInfo.add(obj("id", t.group, "isPrimary", true));
        JsonObject props = obj("title", t.title, "logo", t.logo, "description", t.description,
                "superGroupInfo", groupRefs(st, t.superGroups), "stateTags", groupRefs(st, t.states),
                "groupInfo", groupInfo, "isEnrollable", true, "noEntityPresent", false, "passText", "");
        return obj("_id", t.id, "slug", t.slug, "properties", props, "pageProperties", props,
                "stats", obj("studentCount", t.studentCount, "popularity", t.popularity),
                "isEnrolled", me != null && me.targets.contains(t.id), "studentImages", new JsonArray());
    }

    private static JsonElement targetList(Store st, Req r, Predicate<Target> filter, boolean byPopularity) {
        List<Target> list = new ArrayList<>();
        for (Target t : st.data.targets) if (filter.test(t)) list.add(t);
        if (byPopularity) list.sort(Comparator.comparingInt((Target t) -> -t.popularity));
        String limit = r.param("limit", "");
        if (limit.matches("\\d+")) list = list.subList(0, Math.min(list.size(), Integer.parseInt(limit)));
        JsonArray out = new JsonArray();
        for (Target t : list) out.add(targetJson(st, t, r.student));
        return ok(obj("targets", out));
    }

    private static int targetCount(Store st, String groupId) {
        int n = 0;
        for (Target t : st.data.targets) if (t.superGroups.contains(groupId) || t.states.contains(groupId)) n++;
        return n;
    }

    private static JsonObject groupJson(Store st, Group g, boolean selected) {
        JsonArray top = new JsonArray();
        for (Target t : st.data.targets) {
            if (t.superGroups.contains(g.id) && top.size() < 3) top.add(obj("id", t.id, "title", t.title));
        }
        return obj("id", g.id, "_id", g.id, "title", g.title, "logo", g.logo, "targetCount", targetCount(st, g.id),
                "topTargets", top, "isPrivate", g.isPrivate, "subTitle", g.description, "isSelected", selected);
    }

    private static JsonElement superGroups(Store st, Req r) {
        JsonArray list = new JsonArray();
        boolean onlyPrivate = "true".equals(r.param("onlyPrivate"));
        boolean onlyGovt = "true".equals(r.param("onlyGovt"));
        for (Group g : st.data.superGroups) {
            if (onlyPrivate && !g.isPrivate || onlyGovt && g.isPrivate) continue;
            list.add(groupJson(st, g, false));
        }
        return ok(obj("superGroup", list));
    }

    private static JsonArray states(Store st, Student me) {
        JsonArray list = new JsonArray();
        for (Group g : st.data.states) {
            boolean selected = false;
            if (me != null) for (String id : me.targets) selected |= st.target(id) != null && st.target(id).states.contains(g.id);
            list.add(obj("_id", g.id, "stage", "published", "targetCount", targetCount(st, g.id),
                    "testSeriesCount", st.data.testSeries.stream().filter(ts -> ts.targets.stream()
                            .anyMatch(t -> st.target(t) != null && st.target(t).states.contains(g.id))).count(), "isEnrolled", selected, "containsSelectedTarget", selected,
                    "properties", obj("title", g.title, "smallTitle", g.smallTitle, "logo", g.logo,
                            "description", g.description)));
        }
        return list;
    }

    private static JsonElement targetCategory(Store st, String id) {
        Group g = st.group(id);
        if (g == null) throw BackendServer.notFound("Category");
        JsonArray tgs = new JsonArray();
        for (Store.TargetGroup tg : st.data.targetGroups) {
            if (!id.equals(tg.superGroup)) continue;
            int n = 0;
            for (Target t : st.data.targets) if (tg.id.equals(t.group)) n++;
            tgs.add(obj("id", tg.id, "_id", tg.id, "title", tg.title, "targetCount", n));
        }
        return ok(obj("targetCategory", obj("_id", g.id, "isPrivate", g.isPrivate, "stage", "published",
                "discoverableTGs", tgs,
                "properties", obj("title", g.title, "smallTitle", g.smallTitle, "logo", g.logo, "description", g.description),
                "stats", obj("id", g.id, "targetsCount", targetCount(st, g.id), "studentCount", st.data.targets.stream()
                        .filter(t -> t.superGroups.contains(id)).mapToInt(t -> t.studentCount).sum(), "pypTargetsCount", st.data.targets.stream()
                        .filter(t -> t.superGroups.contains(id) && st.data.previousYearPapers.stream().anyMatch(p -> p.target.equals(t.id))).count()))));
    }

    private static JsonElement search(Store st, Req r) {
        String term = r.param("term", "").toLowerCase(Locale.ROOT).trim();
        List<Target> hits = new ArrayList<>();
        for (Target t : st.data.targets) {
            if (matchesKind(r, t) && (term.isEmpty() || t.title.toLowerCase(Locale.ROOT).contains(term))) hits.add(t);
        }
        JsonArray out = new JsonArray();
        for (Target t : BackendServer.page(hits, r, 20)) out.add(targetJson(st, t, r.student));
        // the search screen's "all results" and courses tabs (searchObj) take the matching courses too
        String kind = r.param("searchObj", "targets");
        // the super search searches within a goal (goalId): only that goal's courses, series and tests
        String goal = r.param("goalId", "").trim();
        JsonArray courses = new JsonArray();
        int total = hits.size();
        if (kind.equals("courses") || kind.equals("all_result")) {
            if (kind.equals("courses")) {
                out = new JsonArray();
                total = 0;
            }
            List<Store.Course> found = new ArrayList<>();
            for (Store.Course c : st.data.courses) {
                if (c.title.toLowerCase(Locale.ROOT).contains(term) && (goal.isEmpty() || goal.equals(c.goal))) found.add(c);
            }
            for (Store.Course c : BackendServer.page(found, r, 20)) {
                courses.add(LearnRoutes.courseJson(st, c, r.student, false));
            }
            total += found.size();
        }
        JsonArray series = new JsonArray(), tests = new JsonArray();
        if (kind.equals("testSeries") || kind.equals("tests")) {
            List<JsonObject> found = new ArrayList<>();
            for (Store.TestSeries ts : st.data.testSeries) {
                if (!goal.isEmpty() && !goal.equals(ts.goal)) continue;
                if (kind.equals("testSeries")) {
                    if (ts.title.toLowerCase(Locale.ROOT).contains(term)) found.add(LearnRoutes.seriesCard(st, ts, r.student));
                } else {
                    for (Store.Test t : ts.tests) {
                        if (t.title.toLowerCase(Locale.ROOT).contains(term)) found.add(LearnRoutes.testCard(st, ts, t, r.student));
                    }
                }
            }
            for (JsonObject o : BackendServer.page(found, r, 20)) (kind.equals("tests") ? tests : series).add(o);
            out = new JsonArray();
            total = found.size();
        }
        return ok(obj("searchId", st.newId(), "searchVersion", "1", "results",
                obj("targets", out, "courses", courses, "testSeries", series, "tests", tests,
                        "galveVanChapter", kind.equals("galveVanChapter") ? SearchRoutes.studyChapters(st, term) : new JsonArray()),
                "totalCount", obj("value", total, "relation", "eq")));
    }

    private static JsonArray studentTargets(Store st, Student me, String superGroupId) {
        JsonArray list = new JsonArray();
        for (String id : me.targets) {
            Target t = st.target(id);
            if (t == null || superGroupId != null && !superGroupId.isEmpty() && !t.superGroups.contains(superGroupId)) continue;
            int tests = 0;
            for (Store.TestSeries ts : st.data.testSeries) if (ts.targets.contains(t.id)) tests += ts.tests.size();
            int courses = 0;
            for (Store.Course c : st.data.courses) if (c.targets.contains(t.id)) courses++;
            int papers = 0; // the exam's previous-year papers, which the papers page's exam card counts
            for (Store.Pyp p : st.data.previousYearPapers) if (p.target.equals(t.id)) papers++;
            list.add(obj("id", t.id, "_id", t.id, "title", t.title, "logo", t.logo, "courseId", "", "courseName", "",
                    "entityCount", obj("count", papers, "test", tests),
                    "passText", "", "colorHex", "#1E88E5", "studentCount", t.studentCount, "isEnrolled", true,
                    "superGroupInfo", groupRefs(st, t.superGroups), "stateInfo", groupRefs(st, t.states),
                    "fullTestCount", "" + tests, "moduleCount", "" + courses, "studentImages", new JsonArray()));
        }
        return list;
    }

    private static JsonElement suggestedTargets(Store st, Req r) {
        List<String> sgs = new ArrayList<>();
        for (String id : r.param("targetSuperGroupIds", "").split(",")) if (!id.isEmpty()) sgs.add(id);
        JsonArray list = new JsonArray();
        for (Target t : st.data.targets) {
            if (r.student != null && r.student.targets.contains(t.id)) continue;
            boolean inGroup = sgs.isEmpty();
            for (String sg : t.superGroups) inGroup |= sgs.contains(sg);
            if (!inGroup) continue;
            JsonObject j = targetJson(st, t, r.student);
            Goal g = goalOfTarget(st, t.id);
            j.addProperty("stage", "published");
            j.addProperty("isSuper", g != null);
            if (g != null) {
                j.addProperty("goalId", g.id);
                j.addProperty("goalTitle", g.title);
            }
            list.add(j);
        }
        return ok(obj("targets", list));
    }

    static Goal goalOfTarget(Store st, String targetId) {
        for (Goal g : st.data.goals) if (g.targets.contains(targetId)) return g;
        return null;
    }

    // ---- goals and dashboard ----

    static JsonObject goalJson(Store st, Goal g, Req r) {
        Student me = r.student;
        String art = ArtRoutes.url(r, g.logo, g.id);
        boolean subscribed = st.hasPaid(me, g.id);
        int courses = 0, tests = 0, students = 0;
        for (Store.Course c : st.data.courses) if (g.id.equals(c.goal)) courses++;
        for (Store.TestSeries ts : st.data.testSeries) if (g.id.equals(ts.goal)) tests += ts.tests.size();
        for (String t : g.targets) if (st.target(t) != null) students += st.target(t).studentCount;
        int notes = 0;
        for (JsonElement n : st.data.courseNotes) {
            Store.Course c = st.course(n.getAsJsonObject().get("course").getAsString());
            if (c != null && g.id.equals(c.goal)) notes++;
        }
        JsonArray pitch = new JsonArray();
        pitch.add(obj("heading", "Courses", "count", "" + courses, "icon", ArtRoutes.url(r, "", "courses")));
        pitch.add(obj("heading", "Tests", "count", "" + tests, "icon", ArtRoutes.url(r, "", "tests")));
        JsonObject props = obj("title", g.title, "primaryTitle", g.title, "heading", g.title, "subtitle", g.description,
                "description", g.description, "descriptionTitle", "About " + g.title, "pitchTitle", "What you get",
                "facultyTitle", "Educators", "icon", art, "logo", art, "isComboGoal", false, "cardTitle", g.title,
                "cardDescription", g.description, "cardIcon", obj("url", art), "isSaleOn", false, "showExams", true,
                "target", targetRefs(st, g), "pitch", pitch, "faqs", new JsonArray());
        // its live series pitch (the landing page's live series section: "<count> Live series", not the "Test Series"
        // it reads without one), over the goal's free masterclass series; and its curriculum, which the pitch card offers
        long live = st.data.masterclassSeries.stream().filter(m -> g.targets.contains(m.target)).count();
        props.add("sectionPitch", arr(Arrays.asList(obj("type", "live_series", "count", "" + live, "heading", "Live series",
                "subHeading", "Free live classes", "icon", ArtRoutes.url(r, "", "live-series")))));
        props.add("currPdf", obj("id", g.id + "-curriculum", "title", "Curriculum", "type", "curriculum"));
        if (g.story != null) props.add("goalStory", obj("postPurchaseResource", g.story)); // shown to the goal's holders
        return obj("_id", g.id, "id", g.id, "slug", g.slug, "isSubscribed", subscribed,
                "isEnrolled", me != null && g.id.equals(me.currentGoal), "goalTitle", g.title, "properties", props,
                "goalProperties", obj("target", targetRefs(st, g)),
                "stats", obj("studentCount", students, "popularity", popularity(st, g), "testsCount", tests, "notesCount", notes),
                "goalSubs", obj("_id", g.id + "-sub", "cost", g.cost, "oldCost", g.oldCost,
                        "validity", g.validityDays * 86_400_000_000_000L), // nanoseconds, as GoalCardContent reads it
                "discountPercent", g.oldCost == 0 ? 0 : 100 - g.cost * 100 / g.oldCost);
    }

    /** A goal's popularity: its exams' together. */
    private static int popularity(Store st, Goal g) {
        return g.targets.stream().filter(t -> st.target(t) != null).mapToInt(t -> st.target(t).popularity).sum();
    }

    private static JsonArray targetRefs(Store st, Goal g) {
        JsonArray a = new JsonArray();
        for (String id : g.targets) {
            Target t = st.target(id);
            if (t != null) a.add(obj("_id", t.id, "id", t.id, "title", t.title, "logo", t.logo));
        }
        return a;
    }

    private static JsonElement goalCards(Store st, Req r) {
        List<String> goalIds = Arrays.asList(r.param("goalIds", "").split(","));
        List<String> targetIds = Arrays.asList(r.param("targetIds", "").split(","));
        List<Goal> list = new ArrayList<>();
        for (Goal g : st.data.goals) {
            boolean byTarget = false;
            for (String t : g.targets) byTarget |= targetIds.contains(t);
            boolean all = r.param("goalIds", "").isEmpty() && r.param("targetIds", "").isEmpty();
            if (!r.param("categoryIds", "").isEmpty() && GoalCourseRoutes.categoriesOf(st, g).stream()
                    .noneMatch(GoalCourseRoutes.list(r.param("categoryIds", ""))::contains)) continue; // a category's goals
            if (all || goalIds.contains(g.id) || byTarget) list.add(g);
        }
        JsonArray cards = new JsonArray();
        for (Goal g : BackendServer.page(list, r, 20)) cards.add(goalJson(st, g, r));
        return ok(obj("goalCards", cards));
    }

    /**
     * A page's component order (the "type" asked for: bottomNav, homepageNav, goalLandingPage, ...),
     * from what the data set holds and what the student has: one parent component of that type.
     */
    private static JsonElement dashboardInfo(Store st, Req r) {
        Student me = r.student;
        String type = r.param("type", "homepageNav");
        Goal goal = st.goal(r.param("goalId", me != null && me.currentGoal != null ? me.currentGoal : ""));
        boolean paid = st.holdsPass(me);
        List<String> parts = new ArrayList<>(), menu = new ArrayList<>();
        java.util.Map<String, String> titles = new java.util.HashMap<>();
        if (type.equals("goalLandingPage")) {
            if (goal == null) throw BackendServer.notFound("Goal");
            parts.add("top_component");
            for (Store.Course c : st.data.courses) if (ofGoal(c.goal, goal) && !parts.contains("courses")) parts.add("courses");
            for (Store.TestSeries t : st.data.testSeries) if (ofGoal(t.goal, goal) && !parts.contains("test_series")) parts.add("test_series");
            for (Store.MasterclassSeries m : st.data.masterclassSeries) {
                if (goal.targets.contains(m.target) && !parts.contains("live_series")) parts.add("live_series");
            }
            if (!goal.educators.isEmpty()) parts.add("top_educators");
            if (!st.hasPaid(me, goal.id)) parts.add("goal_pass");
            parts.add("about_goal");
            if (me != null && SavedFeedbackRoutes.asksFeedback(st, me, goal.id)) parts.add("feedback_form");
            // the tabs of the goal page's later versions (v2Menu): its overview, then what the goal holds
            menu.add("overview");
            if (parts.contains("courses")) menu.add("courses");
            if (parts.contains("live_series")) menu.add("liveClass");
            if (parts.contains("test_series")) menu.add("testSeries");
            if (parts.contains("top_educators")) menu.add("teachers");
        } else if (type.startsWith("bottomNav")) {
            for (JsonElement e : st.data.bottomNav) {
                String c = e.getAsJsonObject().get("component").getAsString();
                if (!(paid && c.equals("pass"))) parts.add(c);
                titles.put(c, e.getAsJsonObject().get("title").getAsString());
            }
        } else {
            parts.add("qab");
            if (!st.data.goals.isEmpty()) parts.add("goal");
            parts.add(me != null && !me.targets.isEmpty() ? "targets" : "select_targets");
            parts.addAll(Arrays.asList("courses", "test_series", "live_series", "doubts", "current_affairs"));
            if (!paid) parts.add("pass");
        }
        JsonArray seq = new JsonArray();
        int weight = 0;
        for (String p : parts) {
            seq.add(obj("id", p, "title", titles.getOrDefault(p, p), "component", p, "weight", ++weight, "isHidden", false,
                    "isDefault", weight == 1, "showSelections", false));
        }
        JsonObject parent = obj("type", type, "goalId", goal == null ? "" : goal.id, "componentSequences", seq,
                "sequencesV2", seq, "sequencesV3", seq);
        return obj("success", true, "message", "", "data", obj("sequence", arr(Arrays.asList(parent)), "menu", arr(menu.isEmpty() ? parts : menu)));
    }

    private static boolean ofGoal(String goalId, Goal goal) {
        return goal.id.equals(goalId);
    }
}
