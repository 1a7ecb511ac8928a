/*
 * Renders 20000 distinct templates in parallel and expects each call to return its own text, so
 * any shared state that mixed templates between calls would fail the test.
 */
package com.brasarix.core.freemark;

import static org.junit.Assert.*;

import java.util.Collections;
import java.util.stream.IntStream;

import org.junit.Test;

public class StringParseTest {

    @Test
    public void concurrentCallsEachRenderTheirOwnTemplate() {
        assertTrue(IntStream.range(0, 20000).parallel().allMatch(i -> {
            try {
                return StringParse.parse("t" + i + "${x}", Collections.singletonMap("x", "!")).equals("t" + i + "!");
            } catch (Exception e) {
                // A thrown exception counts as a mismatch.
                return false;
            }
        }));
    }
}
