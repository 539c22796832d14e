/*
 * Checked exception that AesCipher.decrypt throws when decryption fails, carrying only a message.
 */
package com.zenlavex.exception;

public class DecryptException extends Exception {

	private static final long serialVersionUID = -962886729490162797L;

	public DecryptException(String msg) {
		super(msg);
	}
}
