package com.brasarix.core.ltpa;

public class BASE64Util {

    public BASE64Util() {
    }

    public static BASE64Encoder getBASE64Encoder() {
        BASE64Encoder encoder = new BASE64Encoder();
        return encoder;
    }

    public static BASE64Decoder getBASE64Decoder() {
        BASE64Decoder decoder = new BASE64Decoder();
        return decoder;
    }

    /**
     * Decodes Base64 text and builds the string with the platform default charset, so non-ASCII
     * results depend on the JVM setting.
     */
    public static String decodeAsString(String content) {
        // The returned decoder is discarded; decoding goes through the static decodeBuffer.
        getBASE64Decoder();
        String str = "";
        byte bt[] = BASE64Decoder.decodeBuffer(content);
        str = new String(bt);
        return str;
    }

    public static byte[] decodeAsBytes(String content) {
        getBASE64Decoder();
        byte bt[] = null;
        bt = BASE64Decoder.decodeBuffer(content);
        return bt;
    }

    /**
     * Encodes bytes as Base64 text through the static encodeBuffer; the encoder made first is
     * never used.
     */
    public static String encode(byte content[]) {
        getBASE64Encoder();
        String str = "";
        str = BASE64Encoder.encodeBuffer(content);
        return str;
    }
}
