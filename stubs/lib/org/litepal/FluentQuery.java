/* Stand-in for LitePal (not served by the registry): only the members this project calls. */
package org.litepal;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;

public class FluentQuery {
    private String orderBy;
    private String limit;

    public FluentQuery order(String column) {
        orderBy = column;
        return this;
    }

    public FluentQuery limit(int value) {
        limit = String.valueOf(value);
        return this;
    }

    public <T> List<T> find(Class<T> modelClass) {
        List<T> list = new ArrayList<>();
        Cursor c = Operator.database(modelClass).query(Operator.table(modelClass), null, null, null,
                null, null, orderBy, limit);
        try {
            while (c.moveToNext()) {
                list.add(Operator.read(c, modelClass));
            }
        } catch (Exception e) {
            throw new RuntimeException(e);
        } finally {
            c.close();
        }
        return list;
    }
}
