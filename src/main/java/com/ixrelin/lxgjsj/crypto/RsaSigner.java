/*
 * Signs text with an RSA private key: the Base64 PKCS#8 key is decoded, the content is signed as
 * UTF-8 bytes with SHA1withRSA, and the signature is returned as Base64.
 */
package com.ixrelin.lxgjsj.crypto;

import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.Signature;
import java.security.spec.PKCS8EncodedKeySpec;

/**
 *sign签名
 */
public class RsaSigner {
	public static String sign(String content, String privateKey) {
		String charset = "UTF-8";
		String signResult;
		try {
			PKCS8EncodedKeySpec priPKCS8 = new PKCS8EncodedKeySpec(
					Base64Util.decode(privateKey));
			KeyFactory keyf = KeyFactory.getInstance("RSA");
			PrivateKey priKey = keyf.generatePrivate(priPKCS8);

			java.security.Signature signature = java.security.Signature
					.getInstance("SHA1WithRSA");

			signature.initSign(priKey);
			signature.update(content.getBytes(charset));

			byte[] signed = signature.sign();
			signResult = Base64Util.encode(signed);
			return signResult;
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Any failure, such as malformed Base64 or key data, prints the stack trace and yields
		// null, so callers must check for null.
		return null;
	}

}
