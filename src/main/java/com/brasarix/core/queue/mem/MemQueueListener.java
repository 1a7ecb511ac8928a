/*
 * Consumer thread that takes items from a shared BlockingQueue and hands each one to every
 * configured BaseProcess, in list order, through execute. An exception from one process is printed
 * and the others still receive the item. An interrupt during the wait ends the thread, and when no
 * processes are set, items are taken and dropped.
 */
package com.brasarix.core.queue.mem;

import com.brasarix.core.queue.QueueListener;
import com.brasarix.core.queue.process.BaseProcess;

import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.TimeUnit;

public class MemQueueListener extends Thread implements QueueListener {
	private BlockingQueue<Object> queue;
	
	private List<BaseProcess> processes;

	public void setQueue(BlockingQueue<Object> queue) {
		this.queue = queue;
	}

	public void setProcesses(List<BaseProcess> processes) {
		this.processes = processes;
	}

	@Override
	public void recive(Object obj) {
		if(processes!=null){
			for (BaseProcess baseProcess : processes) {
				try {
					baseProcess.execute(obj);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
	}

	@Override
	public void run() {
		Object obj=null;
		while (true) {
			try {
				obj=queue.poll(1,TimeUnit.SECONDS);
				if(obj!=null)recive(obj);
			} catch (InterruptedException e) {
				return;
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

}
