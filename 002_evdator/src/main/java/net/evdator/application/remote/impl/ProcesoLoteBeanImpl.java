/*
 * Stateless EJB exposing batch-process operations: running query files, generating and saving a
 * query from a filter, building reports and citation batches, and reading files. All methods
 * forward to ProcesoLoteService. leerArchivo is the only one that catches an exception, and every
 * other method lets failures reach the caller.
 */
package net.evdator.application.remote.impl;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import javax.ejb.Stateless;
import javax.interceptor.Interceptors;

import net.evdator.application.remote.ProcesoLoteLocal;
import net.evdator.application.remote.ProcesoLoteRemote;
import net.evdator.application.service.ProcesoLoteService;
import net.evdator.application.vo.DataUserVO;
import net.evdator.application.vo.DerechohabienteVO;
import net.evdator.application.vo.FiltroVO;
import net.evdator.application.vo.ProcesoLoteVO;
import net.evdator.application.vo.ReporteVO;

import org.jfree.util.Log;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.ejb.interceptor.SpringBeanAutowiringInterceptor;

@Stateless(name = "ProcesoLoteBean", mappedName = "ejb/ProcesoLoteBean", description = "")
@Interceptors(SpringBeanAutowiringInterceptor.class)
public class ProcesoLoteBeanImpl implements ProcesoLoteRemote, ProcesoLoteLocal {

	@Autowired
	@Qualifier("procesoLoteService")
	private ProcesoLoteService procesoLoteService;

	/**
	 * Overwrites the service injected by the interceptor, so later calls go to this instance.
	 */
	public void setProcesoLoteService(ProcesoLoteService procesoLoteService) {
		this.procesoLoteService = procesoLoteService;
		
	}

	@Override
	public List<String> ejecutaArchivoQuery(String archivo) {
		return procesoLoteService.ejecutaArchivoQuery(archivo);
	}

	@Override
	public Boolean generaGuardaArchivoQuery(FiltroVO vo, String ruta) {
		return procesoLoteService.generaGuardaArchivoQuery(vo, ruta);
	}

	/**
	 * Returns the report exactly as the service builds it from the batch data and the user data.
	 */
	@Override
	public ReporteVO procesoLote(ProcesoLoteVO loteVo,DataUserVO dataUser) {
		return procesoLoteService.procesoLote(loteVo,dataUser);
	}

	/**
	 * vistaProceso is passed as a plain int with no check here. Which values are accepted is
	 * decided by the service.
	 */
	@Override
	public List<DerechohabienteVO> ejecutaCitatorioLote(String archivo,DataUserVO dataUser,int vistaProceso) {
		
		return procesoLoteService.ejecutaCitatorioLote(archivo,dataUser,vistaProceso);
	}

	/**
	 * Returns null if the file cannot be read.
	 */
	@Override
	public ArrayList<String> leerArchivo(String ruta, String nombre) {
		
		ArrayList<String> lineas =null;
		// An IOException from the service is swallowed here. The stack trace goes to standard
		// error and execution falls through with lineas still unassigned, so callers must test the
		// result rather than expect an exception.
		try {
			lineas=procesoLoteService.leerArchivo(ruta, nombre);
		} catch (IOException e) {
			Log.info("");
			e.printStackTrace();
		}
		return lineas;
	}

	@Override
	public ReporteVO procesoLoteParam(FiltroVO filtrovo, DataUserVO data){
		
		return procesoLoteService.procesoLoteParam(filtrovo, data);
	}
	
	

}
