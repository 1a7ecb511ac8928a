/*
 * Encrypts a string with AES into hex text and decrypts such hex back into a string. Both
 * directions build their cipher through getCipher from the same key string, and any failure comes
 * out as a RuntimeException that wraps the cause.
 */
package com.brasarix.core.security;

import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.spec.SecretKeySpec;

import com.brasarix.core.util.EncodingUtil;

/**
 * AES-128 (ECB, PKCS5 padding) with a key derived from a key string; cipher text is upper-case hex.
 */
public class AES {

	public static String encode(String content, String key){
		try {
			return EncodingUtil.hexBinEncodeAsString(getCipher(Cipher.ENCRYPT_MODE, key).doFinal(EncodingUtil.toBytes(content)));
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	public static String decode(String content, String key){
		try {
			return EncodingUtil.toString(getCipher(Cipher.DECRYPT_MODE, key).doFinal(EncodingUtil.hexBinDecode(content)));
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	private static Cipher getCipher(int mode, String key) throws Exception {
		SecureRandom random = SecureRandom.getInstance("SHA1PRNG");
		// getBytes uses the platform default charset, so a key with non-ASCII characters can seed
		// differently on platforms with different defaults.
		random.setSeed(key.getBytes());
		KeyGenerator generator = KeyGenerator.getInstance("AES");
		generator.init(128, random);
		Cipher cipher = Cipher.getInstance("AES");
		cipher.init(mode, new SecretKeySpec(generator.generateKey().getEncoded(), "AES"));
		return cipher;
	}
}
