/*
 * Checked exception caught by each task's execute, which then returns early.
 */
package net.evdator.ant.task;

public class InterruptException extends Exception {
	public InterruptException() {
		super();
	}

	public InterruptException(String message) {
		super(message);
	}
}
