/*
 * Round-trips UIM, pins Ldap's {SHA} digest format and checks SecurityUtil's block-wise RSA.
 */
package com.brasarix.core.security;

import static org.junit.Assert.*;

import java.io.ByteArrayOutputStream;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.util.Arrays;

import javax.crypto.Cipher;

import org.junit.Test;

public class SecurityTest {

    @Test
    public void uimDecodesWhatItEncodesWithARandomKey() {
        String encoded = UIM.encode("pässwörd-密码");
        assertEquals("pässwörd-密码", UIM.decode(encoded));
        // Encoding the same text twice gives different output.
        assertNotEquals(encoded, UIM.encode("pässwörd-密码"));
    }

    @Test
    public void ldapShaDigest() {
        assertEquals("{SHA}5en6G6MezRroT3XKqkdPOmY/BfQ=", Ldap.getSha("secret"));
        assertEquals("{SHA}5en6G6MezRroT3XKqkdPOmY/BfQ=", Ldap.getSha("secret".getBytes()));
        // A null String gives an empty string.
        assertEquals("", Ldap.getSha((String) null));
    }

    @Test
    public void securityUtilEncryptsEachBlockWithThePublicKey() throws Exception {
        KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
        generator.initialize(1024);
        KeyPair keyPair = generator.generateKeyPair();
        // With PKCS#1 padding, a 1024-bit key takes at most 117 bytes per 128-byte block, so 250
        // bytes need at least three blocks; the length check pins it at exactly 384.
        byte[] plain = new byte[250];
        Arrays.fill(plain, (byte) 7);
        plain[249] = 9;
        byte[] encrypted = java.util.Base64.getDecoder().decode(
                SecurityUtil.encode(java.util.Base64.getEncoder().encodeToString(plain), keyPair));
        assertEquals(3 * 128, encrypted.length);
        Cipher cipher = Cipher.getInstance("RSA");
        cipher.init(Cipher.DECRYPT_MODE, keyPair.getPrivate());
        ByteArrayOutputStream decrypted = new ByteArrayOutputStream();
        // Each block is decrypted on its own and the results are joined in order.
        for (int i = 0; i < encrypted.length; i += 128) {
            decrypted.write(cipher.doFinal(encrypted, i, 128));
        }
        assertArrayEquals(plain, decrypted.toByteArray());
    }
}
