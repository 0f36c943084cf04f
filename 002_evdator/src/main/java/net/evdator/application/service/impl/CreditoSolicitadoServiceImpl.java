/*
 * Service layer for requested credits. Read, save, update and query-by-example calls pass straight
 * to the credit DAO, and one plaza lookup goes to a separate plaza DAO. Each catalog method reads
 * every row from its own DAO and copies the fields into a new value-object list. The DAOs are
 * injected by Spring through qualified field autowiring, and several also have setters that can
 * replace them later. Status changes update solicitudes one at a time and return only those whose
 * update did not throw.
 */
package net.evdator.application.service.impl;

import java.util.ArrayList;
import java.util.List;

import net.evdator.application.integration.dao.ICatalogoCertificadorDAO;
import net.evdator.application.integration.dao.ICatalogoFormaPagoDAO;
import net.evdator.application.integration.dao.ICatalogoNombramientoDAO;
import net.evdator.application.integration.dao.ICatalogoOficinasDAO;
import net.evdator.application.integration.dao.ICatalogoTipoPrestamoDAO;
import net.evdator.application.integration.dao.ICreditoSolicitadoDAO;
import net.evdator.application.integration.dao.ICreditoSolicitadoPlazaDAO;
import net.evdator.application.integration.dao.IDerechohabienteDAO;
import net.evdator.application.integration.entity.CatCertificador;
import net.evdator.application.integration.entity.CatFormaPago;
import net.evdator.application.integration.entity.CatNombramiento;
import net.evdator.application.integration.entity.CatOficina;
import net.evdator.application.integration.entity.CatTipoPrestamo;
import net.evdator.application.integration.entity.CredSolPlaza;
import net.evdator.application.integration.entity.CreditoSol;
import net.evdator.application.integration.entity.Derechohabiente;
import net.evdator.application.service.CreditoSolicitadoService;
import net.evdator.application.vo.CatCertificadorVO;
import net.evdator.application.vo.CatFormaPagoVO;
import net.evdator.application.vo.CatNombramientoVO;
import net.evdator.application.vo.CatOficinaVO;
import net.evdator.application.vo.CatTipoPrestamoVO;
import net.evdator.application.vo.DerechohabienteVO;
import net.evdator.application.vo.SolicitudVO;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;

/**
 * Implementación de la interfaz CreditoSolicitadoService.
 * Esta clase se encarga de implementar todos los metodos definidos en la interfaz de negocio de CreditoSolicitado
 */
public class CreditoSolicitadoServiceImpl implements CreditoSolicitadoService {

	/**
	 * Credit DAO behind every CreditoSol read, save, update and status change in this class; it
	 * has no setter, so only injection sets it.
	 */
	@Autowired
	@Qualifier("cCreditoSolicitadoDAO")
	private ICreditoSolicitadoDAO cCreditoSolicitadoDAO;
	
	/**
	 * Source for getAllDerechohabiente; the getter and setter pair further down lets callers read
	 * it or swap it after injection.
	 */
	@Autowired
	@Qualifier("cIDerechohabienteDAO")
	private IDerechohabienteDAO cIDerechohabienteDAO;
	
	/**
	 * This catalog DAO and the next four each feed exactly one getAllCat method, and each has a
	 * getter and setter pair further down.
	 */
	@Autowired
	@Qualifier("cICatalogoOficinasDAO")
	private ICatalogoOficinasDAO cICatalogoOficinasDAO;
	
	@Autowired
	@Qualifier("cICatalogoCertificadorDAO")
	private ICatalogoCertificadorDAO cICatalogoCertificadorDAO;
	
	@Autowired
	@Qualifier("cICatalogoFormaPagoDAO")
	private ICatalogoFormaPagoDAO cICatalogoFormaPagoDAO;
	
	@Autowired
	@Qualifier("cICatalogoTipoPrestamoDAO")
	private ICatalogoTipoPrestamoDAO cICatalogoTipoPrestamoDAO;
	
	@Autowired
	@Qualifier("cICatalogoNombramientoDAO")
	private ICatalogoNombramientoDAO cICatalogoNombramientoDAO;
	
