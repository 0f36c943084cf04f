/*
 * Static date helpers: whole-day differences, the closing date of a quincena, adding days, and
 * month lengths, which getFechaQuincena uses for a month's last day.
 */
package net.evdator.application.integration.utils;

import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

public final class ManejoFechas {

	private ManejoFechas() {

	}

	public static Long getDiasEntreFechas(Date fActual, Date fAnterior) {
		if (fActual == null || fAnterior == null)
			return null;

		Long tim = null;
		final long dia = 24 * 60 * 60 * 1000;
		try {
			GregorianCalendar grego = new GregorianCalendar();
			grego.setTime(fActual);
			Date g1 = grego.getTime();
			grego.setTime(fAnterior);
			Date g2 = grego.getTime();
			// Integer division by a 24-hour day drops partial days toward zero: 36 hours gives 1;
			// an earlier fActual gives a negative count.
			tim = g1.getTime() - g2.getTime();
			tim = tim / dia;

		} catch (Exception ex) {
			ex.printStackTrace();
			return null;
		}
		return tim;
	}

	/**
	 * The last day of the quincena (the 15th of an odd one, the month's end of an even one), or of
	 * the month numQuincena (1 to 12) for pensionados.
	 */
	public static Date getFechaQuincena(Boolean pensionado, Integer numQuincena, Integer anio) {
		Date fecha_1erPago;
		Calendar calendar = Calendar.getInstance();

		if (pensionado) {
			calendar.set(anio, numQuincena - 1, getMaxDayMonth(numQuincena - 1, anio));
		} else if (numQuincena % 2 == 0) {
			// Quincena 4 gives month index 1, February, at its last day; quincena 3, taken by the
			// branch below, gives February 15.
			calendar.set(anio, numQuincena / 2 - 1, getMaxDayMonth(numQuincena / 2 - 1, anio));
		} else {
			calendar.set(anio, numQuincena / 2, 15);
		}
		fecha_1erPago = calendar.getTime();
		return fecha_1erPago;
	}

	public static Date getOperacionFechas(Date c, String operacion, int cantidad) {

		Date nuevaFecha = new Date();
		Calendar cal = Calendar.getInstance();

		cal.setTime(c);

		// Only SUMA adds cantidad days; any other operation returns the moment of the call, not c.
		if (operacion.trim().equals("SUMA")) {

			cal.add(Calendar.DATE, cantidad);
			nuevaFecha = cal.getTime();
		}
		return nuevaFecha;
	}

	public static int getMaxDayMonth(int month, int currentYear) {
		int day = 0;
		int anio = currentYear;

		switch (month) {
		case Calendar.FEBRUARY:
			// Any year divisible by 4 gets 29 February days; a month index outside 0 to 11 leaves
			// 0.
			if (anio % 4 == 0) {
				day = 29;
			} else {
				day = 28;
			}
			break;
		case Calendar.APRIL:
		case Calendar.JUNE:
		case Calendar.SEPTEMBER:
		case Calendar.NOVEMBER:
			day = 30;
			break;
		case Calendar.JANUARY:
		case Calendar.MARCH:
		case Calendar.MAY:
		case Calendar.JULY:
		case Calendar.AUGUST:
		case Calendar.OCTOBER:
		case Calendar.DECEMBER:
			day = 31;
			break;
		}

		return day;

	}

}
