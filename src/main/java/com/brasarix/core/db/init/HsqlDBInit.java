/*
 * DBInit for HSQLDB. The constructor fills dbTypeMap with HSQLDB column types, and
 * initExistAllTable records existing user tables. Schema changes are built as SQL text and run by
 * executeSql, which uses a new connection each time.
 */
package com.brasarix.core.db.init;

import com.brasarix.core.freemark.StringParse;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class HsqlDBInit extends DBInit {

    public HsqlDBInit(){
        dbTypeMap.put(Integer.class.getSimpleName(),"int");
        dbTypeMap.put(Long.class.getSimpleName(),"bigint");
        dbTypeMap.put(String.class.getSimpleName(),"VARCHAR");
        dbTypeMap.put(byte[].class.getSimpleName(),"LONGVARBINARY");
        // "BLOB" and "CLOB" are not Java type names. getSql chooses "CLOB" for Strings longer than
        // 1024.
        dbTypeMap.put("BLOB","LONGVARBINARY");
        dbTypeMap.put("CLOB","LONGVARCHAR");
        dbTypeMap.put(Date.class.getSimpleName(),"TIMESTAMP");
    }

    @Override
    protected void initExistAllTable(Statement st) {
        ResultSet rs = null;
        try {
            // TABLE_TYPE='TABLE' keeps only ordinary tables. Names are upper-cased to match
            // getSql's check.
            rs = st.executeQuery("SELECT TABLE_NAME FROM INFORMATION_SCHEMA.SYSTEM_TABLES where TABLE_TYPE='TABLE'");
            while (rs.next()){
                existTableSet.add(rs.getString(1).toUpperCase());
            }
        } catch (SQLException e) {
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
     * javaClsName is stored where getSql puts an already mapped column type, and it is not looked
     * up in dbTypeMap here.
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
        // The length is kept only for VARCHAR. For example, ("T","NAME","VARCHAR",64) gives "alter
        // table T add NAME VARCHAR(64)", while ("T","AGE","int",10) gives "alter table T add AGE
        // int".
        if (!fieldType.equals("VARCHAR")) {
            length = 0;
        }
        super.executeSql("alter table " + tableName + " add " + fieldName + " " + fieldType + (length > 0 ? "("+length+")" : ""));
    }

    @Override
    public void delField(String tableName, String fieldName) {
        // ("T","NAME") runs "alter table T drop NAME".
        super.executeSql("alter table " + tableName + " drop " + fieldName);
    }
}
