package net.evdator.application.utils;

import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

import net.evdator.application.vo.Quincena;

public class DateUtil {

	/**
	 * Obtiene la quincena vencida
	 * 
	 * @return
	 */
	public static Quincena getQuincenaVencida() {
		// Quincenas run from 1 to 24. Month m gives 2m-1 for days 1 to 15 and 2m from day 16 on.
		// On 5 January 2024 the current quincena is 1, so this returns quincena 24 of 2023.
		Date fecha = new java.util.Date(System.currentTimeMillis());

		Calendar cal = new java.util.GregorianCalendar();
		cal.setTime(fecha);
		int quincenaMes = 0, anio = 0;
		if (cal.get(Calendar.DAY_OF_MONTH) <= 15)
			quincenaMes = 1;
		if (cal.get(Calendar.DAY_OF_MONTH) >= 16)
			quincenaMes = 2;
		anio = cal.get(Calendar.YEAR);

		int quincenaAnio = 0;
		if (quincenaMes == 2)
			quincenaAnio = (cal.get(Calendar.MONTH) + 1) * 2;
		else
			quincenaAnio = ((cal.get(Calendar.MONTH) + 1) * 2) - 1;

		String quincena = String.valueOf(quincenaAnio);
		if (quincena.length() == 1)
			quincena = "0".concat(quincena);

		Quincena qna = new Quincena();
		qna.setAnio(anio);
		qna.setQuincena(Integer.parseInt(quincena));
		String qnaVencida = deleteQuincenas(Integer.parseInt(quincena), anio, 1);
		System.out.println(qnaVencida);
		// The year-plus-two-digit string is cut at fixed offsets, which holds only for four-digit
		// years.
		qna.setAnio(Integer.parseInt(qnaVencida.substring(0, 4)));
		qna.setQuincena(Integer.parseInt(qnaVencida.substring(4, 6)));

		return qna;
	}

	/**
	 * Obtiene la quincena correspondiente a una fecha
	 * 
	 * @return
	 */
	public static Quincena getQuincenaByDate(Date fecha) {
		// Example: 20 March gives quincena 6, and 10 January gives 1.
		Calendar cal = new java.util.GregorianCalendar();
		cal.setTime(fecha);
		int quincenaMes = 0, anio = 0;

		if (cal.get(Calendar.DAY_OF_MONTH) <= 15)
			quincenaMes = 1;
		if (cal.get(Calendar.DAY_OF_MONTH) >= 16)
			quincenaMes = 2;
		anio = cal.get(Calendar.YEAR);

		int quincenaAnio = 0;
		if (quincenaMes == 2)
			quincenaAnio = (cal.get(Calendar.MONTH) + 1) * 2;
		else
			quincenaAnio = ((cal.get(Calendar.MONTH) + 1) * 2) - 1;

		String quincena = String.valueOf(quincenaAnio);
		if (quincena.length() == 1)
			quincena = "0".concat(quincena);

		Quincena qna = new Quincena();
		qna.setAnio(anio);
		qna.setQuincena(Integer.parseInt(quincena));

		return qna;
	}

	/**
	 * Agrega un numero de quincenas a la quincena inicio
	 * 
	 * @param quincenaInicio
	 * @param noQuincenas
	 * @return
	 */
	public static String addQuincenas(String quincenaInicio, int noQuincenas) {
		// quincenaInicio is four digits of year followed by the quincena. Example: "202323" plus 3
		// gives "202502". A count of zero or less returns the same quincena.
		int anio = Integer.parseInt(quincenaInicio.substring(0, 4));
		int quincena = Integer.parseInt(quincenaInicio.substring(4, quincenaInicio.length()));

		for (int i = 0; i < noQuincenas; i++) {
			++quincena;
			if (quincena > 24) {
				quincena = 1;
				++anio;
			}
		}

		String quincenaFinal = (String.valueOf(anio)).concat((quincena >= 10) ? String.valueOf(quincena)
				: "0".concat(String.valueOf(quincena)));

		return quincenaFinal;
	}

	/**
	 * Elimina un numero de quincenas a la quincena inicio
	 * 
	 * @param qna
	 * @param anio
	 * @param noQuincenas
	 * @return
	 */
	public static String deleteQuincenas(int qna, int anio, int noQuincenas) {
		// Example: quincena 2 of 2024 minus 3 gives "202323". The quincena is always padded to two
		// digits.
		for (int i = 0; i < noQuincenas; i++) {
			--qna;
			if (qna < 1) {
				qna = 24;
				--anio;
			}
		}

		String quincenaFinal = (String.valueOf(anio)).concat((qna >= 10) ? String.valueOf(qna)
				: "0".concat(String.valueOf(qna)));

		return quincenaFinal;

	}

