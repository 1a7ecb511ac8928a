/*
 * Starts a stub location server in a child JVM, points AddressUtils at it through the
 * address.api.url system property, and checks the province and city read from its answers.
 */
package com.brasarix.core.util;

import static org.junit.Assert.*;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;

import org.junit.Test;

import net.sf.json.JSONObject;

public class AddressUtilsTest {

    @Test
    public void toAddressAsksTheLocationApi() throws Exception {
        // Runs the stub from source with the current JVM's java binary, passing 0; stderr is
        // merged into the output that is read.
        Process stub = new ProcessBuilder(System.getProperty("java.home") + File.separator + "bin" + File.separator + "java",
                "stubs/IpLocationServer.java", "0").redirectErrorStream(true).start();
        try {
            String started = new BufferedReader(new InputStreamReader(stub.getInputStream())).readLine();
            // The port is taken from after the last colon of the stub's first output line.
            String port = started.substring(started.lastIndexOf(':') + 1);
            System.setProperty("address.api.url", "http://127.0.0.1:" + port + "/ws/location/v1/ip?ip=");
            JSONObject shenzhen = AddressUtils.toAddress("198.51.100.23");
            assertEquals("广东省", shenzhen.get("province"));
            assertEquals("深圳市", shenzhen.get("city"));
            JSONObject hangzhou = AddressUtils.toAddress("203.0.113.7");
            assertEquals("浙江省", hangzhou.get("province"));
            assertEquals("杭州市", hangzhou.get("city"));
            // The third address gives an empty JSONObject.
            assertTrue(AddressUtils.toAddress("198.18.0.1").isEmpty());
        } finally {
            // Stops the child JVM even when an assertion fails.
            stub.destroy();
        }
    }
}
