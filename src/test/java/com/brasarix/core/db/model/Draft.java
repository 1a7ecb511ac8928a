/*
 * Has a key @DBField but no @DBTable, and DBInitTest expects no table for it.
 */
package com.brasarix.core.db.model;

import com.brasarix.core.db.DBField;

public class Draft {

    @DBField(name = "ID", isKey = true)
    private Long id;
}
