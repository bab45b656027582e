/*
 * Stand-in for LitePal's model base class: save inserts or updates the row, delete removes it.
 * A model's own "id" field, when it declares one, is kept equal to the row id.
 */
package org.litepal;

import java.lang.reflect.Field;

public class LitePalSupport {
    private long baseObjId;

    public boolean save() {
        try {
            if (baseObjId > 0) {
                LitePal.update(getClass(), LitePal.values(this), baseObjId);
            } else {
                setId(this, LitePal.db(getClass()).insertOrThrow(LitePal.table(getClass()), null, LitePal.values(this)));
            }
            return true;
        } catch (IllegalAccessException e) {
            return false;
        }
    }

    public int delete() {
        int rows = baseObjId > 0 ? LitePal.delete(getClass(), baseObjId) : 0;
        baseObjId = 0;
        return rows;
    }

    public long getBaseObjId() {
        return baseObjId;
    }

    static void setId(Object model, long id) {
        ((LitePalSupport) model).baseObjId = id;
        for (Class<?> c = model.getClass(); c != LitePalSupport.class; c = c.getSuperclass()) {
            for (Field f : c.getDeclaredFields()) {
                if (f.getName().equalsIgnoreCase("id")) {
                    try {
                        f.setAccessible(true);
                        if (f.getType() == int.class || f.getType() == Integer.class) f.set(model, (int) id);
                        else f.set(model, id);
                    } catch (IllegalAccessException ignored) {
                    }
                    return;
                }
            }
        }
    }
}
