/*
 * Defines the DBInit cases once so that each database gets the same checks. A subclass supplies a
 * DataSource and a new DBInit, and the @Before step drops the two test tables. Each test then
 * drives a DBInit built by dbInit() and checks the outcome through JDBC metadata or plain queries.
 * The tests share the database, which is why each one starts from the drops.
 */
package com.brasarix.core.db.init;

import static org.junit.Assert.*;

import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Types;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

import javax.sql.DataSource;

import org.junit.Before;
import org.junit.Test;

import com.brasarix.core.db.model.Account;

/**
 * The same cases for each database: a subclass gives the data source and the DBInit.
 */
public abstract class DBInitTest {

    private DataSource dataSource;

    protected abstract DataSource dataSource() throws SQLException;

    protected abstract DBInit newDBInit();

    /**
     * Builds a new DBInit on each call, pointed at the test model package, so a second call starts
     * with none of the first one's state.
     */
    private DBInit dbInit() {
        DBInit dbInit = newDBInit();
        dbInit.setDataSource(dataSource);
        dbInit.setResourceLocation("com/brasarix/core/db/model");
        return dbInit;
    }

    @Before
    public void dropTables() throws SQLException {
        dataSource = dataSource();
        // "if exists" lets the reset work whether or not an earlier test or run left the tables
        // behind.
        sql("drop table if exists T_ACCOUNT", "drop table if exists T_RUNTIME");
    }

    private void sql(String... sqls) throws SQLException {
        // All statements share one connection and statement; the first one that fails throws, and
        // the rest are skipped.
        try (Connection con = dataSource.getConnection(); Statement st = con.createStatement()) {
            for (String sql : sqls) {
                st.execute(sql);
            }
        }
    }

    /** Column name to {java.sql.Types, size}. */
    private Map<String, Integer[]> columns(String table) throws SQLException {
        // A TreeMap keeps the columns sorted by name. The table argument is a metadata pattern, so
        // callers pass the upper-case names used here.
        Map<String, Integer[]> columns = new TreeMap<>();
        try (Connection con = dataSource.getConnection();
             ResultSet rs = con.getMetaData().getColumns(con.getCatalog(), con.getSchema(), table, "%")) {
            while (rs.next()) {
                columns.put(rs.getString("COLUMN_NAME"), new Integer[]{rs.getInt("DATA_TYPE"), rs.getInt("COLUMN_SIZE")});
            }
        }
        return columns;
    }

    @Test
    public void initCreatesOneTableForEachAnnotatedModel() throws SQLException {
        dbInit().init();
        Map<String, Integer[]> columns = columns("T_ACCOUNT");
        // Unnamed @DBField fields appear under the upper-cased field name, so nickName becomes
        // NICKNAME, and the unannotated note field gives no column.
        assertEquals(new HashSet<>(Arrays.asList("ID", "LOGIN_NAME", "NICKNAME", "REMARK", "CREATE_TIME", "AGE")), columns.keySet());
        assertEquals(Types.BIGINT, (int) columns.get("ID")[0]);
        assertArrayEquals(new Integer[]{Types.VARCHAR, 64}, columns.get("LOGIN_NAME"));
        // A String field with no length becomes VARCHAR 255, while LOGIN_NAME takes its length of
        // 64 from the annotation.
        assertArrayEquals(new Integer[]{Types.VARCHAR, 255}, columns.get("NICKNAME"));
        // For length 2000 only the size is checked, not the type.
        assertTrue(columns.get("REMARK")[1] > 2000);
        assertEquals(Types.TIMESTAMP, (int) columns.get("CREATE_TIME")[0]);
        assertEquals(Types.INTEGER, (int) columns.get("AGE")[0]);
        Set<String> tables = new HashSet<>();
        try (Connection con = dataSource.getConnection()) {
            DatabaseMetaData meta = con.getMetaData();
            try (ResultSet rs = meta.getTables(con.getCatalog(), con.getSchema(), "%", new String[]{"TABLE"})) {
                while (rs.next()) {
                    tables.add(rs.getString("TABLE_NAME"));
                }
            }
            try (ResultSet rs = meta.getPrimaryKeys(con.getCatalog(), con.getSchema(), "T_ACCOUNT")) {
                assertTrue(rs.next());
                assertEquals("ID", rs.getString("COLUMN_NAME"));
            }
        }
        // Draft has a key @DBField but no @DBTable, so it must get no table, and the schema must
        // hold no other tables.
        assertEquals(Collections.singleton("T_ACCOUNT"), tables);
    }

    @Test
    public void secondInitLeavesTheExistingTableAlone() throws SQLException {
        dbInit().init();
        sql("insert into T_ACCOUNT (ID, LOGIN_NAME) values (1, 'kept')");
        DBInit again = dbInit();
        again.init();
        // getSql is empty after the second init and the row inserted in between survives, so init
        // neither recreates nor empties an existing table.
        assertEquals(Collections.emptyList(), again.getSql(Account.class));
        try (Connection con = dataSource.getConnection(); Statement st = con.createStatement();
             ResultSet rs = st.executeQuery("select LOGIN_NAME from T_ACCOUNT")) {
            assertTrue(rs.next());
            assertEquals("kept", rs.getString(1));
        }
    }

    @Test
    public void tablesAndFieldsChangeAtRunTime() throws SQLException {
        DBInit dbInit = dbInit();
        // createTable takes a Java type name for the key column, while addField takes SQL type
        // names; AMOUNT's length of 10 is not checked.
        dbInit.createTable("T_RUNTIME", "ID", "Long");
        dbInit.addField("T_RUNTIME", "NAME", "VARCHAR", 40);
        dbInit.addField("T_RUNTIME", "AMOUNT", "int", 10);
        Map<String, Integer[]> columns = columns("T_RUNTIME");
        assertEquals(Types.BIGINT, (int) columns.get("ID")[0]);
        assertArrayEquals(new Integer[]{Types.VARCHAR, 40}, columns.get("NAME"));
        assertEquals(Types.INTEGER, (int) columns.get("AMOUNT")[0]);
        dbInit.delField("T_RUNTIME", "NAME");
        assertEquals(new HashSet<>(Arrays.asList("ID", "AMOUNT")), columns("T_RUNTIME").keySet());
        // getFieldType maps a Java type name to a lower-case SQL name and returns null for a name
        // it has no mapping for.
        assertEquals("bigint", dbInit.getFieldType("Long"));
        assertNull(dbInit.getFieldType("Short"));
    }
}
