/*
 * Declares batch operations driven by input file names, filter objects and user data, returning
 * reports, lists of query strings or a Boolean outcome.
 */
package net.evdator.application.service;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import net.evdator.application.vo.DataUserVO;
import net.evdator.application.vo.DerechohabienteVO;
import net.evdator.application.vo.FiltroVO;
import net.evdator.application.vo.ProcesoLoteVO;
import net.evdator.application.vo.ReporteVO;

public interface ProcesoLoteService {

	public ReporteVO procesoLote(ProcesoLoteVO procesoLote, DataUserVO dataUser);

	public List<String> ejecutaArchivoQuery(String archivoEntrada);

	public Boolean generaGuardaArchivoQuery(FiltroVO filtro,String nombreReporte);

	/**
	 * Returns a list of DerechohabienteVO rather than a ReporteVO, unlike procesoLote and
	 * procesoLoteParam.
	 */
	public List<DerechohabienteVO> ejecutaCitatorioLote(String archivoEntrada, DataUserVO dataUser, int numeroRegistros);

	/**
	 * The only member declaring the checked IOException, so callers must catch or propagate it.
	 */
	public ArrayList<String> leerArchivo(String archivo, String archivoEntrada) throws IOException;
	
	public ReporteVO procesoLoteParam(FiltroVO filtroVO, DataUserVO dataUserVO);

}
