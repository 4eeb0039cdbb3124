// Stand-in for LiteOrm, which no registry here serves: the members the app calls, storing
// objects for real in Android's SQLite. A class is a table named after it (dots as
// underscores) with a column for each field; values are always bound as parameters.
package com.litesuits.orm;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.litesuits.orm.db.annotation.PrimaryKey;
import com.litesuits.orm.db.annotation.Unique;
import com.litesuits.orm.db.assit.QueryBuilder;
import com.litesuits.orm.db.assit.WhereBuilder;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class LiteOrm {
    private final SQLiteDatabase db;
    private final Set<Class<?>> tables = new HashSet<>();

    private LiteOrm(Context context, String name, int version) {
        db = new SQLiteOpenHelper(context, name, null, version) {
            @Override
            public void onCreate(SQLiteDatabase db) {
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        }.getWritableDatabase();
    }

    public static LiteOrm newSingleInstance(Context context, String name, int version) {
        return new LiteOrm(context, name, version);
    }

    /**
     * Inserts an object, or each object of a collection; an auto-increment key of 0 is assigned.
     */
    public long save(Object entity) {
        if (entity instanceof Collection) {
            long n = 0;
            for (Object o : (Collection<?>) entity) {
                n += save(o) > 0 ? 1 : 0;
            }
            return n;
        }
        Field key = key(entity.getClass());
        ContentValues values = values(entity);
        if (key != null && get(key, entity) instanceof Long && (Long) get(key, entity) == 0) {
            values.remove(key.getName());
        }
        long id = db.insertWithOnConflict(table(entity.getClass()), null, values, SQLiteDatabase.CONFLICT_REPLACE);
        if (key != null && id > 0 && key.getType() == long.class) {
            set(key, entity, id);
        }
        return id;
    }

    /**
     * Rewrites the row of an object, or of each object of a collection, by its primary key.
     */
    public int update(Object entity) {
        if (entity instanceof Collection) {
            int n = 0;
            for (Object o : (Collection<?>) entity) {
                n += update(o);
            }
            return n;
        }
        Field key = key(entity.getClass());
        return db.update(table(entity.getClass()), values(entity), key.getName() + "=?", new String[]{String.valueOf(get(key, entity))});
    }

    public <T> ArrayList<T> query(Class<T> claxx) {
        return query(new QueryBuilder<>(claxx));
    }

    public <T> ArrayList<T> query(QueryBuilder<T> builder) {
        Class<T> claxx = builder.getTable();
        try (Cursor cursor = db.query(table(claxx), null, builder.getWhere(), strings(builder.getArgs()), null, null, null)) {
            ArrayList<T> list = new ArrayList<>();
            while (cursor.moveToNext()) {
                list.add(read(cursor, claxx));
            }
            return list;
        }
    }

    public <T> T queryById(long id, Class<T> claxx) {
        ArrayList<T> list = query(new QueryBuilder<>(claxx).where(key(claxx).getName() + "=?", id));
        return list.isEmpty() ? null : list.get(0);
    }

    public int delete(Class<?> claxx) {
        return db.delete(table(claxx), null, null);
    }

    public int delete(WhereBuilder where) {
        return db.delete(table(where.getTable()), where.getWhere(), strings(where.getArgs()));
    }

    private static String[] strings(Object[] args) {
        if (args == null) {
            return null;
        }
        String[] s = new String[args.length];
        for (int i = 0; i < args.length; i++) {
            s[i] = args[i] instanceof Boolean ? ((Boolean) args[i] ? "1" : "0") : String.valueOf(args[i]);
        }
        return s;
    }

    private String table(Class<?> claxx) {
        String name = claxx.getName().replaceAll("\\.", "_");
        // The table is created once per class, only if absent, from the fields the class has at
        // that moment; a field added to the class later gets no column in an existing table here,
        // unlike LiteOrm, which adds the missing columns.
        if (tables.add(claxx)) {
            StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS ").append(name).append(" (");
            List<Field> fields = fields(claxx);
            for (int i = 0; i < fields.size(); i++) {
                Field f = fields.get(i);
                sql.append(i > 0 ? ", " : "").append(f.getName()).append(' ').append(sqlType(f.getType()));
                if (f.isAnnotationPresent(PrimaryKey.class)) {
                    sql.append(" PRIMARY KEY AUTOINCREMENT");
                } else if (f.isAnnotationPresent(Unique.class)) {
                    sql.append(" UNIQUE");
                }
            }
            db.execSQL(sql.append(')').toString());
        }
        return name;
    }

    private static String sqlType(Class<?> type) {
        if (type == float.class || type == double.class || type == Float.class || type == Double.class) {
            return "REAL";
        }
        if (type.isPrimitive() || Number.class.isAssignableFrom(type) || type == Boolean.class) {
            return "INTEGER";
        }
        return "TEXT";
    }

    private static List<Field> fields(Class<?> claxx) {
        List<Field> fields = new ArrayList<>();
        for (Class<?> c = claxx; c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field f : c.getDeclaredFields()) {
                if (!Modifier.isStatic(f.getModifiers()) && !Modifier.isTransient(f.getModifiers())) {
                    f.setAccessible(true);
                    fields.add(f);
                }
            }
        }
        return fields;
    }

    private static Field key(Class<?> claxx) {
        for (Field f : fields(claxx)) {
            if (f.isAnnotationPresent(PrimaryKey.class)) {
                return f;
            }
        }
        return null;
    }

    private static ContentValues values(Object entity) {
        ContentValues values = new ContentValues();
        for (Field f : fields(entity.getClass())) {
            Object v = get(f, entity);
            if (v == null) {
                values.putNull(f.getName());
            } else if (v instanceof Boolean) {
                values.put(f.getName(), (Boolean) v ? 1 : 0);
            } else if (v instanceof Double || v instanceof Float) {
                values.put(f.getName(), ((Number) v).doubleValue());
            } else if (v instanceof Number) {
                values.put(f.getName(), ((Number) v).longValue());
            } else {
                values.put(f.getName(), v.toString());
            }
        }
        return values;
    }

    private static <T> T read(Cursor cursor, Class<T> claxx) {
        try {
            java.lang.reflect.Constructor<T> constructor = claxx.getDeclaredConstructor();
            constructor.setAccessible(true);
            T entity = constructor.newInstance();
            for (Field f : fields(claxx)) {
                int i = cursor.getColumnIndex(f.getName());
                if (i < 0 || cursor.isNull(i)) {
                    continue;
                }
                Class<?> t = f.getType();
                if (t == boolean.class || t == Boolean.class) {
                    f.set(entity, cursor.getInt(i) != 0);
                } else if (t == int.class || t == Integer.class) {
                    f.set(entity, cursor.getInt(i));
                } else if (t == long.class || t == Long.class) {
                    f.set(entity, cursor.getLong(i));
                } else if (t == double.class || t == Double.class) {
                    f.set(entity, cursor.getDouble(i));
                } else if (t == float.class || t == Float.class) {
                    f.set(entity, cursor.getFloat(i));
                } else if (t == String.class) {
                    f.set(entity, cursor.getString(i));
                }
            }
            return entity;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private static Object get(Field f, Object entity) {
        try {
            return f.get(entity);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void set(Field f, Object entity, Object value) {
        try {
            f.set(entity, value);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }
}
