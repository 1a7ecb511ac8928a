/*
 * Advice methods that tie queue flushing to intercepted calls: preProcess stores the outermost
 * target class and method name per thread, submitQueue submits only when that same method finishes
 * or no name was stored, and rollbackQueue always rolls back and clears the name.
 */
package com.brasarix.core.queue;

import org.aspectj.lang.JoinPoint;

public class QueueInterceptor {
	
    static ThreadLocal<String> nameLocal = new ThreadLocal<>();
	
	private QueueSender queueSender;
	
	public void setQueueSender(QueueSender queueSender) {
		this.queueSender = queueSender;
	}

	public void preProcess(JoinPoint pjp){
		if(nameLocal.get()==null){
			nameLocal.set(pjp.getTarget().getClass().getName()+"-"+pjp.getSignature().getName());
		}

	}
	
	public void submitQueue(JoinPoint pjp) {
		if(nameLocal.get()==null||nameLocal.get().equals(pjp.getTarget().getClass().getName()+"-"+pjp.getSignature().getName())){
			queueSender.submit();
			nameLocal.remove();
		}

	}
	
	public void rollbackQueue(JoinPoint pjp) {
		queueSender.rollback();
		nameLocal.remove();
	}
}