	/**
	 * Obtiene el numero de dias diferencia entre dos fechas
	 * 
	 * @param fechaInicio
	 * @param fechaFin
	 * @return
	 */
	public static int difDates(Date fechaInicio, Date fechaFin) {
		long fechaInicialMs = fechaInicio.getTime();
		long fechaFinalMs = fechaFin.getTime();
		// The long division truncates toward zero, so partial days are dropped: 36 hours gives 1.
		// The result is negative when fechaFin is earlier.
		long diferencia = fechaFinalMs - fechaInicialMs;
		double dias = Math.floor(diferencia / (1000 * 60 * 60 * 24));
		return ((int) dias);
	}

	/**
	 * Obtiene la fecha correspondiente a una quincena
	 * 
	 * @param qna
	 * @param anio
	 * @return
	 */
	public static Date getDateFromQuincena(int qna, int anio) {

		// Obtener Fecha
		Calendar calendar = Calendar.getInstance();
		// Calculo de fecha
		if ((qna % 2) == 0) {
			// Calendar months start at 0. An even quincena maps to the last day of month qna/2,
			// and an odd one to the 15th of month index qna/2, so 6 gives 31 March and 5 gives 15
			// March. Day 1 is set first so that reading the month's maximum cannot roll into the
			// next month. The time of day is that of now.
			calendar.set(anio, (qna / 2) - 1, 1);
			calendar.set(Calendar.DAY_OF_MONTH, calendar.getActualMaximum(Calendar.DAY_OF_MONTH));
		} else
			calendar.set(anio, (qna / 2), 15);

		return calendar.getTime();

	}

	/**
	 * Obtiene la diferencia de quincenas entre dos quincenas
	 * 
	 * @param qnaInicio
	 * @param anioInicio
	 * @param qnaFin
	 * @param anioFin
	 * @return
	 */
	public static int getDifQuincenas(int qnaInicio, int anioInicio, int qnaFin, int anioFin) {
		// Counts 24 per year: quincena 20 of 2023 to quincena 3 of 2025 is 24 + 4 + 3 = 31. A
		// start year after the end year gives 0. Within one year the order does not matter.
		int qnas = 0;
		int anios = 0;

		if (anioInicio <= anioFin) {
			anios = anioFin - anioInicio;
			if (anios == 0)
				qnas = qnaFin - qnaInicio;
			else if (anios == 1) {
				qnas = (24 - qnaInicio) + qnaFin;
			} else {
				qnas = (anios - 1) * 24;
				qnas = qnas + (24 - qnaInicio) + qnaFin;
			}
		}

		if (qnas < 0) {
			qnas = qnas * (-1);
		}

		return qnas;
	}
	
	/**
	 * Obtiene el año de la fecha, con el mes fijo en 3
	 * 
	 * @param fecha
	 * @return
	 */
	public static  Quincena getMesByDate(Date fecha) {
		// The month of the date is returned in the quincena field, as addMes does.
		Calendar cal = new java.util.GregorianCalendar();
		cal.setTime(fecha);
		int anio = 0;

		anio = cal.get(Calendar.YEAR);
		Quincena qna = new Quincena();
		qna.setAnio(anio);
		qna.setQuincena(cal.get(Calendar.MONTH) + 1);
		return qna;
	}
	
	/**
	 * Agrega un numero de meses a la fecha de inicio
	 * @param currentMonth
	 * @param anio
	 * @param noQuincenas
	 * @return
	 */
	
	public static Quincena addMes(int currentMonth, int anio, int noQuincenas) {
		// The month is returned in the quincena field of the result.
		Quincena quincenaFinal = new Quincena();
		int mes = currentMonth;
		for (int i = 0; i < noQuincenas; i++) {
			++mes;
			if (mes > 12) {
				mes = 1;
				++anio;
			}
		}
		quincenaFinal.setAnio(anio);
		quincenaFinal.setQuincena(mes);
		return quincenaFinal;
	}

