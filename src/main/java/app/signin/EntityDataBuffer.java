/*
 * Base for views of one DataHolder row; getNullableString yields null rather than reading when the
 * column is absent or its cell is null.
 */
package app.signin;

import com.google.android.gms.common.data.DataBufferRef;
import com.google.android.gms.common.data.DataHolder;

public abstract class EntityDataBuffer extends DataBufferRef {
    public final String getNullableString(String column) {
        if (!hasColumn(column) || hasNull(column)) {
            return null;
        }
        return getString(column);
    }

    public EntityDataBuffer(DataHolder dataHolder, int row) {
        super(dataHolder, row);
    }
}
