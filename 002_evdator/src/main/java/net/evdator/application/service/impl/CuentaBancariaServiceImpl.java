package net.evdator.application.service.impl;

import java.util.ArrayList;
import java.util.List;

import net.evdator.application.integration.dao.ICatalogoBancosDAO;
import net.evdator.application.integration.dao.ICuentaBancariaDAO;
import net.evdator.application.integration.dao.IDerechohabienteDAO;
import net.evdator.application.integration.entity.CatBanco;
import net.evdator.application.integration.entity.CuentaBancaria;
import net.evdator.application.integration.entity.Derechohabiente;
import net.evdator.application.service.CuentaBancariaService;
import net.evdator.application.vo.CatBancoVO;
import net.evdator.application.vo.DerechohabienteVO;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;

/**
 * Implementación de la interfaz CuentaBancariaService.
 * Esta clase se encarga de implementar todos los metodos definidos en la interfaz de negocio de CuentaBancaria
 */
public class CuentaBancariaServiceImpl implements CuentaBancariaService {

	@Autowired
	@Qualifier("cCuentaBancariaDAO")
	private ICuentaBancariaDAO cCuentaBancariaDAO;
	
	/**
	 * Uses the same bean name as the derechohabiente DAO in CreditoSolicitadoServiceImpl.
	 */
	@Autowired
	@Qualifier("cIDerechohabienteDAO")
	private IDerechohabienteDAO cIDerechohabienteDAO;
	
	@Autowired
	@Qualifier("cICatalogoBancosDAO")
	private ICatalogoBancosDAO cICatalogoBancosDAO;

	/** 
	 *Este método regresa todos las registros de la entidad CuentaBancaria
	 *@return lista de CuentaBancaria
	 */
	public List<CuentaBancaria> findCuentaBancarias() {
		List<CuentaBancaria> cCuentaBancarias = cCuentaBancariaDAO.findAllCuentaBancaria();
		return cCuentaBancarias;
	}

	/** 
	 *Este método se encarga de guardar una CuentaBancaria.
	 *@param entity CuentaBancaria
	 *@return boolean
	 */ 
	public boolean saveCuentaBancaria(CuentaBancaria entity) {
		// Always returns true. Failures reach the caller only as exceptions from the DAO.
		cCuentaBancariaDAO.save(entity);
		return true;
	}

	/** 
	 *Este método regresa el registro de la entidad CuentaBancaria de acuerdo al Id solicitado.
	 *@param id CuentaBancaria
	 *@return CuentaBancaria
	 */
	public CuentaBancaria findCuentaBancariaById(Integer id) {
		return cCuentaBancariaDAO.findByIdCuentaBancaria(id);
	}

	/** 
	 *Este método se encarga de actualizar una CuentaBancaria.
	 *@param entity CuentaBancaria
	 *@return boolean
	 */
	public boolean updateCuentaBancaria(CuentaBancaria entity) {
		// Same true-or-exception contract as saveCuentaBancaria.
		cCuentaBancariaDAO.update(entity);
		return true;
	}
	
	/** 
	 *Este método se encarga de obtener las CuentaBancaria que coinciden por varios campos.
	 *@param entity CuentaBancaria
	 *@return lista de CuentaBancaria
	 */
	public List<CuentaBancaria> findCuentaBancaria(CuentaBancaria entity) {
		return cCuentaBancariaDAO.findByExample(entity);
	}

	@Override
	public List<DerechohabienteVO> getAllDerechohabiente() {
		
		List<DerechohabienteVO> lista = null;
		DerechohabienteVO vo = null;
		
		Derechohabiente relEntity = null;
		
		lista = new ArrayList<DerechohabienteVO>();
		
		// Same mapping as CreditoSolicitadoServiceImpl.getAllDerechohabiente, under the same bean
		// name. An element of another type ends the call with ClassCastException, and no rows give
		// an empty list.
		for(Object cEntity : cIDerechohabienteDAO.findAllDerechohabiente()){
			relEntity = (Derechohabiente)cEntity;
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

	public IDerechohabienteDAO getCIDerechohabienteDAO() {
		return cIDerechohabienteDAO;
	}

	/**
	 * Lets the injected DAO be swapped outside the container. The account DAO has no setter.
	 */
	public void setCIDerechohabienteDAO(IDerechohabienteDAO cIDerechohabienteDAO) {
		this.cIDerechohabienteDAO = cIDerechohabienteDAO;
	}
	
	@Override
	public List<CatBancoVO> getAllCatBanco() {
		
		List<CatBancoVO> lista = null;
		CatBancoVO vo = null;
		
		CatBanco relEntity = null;
		
		lista = new ArrayList<CatBancoVO>();
		
		for(Object cEntity : cICatalogoBancosDAO.findAllCatBanco()){
			relEntity = (CatBanco)cEntity;
			// The arguments are positional, and the id comes before descripcion here, the reverse
			// of the office and payment catalogs.
			vo = new CatBancoVO(relEntity.getEliminado(), 
								relEntity.getIdCatBanco(), 
								relEntity.getDescripcionBanco());
			lista.add(vo);
		}
		
		return lista;
	}

	public ICatalogoBancosDAO getCICatalogoBancosDAO() {
		return cICatalogoBancosDAO;
	}

	public void setCICatalogoBancosDAO(ICatalogoBancosDAO cICatalogoBancosDAO) {
		this.cICatalogoBancosDAO = cICatalogoBancosDAO;
	}	
}
