/*
 * Exposes a query model and paging values as one map so query expressions can read them by key.
 * Keys page, start and limit return the paging fields, companySn comes from the current account,
 * and any other key is evaluated by Ognl against the wrapped model.
 */
package com.brasarix.core.util;

import com.brasarix.core.model.BaseModel;

import java.lang.reflect.Field;
import java.util.HashMap;

import org.apache.ibatis.ognl.Ognl;

/**
 * Mybatis的ibtais查询条件中属性名称解析器。
 * 
 * 
 */
public class PageModel extends HashMap<String, Object> {

	private Integer start;
	private Integer page;
	private Integer limit;
	private BaseModel model;
	
	public PageModel(BaseModel model,Integer page,Integer limit){
		this.limit = limit;
		this.model = model;
		setPage(page);
	}
	
	public Integer getStart() {
		return start;
	}
	public void setStart(Integer start) {
		this.start = start;
	}
	
	public Integer getPage() {
		return page;
	}
	public void setPage(Integer page) {
		this.page = page;
		// Limit must be set first, as the constructor does. Example: page 3 with limit 20 gives
		// start 40; page 0 or below gives start 0.
		this.start = (page > 0) ? ((page-1)*limit) : 0;
	}
	public Integer getLimit() {
		return limit;
	}
	public void setLimit(Integer limit) {
		this.limit = limit;
	}
	@Override
	public Object get(Object key){
		try {
	        if(key.equals("page")){
	        	return this.page;
	        }else if(key.equals("start")){
	        	return this.start;
	        }else if(key.equals("limit")){
	        	return this.limit;
	        }else if(key.equals("companySn")){
	        	return CurrentAccount.getCurrentAccount() == null?null:CurrentAccount.getCurrentAccount().getCompanySn();
	        }
	        
			Object value = Ognl.getValue(key.toString(), model);
	        if(value != null){
	        	// Only non-empty values of String fields are wrapped, so "abc" becomes "%abc%" for
	        	// like queries.
	        	if(model.getIsLikeQuery() && isLikeProperty(this.model,key.toString())){
	        		return value.toString().length() <= 0 ? value : "%" +  value + "%";
	        	}
	        }
	        return value;
	    } catch (Exception e) {
	    	e.printStackTrace();
	        return null;
	    }
		
	}
	/**
	 * 判断 属性名称是否是String类型
	 * @param obj 查询对象
	 * @param checkAttName 属性名称
	 * @return
	 */
	private boolean isLikeProperty(BaseModel obj,String checkAttName){
		try {
			// getDeclaredField sees only fields declared on the model's own class, so an inherited
			// or missing field counts as not a String.
			Field f = obj.getClass().getDeclaredField(checkAttName);
			if(f.getType() != String.class){
				return false;
			}
		} catch (Exception e) {
			return false;
		}
		return true;
	}
}
