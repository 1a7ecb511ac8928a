/*
 * Abstract worker thread with its own queue bounded at 1,000,000 items. execute runs on the
 * feeding thread, reloads configuration when it is due and enqueues the item. run waits up to a
 * second at a time on that queue and passes each item to process.
 */
package com.brasarix.core.queue.process;

import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.TimeUnit;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public abstract class BaseProcess extends Thread {
    protected Log log=LogFactory.getLog(this.getClass());
	private Long intervalTime=60000L;

	private Long upReloadTime;
	
	/**
	 * 加载配置
	 */
	public  abstract void loadConfig();
	
	public abstract void process(Object obj);
	
	public void setIntervalTime(Long intervalTime) {
		this.intervalTime = intervalTime;
	}
	
	private BlockingQueue<Object> processQueue=new ArrayBlockingQueue<>(1000000);

	public void execute(Object obj){
		// Reloads on the first call and whenever more than intervalTime milliseconds (60000 by
		// default) have passed: a call exactly 60000 ms after the last reload skips the reload,
		// and one at 60001 ms reloads.
		if(upReloadTime==null||System.currentTimeMillis()-upReloadTime>intervalTime){
			loadConfig();
			upReloadTime=System.currentTimeMillis();
		}
		// add throws IllegalStateException once the queue is full.
		processQueue.add(obj);
	}
	
	@Override
	public void run() {
	    log.info("sync data module "+getName()+" started");
		Object o=null;
		while (true) {
			try {
				// Timed poll returns null after one second idle; failures from process are printed
				// and the loop continues; an interrupt ends the thread.
				o=processQueue.poll(1, TimeUnit.SECONDS);
				if(o!=null)process(o);
			} catch (InterruptedException e) {
				return;
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
}
