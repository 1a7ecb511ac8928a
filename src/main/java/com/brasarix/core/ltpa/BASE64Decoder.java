package com.brasarix.core.ltpa;

public class BASE64Decoder {

	/**
	 * Reads Base64 text, whether on one line or broken over several.
	 */
	public static byte[] decodeBuffer(String content) {
		// The MIME decoder skips line breaks and any other characters outside the Base64 alphabet.
		return java.util.Base64.getMimeDecoder().decode(content);
	}
}
