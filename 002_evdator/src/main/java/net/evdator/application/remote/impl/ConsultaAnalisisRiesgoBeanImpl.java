package net.evdator.application.remote.impl;

import java.util.List;

import javax.ejb.Stateless;
import javax.interceptor.Interceptors;

import net.evdator.application.integration.entity.CatDelegacion;
import net.evdator.application.integration.entity.CatDelegacionId;
import net.evdator.application.integration.entity.CatPagaduriaId;
import net.evdator.application.remote.ConsultaAnalisisRiesgoBeanLocal;
import net.evdator.application.remote.ConsultaAnalisisRiesgoBeanRemote;
import net.evdator.application.service.ConsultaAnalisisRiesgoBEService;
import net.evdator.application.vo.ReporteVO;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.ejb.interceptor.SpringBeanAutowiringInterceptor;

@Stateless(name = "ConsultaAnalisisRiesgoBean", mappedName = "ejb/ConsultaAnalisisRiesgoBean", description="")
@Interceptors ({SpringBeanAutowiringInterceptor.class})
public class ConsultaAnalisisRiesgoBeanImpl implements ConsultaAnalisisRiesgoBeanLocal, ConsultaAnalisisRiesgoBeanRemote {

	// Unlike the other qualifiers, this one starts with an upper-case letter. It must equal the
	// Spring bean name exactly, case included.
	@Autowired 
	@Qualifier("ConsultaAnalisisRiesgoService")
	private ConsultaAnalisisRiesgoBEService analisisRiesgoService;

	public void setAnalisisRiesgoService(ConsultaAnalisisRiesgoBEService service){
		analisisRiesgoService = service;
	}

	// consultaAnalisisRiesgoAcreditado is overloaded for Integer, for (String, String) and for
	// CatPagaduriaId. A bare null argument matches both Integer and CatPagaduriaId, so it will not
	// compile without a cast.
	public ReporteVO consultaAnalisisRiesgoAcreditado(Integer numRenrivan) {
		return analisisRiesgoService.consultaAnalisisRiesgoAcreditado(numRenrivan);
	}

	/**
	 * Metodo que consulta el Anal&iacute;sis de Riesgos por RFC o Nombre del Derechohabiente
	 * @param rfc
	 * @param nombre
	 * @return {@link ReporteVO}
	 */
	public ReporteVO consultaAnalisisRiesgoAcreditado(String rfc, String nombre) {
		return analisisRiesgoService.consultaAnalisisRiesgoAcreditado(rfc, nombre);
	}

	/**
	 * Metodo que consulta el Anál&iacute;sis de Riesgos por el Ramo o entidad a la que pertenecen los Derechohabientes
	 * buscados. <br>
	 * ADVERTENCIA: requiere adem&aacute;s el par&aacute;metro "Pagaduria"
	 * @param ramoPagaduria : {@link CatPagaduriaId}
	 * @return {@link ReporteVO}
	 */
	public ReporteVO consultaAnalisisRiesgoAcreditado(
			CatPagaduriaId ramoPagaduria) {
		return analisisRiesgoService.consultaAnalisisRiesgoAcreditado(ramoPagaduria);
	}

	// Takes the delegacion id, not a CatDelegacion entity.
	public ReporteVO consultaAnalisisRiesgoDelegacion(
			CatDelegacionId delegacion) {
		return analisisRiesgoService.consultaAnalisisRiesgoDelegacion(delegacion);
	}

	/**
	 * Metodo que consulta el An&aacute;lisis de Riesgos por Ramo o 
	 * entidad
	 * @param ramoPagaduria : {@link CatPagaduriaId}
	 * @return {@link ReporteVO}
	 */
	public ReporteVO consultaAnalisisRiesgoRamo(
			CatPagaduriaId ramoPagaduria) {
		return analisisRiesgoService.consultaAnalisisRiesgoRamo(ramoPagaduria);
	}

	/**
	 * Metodo para calcular el promedio de acciones de cobranza por delegacion
	 * @param delegaciones : {@link List<CatDelegacion>}
	 * @param quincenaPeticion : int
	 * @param anioPeticion : int
	 * @return double
	 */
	public double promedioDelegacionCalcularAccionesCobranzaPorQuincena(
			List<CatDelegacion> delegaciones, int quincenaPeticion,
			int anioPeticion) {
		// The result is a primitive double, so this method cannot signal "no value" with null.
		// delegaciones reaches the service as a copy when the call is remote.
		return analisisRiesgoService.promedioDelegacionCalcularAccionesCobranzaPorQuincena(delegaciones, quincenaPeticion, anioPeticion);
	}
}
