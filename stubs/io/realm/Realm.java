// Stand-in for Realm's Realm: an in-memory object store shared process-wide; rows are copies of the objects written.
package io.realm;

import io.realm.annotations.PrimaryKey;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collection;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public class Realm {
    /** One table per model class, holding the stored rows in insertion order. Guarded by itself. */
    static final Map<Class<?>, List<RealmObject>> TABLES = new LinkedHashMap<>();

    public interface Transaction {
        void execute(Realm realm);
    }

    private Realm() {
    }

    /** Every instance is a view of the same process-wide store; no configuration is needed. */
    public static Realm getDefaultInstance() {
        // Realm instances are confined to their thread and must be closed; this stub's can be used
        // from any thread and has no close().
        return new Realm();
    }

    /**
     * Runs the transaction synchronously. If it throws, the rows present and their field values
     * are restored to what they were before, and the exception is rethrown.
     */
    public void executeTransaction(Transaction transaction) {
        Map<Class<?>, List<RealmObject>> savedTables = new LinkedHashMap<>();
        Map<RealmObject, RealmObject> savedValues = new IdentityHashMap<>();
        synchronized (TABLES) {
            for (Map.Entry<Class<?>, List<RealmObject>> entry : TABLES.entrySet()) {
                savedTables.put(entry.getKey(), new ArrayList<>(entry.getValue()));
                for (RealmObject row : entry.getValue()) {
                    RealmObject copy = newInstance(row.getClass());
                    copyFields(row, copy);
                    savedValues.put(row, copy);
                }
            }
        }
        try {
            transaction.execute(this);
        } catch (Throwable t) {
            synchronized (TABLES) {
                TABLES.clear();
                TABLES.putAll(savedTables);
                for (Map.Entry<RealmObject, RealmObject> entry : savedValues.entrySet()) {
                    copyFields(entry.getValue(), entry.getKey());
                }
            }
            throw t;
        }
    }

    /** Writes take effect immediately in this store, so there is nothing to open. */
    public void beginTransaction() {
    }

    /** Writes take effect immediately in this store, so there is nothing to commit. */
    public void commitTransaction() {
    }

    /**
     * Stores a copy of the object. When a row with the same primary key value exists, the
     * object's field values are copied into that row instead (so references to it see them).
     */
    public void insertOrUpdate(RealmObject object) {
        synchronized (TABLES) {
            store(object, true);
        }
    }

    public void insertOrUpdate(Collection<? extends RealmObject> objects) {
        synchronized (TABLES) {
            for (RealmObject object : objects) {
                store(object, true);
            }
        }
    }

    /**
     * Stores a copy of the object and returns the stored row.
     *
     * @throws IllegalArgumentException when a row with the same primary key value already exists
     */
    @SuppressWarnings("unchecked")
    public <E extends RealmObject> E copyToRealm(E object) {
        synchronized (TABLES) {
            return (E) store(object, false);
        }
    }

    /** Removes every row of every model class. */
    public void deleteAll() {
        synchronized (TABLES) {
            TABLES.clear();
        }
    }

    public <E extends RealmObject> RealmQuery<E> where(Class<E> clazz) {
        return new RealmQuery<E>(clazz);
    }

    // ---- store internals (callers hold the TABLES lock) ----

    private static RealmObject store(RealmObject object, boolean update) {
        List<RealmObject> table = TABLES.get(object.getClass());
        if (table == null) {
            table = new ArrayList<>();
            TABLES.put(object.getClass(), table);
        }
        for (RealmObject row : table) {
            if (row == object) {
                return row;
            }
        }
        Field key = primaryKey(object.getClass());
        if (key != null) {
            Object value = read(key, object);
            for (RealmObject row : table) {
                if (valuesEqual(read(key, row), value)) {
                    if (!update) {
                        throw new IllegalArgumentException("Primary key value already exists: " + value);
                    }
                    copyFields(object, row);
                    return row;
                }
            }
        }
        RealmObject copy = newInstance(object.getClass());
        copyFields(object, copy);
        table.add(copy);
        return copy;
    }

    static boolean removeRow(RealmObject object) {
        synchronized (TABLES) {
            List<RealmObject> table = TABLES.get(object.getClass());
            if (table != null) {
                for (int i = 0; i < table.size(); i++) {
                    if (table.get(i) == object) {
                        table.remove(i);
                        return true;
                    }
                }
            }
            return false;
        }
    }

    /** Non-static fields declared by the class and its superclasses below RealmObject. */
    static List<Field> modelFields(Class<?> clazz) {
        List<Field> fields = new ArrayList<>();
        for (Class<?> c = clazz; c != null && c != RealmObject.class && c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                if (!Modifier.isStatic(field.getModifiers())) {
                    field.setAccessible(true);
                    fields.add(field);
                }
            }
        }
        return fields;
    }

    static Field field(Class<?> clazz, String name) {
        for (Field field : modelFields(clazz)) {
            if (field.getName().equals(name)) {
                return field;
            }
        }
        throw new IllegalArgumentException("Invalid query: field '" + name + "' not found in class '"
                + clazz.getSimpleName() + "'.");
    }

    private static Field primaryKey(Class<?> clazz) {
        for (Field field : modelFields(clazz)) {
            if (field.isAnnotationPresent(PrimaryKey.class)) {
                return field;
            }
        }
        return null;
    }

    static Object read(Field field, Object row) {
        try {
            return field.get(row);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void copyFields(Object from, Object to) {
        try {
            for (Field field : modelFields(from.getClass())) {
                if (!Modifier.isFinal(field.getModifiers())) {
                    // Linked objects and lists are shared by reference; Realm's copyToRealm stores
                    // them as rows too.
                    field.set(to, field.get(from));
                }
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    private static RealmObject newInstance(Class<? extends RealmObject> clazz) {
        try {
            Constructor<? extends RealmObject> constructor = clazz.getDeclaredConstructor();
            constructor.setAccessible(true);
            return constructor.newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(clazz.getName() + " needs a no-argument constructor.", e);
        }
    }

    /** Equality that compares numbers by value, so an int field equals an Integer or Long argument. */
    static boolean valuesEqual(Object a, Object b) {
        if (a instanceof Number && b instanceof Number) {
            if (a instanceof Double || a instanceof Float || b instanceof Double || b instanceof Float) {
                return Double.compare(((Number) a).doubleValue(), ((Number) b).doubleValue()) == 0;
            }
            return ((Number) a).longValue() == ((Number) b).longValue();
        }
        return Objects.equals(a, b);
    }
}
