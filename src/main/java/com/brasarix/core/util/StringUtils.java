package com.brasarix.core.util;

public class StringUtils {

	/**
	 * null stays null, anything else becomes its toString.
	 */
	public static String getString(Object obj){
		return obj == null ? null : obj.toString();
	}

	/**
	 * True for null or a string of blanks only.
	 */
	public static boolean isTrimEmpty(String str){
		// trim drops every character up to space, so tabs and newlines count as blank too.
		return str == null || str.trim().length() == 0;
	}
}
