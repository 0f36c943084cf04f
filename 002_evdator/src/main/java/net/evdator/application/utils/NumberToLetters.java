/*
 * Spells a Java int in Spanish words. The number is split into millions, thousands and a remainder
 * below 1000, and each group is spelled by centenas and decenas from the three word tables.
 * agregar joins the groups with single spaces, and apocope shortens a trailing "uno" to "un"
 * before "mil" or "millones". The millions count is spelled through miles, because an int reaches
 * 2147 millions.
 */
package net.evdator.application.utils;

/**
 * Convierte una cantidad entera a su nombre en letras (espanol), por ejemplo
 * 1234 da "mil doscientos treinta y cuatro".
 */
public class NumberToLetters {

	/**
	 * Indices 0 to 29 hold whole words because Spanish writes 16 to 29 as single words; decenas
	 * only reads indices 1 to 99.
	 */
	private static final String[] UNIDADES = { "", "uno", "dos", "tres", "cuatro", "cinco", "seis",
			"siete", "ocho", "nueve", "diez", "once", "doce", "trece", "catorce", "quince",
			"diecis\u00e9is", "diecisiete", "dieciocho", "diecinueve", "veinte", "veintiuno",
			"veintid\u00f3s", "veintitr\u00e9s", "veinticuatro", "veinticinco", "veintis\u00e9is",
			"veintisiete", "veintiocho", "veintinueve" };

	/**
	 * Indices 0 to 2 are empty because decenas answers every value below 30 from UNIDADES.
	 */
	private static final String[] DECENAS = { "", "", "", "treinta", "cuarenta", "cincuenta",
			"sesenta", "setenta", "ochenta", "noventa" };

	private static final String[] CENTENAS = { "", "ciento", "doscientos", "trescientos",
			"cuatrocientos", "quinientos", "seiscientos", "setecientos", "ochocientos",
			"novecientos" };

	/**
	 * @param numero cantidad entera
	 * @return la cantidad en letras, en minusculas
	 */
	public String convertirLetras(int numero) {
		if (numero == 0) {
			return "cero";
		}
		if (numero < 0) {
			// Widening to long before negating keeps Integer.MIN_VALUE from overflowing:
			// -2147483648 becomes 2147483648, which is spelled as 2147 millions, 483 thousand and
			// 648, with "menos " in front.
			return "menos " + convertirLetras(-(long) numero);
		}
		// The long overload returns an empty string for 0, which is why 0 is answered above.
		return convertirLetras((long) numero);
	}

	private String convertirLetras(long numero) {
		StringBuilder letras = new StringBuilder();
		long millones = numero / 1000000;
		long miles = (numero / 1000) % 1000;
		long resto = numero % 1000;
		if (millones > 0) {
			// One million reads "un millón"; any other count is spelled by miles and shortened,
			// e.g. 21000000 gives "veintiún millones".
			letras.append(millones == 1 ? "un mill\u00f3n" : apocope(miles(millones)) + " millones");
		}
		if (miles > 0) {
			// Exactly 1000 reads "mil", not "un mil"; 31000 gives "treinta y uno", shortened to
			// "treinta y un mil".
			agregar(letras, miles == 1 ? "mil" : apocope(centenas((int) miles)) + " mil");
		}
		if (resto > 0) {
			agregar(letras, centenas((int) resto));
		}
		return letras.toString();
	}

	/** Hasta 999999, para el numero de millones. */
	private String miles(long numero) {
		long miles = numero / 1000;
		int resto = (int) (numero % 1000);
		StringBuilder letras = new StringBuilder();
		if (miles > 0) {
			letras.append(miles == 1 ? "mil" : apocope(centenas((int) miles)) + " mil");
		}
		if (resto > 0) {
			agregar(letras, centenas(resto));
		}
		return letras.toString();
	}

	private String centenas(int numero) {
		// Only exactly 100 is "cien"; 101 to 199 start with "ciento", e.g. "ciento uno".
		if (numero == 100) {
			return "cien";
		}
		int centena = numero / 100;
		int resto = numero % 100;
		// For values below 100, CENTENAS[0] is empty and agregar adds no space to an empty
		// builder, so no leading space appears.
		StringBuilder letras = new StringBuilder(CENTENAS[centena]);
		if (resto > 0) {
			agregar(letras, decenas(resto));
		}
		return letras.toString();
	}

	private String decenas(int numero) {
		if (numero < 30) {
			return UNIDADES[numero];
		}
		int unidad = numero % 10;
		// Round tens take only the tens word (40 gives "cuarenta"); the rest are joined with " y "
		// (45 gives "cuarenta y cinco").
		return unidad == 0 ? DECENAS[numero / 10] : DECENAS[numero / 10] + " y " + UNIDADES[unidad];
	}

	/** "uno" delante de mil o millones se dice "un" (veintiuno da "veinti\u00fan"). */
	private String apocope(String letras) {
		// This is checked before the plain "uno" case, which would give "veintiun" without the
		// accent.
		if (letras.endsWith("veintiuno")) {
			return letras.substring(0, letras.length() - "veintiuno".length()) + "veinti\u00fan";
		}
		if (letras.endsWith("uno")) {
			// Drops the final "o": "ciento uno" becomes "ciento un", as in 101000 read as "ciento
			// un mil".
			return letras.substring(0, letras.length() - 1);
		}
		return letras;
	}

	private void agregar(StringBuilder letras, String parte) {
		if (letras.length() > 0) {
			letras.append(' ');
		}
		letras.append(parte);
	}
}
