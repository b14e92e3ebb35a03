package net.sf.norteto.core;

/**
 * Unchecked exception for failures the caller is not expected to recover from.
 */
public class UnexpectedException extends RuntimeException {
	/**
	 * Keeps the cause so the underlying failure's stack trace stays attached.
	 */
	public UnexpectedException(String message, Throwable cause) {
		super(message, cause);
	}
}
