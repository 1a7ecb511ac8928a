/*
 * Static holder for the Spring ApplicationContext; context must be assigned before any getBean
 * call, or it throws NullPointerException.
 */
package com.brasarix.core.util;

import org.springframework.context.ApplicationContext;

/**
 *
 * spring上下文
 *
 */
public class ContextUtil {
	public static ApplicationContext context;
	/**从当前的spring ApplicationContext获取bean
	 * @param beanId
	 * @return
	 */
	public static Object getBean(String beanId){
		return context.getBean(beanId);
	}
}
