/*
 * Stand-in for the LitePal ORM, which no registry here serves: the calls this app makes, backed by
 * android.database.sqlite. The database name and version come from assets/litepal.xml; each model
 * class gets a table named after it, with an "id" key and one column per field.
 */
package org.litepal;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.InputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Scanner;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class LitePal {
    private static Context context;
    private static SQLiteOpenHelper helper;
    private static final Set<Class<?>> created = new HashSet<>();

    public static void initialize(Context ctx) {
        context = ctx.getApplicationContext() != null ? ctx.getApplicationContext() : ctx;
        helper = null;
        created.clear();
    }

    static synchronized SQLiteDatabase db(Class<?> type) {
        if (helper == null) {
            String name = "litepal";
            int version = 1;
            try (InputStream in = context.getAssets().open("litepal.xml")) {
                String xml = new Scanner(in, "UTF-8").useDelimiter("\\A").next();
                Matcher m = Pattern.compile("<dbname\\s+value=\"([^\"]+)\"").matcher(xml);
                if (m.find()) name = m.group(1);
                m = Pattern.compile("<version\\s+value=\"(\\d+)\"").matcher(xml);
                if (m.find()) version = Integer.parseInt(m.group(1));
            } catch (Exception ignored) {
            }
            helper = new SQLiteOpenHelper(context, name + ".db", null, version) {
                public void onCreate(SQLiteDatabase db) {
                }

                // Unlike LitePal, raising the version in litepal.xml alters no table: onUpgrade is
                // empty and CREATE TABLE IF NOT EXISTS keeps existing tables as they are, so a
                // field later added to a model gets no column.
                public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
                }
            };
        }
        SQLiteDatabase db = helper.getWritableDatabase();
        // Each table is made the first time its model class is used, not up front for every class
        // in the litepal.xml mapping list as LitePal does.
        if (created.add(type)) {
            StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS " + table(type)
                    + " (id INTEGER PRIMARY KEY AUTOINCREMENT");
            for (Field f : fields(type)) {
                Class<?> t = f.getType();
                String kind = t == String.class ? "TEXT" : (t == float.class || t == double.class
                        || t == Float.class || t == Double.class) ? "REAL" : "INTEGER";
                sql.append(", ").append(f.getName()).append(' ').append(kind);
            }
            db.execSQL(sql.append(')').toString());
        }
        return db;
    }

    static String table(Class<?> type) {
        return type.getSimpleName().toLowerCase();
    }

    static List<Field> fields(Class<?> type) {
        List<Field> list = new ArrayList<>();
        for (Class<?> c = type; c != null && c != LitePalSupport.class && c != Object.class; c = c.getSuperclass()) {
            for (Field f : c.getDeclaredFields()) {
                int mod = f.getModifiers();
                if (Modifier.isStatic(mod) || Modifier.isTransient(mod) || f.isSynthetic()
                        || f.getName().equalsIgnoreCase("id")) continue;
                Class<?> t = f.getType();
                // Only fields of plain value types get a column; a field that refers to another
                // model is skipped, whereas LitePal stores such associations.
                if (t.isPrimitive() || t == String.class || t == Date.class || Number.class.isAssignableFrom(t)
                        || t == Boolean.class) {
                    f.setAccessible(true);
                    list.add(f);
                }
            }
        }
        return list;
    }

    static ContentValues values(Object model) throws IllegalAccessException {
        ContentValues values = new ContentValues();
        for (Field f : fields(model.getClass())) {
            Object v = f.get(model);
            if (v == null) values.putNull(f.getName());
            else if (v instanceof Date) values.put(f.getName(), ((Date) v).getTime());
            else if (v instanceof Boolean) values.put(f.getName(), (Boolean) v ? 1 : 0);
            else if (v instanceof Number) values.put(f.getName(), v.toString());
            else values.put(f.getName(), v.toString());
        }
        return values;
    }

    static <T> List<T> query(Class<T> type, String where, String[] args, String order) {
        List<T> list = new ArrayList<>();
        try (Cursor c = db(type).query(table(type), null, where, args, null, null, order)) {
            while (c.moveToNext()) {
                T model = type.getDeclaredConstructor().newInstance();
                for (Field f : fields(type)) {
                    int i = c.getColumnIndex(f.getName());
                    if (i < 0 || c.isNull(i)) continue;
                    Class<?> t = f.getType();
                    if (t == String.class) f.set(model, c.getString(i));
                    else if (t == int.class || t == Integer.class) f.set(model, c.getInt(i));
                    else if (t == long.class || t == Long.class) f.set(model, c.getLong(i));
                    else if (t == float.class || t == Float.class) f.set(model, c.getFloat(i));
                    else if (t == double.class || t == Double.class) f.set(model, c.getDouble(i));
                    else if (t == boolean.class || t == Boolean.class) f.set(model, c.getInt(i) != 0);
                    else if (t == Date.class) f.set(model, new Date(c.getLong(i)));
                }
                LitePalSupport.setId(model, c.getLong(c.getColumnIndexOrThrow("id")));
                list.add(model);
            }
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
        return list;
    }

    public static <T> List<T> findAll(Class<T> type) {
        return query(type, null, null, "id");
    }

    public static FluentQuery where(String... conditions) {
        return new FluentQuery().where(conditions);
    }

    public static FluentQuery order(String column) {
        return new FluentQuery().order(column);
    }

    public static int delete(Class<?> type, long id) {
        return db(type).delete(table(type), "id = ?", new String[]{String.valueOf(id)});
    }

    public static int deleteAll(Class<?> type, String... conditions) {
        String where = conditions.length > 0 ? conditions[0] : null;
        String[] args = conditions.length > 1 ? Arrays.copyOfRange(conditions, 1, conditions.length) : null;
        return db(type).delete(table(type), where, args);
    }

    public static int update(Class<?> type, ContentValues values, long id) {
        return db(type).update(table(type), values, "id = ?", new String[]{String.valueOf(id)});
    }

    /** A query built from where and order clauses, run by find. */
    public static class FluentQuery {
        private String where;
        private String[] args;
        private String order;

        public FluentQuery where(String... conditions) {
            where = conditions.length > 0 ? conditions[0] : null;
            args = conditions.length > 1 ? Arrays.copyOfRange(conditions, 1, conditions.length) : null;
            return this;
        }

        public FluentQuery order(String column) {
            order = column;
            return this;
        }

        public <T> List<T> find(Class<T> type) {
            return query(type, where, args, order);
        }
    }
}
