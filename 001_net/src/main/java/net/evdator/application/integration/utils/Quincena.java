/*
 * Represents a half-month period as a year and a number, 1 to 24, or 1 to 12 for pensionado
 * months, and converts between dates and those numbers. The other methods build on getQuincena or
 * its pensionado variant to find the previous period, a period's closing date, or the count
 * between two periods.
 */
package net.evdator.application.integration.utils;

import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

public class Quincena {

	public int numQuincena;
	
	public int anio;
	
	
	public Quincena () {
		
	}
	
	
	public Quincena (int anio, int numQuincena) {
		this.anio = anio;
		this.numQuincena = numQuincena;
	}
	
	
	public static int getQuincena (Date fecha) {
		
		int quincena;
		
		Calendar c = Calendar.getInstance();
		c.setTime (fecha);
		
		int dia = c.get(Calendar.DAY_OF_MONTH);
		int mes = c.get (Calendar.MONTH);
		
		
		mes++;
		
		// Day 15 or earlier is the month's first half: March 10 gives 5, March 20 gives 6.
		quincena = mes * 2;
		
		if (dia < 16) {
			quincena--;
		}
		
		return quincena;
	}
	
	
	public static int getQuincenaPensionado (Date fecha) {
		
		double quincena = getQuincena (fecha) / 2.0;
		
		// Rounding the half up turns a quincena into its month number: 5 gives 2.5, then 3.
		quincena = Math.ceil (quincena);
		
		return (int) quincena;
	}
	
	
	public static Quincena getQuincenaVencida (boolean isPensionado) {
		
		int quincena;
		
		if (isPensionado) {
			quincena = getQuincenaPensionado (new Date());
		} else {
			quincena = getQuincena (new Date());
		}
		
		Calendar calendar = new GregorianCalendar();
		
		Quincena quincenaVO = new Quincena();
		
		// Period 1 wraps to the last period of the previous year; for pensionados period 1 means
		// January.
		if (quincena == 1) {
			
			quincenaVO.anio = calendar.get (Calendar.YEAR) - 1;
			quincenaVO.numQuincena = (isPensionado) ? 12 : 24;
			
		} else {
			quincenaVO.anio = calendar.get (Calendar.YEAR);
			quincenaVO.numQuincena = quincena - 1;
		}
		
		return quincenaVO;
	}
	
	
	public static Quincena calculaQuincena (Date fecha, boolean pensionado) {
		
		int quincena;
		
		if (pensionado) {
			quincena = getQuincenaPensionado (fecha);
		} else {
			quincena = getQuincena (fecha);
		}
		
		Quincena q = new Quincena();
		
		Calendar c = new GregorianCalendar();
		c.setTime (fecha);
		
		q.anio = c.get(Calendar.YEAR);
		q.numQuincena = quincena;
		
		return q;
	}
	
	
	public static Date fechaVencimientoQuincena (Quincena quincena, boolean pensionado) {

		Calendar cVencida = new GregorianCalendar();
		cVencida.set (Calendar.YEAR, quincena.anio);
		// Start from day 1 so today's day of month cannot roll the target month over
		cVencida.set (Calendar.DAY_OF_MONTH, 1);
		
		if (pensionado) {
			cVencida.set (Calendar.MONTH, quincena.numQuincena - 1);
			cVencida.set (Calendar.DAY_OF_MONTH, cVencida.getActualMaximum (Calendar.DAY_OF_MONTH));
		} else {
			
			// Period 5 gives month 3 and, being odd, day 15; period 6 gives month 3 at its last
			// day.
			int month = (quincena.numQuincena + 1) / 2;
			cVencida.set (Calendar.MONTH, month - 1);
			
			if ( (quincena.numQuincena % 2) != 0 ) {
				cVencida.set (Calendar.DAY_OF_MONTH, 15);
			} else {
				cVencida.set (Calendar.DAY_OF_MONTH, cVencida.getActualMaximum (Calendar.DAY_OF_MONTH));
			}
		}

		return cVencida.getTime();
	}
	
	
	public static int quincenasEntre (Quincena inicio, Quincena fin, boolean pensionado) {
		
		int difanios;
		int numQuincenas = (pensionado) ? 12 : 24;
		
		// Full years count numQuincenas each: from period 20 to period 3 two years later, not
		// pensionado, gives (2-1)*24 + (24-20) + 3 = 31; when fin's year is not later, only the
		// numbers are subtracted.
		if (fin.anio > inicio.anio) {
			
			difanios = fin.anio - inicio.anio;
			
			if (inicio.numQuincena > fin.numQuincena) { 
				return (difanios - 1) * numQuincenas + (numQuincenas - inicio.numQuincena) + fin.numQuincena;
			} else {
				return difanios * numQuincenas + (fin.numQuincena - inicio.numQuincena);
			}
		} else {
			return fin.numQuincena - inicio.numQuincena;
		}
	}
	
	
	@Override
	public String toString() {
		return "[Quincena] Anio=" + anio + ", Quincena=" + numQuincena;
	}	
}
