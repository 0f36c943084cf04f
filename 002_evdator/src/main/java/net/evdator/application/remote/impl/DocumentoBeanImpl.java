/*
 * Exposes document search, issue, printing, reissue, restoration, delivery and cancellation as a
 * stateless EJB. Each method forwards its arguments to DocumentoService and returns the result
 * untouched. Restore, deliver, reissue and cancel add the session user from
 * EJBSuper.getSessionUser(), so they depend on being called within a Flex request. Registration
 * and printing instead take a ClientInfoVO from the caller. Most state changes come in pairs: one
 * takes a single document id with a prestamo flag, and a List variant hands the whole list to the
 * service in one call.
 */
package net.evdator.application.remote.impl;

import java.util.Date;
import java.util.List;

import javax.ejb.Stateless;
import javax.interceptor.Interceptors;

import net.evdator.application.integration.entity.CatFormaPago;
import net.evdator.application.integration.entity.CatMotCanDoc;
import net.evdator.application.integration.entity.CreditoOtorgado;
import net.evdator.application.integration.entity.Documento;
import net.evdator.application.remote.DocumentoBeanLocal;
import net.evdator.application.remote.DocumentoBeanRemote;
import net.evdator.application.service.DocumentoService;
import net.evdator.application.vo.ClientInfoVO;
import net.evdator.application.vo.ReporteVO;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.ejb.interceptor.SpringBeanAutowiringInterceptor;

/**
 * 
 * <p>Proyecto: renrivanCreditos</p>
 * <p>Paquete: net.evdator.application.remote.impl</p>
 * <p>Clase: DocumentoBeanImpl.java</p>
 * <p>Clase que implementa las interfaces DocumentoBeanRemote y
 * DocumentoBeanLocal de un EJB. </p>
 * 
 *
 */
@Stateless(name = "DocumentoBean", mappedName = "ejb/DocumentoBean", description = "")
@Interceptors(value = { SpringBeanAutowiringInterceptor.class})
public class DocumentoBeanImpl extends EJBSuper implements DocumentoBeanRemote,
		DocumentoBeanLocal {

	// Injected by the name documentoService through SpringBeanAutowiringInterceptor when the bean
	// instance is created.
	@Autowired
	@Qualifier("documentoService")
	private DocumentoService documentoService;


	
	/**
	 * @param documentoService the documentoService to set
	 */
	public void setDocumentoService(DocumentoService documentoService) {
		this.documentoService = documentoService;
	}

	// Filters are forwarded in the same order. The primitive int filters can never be null, while
	// the Integer and Date bounds can be, and the service decides how a null bound is treated.
	public List<Documento> buscarDocumentos(int estatus, int entidad, int delegacion,
			int oficina, int unidadAdmin, int tipoDocumento,
			Integer numDocumentoInicial, Integer numDocumentoFinal,
			Date fechaEmisionInicial, Date fechaEmisionFinal,
			Integer numRenrivan) {
		
		return documentoService.buscarDocumentos(estatus, entidad, delegacion, oficina,
		unidadAdmin, tipoDocumento,numDocumentoInicial, 
		numDocumentoFinal, fechaEmisionInicial, fechaEmisionFinal,
		numRenrivan);
		
	}

	public boolean restaurarDocumento(Integer idDocumento, Double numPrestamo,
			boolean prestamo) {

		// The prestamo flag and numPrestamo are passed through together with the session user.
		return  documentoService.restaurarDocumento(idDocumento, numPrestamo, prestamo,getSessionUser());

	}

	public boolean restaurarDocumentoList(List<Documento> listDocs) {

		// Hands the whole list to the service in one call, with the same session user requirement
		// as the single-document form.
		return documentoService.restaurarDocumentoList(listDocs,getSessionUser());
		
	}
	
	public boolean entregarDocumento(Integer idDocumento, Double numPrestamo,
			boolean prestamo) {


		return documentoService.entregarDocumento(idDocumento, numPrestamo, prestamo,getSessionUser());
		
	}

	public boolean entregarDocumentoList(List<Documento> listDocs) {


		return documentoService.entregarDocumentoList(listDocs,getSessionUser());
		
	}
	
	public boolean guardarRegistroDocumento(Documento documento,
			CreditoOtorgado creditoOtorgado, boolean prestamo,ClientInfoVO clientInfo) {

		// Client information here comes from the argument, not from the Flex session.
		return documentoService.guardarRegistroDocumento(documento, creditoOtorgado, prestamo,clientInfo);		
	
	}
	
	
	public ReporteVO imprimirDocumento(Integer numDocumento,
			CreditoOtorgado numPrestamo, boolean prestamo, ClientInfoVO clientInfoVO) {
		
		return documentoService.imprimirDocumento(numDocumento, numPrestamo, prestamo, clientInfoVO);
		
	}
	
	// Only the first number of the range is given, and the list of credits is forwarded as is.
	public ReporteVO imprimirDocumentoLote(Integer iniRangoNumDocumento, List<CreditoOtorgado> numPrestamos, boolean prestamo, ClientInfoVO clientInfoVO) {
		
		return documentoService.imprimirDocumentoLote(iniRangoNumDocumento, numPrestamos, prestamo, clientInfoVO);
		
	}
	
	public List<CreditoOtorgado> buscarDevolucionesNoEmitidas(
			Date fechaOtorgamiento, int entidad, int delegacion, int oficina,
			int tipoDocumento, Integer numRenrivan, Integer formaPago) {
		
		return documentoService.buscarDevolucionesNoEmitidas(fechaOtorgamiento, entidad, 
				delegacion, oficina, tipoDocumento, numRenrivan, formaPago);

	}

	public List<CreditoOtorgado> buscarNoEmitidos(Date fechaOtorgamientoInicio,
			Date fechaOtorgamientoFin, int entidad, int delegacion, int oficina,
			int tipoDocumento, Integer numRenrivan, Integer formaPago) {
		
		return documentoService.buscarNoEmitidos(fechaOtorgamientoInicio, fechaOtorgamientoFin,
				entidad, delegacion, oficina, tipoDocumento, numRenrivan, formaPago);
	}

	public ReporteVO reexpedirDocumentoList(Integer numInicioDoc,
			List<Documento> listDocs) {

		// Returns a ReporteVO rather than a boolean, and passes the session user along with the
		// start number and list.
		return documentoService.reexpedirDocumentoList(numInicioDoc, listDocs, getSessionUser());
		
	}

	public ReporteVO reimprimirDocumentos(Integer numInicioDoc,
			Integer cuantosDocumentos, boolean prestamo,ClientInfoVO clientInfoVO) {

		// Takes a start number and a count instead of a document list, and uses the caller's
		// ClientInfoVO rather than the session.
		return documentoService.reimprimirDocumentos(numInicioDoc, cuantosDocumentos, prestamo,clientInfoVO);
	}
	

	public List<CatMotCanDoc> motivoCancelacion() {
		
		// Catalog lookup that takes no arguments and passes no session user.
		return documentoService.motivoCancelacion();}


	public boolean cancelarDocumento(Integer idDocumento,
			Integer idMotivoCancelado, boolean prestamos) {

		return documentoService.cancelarDocumento(idDocumento, idMotivoCancelado, prestamos, getSessionUser());
		
	}

	public boolean cancelarDocumentoList(List<Documento> documentoList,
			Integer idMotivoCancelado) {

		// Every document in the list shares the single idMotivoCancelado.
		return documentoService.cancelarDocumentoList(documentoList, idMotivoCancelado, getSessionUser());
		
	}

	public List<CatFormaPago> findAllCatFormaPago() {
		return documentoService.findAllCatFormaPago();
	}
}
