/*
 * Declares an empty value class with no fields or methods.
 */
package net.evdator.application.vo;

/**
 * Unlike the other value classes here, it does not implement Serializable.
 */
public class CreditoVigenteVO {

}
