/*
 * Delegates every CredHipDet operation straight to the injected ICreditoHipotecarioDAO with no
 * logic of its own: listing, save, update, lookup by id, search by example and three named
 * procedures. Two extra read methods each pull every row from another DAO and copy it into a VO,
 * so callers get value objects rather than entities. The three DAO fields are filled by Spring
 * field injection and chosen by bean name through @Qualifier. The public setters can replace two
 * of them later, and every method reads its field at call time.
 */
package net.evdator.application.service.impl;

import java.util.ArrayList;
import java.util.List;

import net.evdator.application.integration.dao.ICatalogoRamosDAO;
import net.evdator.application.integration.dao.ICreditoHipotecarioDAO;
import net.evdator.application.integration.dao.ICreditoOtorgadoDAO;
import net.evdator.application.integration.entity.CatRamo;
import net.evdator.application.integration.entity.CredHipDet;
import net.evdator.application.integration.entity.CreditoOtorgado;
import net.evdator.application.service.CreditoHipotecarioService;
import net.evdator.application.vo.CatRamoVO;
import net.evdator.application.vo.CreditoOtorgadoVO;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;

public class CreditoHipotecarioServiceImpl implements
		CreditoHipotecarioService {
		
	@Autowired
	@Qualifier("cCreditoHipotecarioDAO")
	private ICreditoHipotecarioDAO cCreditoHipotecarioDAO;
	
	@Autowired
	@Qualifier("cICreditoOtorgadoDAO")
	private ICreditoOtorgadoDAO cICreditoOtorgadoDAO;
	
	@Autowired
	@Qualifier("cICatalogoRamosDAO")
	private ICatalogoRamosDAO cICatalogoRamosDAO;
	
	@Override
	public List<CredHipDet> findCredHipDets() {
	  List<CredHipDet> cCredHipDets = cCreditoHipotecarioDAO.findAllCredHipDet();	
	  return cCredHipDets;
	}

	@Override
	public boolean saveCredHipDet(CredHipDet entity) {
		// The true result is fixed and does not reflect what the DAO did, so callers cannot use it
		// to detect a failed save.
		cCreditoHipotecarioDAO.save(entity);
		return true;
	}
	
	@Override
	public CredHipDet findCredHipDetById(Integer id) {
		return cCreditoHipotecarioDAO.findByIdCredHipDet(id);
	}

	@Override
	public boolean updateCredHipDet(CredHipDet entity) {
		// Same fixed true as saveCredHipDet; only an exception from the DAO would tell the caller
		// the update failed.
		cCreditoHipotecarioDAO.update(entity);
		return true;
	}

	@Override
	public List<CredHipDet> findCredHipDet(CredHipDet entity) {
		return cCreditoHipotecarioDAO.findByExample(entity);
	}
	
	/**
	 * Like the next two methods, this is a void pass-through with no checks. The same entity
	 * instance is handed on, so any change the DAO makes to it is visible to the caller.
	 */
	@Override
	public void consultaCreditoHipotecario(CredHipDet entity){
		cCreditoHipotecarioDAO.consultaCreditoHipotecario(entity);
	} 
	
	@Override
	public void generarNumeroPrestamo(CredHipDet entity){
		cCreditoHipotecarioDAO.generarNumeroPrestamo(entity);
	} 
	
	@Override
	public void guardarCreditoHipotecario(CredHipDet entity){
		cCreditoHipotecarioDAO.guardarCreditoHipotecario(entity);
	} 
	
	/**
	 * Method 'getAllCreditoOtorgado'
	 * 
	 * @return List<CreditoOtorgadoVO>
	 */
	public List<CreditoOtorgadoVO> getAllCreditoOtorgado() {
		// Each call builds a fresh list. An empty DAO result gives an empty list, while a null one
		// would throw NullPointerException in the for-each.
		List<CreditoOtorgadoVO> lista = new ArrayList<CreditoOtorgadoVO>();
		for (CreditoOtorgado relEntity : cICreditoOtorgadoDAO.findAllCreditoOtorgado()) {
			// Twenty getters are passed by position, so their order must match the
			// CreditoOtorgadoVO constructor exactly. Swapping two of the same type would still
			// compile and mix the fields.
			lista.add(new CreditoOtorgadoVO (relEntity.getPrimaRenovacion(), relEntity.getPrimaGarantia(), relEntity.getInteresDiferido(), relEntity.getAnioFolio(), relEntity.getTasaIva(), relEntity.getIvaOriginal(), relEntity.getInteresOriginal(), relEntity.getCapitalOriginal(), relEntity.getPlazo(), relEntity.getDescuento(), relEntity.getAnioInicial(), relEntity.getAnioFinal(), relEntity.getQuincenaFinal(), relEntity.getQuincenaInicial(), relEntity.getTasaInteres(), relEntity.getNumeroPrestamo(), relEntity.getImporteLiquido(), relEntity.getFechaOtorgamiento(), relEntity.getCodigoAutorizacion(), relEntity.getIdCreditoOtorgado()));
		}
	
		return lista;
	}

	public ICreditoOtorgadoDAO getCICreditoOtorgadoDAO () { 
		return this.cICreditoOtorgadoDAO; 
	} 

	/**
	 * Replaces the injected DAO; the next getAllCreditoOtorgado call reads from the new one.
	 */
	public void setCICreditoOtorgadoDAO (ICreditoOtorgadoDAO cICreditoOtorgado) { 
		this.cICreditoOtorgadoDAO = cICreditoOtorgado; 
	} 
	
	
	/**
	 * Method 'getAllCatRamo'
	 * 
	 * @return List<CatRamoVO>
	 */
	public List<CatRamoVO> getAllCatRamo() {
		List<CatRamoVO> lista = new ArrayList<CatRamoVO>();
		for (CatRamo relEntity : cICatalogoRamosDAO.findAllCatRamo()) {
			// Only the id and denominacion are copied into each CatRamoVO.
			lista.add(new CatRamoVO (relEntity.getIdCatRamo(), relEntity.getDenominacion()));
		}
	
		return lista;
	}

	public ICatalogoRamosDAO getCICatalogoRamosDAO () { 
		return this.cICatalogoRamosDAO; 
	} 

	public void setCICatalogoRamosDAO (ICatalogoRamosDAO cICatalogoRamosDAO) { 
		this.cICatalogoRamosDAO = cICatalogoRamosDAO; 
	} 

}
