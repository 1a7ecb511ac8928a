/*
 * Checks that JsonUtil reads each attribute from the value field of its nested object.
 */
package com.brasarix.core.util;

import static org.junit.Assert.*;

import org.junit.Test;

import net.sf.json.JSONObject;

public class JsonUtilTest {

    @Test
    public void valuesAreReadFromTheAttributesValue() {
        JSONObject json = JSONObject.fromObject("{\"text\":{\"value\":\"a|TTT|b\"},\"num\":{\"value\":12345678901}}");
        assertEquals("a|TTT|b", JsonUtil.get(json, "text"));
        // getString turns each |TTT| into a newline, while get returns the raw text.
        assertEquals("a\nb", JsonUtil.getString(json, "text"));
        // getLong keeps a value beyond the int range.
        assertEquals(Long.valueOf(12345678901L), JsonUtil.getLong(json, "num"));
        assertEquals(Integer.valueOf(7), JsonUtil.getInteger(JSONObject.fromObject("{\"n\":{\"value\":7}}"), "n"));
        // A missing attribute gives null from every getter.
        assertNull(JsonUtil.get(json, "missing"));
        assertNull(JsonUtil.getString(json, "missing"));
        assertNull(JsonUtil.getInteger(json, "missing"));
        assertNull(JsonUtil.getLong(json, "missing"));
    }
}