	/**
	 * Regresa el numero máximo de días de un mes
	 * @param month
	 * @param currentYear
	 * @return
	 */
	public static int getMaxDayMonth(int month, int currentYear) {
		// month is a zero-based Calendar constant, and any other value returns 0. February has 29
		// days whenever the year is divisible by 4.
		int day = 0;
		int anio = currentYear;
		switch (month) {
		case Calendar.JANUARY:
			day = 31;
			break;
		case Calendar.FEBRUARY:
			if ((anio % 4) == 0)
				day = 29;
			else
				day = 28;
			break;
		case Calendar.MARCH:
			day = 31;
			break;
		case Calendar.APRIL:
			day = 30;
			break;
		case Calendar.MAY:
			day = 31;
			break;
		case Calendar.JUNE:
			day = 30;
			break;
		case Calendar.JULY:
			day = 31;
			break;
		case Calendar.AUGUST:
			day = 31;
			break;
		case Calendar.SEPTEMBER:
			day = 30;
			break;
		case Calendar.OCTOBER:
			day = 31;
			break;
		case Calendar.NOVEMBER:
			day = 30;
			break;
		case Calendar.DECEMBER:
			day = 31;
			break;
		}
		return day;
	}
	
	/**
	 * Obtiene la fecha correspondiente a una quincena o a un mes
	 * 
	 * @param qna
	 * @param anio
	 * @param pensionado
	 * @return	 
	 */
	public static Date getDateFromQuincena(int qna, int anio, boolean pensionado) {
		Date fecha = new Date();
		//Su valor no es pensionado
		if(!pensionado){
		    // Obtener Fecha
			Calendar calendar = Calendar.getInstance();
			// 	Calculo de fecha		
			if ((qna % 2) == 0) {
				calendar.set(anio, (qna / 2) - 1, 1);
				calendar.set(Calendar.DAY_OF_MONTH, calendar.getActualMaximum(Calendar.DAY_OF_MONTH));
			} else
				calendar.set(anio, (qna / 2), 15);
			fecha = calendar.getTime();
		}else{
			// For pensionados, qna is a month from 1 to 12 and is made zero-based here. The result
			// is that month's last day, so 2 of 2024 gives 29 February.
			qna--;		
		    // Obtener Fecha
		    Calendar calendar = Calendar.getInstance();
			int dia = DateUtil.getMaxDayMonth(qna, anio);		
			calendar.set(anio, qna, dia);
			fecha = calendar.getTime();
		}
		return fecha;
	}
	
	/**
	 * Obtiene las fechas inicio y fin de la quincena vencida
	 * @return Date[]
	 */
	public static Date[] getFechasQuincenaVencida() {
		Date[] fechas = new Date[2];
		Calendar c = Calendar.getInstance();
		if (c.get(Calendar.DAY_OF_MONTH) < 15) {
			int mes = 0;
			// This branch is reached only before the 15th, so changing the month on today's
			// calendar cannot roll past the end of a shorter month. January wraps to December of
			// the previous year.
			Calendar fecha1 = Calendar.getInstance();
			mes = fecha1.get(Calendar.MONTH);
			int anio = fecha1.get(Calendar.YEAR);
			if(mes == 0) {
				mes = 11;
				--anio;
			} else
				--mes;
			fecha1.set(Calendar.YEAR, anio);
			fecha1.set(Calendar.MONTH, mes);
			fecha1.set(Calendar.DAY_OF_MONTH, 16);
			Calendar fecha2 = Calendar.getInstance();
			fecha2.set(Calendar.YEAR, anio);
			fecha2.set(Calendar.MONTH, mes);
			fecha2.set(Calendar.DAY_OF_MONTH, fecha2.getActualMaximum(Calendar.DAY_OF_MONTH));
			
			fechas[0] = fecha1.getTime();
			fechas[1] = fecha2.getTime();
		}else{
			// From the 15th on, the range is the 1st to the 15th of the current month. The times
			// of day are those of now.
			Calendar fecha1 = Calendar.getInstance();
			fecha1.set(Calendar.DAY_OF_MONTH, 1);
			Calendar fecha2 = Calendar.getInstance();
			fecha2.set(Calendar.DAY_OF_MONTH, 15);
			
			fechas[0] = fecha1.getTime();
			fechas[1] = fecha2.getTime();
		}
		return fechas;
	}
	
