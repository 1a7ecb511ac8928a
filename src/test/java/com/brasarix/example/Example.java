/*
 * Runs the library end to end with real wiring: an in-memory HSQLDB that HsqlDBInit sets up, then
 * a JDBC metadata listing of the created columns. Next, a sender and a listener joined only by one
 * shared BlockingQueue hand a string to PrintProcess, which main reads back. Last comes a UIM
 * encode and decode of the first command-line argument. The process and listener threads are
 * started before the send, and main then waits a bounded time for the result.
 */
package com.brasarix.example;

import java.sql.Connection;
import java.sql.ResultSet;
import java.util.Collections;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.hsqldb.jdbc.JDBCDataSource;

import com.brasarix.core.db.DBField;
import com.brasarix.core.db.DBTable;
import com.brasarix.core.db.init.HsqlDBInit;
import com.brasarix.core.model.BaseModel;
import com.brasarix.core.queue.mem.MemQueueListener;
import com.brasarix.core.queue.mem.MemQueueSender;
import com.brasarix.core.queue.process.BaseProcess;
import com.brasarix.core.security.UIM;

/**
 * The library used as a caller uses it: a table from a model, a message through the in-memory
 * queue, and a password through UIM. Run: mvn -q test-compile exec:java -Dexec.args=PASSWORD
 */
public class Example {

    /**
     * This table name is the one the metadata lookup in main searches for, so the two must match.
     */
    @DBTable("EXAMPLE_USER")
    public static class User extends BaseModel {
        @DBField(name = "ID", isKey = true)
        private Long id;
        @DBField(name = "LOGIN_NAME", length = 32)
        private String loginName;
    }

    public static class PrintProcess extends BaseProcess {
        /**
         * Main polls this queue from its own thread, so a thread-safe queue carries the message
         * across threads.
         */
        final BlockingQueue<Object> received = new LinkedBlockingQueue<>();

        @Override
        public void loadConfig() {
        }

        @Override
        public void process(Object obj) {
            received.add(obj);
        }
    }

    public static void main(String[] args) throws Exception {
        JDBCDataSource dataSource = new JDBCDataSource();
        dataSource.setUrl("jdbc:hsqldb:mem:example");
        dataSource.setUser("SA");
        HsqlDBInit dbInit = new HsqlDBInit();
        dbInit.setDataSource(dataSource);
        dbInit.setResourceLocation("com/brasarix/example");
        dbInit.init();
        try (Connection con = dataSource.getConnection();
             ResultSet rs = con.getMetaData().getColumns(null, "PUBLIC", "EXAMPLE_USER", "%")) {
            while (rs.next()) {
                System.out.println("table EXAMPLE_USER column: " + rs.getString("COLUMN_NAME") + " " + rs.getString("TYPE_NAME"));
            }
        }

        // The sender and the listener share this one instance, and nothing else connects them.
        BlockingQueue<Object> queue = new LinkedBlockingQueue<>();
        MemQueueSender sender = new MemQueueSender();
        sender.setQueue(queue);
        PrintProcess process = new PrintProcess();
        MemQueueListener listener = new MemQueueListener();
        listener.setQueue(queue);
        listener.setProcesses(Collections.<BaseProcess>singletonList(process));
        // Daemon threads let the JVM exit when main returns, even while these threads are still
        // waiting for messages.
        process.setDaemon(true);
        listener.setDaemon(true);
        process.start();
        listener.start();
        sender.send("hello from the queue");
        // The poll waits at most 10 seconds, and null is printed if the message has not arrived by
        // then.
        System.out.println("process received: " + process.received.poll(10, TimeUnit.SECONDS));

        // Running without an argument throws ArrayIndexOutOfBoundsException here, after the
        // database and queue steps have already run.
        String encoded = UIM.encode(args[0]);
        System.out.println("UIM encoded: " + encoded);
        System.out.println("UIM decoded: " + UIM.decode(encoded));
    }
}
