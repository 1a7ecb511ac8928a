/*
 * Buffers messages in a per-thread list: rollback discards the list, submit copies it into the
 * shared queue and clears it, and send is add plus submit, so send also flushes anything added
 * earlier on that thread.
 */
package com.brasarix.core.queue.mem;

import com.brasarix.core.queue.QueueSender;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.BlockingQueue;

public class MemQueueSender implements QueueSender {

	private BlockingQueue<Object> queue;
	
	@Override
	public void send(Object obj) {
		add(obj);
		submit();
	}
	

	
	@Override
	public void add(Object obj) {
		if(threadLocal.get()==null){
			threadLocal.set(new ArrayList<Object>());
		}
        List<Object> dataList = threadLocal.get();
        dataList.add(obj);
	}
	
	@Override
	public void rollback() {
		threadLocal.set(null);
	}
	
	/**
	 * Static, so every instance shares one buffer per thread.
	 */
	static ThreadLocal<List<Object>> threadLocal = new ThreadLocal<List<Object>>();
	@Override
	public void submit() {
		if(threadLocal.get()==null){
			return ;
		}
        List<Object> dataList = threadLocal.get();
        queue.addAll(dataList);
        threadLocal.set(null);
	}

	public void setQueue(BlockingQueue<Object> queue) {
		this.queue = queue;
	}

}
