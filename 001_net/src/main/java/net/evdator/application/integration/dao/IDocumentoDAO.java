/*
 * Declares Documento searches with many filters, cheque registration, status changes, delivery,
 * batch saving and bulk updates. The write operations return int rather than boolean.
 */
package net.evdator.application.integration.dao;

import java.util.Date;
import java.util.List;

import net.evdator.application.integration.entity.Documento;
import net.evdator.common.gdao.IGenericDao;

public interface IDocumentoDAO extends IGenericDao {

	public List<Documento> buscarDocumentos(Integer idDelegacion, Integer idRamo, Integer idPagaduria, Integer idTipo, Integer idEstatus, Integer idOrigen, Date fechaInicio, Date fechaFin,
			Integer idUsuario, Integer idDocumento, Integer idSubtipo);

	/**
	 * Has the same filters as the overload above with idCredito inserted before idSubtipo. With 12
	 * arguments the eleventh is idCredito, and with 11 it is idSubtipo, so a swapped call still
	 * compiles because both are Integer.
	 */
	public List<Documento> buscarDocumentos(Integer idDelegacion, Integer idRamo, Integer idPagaduria, Integer idTipo, Integer idEstatus, Integer idOrigen, Date fechaInicio, Date fechaFin,
			Integer idUsuario, Integer idDocumento, Integer idCredito, Integer idSubtipo);

	public int guardarRegistroCheque(Documento documento);

	public int cambiarEstatusDocumento(Integer idDocumento, Integer idEstatus);

	public int entregarDocumento(Integer idDocumento, Integer idUsuario, Date fecha);

	/**
	 * Takes a separate numDoctos count alongside the list itself, so the caller supplies both.
	 */
	public int guardaDocumentos(List<Documento> listDocumentos, Integer numDoctos, Integer idUsuario);

	public int actualizaDocumentos(Integer idDelegacion, Integer idRamo, Integer idPagaduria, Integer idTipo, Date fechaInicio, Date fechaFin, Integer idUsuario);

	public int actualizaNumDocs(Documento documento);

	public List<Documento> buscaDocumento(Documento documento);
}