	/**
	 * Used only by findByIdCredSolPlazaRamoPag; unlike the catalog DAOs it has no setter.
	 */
	@Autowired
	@Qualifier("creditoSolicitadoPlazaDAO")
	private ICreditoSolicitadoPlazaDAO creditoSolicitadoPlazaDAO;

	/** 
	 *Este método regresa todos las registros de la entidad CreditoSolicitado
	 *@return lista de CreditoSol
	 */
	public List<CreditoSol> findCreditoSols() {
		// The DAO list is returned as is, as entities rather than value objects.
		List<CreditoSol> cCreditoSols = cCreditoSolicitadoDAO.findAllCreditoSol();
		return cCreditoSols;
	}

	/** 
	 *Este método se encarga de guardar un CreditoSolicitado.
	 *@param entity CreditoSol
	 *@return boolean
	 */ 
	public boolean saveCreditoSol(CreditoSol entity) {
		// The result is true whenever save returns; a failure can only show up as an exception
		// from the DAO, never as false.
		cCreditoSolicitadoDAO.save(entity);
		return true;
	}

	/** 
	 *Este método regresa el registro de la entidad CreditoSolicitado de acuerdo al Id solicitado.
	 *@param id CreditoSol
	 *@return CreditoSol
	 */
	public CreditoSol findCreditoSolById(Integer id) {
		return cCreditoSolicitadoDAO.findByIdCreditoSol(id);
	}

	/** 
	 *Este método se encarga de actualizar un CreditoSolicitado.
	 *@param entity CreditoSol
	 *@return boolean
	 */
	public boolean updateCreditoSol(CreditoSol entity) {
		// As with saveCreditoSol, true only means that update returned without throwing.
		cCreditoSolicitadoDAO.update(entity);
		return true;
	}
	
	/** 
	 *Este método se encarga de obtener los CreditoSolicitado que coinciden por varios campos.
	 *@param entity CreditoSolicitado
	 *@return lista de CreditoSolicitado
	 */
	public List<CreditoSol> findCreditoSol(CreditoSol entity) {
		// The matching rules for the example entity are in the DAO's findByExample; nothing is
		// filtered here.
		return cCreditoSolicitadoDAO.findByExample(entity);
	}
	
	/** 
	 *Este método se encarga de buscar un CreditoSolicitado por varios campos.
	 *@param entity CreditoSolicitado
	 */
	public void buscarCreditoSolicitado(CreditoSol entity) {
		// Nothing is returned to the caller, so the call is useful only for what the DAO does with
		// the passed entity.
		cCreditoSolicitadoDAO.buscarCreditoSolicitado(entity);
	}

	/**
	 * A fresh list is built on every call, so with no rows the result is empty, never null.
	 */
	public List<DerechohabienteVO> getAllDerechohabiente() {
		
		List<DerechohabienteVO> lista = null;
		DerechohabienteVO vo = null;
		
		Derechohabiente relEntity = null;
		
		lista = new ArrayList<DerechohabienteVO>();
		
		// Elements arrive as Object and are cast one by one; an element that is not a
		// Derechohabiente throws ClassCastException and stops the whole conversion.
		for(Object cEntity : cIDerechohabienteDAO.findAllDerechohabiente()){
			relEntity = (Derechohabiente)cEntity;
			// Nine fields are copied by position, so this argument order must match the
			// DerechohabienteVO constructor's parameter order.
			vo = new DerechohabienteVO(relEntity.getNumRenrivan(), 
								relEntity.getNumeroSeguridadSocial(), 
								relEntity.getRfc(), 
								relEntity.getCurp(), 
								relEntity.getNombre(), 
								relEntity.getPrimerApellido(), 
								relEntity.getSegundoApellido(), 
								relEntity.getCorreoElectronico(), 
								relEntity.getFechaInicio());
			lista.add(vo);
		}
		
		return lista;
	}

	/**
	 * Exposes the injected DAO; the setter below replaces it for all later getAllDerechohabiente
	 * calls.
	 */
	public IDerechohabienteDAO getCIDerechohabienteDAO() {
		return cIDerechohabienteDAO;
	}

	public void setCIDerechohabienteDAO(IDerechohabienteDAO cIDerechohabienteDAO) {
		this.cIDerechohabienteDAO = cIDerechohabienteDAO;
	}

