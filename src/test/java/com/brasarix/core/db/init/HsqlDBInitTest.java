/*
 * Runs the DBInitTest cases with HsqlDBInit on an in-memory HSQLDB database named iam, as user SA.
 */
package com.brasarix.core.db.init;

import javax.sql.DataSource;

import org.hsqldb.jdbc.JDBCDataSource;

public class HsqlDBInitTest extends DBInitTest {

    @Override
    protected DataSource dataSource() {
        JDBCDataSource dataSource = new JDBCDataSource();
        dataSource.setUrl("jdbc:hsqldb:mem:iam");
        dataSource.setUser("SA");
        return dataSource;
    }

    @Override
    protected DBInit newDBInit() {
        return new HsqlDBInit();
    }
}
