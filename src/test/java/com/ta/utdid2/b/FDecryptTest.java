/*
 * Robolectric tests for f. Each ciphertext is built here with standard AES-CBC from the key
 * derived from f's field a. The tests expect a to return the plain text, b to also Base64-decode
 * it, and malformed input to give null.
 */
package com.ta.utdid2.b;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.util.Base64;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

@RunWith(RobolectricTestRunner.class)
public class FDecryptTest {

	/** Encrypts as the AES stand-in decrypts, with the key f holds after its constructor. */
	private static String encrypt(f decrypter, String text) throws Exception {
		// Reads the private String field a by reflection, after the constructor has run, as the
		// source of the key.
		Field field = f.class.getDeclaredField("a");
		field.setAccessible(true);
		byte[] key = new byte[16];
		// The key is the first 16 bytes of the SHA-256 digest of that string's UTF-8 bytes, which
		// gives AES-128.
		System.arraycopy(MessageDigest.getInstance("SHA-256").digest(
				((String) field.get(decrypter)).getBytes(StandardCharsets.UTF_8)), 0, key, 0, 16);
		Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
		cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key, "AES"), new IvParameterSpec(new byte[16]));
		// The ciphertext is written as lower-case hex, two digits per byte. "device-42" is 9
		// bytes, padded to 16, so it becomes 32 characters.
		StringBuilder hex = new StringBuilder();
		for (byte b : cipher.doFinal(text.getBytes(StandardCharsets.UTF_8))) {
			hex.append(String.format("%02x", b));
		}
		return hex.toString();
	}

	@Test
	public void aDecryptsAndBAlsoDecodesBase64() throws Exception {
		f decrypter = new f();
		assertEquals("device-42", decrypter.a(encrypt(decrypter, "device-42")));
		// Flag 0 is Base64.DEFAULT, so the encoded text ends with a newline before it is
		// encrypted.
		String encoded = Base64.encodeToString("device-42".getBytes(), 0);
		assertEquals("device-42", decrypter.b(encrypt(decrypter, encoded)));
	}

	@Test
	public void bGivesNullForNonBase64OrUndecryptableValues() throws Exception {
		f decrypter = new f();
		// "=abc" encrypts normally but is not valid Base64, so b is expected to give null.
		assertNull(decrypter.b(encrypt(decrypter, "=abc")));
		// "zz" is valid hex but only one byte, not a whole 16-byte block, so both methods are
		// expected to give null.
		assertNull(decrypter.b("zz"));
		assertNull(decrypter.a("zz"));
	}
}