	/**
	 * Same copy pattern as getAllDerechohabiente, applied to office catalog rows.
	 */
	public List<CatOficinaVO> getAllCatOficina() {
		
		List<CatOficinaVO> lista = null;
		CatOficinaVO vo = null;
		
		CatOficina relEntity = null;
		
		lista = new ArrayList<CatOficinaVO>();
		
		for(Object cEntity : cICatalogoOficinasDAO.findAllCatOficina()){
			relEntity = (CatOficina)cEntity;
			// Passes eliminado, descripcion and then the id, so here the id goes last.
			vo = new CatOficinaVO(relEntity.getEliminado(), 
								relEntity.getDescripcion(), 
								relEntity.getIdCatOficina());
			lista.add(vo);
		}
		
		return lista;
	}

	public ICatalogoOficinasDAO getCICatalogoOficinasDAO() {
		return cICatalogoOficinasDAO;
	}

	public void setCICatalogoOficinasDAO(ICatalogoOficinasDAO cICatalogoOficinasDAO) {
		this.cICatalogoOficinasDAO = cICatalogoOficinasDAO;
	}

	/**
	 * Unlike the other catalog readers, this one calls the DAO's generic findAll.
	 */
	public List<CatCertificadorVO> getAllCatCertificador() {
		
		List<CatCertificadorVO> lista = null;
		CatCertificadorVO vo = null;
		
		CatCertificador relEntity = null;
		
		lista = new ArrayList<CatCertificadorVO>();
		
		for(Object cEntity : cICatalogoCertificadorDAO.findAll()){
			relEntity = (CatCertificador)cEntity;
			// Eight fields, including both the alta and baja dates, are passed by position; if two
			// neighbouring arguments share a type, reordering them compiles but misplaces values.
			vo = new CatCertificadorVO(relEntity.getProcedencia(), 
								relEntity.getCurp(), 
								relEntity.getRfc(), 
								relEntity.getNombre(), 
								relEntity.getEliminado(), 
								relEntity.getFechaAlta(), 
								relEntity.getFechaBaja(), 
								relEntity.getIdCatCertificador());
			lista.add(vo);
		}
		
		return lista;
	}

	public ICatalogoCertificadorDAO getCICatalogoCertificadorDAO() {
		return cICatalogoCertificadorDAO;
	}

	public void setCICatalogoCertificadorDAO(
			ICatalogoCertificadorDAO cICatalogoCertificadorDAO) {
		this.cICatalogoCertificadorDAO = cICatalogoCertificadorDAO;
	}

	/**
	 * Mirrors getAllCatOficina: eliminado, descripcion, then the catalog id.
	 */
	public List<CatFormaPagoVO> getAllCatFormaPago() {
		
		List<CatFormaPagoVO> lista = null;
		CatFormaPagoVO vo = null;
		
		CatFormaPago relEntity = null;
		
		lista = new ArrayList<CatFormaPagoVO>();
		
		for(Object cEntity : cICatalogoFormaPagoDAO.findAllCatFormaPago()){
			relEntity = (CatFormaPago)cEntity;
			vo = new CatFormaPagoVO(relEntity.getEliminado(), 
								relEntity.getDescripcion(), 
								relEntity.getIdCatFormaPago());
			lista.add(vo);
		}
		
		return lista;
	}

	public ICatalogoFormaPagoDAO getCICatalogoFormaPagoDAO() {
		return cICatalogoFormaPagoDAO;
	}

	public void setCICatalogoFormaPagoDAO(
			ICatalogoFormaPagoDAO cICatalogoFormaPagoDAO) {
		this.cICatalogoFormaPagoDAO = cICatalogoFormaPagoDAO;
	}
	
	public List<CatTipoPrestamoVO> getAllCatTipoPrestamo() {
		
		List<CatTipoPrestamoVO> lista = null;
		CatTipoPrestamoVO vo = null;
		
		CatTipoPrestamo relEntity = null;
		
		lista = new ArrayList<CatTipoPrestamoVO>();
		
		for(Object cEntity : cICatalogoTipoPrestamoDAO.findAllCatTipoPrestamo()){
			relEntity = (CatTipoPrestamo)cEntity;
			// Here the id comes first and eliminado last, the reverse of the office and
			// payment-form calls, so argument positions differ from catalog to catalog.
			vo = new CatTipoPrestamoVO(relEntity.getIdCatTipoPrestamo(), 
										relEntity.getDescripcion(), 
										relEntity.getCodigoAutorizacion(), 
										relEntity.getCodigoCancelacion(), 
										relEntity.getEliminado());
			lista.add(vo);
		}
		
		return lista;
	}

