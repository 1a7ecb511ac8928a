/*
 * Computes the 20-byte SHA-1 digest of a byte array.
 */
package com.brasarix.core.security;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class Sha {

	/**
	 * SHA-1 digest, as LDAP's {SHA} scheme uses.
	 */
	public static byte[] getDigestOfBytes(byte[] data){
		try {
			// Every Java platform must provide SHA-1, so this lookup is not expected to fail; the
			// catch turns the checked exception into an unchecked one.
			return MessageDigest.getInstance("SHA-1").digest(data);
		} catch (NoSuchAlgorithmException e) {
			throw new RuntimeException(e);
		}
	}
}
