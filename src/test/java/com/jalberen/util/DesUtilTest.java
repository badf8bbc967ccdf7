/*
 * Checks that text encrypted by DesUtil with a key longer than eight bytes decrypts back
 * unchanged.
 */
package com.jalberen.util;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class DesUtilTest {

	@Test
	public void textEncryptedWithAKeyLongerThanEightBytesDecryptsWithIt() throws Exception {
		// Thirteen ASCII characters, so thirteen bytes, past the eight a DES key holds.
		String key = "jiakaodb-2018";
		assertEquals("驾考题库", DesUtil.desDecrypt(DesUtil.desEncrypt("驾考题库", key), key));
	}
}
