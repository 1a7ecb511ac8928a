/*
 * Signs a payload and parses it back, once with the default key and once with an explicit key;
 * parsing with any other key throws SignatureException.
 */
package com.brasarix.core.util;

import static org.junit.Assert.*;

import org.junit.Test;

import io.jsonwebtoken.SignatureException;

public class JWTUtilTest {

    @Test
    public void parseGivesThePayloadBack() {
        assertEquals("{\"user\":\"u1\"}", JWTUtil.parseToken(JWTUtil.generateToken("{\"user\":\"u1\"}")));
        assertEquals("u2", JWTUtil.parseToken(JWTUtil.generateToken("u2", "a2V5T25l"), "a2V5T25l"));
    }

    @Test(expected = SignatureException.class)
    public void anotherKeyIsRefused() {
        JWTUtil.parseToken(JWTUtil.generateToken("u3", "a2V5T25l"), "a2V5VHdv");
    }

    @Test(expected = SignatureException.class)
    public void defaultKeyIsNotWrittenInTheCode() {
        // Parsing with this placeholder must fail, so the default key differs from it.
        JWTUtil.parseToken(JWTUtil.generateToken("u4"), "CHANGE_ME_SECRET_KEY");
    }
}
