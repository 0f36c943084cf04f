/*
 * Declares a serializable type with no fields or methods of its own.
 */
package net.evdator.application.vo;

import java.io.Serializable;

public class DiferenciaTesoreriaPensionesVO implements Serializable{
	
}
