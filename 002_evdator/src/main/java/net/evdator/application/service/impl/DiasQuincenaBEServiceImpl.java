/*
 * Works out day counts for calendar months, for the 24 fortnights of a year and for whole years,
 * using GregorianCalendar so leap years are handled. getDiasQuincena relies on getDiasMes for the
 * second fortnight of each month.
 */
package net.evdator.application.service.impl;

import java.util.Calendar;
import java.util.GregorianCalendar;

import net.evdator.application.service.DiasQuincenaBEService;

public class DiasQuincenaBEServiceImpl implements DiasQuincenaBEService {
	/**
	 * The month is 1-based, 1 to 12, and mapped to the zero-based Calendar constants; any other
	 * value returns -1. Example: February in a leap year gives 29.
	 */
	public int getDiasMes(int year, int month) {
		
		Calendar calendario; 
		int days = 0;
		switch (month) {
			case 1: 
				 calendario = new GregorianCalendar(year, Calendar.JANUARY, 1);
				 days = calendario.getActualMaximum(Calendar.DATE);
				 return days;
			case 2: 
				calendario = new GregorianCalendar(year, Calendar.FEBRUARY, 1);
				days = calendario.getActualMaximum(Calendar.DATE);
				return days;
			case 3: 
				calendario = new GregorianCalendar(year, Calendar.MARCH, 1);
				days = calendario.getActualMaximum(Calendar.DATE);
				return days;
			case 4: 
				calendario = new GregorianCalendar(year, Calendar.APRIL, 1);
				days = calendario.getActualMaximum(Calendar.DATE);
				return days;
			case 5: 
				calendario = new GregorianCalendar(year, Calendar.MAY, 1);
				days = calendario.getActualMaximum(Calendar.DATE);
				return days;
			case 6: 
				calendario = new GregorianCalendar(year, Calendar.JUNE, 1);
				days = calendario.getActualMaximum(Calendar.DATE);
				return days;
			case 7: 
				calendario = new GregorianCalendar(year, Calendar.JULY, 1);
				days = calendario.getActualMaximum(Calendar.DATE);
				return days;
			case 8: 
				calendario = new GregorianCalendar(year, Calendar.AUGUST, 1);
				days = calendario.getActualMaximum(Calendar.DATE);
				return days;
			case 9: 
				calendario = new GregorianCalendar(year, Calendar.SEPTEMBER, 1);
				days = calendario.getActualMaximum(Calendar.DATE);
				return days;
			case 10: 
				calendario = new GregorianCalendar(year, Calendar.OCTOBER, 1);
				days = calendario.getActualMaximum(Calendar.DATE);
				return days;
			case 11: 
				calendario = new GregorianCalendar(year, Calendar.NOVEMBER, 1);
				days = calendario.getActualMaximum(Calendar.DATE);
				return days;
			case 12: 
				calendario = new GregorianCalendar(year, Calendar.DECEMBER, 1);
				days = calendario.getActualMaximum(Calendar.DATE);
				return days;
			default:
				return -1;
		}		
	}
	
	public int getDiasQuincena(int year, int quincena) {
		// Odd fortnights are the first half of a month and give 15 days; the odd test comes before
		// any range check, so an odd value outside 1 to 24 also gives 15.
		if (quincena % 2 != 0) {
			return 15;
		}
		else {
			int mes;
			int days = 0;
			
			// Even fortnight n falls in month n/2; e.g. 4 is February, whose 28 or 29 days give 13
			// or 14. An even value outside 2 to 24 returns -1.
			switch (quincena) {
				case 24:
					mes = 12;
					break;
				case 23:
					mes = 12;
					break;
				case 22:
					mes = 11;
					break;
				case 21:
					mes = 11;
					break;
				case 20:
					mes = 10;
					break;
				case 19:
					mes = 10;
					break;
				case 18:
					mes = 9;
					break;
				case 17:
					mes = 9;
					break;
				case 16:
					mes = 8;
					break;
				case 15:
					mes = 8;
					break;
				case 14:
					mes = 7;
					break;
				case 13:
					mes = 7;
					break;
				case 12:
					mes = 6;
					break;
				case 11:
					mes = 6;
					break;
				case 10:
					mes = 5;
					break;
				case 9:
					mes = 5;
					break;
				case 8:
					mes = 4;
					break;
				case 7:
					mes = 4;
					break;
				case 6:
					mes = 3;
					break;
				case 5:
					mes = 3;
					break;
				case 4:
					mes = 2;
					break;
				case 3:
					mes = 2;
					break;
				case 2:
					mes = 1;
					break;
				case 1:
					mes = 1;
					break;
				default:
					return -1;
			}
			
			days = getDiasMes(year, mes);
			return (days - 15);
		}
	}
	
	public int getDiasAnio(int year) {
		Calendar calendario;
		int days = 0;
		// The year is a leap year exactly when its February has 29 days, which gives 366.
		calendario = new GregorianCalendar(year, Calendar.FEBRUARY, 1);
		days = calendario.getActualMaximum(Calendar.DATE);
		if (days == 29) {
			return 366;
		}
		else {
			return 365;
		}
	}
	
}
