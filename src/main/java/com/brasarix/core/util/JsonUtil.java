package com.brasarix.core.util;

import net.sf.json.JSONObject;

public class JsonUtil {
	/**
	 * 获取自定义属性值
	 * @param json 接收数据
	 * @param attrName	属性名称
	 */
	public static Object get(JSONObject json,String attrName){
		// Each attribute is stored as a nested object whose "value" key holds the data; a missing
		// attribute gives null rather than an error.
		return json.containsKey(attrName) ? json.getJSONObject(attrName).get("value")  : null;
	}
	
	/**
	 * 获取自定义属性String值
	 * @param json 接收数据
	 * @param attrName	属性名称
	 */
	public static String getString(JSONObject json,String attrName){
		// Calls get twice and turns each "|TTT|" back into a newline, so multi-line text survives
		// the round trip.
		return get(json,attrName) == null ? null : get(json,attrName).toString().replace("|TTT|", "\n");
	}
	
	/**
	 * 获取自定义属性Integer值
	 * @param json 接收数据
	 * @param attrName	属性名称
	 */
	public static Integer getInteger(JSONObject json,String attrName){
		// Unlike get, this reads "value" as an int, so a non-numeric value throws instead of
		// returning null.
		return json.containsKey(attrName) ? json.getJSONObject(attrName).getInt("value")  : null;
	}
	
	/**
	 * 获取自定义属性Long值
	 * @param json 接收数据
	 * @param attrName	属性名称
	 */
	public static Long getLong(JSONObject json,String attrName){
		return json.containsKey(attrName) ? json.getJSONObject(attrName).getLong("value")  : null;
	}
}
