/*
 * Creates database tables at startup from annotated model classes, and offers helpers that alter
 * tables later. init loads the classes found under resourceLocation and has the subclass fill
 * existTableSet with the tables already present. It then builds one CREATE statement per class by
 * filling the createTable.fmt template from a SqlTable model, and runs every statement on one
 * shared Statement. Subclasses supply the dbTypeMap entries that turn Java type names into column
 * types, plus the existing-table query and the ALTER operations. Most failures are logged or
 * printed rather than thrown, so one bad class or statement does not stop the rest.
 */
package com.brasarix.core.db.init;

import com.brasarix.core.db.DBField;
import com.brasarix.core.db.DBTable;
import com.brasarix.core.freemark.StringParse;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.sql.DataSource;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.core.io.Resource;
import org.springframework.core.io.support.PathMatchingResourcePatternResolver;
import org.springframework.core.io.support.ResourcePatternResolver;

public abstract class DBInit {

    /**
     * getClass() is the runtime subclass, so log entries carry the concrete subclass's name.
     */
    protected Log log = LogFactory.getLog(getClass());

    protected DataSource dataSource;

    private String resourceLocation;

    /**
     * Keys are Java simple type names such as "String" or "byte[]", plus the pseudo-keys "BLOB"
     * and "CLOB". A lookup miss gives a null column type.
     */
    protected Map<String,String> dbTypeMap = new HashMap<>();

    /**
     * Holds upper-cased names. It must be filled before getSql runs, and it is never cleared, so
     * entries build up across repeated init calls.
     */
    protected Set<String> existTableSet = new HashSet<>();

    public void setDataSource(DataSource dataSource) {
        this.dataSource = dataSource;
    }

    protected Connection getConnection() throws SQLException {
        return dataSource.getConnection();
    }

    /**
     * Every ';'-separated location is searched for .class files through Spring's resolver. Each
     * class is loaded from the location with slashes turned to dots, plus the file name without
     * ".class". Any exception ends the scan and returns only the classes loaded so far.
     */
    protected List<Class> getClazzs(){
        List<Class> clazzs = new ArrayList<>();
        try {
            String[] res = resourceLocation.split(";");
            for(String re : res) {
                ResourcePatternResolver resolver = new PathMatchingResourcePatternResolver();
                Resource[] resources = resolver.getResources(re + "*.class");
                for(int i=0;i<resources.length;i++) {
                    // Example: location "com/brasarix/model/" with file User.class loads
                    // "com.brasarix.model.User".
                    clazzs.add(Class.forName(re.replace("/",".")+resources[i].getFilename().replace(".class", "")));
                }
            }
        } catch (Exception e) {
            log.error("get db model error",e);
        }
        return clazzs;
    }

    /**
     * Each statement runs on its own, so a failing statement is logged and the loop goes on to the
     * next one.
     */
    protected void execute(List<String> sqls, Statement st){
        for(String sql:sqls){
            try {
                st.execute(sql);
            }
            catch (Exception e){
                log.error("execute sql " + sql + " error",e);
            }
        }
    }

    protected DBTable getDBTable(Class clazz){
        return (DBTable) clazz.getAnnotation(DBTable.class);
    }

    protected DBField getDBField(Field field){
        return field.getAnnotation(DBField.class);
    }

    /**
     * Classes are scanned before the connection opens. The statement and connection are closed in
     * finally, and any errors on close are ignored.
     */
    public void init(){
        List<Class> clazzs = getClazzs();
        Connection con = null;
        Statement st = null;
        try {
            con = getConnection();
            st = con.createStatement();
            // This must run before the loop because getSql checks existTableSet to skip tables
            // that already exist.
            initExistAllTable(st);
            for (Class clazz : clazzs) {
                execute(getSql(clazz),st);
            }
        }
        catch (Exception e){
            log.error("init db error",e);
        }finally {
            if(st!=null){
                try {
                    st.close();
                }
                catch (Exception e){
                }
            }
            if(con!=null){
                try {
                    con.close();
                }
                catch (Exception e){
                }
            }
        }
    }

    /**
     * 初始化当前库中所有已存在的表
     * @param st
     */
    protected abstract void initExistAllTable(Statement st);

