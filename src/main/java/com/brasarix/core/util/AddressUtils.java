/*
 * Looks up an IP's province and city through an HTTP location service and returns them in a
 * JSONObject that stays empty when the lookup fails.
 */
package com.brasarix.core.util;

import java.util.HashMap;

import net.sf.json.JSONObject;

/**
 *
 * IP转换地址工具类
 *
 */
public class AddressUtils {
	/**
	 * The base can be overridden by the address.api.url system property; the IP and key parameter
	 * are appended.
	 */
	private final static String path=System.getProperty("address.api.url", "https://apis.map.qq.com/ws/location/v1/ip?ip=");
	private final static String key="&key=YOUR_API_KEY";
	
	public static JSONObject toAddress(String ip) {
		JSONObject json=new JSONObject();
		
		try {
			String get_api=HttpUtil.GET_API(path+ip+key, new HashMap<String,String>());
			
			System.out.println(get_api);
			
			JSONObject obj=JSONObject.fromObject(get_api);
			
			String result=obj.get("message").toString();
			
			// Only a message containing "query ok" is read further; the fields come from
			// result.ad_info.
			if(result.contains("query ok")) {
				obj=JSONObject.fromObject(obj.get("result"));
				
				obj=JSONObject.fromObject(obj.get("ad_info"));
				
				json.put("province", obj.get("province"));
				json.put("city", obj.get("city"));
			}
		}catch(Exception e) {
			e.printStackTrace();
		}
		
		return json;
	}
}
