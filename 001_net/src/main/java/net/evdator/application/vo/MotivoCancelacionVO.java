/*
 * Holds no fields; an instance carries only its type and fixed serialVersionUID.
 */
package net.evdator.application.vo;

import java.io.Serializable;

public class MotivoCancelacionVO implements Serializable {
	private static final long serialVersionUID = 1L;

	public MotivoCancelacionVO() {
	}
}
