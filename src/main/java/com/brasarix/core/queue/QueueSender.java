package com.brasarix.core.queue;

/**
 * 队列提交者
 */
public interface QueueSender {

    /**
     * 将消息添加到消息队列
     * @param obj
     */
    void send(Object obj);

    /**
     * 将消息添加到临时队列存储
     * @param obj
     */
    void add(Object obj);

    /**
     * 删除消息
     */
    void rollback();

    /**
     * 提交
     */
    void submit();
}