	public ICatalogoTipoPrestamoDAO getCICatalogoTipoPrestamoDAO() {
		return cICatalogoTipoPrestamoDAO;
	}

	public void setCICatalogoTipoPrestamoDAO(
			ICatalogoTipoPrestamoDAO cICatalogoTipoPrestamoDAO) {
		this.cICatalogoTipoPrestamoDAO = cICatalogoTipoPrestamoDAO;
	}

	public List<CatNombramientoVO> getAllCatNombramiento() {
		
		List<CatNombramientoVO> lista = null;
		CatNombramientoVO vo = null;
		
		CatNombramiento relEntity = null;
		
		lista = new ArrayList<CatNombramientoVO>();
		
		for(Object cEntity : cICatalogoNombramientoDAO.findAllCatNombramiento()){
			relEntity = (CatNombramiento)cEntity;
			// Three id getters are passed side by side; their positions in this call decide which
			// VO slot each one fills.
			vo = new CatNombramientoVO(relEntity.getEliminado(), 
									   relEntity.getDescripcion(), 
									   relEntity.getIdNombramientoAv(), 
									   relEntity.getIdNombramiento(), 
									   relEntity.getIdCatNombramiento());
			lista.add(vo);
		}
		
		return lista;
	}

	public ICatalogoNombramientoDAO getCICatalogoNombramientoDAO() {
		return cICatalogoNombramientoDAO;
	}

	public void setCICatalogoNombramientoDAO(ICatalogoNombramientoDAO cICatalogoNombramientoDAO) {
		this.cICatalogoNombramientoDAO = cICatalogoNombramientoDAO;
	}

	/**
	 * The query is shaped by a SolicitudVO rather than a CreditoSol, and the DAO decides which of
	 * its fields act as filters.
	 */
	@Override
	public List<CreditoSol> findByExampleTradicional(SolicitudVO entity) {
		return cCreditoSolicitadoDAO.findByExampleTradicional(entity);
	}

	@Override
	public CredSolPlaza findByIdCredSolPlazaRamoPag(Integer idPlaza) {
		// Goes through the plaza DAO rather than the credit DAO, with a plaza id as the key.
		return creditoSolicitadoPlazaDAO.findByIdCredSolPlazaRamoPag(idPlaza);
	}

	/**
	 * Each input object gets the new estatus before its update is tried, so an entry whose update
	 * throws keeps that estatus in memory but is left out of the result. Example: with three
	 * solicitudes where the second update fails, the returned list holds the first and third, in
	 * input order. An empty list gives an empty result, and a null list throws
	 * NullPointerException at the loop.
	 */
	@Override
	public List<CreditoSol> cambiarEstatusSolicitudes(List<CreditoSol> solicitudes, String estatus) {
		
		// Solo se regresan las solicitudes que se pudieron actualizar
		List<CreditoSol> codificadas = new ArrayList<>();
		for(CreditoSol creditoSol : solicitudes){
			creditoSol.setEstatus(estatus);
			try{
				// Calls the DAO's updateCreditoSol, not the update method that this class's
				// updateCreditoSol uses.
				cCreditoSolicitadoDAO.updateCreditoSol(creditoSol);
				codificadas.add(creditoSol);
			}catch(Exception e){
				// Catching each item separately lets the loop go on after a failure; only the
				// folio is printed to standard output, and the exception itself is dropped.
				System.out.println("Ocurrio un error al cambiar Estatus de la solicitud "+creditoSol.getNumeroFolio());
			}
		}
		return codificadas;
	}

	/**
	 * Same as findByExampleTradicional, but also passes a list of estatus values to the DAO.
	 */
	@Override
	public List<CreditoSol> findByExampleTradicionalEstatus(SolicitudVO entity, List<String> estatus) {
		return this.cCreditoSolicitadoDAO.findByExampleTradicionalEstatus(entity, estatus);
	}
}
