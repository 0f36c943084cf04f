/*
 * Declares the document contract. It prints for one credit, a batch or a status into a ReporteVO,
 * and searches both credits lacking issued documents and the documents themselves. It saves,
 * reissues, cancels, delivers and restores single documents or lists, and offers two catalog
 * lookups.
 */
package net.evdator.application.service;

import java.util.Date;
import java.util.List;

import net.evdator.application.integration.entity.CatFormaPago;
import net.evdator.application.integration.entity.CatMotCanDoc;
import net.evdator.application.integration.entity.CreditoOtorgado;
import net.evdator.application.integration.entity.Documento;
import net.evdator.application.vo.ClientInfoVO;
import net.evdator.application.vo.ReporteVO;

public interface DocumentoService {
	
	/**
	 * Single-credit form; the batch form below takes a list of CreditoOtorgado with the same type
	 * id, reissue flag and client info.
	 */
	public ReporteVO imprimirDocumento(Integer idTipoDocumento, CreditoOtorgado creditoOtorgado, boolean reexpedicion,ClientInfoVO clientInfo);
	
	public ReporteVO imprimirDocumentoLote(Integer idTipoDocumento, List<CreditoOtorgado> listaCreditos, boolean reexpedicion,ClientInfoVO clientInfo);
	
	public ReporteVO reimprimirDocumentos(Integer idTipoDocumento, Integer estatusDoc, boolean reexpedicion, ClientInfoVO clientInfo);
	
	/**
	 * Mixes primitive and boxed filters: the int year, month, fortnight and delegation cannot be
	 * null, while the status id, type id and both dates can.
	 */
	public List<CreditoOtorgado> buscarNoEmitidos(Date fechaInicio, Date fechaFin, int anio, int mes,
			int quincena, int delegacion, Integer idEstatusDocumento,
			Integer idTipoDocumento);
	
	public List<Documento> buscarDocumentos(int anio, int mes, int quincena,
			int delegacion, int tipo, int cancelado, Integer idEstatusDocumento,
			Integer idTipoDocumento,Date fechaInicio,Date fechaFin, Integer idCatUsuario);
	
	public List<CreditoOtorgado> buscarDevolucionesNoEmitidas(Date fecha, int anio, int quincena,
			int delegacion, int tipo, Integer idEstatusDocumento,
			Integer idTipoDocumento);
	
	public boolean guardarRegistroDocumento(Documento documento, CreditoOtorgado creditoOtorgando, boolean solicitaDevolucion, ClientInfoVO clientInfo);
	
	public ReporteVO reexpedirDocumentoList(Integer idEstatusDocumento, List<Documento> listaDocumentos,ClientInfoVO clientInfo);

	/**
	 * Cancels by document id with a reason and a refund flag; the list form takes entities instead
	 * of an id and has no refund flag.
	 */
	public boolean cancelarDocumento(Integer idDocumentoCancelar, Integer motivoCancelacion, boolean solicitaDevolucion,ClientInfoVO clientInfo);
	
	public boolean cancelarDocumentoList(List<Documento> listaDocumentosCancelar, Integer motivoCancelacion,ClientInfoVO clientInfo);
	
	public List<CatFormaPago> findAllCatFormaPago();
	
	public List<CatMotCanDoc> motivoCancelacion();
	
	/**
	 * Delivery and restore share one shape: a document id, a Double loan number and a
	 * refund-generation flag, while their list forms take only entities and client info.
	 */
	public boolean entregarDocumento(Integer idDocumentoEntregar, Double numeroPrestamo,boolean generarDevolucion, ClientInfoVO clientInfo);
	
	public boolean entregarDocumentoList(List<Documento> listaDocumentosEntregar,ClientInfoVO clientInfo);

	public boolean restaurarDocumento(Integer idDocumentoRestaurar, Double numeroPrestamo,boolean generarDevolucion, ClientInfoVO clientInfo);
	
	public boolean restaurarDocumentoList(List<Documento> listaDocumentosRestaurar,ClientInfoVO clientInfo);
}
