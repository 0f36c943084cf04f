package net.evdator.application.utils;

public class OperationUtil {

	/**
	 * Dividir dos cantidades enteras de tal manera que regrese un double
	 * 
	 * @param dividendo
	 * @param divisor
	 * @return
	 */
	public static Double dividir(Integer dividendo, Integer divisor) {
		Double res = 0.0;
		// Converting the divisor to double avoids integer division. A zero divisor yields Infinity
		// or NaN instead of throwing.
		res = dividendo.intValue() / Double.parseDouble(divisor.toString());
		return res;
	}

	/**
	 * Redondear
	 * 
	 * @param numero
	 *            a redondear
	 * @param decimales
	 *            a incluir
	 * @return
	 */
	public static double redondear(double numero, int decimales) {
		System.out.println("Redondear "+numero+"a decimales "+decimales);
		double rDec = Math.pow(10, Double.parseDouble(String.valueOf(decimales)));
		// Math.rint rounds halves to even: 0.125 rounded to 2 decimals gives 0.12.
		return Math.rint(numero * rDec) / rDec;
	}
}
