/*
 * Contract for report classes: generate one report and return its output description.
 */
package net.evdator.application.report;

import net.evdator.application.vo.ReporteVO;

public interface IReport {

	ReporteVO generateReport();

}
