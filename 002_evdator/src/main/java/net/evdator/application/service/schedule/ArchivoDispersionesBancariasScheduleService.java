/*
 * Declares the single call a scheduled job uses to build a report result.
 */
package net.evdator.application.service.schedule;

import net.evdator.application.vo.ReporteVO;

public interface ArchivoDispersionesBancariasScheduleService {

	public ReporteVO generaArchivoDisBan();

}
