/*
 * Declares an empty class with no fields or methods that does not implement Serializable.
 */
package net.evdator.application.vo;

public class CancelacionPeriodoVO{

}
