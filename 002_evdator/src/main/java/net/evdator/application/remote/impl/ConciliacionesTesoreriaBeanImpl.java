/*
 * Exposes treasury reconciliation reports as a stateless session bean over both local and remote
 * interfaces. Each call passes unchanged to one Spring service, which the interceptor injects when
 * the instance is created. Every method takes the same key in the same order: a pagaduria id, then
 * a quincena, then a year. The bean adds no logic of its own.
 */
package net.evdator.application.remote.impl;

import java.util.List;

import javax.ejb.Stateless;
import javax.interceptor.Interceptors;

import net.evdator.application.integration.entity.CatPagaduriaId;
import net.evdator.application.remote.ConciliacionesTesoreriaBeanLocal;
import net.evdator.application.remote.ConciliacionesTesoreriaBeanRemote;
import net.evdator.application.service.ConciliacionesTesoreriaService;
import net.evdator.application.vo.ConciliacionWS;
import net.evdator.application.vo.ReporteVO;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.ejb.interceptor.SpringBeanAutowiringInterceptor;

@Stateless(name = "ConciliacionesTesoreriaBean", mappedName = "ejb/ConciliacionesTesoreriaBean", description="")
@Interceptors ({SpringBeanAutowiringInterceptor.class})
public class ConciliacionesTesoreriaBeanImpl implements ConciliacionesTesoreriaBeanLocal, ConciliacionesTesoreriaBeanRemote {
	
	// The field is public and, unlike its sibling beans, has no setter. Anything that replaces the
	// service assigns it directly.
	@Autowired 
	@Qualifier("conciliacionesTesoreriaService")  
	public ConciliacionesTesoreriaService conciliacionesTesoreriaService;
	
	// quincena and ano are primitive ints. A caller holding an Integer that is null fails with
	// NullPointerException on unboxing, before this method runs.
	public List<ConciliacionWS> getConciliacionAcreditado(CatPagaduriaId idCatPagaduria, int quincena, int ano) {
		return conciliacionesTesoreriaService.getConciliacionAcreditado(idCatPagaduria, quincena, ano);
	}

	// The global variant returns List<Object>, so callers must cast each element to whatever type
	// the service puts there.
	public List<Object> getConciliacionGlobal(CatPagaduriaId idCatPagaduria, int quincena,int ano) {
		return conciliacionesTesoreriaService.getConciliacionGlobal(idCatPagaduria, quincena, ano);
	}

	public ReporteVO conciliacionFacturaRealAcreditado(CatPagaduriaId idCatPagaduria, int quincena,int anio) {
		return conciliacionesTesoreriaService.conciliacionFacturaRealAcreditado(idCatPagaduria, quincena, anio);
	}

	public ReporteVO conciliacionFacturaRealGlobal(CatPagaduriaId idCatPagaduria, int quincena,int anio) {
		return conciliacionesTesoreriaService.conciliacionFacturaRealGlobal(idCatPagaduria, quincena, anio);
	}

	public ReporteVO conciliacionNominaAcreditado(CatPagaduriaId idCatPagaduria, int quincena,int anio) {
		return conciliacionesTesoreriaService.conciliacionNominaAcreditado(idCatPagaduria, quincena, anio);
	}

	public ReporteVO conciliacionNominaGlobal(CatPagaduriaId idCatPagaduria, int quincena,int anio) {
		return conciliacionesTesoreriaService.conciliacionNominaGlobal(idCatPagaduria, quincena, anio);
	}

	
	

}
