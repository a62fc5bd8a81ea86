/* Stand-in for LitePal (not served by the registry): only the members this project calls. */
package org.litepal.crud;

import org.litepal.Operator;

/** Base of the model classes: save() inserts a new row or updates the row it came from. */
public class LitePalSupport {
    private long baseObjId;

    public boolean save() {
        try {
            Class<?> type = getClass();
            if (baseObjId > 0) {
                return Operator.database(type).update(Operator.table(type), Operator.values(this),
                        "id = ?", new String[]{String.valueOf(baseObjId)}) > 0;
            }
            baseObjId = Operator.database(type).insert(Operator.table(type), null, Operator.values(this));
            return baseObjId > 0;
        } catch (IllegalAccessException e) {
            return false;
        }
    }

    public int delete() {
        if (baseObjId <= 0) {
            return 0;
        }
        int rows = Operator.database(getClass()).delete(Operator.table(getClass()), "id = ?",
                new String[]{String.valueOf(baseObjId)});
        baseObjId = 0;
        return rows;
    }
}
