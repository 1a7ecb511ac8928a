/*
 * Mutable description of one table: a name plus an ordered list of SqlField columns.
 */
package com.brasarix.core.db.init;

import java.util.ArrayList;
import java.util.List;

/**
 * A table for the createTable.fmt template.
 */
public class SqlTable {

    private String tableName;

    /**
     * Starts as an empty list, and getFields hands out this same list, so callers can add columns
     * to it directly.
     */
    private List<SqlField> fields = new ArrayList<>();

    public String getTableName() {
        return tableName;
    }

    public void setTableName(String tableName) {
        this.tableName = tableName;
    }

    public List<SqlField> getFields() {
        return fields;
    }

    public void setFields(List<SqlField> fields) {
        this.fields = fields;
    }
}
