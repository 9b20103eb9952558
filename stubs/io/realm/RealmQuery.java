// Stand-in for Realm's RealmQuery: filters (AND-ed equalTo), sorts and aggregates the stored rows of one model class.
package io.realm;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class RealmQuery<E extends RealmObject> {
    private final Class<E> clazz;
    private final List<Field> filterFields = new ArrayList<>();
    private final List<Object> filterValues = new ArrayList<>();
    private Field sortField;
    private Sort sortOrder;

    RealmQuery(Class<E> clazz) {
        this.clazz = clazz;
    }

    public RealmQuery<E> equalTo(String fieldName, String value) {
        return addFilter(fieldName, value);
    }

    public RealmQuery<E> equalTo(String fieldName, Boolean value) {
        return addFilter(fieldName, value);
    }

    public RealmQuery<E> equalTo(String fieldName, Integer value) {
        return addFilter(fieldName, value);
    }

    private RealmQuery<E> addFilter(String fieldName, Object value) {
        filterFields.add(Realm.field(clazz, fieldName));
        filterValues.add(value);
        return this;
    }

    /** Orders the results by the field; may be called before or after the filters. */
    public RealmQuery<E> sort(String fieldName, Sort sortOrder) {
        this.sortField = Realm.field(clazz, fieldName);
        this.sortOrder = sortOrder;
        return this;
    }

    /** The matching stored rows themselves (not copies), as a snapshot list. */
    public RealmResults<E> findAll() {
        // A fixed list here; Realm's RealmResults is live and reflects later writes.
        return new RealmResults<E>(matches());
    }

    /** The first matching stored row, or null when none matches. */
    public E findFirst() {
        List<E> rows = matches();
        return rows.isEmpty() ? null : rows.get(0);
    }

    public long count() {
        return matches().size();
    }

    /** The largest value of the numeric field over the matching rows, or null when none match. */
    public Number max(String fieldName) {
        return extreme(fieldName, 1);
    }

    /** The smallest value of the numeric field over the matching rows, or null when none match. */
    public Number min(String fieldName) {
        return extreme(fieldName, -1);
    }

    private Number extreme(String fieldName, int sign) {
        Field field = Realm.field(clazz, fieldName);
        Number best = null;
        for (E row : matches()) {
            Number number = (Number) Realm.read(field, row);
            if (number != null && (best == null
                    || sign * Double.compare(number.doubleValue(), best.doubleValue()) > 0)) {
                best = number;
            }
        }
        return best;
    }

    private List<E> matches() {
        List<E> rows = new ArrayList<>();
        synchronized (Realm.TABLES) {
            List<RealmObject> table = Realm.TABLES.get(clazz);
            if (table != null) {
                for (RealmObject row : table) {
                    if (matchesFilters(row)) {
                        rows.add(clazz.cast(row));
                    }
                }
            }
        }
        if (sortField != null) {
            final Field field = sortField;
            final int sign = sortOrder == Sort.DESCENDING ? -1 : 1;
            Collections.sort(rows, new Comparator<E>() {
                @Override
                @SuppressWarnings({"unchecked", "rawtypes"})
                public int compare(E a, E b) {
                    Comparable x = (Comparable) Realm.read(field, a);
                    Comparable y = (Comparable) Realm.read(field, b);
                    int result = x == null ? (y == null ? 0 : -1) : (y == null ? 1 : x.compareTo(y));
                    return sign * result;
                }
            });
        }
        return rows;
    }

    private boolean matchesFilters(RealmObject row) {
        for (int i = 0; i < filterFields.size(); i++) {
            if (!Realm.valuesEqual(Realm.read(filterFields.get(i), row), filterValues.get(i))) {
                return false;
            }
        }
        return true;
    }
}
