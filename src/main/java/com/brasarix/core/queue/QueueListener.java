package com.brasarix.core.queue;

/**
 * 队列监听者
 */
public interface QueueListener {
    /**
     * 监听队列出队消息
     * @param obj
     */
    void recive(Object obj);
}
