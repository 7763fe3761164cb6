/*
 * Part of the stand-in for the app's backend (see BackendServer): the in-memory records the app posts,
 * the seed data read from stubs/backend/seed.json, and the views that turn a stored record into the
 * JSON keys of the app's response entities (names looked up from ids, photos joined, owner flags).
 */
package stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

final class Store {

    /** A kind of record (also its table name): id key, joins of child kinds ("out<kind:link"), key aliases ("out=src"). */
    record Coll(String idKey, String[] joins, String[] aliases) {}

    record StoredFile(byte[] bytes, String type, String name) {}

    final JsonObject seed;
    final Map<String, List<JsonObject>> tables = new HashMap<>();
    final Map<Integer, StoredFile> files = new HashMap<>();
    final Map<String, Coll> colls = new LinkedHashMap<>();
    private final Map<Integer, JsonObject> routes = new HashMap<>();
    private int nextId = 1;

    Store() {
        try (var in = Store.class.getResourceAsStream("/stubs/backend/seed.json")) {
            seed = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (Exception e) {
            throw new IllegalStateException("seed.json not readable", e);
        }
        for (JsonElement s : seed.getAsJsonArray("states"))
            for (JsonElement d : s.getAsJsonObject().getAsJsonArray("district"))
                for (JsonElement r : d.getAsJsonObject().getAsJsonArray("routes")) {
                    JsonObject route = r.getAsJsonObject().deepCopy(), so = s.getAsJsonObject(), dob = d.getAsJsonObject();
                    for (String k : new String[]{"district_id", "district_name", "branch_id"}) route.add(k, dob.get(k));
                    route.add("state_id", so.get("state_id"));
                    route.add("state_name", so.get("state_name"));
                    routes.put(route.get("route_id").getAsInt(), route);
                }
        for (JsonElement c : seed.getAsJsonArray("categories")) {     // a category's warning checklist (WarningCheck): its warning_checklist items, unticked
            JsonObject cat = c.getAsJsonObject(), group = new JsonObject();
            JsonArray items = new JsonArray(), checklist = new JsonArray();
            for (JsonElement w : seed.getAsJsonArray("warning_checklist"))
                if (str(w.getAsJsonObject(), "category_id").equals(str(cat, "category_id"))) items.add(w.deepCopy());
            items.forEach(i -> i.getAsJsonObject().addProperty("checked", false));
            group.add("checklist_id", cat.get("category_id"));
            group.add("title", cat.get("category_name"));
            group.add("list", items);
            if (!items.isEmpty()) checklist.add(group);
            cat.add("checklist", checklist);
        }
    }

    void coll(String name, String idKey, String joins, String aliases) {
        colls.put(name, new Coll(idKey, split(joins), split(aliases)));
    }

    private static String[] split(String s) {
        return s.isBlank() ? new String[0] : s.trim().split("\\s+");
    }

    List<JsonObject> t(String table) {
        return tables.computeIfAbsent(table, k -> new ArrayList<>());
    }

    int newId() {
        return nextId++;
    }

    /** Stores a record of a kind under a new id; the creator and the time are kept with it. */
    JsonObject insert(String kind, JsonObject rec, JsonObject user) {
        int id = newId();
        if (has(rec, "id")) rec.add("ref_id", rec.remove("id"));     // a posted "id" names some other record
        rec.addProperty("id", id);
        rec.addProperty(colls.get(kind).idKey(), id);
        long now = System.currentTimeMillis();
        if (num(rec, "created_at") <= 0) rec.addProperty("created_at", now);
        rec.addProperty("date_upload", now);
        if (user != null) {
            rec.add("owner_id", user.get("id"));
            if (!has(rec, "company_id") && has(user, "company_id")) rec.add("company_id", user.get("company_id"));
        }
        t(kind).add(rec);
        return rec;
    }

    JsonObject find(String table, Predicate<JsonObject> p) {
        for (JsonObject r : t(table)) if (p.test(r)) return r;
        return null;
    }

    List<JsonObject> all(String table, Predicate<JsonObject> p) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject r : t(table)) if (p.test(r)) out.add(r);
        return out;
    }

    JsonObject byId(String table, Object id) {
        return id == null ? null : find(table, r -> str(r, "id").equals(String.valueOf(id)));
    }

    // ---- seed look-ups ----

    JsonObject seedItem(String list, String key, Object id) {
        if (id == null) return null;
        for (JsonElement e : seed.getAsJsonArray(list))
            if (str(e.getAsJsonObject(), key).equals(String.valueOf(id))) return e.getAsJsonObject();
        return null;
    }

    /** The category a record names, from its kind's own list (an inspection's or a periodic work's, else the daily reports'). */
    JsonObject category(String kind, Object id) {
        if (!"inspection".equals(kind)) return seedItem("periodic".equals(kind) ? "periodic_categories" : "categories", "category_id", id);
        for (JsonElement g : seed.getAsJsonArray("inspection_categories"))
            for (JsonElement c : g.getAsJsonObject().getAsJsonArray("list"))
                if (str(c.getAsJsonObject(), "category_id").equals(String.valueOf(id))) return c.getAsJsonObject();
        return null;
    }

    JsonObject route(Object id) {
        try {
            return id == null ? null : routes.get(Integer.parseInt(String.valueOf(id)));
        } catch (NumberFormatException e) {
            return null;
        }
    }

    List<JsonObject> routes() {
        return new ArrayList<>(routes.values());
    }

    String fullName(JsonObject u) {
        return u == null ? "" : (str(u, "firstname") + " " + str(u, "lastname")).trim();
    }

    // ---- views ----

    /** The record as the app reads it: stored keys plus names, photos and flags derived from the store. */
    JsonObject view(String kind, JsonObject rec, JsonObject me) {
        Coll c = colls.get(kind);
        JsonObject v = rec.deepCopy();
        putIfAbsent(v, "user_id", v.remove("owner_id"));
        long t = num(rec, "created_at");
        for (String k : new String[]{"miliseconds", "date_created", "date_miliseconds", "date_mili"}) putIfAbsent(v, k, new JsonPrimitive(t));
        JsonObject cat = category(kind, opt(rec, "category_id"));
        if (cat != null) {
            putIfAbsent(v, "category_name", cat.get("category_name"));
            putIfAbsent(v, "category_code", cat.get("category_code"));
        }
        JsonObject route = route(opt(rec, "route_id"));
        if (route != null) {
            for (String k : new String[]{"route_name", "route_number", "district_id", "district_name", "state_id", "state_name", "branch_id"})
                putIfAbsent(v, k, route.get(k));
            if (!has(v, "route") || !v.get("route").isJsonPrimitive())
                v.addProperty("route", str(route, "route_number") + " " + str(route, "route_name"));
            putIfAbsent(v, "location", new JsonPrimitive(str(route, "district_name") + ", " + str(route, "state_name")));
        }
        JsonObject branch = seedItem("branches", "branch_id", opt(v, "branch_id"));
        if (branch != null) putIfAbsent(v, "branch_name", branch.get("branch_name"));
        JsonObject owner = byId("user", opt(rec, "owner_id"));
        if (owner != null) {
            for (String k : new String[]{"user", "username", "apply_by"}) putIfAbsent(v, k, new JsonPrimitive(fullName(owner)));
        }
        JsonObject company = byId("company", opt(rec, "company_id"));
        if (company != null) {
            if (v.has("company") && v.get("company").isJsonArray()) v.remove("company");     // the contractor ids posted: an answer's company is its name
            putIfAbsent(v, "company_name", company.get("company_name"));
            putIfAbsent(v, "company", company.get("company_name"));
        }
        if (me != null && str(rec, "owner_id").equals(str(me, "id")))
            for (String k : new String[]{"is_can_edit", "show_delete", "show_delete_button", "allow_delete", "remove_button", "delete_button", "show_button_update", "show_update_button"})
                putIfAbsent(v, k, new JsonPrimitive(true));
        if (c == null) return v;
        for (String j : c.joins()) {           // out<kind:link
            String out = j.substring(0, j.indexOf('<')), child = j.substring(j.indexOf('<') + 1, j.indexOf(':')), link = j.substring(j.indexOf(':') + 1);
            String val = str(rec, link);
            JsonArray rows = new JsonArray();
            if (!val.isEmpty())
                for (JsonObject p : all(child, p -> str(p, link).equals(val))) rows.add(view(child, p, me));
            v.add(out, rows);
        }
        for (String a : c.aliases()) {          // out=src
            String out = a.substring(0, a.indexOf('=')), src = a.substring(a.indexOf('=') + 1);
            if (has(v, src)) putIfAbsent(v, out, v.get(src));
        }
        return v;
    }

    JsonArray views(String coll, List<JsonObject> recs, JsonObject me) {
        JsonArray a = new JsonArray();
        for (JsonObject r : recs) a.add(view(coll, r, me));
        return a;
    }

    // ---- filters over views ----

    /** True when the record's time falls in the given day/month/year (unset parts match all). */
    static boolean inPeriod(JsonObject v, String day, String month, String year) {
        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(num(v, "created_at"));
        return matchPart(day, cal.get(Calendar.DAY_OF_MONTH)) && matchPart(month, cal.get(Calendar.MONTH) + 1)
                && matchPart(year, cal.get(Calendar.YEAR));
    }

    private static boolean matchPart(String want, int have) {
        if (want == null || want.isBlank()) return true;
        try {
            return Integer.parseInt(want.trim()) == have;
        } catch (NumberFormatException e) {
            return true;
        }
    }

    // ---- JSON helpers ----

    static boolean has(JsonObject o, String k) {
        return o != null && o.has(k) && !o.get(k).isJsonNull();
    }

    static String opt(JsonObject o, String k) {
        return has(o, k) ? str(o, k) : null;
    }

    /** A value as text; whole numbers lose their ".0" so ids compare equal however they were sent. */
    static String str(JsonObject o, String k) {
        if (!has(o, k)) return "";
        JsonElement e = o.get(k);
        if (!e.isJsonPrimitive()) return e.toString();
        JsonPrimitive p = e.getAsJsonPrimitive();
        if (p.isNumber()) {
            double d = p.getAsDouble();
            if (d == Math.rint(d) && Math.abs(d) < 1e15) return String.valueOf((long) d);
        }
        return p.getAsString();
    }

    static long num(JsonObject o, String k) {
        try {
            return (long) Double.parseDouble(str(o, k));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static void putIfAbsent(JsonObject o, String k, JsonElement v) {
        if (!has(o, k) && v != null) o.add(k, v);
    }
}
