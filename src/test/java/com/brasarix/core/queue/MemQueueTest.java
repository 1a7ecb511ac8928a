/*
 * Exercises the in-memory queue. MemQueueSender puts messages on a BlockingQueue, and
 * MemQueueListener takes them and hands each one to its BaseProcess threads. Each process reloads
 * its config only after its interval has passed. The tests wait on each process's received queue
 * with a timeout.
 */
package com.brasarix.core.queue;

import static org.junit.Assert.*;

import java.util.Arrays;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.Test;

import com.brasarix.core.queue.mem.MemQueueListener;
import com.brasarix.core.queue.mem.MemQueueSender;
import com.brasarix.core.queue.process.BaseProcess;

public class MemQueueTest {

    /**
     * Keeps what it receives in a blocking queue that the test thread can wait on, and counts
     * loadConfig calls.
     */
    static class RecordingProcess extends BaseProcess {
        final BlockingQueue<Object> received = new LinkedBlockingQueue<>();
        int loads;

        @Override
        public void loadConfig() {
            loads++;
        }

        @Override
        public void process(Object obj) {
            received.add(obj);
        }
    }

    @Test
    public void messagesReachEveryProcessOnlyWhenSubmitted() throws InterruptedException {
        BlockingQueue<Object> queue = new LinkedBlockingQueue<>();
        MemQueueSender sender = new MemQueueSender();
        sender.setQueue(queue);
        RecordingProcess first = new RecordingProcess();
        RecordingProcess second = new RecordingProcess();
        MemQueueListener listener = new MemQueueListener();
        listener.setQueue(queue);
        listener.setProcesses(Arrays.<BaseProcess>asList(first, second));
        // The daemon flag keeps these threads from holding the JVM open after the test.
        for (Thread thread : new Thread[]{listener, first, second}) {
            thread.setDaemon(true);
            thread.start();
        }

        sender.send("sent");
        assertEquals("sent", first.received.poll(5, TimeUnit.SECONDS));
        assertEquals("sent", second.received.poll(5, TimeUnit.SECONDS));

        sender.add("added");
        // A message that is only added is held back, and nothing arrives within 1.5 seconds until
        // submit releases it.
        assertNull(first.received.poll(1500, TimeUnit.MILLISECONDS));
        sender.submit();
        assertEquals("added", first.received.poll(5, TimeUnit.SECONDS));

        sender.add("dropped");
        // rollback discards the pending message, so the next message to arrive is the one sent
        // after it.
        sender.rollback();
        sender.submit();
        sender.send("after rollback");
        assertEquals("after rollback", first.received.poll(5, TimeUnit.SECONDS));
    }

    @Test
    public void aFailingProcessDoesNotKeepTheMessageFromTheNext() throws InterruptedException {
        RecordingProcess failing = new RecordingProcess() {
            @Override
            public void loadConfig() {
                throw new IllegalStateException("config unavailable");
            }
        };
        RecordingProcess next = new RecordingProcess();
        next.setDaemon(true);
        next.start();
        MemQueueListener listener = new MemQueueListener();
        // This listener has no queue, so recive is called directly; failing is never started, and
        // its loadConfig always throws.
        listener.setProcesses(Arrays.<BaseProcess>asList(failing, next));
        listener.recive("m");
        // next still gets the message.
        assertEquals("m", next.received.poll(5, TimeUnit.SECONDS));
    }

    @Test
    public void configReloadsOnlyAfterTheInterval() throws InterruptedException {
        RecordingProcess process = new RecordingProcess();
        // With a 200 ms interval, a and b load the config once, and after 300 ms c loads it a
        // second time. execute runs on the test thread, so the plain int counter is enough.
        process.setIntervalTime(200L);
        process.execute("a");
        process.execute("b");
        assertEquals(1, process.loads);
        Thread.sleep(300);
        process.execute("c");
        assertEquals(2, process.loads);
    }
}
