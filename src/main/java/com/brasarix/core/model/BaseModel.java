/*
 * Abstract serializable base for models that carries query-filter settings and reads the logged-in
 * account. The filter-time getters turn text with a T between date and time into text with a space
 * there, and keep the converted text. getSort builds an order by clause from a JSON sort array,
 * falling back to a createTime field on the subclass. Account id, login name and company code come
 * from CurrentAccount, and an explicitly set companySn takes priority.
 */
package com.brasarix.core.model;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import com.brasarix.core.db.DBField;
import com.brasarix.core.serializer.JsonDate;
import com.brasarix.core.util.CurrentAccount;
import com.brasarix.core.util.StringUtils;

import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.lang.reflect.Field;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Map;

public abstract class BaseModel implements Serializable {

    //筛选开始时间
    private String filterStartTime;
    //筛选结束时间
    private String filterEndTime;
    //模糊查询
    private Boolean isLikeQuery=false;
    //排序字段拼接
    private String sort;
    //旧数据对象
    private Object oldObj;
    /**
     * 业务类是否受到全局控制
     */
    private Boolean isControl=true;
    //模型实体类对象 所属公司识别码
    private String companySn;

    //触发器备注
    private String triggerRemark;


    /**
     * sqlfilter  格式化为 datetime 标准
     * @return
     */
    @ApiModelProperty(hidden = true)
    @JsonSerialize(using = JsonDate.class)
    @JsonIgnore
    public String getFilterStartTime() {
        // A parse failure, including on text that is already converted or in another layout, is
        // swallowed and the stored text is returned as it is.
        try{
            if(filterStartTime==null)return null;
            DateFormat df=new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
            Date date=df.parse(filterStartTime);
            DateFormat df1=new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            // Storing the result back means a later call finds no T, fails to parse, and returns
            // the already converted value.
            this.filterStartTime=df1.format(date);
            System. out.println("filterStartTime=" +filterStartTime );
        }catch(Exception e){

        }
        return filterStartTime;
    }

    public void setFilterStartTime(String filterStartTime) {
        this.filterStartTime = filterStartTime;
    }
    /**
     * sqlfilter  格式化为 datetime 标准
     * @return
     */
    @JsonIgnore
    @ApiModelProperty(hidden = true)
    @JsonSerialize(using = JsonDate.class)
    public String getFilterEndTime() {
        // Same conversion and fallback as getFilterStartTime.
        try{
            if(filterEndTime==null)return null;
            DateFormat df=new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
            Date date=df.parse(filterEndTime);
            DateFormat df1=new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            this.filterEndTime=df1.format(date);
            System. out.println("filterEndTime=" +filterEndTime );
        }catch(Exception e){

        }
        return filterEndTime;
    }

    public void setFilterEndTime(String filterEndTime) {
        this.filterEndTime = filterEndTime;
    }

    /**
     * sqlfilter  模糊查询
     * @return
     */
    @JsonIgnore
    @ApiModelProperty(hidden = true)
    public Boolean getIsLikeQuery() {
        return isLikeQuery;
    }

    public void setIsLikeQuery(Boolean isLikeQuery) {
        this.isLikeQuery = isLikeQuery;
    }


    /**
     *
     * sqlfilter  排序
     sort:[{"property":"xh","direction":"ASC"}]
     getsort: order by xh ASC
     sort:[{"property":"xh","direction":"DESC"}]
     getsort: order by xh DESC
     */
    @JsonIgnore
    @ApiModelProperty(hidden = true)
    public String getSort() {
        // With no sort given, the default is descending by createTime; getDeclaredField sees only
        // fields declared on the concrete class and throws when the field is absent, which the
        // catch turns into an empty clause.
        if(sort==null||sort.length()<=0){
            try {
                Field field=this.getClass().getDeclaredField("createTime");
                if(field==null){
                    return "";
                }
                DBField dbField=field.getAnnotation(DBField.class);
                if(dbField==null)return "";
                // An empty DBField name falls back to the field name, giving " order by createTime
                // desc".
                return " order by "+(dbField.name().length()==0?"createTime":dbField.name())+" desc";
            } catch (Exception e) {
                return "";
            }
        }
        try {
            ObjectMapper o=new ObjectMapper();
            // Expects a JSON array of objects with property and direction keys; any other text
            // lands in the outer catch and yields "".
            List<Map> list=o.readValue(sort, List.class );
            // Only the first entry counts, because every path in the loop body returns; a second
            // sort key is ignored, and an empty array gives "".
            for (Map map : list) {
                // only identifier characters may reach the order by clause
                if(!isSafeSortPart(StringUtils.getString(map.get("property")))||!isSafeSortPart(StringUtils.getString(map.get("direction")))){
                    return "";
                }
                try {
                    // The property is looked up on the concrete class; a missing field or one
                    // without DBField ends in the inner catch, which uses the property text as the
                    // column.
                    Field field= this.getClass().getDeclaredField(StringUtils.getString(map.get("property")));
                    DBField dbField=	field.getAnnotation(DBField.class);
                    // Example: property xh with direction ASC on a field annotated with name XH
                    // gives " order by XH ASC"; with an empty name it stays " order by xh ASC".
                    if(dbField.name().length()==0){
                        return " order by "+StringUtils.getString(map.get("property"))+" "+StringUtils.getString(map.get("direction"));
                    }else{
                        return " order by "+dbField.name()+" "+StringUtils.getString(map.get("direction"));
                    }
                } catch (Exception e) {
                    return " order by "+StringUtils.getString(map.get("property"))+" "+StringUtils.getString(map.get("direction"));
                }
            }
            return "";
        } catch (Exception e) {
            return "";
        }

    }

    /**
     * Allows only letters, digits, underscore and dot, so an empty string passes as well as null.
     */
    private static boolean isSafeSortPart(String value) {
        return value==null||value.matches("[A-Za-z0-9_.]*");
    }

    public void setSort(String sort) {
        this.sort = sort;
    }

    @JsonIgnore
    @ApiModelProperty(hidden = true)
    public Long getCurrentAccountId() {
        return CurrentAccount.getCurrentAccount()==null?null:CurrentAccount.getCurrentAccount().getId();
    }

    @JsonIgnore
    @ApiModelProperty(hidden = true)
    public String getCurrentAccountName() {
        return CurrentAccount.getCurrentAccount()==null?null:CurrentAccount.getCurrentAccount().getLoginName();
    }

    public void setCompanySn(String companySn) {
        this.companySn = companySn;
    }

    @JsonIgnore
    @ApiModelProperty(hidden = true)
    public String getCompanySn() {
        // An explicitly set company code wins; otherwise the current account's code is used, or
        // null when there is no account.
        if(companySn!=null){
            return companySn;
        }
        return	CurrentAccount.getCurrentAccount()==null?null:CurrentAccount.getCurrentAccount().getCompanySn();
    }
    // 子类实现 该方法
    public Map<String, Object> mager(BaseModel obj){
        return null;
    }

    @JsonIgnore
    @ApiModelProperty(hidden = true)
    public Object getOldObj() {
        return oldObj;
    }

    public void setOldObj(Object oldObj) {
        this.oldObj = oldObj;
    }
    @JsonIgnore
    @ApiModelProperty(hidden = true)
    public Boolean getIsControl() {
        return isControl;
    }

    public void setIsControl(Boolean isControl) {
        this.isControl = isControl;
    }

    public String getTriggerRemark() {
        return triggerRemark;
    }

    public void setTriggerRemark(String triggerRemark) {
        this.triggerRemark = triggerRemark;
    }
}
