package com.brasarix.core.queue;

import com.brasarix.core.util.ContextUtil;

import java.util.concurrent.BlockingQueue;

/**
 * A service that the queue advice wraps in queue-context.xml.
 */
public class OrderService {

    private QueueSender queueSender;

    private BlockingQueue<Object> queue;

    public void setQueueSender(QueueSender queueSender) {
        this.queueSender = queueSender;
    }

    public void setQueue(BlockingQueue<Object> queue) {
        this.queue = queue;
    }

    /**
     * Returns how many messages the queue held after the nested advised call returned.
     */
    public int placeOrder(String item) {
        // reserve below goes through the context bean, not this, so the advice wraps the nested
        // call as well.
        queueSender.add("ordered " + item);
        ((OrderService) ContextUtil.getBean("orderService")).reserve(item);
        // Still 0 here: nothing reaches the queue until the outermost advised call returns.
        return queue.size();
    }

    public void reserve(String item) {
        queueSender.add("reserved " + item);
    }

    public void failOrder(String item) {
        queueSender.add("ordered " + item);
        // Thrown after add; the added message must never reach the queue.
        throw new IllegalStateException("out of stock");
    }
}
