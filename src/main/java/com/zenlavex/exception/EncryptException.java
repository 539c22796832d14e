/*
 * Checked exception that AesCipher.encrypt throws when encryption fails, carrying only a message.
 */
package com.zenlavex.exception;

public class EncryptException extends Exception {

	private static final long serialVersionUID = 304404285086189335L;

	public EncryptException(String string) {
		super(string);
	}

}
