package com.brasarix.core.util;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * 二维码用户获取用户唯一标识
 */
public class QrUtil {

	/**
	 * Shared static map from code to uid, synchronized. A code registered without a uid maps to
	 * null.
	 */
	public static Map<String,String> code=Collections.synchronizedMap(new HashMap<String,String>());
	
	/**
	 * 生成二维码
	 */
	public static void grentCode(String code) {
		// Once past 100000 entries the whole map is dropped, pending codes included, not just the
		// oldest ones.
		if(QrUtil.code.size()>100000){//超过这个数量直接清理
			QrUtil.code.clear();
		}
		QrUtil.code.put(code, null);
	}
	
	/**
	 * 生成二维码
	 */
	public static void grentCode(String code,String uid) {
		if(QrUtil.code.size()>100000){//超过这个数量直接清理
			QrUtil.code.clear();
		}
		QrUtil.code.put(code, uid);
	}
	
	/**
	 * 二维码扫码
	 */
	public static Object getUid(String code) {
		// Returns null both for an unknown code and for a code not yet bound to a uid.
		return QrUtil.code.get(code);
	}
	
}
