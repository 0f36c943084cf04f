/*
 * Declares risk-analysis report queries returning ReporteVO, overloaded by Integer id, by clave
 * and employee number, or by CatPagaduriaId, plus ramo and delegacion variants and one numeric
 * average.
 */
package net.evdator.application.service;

import java.util.List;

import net.evdator.application.integration.entity.CatDelegacion;
import net.evdator.application.integration.entity.CatDelegacionId;
import net.evdator.application.integration.entity.CatPagaduriaId;
import net.evdator.application.vo.ReporteVO;

public interface ConsultaAnalisisRiesgoBEService {

	public ReporteVO consultaAnalisisRiesgoAcreditado(Integer id);
	
	public ReporteVO consultaAnalisisRiesgoAcreditado (String clave, String numeroEmpleado);
	
	public ReporteVO consultaAnalisisRiesgoAcreditado(CatPagaduriaId id);
	
	public ReporteVO consultaAnalisisRiesgoRamo(CatPagaduriaId id);
	
	public ReporteVO consultaAnalisisRiesgoDelegacion(CatDelegacionId id);

	/**
	 * Takes a delegacion list with a year and month and returns a primitive double.
	 */
	public double promedioDelegacionCalcularAccionesCobranzaPorQuincena(List<CatDelegacion> delegaciones, int anio, int mes);
}
