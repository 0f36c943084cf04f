/*
 * Holds an Integer array and sorts it ascending in place with Arrays.sort, so getArray returns the
 * same array the constructor received, now sorted.
 */
package net.evdator.application.utils;

import java.util.Arrays;

/**
 * Ordena de menor a mayor un arreglo de enteros.
 */
public class Sorter {

	private Integer[] array;

	public Sorter(Integer[] array) {
		this.array = array;
	}

	/**
	 * Ordena el arreglo en orden ascendente (en su lugar).
	 */
	public void sort() {
		// A null element makes this throw NullPointerException.
		Arrays.sort(array);
	}

	public Integer[] getArray() {
		return array;
	}
}