    /**
     * Returns an empty list for classes without DBTable and for tables already present. The name
     * check ignores case because both sides are upper-cased. Only declared fields with DBField are
     * read, not inherited ones. At most one statement is returned, and none if template filling
     * fails.
     */
    protected List<String> getSql(Class clazz){
        List<String> sqls = new ArrayList<>();
        DBTable dbTable = getDBTable(clazz);
        if(dbTable == null || existTableSet.contains(dbTable.value().toUpperCase())){
            return sqls;
        }
        String template = getTemplate();
        Field[] fields = clazz.getDeclaredFields();
        SqlTable sqlTable = new SqlTable();
        sqlTable.setTableName(dbTable.value());
        for(Field field : fields){
            DBField dbField = getDBField(field);
            if(dbField == null ){
                continue;
            }
            // An empty name gives the upper-cased Java field name (userId becomes USERID), while
            // an explicit name is used as given.
            String fieldName = dbField.name().length() == 0 ? field.getName().toUpperCase() : dbField.name();
            Integer fieldLen = dbField.length();
            // A String longer than 1024 uses the "CLOB" key. Example: in HsqlDBInit, a String of
            // length 2000 maps to LONGVARCHAR, while one of length 255 maps to VARCHAR.
            String fieldType = dbTypeMap.get(field.getType().equals(String.class) && dbField.length() > 1024 ?
                    "CLOB" : field.getType().getSimpleName());
            // Zero or negative lengths become 0. The length is passed for every type, and the
            // template decides whether to use it.
            sqlTable.getFields().add(new SqlField(fieldName, fieldType, dbField.length() > 0 ?
                    fieldLen:0, dbField.isKey()));
        }
        try {
            String sql = StringParse.parse(template, sqlTable);
            sqls.add(sql);
        }
        catch (Exception e){
            log.error("sql parse exception:",e);
        }
        return sqls;
    }

    /**
     * Loads createTable.fmt from the classpath folder matching DBInit's package, through the
     * context class loader. The template is read anew on every call and decoded as UTF-8. It
     * returns null after an IOException.
     */
    protected String getTemplate(){
        try (InputStream is = Thread.currentThread().getContextClassLoader()
                    .getResource(DBInit.class.getPackage().getName().replaceAll("[.]","/")+"/createTable.fmt").openStream()) {
            // available() is taken as the whole template size, read in full however the stream
            // delivers it.
            byte[] contentByte = new byte[is.available()];
            new DataInputStream(is).readFully(contentByte);
            return new String(contentByte,"UTF-8");
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Adds a trailing slash when it is missing ("com/brasarix/model" becomes
     * "com/brasarix/model/"), because getClazzs joins the location directly to the file pattern
     * and class name.
     */
    public void setResourceLocation(String resourceLocation) {
        this.resourceLocation = resourceLocation.endsWith("/") ? resourceLocation : resourceLocation + "/";
    }

    /**
     * Opens a new connection for each call, runs one statement and then closes both. Failures are
     * only logged. The subclasses' createTable, addField and delField all go through here.
     */
    protected void executeSql(String sql){
        Connection con = null;
        Statement st = null;
        try {
            con = getConnection();
            st = con.createStatement();
            st.execute(sql);
        }catch (Exception e){
            log.error("init db error",e);
        }finally {
            if(st!=null){
                try {
                    st.close();
                }catch (Exception e){
                }
            }
            if(con!=null){
                try {
                    con.close();
                }
                catch (Exception e){
                }
            }
        }
    }

    /**
     * Should create a table holding one key column named keyFieldName.
     */
    public abstract void createTable(String tableName, String keyFieldName, String javaClsName);

    /**
     * Should add one column to an existing table.
     */
    public abstract void addField(String tableName, String fieldName, String fieldType, Integer length);

    public abstract void delField(String tableName,String fieldName);

    /**
     * Turns a Java simple type name into the dialect's column type, for example "Long" to
     * "bigint", or returns null if it is unmapped.
     */
    public String getFieldType(String javaClsName){
        return dbTypeMap.get(javaClsName);
    }
}
