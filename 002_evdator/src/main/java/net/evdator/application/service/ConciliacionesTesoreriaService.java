/*
 * Declares tesoreria reconciliation queries keyed by a CatPagaduriaId plus a month and year,
 * returning row lists or ReporteVO reports; dEnvioEnterosTesoreria takes no arguments.
 */
package net.evdator.application.service;

import java.util.List;

import net.evdator.application.integration.entity.CatPagaduriaId;
import net.evdator.application.vo.ConciliacionWS;
import net.evdator.application.vo.ReporteVO;

public interface ConciliacionesTesoreriaService {

	List<ConciliacionWS> getConciliacionAcreditado(CatPagaduriaId PagaduriaId, int month, int year);

	List<Object> getConciliacionGlobal(CatPagaduriaId PagaduriaId, int month, int year);

	ReporteVO conciliacionFacturaRealAcreditado(CatPagaduriaId PagaduriaId, int month, int year);

	List<Object> dEnvioEnterosTesoreria();

	ReporteVO conciliacionFacturaRealGlobal(CatPagaduriaId PagaduriaId, int month, int year);

	/**
	 * Parameter order here is year then month, the reverse of the sibling methods, so callers must
	 * not swap the two ints.
	 */
	ReporteVO conciliacionNominaAcreditado(CatPagaduriaId catPagaduriaId, int year, int month);

	ReporteVO conciliacionNominaGlobal(CatPagaduriaId PagaduriaId, int month, int year);

}
