package com.brasarix.core.ltpa;

public class BASE64Encoder {

	/**
	 * Base64 text broken into lines of 76 characters.
	 */
	public static String encodeBuffer(byte[] content) {
		// Lines end in CRLF, and the last line gets no separator.
		return java.util.Base64.getMimeEncoder().encodeToString(content);
	}
}
