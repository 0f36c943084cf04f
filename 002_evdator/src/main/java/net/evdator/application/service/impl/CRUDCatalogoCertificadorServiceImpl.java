/*
 * Service over the certifier catalog that wraps each DAO call in a try and turns any exception
 * into one built by ExceptionFactory, with a code per kind of operation: 100 for save, 101 for
 * update, 102 for delete and 103 for every read. The methods declare no checked exceptions, so
 * whatever createException returns and is thrown must be unchecked. Besides certifiers, the class
 * reads positions through a second DAO, as entities or as CatPuestoVO, and reads plazas by example
 * through a third DAO. Spring injects all three DAOs, and two of them also have setters.
 */
package net.evdator.application.service.impl;

import java.util.ArrayList;
import java.util.List;

import net.evdator.application.exception.ExceptionFactory;
import net.evdator.application.integration.dao.ICatalogoCertificadorDAO;
import net.evdator.application.integration.dao.ICatalogoPuestoDAO;
import net.evdator.application.integration.dao.IPlazaDAO;
import net.evdator.application.integration.entity.CatCertificador;
import net.evdator.application.integration.entity.CatPuesto;
import net.evdator.application.integration.entity.Plaza;
import net.evdator.application.service.CRUDCatalogoCertificadorService;
import net.evdator.application.vo.CatPuestoVO;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;

public class CRUDCatalogoCertificadorServiceImpl implements CRUDCatalogoCertificadorService {

	@Autowired
	@Qualifier("crudCatalogoCertificadorDAO")
	private ICatalogoCertificadorDAO crudCatalogoCertificadorDAO;
	
	@Autowired
	@Qualifier("crudCatalogoPuestoDAO")
	private ICatalogoPuestoDAO crudCatalogoPuestoDAO;
	
	/**
	 * Bean named plazaDao, used only by getPlazaByEample.
	 */
	@Autowired
	@Qualifier("plazaDao")
	private IPlazaDAO plazaDao;
	
	/**
	 * Constructor por omision
	 */
	public CRUDCatalogoCertificadorServiceImpl(){
	
	}
	
	/**
	 * Metodo de eliminado
	 * @param catcertificador
	 */
	public boolean deleteCatCertificador(CatCertificador catcertificador) {
		try {
			crudCatalogoCertificadorDAO.delete(catcertificador);
		} catch (Exception e) {
			throw ExceptionFactory.getInstance().createException(102, e);
		}
		// Reached only if the delete did not throw, so true is the only value returned and a
		// failure shows up as the wrapped exception.
		return true;
	}

	public List<CatCertificador> findCatCertificadors() {
		try {
			// findAll, findById, findByExample and both position reads all map their failures to
			// the same code, 103.
			return crudCatalogoCertificadorDAO.findAll();
		} catch (Exception e) {
			throw ExceptionFactory.getInstance().createException(103, e);
		}
	}

	/**
	 * Metodo de agregado
	 * @param catcertificador
	 */
	public boolean saveCatCertificador(CatCertificador catcertificador) {
		try {
			crudCatalogoCertificadorDAO.save(catcertificador);
		} catch (Exception e) {
			throw ExceptionFactory.getInstance().createException(100, e);
		}
		return true;
	}
	
	public CatCertificador findCatCertificadorById(Integer id) {
		try {
			return crudCatalogoCertificadorDAO.findById(id);		
		} catch (Exception e) {
			throw ExceptionFactory.getInstance().createException(103, e);
		}
	}
	
	public boolean updateCatCertificador(CatCertificador catcertificador) {
		try {
			crudCatalogoCertificadorDAO.update(catcertificador);
		} catch (Exception e) {
			throw ExceptionFactory.getInstance().createException(101, e);
		}
		return true;
	}
	
	public List<CatCertificador> findCatCertificador(CatCertificador entity) {
		try {
			return crudCatalogoCertificadorDAO.findByExample(entity);
		} catch (Exception e) {
			throw ExceptionFactory.getInstance().createException(103, e);
		}
	}
	
	/*
	 * (non-Javadoc)
	 * @see net.evdator.application.service.CRUDCatalogoCertificadorService#getAllCatPuestoVO()
	 */
	public List<CatPuestoVO> getAllCatPuestoVO() {
		List<CatPuestoVO> lista = new ArrayList<CatPuestoVO>();
		List<CatPuesto> lisCatPuesto=null;
		try {
			lisCatPuesto = crudCatalogoPuestoDAO.findAllCatPuesto();
		} catch (Exception e) {
			throw ExceptionFactory.getInstance().createException(103, e);
		}
		// The mapping runs outside the try, so an exception raised while building the VOs is not
		// wrapped with code 103 and propagates as is.
		for (CatPuesto relEntity : lisCatPuesto){
			// The constructor takes the eliminado flag first, then the id, then the description.
			lista.add(new CatPuestoVO(relEntity.getEliminado(), 
					relEntity.getIdCatPuesto(), 
					relEntity.getDescripcion()));
		}

		return lista;	
	}
	
	/*
	 * (non-Javadoc)
	 * @see net.evdator.application.service.CRUDCatalogoCertificadorService#getAllCatPuesto()
	 */
	public List<CatPuesto> getAllCatPuesto() {
		try {
			// Returns the entities themselves with every field, whereas getAllCatPuestoVO copies
			// only three of them.
			return crudCatalogoPuestoDAO.findAllCatPuesto();
		} catch (Exception e) {
			throw ExceptionFactory.getInstance().createException(103, e);
		}
	}
	
	public List<Plaza> getPlazaByEample(Plaza entity){
		try {
			return plazaDao.findByExample(entity);
		} catch (Exception e) {
			throw ExceptionFactory.getInstance().createException(103, e);
		}
	}
	
	/**
	 * Replaces the autowired position DAO that both position reads use.
	 */
	public void setCrudCatalogoPuestoDAO(ICatalogoPuestoDAO CatalogoPuestoDAO) {
		this.crudCatalogoPuestoDAO = CatalogoPuestoDAO;
	}

	public void setPlazaDao(IPlazaDAO plazaDao) {
		this.plazaDao = plazaDao;
	}
	
}
