/*
 * Static shortcuts over BASE64Encoder and BASE64Decoder: the decode and encode methods call their
 * static buffer methods, and the two getters just return fresh instances.
 */
package com.brasarix.core.ltpa;

public class BASE64Util {

    public BASE64Util() {
    }

    public static BASE64Encoder getBASE64Encoder() {
        return new BASE64Encoder();
    }

    public static BASE64Decoder getBASE64Decoder() {
        return new BASE64Decoder();
    }

    public static String decodeAsString(String content) {
        // The decoded bytes become text through the platform default charset.
        return new String(BASE64Decoder.decodeBuffer(content));
    }

    public static byte[] decodeAsBytes(String content) {
        return BASE64Decoder.decodeBuffer(content);
    }

    /**
     * Encodes bytes as Base64 text through the static encodeBuffer.
     */
    public static String encode(byte content[]) {
        return BASE64Encoder.encodeBuffer(content);
    }
}
