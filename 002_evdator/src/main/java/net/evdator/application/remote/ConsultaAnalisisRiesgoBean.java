/*
 * Declares risk-analysis queries that each return a ReporteVO. They are scoped by an Integer nss,
 * by a delegation-municipality id and year, by a pagaduria id, or by a delegation id. It also
 * declares one numeric average.
 */
package net.evdator.application.remote;

import java.util.List;

import net.evdator.application.integration.entity.CatDelegacion;
import net.evdator.application.integration.entity.CatDelegacionId;
import net.evdator.application.integration.entity.CatPagaduriaId;
import net.evdator.application.vo.ReporteVO;

public interface ConsultaAnalisisRiesgoBean {

	public ReporteVO consultaAnalisisRiesgoAcreditado(Integer nss);

	/**
	 * This overload takes both the id and the year as Strings, so nothing in the signature checks
	 * that they hold numbers.
	 */
	public ReporteVO consultaAnalisisRiesgoAcreditado(String delegacionMunicipioId, String anio);

	public ReporteVO consultaAnalisisRiesgoAcreditado(CatPagaduriaId idPagaduria);

	public ReporteVO consultaAnalisisRiesgoRamo(CatPagaduriaId idPagaduria);

	public ReporteVO consultaAnalisisRiesgoDelegacion(CatDelegacionId catDelegacionid);

	/**
	 * This returns a primitive double for a list of CatDelegacion plus an int year and quincena,
	 * so no null result is possible.
	 */
	public double promedioDelegacionCalcularAccionesCobranzaPorQuincena(List<CatDelegacion> cat, int anio, int quincena);
	
}
