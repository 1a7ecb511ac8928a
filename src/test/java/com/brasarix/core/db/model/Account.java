/*
 * Test model mapped to T_ACCOUNT. DBInitTest expects a column for each of its six @DBField fields
 * and none for the plain field.
 */
package com.brasarix.core.db.model;

import java.util.Date;

import com.brasarix.core.db.DBField;
import com.brasarix.core.db.DBTable;
import com.brasarix.core.model.BaseModel;

@DBTable("T_ACCOUNT")
public class Account extends BaseModel {

    @DBField(name = "ID", isKey = true)
    private Long id;

    @DBField(name = "LOGIN_NAME", length = 64)
    private String loginName;

    /**
     * No name is given, so DBInitTest expects the column NICKNAME with the default VARCHAR size of
     * 255.
     */
    @DBField
    private String nickName;

    @DBField(length = 2000)
    private String remark;

    @DBField(name = "CREATE_TIME")
    private Date createTime;

    @DBField
    private Integer age;

    /**
     * Not annotated, so it gets no column.
     */
    private String note;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getLoginName() {
        return loginName;
    }

    public void setLoginName(String loginName) {
        this.loginName = loginName;
    }

    public Integer getAge() {
        return age;
    }

    public void setAge(Integer age) {
        this.age = age;
    }
}
