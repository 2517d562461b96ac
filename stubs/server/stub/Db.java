package stub;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.TimeZone;
import java.util.function.Predicate;

/**
 * The stand-in server's data: named tables of records (Map<String,Object>), in memory.
 * Every record has an "id" (Long, issued per table, 1, 2, ...) and "createdDate"/"updatedDate"
 * ("yyyy-MM-dd HH:mm:ss" in ZONE). Values are compared as text, so find("user", "3") and find("user", 3L)
 * are the same. Records handed out are the stored ones (live): change them through update().
 */
public final class Db {
    private final Map<String, List<Map<String, Object>>> tables = new LinkedHashMap<>();
    private final Map<String, Long> lastId = new HashMap<>();

    /** The zone of the backend's times: GMT+8, the zone the app reads server times in. */
    public static final TimeZone ZONE = TimeZone.getTimeZone("Asia/Shanghai");

    public static String now() {
        return format("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    /** A date format in the backend's zone. */
    public static SimpleDateFormat format(String pattern) {
        SimpleDateFormat f = new SimpleDateFormat(pattern, Locale.ROOT);
        f.setTimeZone(ZONE);
        return f;
    }

    /** Builds a record or reply object: map("a", 1, "b", "x"). */
    public static Map<String, Object> map(Object... keysAndValues) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int k = 0; k + 1 < keysAndValues.length; k += 2) m.put(String.valueOf(keysAndValues[k]), keysAndValues[k + 1]);
        return m;
    }

    /** A copy of a record without the named fields (e.g. a password). */
    public static Map<String, Object> copy(Map<String, Object> rec, String... without) {
        Map<String, Object> m = new LinkedHashMap<>(rec);
        for (String w : without) m.remove(w);
        return m;
    }

    static boolean same(Object a, Object b) {
        if (a == null || b == null) return a == b;
        return Objects.equals(String.valueOf(a), String.valueOf(b));
    }

    private List<Map<String, Object>> table(String name) {
        return tables.computeIfAbsent(name, n -> new ArrayList<>());
    }

    /** Stores a copy of rec with a new id (unless it has one) and dates; returns the stored record. */
    public synchronized Map<String, Object> insert(String table, Map<String, Object> rec) {
        Map<String, Object> r = new LinkedHashMap<>();
        Object id = rec.get("id");
        if (id == null) {
            id = lastId.getOrDefault(table, 0L) + 1;
        } else if (id instanceof Number || String.valueOf(id).matches("\\d{1,18}")) {
            id = Long.parseLong(String.valueOf(id));
        }
        if (id instanceof Long && (Long) id > lastId.getOrDefault(table, 0L)) lastId.put(table, (Long) id);
        r.put("id", id);
        r.putAll(rec);
        r.put("id", id);
        String now = now();
        r.putIfAbsent("createdDate", now);
        r.putIfAbsent("updatedDate", now);
        table(table).add(r);
        return r;
    }

    public synchronized Map<String, Object> find(String table, Object id) {
        for (Map<String, Object> r : table(table)) if (same(r.get("id"), id)) return r;
        return null;
    }

    /** find(), or Fail(msg) when there is no such record. */
    public synchronized Map<String, Object> must(String table, Object id, String msg) {
        Map<String, Object> r = id == null ? null : find(table, id);
        if (r == null) throw new Fail(msg);
        return r;
    }

    /** All records of a table, in insertion order (a new list of the live records). */
    public synchronized List<Map<String, Object>> all(String table) {
        return new ArrayList<>(table(table));
    }

    public synchronized List<Map<String, Object>> where(String table, String field, Object value) {
        return where(table, r -> same(r.get(field), value));
    }

    public synchronized List<Map<String, Object>> where(String table, Predicate<Map<String, Object>> test) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> r : table(table)) if (test.test(r)) out.add(r);
        return out;
    }

    /** The first record whose field equals value, or null. */
    public synchronized Map<String, Object> first(String table, String field, Object value) {
        for (Map<String, Object> r : table(table)) if (same(r.get(field), value)) return r;
        return null;
    }

    /** Puts the changes into the record and stamps updatedDate; null when the id is unknown. */
    public synchronized Map<String, Object> update(String table, Object id, Map<String, Object> changes) {
        Map<String, Object> r = find(table, id);
        if (r == null) return null;
        Object keep = r.get("id");
        r.putAll(changes);
        r.put("id", keep);
        r.put("updatedDate", now());
        return r;
    }

    public synchronized boolean delete(String table, Object id) {
        return table(table).removeIf(r -> same(r.get("id"), id));
    }

    public synchronized void clear() {
        tables.clear();
        lastId.clear();
    }

    public synchronized void clear(String table) {
        tables.remove(table);
    }

    /** Loads a seed object: table name -> array of records. */
    @SuppressWarnings("unchecked")
    public synchronized void load(Map<String, Object> seed) {
        for (Map.Entry<String, Object> e : seed.entrySet()) {
            if (e.getKey().startsWith("_")) continue; // "_comment" entries
            for (Object rec : (List<Object>) e.getValue()) insert(e.getKey(), (Map<String, Object>) rec);
        }
    }

    /**
     * One page of a list as the app's list screens read it: a plain array. pageIndex counts from
     * 1 (0 or less means the first page); pageSize 0 or less means everything.
     */
    public static <T> List<T> page(List<T> list, int pageIndex, int pageSize) {
        if (pageSize <= 0) return new ArrayList<>(list);
        int from = (Math.max(pageIndex, 1) - 1) * pageSize;
        if (from >= list.size()) return new ArrayList<>();
        return new ArrayList<>(list.subList(from, Math.min(list.size(), from + pageSize)));
    }
}
