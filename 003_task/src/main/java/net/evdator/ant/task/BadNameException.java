package net.evdator.ant.task;

/**
 * Thrown for invalid class name
 * 
 */
public class BadNameException  extends Error {
	private static final long serialVersionUID = -6322208995269384743L;
	/**
	 * Extends Error, so execute methods can throw it without declaring it.
	 */
	public BadNameException(String message) {
			super(message);
	}
}
