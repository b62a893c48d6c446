package com.telvovan.login.utils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.nio.charset.StandardCharsets;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.util.Base64;

import javax.crypto.Cipher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The login SDK's input checks and the password encoding the user centre undoes. */
@RunWith(RobolectricTestRunner.class)
public class LUtilsTest {

    @Test
    public void mobileNumbers() {
        assertTrue(LUtils.isMobile("13812345678"));
        // A leading 1 is not enough: a second digit of 2 is refused, and ten digits are too few.
        assertFalse(LUtils.isMobile("12812345678"));
        assertFalse(LUtils.isMobile("1381234567"));
        assertFalse(LUtils.isMobile(null));
    }

    @Test
    public void idCardNumbers() {
        assertTrue(LUtils.isIDCard("11010519491231002X"));
        // Only the final character differs from the valid number above, so the check digit itself
        // must be verified.
        assertFalse(LUtils.isIDCard("110105194912310021"));
        assertFalse(LUtils.isIDCard(null));
    }

    @Test
    public void passwordIsRsaEncryptedWithTheServerKey() throws Exception {
        KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
        generator.initialize(1024);
        KeyPair pair = generator.generateKeyPair();
        String publicKey = Base64.getEncoder().encodeToString(pair.getPublic().getEncoded());

        String encrypted = LUtils.getEncryptPassword(publicKey, "secret123");

        Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        cipher.init(Cipher.DECRYPT_MODE, pair.getPrivate());
        // The MIME decoder skips line breaks, so this passes whether or not the encoded output is
        // wrapped.
        byte[] plain = cipher.doFinal(Base64.getMimeDecoder().decode(encrypted));
        // A key that cannot be parsed gives an empty string rather than an exception.
        assertEquals("secret123", new String(plain, StandardCharsets.UTF_8));
        assertEquals("", LUtils.getEncryptPassword("not a key", "secret123"));
    }
}
