// Stand-in for the device-id library's AESUtils (com.ta.utdid2.android.utils): AES decryption of
// a hex-encoded cipher text with a key derived from a seed string.
package com.ta.utdid2.android.utils;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public final class AESUtils {

	/**
	 * AES/CBC/PKCS5Padding, zero IV, key = first 16 bytes of SHA-256(seed as UTF-8); the cipher
	 * text is hex. Returns the plain text as UTF-8, or null when the input does not decrypt.
	 */
	public static String decrypt(String seed, String encrypted) {
		try {
			byte[] key = new byte[16];
			System.arraycopy(MessageDigest.getInstance("SHA-256").digest(
					seed.getBytes(StandardCharsets.UTF_8)), 0, key, 0, 16);
			byte[] data = new byte[encrypted.length() / 2];
			for (int i = 0; i < data.length; i++) {
				data[i] = (byte) Integer.parseInt(encrypted.substring(2 * i, 2 * i + 2), 16);
			}
			Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
			cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key, "AES"),
					new IvParameterSpec(new byte[16]));
			return new String(cipher.doFinal(data), StandardCharsets.UTF_8);
		} catch (Exception e) {
			return null;
		}
	}
}
