/*
 * Part of the stand-in for the app's backend (see BackendServer): the calls of EldaVelRestService,
 * CommonRestService and DownloadRestService, as a table keyed by method and path. Most calls map to a few
 * generic operations over named kinds of record (create, detail, list/search, update, delete, photo upload);
 * logins, statistics and the home summaries are computed by the few special handlers further down.
 * Every answer is built from what the app posted plus seed data; logins print their one-time code.
 */
package stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import stubs.backend.BackendServer.Fail;
import stubs.backend.BackendServer.Req;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.function.Function;
import java.util.function.Predicate;

import static stubs.backend.Store.has;
import static stubs.backend.Store.num;
import static stubs.backend.Store.opt;
import static stubs.backend.Store.putIfAbsent;
import static stubs.backend.Store.str;

final class Api {

    interface H {
        JsonObject run(Req r);
    }

    private static final Set<String> PUBLIC = Set.of("POST auth/whatsapp", "POST auth/email_v2", "POST auth/google", "POST auth/access_token");
    /** The pages the app opens in its WebView with no header: a GET of one lets in the user whose page key its link carries (link). */
    private static final Set<String> PAGES = Set.of("GET report/search_v2", "GET search/inspection_v2", "GET mof/search", "GET company");
    /** Query keys that select a mode, page or period rather than name a field to match. */
    private static final Set<String> NOT_FIELDS = Set.of("page", "type", "order", "query", "list", "section", "filter", "pbt",
            "date", "day", "month", "year", "state", "id");
    private static final Map<String, String> SYNONYM = Map.of("route", "route_id", "district", "district_id", "category", "category_id",
            "branch", "branch_id", "state", "state_id");
    private static final int PER_PAGE = 20;
    private static final String PHOTO = "image_url=url photo_url=url";
    private static final String[] MONTHS = {"Jan", "Feb", "Mar", "Apr", "May", "Jun", "Jul", "Aug", "Sep", "Oct", "Nov", "Dec"};
    /** Home's statistic menu; value: the screen it opens (the warning screen's data modes besides "grass"). */
    private static final String[][] STATISTIC_MENUS = {{"Reports", "grass"}, {"Warnings", "warning"}, {"Inspections", "inspection"}, {"Material orders", "mof"}};

    private final Store s;
    private final String base;
    private final Map<String, H> routes = new HashMap<>();
    private final Map<String, Integer> tokens = new HashMap<>();
    private final Map<String, String> codes = new HashMap<>();
    private final Map<Integer, String> pageKeys = new HashMap<>();     // user id: the key its page links carry
    private final SecureRandom random = new SecureRandom();

    Api(Store s, String base) {
        this.s = s;
        this.base = base;
        kinds();
        routes();
    }

    synchronized JsonObject handle(Req r) {
        boolean api = r.path.startsWith("api/");
        String key = r.method + " " + (api ? r.path.substring(4) : "/" + r.path);
        H h = routes.get(key);
        if (h == null) throw new Fail(404, "No such call: " + key);
        if (!PUBLIC.contains(key)) {
            Integer uid = r.token == null ? null : tokens.get(r.token);
            String page = r.q.remove("page_key");
            if (uid == null && page != null && PAGES.contains(key))
                uid = pageKeys.entrySet().stream().filter(e -> e.getValue().equals(page)).map(Map.Entry::getKey).findFirst().orElse(null);
            r.user = uid == null ? null : s.byId("user", uid);
            if (r.user == null) throw new Fail(401, "Unauthenticated");
        }
        String min = str(appConfig(), "min_app_version");     // an app older than the minimum must update
        if (r.version != null && older(r.version, min)) throw new Fail(426, "Update the app to version " + min + " or later");
        return h.run(r);
    }

    JsonObject appConfig() {
        return s.seed.getAsJsonObject("app_config");
    }

