/*
 * Adapts an Android SQLiteStatement to the SqlStatement interface by forwarding each call to the
 * one statement, which the SqliteProgramWrapper superclass also receives.
 */
package com.prirara.identification.photo.idphoto;

import android.database.sqlite.SQLiteStatement;

public class SqlStatementWrapper extends SqliteProgramWrapper implements SqlStatement {
    public final SQLiteStatement statement;

    public SqlStatementWrapper(SQLiteStatement statement) {
        super(statement);
        this.statement = statement;
    }

    @Override
    public void execute() {
        this.statement.execute();
    }

    @Override
    public long executeInsert() {
        return this.statement.executeInsert();
    }

    @Override
    public long simpleQueryForLong() {
        return this.statement.simpleQueryForLong();
    }

    /**
     * Maps to simpleQueryForString, which reads the first column of the first result row.
     */
    @Override
    public String queryForString() {
        return this.statement.simpleQueryForString();
    }

    @Override
    public int executeUpdateDelete() {
        return this.statement.executeUpdateDelete();
    }
}
