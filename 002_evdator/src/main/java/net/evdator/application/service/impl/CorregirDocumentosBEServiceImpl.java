/*
 * Renumbers a set of documents to consecutive numbers and records every change. buscarDocs wraps
 * each document found for the filter in a new DocumentoCambio. corregirNumDocs takes that list
 * back through the filter, checks its size against the requested range, then gives each document
 * the next number from numInf, saving a change record and a bitacora entry per document. The first
 * failure stops the run and leaves an error message on the returned filter.
 */
package net.evdator.application.service.impl;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import net.evdator.application.integration.dao.IDocumentoCambioDAO;
import net.evdator.application.integration.dao.IDocumentoDAO;
import net.evdator.application.integration.entity.Documento;
import net.evdator.application.integration.entity.DocumentoCambio;
import net.evdator.application.service.CorregirDocumentosBEService;
import net.evdator.application.vo.ClientInfoVO;
import net.evdator.application.vo.FiltroVO;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;

public class CorregirDocumentosBEServiceImpl implements CorregirDocumentosBEService{
	
	@Autowired
	@Qualifier("documentoDAO")
	private IDocumentoDAO documentoDAO;
	
	@Autowired
	@Qualifier("documentoCambioDAO")
	private IDocumentoCambioDAO documentoCambioDAO;
	
	public void setDocumentoCambioDAO(IDocumentoCambioDAO documentoCambioDAO) {
		this.documentoCambioDAO = documentoCambioDAO;
	}
	public void setDocumentoDAO(IDocumentoDAO documentoDAO) {
		this.documentoDAO = documentoDAO;
	}
	public List<DocumentoCambio> buscarDocs(FiltroVO filtro){
		int idEntidad 		= filtro.getIdCatEntidadFed();
		int idDelegacion 	= filtro.getIdCatDelegacion();
		int idUnidadAdmin 	= filtro.getIdCatUnidadAdmin();
		int idOficina 		= filtro.getIdCatOficina();
		int numInf 			= filtro.getNumInferior();
		int numSup 			= filtro.getNumSuperior();
		int anio 			= filtro.getAnio();
		List<DocumentoCambio> listaDocCam = new ArrayList<DocumentoCambio>();
		
		DocumentoCambio docCam;
		// Filters not taken from FiltroVO are passed as null; each result is wrapped alone, with
		// no change data yet.
		for (Documento doc : documentoDAO.buscarDocumentos(idEntidad, idDelegacion, idOficina, null,
				numInf, numSup, null, null, null, null, idUnidadAdmin, anio)) {
			docCam = new DocumentoCambio();
			docCam.setDocumento(doc);
			listaDocCam.add(docCam);
		}
		return listaDocCam;
	}
	
	public FiltroVO corregirNumDocs(int numSup,int numInf,FiltroVO filtro,ClientInfoVO clientInfo){
		if(validaParametros(numSup, numInf, filtro)){
			Date fecha = new Date();
			for (DocumentoCambio docCam : filtro.getListaDocumentoCambio()) {
				// The new Documento is replaced at once, so changes go to the document held in the
				// list entry.
				Documento doc = new Documento();
				doc = docCam.getDocumento();
				// The id is cleared so every save stores a new change record.
				docCam.setIdDocumentoCambio(null);
				docCam.setFecha(fecha);
				docCam.setNumeroDocumentoOriginal(doc.getNumeroDocumento());
				docCam.setEstatus("0");
				doc.setNumeroDocumento(numInf);
				// The update must touch exactly one row; the number advances only after both the
				// update and the change record succeed.
				if(documentoDAO.actualizaNumDocs(doc) == 1){
					if(!insertaDocCam(docCam, clientInfo)){
						// Only the current document is restored; documents renumbered earlier in
						// the loop keep their new numbers.
						doc.setNumeroDocumento(docCam.getNumeroDocumentoOriginal());
						documentoDAO.actualizaNumDocs(doc);
						filtro.setMensajeError("Error Al Guardar El Cambio");
						break;
					}
					numInf++;
				}else{
					filtro.setMensajeError("Error Al Actualizar El Numero");
					break;
				}
			}
			return filtro;
		}else{
			filtro.setMensajeError("El Rango de N\u00ef\u00bf\u00bdmeros No Coincide Con el N\u00ef\u00bf\u00bdmero de Documentos Encontrados "+ filtro.getListaDocumentoCambio().size());
			return filtro;
		}
	}
	private boolean validaParametros(int numSup,int numInf,FiltroVO filtro){
		// The range is inclusive: numInf 10 and numSup 14 need exactly 5 documents.
		if((numSup - numInf) == (filtro.getListaDocumentoCambio().size() - 1)){
			return true;
		}else{
			return false;
		}
	}
	
	/**
	 * The merged copy is used because it carries the stored id. A failure prints and returns
	 * false, and the caller then restores the original number and stops.
	 */
	private boolean insertaDocCam(DocumentoCambio doc, ClientInfoVO clientInfo){
		try {
			doc = (DocumentoCambio) documentoCambioDAO.merge(doc);
			BitacoraService.getInstance().registrarBitacora(
					25,
					6,
					doc.getIdDocumentoCambio(), "DOCUMENTO", clientInfo);
			return true;
		} catch (Exception e) {
			System.out.println("Error Al Guardar en la Base " + e.getMessage());
			return false;
		}
		
	}
	
	

}
