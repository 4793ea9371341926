/*
 * Adapts an Android SQLiteProgram to the SqlProgramBinder interface by forwarding each binding,
 * clearing and closing call unchanged to the wrapped program. Callers can also reach that program
 * directly through the public final field.
 */
package com.prirara.identification.photo.idphoto;

import android.database.sqlite.SQLiteProgram;

public class SqliteProgramWrapper implements SqlProgramBinder {
    public final SQLiteProgram program;

    public SqliteProgramWrapper(SQLiteProgram program) {
        this.program = program;
    }

    @Override
    public void bindBlob(int i, byte[] bytes) {
        // Parameter indexes follow SQLiteProgram, which numbers them from 1.
        this.program.bindBlob(i, bytes);
    }

    @Override
    public void bindDouble(int i, double d) {
        this.program.bindDouble(i, d);
    }

    @Override
    public void bindLong(int i, long value) {
        this.program.bindLong(i, value);
    }

    @Override
    public void bindNull(int i) {
        this.program.bindNull(i);
    }

    @Override
    public void bindString(int i, String value) {
        this.program.bindString(i, value);
    }

    @Override
    public void clearBindings() {
        this.program.clearBindings();
    }

    @Override
    public void close() {
        this.program.close();
    }
}
