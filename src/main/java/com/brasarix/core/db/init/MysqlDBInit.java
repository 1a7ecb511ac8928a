/*
 * DBInit for MySQL. It keeps the same structure as the HSQLDB variant but uses MySQL column types,
 * and it only recognises existing tables in the schema named iam. Each schema change goes through
 * executeSql, which uses its own connection.
 */
package com.brasarix.core.db.init;

import com.brasarix.core.freemark.StringParse;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class MysqlDBInit extends DBInit {

    public MysqlDBInit(){
        dbTypeMap.put(Integer.class.getSimpleName(),"int");
        dbTypeMap.put(Long.class.getSimpleName(),"bigint");
        dbTypeMap.put(String.class.getSimpleName(),"VARCHAR");
        dbTypeMap.put(byte[].class.getSimpleName(),"blob");
        dbTypeMap.put("BLOB","blob");
        dbTypeMap.put("CLOB","TEXT");
        // java.util.Date maps to datetime. Strings longer than 1024 reach TEXT through the "CLOB"
        // key.
        dbTypeMap.put(Date.class.getSimpleName(),"datetime");
    }

    @Override
    protected void initExistAllTable(Statement st) {
        ResultSet rs = null;
        try {
            // Only tables in the iam schema are recorded, so getSql treats tables in any other
            // schema as absent.
            rs = st.executeQuery("SELECT TABLE_NAME FROM INFORMATION_SCHEMA.TABLES WHERE TABLE_SCHEMA = 'iam'");
            while (rs.next()){
                existTableSet.add(rs.getString(1).toUpperCase());
            }
        } catch (SQLException e) {
            // The error is printed and swallowed. The set stays partial, and the resulting CREATE
            // failures are logged by execute.
            e.printStackTrace();
        }finally {
            if(null != rs){
                try {
                    rs.close();
                } catch (SQLException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * As in getSql's models, the second SqlField argument is the column type, but here it is given
     * javaClsName without a dbTypeMap lookup.
     */
    @Override
    public void createTable(String tableName, String keyFieldName, String javaClsName) {
        SqlTable sqlTable = new SqlTable();
        sqlTable.setTableName(tableName);
        List<SqlField> fields = new ArrayList<>();
        fields.add(new SqlField(keyFieldName,javaClsName,0,true));
        sqlTable.setFields(fields);
        try {
            String sql = StringParse.parse(getTemplate(), sqlTable);
            super.executeSql(sql);
        }
        catch (Exception e){
            log.error("sql execute error:",e);
        }
    }

    @Override
    public void addField(String tableName, String fieldName, String fieldType, Integer length) {
        // Only VARCHAR keeps a length. ("T","CODE","VARCHAR",32) gives "alter table T add CODE
        // VARCHAR(32)", and any other type gives no size.
        if (!fieldType.equals("VARCHAR")) {
            length = 0;
        }
        super.executeSql("alter table " + tableName + " add " + fieldName + " " + fieldType + (length > 0 ? "("+length+")" : ""));
    }

    @Override
    public void delField(String tableName, String fieldName) {
        // ("T","CODE") runs "alter table T drop CODE".
        super.executeSql("alter table " + tableName + " drop " + fieldName);
    }
}
