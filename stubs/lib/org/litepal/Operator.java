/* Stand-in for LitePal (not served by the registry): only the members this project calls. */
package org.litepal;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import org.litepal.crud.LitePalSupport;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

/**
 * Static LitePal API over SQLite. Each model class gets a table named after the class, with an
 * "id" key and one column per non-static field of type String, long, int, boolean or double.
 */
public class Operator {
    private static SQLiteOpenHelper sHelper;
    private static final Set<String> sTables = new HashSet<>();

    public static void initialize(Context context) {
        // The name and version are fixed here, unlike LitePal, which reads them from litepal.xml
        // in assets; with both callbacks empty, a table is made on first use and is never altered
        // later, so a field added to a model gets no column in an existing table.
        sHelper = new SQLiteOpenHelper(context.getApplicationContext(), "litepal.db", null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
        sTables.clear();
    }

    public static FluentQuery order(String column) {
        return new FluentQuery().order(column);
    }

    public static <T> List<T> findAll(Class<T> modelClass) {
        return new FluentQuery().find(modelClass);
    }

    /** conditions: an optional where clause followed by its arguments. */
    public static int deleteAll(Class<?> modelClass, String... conditions) {
        String where = conditions.length > 0 ? conditions[0] : null;
        String[] args = conditions.length > 1 ? Arrays.copyOfRange(conditions, 1, conditions.length) : null;
        return database(modelClass).delete(table(modelClass), where, args);
    }

    // The members below are the storage engine, shared with FluentQuery and LitePalSupport.

    public static String table(Class<?> modelClass) {
        return modelClass.getSimpleName().toLowerCase(Locale.US);
    }

    public static SQLiteDatabase database(Class<?> modelClass) {
        SQLiteDatabase db = sHelper.getWritableDatabase();
        if (sTables.add(table(modelClass))) {
            StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS ")
                    .append(table(modelClass)).append(" (id INTEGER PRIMARY KEY AUTOINCREMENT");
            for (Field f : columns(modelClass)) {
                sql.append(", ").append(f.getName()).append(' ').append(sqlType(f.getType()));
            }
            db.execSQL(sql.append(')').toString());
        }
        return db;
    }

    public static List<Field> columns(Class<?> modelClass) {
        List<Field> list = new ArrayList<>();
        for (Class<?> k = modelClass; k != null && k != LitePalSupport.class; k = k.getSuperclass()) {
            for (Field f : k.getDeclaredFields()) {
                int m = f.getModifiers();
                if (!Modifier.isStatic(m) && !Modifier.isTransient(m) && sqlType(f.getType()) != null) {
                    f.setAccessible(true);
                    list.add(f);
                }
            }
        }
        return list;
    }

    private static String sqlType(Class<?> type) {
        if (type == String.class) {
            return "TEXT";
        }
        // Only these field types become columns; LitePal also maps others such as float and Date,
        // which this stub skips.
        if (type == long.class || type == int.class || type == boolean.class) {
            return "INTEGER";
        }
        return type == double.class ? "REAL" : null;
    }

    /** Column values of a model; numbers go in as text and SQLite's column affinity converts them. */
    public static ContentValues values(Object model) throws IllegalAccessException {
        ContentValues values = new ContentValues();
        for (Field f : columns(model.getClass())) {
            Object v = f.get(model);
            if (v instanceof Boolean) {
                v = (Boolean) v ? 1 : 0;
            }
            values.put(f.getName(), v == null ? null : v.toString());
        }
        return values;
    }

    /** Builds a model from the cursor's current row. */
    public static <T> T read(Cursor c, Class<T> modelClass) throws Exception {
        T model = modelClass.newInstance();
        Field id = LitePalSupport.class.getDeclaredField("baseObjId");
        id.setAccessible(true);
        id.setLong(model, c.getLong(c.getColumnIndex("id")));
        for (Field f : columns(modelClass)) {
            int i = c.getColumnIndex(f.getName());
            Class<?> t = f.getType();
            if (c.isNull(i)) {
                continue;
            }
            if (t == String.class) {
                f.set(model, c.getString(i));
            } else if (t == long.class) {
                f.setLong(model, c.getLong(i));
            } else if (t == int.class) {
                f.setInt(model, c.getInt(i));
            } else if (t == boolean.class) {
                f.setBoolean(model, c.getInt(i) != 0);
            } else {
                f.setDouble(model, c.getDouble(i));
            }
        }
        return model;
    }
}
