/*
 * Holds one column's name, type name, length and primary-key flag, all set by the constructor and
 * read back through getters, with no setters. The length is an Integer, so it can be null.
 */
package com.brasarix.core.db.init;

/**
 * A column for the createTable.fmt template.
 */
public class SqlField {

    private String name;

    private String type;

    private Integer length;

    private boolean isKey;

    public SqlField(String name, String type, Integer length, boolean isKey) {
        this.name = name;
        this.type = type;
        this.length = length;
        this.isKey = isKey;
    }

    public String getName() {
        return name;
    }

    public String getType() {
        return type;
    }

    public Integer getLength() {
        return length;
    }

    public boolean isKey() {
        return isKey;
    }
}
