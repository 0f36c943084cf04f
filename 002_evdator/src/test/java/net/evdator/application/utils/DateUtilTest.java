/*
 * Checks DateUtil's half-month arithmetic: turning a date into its quincena (two per month), the
 * date range of a quincena, and adding, removing and counting quincenas across year ends. Results
 * come back either as a Quincena or as a year-plus-two-digit string.
 */
package net.evdator.application.utils;

import static org.junit.Assert.assertEquals;

import java.util.GregorianCalendar;

import net.evdator.application.vo.Quincena;

import org.junit.Test;

/** The quincena (half-month) arithmetic that payroll discounts and loan terms are counted in. */
public class DateUtilTest {

	@Test
	public void quincenaOfADateCountsTwoPerMonth() {
		// GregorianCalendar months are zero-based, so this is 20 March, the second half of the
		// third month: 3 × 2 = 6.
		Quincena q = DateUtil.getQuincenaByDate(new GregorianCalendar(2024, 2, 20).getTime());
		assertEquals(6, q.getQuincena());
		assertEquals(2024, q.getAnio());
		assertEquals(1, DateUtil.getQuincenaByDate(new GregorianCalendar(2024, 0, 15).getTime()).getQuincena());
	}

	@Test
	public void aSecondHalfQuincenaRunsFromThe16th() {
		java.util.Date[] fechas = DateUtil.getIntervaloFechasPorQuincena(6, 2024);
		java.text.SimpleDateFormat dia = new java.text.SimpleDateFormat("yyyy-MM-dd");
		assertEquals("2024-03-16", dia.format(fechas[0]));
		assertEquals("2024-03-31", dia.format(fechas[1]));
	}

	@Test
	public void addingAndRemovingQuincenasCrossesTheYear() {
		// 23 + 3 = 26 passes 24 and wraps to 2 of 2025; 2 − 3 wraps back to 23 of 2023; 2023/20 to
		// 2025/3 counts 4 + 24 + 3 = 31.
		assertEquals("202502", DateUtil.addQuincenas("202423", 3));
		assertEquals("202323", DateUtil.deleteQuincenas(2, 2024, 3));
		assertEquals(31, DateUtil.getDifQuincenas(20, 2023, 3, 2025));
		assertEquals(0, DateUtil.getDifQuincenas(3, 2025, 20, 2023));
	}

	@Test
	public void addingAMonthToNovemberGivesDecember() {
		Quincena q = DateUtil.addMes(11, 2024, 1);
		assertEquals(12, q.getQuincena());
		assertEquals(2024, q.getAnio());
	}
}
