/*
 * Encrypts and decrypts strings with DES in CBC mode with PKCS5 padding, carrying ciphertext as
 * Base64 text. Both methods use the same fixed IV, so each reverses the other when given the same
 * key.
 */
package com.jalberen.util;

import android.util.Base64;

import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.spec.InvalidKeySpecException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;
import javax.crypto.spec.IvParameterSpec;

public class DesUtil {

	private static byte[] desIv = new byte[] { 0x12, 0x34, 0x56, 0x78, (byte) 0x90, (byte) 0xAB, (byte) 0xCD,
			(byte) 0xEF };

	public static String desDecrypt(String encryptText, String key) throws InvalidAlgorithmParameterException,
			InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException,
			NoSuchPaddingException, InvalidKeySpecException {
		IvParameterSpec zeroIv = new IvParameterSpec(desIv);
		// DESKeySpec uses only the first 8 bytes of the key's default-charset bytes, so keys
		// agreeing in those bytes are equivalent. A key shorter than 8 bytes throws
		// InvalidKeyException.
		SecretKey secretKey = SecretKeyFactory.getInstance("DES").generateSecret(new DESKeySpec(key.getBytes()));
		Cipher cipher = Cipher.getInstance("DES/CBC/PKCS5Padding");
		cipher.init(Cipher.DECRYPT_MODE, secretKey, zeroIv);
		// Base64.DEFAULT decoding also accepts desEncrypt's unwrapped output; a wrong key usually
		// surfaces as BadPaddingException.
		byte[] decryptData = cipher.doFinal(Base64.decode(encryptText, Base64.DEFAULT));
		return new String(decryptData);
	}

	public static String desEncrypt(String plainText, String key) throws InvalidAlgorithmParameterException,
			InvalidKeyException, NoSuchAlgorithmException, InvalidKeySpecException, BadPaddingException,
			IllegalBlockSizeException, NoSuchPaddingException {
		IvParameterSpec zeroIv = new IvParameterSpec(desIv);
		DESKeySpec dks = new DESKeySpec(key.getBytes());
		SecretKeyFactory keyFactory = SecretKeyFactory.getInstance("DES");
		SecretKey secretKey = keyFactory.generateSecret(dks);
		Cipher cipher = Cipher.getInstance("DES/CBC/PKCS5Padding");
		cipher.init(Cipher.ENCRYPT_MODE, secretKey, zeroIv);
		byte[] encryptData = cipher.doFinal(plainText.getBytes());
		// Padding always adds 1 to 8 bytes: 5 plaintext bytes become 8 cipher bytes and 12 Base64
		// characters, and 8 bytes become 16 and 24.
		return Base64.encodeToString(encryptData, Base64.NO_WRAP);
	}

}
