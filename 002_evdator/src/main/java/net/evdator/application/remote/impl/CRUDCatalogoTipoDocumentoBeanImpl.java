/*
 * Serves the document-type catalogue entity CatTipoDoc through remote and local EJB views as a
 * stateless bean that keeps nothing per client. Each of its operations forwards its argument to
 * one Spring-injected service and returns the result untouched, so validation, persistence and the
 * meaning of true or false all come from that service. The field must be set by the Spring
 * interceptor, or by the setter, before any business call, or the call fails with a
 * NullPointerException.
 */
package net.evdator.application.remote.impl;

import java.util.List;

import javax.ejb.Stateless;
import javax.interceptor.Interceptors;

import net.evdator.application.integration.entity.CatTipoDoc;
import net.evdator.application.remote.CRUDCatalogoTipoDocumentoBeanLocal;
import net.evdator.application.remote.CRUDCatalogoTipoDocumentoBeanRemote;
import net.evdator.application.service.CRUDCatalogoTipoDocumentoService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.ejb.interceptor.SpringBeanAutowiringInterceptor;

/**
 * CRUD Catalogo Tipo Documento Bean
 */
@Stateless(name = "CRUDCatalogoTipoDocumentoBean", mappedName = "ejb/CRUDCatalogoTipoDocumentoBean", description = "")
@Interceptors({SpringBeanAutowiringInterceptor.class})
public class CRUDCatalogoTipoDocumentoBeanImpl implements
		CRUDCatalogoTipoDocumentoBeanRemote, CRUDCatalogoTipoDocumentoBeanLocal {
	// The qualifier chooses the Spring bean by name; as injection is required, an absent bean
	// stops this EJB instance from being created.
	@Autowired
	@Qualifier("crudCatalogoTipoDocumentoService")
	private CRUDCatalogoTipoDocumentoService crudCatalogoTipoDocumentoService;

	// A value set here replaces the injected service only on this one instance of the pool.
	public void setCrudCatalogoTipoDocumentoService(
			CRUDCatalogoTipoDocumentoService crudCatalogoTipoDocumentoService) {
		this.crudCatalogoTipoDocumentoService = crudCatalogoTipoDocumentoService;
	}

	/* (non-Javadoc)
	 * @see net.evdator.application.remote.CRUDCatalogoTipoDocumentoBeanRemote#deleteCatTipoDoc(net.evdator.application.integration.entity.CatTipoDoc)
	 */
	public boolean deleteCatTipoDoc(CatTipoDoc cattipodoc) {
		// The entity passes to the service untouched, including when it is null; the boolean is
		// the service's own.
		return crudCatalogoTipoDocumentoService.deleteCatTipoDoc(cattipodoc);
	}

	/* (non-Javadoc)
	 * @see net.evdator.application.remote.CRUDCatalogoTipoDocumentoBeanRemote#findCatTipoDoc(net.evdator.application.integration.entity.CatTipoDoc)
	 */
	public List<CatTipoDoc> findCatTipoDoc(CatTipoDoc entity) {
		// Fields of the example entity used for matching are chosen by the service; the list is
		// returned without extra filtering.
		return crudCatalogoTipoDocumentoService.findCatTipoDoc(entity);
	}

	/* (non-Javadoc)
	 * @see net.evdator.application.remote.CRUDCatalogoTipoDocumentoBeanRemote#findCatTipoDocs()
	 */
	public List<CatTipoDoc> findCatTipoDocs() {
		// Each call reaches the service again, since this bean keeps no copy of the catalogue
		// between calls.
		return crudCatalogoTipoDocumentoService.findCatTipoDocs();
	}

	/* (non-Javadoc)
	 * @see net.evdator.application.remote.CRUDCatalogoTipoDocumentoBeanRemote#saveCatTipoDoc(net.evdator.application.integration.entity.CatTipoDoc)
	 */
	public boolean saveCatTipoDoc(CatTipoDoc cattipodoc) {
		// Returns the service's own result, so false can reach the caller.
		return crudCatalogoTipoDocumentoService.saveCatTipoDoc(cattipodoc);
	}

	/* (non-Javadoc)
	 * @see net.evdator.application.remote.CRUDCatalogoTipoDocumentoBeanRemote#findCatTipoDocById(java.lang.Integer)
	 */
	public CatTipoDoc findCatTipoDocById(Integer id) {
		// The id, even null, is handed on unchanged; an absent row gives whatever the service
		// returns, possibly null.
		return crudCatalogoTipoDocumentoService.findCatTipoDocById(id);
	}

	/* (non-Javadoc)
	 * @see net.evdator.application.remote.CRUDCatalogoTipoDocumentoBeanRemote#updateCatTipoDoc(net.evdator.application.integration.entity.CatTipoDoc)
	 */
	public boolean updateCatTipoDoc(CatTipoDoc cattipodoc) {
		// Unchecked exceptions from the service reach the client as EJB system exceptions rather
		// than as a false result.
		return crudCatalogoTipoDocumentoService.updateCatTipoDoc(cattipodoc);
	}

}