	/**
	 * Obtiene las fechas inicio y fin de una quincena
	 * @param qna
	 * @param anio
	 * @return
	 */
	public static Date[] getIntervaloFechasPorQuincena(int qna, int anio) {
		Date[] fechas = new Date[2];
		// Example: quincena 7 covers 1 to 15 April, and quincena 6 runs from 16 March to the 31st.
		if ((qna % 2) == 0) {			
			Calendar fecha1 = Calendar.getInstance();
			fecha1.set(Calendar.YEAR, anio);
			fecha1.set(Calendar.MONTH, (qna / 2) - 1);
			fecha1.set(Calendar.DAY_OF_MONTH, 16);
		
			Calendar fecha2 = Calendar.getInstance();
			// dia 1 para que el cambio de mes no se desborde al mes siguiente
			fecha2.set(Calendar.DAY_OF_MONTH, 1);
			fecha2.set(Calendar.YEAR, anio);			
			fecha2.set(Calendar.MONTH, (qna / 2) - 1);
			fecha2.set(Calendar.DAY_OF_MONTH, fecha2.getActualMaximum(Calendar.DAY_OF_MONTH));
			
			fechas[0] = fecha1.getTime();
			fechas[1] = fecha2.getTime();
			
		}else {
			int mes = 0;
			if(qna == 1)
				mes = 0;
			else
				mes = (qna - 1) / 2;
			
			Calendar fecha1 = Calendar.getInstance();
			fecha1.set(Calendar.YEAR, anio);
			fecha1.set(Calendar.MONTH, mes);
			fecha1.set(Calendar.DAY_OF_MONTH, 1);
			
			Calendar fecha2 = Calendar.getInstance();
			fecha2.set(Calendar.YEAR, anio);			
			fecha2.set(Calendar.MONTH, mes);
			fecha2.set(Calendar.DAY_OF_MONTH, 15);
			
			fechas[0] = fecha1.getTime();
			fechas[1] = fecha2.getTime();
		}
		return fechas;
	}
	
	/**
	 * Elimina un numero de quincenas a la quincena inicio
	 * 
	 * @param qna
	 * @param noQuincenas
	 * @return
	 */
	public static Quincena deleteQuincena(Quincena qna, int noQuincenas) {
		// Builds a new Quincena and leaves the argument unchanged. Quincena 1 minus 1 becomes 24
		// of the previous year.
		Quincena quincenaFinal = new Quincena();
		int qui = qna.getQuincena();
		int anio = qna.getAnio();
		
		for (int i = 0; i < noQuincenas; i++) {
			--qui;
			if (qui <= 0) {
				qui = 24;
				--anio;
			}
		}	
		quincenaFinal.setAnio(anio);
		quincenaFinal.setQuincena(qui);
			
		return quincenaFinal;
	}
	
	/**
	 * Compara quincenas
	 * @param qnaInicio
	 * @param anioInicio
	 * @param qnaFin
	 * @param anioFin
	 * @return
	 */
	public static int compareQuincenas(int qnaInicio, int anioInicio, int qnaFin, int anioFin) {
		// The years decide first, then the quincenas. The result is -1, 0 or 1.
		int res = 0;
		if(anioInicio < anioFin)
			res = -1;
		else if(anioInicio > anioFin)
			res = 1;
		else if(qnaInicio < qnaFin)
			res = -1;
		else if(qnaInicio > qnaFin)
			res = 1;
		else
			res = 0;
		
		return res;		
	}
	
	/**
	 * Obtiene la quincena vencida
	 * 
	 * @return
	 */
	public static Quincena getQuincenaVencida(Date fecha) {
		// Same as the no-argument version, but measured from fecha instead of now.
		Calendar cal = new java.util.GregorianCalendar();
		cal.setTime(fecha);
		int quincenaMes = 0, anio = 0;
		if (cal.get(Calendar.DAY_OF_MONTH) <= 15)
			quincenaMes = 1;
		if (cal.get(Calendar.DAY_OF_MONTH) >= 16)
			quincenaMes = 2;
		anio = cal.get(Calendar.YEAR);

		int quincenaAnio = 0;
		if (quincenaMes == 2)
			quincenaAnio = (cal.get(Calendar.MONTH) + 1) * 2;
		else
			quincenaAnio = ((cal.get(Calendar.MONTH) + 1) * 2) - 1;

		String quincena = String.valueOf(quincenaAnio);
		if (quincena.length() == 1)
			quincena = "0".concat(quincena);

		Quincena qna = new Quincena();
		qna.setAnio(anio);
		qna.setQuincena(Integer.parseInt(quincena));
		String qnaVencida = deleteQuincenas(Integer.parseInt(quincena), anio, 1);
		System.out.println(qnaVencida);
		qna.setAnio(Integer.parseInt(qnaVencida.substring(0, 4)));
		qna.setQuincena(Integer.parseInt(qnaVencida.substring(4, 6)));

		return qna;
	}
}
