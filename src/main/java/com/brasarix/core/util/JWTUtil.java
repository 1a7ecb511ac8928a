package com.brasarix.core.util;

import io.jsonwebtoken.Claims;
import io.jsonwebtoken.Jwts;
import io.jsonwebtoken.SignatureAlgorithm;

import java.security.SecureRandom;
import java.util.Base64;
import java.util.Date;

/**
 *
 * Json Web Token
 *
 */
public class JWTUtil {

	/** 默认秘钥: the jwt.secret.key setting, else a random key for this run. */
	private static String DEFAULT_SECRET_KEY = System.getProperty("jwt.secret.key",
			Base64.getEncoder().encodeToString(new SecureRandom().generateSeed(32)));

	/** 生成令牌.
	 * @param payload
	 * @return*/
	public static String generateToken(String payload) {
		// A token signed with the per-run random key stops verifying after a restart unless
		// jwt.secret.key is set.
		return generateToken(payload, DEFAULT_SECRET_KEY);
	}

	/** 生成令牌.
	 * @param payload
	 * @param secretKey
	 * @return*/
	public static String generateToken(String payload, String secretKey) {
		// Default lifetime is 24 hours: 1000*60*60*24 = 86,400,000 ms. The L suffix keeps the
		// arithmetic in long.
		return generateToken(payload, secretKey, System.currentTimeMillis() + 1000 * 60 * 60 * 24L);
	}

	/** 生成令牌.
	 * @param payload
	 * @param secretKey
	 * @param expirationTime
	 * @return*/
	public static String generateToken(String payload, String secretKey, Long expirationTime) {
		// The payload goes in the subject claim, and expirationTime is in epoch milliseconds.
		return Jwts.builder().setSubject(payload).setIssuedAt(new Date())
				.setExpiration(new Date(expirationTime)).signWith(SignatureAlgorithm.HS256, secretKey)
				.compact();
	}

	/** 获取Payload.
	 * @param jwt
	 * @return*/
	public static String parseToken(String jwt) {
		// parseClaimsJws throws on a signature mismatch or an expired token. Only the subject is
		// returned.
		Claims claims = Jwts.parser().setSigningKey(DEFAULT_SECRET_KEY).parseClaimsJws(jwt).getBody();
		return claims.getSubject();
	}

	/** 获取Payload.
	 * @param jwt
	 * @param secretKey
	 * @return*/
	public static String parseToken(String jwt, String secretKey) {
		Claims claims = Jwts.parser().setSigningKey(secretKey).parseClaimsJws(jwt).getBody();
		return claims.getSubject();
	}
}