    /** Whether dotted version a is below b, part by part (a missing part counts as 0). */
    private static boolean older(String a, String b) {
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int d = Integer.compare(part(x, i), part(y, i));
            if (d != 0) return d < 0;
        }
        return false;
    }

    private static int part(String[] v, int i) {
        String digits = i < v.length ? v[i].replaceAll("\\D", "") : "";
        return digits.isEmpty() ? 0 : Integer.parseInt(digits);
    }

    /** A posted file (files/{id}/{name}) or a detection model of the seed (model/{name}). */
    synchronized Store.StoredFile file(String path) {
        String[] p = path.split("/");
        if (p[0].equals("model")) {
            JsonElement m = p.length < 2 ? null : s.seed.getAsJsonObject("models").get(p[1]);
            return m == null ? null : new Store.StoredFile(java.util.Base64.getDecoder().decode(m.getAsString()), "application/octet-stream", p[1]);
        }
        try {
            return p.length < 2 ? null : s.files.get(Integer.parseInt(p[1]));
        } catch (NumberFormatException e) {
            return null;
        }
    }

    // ---- kinds of record ----

    private void kinds() {
        s.coll("user", "user_id", "", "");
        s.coll("report", "report_id", "photos<report_photo:local_id", "report_section=section report_latitude=latitude "
                + "report_longitude=longitude worker=pekerja date_start=program_date_start date_end=program_date_end");
        s.coll("instruction", "instruction_id", "photos<instruction_photo:local_id", "report_id=instruction_id report_section=section "
                + "report_latitude=latitude report_longitude=longitude date_start=program_date_start date_end=program_date_end status_code=status status_id=status "
                + "program_start=program_date_start program_end=program_date_end");
        s.coll("warning_site", "warning_id", "photos<warning_site_photo:local_id photos_response<warning_response:warning_id",
                "gps_lat=latitude gps_long=longitude status_id=status status_code=status");
        s.coll("rating", "rating_id", "photos<report_photo:local_id", "category=category_name");
        s.coll("inspection", "inspection_id", "photos<inspection_photo:local_id",
                "report_id=inspection_id gps_lat=latitude gps_long=longitude status_id=status status_code=status section_end=section_end");
        s.coll("periodic", "periodic_id", "photos<periodic_photo:periodic_id", "section=section_start slk=no_slk title=title_work category=category_name "
                + "work_title=category_name location_title=route location_subtitle=location");
        s.coll("mof", "mof_id", "", "date_application=date tarikh_cipta=created_at order_number=mof_id");
        s.coll("toolbox", "tool_id", "photos<toolbox_photo:tool_id", "location=branch_name");
        s.coll("disaster", "disaster_id", "photos<disaster_photo:disaster_id", "from_date=created_at district=district_name");
        s.coll("tracking", "tracking_id", "routes<tracking_route:tracking_id", "time_taken=total_period total_time=total_period "
                + "total_length=total_distance date=created_at");
        s.coll("company", "company_id", "", "registration_number=register_number districts_id=district_id");
        s.coll("package", "package_id", "", "");
        s.coll("vehicle", "vehicle_id", "", "");
        s.coll("claim", "receipt_id", "", "total_amount=amount category=category_name receipts=receipt");
        s.coll("subscription", "subscribe_id", "", "");
        s.coll("message", "message_id", "", "report_id=ref_id");
        s.coll("qr_login", "qr_id", "", "");
        for (String k : new String[]{"periodic_contractor", "periodic_history", "quantity_history"}) s.coll(k, "row_id", "", "");
        s.coll("tracking_route", "row_id", "", "section=section_start");
        s.coll("work_method", "method_id", "", "");
        s.coll("disaster_activity", "activity_id", "", "");
        s.coll("disaster_remark", "remark_id", "", "");
        for (String k : new String[]{"report_photo", "inspection_photo", "instruction_photo", "warning_site_photo", "warning_response",
                "rating_action", "inspection_action", "detection", "toolbox_photo", "disaster_photo", "periodic_photo", "signature", "receipt_file"})
            s.coll(k, "photo_id", "", PHOTO);
    }

    // ---- the call table ----

    private void on(String key, H h) {
        routes.put(key, h);
    }

    private void routes() {
        // Login, profile
        on("POST auth/whatsapp", otpLogin("phone", "phone_number"));
        on("POST auth/email_v2", otpLogin("email", "email"));
        on("POST auth/google", r -> { throw new Fail(401, "Google sign-in can't be checked by this server; use phone or email"); });
        on("POST auth/access_token", this::tokenLogin);
        on("GET auth/logout", r -> { tokens.remove(r.token); return ok(); });
        on("POST user/qr_auth", r -> { s.insert("qr_login", r.body.deepCopy(), r.user); return ok(); });
        on("POST user/profile", this::profile);
        on("POST user/edit_personal", r -> { merge(r.user, r.body); return ok("valid", new JsonPrimitive(true)); });
        on("POST user/signature", r -> { r.user.addProperty("signature", str(upload("signature", r), "url")); return ok(); });
        on("GET user/remove", r -> { issue("remove:" + str(r.user, "id"), fullName(r.user)); return ok("required_otp", new JsonPrimitive(true)); });
        on("POST user/remove", this::removeAccount);
        on("GET user/subscribe", this::subscriptions);
        on("POST user/subscribe", r -> {     // a new choice for the same company, district and category replaces the last
            s.t("subscription").removeIf(x -> str(x, "owner_id").equals(str(r.user, "id")) && str(x, "category").equals(str(r.body, "category"))
                    && str(x, "company").equals(str(r.body, "company")) && str(x, "district").equals(str(r.body, "district")));
            return create("subscription").run(r);
        });
        on("DELETE user/subscribe", delete("subscription"));
        on("GET navigation/indicator", this::indicator);
        on("GET warning/filter_suggestion", r -> data(mapAll(s.t("user"), u -> obj("user_id", u.get("id"), "full_name", new JsonPrimitive(fullName(u)), "selected", new JsonPrimitive(false)))));
        // Home and seed lists
        on("GET location/list_location", this::locations);
        on("GET category", r -> data(s.seed.getAsJsonArray("categories")));
        on("GET location/branch", r -> data(s.seed.getAsJsonArray("branches")));
        on("GET company/roles", r -> with(data(s.seed.getAsJsonArray("roles")), "office_branch_list", s.seed.get("branches"), "user_position_list", s.seed.get("positions")));
        on("GET report/daily", this::home);
        on("GET report/arahan", list("instruction"));
        on("GET search/terms", this::searchTerms);
        on("GET report/photo_guide", r -> data(seedWhere("photo_guide", r)));
        on("GET warning/checklist", r -> data(seedWhere("warning_checklist", r)));
        on("GET location/list_contractor", r -> data(contractors(r.q("category"), r.q("district"))));
        on("POST location/district_routes", this::districtRoutes);
        on("GET /mapbox/direction", this::direction);
        // Reports
        on("POST report", r -> {     // its first docket is kept under the names a docket edit posts
            r.body.add("quantity", quantities(r.body.get("quantity"), opt(r.body, "category_id")));
            JsonArray dockets = has(r.body, "docket_list") ? r.body.getAsJsonArray("docket_list") : new JsonArray();
            if (!dockets.isEmpty()) for (String[] k : new String[][]{{"docket_number", "no_docket"}, {"docket_total", "docket_quantity"}, {"quarry_id", "quarry_id"}})
                r.body.add(k[1], dockets.get(0).getAsJsonObject().get(k[0]));
            return create("report").run(r);
        });
        on("GET report", detail("report", "id"));
        on("DELETE report", delete("report"));
        on("POST report/modify", this::modifyReport);
        on("POST report/remove_quantity", this::removeQuantity);
        on("GET report/quantity_history", list("quantity_history"));
        on("GET report/search_v2", dated("report"));
        on("GET search/report_v2", r -> with(list("report").run(r), "search_filter", searchFilter("report", r)));
        on("GET search/report_v2_map", r -> { JsonObject f = searchFilter("report", r); f.remove("order"); return with(all("report").run(r), "search_filter", f); });     // the map sends no order
        on("GET map/reports_v2", r -> with(all("report").run(r), "filter", mapFilter(r)));
        on("GET report/monthly", r -> with(companyClaims(r, summary(r, "report", "category_id")), "filter", monthlyFilter(r)));
        on("GET jkr", this::jkr);
        photos("report/photo", "report_photo");
        // Ratings and warnings on reports
        on("POST rating/report", this::rate);
        on("GET rating/warning_list", r -> with(list("rating").run(r), "filter", obj("status", warningStatuses(r))));
        on("GET rating/report_v2", detail("rating", "report_id"));
        on("POST rating/complete", r -> { completeRating(r); return ok(); });
        on("POST rating/feedback", r -> feedback(r, "rating", "report_id"));
        on("DELETE rating/report", delete("rating"));
        photos("rating/tindakan", "rating_action");
        on("GET search/warning_v2", r -> with(list("rating").run(r), "search_filter", obj("month", monthFilter("rating", r), "status", warningStatuses(r), "order", orders(r))));
        on("GET warning/search", list("rating"));
        on("POST message", create("message"));
        on("GET message", r -> data(views("message", s.all("message", m -> str(m, "ref_id").equals(r.q("id"))
                && (r.q("type") == null || str(m, "type").equals(r.q("type")))), r)));
        // Warning sites
        on("POST warning/site", r -> {     // its contractor comes first in "company"; its answers (and warning/change_contractor) keep it as company_id
            r.body.addProperty("status", 0);
            r.body.addProperty("is_complete", false);
            contractor(r.body);
            if (str(r.body, "notes").startsWith("[")) r.body.addProperty("notes", joined(JsonParser.parseString(str(r.body, "notes")).getAsJsonArray(), null));     // the note list, JSON-encoded
            return create("warning_site").run(r);
        });
        on("GET warning/site", r -> r.q("warning_id") != null ? detail("warning_site", "warning_id").run(r) : with(list("warning_site").run(r), "filter", obj("status", warningStatuses(r))));
        on("PUT warning/site", r -> { JsonObject w = target("warning_site", r); w.addProperty("status", 1); w.addProperty("is_complete", true); return ok(); });
        on("DELETE warning/site", delete("warning_site"));
        on("POST warning/site_modify", r -> {     // the app posts lat/long; the site keeps latitude/longitude
            for (String[] k : new String[][]{{"lat", "latitude"}, {"long", "longitude"}}) if (has(r.body, k[0])) r.body.add(k[1], r.body.remove(k[0]));
            return update("warning_site").run(r);
        });
        on("POST warning/site_feedback", r -> feedback(r, "warning_site", "warning_id"));
        on("POST warning/change_contractor", update("warning_site"));
        photos("warning/site_photo", "warning_site_photo");
        photos("warning/site_response", "warning_response");
        // Instructions and programs
        on("POST instruction", r -> {     // an answer names its contractor first in "company"; its answers read company_id
            r.body.addProperty("status", 0);
            contractor(r.body);
            return create("instruction").run(r);
        });
        on("GET instruction", detail("instruction", "id"));
        on("DELETE instruction", delete("instruction"));
        on("POST instruction/accept", r -> { JsonObject i = target("instruction", r); i.addProperty("status", 1); i.add("accepted_by", r.user.get("id")); return ok(); });
        on("GET instruction/section_list", this::programList);
        photos("instruction/photo", "instruction_photo");
        on("POST program/v2", this::createProgram);
        on("PUT program/v2", update("instruction"));
        on("POST program/notes", update("instruction"));
        on("GET search/program", this::programList);
        on("GET program/work_program", list("instruction"));
        on("GET puncak/program", this::workPrograms);
        on("GET program/batch_delete", this::batchDeleteOptions);
        on("POST program/batch_delete", this::batchDelete);
        on("GET program/contractor_list", r -> data(contractors(r.q("category_id"), null)));
        on("GET program/route_list", this::programRoutes);
        // Inspections
        on("POST inspection", r -> { r.body.addProperty("status", 0); return create("inspection").run(r); });
        on("GET inspection", r -> "summary".equals(r.q("type")) ? summary(r, "inspection", "category_id") : r.q("id") != null ? detail("inspection", "id").run(r)
                : with(list("inspection").run(r), "month", months("inspection", r), "filter", inspectionFilter(r)));
        on("POST inspection/modify", r -> {     // a recorded action moves it on from Open
            if ("action".equals(str(r.body, "type"))) r.body.addProperty("status", 1);
            return update("inspection").run(r);
        });
        on("DELETE inspection", delete("inspection"));
        photos("inspection/photo", "inspection_photo");
        on("POST inspection/detection", r -> ok("data", s.view("detection", upload("detection", r), r.user)));
        photos("inspection/tindakan", "inspection_action");
        on("GET search/inspection", r -> summary(r, "inspection", "category_id"));
        on("GET search/inspection_v2", r -> with(dated("inspection").run(r), "search_filter", searchFilter("inspection", r)));
        on("GET search/inspection_v2_map", r -> with(all("inspection").run(r), "search_filter", searchFilter("inspection", r)));
        on("GET map/inspection", all("inspection"));
        // Periodic maintenance
        on("POST periodic", create("periodic"));
        on("GET periodic", this::periodic);
        on("PUT periodic", r -> { JsonObject o = update("periodic").run(r); history(r, "periodic_history", "periodic_id"); return o; });
        on("DELETE periodic", delete("periodic"));
        on("GET periodic/map", r -> with(all("periodic").run(r), "filter", periodicMapFilter(r)));
        on("GET periodic/search", r -> with(list("periodic").run(r), "search_filter", periodicSearchFilter(r)));
        on("GET periodic/attribute", this::periodicAttribute);
        on("POST periodic/contractor", r -> { JsonObject c = s.byId("company", opt(r.body, "company_id")); if (c != null) r.body.add("company_name", c.get("company_name")); return child("periodic_contractor", "periodic_id").run(r); });
        on("GET periodic/contractor", list("periodic_contractor"));
        on("DELETE periodic/contractor", delete("periodic_contractor"));
        on("POST periodic/work_method", r -> { JsonObject w = s.seedItem("periodic_work_list", "id", opt(r.body, "type_id")); if (w != null) r.body.add("method_name", w.get("name")); return child("work_method", "periodic_id").run(r); });
        on("GET periodic/work_method", r -> with(list("work_method").run(r), "material_list", s.seed.get("materials"), "work_list", s.seed.get("periodic_work_list")));
        on("DELETE periodic/work_method", delete("work_method"));
        on("POST periodic/photo", r -> { r.body.addProperty("periodic_id", r.q("periodic_id")); return ok("data", s.view("periodic_photo", upload("periodic_photo", r), r.user)); });
        on("GET periodic/photo", this::periodicPhotos);
        on("DELETE periodic/photo", delete("periodic_photo"));
        // Material orders
        on("POST mof", r -> { JsonObject st = s.seedItem("mof_statuses", "id", 1);
            r.body.add("status", st.get("id")); r.body.add("status_name", st.get("name")); r.body.add("status_color", st.get("color")); return create("mof").run(r); });
        on("PUT mof", update("mof"));
        on("DELETE mof", delete("mof"));
        on("GET mof", r -> {
            if ("0".equals(r.q("status"))) r.q.remove("status");     // status 0: every status
            return r.q("id") != null ? mofDetail(detail("mof", "id").run(r)) : mofForm(r, list("mof").run(r), r.q.getOrDefault("status", "0"));
        });
        on("GET mof/search", r -> {     // status 0: every status, as GET mof; a term finds the orders that carry it, a district or route those of its branch
            if ("0".equals(r.q("status"))) r.q.remove("status");
            JsonObject place = "district".equals(r.q("type")) ? district(r.q("id")) : "route".equals(r.q("type")) ? s.route(r.q("id")) : null;
            if (place != null) { r.q.put("type", "branch"); r.q.put("id", str(place, "branch_id")); }
            String term = r.q("type") + "_id";
            JsonArray statuses = new JsonArray();     // the sheet's statuses, the seed's (0: all), the sent one selected
            for (JsonElement e : s.seed.getAsJsonArray("mof_statuses"))
                statuses.add(obj("id", e.getAsJsonObject().get("id"), "name", e.getAsJsonObject().get("name"), "value", new JsonPrimitive(str(e.getAsJsonObject(), "id")),
                        "selected", new JsonPrimitive(str(e.getAsJsonObject(), "id").equals(r.q.getOrDefault("status", "0")))));
            return with(page(r, select(r, "mof", x -> r.q("id") == null || r.q("type") == null || has(x, term))), "search_filter", obj("month", monthFilter("mof", r), "status", statuses));
        });
        on("GET statistic/mof", r -> statistic(r, "mof"));
        // Toolbox meetings
        on("POST toolbox", r -> { r.body.add("attend_list", new JsonArray()); r.body.addProperty("show_close_attend", true); return create("toolbox").run(r); });
        on("GET toolbox", r -> r.q("id") != null ? detail("toolbox", "id").run(r)     // the list, its months and the add form's choices
                : with(mofChoices(list("toolbox").run(r)), "month_list", months("toolbox", r), "company_name", new JsonPrimitive(str(v("user", r.user, r.user), "company_name"))));
        on("DELETE toolbox", delete("toolbox"));
        on("POST toolbox/invite", r -> attend(r, obj("attend_name", r.body.get("phone_number"), "status", new JsonPrimitive("invited"))));
        on("POST toolbox/check_in", r -> attend(r, obj("user_id", r.user.get("id"), "attend_name", new JsonPrimitive(fullName(r.user)), "status", new JsonPrimitive("attended"))));
        on("POST toolbox/close_attend", r -> { target("toolbox", r).addProperty("show_close_attend", false); return ok(); });
        on("POST toolbox/activity", this::toolboxActivity);
        photos("toolbox/photo", "toolbox_photo");
        // Disasters
        on("POST disaster", this::createDisaster);
        on("GET disaster", r -> r.q("id") != null ? detail("disaster", "id").run(r)
                : with(list("disaster").run(r), "category_list", s.seed.get("disaster_categories"), "search_filter", disasterFilter(r)));
        on("PUT disaster", this::editDisaster);
        on("DELETE disaster", delete("disaster"));
        photos("disaster/photo", "disaster_photo");
        on("GET disaster/activity", list("disaster_activity"));
        on("GET disaster/remark", list("disaster_remark"));
        // Tracking and claims
        on("POST tracking", create("tracking"));
        on("GET tracking", r -> r.q("id") != null ? detail("tracking", "id").run(r) : with(list("tracking").run(r), "month_list", months("tracking", r)));
        on("DELETE tracking", delete("tracking"));
        on("POST tracking/route", child("tracking_route", "tracking_id"));
        on("GET tracking/route", r -> with(list("tracking_route").run(r), "allow_add", new JsonPrimitive(true)));
        on("DELETE tracking/route", delete("tracking_route"));
        on("GET puncak/claim", this::trackingClaims);
        on("POST puncak/claim", this::payTrackingClaim);
        // Statistics
        on("GET statistic/main", r -> statistic(r, switch (String.valueOf(r.q("type"))) { case "inspection", "mof" -> r.q("type"); case "warning" -> "rating"; default -> "report"; }));
        // Companies
        on("POST company", create("company"));
        on("PUT company", update("company"));
        on("DELETE company", delete("company"));
        on("GET company", r -> companyInfo(r));
        on("GET company/all", r -> companyPage(r, "company", x -> true));
        on("GET company/search_v2", r -> {     // "package": the companies whose packages the query names
            if (!"package".equals(r.q("type"))) return companyPage(r, "company".equals(r.q("type")) ? "company" : "user", x -> true);
            String q = r.q.getOrDefault("query", "").toLowerCase();
            r.q.remove("query");
            return companyPage(r, "company", c -> joined(names("package", "company_id", c, "package_name"), null).toLowerCase().contains(q));
        });
        on("GET company/user", r -> companyPage(r, "user", u -> str(u, "company_id").equals(r.q("company_id"))));
        on("GET company/search_user", r -> companyPage(r, "user", u -> str(u, "company_id").equals(r.q("company_id"))));
        on("POST company/user_v2", this::addExpert);
        on("PUT company/user_v2", this::addExpert);
        on("DELETE company/user", delete("user"));
        on("POST company/supervisor", update("company"));
        on("POST company/company_name", r -> { if (has(r.body, "register_number")) r.body.add("registration_number", r.body.remove("register_number")); return update("company").run(r); });
        on("POST company/address", r -> with(update("company").run(r), "preview_url", new JsonPrimitive(link(r, "company?company_id=" + str(target("company", r), "id")))));
        on("POST company/bank", r -> { JsonObject b = s.seedItem("banks", "bank_id", opt(r.body, "bank_id")); if (b != null) r.body.add("bank_name", b.get("bank_name")); return update("company").run(r); });
        on("GET company/package", list("package"));
        on("POST company/package", create("package"));
        on("PUT company/package", update("package"));
        on("DELETE company/package", delete("package"));
        on("GET company/vehicle", list("vehicle"));
        on("POST company/vehicle", create("vehicle"));
        on("DELETE company/vehicle", delete("vehicle"));
        on("POST company/receipts", create("claim"));
        on("GET company/receipts", r -> with(list("claim").run(r), "allow_add", new JsonPrimitive(true), "maximum_amount", s.seed.getAsJsonObject("claim").get("maximum_amount"), "category", s.seed.get("categories")));
        on("DELETE company/receipts", delete("claim"));
        on("POST company/receipts/upload", r -> ok("receipt", new JsonPrimitive(str(upload("receipt_file", r), "url"))));
    }

    // ---- generic operations ----

    private H create(String kind) {
        return r -> {
            JsonObject rec = s.insert(kind, r.body.deepCopy(), r.user);
            JsonObject o = ok(s.colls.get(kind).idKey(), rec.get("id"));
            o.add("id", rec.get("id"));
            o.add("data", v(kind, rec, r.user));
            return o;
        };
    }

    /** A row that belongs to a parent named in the query (periodic_id, ...) or in the body. */
    private H child(String kind, String parentKey) {
        return r -> {
            if (r.q(parentKey) != null) r.body.addProperty(parentKey, r.q(parentKey));
            return create(kind).run(r);
        };
    }

    private H detail(String kind, String param) {
        return r -> {
            String id = r.q(param);
            JsonObject rec = null;
            for (JsonObject x : s.t(kind))     // newest match wins
                if (str(x, "id").equals(id) || str(x, param).equals(id)) rec = x;
            if (rec == null) throw new Fail(404, kind + " " + id + " not found");
            return ok("data", v(kind, rec, r.user));
        };
    }

    private H getOr(String kind, String param) {
        return r -> r.q(param) != null ? detail(kind, param).run(r) : list(kind).run(r);
    }

    private H list(String kind) {
        return r -> page(r, select(r, kind, x -> true));
    }

    /** A report page's list: the date range its filter sends (from and to, epoch ms, whole days) stands for its month, and its road category picked is a category. */
    private H dated(String kind) {
        return r -> {
            if (r.q("road_category") != null) r.q.put("category_id", r.q.remove("road_category"));
            long[] range = r.q("from") == null || r.q("to") == null ? null : new long[]{dayStart(r.q.remove("from"), 0), dayStart(r.q.remove("to"), 1)};
            if (range != null) { r.q.remove("month"); r.q.remove("year"); }
            return page(r, select(r, kind, x -> range == null || num(x, "created_at") >= range[0] && num(x, "created_at") < range[1]).stream().filter(v -> picked(r, v)).toList());
        };
    }

    /** Whether a view is of the company and branch a summary's query picked, if any. */
    private static boolean picked(Req r, JsonObject v) {
        return List.of("company_id", "branch_id").stream().allMatch(f -> r.q(f) == null || str(v, f).equals(r.q(f)));
    }

    /** The start of the day [after] days after the one of an epoch-ms time. */
    private static long dayStart(String millis, int after) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(Long.parseLong(millis));
        for (int f : new int[]{Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND, Calendar.MILLISECOND}) c.set(f, 0);
        c.add(Calendar.DATE, after);
        return c.getTimeInMillis();
    }

    private H all(String kind) {
        return r -> {
            List<JsonObject> found = select(r, kind, x -> true);
            JsonObject o = data(arr(found));
            o.addProperty("total", found.size());
            return o;
        };
    }

    private H update(String kind) {
        return r -> {
            JsonObject rec = target(kind, r);
            merge(rec, r.body);
            return ok("data", v(kind, rec, r.user));
        };
    }

    /** Removes the records whose fields match every key the body (and query) names; "id"/"ids" match the record id. */
    private H delete(String kind) {
        return r -> {
            JsonObject crit = r.body.deepCopy();
            r.q.forEach((k, val) -> { if (!NOT_FIELDS.contains(k)) crit.addProperty(k, val); });
            if (crit.size() == 0) throw new Fail(400, "Nothing to delete");
            int before = s.t(kind).size();
            s.t(kind).removeIf(rec -> matches(rec, crit));
            if (s.t(kind).size() == before) throw new Fail(404, "Nothing matched");
            return ok("deleted", new JsonPrimitive(before - s.t(kind).size()));
        };
    }

    private static boolean matches(JsonObject rec, JsonObject crit) {
        boolean any = false;
        for (Map.Entry<String, JsonElement> e : crit.entrySet()) {
            String k = e.getKey();
            List<String> want = new ArrayList<>();
            if (e.getValue().isJsonArray()) e.getValue().getAsJsonArray().forEach(x -> want.add(str(obj("v", x), "v")));
            else want.add(str(crit, k));
            String have = k.equals("ids") ? str(rec, "id") : has(rec, k) ? str(rec, k) : k.equals("id") ? str(rec, "id") : null;
            if (have == null) continue;
            if (!want.contains(have)) return false;
            any = true;
        }
        return any;
    }

    /** The record an update names: its id key or "id" in the body or query. */
    private JsonObject target(String kind, Req r) {
        String idKey = s.colls.get(kind).idKey();
        for (String k : new String[]{idKey, "id"}) {
            String id = has(r.body, k) ? str(r.body, k) : r.q(k);
            JsonObject rec = id == null ? null : s.byId(kind, id);
            if (rec != null) return rec;
        }
        throw new Fail(404, kind + " not found");
    }

    private static void merge(JsonObject rec, JsonObject body) {
        for (Map.Entry<String, JsonElement> e : body.entrySet())
            if (!e.getValue().isJsonNull() && !e.getKey().equals("id") && !e.getKey().equals("owner_id")) rec.add(e.getKey(), e.getValue());
    }

    /** Upload, list and delete of the photos of one kind; the parts name their parent (local_id, report_id, ...). */
    private void photos(String path, String kind) {
        on("POST " + path, r -> ok("data", s.view(kind, upload(kind, r), r.user)));
        on("GET " + path, r -> with(list(kind).run(r), "allow_add", new JsonPrimitive(true), "allow_delete", new JsonPrimitive(true)));
        on("DELETE " + path, delete(kind));
    }

    /** Keeps the posted file and a record of it with the other parts; the file is served back at its url. */
    private JsonObject upload(String kind, Req r) {
        if (r.file == null) throw new Fail(400, "No file part");
        JsonObject rec = r.body.deepCopy();
        int fileId = s.newId();
        String name = r.fileName.replaceAll("[^A-Za-z0-9._-]", "_");
        s.files.put(fileId, new Store.StoredFile(r.file, r.fileType, name));
        rec.addProperty("url", base + "files/" + fileId + "/" + name);
        return s.insert(kind, rec, r.user);
    }

    /** The views of a kind that the query selects: field filters, period, id+type term, free text; newest first. */
    private List<JsonObject> select(Req r, String kind, Predicate<JsonObject> scope) {
        List<JsonObject> out = new ArrayList<>();
        String day = r.q("day"), month = r.q("month"), year = r.q("year"), date = r.q("date");
        if (date != null && date.matches("\\d{4}-\\d{1,2}-\\d{1,2}")) {
            String[] p = date.split("-");
            year = p[0];
            month = p[1];
            day = p[2];
        } else if (date != null) day = date;
        String query = r.q("query") == null ? null : r.q("query").toLowerCase();
        for (JsonObject rec : s.t(kind)) {
            if (!scope.test(rec)) continue;
            JsonObject v = v(kind, rec, r.user);
            if (!Store.inPeriod(v, day, month, year)) continue;
            boolean keep = true;
            for (Map.Entry<String, String> q : r.q.entrySet()) {
                if (NOT_FIELDS.contains(q.getKey()) || q.getValue().isEmpty()) continue;
                String field = SYNONYM.getOrDefault(q.getKey(), q.getKey());
                if (has(v, field) && !same(str(v, field), q.getValue())) keep = false;
            }
            String termField = r.q("type") + "_id";
            if (r.q("id") != null && r.q("type") != null && has(v, termField) && !str(v, termField).equals(r.q("id"))) keep = false;
            if (r.q("state") != null && has(v, "state_id") && !str(v, "state_id").equals(r.q("state"))) keep = false;
            if (r.q("state") != null && kind.equals("mof") && s.routes().stream().noneMatch(x ->     // an order is in the states of its branch
                    str(x, "branch_id").equals(str(v, "branch_id")) && str(x, "state_id").equals(r.q("state")))) keep = false;
            if (query != null && !text(v).contains(query)) keep = false;
            if (kind.equals("rating")) v.add("checklist", aspects(rec));
            if (keep) out.add(v);
        }
        Comparator<JsonObject> byId = Comparator.comparingLong(x -> num(x, "id"));
        out.sort("asc".equalsIgnoreCase(r.q("order")) || "oldest".equalsIgnoreCase(r.q("order")) ? byId : byId.reversed());
        return out;
    }

    /** Equal text, where a stored flag also equals the 1/0 the app may filter it by. */
    private static boolean same(String have, String want) {
        return have.equals(want) || have.equals("true") && want.equals("1") || have.equals("false") && want.equals("0");
    }

    private static String text(JsonObject v) {
        StringBuilder b = new StringBuilder();
        for (Map.Entry<String, JsonElement> e : v.entrySet())
            if (e.getValue().isJsonPrimitive()) b.append(e.getValue().getAsString().toLowerCase()).append('\n');
        return b.toString();
    }

    /** One page of views with the paging keys the app's list responses read. */
    private JsonObject page(Req r, List<JsonObject> views) {
        int page = Math.max(1, r.q("page") == null ? 1 : Integer.parseInt(r.q("page")));
        int from = Math.min((page - 1) * PER_PAGE, views.size()), to = Math.min(from + PER_PAGE, views.size());
        JsonObject o = data(arr(views.subList(from, to)));
        o.addProperty("total", views.size());
        o.addProperty("per_page", PER_PAGE);
        o.addProperty("have_next_page", to < views.size());
        for (Map.Entry<String, JsonElement> e : s.seed.getAsJsonObject("menus").entrySet()) o.add(e.getKey(), e.getValue());
        return o;
    }

    /** The stored view plus what other kinds say about the record. */
    private JsonObject v(String kind, JsonObject rec, JsonObject me) {
        JsonObject v = s.view(kind, rec, me);
        switch (kind) {
            case "report" -> {
                List<JsonObject> ratings = s.all("rating", x -> str(x, "report_id").equals(str(rec, "id")));
                v.addProperty("total_warning", ratings.size());
                v.addProperty("has_warning", !ratings.isEmpty());
                if (!ratings.isEmpty()) {
                    JsonObject last = ratings.get(ratings.size() - 1);
                    v.add("rating", obj("status", last.get("type"), "notes", last.get("notes"), "user", new JsonPrimitive(fullName(s.byId("user", opt(last, "owner_id")))),
                            "complete", last.get("is_complete"), "date", last.get("created_at"), "format_type", last.get("format_type"), "checklist_preview", checklistNames(last)));
                }
                v.addProperty("share_link", base + "api/report?id=" + str(rec, "id"));
                boolean mine = has(v, "is_can_edit");
                JsonObject menu = new JsonObject();
                for (String k : new String[]{"route", "info", "quantity", "photo", "docket", "tools", "supervisor"}) menu.addProperty(k, mine);
                menu.addProperty("docket", mine && has(rec, "no_docket"));     // a docket is edited, not added
                v.add("menu_edit", menu);
                v.addProperty("allow_delete_quantity", mine);     // its quantities list offers delete (report/remove_quantity) to whom may edit them
                for (String k : new String[]{"help_list", "related_report", "list_of_motivation_word", "supervisor_list"})
                    v.add(k, new JsonArray());
                JsonArray tools = new JsonArray();     // the category's tools, the kept ones ticked (its tools edit offers them all)
                JsonObject cat = s.seedItem("categories", "category_id", opt(rec, "category_id"));
                if (cat != null) for (JsonElement t : cat.getAsJsonArray("tools"))
                    tools.add(with(t.getAsJsonObject().deepCopy(), "selected", new JsonPrimitive(str(rec, "tools").matches(".*\\b" + str(t.getAsJsonObject(), "tool_id") + "\\b.*"))));
                v.add("tools_list", tools);
                if (has(rec, "no_docket")) {
                    String image = "";
                    for (JsonElement p : v.getAsJsonArray("photos")) if (str(p.getAsJsonObject(), "category").equals("docket")) image = str(p.getAsJsonObject(), "url");
                    JsonObject quarry = s.seedItem("quarries", "id", num(rec, "quarry_id"));
                    v.add("docket", obj("image", new JsonPrimitive(image), "number", rec.get("no_docket"), "quantity", new JsonPrimitive(str(rec, "docket_quantity")),
                            "date_created", rec.get("created_at"), "show_quarry_select", new JsonPrimitive(!s.seed.getAsJsonArray("quarries").isEmpty()),
                            "quarry_id", new JsonPrimitive(num(rec, "quarry_id")), "quarry_name", quarry == null ? null : quarry.get("name")));
                }
                boolean company = false, district = false;     // the bell's switches: my subscriptions to the report's category
                for (JsonObject x : s.all("subscription", x -> me != null && str(x, "owner_id").equals(str(me, "id")) && str(x, "category").equals(str(rec, "category_id")))) {
                    company |= str(x, "company_subscribe").equals("true") && str(x, "company").equals(str(rec, "company_id"));
                    district |= str(x, "district_subscribe").equals("true") && str(x, "district").equals(str(v, "district_id"));
                }
                v.addProperty("show_notification", has(v, "district_id"));
                putIfAbsent(v, "company_name", new JsonPrimitive(""));     // a user's report with no company (DetailReport.company is non-null)
                v.add("notification", obj("company", new JsonPrimitive(company), "company_name", v.get("company_name"),
                        "district", new JsonPrimitive(district), "district_name", new JsonPrimitive(str(v, "district_name"))));
                v.addProperty("show_button", ratings.isEmpty() ? "rate" : "false");     // a report is rated once
                JsonArray items = new JsonArray();       // the category's warning checklist, one aspect Rating asks about
                for (JsonElement c : s.seed.getAsJsonArray("warning_checklist"))
                    if (str(c.getAsJsonObject(), "category_id").equals(str(rec, "category_id")))
                        items.add(obj("id", c.getAsJsonObject().get("id"), "name", c.getAsJsonObject().get("name"), "checked", new JsonPrimitive(false)));
                v.add("checklist_report", wrap(obj("id", new JsonPrimitive(1), "name", v.get("category_name"), "aspect_type", new JsonPrimitive("checklist"),
                        "icon", new JsonPrimitive(""), "photo_preview", v.get("photos"), "quantity_preview", v.get("quantity"), "item", items)));
                v.addProperty("allow_download_photo", true);
                v.addProperty("show_history_quantity", !s.all("quantity_history", x -> str(x, "report_id").equals(str(rec, "id"))).isEmpty());
            }
            case "rating" -> {
                JsonObject report = s.byId("report", opt(rec, "report_id"));
                if (report != null) for (Map.Entry<String, JsonElement> e : v("report", report, me).entrySet())
                    if (!v.has(e.getKey()) && !e.getKey().equals("rating")) v.add(e.getKey(), e.getValue());
                v.add("checklist", checklistNames(rec));
                v.addProperty("title", str(v, "category_name"));
                v.addProperty("subtitle", str(v, "route"));
                int taken = s.all("rating_action", x -> str(x, "report_id").equals(str(rec, "report_id"))).size();
                boolean done = "true".equals(str(rec, "is_complete")), bad = "bad".equals(str(rec, "type"));
                v.addProperty("total_photo_tindakan", taken);
                putIfAbsent(v, "feedback_history", new JsonArray());
                v.addProperty("required_action", bad);          // a bad rating asks for response photos and quantities
                v.addProperty("show_button_complete", !done);
                v.addProperty("show_button_feedback", !done);
                v.addProperty("status_text", done ? "Complete" : bad ? "Action needed" : "Open");
                JsonArray q = v.has("quantity") ? v.getAsJsonArray("quantity") : new JsonArray();
                v.add("action", obj("photo", obj("show", new JsonPrimitive(bad), "view", new JsonPrimitive(true), "status", new JsonPrimitive(taken > 0),
                                "status_text", new JsonPrimitive(taken + " photos")),
                        "quantity", obj("show", new JsonPrimitive(bad), "view", new JsonPrimitive(true), "status", new JsonPrimitive(!q.isEmpty()),
                                "status_text", new JsonPrimitive(q.size() + " quantities"), "list", q)));
            }
            case "user" -> {
                v.addProperty("full_name", fullName(rec));
                JsonObject role = s.seedItem("roles", "role_id", opt(rec, "role_id"));
                if (role != null) {
                    v.add("role_name", role.get("role_name"));
                    v.add("permission", role.get("permission"));
                    v.addProperty("view_all_company", str(role, "role_id").equals("1"));
                }
                JsonObject pos = s.seedItem("positions", "position_id", opt(rec, "position_id"));
                if (pos != null) v.add("position_name", pos.get("position_name"));
                Store.putIfAbsent(v, "email", new JsonPrimitive(""));
                v.addProperty("status", has(rec, "last_login") ? "active" : "invited");
                if (!str(rec, "phone_number").isEmpty()) {     // kept as sent (+60 at login, 60 from the profile and expert forms); answered local, and full with its code
                    String local = str(rec, "phone_number").replaceFirst("^\\+?60", "");
                    v.addProperty("phone_number", local);
                    v.addProperty("phone_number_full", "+60" + local);
                }
            }
            case "company" -> {
                v.add("package_number", names("package", "company_id", rec, "package_name"));
                v.addProperty("total_user", s.all("user", u -> str(u, "company_id").equals(str(rec, "id"))).size());
                v.addProperty("total_report", s.all("report", x -> str(x, "company_id").equals(str(rec, "id"))).size());
            }
            case "mof" -> {
                JsonObject m = s.seedItem("materials", "id", opt(rec, "material_id")), q = s.seedItem("quarries", "id", opt(rec, "quarry_id"));
                if (m != null) v.add("material_name", m.get("name"));
                if (q != null) v.add("quarry", q.get("name"));
                JsonObject assigned = s.byId("user", opt(rec, "assign_user_id"));
                if (assigned != null) v.addProperty("user", named(assigned));
                putIfAbsent(v, "company_name", new JsonPrimitive(""));
            }
            case "tracking" -> {
                v.addProperty("total_route", String.valueOf(v.getAsJsonArray("routes").size()));
                JsonArray loc = has(rec, "locations") && rec.get("locations").isJsonArray() ? rec.getAsJsonArray("locations") : new JsonArray();
                List<double[]> points = new ArrayList<>();    // the recorded route, drawn by the detail screen
                for (JsonElement e : loc) points.add(new double[]{e.getAsJsonObject().get("latitude").getAsDouble(), e.getAsJsonObject().get("longitude").getAsDouble()});
                v.addProperty("location", polyline(points));
                if (!loc.isEmpty()) {
                    v.add("start_trip", loc.get(0).getAsJsonObject().get("time"));
                    v.add("end_trip", loc.get(loc.size() - 1).getAsJsonObject().get("time"));
                }
            }
            case "periodic" -> {
                v.add("contractors", names("periodic_contractor", "periodic_id", rec, "company_name"));
                v.add("work_method", names("work_method", "periodic_id", rec, "method_name"));
                v.addProperty("compose_key", "periodic-" + str(rec, "id"));
                periodicTasks(v);
            }
            case "inspection" -> {     // its owner records an action (a remark the seed offers, a date), its photos, route and contractor
                v.add("response_list", s.seed.get("inspection_remarks"));
                JsonObject status = s.seedItem("inspection_statuses", "id", opt(rec, "status"));
                if (status != null) v.add("status_text", status.get("name"));     // the card's status chip
                JsonObject menu = new JsonObject();
                for (String k : new String[]{"route", "response", "response_photo", "show_delete", "location", "change_contractor"}) menu.addProperty(k, has(v, "is_can_edit"));
                v.add("menu_edit", menu);
                v.add("contractor_list", contractors(opt(rec, "category_id"), opt(v, "district_id")));
                v.add("quantity", inspectionQuantities(rec));
                if (has(rec, "action_date"))     // posted as the day, yyyy-MM-dd
                    v.addProperty("action_date_by_epoch", java.time.LocalDate.parse(str(rec, "action_date")).atStartOfDay(java.time.ZoneId.systemDefault()).toInstant().toEpochMilli());
            }
            case "instruction" -> {
                v.addProperty("is_program", "program".equals(str(rec, "type")));
                // A route planned for a month asks for one report, two when its cycle is set twice;
                // the reports that name the program count towards it.
                JsonObject route = has(rec, "edit_metadata") ? rec.getAsJsonObject("edit_metadata") : new JsonObject();
                v.addProperty("total_require_report", str(route, "is_required_interval").equals("true") ? 2 : 1);
                int done = s.all("report", x -> str(x, "instruction_id").equals(str(rec, "id"))).size();
                v.addProperty("total_reports_program", done);
                v.addProperty("total_report", done);
                JsonObject menu = new JsonObject();
                for (String k : new String[]{"route", "info", "quantity", "show_delete", "remark"}) menu.addProperty(k, has(v, "is_can_edit"));
                v.add("menu_edit", menu);
                JsonObject draft = obj("instruction_id", rec.get("id"), "weather", new JsonPrimitive(num(rec, "weather")));     // the report an accepted instruction starts from
                for (String k : new String[]{"category_id", "user_id", "company_id", "district_id", "state_id", "route_id", "section", "latitude", "longitude"}) draft.add(k, v.get(k));
                v.add("draft_report", draft);
            }
            case "disaster" -> {
                JsonObject cat = s.seedItem("disaster_categories", "category_id", opt(rec, "category_id"));     // not the report categories the view names
                for (String k : new String[]{"category", "category_name", "title", "marker_label"}) v.addProperty(k, cat == null ? "" : str(cat, "text"));
                v.remove("category_code");
                boolean mine = has(v, "show_update_button"), depth = cat != null && has(cat, "water_depth");
                v.addProperty("show_water_depth", depth);
                v.addProperty("show_history_remark", !s.all("disaster_activity", x -> str(x, "disaster_id").equals(str(rec, "id"))).isEmpty());
                v.addProperty("show_share_button", true);
                v.addProperty("share_link", base + "api/disaster?id=" + str(rec, "id"));
                v.add("menu_update", obj("disaster_type", new JsonPrimitive(mine), "remark", new JsonPrimitive(mine), "photos", new JsonPrimitive(mine),
                        "water_depth", new JsonPrimitive(mine && depth), "area_involve", new JsonPrimitive(mine), "remove", new JsonPrimitive(mine)));
            }
            case "message" -> with(v, "comment", new JsonArray(), "checklist", new JsonArray(), "comment_id", rec.get("id"),     // a thread's Comment rows
                    "is_me", new JsonPrimitive(me != null && str(rec, "owner_id").equals(str(me, "id"))));
            case "warning_site" -> {
                boolean mine = has(v, "is_can_edit"), open = !"true".equals(str(rec, "is_complete"));
                v.add("menu_edit", obj("take_photo", new JsonPrimitive(open), "show_complete", new JsonPrimitive(open), "show_delete", new JsonPrimitive(mine),
                        "change_contractor", new JsonPrimitive(mine), "route", new JsonPrimitive(mine), "location", new JsonPrimitive(mine)));
                JsonArray contractors = contractors(opt(rec, "category_id"), opt(v, "district_id"));     // the site's own contractor is the one checked
                contractors.forEach(c -> c.getAsJsonObject().addProperty("selected", str(c.getAsJsonObject(), "company_id").equals(str(rec, "company_id"))));
                v.add("contractor_list", contractors);
                v.addProperty("show_message_button", open);
                v.addProperty("status_text", open ? "Open" : "Complete");     // the detail's status chip
                v.add("checklist", checklistNames(rec));     // the ticked items' ids, named as the detail lists them
                putIfAbsent(v, "feedback_history", new JsonArray());     // until warning/site_feedback keeps one; the app sends and shows "text"
                putIfAbsent(v, "format_type", new JsonPrimitive("text"));
                int responses = v.getAsJsonArray("photos_response").size();
                v.addProperty("photos_response_total", responses);
                v.addProperty("status_photos_text", responses + " photos");
            }
            case "toolbox" -> {
                JsonArray attend = rec.getAsJsonArray("attend_list"), kept = has(rec, "activity_list") ? rec.getAsJsonArray("activity_list") : new JsonArray();
                v.addProperty("worker", String.valueOf(attend.size()));
                JsonArray names = new JsonArray(), form = new JsonArray(), others = new JsonArray();
                kept.forEach(a -> { names.add(a.getAsJsonObject().get("name")); if (str(a.getAsJsonObject(), "id").equals("0")) others.add(a.getAsJsonObject().get("name")); });
                for (JsonElement a : s.seed.getAsJsonArray("toolbox_activities")) form.add(with(a.getAsJsonObject().deepCopy(), "selected", new JsonPrimitive(kept.contains(a))));
                v.add("activity_list", names);
                JsonObject lead = s.byId("user", opt(rec, "assign_user_id"));
                if (lead != null) v.addProperty("person_in_charge", fullName(lead));
                v.addProperty("compose_key", "toolbox-" + str(rec, "id"));
                boolean mine = has(v, "is_can_edit"), in = false;
                for (JsonElement a : attend) in |= me != null && str(a.getAsJsonObject(), "user_id").equals(str(me, "id"));
                with(v, "share_link", new JsonPrimitive(base + "api/toolbox?id=" + str(rec, "id")), "show_checkin", new JsonPrimitive(!in && "true".equals(str(rec, "show_close_attend"))),
                        "activity_add", new JsonPrimitive(mine), "activity_add_photo", new JsonPrimitive(mine), "form_activity", obj("list", form, "other_list", others));
            }
            default -> { }
        }
        if (v.has("photos") && v.get("photos").isJsonArray() && !v.getAsJsonArray("photos").isEmpty()) {
            Store.putIfAbsent(v, "photo", v.getAsJsonArray("photos").get(0).getAsJsonObject().get("url"));
            v.addProperty("total_photos", v.getAsJsonArray("photos").size());
        }
        return v;
    }

    /** One field of the child rows that point at a record, e.g. the names of its contractors. */
    private JsonArray names(String child, String link, JsonObject rec, String field) {
        JsonArray a = new JsonArray();
        s.all(child, x -> str(x, link).equals(str(rec, "id"))).forEach(x -> a.add(x.get(field)));
        return a;
    }

    private JsonArray views(String kind, List<JsonObject> recs, Req r) {
        JsonArray a = new JsonArray();
        for (JsonObject x : recs) a.add(v(kind, x, r.user));
        return a;
    }

    // ---- logins and the user ----

    private H otpLogin(String bodyKey, String userKey) {
        return r -> {
            String who = opt(r.body, bodyKey);
            if (who == null || who.isBlank()) throw new Fail(400, bodyKey + " is required");
            if (!has(r.body, "verify_code")) {
                issue("login:" + who, who);
                return ok("msg", new JsonPrimitive("A one-time code was sent to " + who));
            }
            check("login:" + who, str(r.body, "verify_code"));
            JsonObject u = s.find("user", x -> who.equals(str(x, userKey)));
            if (u == null) {
                u = obj(userKey, new JsonPrimitive(who), "firstname", new JsonPrimitive(""), "lastname", new JsonPrimitive(""),
                        "role_id", s.seed.get("default_role_id"), "company_id", new JsonPrimitive(0), "branch_id", new JsonPrimitive(0), "position_id", new JsonPrimitive(0));
                s.insert("user", u, null);
            }
            u.addProperty("login_type", bodyKey);
            u.addProperty("last_login", System.currentTimeMillis());
            String token = UUID.randomUUID().toString().replace("-", "");
            tokens.put(token, u.get("id").getAsInt());
            return loginAnswer(u, token);
        };
    }

    /** A token this server issued answers as its login did, with that user; any other is refused. */
    private JsonObject tokenLogin(Req r) {
        String token = opt(r.body, "access_token");
        Integer uid = token == null ? null : tokens.get(token);
        JsonObject u = uid == null ? null : s.byId("user", uid);
        if (u == null) throw new Fail(401, "Unknown access token");
        return loginAnswer(u, token);
    }

    private JsonObject loginAnswer(JsonObject u, String token) {
        JsonObject info = userInfo(u);
        info.addProperty("access_token", token);
        JsonObject o = ok("user_info", info);
        o.addProperty("require_onboarding", str(u, "firstname").isEmpty());
        return o;
    }

    private JsonObject userInfo(JsonObject u) {
        JsonObject v = v("user", u, u);
        Store.putIfAbsent(v, "phone_number", new JsonPrimitive(""));     // User.phoneNumber is non-null
        if (!has(u, "email")) v.remove("email");     // User.email is nullable: an absent one stays null (Expert rows get "")
        v.addProperty("user_id", str(u, "id"));
        v.add("bank_list", s.seed.get("banks"));
        v.addProperty("total_report", s.all("report", x -> str(x, "owner_id").equals(str(u, "id"))).size());
        v.addProperty("total_users", s.all("user", x -> !str(u, "company_id").equals("0") && str(x, "company_id").equals(str(u, "company_id"))).size());
        return v;
    }

    /** Issues a one-time code and prints it (the stand-in for sending it by message or e-mail). */
    private void issue(String purpose, String to) {
        String code = String.valueOf(100_000 + random.nextInt(900_000));     // no leading zero: some forms send it as a number
        codes.put(purpose, code);
        System.out.println("[backend] one-time code for " + to + ": " + code);
    }

    private void check(String purpose, String code) {
        String want = codes.get(purpose);
        if (want == null || !want.equals(code.trim())) throw new Fail(400, "Wrong or used code");
        codes.remove(purpose);
    }

    private JsonObject profile(Req r) {
        String type = str(r.body, "type"), value = str(r.body, "new");
        JsonObject u = r.user;
        switch (type) {
            case "phone", "email" -> {
                issue("profile:" + type + ":" + value, value);
                return ok("require_verify", new JsonPrimitive(true));
            }
            case "verify_phone", "verify_email" -> {
                String field = type.substring(7);
                check("profile:" + field + ":" + value, str(r.body, "code"));
                u.addProperty(field.equals("phone") ? "phone_number" : "email", value);
                return ok("require_verify", new JsonPrimitive(false));
            }
            case "branch" -> u.add("branch_id", has(r.body, "branch_id") ? r.body.get("branch_id") : r.body.get("id"));
            default -> {
                JsonObject b = r.body.deepCopy();
                b.remove("type");
                b.remove("new");
                merge(u, b);
            }
        }
        return ok("data", userInfo(u));
    }

    private JsonObject removeAccount(Req r) {
        String code = r.body.entrySet().isEmpty() ? "" : str(r.body, r.body.keySet().iterator().next());
        check("remove:" + str(r.user, "id"), code);
        s.t("user").remove(r.user);
        tokens.values().removeIf(id -> id == r.user.get("id").getAsInt());
        return ok();
    }

    private JsonObject subscriptions(Req r) {
        JsonArray company = new JsonArray(), district = new JsonArray();
        for (JsonObject x : s.all("subscription", x -> str(x, "owner_id").equals(str(r.user, "id")))) {
            // Each is answered with the name of the company or district it names (SubscribeItem.name is
            // non-null); one naming none that is stored (a report of a user without a company) is not listed.
            JsonObject c = s.byId("company", opt(x, "company")), d = district(opt(x, "district"));
            if ("true".equals(str(x, "company_subscribe")) && c != null)
                company.add(obj("id", x.get("id"), "name", c.get("company_name"), "company_id", x.get("company"), "category_id", x.get("category_id")));
            if ("true".equals(str(x, "district_subscribe")) && d != null)
                district.add(obj("id", x.get("id"), "name", d.get("district_name"), "district_id", x.get("district"), "category_id", x.get("category_id")));
        }
        return with(ok(), "company", company, "district", district);
    }

    private JsonObject indicator(Req r) {
        String company = str(r.user, "company_id");
        int programs = s.all("instruction", x -> str(x, "company_id").equals(company) && str(x, "status").equals("0")).size();
        int warnings = s.all("rating", x -> str(x, "company_id").equals(company) && !"true".equals(str(x, "is_complete"))).size();
        int sites = s.all("warning_site", x -> !"true".equals(str(x, "is_complete"))).size();
        JsonObject d = obj("company", new JsonPrimitive(!company.equals("0")), "profile", new JsonPrimitive(str(r.user, "firstname").isEmpty()),
                "report", new JsonPrimitive(false), "program", new JsonPrimitive(programs > 0), "program_count", new JsonPrimitive(programs),
                "amaran", new JsonPrimitive(warnings + sites > 0), "amaran_count", new JsonPrimitive(warnings + sites),
                "amaran_tapak", new JsonPrimitive(sites), "amaran_laporan", new JsonPrimitive(warnings),
                "header_title", new JsonPrimitive(fullName(r.user)), "header_subtitle", new JsonPrimitive(str(v("user", r.user, r.user), "company_name")),
                "pushy_topics", new JsonArray(), "news", s.seed.get("news"));
        for (String k : new String[]{"arahan_tapak_button", "arahan_program_button", "amaran_tapak_button", "amaran_filter_button", "create_report_button"})
            d.addProperty(k, true);
        return ok("data", d);
    }

    // ---- seed-backed lists ----

    private JsonObject locations(Req r) {
        JsonArray states = s.seed.getAsJsonArray("states").deepCopy();
        for (JsonElement st : states) st.getAsJsonObject().add("districts", st.getAsJsonObject().get("district"));
        for (JsonElement st : states) st.getAsJsonObject().addProperty("user_state", true);     // the create screens offer only the user's states
        for (JsonElement st : states)     // and only the user's districts and routes
            for (JsonElement d : st.getAsJsonObject().getAsJsonArray("district")) {
                d.getAsJsonObject().addProperty("user_district", true);
                for (JsonElement rt : d.getAsJsonObject().getAsJsonArray("routes")) rt.getAsJsonObject().addProperty("user_route", true);
            }
        JsonObject config = s.seed.getAsJsonObject("app_config").deepCopy();
        config.addProperty("detection_model", base + str(config, "detection_model"));     // the seed names it under this server
        return with(data(states), "categories", s.seed.get("categories"), "inspection_category", s.seed.get("inspection_categories"),
                "package_category", s.seed.get("categories"), "photo_category", s.seed.get("photo_category"),
                "app_config", config, "quarry_list", s.seed.get("quarries"), "inspection_jk", s.seed.get("village_road"),
                "total_receipt_docket_allow", s.seed.get("total_receipt_docket_allow"));
    }

    private JsonArray seedWhere(String list, Req r) {
        JsonArray out = new JsonArray();
        for (JsonElement e : s.seed.getAsJsonArray(list)) {
            JsonObject o = e.getAsJsonObject();
            if ((r.q("category_id") == null || str(o, "category_id").equals(r.q("category_id")))
                    && (r.q("section") == null || !has(o, "section") || str(o, "section").equals(r.q("section")))) out.add(o);
        }
        return out;
    }

    private JsonObject district(String id) {
        for (JsonObject route : s.routes()) if (str(route, "district_id").equals(id)) return route;
        return null;
    }

    private JsonObject searchTerms(Req r) {
        return r.q("list") == null ? data(termsWithItems(r.q("type"))) : data(termItems(r.q("list"), r.q("type")));
    }

    /**
     * The seed's search terms, each with the items (its "list") a user picks from; orders name no category, so none is
     * offered for them. A term's id is no item's (the sheet keys headings and rows alike).
     */
    private JsonArray termsWithItems(String type) {
        JsonArray terms = new JsonArray();
        for (JsonElement t : s.seed.getAsJsonArray("search_terms"))
            if (!"mof".equals(type) || !str(t.getAsJsonObject(), "type").equals("category"))
                terms.add(with(t.getAsJsonObject().deepCopy(), "list", termItems(str(t.getAsJsonObject(), "type"), type)));
        return terms;
    }

    private JsonArray termItems(String list, String type) {
        JsonArray items = new JsonArray();
        switch (list) {
            case "category" -> s.seed.getAsJsonArray("search".equals(type) ? "periodic_categories" : "categories")     // "search": periodic/attribute's
                    .forEach(c -> items.add(term(c, "category_id", "category_name", type)));
            case "route" -> s.routes().forEach(c -> items.add(term(c, "route_id", "route_name", type)));
            case "district" -> s.routes().stream().map(x -> str(x, "district_id")).distinct().forEach(d -> items.add(term(district(d), "district_id", "district_name", type)));
            default -> s.t("company").forEach(c -> items.add(term(c, "company_id", "company_name", type)));
        }
        return items;
    }

    private static JsonObject term(JsonElement e, String id, String name, String type) {
        JsonObject o = e.getAsJsonObject();
        return obj("id", o.get(id), "name", o.get(name), "title", o.get(name), "type", type == null ? null : new JsonPrimitive(type));
    }

    private JsonArray contractors(String category, String district) {
        JsonArray out = new JsonArray();
        for (JsonObject c : s.t("company")) {
            if (category != null && has(c, "category_id") && !c.get("category_id").toString().matches(".*\\b" + category + "\\b.*")) continue;
            if (district != null && has(c, "district_id") && !c.get("district_id").toString().matches(".*\\b" + district + "\\b.*")) continue;
            out.add(obj("company_id", c.get("id"), "company_name", c.get("company_name"), "selected", new JsonPrimitive(false)));
        }
        return out;
    }

    private JsonObject districtRoutes(Req r) {
        JsonArray out = new JsonArray();
        JsonElement wanted = r.body.get("district");
        for (String d : s.routes().stream().map(x -> str(x, "district_id")).distinct().toList()) {
            if (wanted != null && !wanted.toString().matches(".*\\b" + d + "\\b.*")) continue;
            JsonArray rs = new JsonArray();
            s.routes().stream().filter(x -> str(x, "district_id").equals(d)).forEach(rs::add);
            out.add(obj("district_name", district(d).get("district_name"), "route", rs));
        }
        return with(data(out), "category", s.seed.get("categories"));
    }

    private JsonObject programRoutes(Req r) {
        JsonObject company = s.byId("company", r.q("company_id"));
        JsonArray out = new JsonArray();
        for (JsonObject route : s.routes()) {
            if (company != null && has(company, "routes_id") && !company.get("routes_id").toString().matches(".*\\b" + str(route, "route_id") + "\\b.*")) continue;
            out.add(obj("route_id", route.get("route_id"), "route_name", new JsonPrimitive(str(route, "route_number") + " " + str(route, "route_name")),
                    "section_start", route.get("from_section"), "section_end", route.get("to_section"),
                    "total_length", new JsonPrimitive(num(route, "to_section") - num(route, "from_section")), "drain_type", new JsonArray()));
        }
        JsonObject o = data(out);
        s.seed.getAsJsonObject("program_routes").entrySet().forEach(e -> o.add(e.getKey(), e.getValue()));
        return o;
    }

    /** Straight line between the two points, as an encoded polyline and a distance in km. */
    private JsonObject direction(Req r) {
        double[] a = latLng(r.q("from")), b = latLng(r.q("to"));
        double dLat = Math.toRadians(b[0] - a[0]), dLng = Math.toRadians(b[1] - a[1]);
        double h = Math.pow(Math.sin(dLat / 2), 2) + Math.cos(Math.toRadians(a[0])) * Math.cos(Math.toRadians(b[0])) * Math.pow(Math.sin(dLng / 2), 2);
        double km = 6371 * 2 * Math.asin(Math.sqrt(h));
        return ok("data", obj("polyline", new JsonPrimitive(polyline(List.of(a, b))), "distance", new JsonPrimitive(Math.round(km * 100) / 100.0)));
    }

    /** The points (lat, lng) as an encoded polyline. */
    private static String polyline(List<double[]> points) {
        StringBuilder line = new StringBuilder();
        long lastLat = 0, lastLng = 0;
        for (double[] p : points) {
            long lat = Math.round(p[0] * 1e5), lng = Math.round(p[1] * 1e5);
            encode(lat - lastLat, line);
            encode(lng - lastLng, line);
            lastLat = lat;
            lastLng = lng;
        }
        return line.toString();
    }

    private static double[] latLng(String s) {
        if (s == null || !s.contains(",")) throw new Fail(400, "from and to are lat,lng");
        String[] p = s.split(",");
        return new double[]{Double.parseDouble(p[0].trim()), Double.parseDouble(p[1].trim())};
    }

    private static void encode(long v, StringBuilder out) {
        v = v < 0 ? ~(v << 1) : v << 1;
        while (v >= 0x20) {
            out.append((char) ((0x20 | (v & 0x1f)) + 63));
            v >>= 5;
        }
        out.append((char) (v + 63));
    }

    // ---- calls with their own rules ----

    private JsonObject home(Req r) {
        JsonObject o = page(r, select(r, "report", x -> true));
        String company = str(r.user, "company_id");
        List<JsonObject> instr = s.all("instruction", x -> company.equals("0") || str(x, "company_id").equals(company));
        o.add("programs", views("instruction", instr.stream().filter(x -> has(x, "program_date_start")).toList(), r));
        o.add("warning_site", views("warning_site", s.all("warning_site", x -> !"true".equals(str(x, "is_complete"))), r));
        o.add("instruction", obj("new", views("instruction", instr.stream().filter(x -> str(x, "status").equals("0")).toList(), r),
                "accept", views("instruction", instr.stream().filter(x -> str(x, "status").equals("1")).toList(), r)));
        JsonArray stats = new JsonArray();
        for (int i = 0; i < STATISTIC_MENUS.length; i++)
            stats.add(obj("id", new JsonPrimitive(i + 1), "name", new JsonPrimitive(STATISTIC_MENUS[i][0]), "value", new JsonPrimitive(STATISTIC_MENUS[i][1]), "show", new JsonPrimitive(true)));
        o.add("statistics_menu", stats);
        o.add("news", s.seed.get("news"));
        o.add("month", months("report", r));
        return o;
    }

    /** Months that hold records of a kind as a list's calendar items: the month sent selected; none sent, the list holds every month and none is. */
    private JsonArray months(String kind, Req r) {
        return months(kind, String.valueOf(r.q("month")).trim().matches("\\d+") ? period(r) : new int[2]);
    }

    /** Months that hold records of a kind, oldest first (a chip row keeps its last, the newest, in view), as the app's calendar items; the month of [period] selected. */
    private JsonArray months(String kind, int[] period) {
        Map<Integer, JsonObject> out = new java.util.TreeMap<>();
        Calendar c = Calendar.getInstance();
        for (JsonObject x : s.t(kind)) {
            c.setTimeInMillis(num(x, "created_at"));
            out.putIfAbsent(c.get(Calendar.YEAR) * 12 + c.get(Calendar.MONTH), obj("month", new JsonPrimitive(String.valueOf(c.get(Calendar.MONTH) + 1)), "year", new JsonPrimitive(c.get(Calendar.YEAR)),
                    "selected", new JsonPrimitive(c.get(Calendar.MONTH) + 1 == period[0] && c.get(Calendar.YEAR) == period[1])));
        }
        JsonArray a = new JsonArray();
        out.values().forEach(a::add);
        return a;
    }

    /** The month and year a list answers for: those sent, else (none, or no number) the current ones, as its period filter reads them. */
    private static int[] period(Req r) {
        Calendar now = Calendar.getInstance();
        String month = String.valueOf(r.q("month")).trim(), year = String.valueOf(r.q("year")).trim();
        return new int[]{month.matches("\\d+") ? Integer.parseInt(month) : now.get(Calendar.MONTH) + 1, year.matches("\\d+") ? Integer.parseInt(year) : now.get(Calendar.YEAR)};
    }

    private JsonArray quantities(JsonElement posted, String categoryId) {
        JsonArray out = new JsonArray();
        if (posted == null || !posted.isJsonArray()) return out;
        JsonObject cat = s.seedItem("categories", "category_id", categoryId);
        for (JsonElement e : posted.getAsJsonArray()) {
            JsonObject w = e.getAsJsonObject().deepCopy();
            JsonArray items = w.has("data") && w.get("data").isJsonArray() ? w.getAsJsonArray("data") : new JsonArray();
            if (!items.isEmpty()) w.add("type_id", items.get(0).getAsJsonObject().get("type_id"));
            JsonObject type = null;
            if (cat != null) for (JsonElement t : cat.getAsJsonArray("types"))
                if (str(t.getAsJsonObject(), "type_id").equals(str(w, "type_id"))) type = t.getAsJsonObject();
            if (type != null) w.add("type_name", type.get("type_name"));
            for (JsonElement f : items) {       // each value as DataPair reads it: named by its type's form field (a label's "(unit)" follows the value), an id to edit it by
                JsonObject d = f.getAsJsonObject();
                if (!has(d, "id")) d.addProperty("id", s.newId());
                String label = str(d, "key");
                if (type != null) for (JsonElement field : type.getAsJsonArray("form"))
                    if (str(field.getAsJsonObject(), "key").equals(str(d, "key"))) label = str(field.getAsJsonObject(), "label");
                java.util.regex.Matcher unit = java.util.regex.Pattern.compile("(.*) \\((.+)\\)").matcher(label);
                boolean suffixed = unit.matches();
                with(d, "name", new JsonPrimitive(label), "name_without_suffix", new JsonPrimitive(suffixed ? unit.group(1) : label),
                        "value_with_suffix", new JsonPrimitive(suffixed ? str(d, "value") + " " + unit.group(2) : str(d, "value")));
            }
            w.add("list", items);
            out.add(w);
        }
        return out;
    }

    /**
     * An inspection's posted items (measurement, unit, direction, defect_id, details) as the quantities (RemoteQuantity) its
     * detail lists: each named by its defect in the inspection category's list, else by the category, its values in rows.
     */
    private JsonArray inspectionQuantities(JsonObject rec) {
        JsonArray out = new JsonArray(), posted = has(rec, "quantity") && rec.get("quantity").isJsonArray() ? rec.getAsJsonArray("quantity") : new JsonArray();
        JsonObject cat = s.category("inspection", opt(rec, "category_id"));
        for (JsonElement e : posted) {
            JsonObject q = e.getAsJsonObject(), defect = null;
            if (cat != null) for (JsonElement d : cat.getAsJsonArray("defect_list"))
                if (str(d.getAsJsonObject(), "defect_id").equals(str(q, "defect_id"))) defect = d.getAsJsonObject();
            JsonArray rows = new JsonArray();
            for (String[] f : new String[][]{{"direction", "Direction", ""}, {"measurement", "Measurement", " " + str(q, "unit")}, {"details", "Notes", ""}})
                if (has(q, f[0])) rows.add(obj("id", new JsonPrimitive(rows.size() + 1), "key", new JsonPrimitive(f[0]), "name", new JsonPrimitive(f[1]), "value", q.get(f[0]),
                        "name_without_suffix", new JsonPrimitive(f[1]), "value_with_suffix", new JsonPrimitive((str(q, f[0]) + f[2]).trim())));
            out.add(obj("uuid", new JsonPrimitive(str(rec, "id") + "-" + (out.size() + 1)), "type_id", defect != null ? defect.get("defect_id") : rec.get("category_id"),
                    "type_name", defect != null ? defect.get("defect_name") : new JsonPrimitive(cat == null ? "" : str(cat, "category_name")), "list", rows));
        }
        return out;
    }

    private JsonObject modifyReport(Req r) {
        JsonObject rec = target("report", r);
        JsonObject b = r.body.deepCopy();
        JsonElement q = b.remove("quantity");
        if ("tools".equals(str(b, "type"))) b.add("tools", b.remove("tools_list"));     // as the report was posted
        merge(rec, b);
        if (q != null && q.isJsonObject()) {
            JsonArray now = rec.getAsJsonArray("quantity"), added = quantities(wrap(q), opt(rec, "category_id"));
            for (int i = now.size() - 1; i >= 0; i--)
                if (str(now.get(i).getAsJsonObject(), "uuid").equals(str(q.getAsJsonObject(), "uuid"))) now.remove(i);
            now.addAll(added);
            JsonObject h = obj("report_id", rec.get("id"), "user", new JsonPrimitive(fullName(r.user)), "quantity", added);
            s.insert("quantity_history", h, r.user);
        }
        return data(rec.getAsJsonArray("quantity"));
    }

    private JsonObject removeQuantity(Req r) {
        JsonObject rec = target("report", r);
        JsonArray now = rec.getAsJsonArray("quantity");
        boolean removed = false;
        for (int i = now.size() - 1; i >= 0; i--)
            if (str(now.get(i).getAsJsonObject(), "uuid").equals(str(r.body, "uuid"))) {
                now.remove(i);
                removed = true;
            }
        if (!removed) throw new Fail(404, "No such quantity");
        return ok();
    }

    private JsonObject rate(Req r) {
        JsonObject report = s.byId("report", opt(r.body, "report_id"));
        if (report == null) throw new Fail(404, "report not found");
        JsonObject b = r.body.deepCopy();
        b.add("local_id", report.get("local_id"));
        b.add("company_id", report.get("company_id"));
        b.addProperty("status", false);
        b.addProperty("is_complete", false);
        s.insert("rating", b, r.user);
        return ok();
    }

    private JsonArray checklistNames(JsonObject rating) {
        JsonArray out = new JsonArray();
        if (has(rating, "checklist") && rating.get("checklist").isJsonArray())
            for (JsonElement id : rating.getAsJsonArray("checklist")) {
                JsonObject c = s.seedItem("warning_checklist", "id", id.getAsString());
                out.add(c == null ? id.getAsString() : str(c, "name"));
            }
        return out;
    }

    /** The checklist of a rating as the aspect items the warning list shows. */
    private JsonArray aspects(JsonObject rating) {
        JsonArray out = new JsonArray();
        for (JsonElement name : checklistNames(rating)) out.add(obj("id", new JsonPrimitive(out.size() + 1), "name", name));
        return out;
    }

    private void completeRating(Req r) {
        List<JsonObject> found = s.all("rating", x -> str(x, "report_id").equals(str(r.body, "report_id")));
        if (found.isEmpty()) throw new Fail(404, "No warning on this report");
        found.forEach(x -> { x.addProperty("is_complete", true); x.addProperty("status", true); });
    }

    private JsonObject feedback(Req r, String kind, String key) {
        JsonObject rec = null;
        for (JsonObject x : s.t(kind)) if (str(x, key).equals(str(r.body, key))) rec = x;
        if (rec == null) throw new Fail(404, kind + " not found");
        rec.add("feedback", r.body.get("feedback"));
        rec.add("format_type", r.body.get("format_type"));
        rec.addProperty("feedback_date", System.currentTimeMillis());
        if (!rec.has("feedback_history")) rec.add("feedback_history", new JsonArray());
        rec.getAsJsonArray("feedback_history").add(obj("feedback", r.body.get("feedback"), "format_type", r.body.get("format_type"),
                "user", new JsonPrimitive(fullName(r.user)), "date_created", new JsonPrimitive(System.currentTimeMillis())));
        return ok();
    }

    /** The contractors posted in "company", the first kept as company_id; the answers name it in "company". */
    private static void contractor(JsonObject body) {
        JsonElement c = body.remove("company");
        if (c != null && c.isJsonArray() && !c.getAsJsonArray().isEmpty()) body.add("company_id", c.getAsJsonArray().get(0));
    }

    /** One program a route and planned month: the detail, the lists and the edit form each show one route. */
    private JsonObject createProgram(Req r) {
        JsonArray dates = has(r.body, "date") ? r.body.getAsJsonArray("date") : new JsonArray();
        if (dates.isEmpty()) dates.add(System.currentTimeMillis());
        JsonArray routes = has(r.body, "routes") ? r.body.getAsJsonArray("routes") : new JsonArray();
        if (routes.isEmpty()) routes.add(new JsonObject());
        JsonObject first = null;
        JsonArray ids = new JsonArray();
        for (JsonElement route : routes) for (JsonElement d : dates) {
            JsonObject b = r.body.deepCopy(), rt = route.getAsJsonObject();
            b.remove("date");
            b.remove("routes");
            b.add("edit_metadata", rt);
            b.add("route_id", rt.get("route_id"));
            b.add("section", has(rt, "user_section_start") ? rt.get("user_section_start") : rt.get("section_start"));
            b.add("section_end", has(rt, "user_section_end") ? rt.get("user_section_end") : rt.get("section_end"));
            b.add("program_date_start", d);
            b.add("program_date_end", d);
            b.addProperty("status", 0);
            b.addProperty("type", "program");
            JsonObject rec = s.insert("instruction", b, r.user);
            ids.add(rec.get("id"));
            if (first == null) first = rec;
        }
        JsonObject o = ok("program_id", ids);
        o.addProperty("total_program", ids.size());
        o.addProperty("is_multiple_program", ids.size() > 1);
        o.add("company_id", first.get("company_id"));
        return o;
    }

    /** The instructions and programs with the months and the company, category and status filters the lists offer. */
    private JsonObject programList(Req r) {
        JsonArray companies = new JsonArray(), categories = new JsonArray();
        s.t("company").forEach(c -> companies.add(obj("id", c.get("id"), "name", c.get("company_name"), "selected", new JsonPrimitive(false))));
        s.seed.getAsJsonArray("categories").forEach(c -> { if (str(c.getAsJsonObject(), "is_program_category").equals("true"))
            categories.add(obj("id", c.getAsJsonObject().get("category_id"), "name", c.getAsJsonObject().get("category_name"), "selected", new JsonPrimitive(false))); });
        return with(list("instruction").run(r), "month", months("instruction", r),
                "filter", obj("company", companies, "category", categories, "status", s.seed.get("program_status_list")));
    }

    /** The programs by month, and in each month one document a category: a PDF of its programs, fetched with the user's token. */
    private JsonObject workPrograms(Req r) {
        Map<String, Map<String, List<String>>> byMonth = new LinkedHashMap<>();
        Calendar c = Calendar.getInstance();
        for (JsonObject v : select(r, "instruction", x -> has(x, "program_date_start"))) {
            c.setTimeInMillis(num(v, "program_date_start"));
            byMonth.computeIfAbsent(MONTHS[c.get(Calendar.MONTH)] + " " + c.get(Calendar.YEAR), k -> new LinkedHashMap<>())
                    .computeIfAbsent(str(v, "category_name"), k -> new ArrayList<>())
                    .add(day(c.getTimeInMillis()) + "  " + str(v, "route") + "  " + str(v, "company_name"));
        }
        JsonArray out = new JsonArray();
        byMonth.forEach((m, cats) -> {
            JsonArray items = new JsonArray();
            cats.forEach((cat, lines) -> items.add(obj("name", new JsonPrimitive(cat), "path", new JsonPrimitive(pdf(cat + " " + m, lines)),
                    "auth_header", new JsonPrimitive(true), "auth_header_token", new JsonPrimitive("Bearer " + r.token))));
            out.add(obj("id", new JsonPrimitive(String.valueOf(out.size() + 1)), "name", new JsonPrimitive(m), "list", items));
        });
        return with(data(out), "month_list", months("instruction", r), "have_next_page", new JsonPrimitive(false));
    }

    /** The link to a page (PAGES) for the user who asked: it carries that user's page key, which lets the page in with no header. */
    private String link(Req r, String page) {
        return base + "api/" + page + "&page_key=" + pageKeys.computeIfAbsent(r.user.get("id").getAsInt(), u -> UUID.randomUUID().toString().replace("-", ""));
    }

    /** A one-page PDF with a title and lines of text, kept as a file; its url. */
    private String pdf(String title, List<String> lines) {
        StringBuilder text = new StringBuilder("BT /F1 12 Tf 50 790 Td 18 TL (" + pdfText(title) + ") Tj");
        for (String l : lines) text.append(" (").append(pdfText(l)).append(") '");
        text.append(" ET");
        String[] objs = {"<< /Type /Catalog /Pages 2 0 R >>", "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
                "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Contents 4 0 R /Resources << /Font << /F1 5 0 R >> >> >>",
                "<< /Length " + text.length() + " >>\nstream\n" + text + "\nendstream", "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>"};
        StringBuilder b = new StringBuilder("%PDF-1.4\n"), xref = new StringBuilder("xref\n0 " + (objs.length + 1) + "\n0000000000 65535 f \n");
        for (int i = 0; i < objs.length; i++) {
            xref.append(String.format("%010d 00000 n \n", b.length()));
            b.append(i + 1).append(" 0 obj\n").append(objs[i]).append("\nendobj\n");
        }
        int at = b.length();
        b.append(xref).append("trailer\n<< /Size ").append(objs.length + 1).append(" /Root 1 0 R >>\nstartxref\n").append(at).append("\n%%EOF\n");
        int id = s.newId();
        String name = title.replaceAll("[^A-Za-z0-9]+", "_") + ".pdf";
        s.files.put(id, new Store.StoredFile(b.toString().getBytes(java.nio.charset.StandardCharsets.US_ASCII), "application/pdf", name));
        return base + "files/" + id + "/" + name;
    }

    private static String pdfText(String s) {
        return s.replaceAll("[^ -~]", "?").replaceAll("([()\\\\])", "\\\\$1");
    }

    private JsonObject batchDeleteOptions(Req r) {
        Map<String, JsonObject> byCompany = new LinkedHashMap<>();
        for (JsonObject v : select(r, "instruction", x -> has(x, "program_date_start"))) {
            JsonObject c = byCompany.computeIfAbsent(str(v, "company_id"), k -> obj("company_id", v.get("company_id"), "company_name", v.get("company_name"), "category", new JsonArray()));
            JsonObject cat = null;
            for (JsonElement e : c.getAsJsonArray("category")) if (str(e.getAsJsonObject(), "category_id").equals(str(v, "category_id"))) cat = e.getAsJsonObject();
            if (cat == null) c.getAsJsonArray("category").add(cat = obj("category_id", v.get("category_id"), "category_name", v.get("category_name"),
                    "category_full_name", new JsonPrimitive(str(v, "category_code") + " " + str(v, "category_name")), "month_list", new JsonArray()));
            Calendar m = Calendar.getInstance();
            m.setTimeInMillis(num(v, "program_date_start"));
            m.set(m.get(Calendar.YEAR), m.get(Calendar.MONTH), 1, 0, 0, 0);
            m.set(Calendar.MILLISECOND, 0);
            JsonPrimitive start = new JsonPrimitive(m.getTimeInMillis());
            if (!cat.getAsJsonArray("month_list").contains(start)) cat.getAsJsonArray("month_list").add(start);
        }
        JsonArray out = new JsonArray();
        byCompany.values().forEach(out::add);
        return data(out);
    }

    private JsonObject batchDelete(Req r) {
        List<String> months = new ArrayList<>();
        Calendar c = Calendar.getInstance();
        if (has(r.body, "month")) for (JsonElement m : r.body.getAsJsonArray("month")) {
            c.setTimeInMillis(m.getAsLong());
            months.add(c.get(Calendar.YEAR) + "-" + c.get(Calendar.MONTH));
        }
        int before = s.t("instruction").size();
        s.t("instruction").removeIf(x -> {
            if (!has(x, "program_date_start")) return false;
            c.setTimeInMillis(num(x, "program_date_start"));
            return str(x, "company_id").equals(str(r.body, "company_id")) && str(x, "category_id").equals(str(r.body, "category_id"))
                    && months.contains(c.get(Calendar.YEAR) + "-" + c.get(Calendar.MONTH));
        });
        return ok("deleted", new JsonPrimitive(before - s.t("instruction").size()));
    }

    private JsonObject periodic(Req r) {
        String id = r.q("periodic_id");
        if (id == null) return with(page(r, select(r, "periodic", x -> r.q("status") == null || str(x, "periodic_status_id").equals(r.q("status")))),     // a status pick names periodic_status_id
                "category_list", s.seed.get("periodic_categories"), "month_list", months("periodic", r), "new_filter", periodicFilter(r));
        if (r.q("type") != null && r.q("type").contains("hist")) return list("periodic_history").run(r);
        JsonObject o = detail("periodic", "periodic_id").run(r);
        JsonObject d = o.getAsJsonObject("data");
        d.add("fund_list", chosen(s.seed.getAsJsonArray("periodic_fund_list"), opt(d, "fund_id")));
        d.add("status_list", s.seed.get("periodic_status_list"));
        d.add("program_list", chosen(s.seed.getAsJsonArray("periodic_fund_list"), opt(d, "program_id")));
        d.addProperty("show_button_history", !s.all("periodic_history", x -> str(x, "periodic_id").equals(id)).isEmpty());
        return o;
    }

    /**
     * The task view's menu ("lists") from what was saved on the periodic report: one row a task, in the app's order
     * (type = its 1-based place, as the fund screen sends "9"), done when filled; progress is the share done.
     */
    private void periodicTasks(JsonObject d) {
        JsonObject status = s.seedItem("periodic_status_list", "id", opt(d, "periodic_status_id"));
        JsonObject fund = s.seedItem("periodic_fund_list", "id", opt(d, "fund_id")), program = s.seedItem("periodic_fund_list", "id", opt(d, "program_id"));
        int photos = d.getAsJsonArray("photos").size();
        String[][] rows = {
                {"title_work", str(d, "title_work")},
                {"photos", photos == 0 ? "" : String.valueOf(photos)},
                {"price", str(d, "price")},
                {"route", has(d, "route_id") ? str(d, "route") + " (" + str(d, "section_start") + " - " + str(d, "section_end") + ")" : ""},
                {"work_status", status == null ? "" : str(status, "name")},
                {"work_start_end", num(d, "work_start") > 0 && num(d, "work_end") > 0
                        ? day(num(d, "work_start")) + " - " + day(num(d, "work_end")) : ""},
                {"work_method", joined(d.getAsJsonArray("work_method"), null)},
                {"contractors", joined(d.getAsJsonArray("contractors"), null)},
                {"fund_program", joined(arr(java.util.stream.Stream.of(fund, program).filter(x -> x != null).toList()), "name")}};
        JsonArray lists = new JsonArray();
        int done = 0;
        for (int i = 0; i < rows.length; i++) {
            boolean filled = !rows[i][1].isEmpty();
            if (filled) done++;
            if (filled) putIfAbsent(d, rows[i][0], new JsonPrimitive(rows[i][1]));     // the detail's work_status, work_start_end, fund_program
            lists.add(obj("type", new JsonPrimitive(String.valueOf(i + 1)), "type_name", new JsonPrimitive(rows[i][0]), "status", new JsonPrimitive(filled),
                    "status_value", new JsonPrimitive(rows[i][1])));
            if (rows[i][0].equals("price")) with(lists.get(i).getAsJsonObject(), "value", d.get("price"), "value_slk", d.get("price_slk"));
        }
        d.add("lists", lists);
        d.addProperty("progress", done * 100 / rows.length);
    }

    /** A copy of a seed list whose item with id [id] is marked selected. */
    private static JsonArray chosen(JsonArray list, String id) {
        JsonArray a = list.deepCopy();
        a.forEach(e -> e.getAsJsonObject().addProperty("selected", str(e.getAsJsonObject(), "id").equals(id)));
        return a;
    }

    /** The names in a list (of plain names, or of objects' [field]), comma separated. */
    /** A day as the screens show it, dd/MM/yyyy. */
    private static String day(long millis) {
        return new java.text.SimpleDateFormat("dd/MM/yyyy").format(new java.util.Date(millis));
    }

    private static String joined(JsonArray a, String field) {
        List<String> l = new ArrayList<>();
        a.forEach(e -> l.add(field == null ? (e.isJsonNull() ? "" : e.getAsString()) : str(e.getAsJsonObject(), field)));
        return String.join(", ", l);
    }

    private JsonObject periodicAttribute(Req r) {
        return switch (String.valueOf(r.q("type"))) {
            case "category" -> data(s.seed.getAsJsonArray("periodic_categories"));
            case "location" -> data(s.seed.getAsJsonArray("states"));
            default -> data(termsWithItems(r.q("type")));
        };
    }

    private JsonObject periodicPhotos(Req r) {
        JsonObject o = with(list("periodic_photo").run(r), "allow_add", new JsonPrimitive(true));
        List<JsonObject> mine = s.all("periodic_photo", x -> str(x, "periodic_id").equals(r.q("periodic_id")));
        for (String c : new String[]{"sebelum", "semasa", "selepas"})
            o.addProperty(c + "_badge", mine.stream().filter(x -> str(x, "category").equals(c)).count());
        o.addProperty("badge_button_plus", mine.size());
        return o;
    }

    /** A change history row: the edit in words and who made it. */
    private void history(Req r, String kind, String key) {
        JsonObject rec = target(kind.replace("_history", ""), r);
        s.insert(kind, obj(key, rec.get("id"), "title", new JsonPrimitive(change(r.body)), "subtitle", new JsonPrimitive(named(r.user))), r.user);
    }

    /** Each field posted with its new value ("Title work: Cut back"), an item chosen by its name and a day as its date. */
    private String change(JsonObject body) {
        List<String> parts = new ArrayList<>();
        for (Map.Entry<String, JsonElement> e : body.entrySet()) {
            String k = e.getKey(), value = e.getValue().isJsonPrimitive() ? e.getValue().getAsString() : null;
            if (value == null || k.equals("type") || k.equals("periodic_id")) continue;
            JsonObject item = switch (k) {
                case "periodic_status_id" -> s.seedItem("periodic_status_list", "id", value);
                case "fund_id", "program_id", "periodic_fund_type" -> s.seedItem("periodic_fund_list", "id", value);
                case "route_id" -> s.route(value);
                default -> null;
            };
            if (item != null) value = str(item, has(item, "name") ? "name" : "route_name");
            if (k.startsWith("work_")) value = day(e.getValue().getAsLong());
            String field = k.replaceAll("_id$", "").replace('_', ' ');
            parts.add(Character.toUpperCase(field.charAt(0)) + field.substring(1) + ": " + value);
        }
        return String.join(", ", parts);
    }

    private JsonObject attend(Req r, JsonObject who) {
        JsonObject t = target("toolbox", r);
        who.addProperty("date_created", System.currentTimeMillis());
        t.getAsJsonArray("attend_list").add(who);
        return ok();
    }

    private JsonObject toolboxActivity(Req r) {
        JsonObject t = target("toolbox", r);
        JsonArray list = new JsonArray();
        if (has(r.body, "lists")) for (JsonElement id : r.body.getAsJsonArray("lists")) {
            JsonObject a = s.seedItem("toolbox_activities", "id", id.getAsString());
            if (a != null) list.add(a);
        }
        if (has(r.body, "other")) for (JsonElement o : r.body.getAsJsonArray("other")) list.add(obj("id", new JsonPrimitive(0), "name", o));
        t.add("activity_list", list);
        return ok();
    }

    private JsonObject createDisaster(Req r) {
        JsonObject b = r.body.deepCopy();
        b.add("disaster_type_list", s.seed.get("disaster_types"));
        b.add("status_route_list", s.seed.get("route_status"));
        // The app posts each photo of one report with the same local_id: later ones join the first.
        JsonObject d = has(b, "local_id") ? s.find("disaster", x -> str(x, "local_id").equals(str(b, "local_id"))) : null;
        if (d == null) {
            d = s.insert("disaster", b, r.user);
            s.insert("disaster_activity", obj("disaster_id", d.get("id"), "user", new JsonPrimitive(fullName(r.user)), "activity_type", new JsonPrimitive("created")), r.user);
        }
        r.body.add("disaster_id", d.get("id"));
        upload("disaster_photo", r);
        JsonObject o = ok("disaster_id", d.get("id"));
        o.addProperty("uploaded_photo", 1);
        return o;
    }

    private JsonObject editDisaster(Req r) {
        JsonObject d = target("disaster", r), b = r.body;
        String type = str(b, "type");
        switch (type) {         // each edit under the name the detail reads
            case "fromDate" -> d.add("from_date", b.get("date"));
            case "toDate" -> d.add("to_date", b.get("date"));
            case "section" -> d.add("route_section", b.get("section"));
            case "area_involve" -> d.add("area_involve", b.get("meter"));
            case "status_route" -> d.add("status_route", s.seedItem("route_status", "id", opt(b, "status_id")).get("name"));
            case "disaster_type" -> d.add("disaster_type", s.seedItem("disaster_types", "id", opt(b, "type_id")).get("name"));
            default -> { b.remove("type"); merge(d, b); }     // location (route_id), remark, water depths
        }
        JsonObject route = s.route(opt(d, "route_id"));     // a location edit's
        String change = switch (type) {     // the history's line: the field edited and its new value
            case "fromDate", "toDate" -> (type.equals("fromDate") ? "From date" : "To date") + " changed to "
                    + day(num(b, "date"));
            case "section" -> "Section changed to " + str(b, "section");
            case "area_involve" -> "Area involved changed to " + str(b, "meter") + " meter";
            case "status_route" -> "Route status changed to " + str(d, "status_route");
            case "disaster_type" -> "Disaster type changed to " + str(d, "disaster_type");
            case "location" -> "Route changed to " + str(route, "route_number") + " " + str(route, "route_name");
            case "remark" -> "Notes changed to " + str(b, "remark");
            case "water_depth" -> "Water depth changed to start " + str(b, "water_depth_start") + " meter, current " + str(b, "water_depth_current")
                    + " meter, max " + str(b, "water_depth_max") + " meter";
            default -> type + " changed";
        };
        s.insert("disaster_activity", obj("disaster_id", d.get("id"), "user", new JsonPrimitive(fullName(r.user)), "activity_type", new JsonPrimitive(change)), r.user);
        if (has(r.body, "remark"))
            s.insert("disaster_remark", obj("disaster_id", d.get("id"), "title", new JsonPrimitive(fullName(r.user)), "remark", r.body.get("remark")), r.user);
        return ok();
    }

    /** The disaster list's filter: the disaster categories and the months that hold disasters, the asked ones selected. */
    private JsonObject disasterFilter(Req r) {
        return obj("category", choices(s.seed.getAsJsonArray("disaster_categories"), "category_id", "text", "category", r.q("category")), "month", monthFilter("disaster", r));
    }

    /**
     * The report and inspection searches' filter sheet (SearchFilterFragment), for their lists and maps: the months that
     * hold records, the categories (the seed's, an inspection's its leaf categories); for reports the sort order (which
     * the map leaves out, as it sends none) and the routes that the term's records name, for inspections the seed's
     * statuses; what the app sent (category_id, order, route_id, status) selected. No year: the daily sheet takes a
     * year item for a month (FilterDate).
     */
    private JsonObject searchFilter(String kind, Req r) {
        JsonArray categories = new JsonArray();
        List<JsonObject> seeded = new ArrayList<>();
        if (kind.equals("report")) s.seed.getAsJsonArray("categories").forEach(c -> seeded.add(c.getAsJsonObject()));
        else s.seed.getAsJsonArray("inspection_categories").forEach(g -> g.getAsJsonObject().getAsJsonArray("list").forEach(c -> seeded.add(c.getAsJsonObject())));
        for (JsonObject c : seeded)
            categories.add(obj("category_id", c.get("category_id"), "category_name", c.get("category_name"), "category_code", c.get("category_code"),
                    "selected", new JsonPrimitive(str(c, "category_id").equals(r.q("category_id")))));
        JsonObject f = obj("month", monthFilter(kind, r), "category", categories);
        if (kind.equals("inspection"))
            return with(f, "status", choices(s.seed.getAsJsonArray("inspection_statuses"), "id", "name", "status", r.q("status")));
        return with(f, "order", orders(r), "routes", routeChoices(termRecords(r, kind), r.q("route_id")));
    }

    /** The records of a kind that a search's term (type and id) names, whatever its sheet picked. */
    private List<JsonObject> termRecords(Req r, String kind) {
        Req term = new Req();
        term.user = r.user;
        for (String k : new String[]{"id", "type"}) if (r.q(k) != null) term.q.put(k, r.q(k));
        return select(term, kind, x -> true);
    }

    /** The inspection list's route and status chips: the routes its inspections name and the seed's inspection statuses, the asked ones selected. */
    private JsonObject inspectionFilter(Req r) {
        return obj("routes", routeChoices(s.t("inspection"), r.q("route")), "status", choices(s.seed.getAsJsonArray("inspection_statuses"), "id", "name", "status", r.q("status")));
    }

    /** The routes the records name, as filter choices (FilterRoute), the asked one selected. */
    private JsonArray routeChoices(List<JsonObject> records, String asked) {
        Map<Long, JsonObject> named = new java.util.TreeMap<>();
        records.forEach(x -> { JsonObject route = s.route(opt(x, "route_id")); if (route != null) named.put(num(x, "route_id"), route); });
        JsonArray routes = new JsonArray();
        named.forEach((id, route) -> routes.add(obj("route_id", new JsonPrimitive(id), "route_name", new JsonPrimitive(str(route, "route_number") + " " + str(route, "route_name")),
                "selected", new JsonPrimitive(String.valueOf(id).equals(asked)))));
        return routes;
    }

    /** The periodic list's pills (PeriodicFilter): its years, the seed's districts, the months that hold periodic reports (of the year sent) and the seed's periodic statuses, those sent selected. */
    private JsonObject periodicFilter(Req r) {
        JsonArray months = new JsonArray();
        java.util.TreeSet<Integer> held = new java.util.TreeSet<>();
        Calendar c = Calendar.getInstance();
        for (JsonObject x : s.t("periodic")) {
            c.setTimeInMillis(num(x, "created_at"));
            if (r.q("year") == null || String.valueOf(c.get(Calendar.YEAR)).equals(r.q("year"))) held.add(c.get(Calendar.MONTH) + 1);
        }
        held.forEach(m -> months.add(obj("month", new JsonPrimitive(m), "name", new JsonPrimitive(MONTHS[m - 1]))));
        return obj("year", periodicYears(r), "district", choices(districts(), "district_id", "district_name", "district", r.q("district")),
                "month", choices(months, "month", "name", "month", r.q("month")), "status", choices(s.seed.getAsJsonArray("periodic_status_list"), "id", "name", "status", r.q("status")));
    }

    /** The periodic search's filter (Filter): its years, the periodic categories and the routes that the term's reports name, those sent selected. */
    private JsonObject periodicSearchFilter(Req r) {
        JsonArray categories = new JsonArray();
        for (JsonElement e : s.seed.getAsJsonArray("periodic_categories"))
            categories.add(with(e.getAsJsonObject().deepCopy(), "selected", new JsonPrimitive(str(e.getAsJsonObject(), "category_id").equals(r.q("category_id")))));
        return obj("year", periodicYears(r), "category", categories, "routes", routeChoices(termRecords(r, "periodic"), r.q("route_id")));
    }

    /** The year asked and those that hold periodic reports, as filter choices (CommonFilterItem), the asked one selected. */
    private JsonArray periodicYears(Req r) {
        JsonArray years = new JsonArray();
        java.util.TreeSet<String> held = new java.util.TreeSet<>();
        if (r.q("year") != null) held.add(r.q("year"));
        months("periodic", r).forEach(m -> held.add(str(m.getAsJsonObject(), "year")));
        held.forEach(y -> years.add(obj("year", new JsonPrimitive(y))));
        return choices(years, "year", "year", "year", r.q("year"));
    }

    /** The seed's districts, of every state. */
    private JsonArray districts() {
        JsonArray districts = new JsonArray();
        s.seed.getAsJsonArray("states").forEach(e -> districts.addAll(e.getAsJsonObject().getAsJsonArray("district")));
        return districts;
    }

    /** The periodic map's filter (PeriodicMapFilter): the asked year and those that hold periodic reports, the periodic categories and the seed's districts, the asked ones selected. */
    private JsonObject periodicMapFilter(Req r) {
        return obj("year", periodicYears(r), "district", choices(districts(), "district_id", "district_name", "district", r.q("district")),
                "category", choices(s.seed.getAsJsonArray("periodic_categories"), "category_id", "category_name", "category", r.q("category")));
    }

    /** Items as filter choices (CommonFilterItem) of a key, the asked one selected. */
    private static JsonArray choices(JsonArray items, String id, String name, String key, String asked) {
        JsonArray out = new JsonArray();
        for (JsonElement e : items) {
            String i = str(e.getAsJsonObject(), id);
            out.add(obj("id", new JsonPrimitive(i), "name", e.getAsJsonObject().get(name), "key", new JsonPrimitive(key),
                    "value", new JsonPrimitive(i), "selected", new JsonPrimitive(i.equals(asked))));
        }
        return out;
    }

    /** The reports map's filter (MapFilter): the seed's states with their districts and its categories, the months that hold reports, the contractors of the asked category and district. */
    private JsonObject mapFilter(Req r) {
        JsonArray states = new JsonArray(), districts = new JsonArray(), categories = new JsonArray();
        for (JsonElement e : s.seed.getAsJsonArray("states")) {
            JsonArray mine = new JsonArray();
            for (JsonElement d : e.getAsJsonObject().getAsJsonArray("district"))
                mine.add(obj("district_id", d.getAsJsonObject().get("district_id"), "district_name", d.getAsJsonObject().get("district_name")));
            states.add(obj("state_id", e.getAsJsonObject().get("state_id"), "state_name", e.getAsJsonObject().get("state_name"), "district", mine));
            districts.addAll(mine);
        }
        for (JsonElement e : s.seed.getAsJsonArray("categories"))
            categories.add(obj("category_id", e.getAsJsonObject().get("category_id"), "category_name", e.getAsJsonObject().get("category_name"), "category_code", e.getAsJsonObject().get("category_code")));
        return obj("states", states, "category", categories, "date", monthFilter("report", r), "company", contractors(r.q("category_id"), r.q("district_id")), "district", districts);
    }

    /** The months that hold records of a kind as filter dates, the asked one selected. */
    private JsonArray monthFilter(String kind, Req r) {
        JsonArray months = months(kind, r);
        for (JsonElement e : months) {
            JsonObject m = e.getAsJsonObject();
            with(m, "month_name", new JsonPrimitive(MONTHS[Integer.parseInt(str(m, "month")) - 1] + " " + str(m, "year")), "day", new JsonArray(),
                    "selected", new JsonPrimitive(str(m, "month").equals(r.q("month")) && str(m, "year").equals(r.q("year"))));
        }
        return months;
    }

    /** A warning's states as its status filters list them: value, what the app sends back as status, is its is_complete as 0 or 1; the sent one selected. */
    private static JsonArray warningStatuses(Req r) {
        JsonArray a = new JsonArray();
        String[] names = {"Incomplete", "Complete"};
        for (int i = 0; i < names.length; i++) a.add(obj("id", new JsonPrimitive(i + 1), "name", new JsonPrimitive(names[i]),
                "value", new JsonPrimitive(String.valueOf(i)), "selected", new JsonPrimitive(String.valueOf(i).equals(r.q("status")))));
        return a;
    }

    /** A search's sort orders as select() reads them, the sent one (else the newest first) selected. */
    private static JsonArray orders(Req r) {
        JsonArray a = new JsonArray();
        for (String[] o : new String[][]{{"Latest", "latest"}, {"Oldest", "oldest"}})
            a.add(obj("name", new JsonPrimitive(o[0]), "value", new JsonPrimitive(o[1]), "selected", new JsonPrimitive(o[1].equals(r.q.getOrDefault("order", "latest")))));
        return a;
    }

    /** The monthly screen's company search and branch button (MonthlySearchFilter): the companies kept and the seed's branches, with the map filter's months, categories and states. */
    private JsonObject monthlyFilter(Req r) {
        JsonArray branches = new JsonArray();
        s.seed.getAsJsonArray("branches").forEach(b -> branches.add(obj("id", b.getAsJsonObject().get("branch_id"), "name", b.getAsJsonObject().get("branch_name"))));
        JsonObject map = mapFilter(r);
        return obj("company", mapAll(s.t("company"), c -> obj("id", c.get("id"), "name", new JsonPrimitive(str(c, "company_name")))), "dates", map.get("date"), "category", map.get("category"),
                "state", map.get("states"), "branch", branches);
    }

    /** Claims are the trackings seen from the paying side: pending until a receipt is posted. */
    private JsonObject trackingClaims(Req r) {
        if (r.q("id") != null) {
            JsonObject t = s.byId("tracking", r.q("id"));
            if (t == null) throw new Fail(404, "claim not found");
            boolean paid = has(t, "receipt");
            JsonArray steps = new JsonArray();
            steps.add(step("Submitted", t.get("created_at"), "green", null, null));
            steps.add(step("Paid", t.get("paid_at"), paid ? "green" : "blue", paid ? "view_receipt" : "upload_receipt", t.get("receipt")));
            return ok("data", obj("id", new JsonPrimitive(str(t, "id")), "header", new JsonPrimitive(claimStatus(t)), "title", new JsonPrimitive("Tracking " + str(t, "id")),
                    "subtitle", t.get("total_distance"), "share_url", t.get("receipt"), "status_list", steps));
        }
        List<JsonObject> claims = new ArrayList<>();
        for (JsonObject v : select(r, "tracking", x -> true))
            if ((r.q("status") == null || claimStatus(v).equals(r.q("status"))) && (r.q("pbt") == null     // a PBT: the district of one of its routes
                    || v.getAsJsonArray("routes").asList().stream().anyMatch(x -> str(x.getAsJsonObject(), "district_id").equals(r.q("pbt")))))
                claims.add(obj("id", new JsonPrimitive(str(v, "id")), "refer_no", new JsonPrimitive("TRK-" + str(v, "id")), "title", new JsonPrimitive(str(v, "user")),
                        "subtitle", v.get("total_distance"), "status", new JsonPrimitive(claimStatus(v)), "date", v.get("created_at")));
        JsonArray statuses = new JsonArray();
        String[] status = {"pending", "paid"};
        for (int i = 0; i < status.length; i++) statuses.add(obj("id", new JsonPrimitive(i + 1), "name", new JsonPrimitive(status[i].substring(0, 1).toUpperCase() + status[i].substring(1)),
                "key", new JsonPrimitive("status"), "value", new JsonPrimitive(status[i]), "selected", new JsonPrimitive(status[i].equals(r.q("status")))));
        return with(page(r, claims), "month_list", months("tracking", r), "filter", obj("pbt", choices(districts(), "district_id", "district_name", "pbt", r.q("pbt")), "status", statuses));     // the PBTs: the seed's districts
    }

    /** One row of a claim's timeline: its time as text, colour and the receipt button it offers. */
    private static JsonObject step(String title, JsonElement time, String indicator, String button, JsonElement path) {
        String when = time == null ? null : new java.text.SimpleDateFormat("dd/MM/yyyy HH:mm").format(new java.util.Date(time.getAsLong()));
        return obj("title", new JsonPrimitive(title), "subtitle", when == null ? null : new JsonPrimitive(when), "indicator", new JsonPrimitive(indicator),
                "button_show", button == null ? null : new JsonPrimitive(button), "path_url", path);
    }

    /** Each monthly row's menu also leads to the claims of the company in view for that month (id 9 opens CompanyClaimList). */
    private JsonObject companyClaims(Req r, JsonObject o) {
        Calendar now = Calendar.getInstance();
        long company = r.q("company_id") == null ? num(r.user, "company_id") : Long.parseLong(r.q("company_id"));
        for (JsonElement row : o.getAsJsonArray("data"))
            row.getAsJsonObject().getAsJsonArray("list").add(obj("id", new JsonPrimitive(9), "name", new JsonPrimitive("Company claims"), "company_id", new JsonPrimitive(company),
                    "month", new JsonPrimitive(r.q("month") == null ? now.get(Calendar.MONTH) + 1 : Integer.parseInt(r.q("month"))),
                    "year", new JsonPrimitive(r.q("year") == null ? now.get(Calendar.YEAR) : Integer.parseInt(r.q("year")))));
        return o;
    }

    private static String claimStatus(JsonObject t) {
        return has(t, "receipt") ? "paid" : "pending";
    }

    private JsonObject payTrackingClaim(Req r) {
        JsonObject t = s.byId("tracking", opt(r.body, "id"));
        if (t == null) throw new Fail(404, "claim not found");
        String url = str(upload("receipt_file", r), "url");
        t.addProperty("receipt", url);
        t.addProperty("paid_at", System.currentTimeMillis());
        t.add("eft_number", r.body.get("eft_number"));
        t.add("eft_date", r.body.get("eft_date"));
        return ok();
    }

    private JsonObject companyInfo(Req r) {
        JsonObject o = detail("company", "company_id").run(r);
        JsonObject d = o.getAsJsonObject("data");
        with(d, "supervisor_list", supervisors(opt(d, "supervisor_user_id")), "category", has(d, "category_id") && d.get("category_id").isJsonArray() ? d.get("category_id") : new JsonArray(), "office_branch_list", s.seed.get("branches"), "user_position_list", s.seed.get("positions"),
                "bank_list", s.seed.get("banks"), "permission", v("user", r.user, r.user).get("permission"));
        JsonObject st = s.seedItem("states", "state_id", opt(d, "state_id"));
        if (st != null) d.add("state_name", st.get("state_name"));
        JsonArray branches = new JsonArray(), districts = has(d, "district_id") && d.get("district_id").isJsonArray() ? d.getAsJsonArray("district_id") : new JsonArray();
        List<String> branchNames = new ArrayList<>();
        for (JsonElement id : districts) {     // the company's branches are those of its districts
            JsonObject b = s.seedItem("branches", "branch_id", str(district(id.getAsString()), "branch_id"));
            if (b != null && !branches.contains(b.get("branch_id"))) { branches.add(b.get("branch_id")); branchNames.add(str(b, "branch_name")); }
        }
        with(d, "pakej_no", d.get("package_number"), "kontrak_no", new JsonPrimitive(joined(names("package", "company_id", d, "contract_number"), null)), "branch_id", branches,
                "branch_name", new JsonPrimitive(String.join(", ", branchNames)), "districts_id", districts, "only_phone", d.get("phone"));
        for (String k : new String[]{"owner_name", "registration_number", "address", "postcode", "phone", "only_phone", "director_name", "state_name"})
            Store.putIfAbsent(d, k, new JsonPrimitive(""));     // not given yet
        for (String k : new String[]{"state_id", "bank_id"}) Store.putIfAbsent(d, k, new JsonPrimitive(0));
        Store.putIfAbsent(d, "routes_id", new JsonArray());
        d.addProperty("package_webview", base + "api/company/package?company_id=" + str(d, "company_id"));     // the page of its packages
        return o;
    }

    /** The users who may supervise a company (Administrator and Supervisor roles), [selected] marked. */
    private JsonArray supervisors(String selected) {
        JsonArray out = new JsonArray();
        for (JsonObject u : s.all("user", u -> str(u, "role_id").matches("[12]")))
            out.add(obj("id", u.get("id"), "name", new JsonPrimitive(fullName(u)), "selected", new JsonPrimitive(str(u, "id").equals(selected))));
        return out;
    }

    /** An expert added to a company is kept as a user (no name until given); an edit names the user (user_id). */
    private JsonObject addExpert(Req r) {
        JsonObject b = r.body.deepCopy(), u = s.byId("user", opt(b, "user_id"));
        b.remove("user_id");
        b.add("phone_number", b.remove("phone"));
        if (u != null) merge(u, b);
        else {
            for (String k : new String[]{"firstname", "lastname"}) Store.putIfAbsent(b, k, new JsonPrimitive(""));
            s.insert("user", b, r.user);
        }
        return ok();
    }

    private JsonObject companyPage(Req r, String kind, Predicate<JsonObject> scope) {
        JsonObject o = page(r, select(r, kind, scope));
        return with(o, "permission", v("user", r.user, r.user).get("permission"), "supervisor_list", supervisors(null));
    }

    /** Counts of one kind per month (bars) and per company, district, route and user, for the statistic screens. */
    private JsonObject statistic(Req r, String kind) {
        String type = r.q("type"), state = r.q.getOrDefault("state", "0");     // state 0: every state
        Req all = new Req();
        all.user = r.user;
        if (r.q("year") != null) all.q.put("year", r.q("year"));
        if (!state.equals("0")) all.q.put("state", state);
        if (type != null && type.matches("\\d+")) all.q.put("category_id", type);
        List<JsonObject> year = select(all, kind, x -> true);
        String month = r.q("month") != null ? r.q("month") : String.valueOf(Calendar.getInstance().get(Calendar.MONTH) + 1);     // none asked: this month
        List<JsonObject> picked = year.stream().filter(v -> Store.inPeriod(v, null, month, null)).toList();
        int y = r.q("year") == null ? Calendar.getInstance().get(Calendar.YEAR) : Integer.parseInt(r.q("year"));
        JsonObject data = new JsonObject();
        String[] company = {"company", "company_id", "company_name"}, district = {"district", "district_id", "district_name"}, user = {"user", "user_id", "user"};
        String[][] groups = switch (kind) {     // each mode its own keys: "company" and "route" (and "scope"/"quarry") fill one list of WarningStatisticData
            case "report" -> new String[][]{company, district, {"route", "route_id", "route"}};
            case "rating" -> new String[][]{company, district, user, {"scope", "category_id", "category_name"}};     // its overview chip: by scope of work
            case "inspection" -> new String[][]{{"route", "category_id", "category_name"}, district, user, {"scope", "route_id", "route"}};     // its "scope of work" chip; its overview: by road
            default -> new String[][]{{"district", "branch_id", "branch_name"}, company, user, {"scope", "quarry_id", "quarry"}};     // mof: its branch chip reads "district"
        };
        for (String[] g : groups) {
            Map<String, List<JsonObject>> by = new LinkedHashMap<>();
            for (JsonObject v : picked) by.computeIfAbsent(str(v, g[1]) + "\u0000" + str(v, g[2]), k -> new ArrayList<>()).add(v);
            JsonArray rows = new JsonArray();
            by.forEach((k, l) -> rows.add(progress(k.split("\u0000", -1), l)));
            if (kind.equals("mof")) rows.forEach(row -> row.getAsJsonObject().addProperty("url",     // a row opens its orders of the month
                    link(r, "mof/search?type=" + g[1].replace("_id", "") + "&id=" + str(row.getAsJsonObject(), "id") + "&month=" + month + "&year=" + y)));
            data.add(g[0], rows);
        }
        Calendar c = Calendar.getInstance();
        int[] perMonth = new int[12], donePerMonth = new int[12];
        for (JsonObject v : year) {
            c.setTimeInMillis(num(v, "created_at"));
            perMonth[c.get(Calendar.MONTH)]++;
            if (done(v)) donePerMonth[c.get(Calendar.MONTH)]++;
        }
        int max = 0;
        for (int n : perMonth) max = Math.max(max, n);
        JsonArray bars = new JsonArray();
        for (int m = 0; m < 12; m++) {
            JsonObject bar = obj("bar_id", new JsonPrimitive(m + 1), "month_name", new JsonPrimitive(MONTHS[m]), "month", new JsonPrimitive(m + 1), "year", new JsonPrimitive(y),
                    "total", new JsonPrimitive(String.valueOf(perMonth[m])), "total_bar", new JsonPrimitive((float) perMonth[m]),
                    "all", new JsonPrimitive(String.valueOf(perMonth[m])), "lists", new JsonArray(), "complete", new JsonPrimitive(String.valueOf(donePerMonth[m])),
                    "incomplete", new JsonPrimitive(String.valueOf(perMonth[m] - donePerMonth[m])), "selected", new JsonPrimitive(String.valueOf(m + 1).equals(month)));
            bars.add(bar);
        }
        JsonArray types = new JsonArray(), states = new JsonArray(), years = new JsonArray();
        if (kind.equals("report")) for (JsonElement e : s.seed.getAsJsonArray("categories")) types.add(filterItem(e, "category_id", "category_name", type));
        else for (String[] m : STATISTIC_MENUS)     // the warning screen's kinds, its data modes
            if (!m[1].equals("grass")) types.add(filterItem(obj("id", new JsonPrimitive(m[1]), "name", new JsonPrimitive(m[0])), "id", "name", type));
        states.add(filterItem(s.seed.get("all_states"), "state_id", "state_name", state));
        for (JsonElement e : s.seed.getAsJsonArray("states")) states.add(filterItem(e, "state_id", "state_name", state));
        years.add(obj("id", new JsonPrimitive(String.valueOf(y)), "name", new JsonPrimitive(String.valueOf(y)), "all", new JsonPrimitive(String.valueOf(year.size())), "selected", new JsonPrimitive(true)));
        JsonObject o = ok("data", data);
        if (kind.equals("report")) for (String[] code : new String[][]{{"grass", "R01"}, {"drain", "R02"}})     // the road a report of the month covers, on average (m)
            o.addProperty("interval_report_" + code[0], Math.round(picked.stream().filter(v -> str(v, "category_code").equals(code[1])).mapToLong(v -> num(v, "total_length")).average().orElse(0)));
        return with(o, "bar", bars, "max_bar_value", new JsonPrimitive((float) max), "filter", obj("type", types, "states", states, "year", years));
    }

    /** The order list with its months, no status filters, and the choices of the order form: branches, workers, quarries and materials. */
    /** The list with its months, its status filter (the chosen status selected) and the form's choices. */
    private JsonObject mofForm(Req r, JsonObject o, String status) {
        JsonArray filter = new JsonArray();
        for (JsonElement e : s.seed.getAsJsonArray("mof_statuses")) {
            JsonObject st = e.getAsJsonObject();
            filter.add(obj("id", st.get("id"), "name", st.get("name"), "key", new JsonPrimitive("status"), "value", new JsonPrimitive(str(st, "id")),
                    "selected", new JsonPrimitive(str(st, "id").equals(status))));
        }
        return mofChoices(with(o, "month_list", months("mof", r), "filter", filter));
    }

    /** An order's detail with the choices its edit forms offer and the edits its owner may make. */
    private JsonObject mofDetail(JsonObject o) {
        JsonObject d = o.getAsJsonObject("data");
        boolean mine = has(d, "is_can_edit");
        mofChoices(d).add("menu_edit", obj("quarry", new JsonPrimitive(mine), "assign", new JsonPrimitive(mine), "quantity", new JsonPrimitive(mine)));
        return o;
    }

    private JsonObject mofChoices(JsonObject o) {
        JsonArray branches = new JsonArray(), users = new JsonArray();
        for (JsonElement b : s.seed.getAsJsonArray("branches"))
            branches.add(obj("id", b.getAsJsonObject().get("branch_id"), "name", b.getAsJsonObject().get("branch_name")));
        for (JsonObject u : s.t("user")) users.add(obj("id", u.get("id"), "name", new JsonPrimitive(named(u))));
        return with(o, "branch_list", branches, "users_list", users, "quarry_list", s.seed.get("quarries"), "material_list", s.seed.get("materials"));
    }

    private JsonObject progress(String[] idName, List<JsonObject> rows) {
        long done = rows.stream().filter(this::done).count();
        double km = rows.stream().mapToDouble(v -> num(v, "total_length")).sum() / 1000.0;
        return obj("id", new JsonPrimitive(idName[0].isEmpty() ? "0" : idName[0]), "name", new JsonPrimitive(idName[1]), "all", new JsonPrimitive(String.valueOf(rows.size())),
                "kilometer", new JsonPrimitive(String.valueOf(km)), "complete", new JsonPrimitive(String.valueOf(done)),
                "incomplete", new JsonPrimitive(String.valueOf(rows.size() - done)), "lists", new JsonArray());
    }

    /** An order once its status is the seed's "Approved"; a warning, report or inspection once its status or is_complete is 1. */
    private boolean done(JsonObject v) {
        if (has(v, "mof_id")) return str(v, "status").equals(str(s.seedItem("mof_statuses", "name", "Approved"), "id"));
        return same(str(v, "status"), "1") || same(str(v, "is_complete"), "1");
    }

    private static JsonObject filterItem(JsonElement e, String id, String name, String selected) {
        JsonObject o = e.getAsJsonObject();
        return obj("id", new JsonPrimitive(str(o, id)), "name", o.get(name), "all", new JsonPrimitive(""), "selected", new JsonPrimitive(str(o, id).equals(selected)));
    }

    /**
     * Monthly-style summary: records of a kind in the month and year sent (else the current ones) grouped by one key (category or district; the monthly report's cards by category and company, as each names its company). Each row's "list"
     * holds its report page (a ReportList: the search of its records in that month, with the days that have some),
     * which the monthly and JKR screens open; JKR rows also carry the label and web filter its cards read.
     */
    private JsonObject summary(Req r, String kind, String key) {
        int[] period = period(r);
        int month = period[0], year = period[1];
        Map<String, List<JsonObject>> by = new LinkedHashMap<>();
        boolean jkr = key.equals("district_id"), monthly = kind.equals("report") && !jkr;     // a monthly card names its company: a card a category and company
        for (JsonObject v : select(r, kind, x -> true))     // a company or branch picked: its records alone
            if (Store.inPeriod(v, null, String.valueOf(month), String.valueOf(year)) && picked(r, v))
                by.computeIfAbsent(str(v, key) + (monthly ? "-" + str(v, "company_id") : ""), k -> new ArrayList<>()).add(v);
        List<JsonObject> rows = new ArrayList<>();
        by.forEach((g, l) -> {
            JsonObject f = l.get(0);
            String k = str(f, key), company = monthly ? str(f, "company_id") : r.q("company_id");
            String title = jkr ? str(f, "district_name") : str(f, "category_name");
            JsonArray days = new JsonArray();
            l.forEach(x -> days.add(x.get("created_at")));
            String path = link(r, (kind.equals("report") ? "report/search_v2" : "search/inspection_v2") + "?" + key + "=" + k + "&month=" + month + "&year=" + year
                    + (company == null ? "" : "&company_id=" + company) + (r.q("branch_id") == null ? "" : "&branch_id=" + r.q("branch_id")));
            JsonObject page = obj("id", new JsonPrimitive(1), "name", new JsonPrimitive(title), "path", new JsonPrimitive(path), "refresh_deep_link", new JsonPrimitive(false),
                    "show_date_filter", new JsonPrimitive(true), "year", new JsonPrimitive(year), "month", new JsonPrimitive(month),
                    "company_id", new JsonPrimitive(num(f, "company_id")), "day_list", days, "filter_road_type", new JsonArray());
            JsonObject row = obj("id", new JsonPrimitive(k.isEmpty() ? "0" : k), "compose_key", new JsonPrimitive(kind + "-" + g + "-" + month + "-" + year),
                    "category", new JsonPrimitive(title), "title", new JsonPrimitive(title),
                    "category_code", f.get("category_code"), "total_report", new JsonPrimitive(l.size()), "location", f.get("location"),
                    "company", f.get("company_name"), "month", new JsonPrimitive(r.q("month") == null ? "" : r.q("month") + "/" + String.valueOf(r.q("year"))), "list", wrap(page));
            if (jkr) {
                JsonArray categories = new JsonArray();
                for (JsonElement c : s.seed.getAsJsonArray("categories"))
                    categories.add(obj("id", c.getAsJsonObject().get("category_id"), "name", c.getAsJsonObject().get("category_name"), "key", new JsonPrimitive("category_id"),
                            "value", new JsonPrimitive(str(c.getAsJsonObject(), "category_id")), "selected", new JsonPrimitive(false)));
                with(row, "label_box", new JsonPrimitive(title.replaceAll("(\\S)\\S*\\s*", "$1")), "webview_filter",
                        obj("category", categories, "status", new JsonArray(), "show_calendar_filter", new JsonPrimitive(true)));
            }
            rows.add(row);
        });
        rows.sort(Comparator.comparing(x -> str(x, "id")));
        return with(page(r, rows), "month_list", months(kind, period));
    }

    /** The JKR rows of the month, of the district the app's filter names (its id), with the seed's districts to filter by. */
    private JsonObject jkr(Req r) {
        if (r.q("filter") != null) r.q.put("district_id", r.q("filter"));
        JsonArray districts = new JsonArray();
        for (JsonElement st : s.seed.getAsJsonArray("states"))
            for (JsonElement d : st.getAsJsonObject().getAsJsonArray("district"))
                districts.add(obj("id", d.getAsJsonObject().get("district_id"), "name", d.getAsJsonObject().get("district_name")));
        return with(summary(r, "report", "district_id"), "filter", districts);
    }

    // ---- small JSON helpers ----

    private static JsonObject ok() {
        JsonObject o = new JsonObject();
        o.addProperty("code", 200);
        o.addProperty("status", true);
        o.addProperty("msg", "Success");
        return o;
    }

    private static JsonObject ok(String k, JsonElement v) {
        JsonObject o = ok();
        o.add(k, v);
        return o;
    }

    private static JsonObject data(JsonArray a) {
        return ok("data", a);
    }

    private static JsonObject with(JsonObject o, Object... kv) {
        for (int i = 0; i < kv.length; i += 2) o.add((String) kv[i], (JsonElement) kv[i + 1]);
        return o;
    }

    private static JsonObject obj(Object... kv) {
        return with(new JsonObject(), kv);
    }

    private static JsonArray arr(List<JsonObject> l) {
        JsonArray a = new JsonArray();
        l.forEach(a::add);
        return a;
    }

    private static JsonArray wrap(JsonElement e) {
        JsonArray a = new JsonArray();
        a.add(e);
        return a;
    }

    private static JsonArray mapAll(List<JsonObject> l, Function<JsonObject, JsonObject> f) {
        JsonArray a = new JsonArray();
        l.forEach(x -> a.add(f.apply(x)));
        return a;
    }

    private String fullName(JsonObject u) {
        return s.fullName(u);
    }

    /** A user by full name, a user with no name by the phone or email they signed in with. */
    private String named(JsonObject u) {
        return !fullName(u).isEmpty() ? fullName(u) : str(u, has(u, "phone_number") ? "phone_number" : "email");
    }
}
