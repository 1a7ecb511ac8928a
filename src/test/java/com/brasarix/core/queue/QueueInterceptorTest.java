/*
 * Puts the queue-context.xml context into the static ContextUtil.context, so that OrderService's
 * own getBean call reaches the advised bean.
 */
package com.brasarix.core.queue;

import static org.junit.Assert.*;

import java.util.Arrays;
import java.util.concurrent.BlockingQueue;

import org.junit.Test;
import org.springframework.context.support.ClassPathXmlApplicationContext;

import com.brasarix.core.util.ContextUtil;

public class QueueInterceptorTest {

    @Test
    @SuppressWarnings("unchecked")
    public void messagesAreDeliveredWhenTheOutermostCallReturns() {
        ContextUtil.context = new ClassPathXmlApplicationContext("queue-context.xml");
        OrderService service = (OrderService) ContextUtil.getBean("orderService");
        BlockingQueue<Object> queue = (BlockingQueue<Object>) ContextUtil.getBean("queue");

        try {
            service.failOrder("pen");
            fail();
        } catch (IllegalStateException expected) {
        }
        // failOrder added a message and then threw, and the queue is still empty.
        assertTrue(queue.isEmpty());

        // Zero messages are seen even after the nested reserve call returned; both arrive, in
        // order, once the outer call returns.
        assertEquals(0, service.placeOrder("book"));
        assertEquals(Arrays.asList("ordered book", "reserved book"), Arrays.asList(queue.toArray()));
    }
}
