package com.brasarix.core.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class TimeUtil {
	/**
	 * SimpleDateFormat is not thread-safe, so the methods that use these shared static instances
	 * are synchronized.
	 */
	private static SimpleDateFormat dateD=new SimpleDateFormat("yyyy-MM-dd");
	private static SimpleDateFormat dateHms=new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
	private static SimpleDateFormat datehhmmss=new SimpleDateFormat("HH:mm:ss");
	/**
	 * 获取当日日期
	 * @return
	 */
	public static synchronized String getDayEndTime(){
		// Despite the name, this returns only today's date as yyyy-MM-dd, the same as
		// getDayStartTime and getNYDTime.
		return dateD.format(new Date());
	}
	/**
	 * 获取当日日期
	 * @return
	 */
	public static synchronized String getNYDTime(){
		return dateD.format(new Date());
	}
	/**
	 * 获取当日日期
	 * @return
	 */
	public static synchronized String getDayStartTime(){
		return dateD.format(new Date());
	}
	/**
	 *获取年月日
	 */
	public static synchronized String getDayTime(Date date){
		return dateD.format(date);
	}
	
	/**
	 * 获取年月日时分秒
	 * @param date
	 * @return
	 */
	
	public static synchronized String getHmsTime(Date date){
		return dateHms.format(date);
	}
	
	/**
	 * 获取时分秒
	 * @param date
	 * @return
	 */
	
	public static synchronized String getHmsTimeHHMMSS(Date date){
		return datehhmmss.format(date);
	}
	
	/**
	 * 返回指定格式的时间类型
	 * @param date
	 * @param dateFormat
	 * @return
	 */
	public static String getTime(Date date,String dateFormat){
		// Builds a new formatter on each call, so any pattern works, but an invalid pattern throws
		// IllegalArgumentException.
		return new SimpleDateFormat(dateFormat).format(date);
	} 
	
	/**
	 * 将String转换成Date
	 * @param time
	 * @return
	 */
	public static Date StringToDate(String time) {
		Date date = null;
		try {
			// Input must be yyyy-MM-dd HH:mm:ss. On a parse failure the trace is printed and null
			// is returned.
			date = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(time);
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return date;
	}
	
	/**
	 * 将Date转换成String
	 * @param date
	 * @return
	 */
	public static String DateToString(Date date) {
		// A fresh formatter on each call avoids sharing the static instances.
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		return sdf.format(date);
	}

	
}
