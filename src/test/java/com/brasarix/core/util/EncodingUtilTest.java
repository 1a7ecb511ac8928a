/*
 * Checks EncodingUtil's encoders chosen by type, its zip round trip and BASE64Util's round trip.
 */
package com.brasarix.core.util;

import static org.junit.Assert.*;

import org.junit.Test;

import com.brasarix.core.ltpa.BASE64Util;

public class EncodingUtilTest {

    @Test
    public void encodeAndDecodeByType() {
        byte[] data = EncodingUtil.toBytes("hello, 世界");
        assertEquals("aGVsbG8sIOS4lueVjA==", EncodingUtil.toString(EncodingUtil.encode("base64", data)));
        assertArrayEquals(data, EncodingUtil.decode("base64", EncodingUtil.encode("base64", data)));
        assertEquals("68656C6C6F2C20E4B896E7958C", EncodingUtil.toString(EncodingUtil.encode("hex", data)));
        assertArrayEquals(data, EncodingUtil.decode("hex", EncodingUtil.encode("hex", data)));
        // A type other than base64 or hex returns the very same array, unchanged.
        assertSame(data, EncodingUtil.encode("other", data));
        assertSame(data, EncodingUtil.decode("other", data));
        // Odd-length hex is read as if it had a leading 0: ABC becomes 0ABC, which gives the bytes
        // 0x0A and 0xBC.
        assertArrayEquals(new byte[]{0x0A, (byte) 0xBC}, EncodingUtil.hexBinDecode("ABC"));
    }

    @Test
    public void zipThenUnzip() throws Exception {
        String text = "repeat 重复 repeat 重复 repeat 重复";
        assertEquals(text, EncodingUtil.unzipString(EncodingUtil.zipString(text)));
    }

    @Test
    public void base64UtilReadsWhatItWrites() {
        byte[] data = new byte[200];
        // The values 128 to 199 wrap to negative numbers in Java's signed byte, so both signs are
        // covered.
        for (int i = 0; i < data.length; i++) {
            data[i] = (byte) i;
        }
        assertArrayEquals(data, BASE64Util.decodeAsBytes(BASE64Util.encode(data)));
        assertEquals("ltpa token", BASE64Util.decodeAsString(BASE64Util.encode("ltpa token".getBytes())));
    }
}
