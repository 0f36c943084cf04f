/*
 * Service for CatFirmaRamo catalog rows: reads return CatFirmaRamoVO objects built by the DAO,
 * while writes take CatFirmaRamo entities. buscaDerechohabiente looks up a CatFirmaRamoVO by a
 * numRenrivan number and passes the result through unchanged. A second DAO supplies pagaduria
 * entities, which are reduced to id-and-description VOs.
 */
package net.evdator.application.service.impl;

import java.util.ArrayList;
import java.util.List;

import net.evdator.application.integration.dao.ICatalogoFirmaRamoDAO;
import net.evdator.application.integration.dao.ICatalogoRamosPagaduriasDAO;
import net.evdator.application.integration.entity.CatFirmaRamo;
import net.evdator.application.integration.entity.CatPagaduria;
import net.evdator.application.service.CRUDCatalogoFirmaRamoService;
import net.evdator.application.vo.CatFirmaRamoVO;
import net.evdator.application.vo.CatRPagaduriaVO;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;

public class CRUDCatalogoFirmaRamoServiceImpl implements CRUDCatalogoFirmaRamoService {
	
	@Autowired
	@Qualifier("crudCatalogoFirmaRamoDAO")
	private ICatalogoFirmaRamoDAO crudCatalogoFirmaRamoDAO;
	@Autowired
	@Qualifier("crudCatalogoRamosPagaduriasDAO")
	private ICatalogoRamosPagaduriasDAO crudCatalogoRamosPagaduriasDAO;

	public boolean deleteCatFirmaRamo(CatFirmaRamo catfirmaramo) {
		crudCatalogoFirmaRamoDAO.deleteCatFirmaRamo(catfirmaramo);
		return true;
	}
	
	public List<CatFirmaRamoVO> findCatFirmaRamos() {
		List<CatFirmaRamoVO> catfirmaramos = crudCatalogoFirmaRamoDAO.findAllCatFirmaRamo();
		return catfirmaramos;
	}
	
	/**
	 * The DAO's result is handed back to the caller with no check made here.
	 */
	public CatFirmaRamoVO buscaDerechohabiente(Integer numRenrivan) {
		CatFirmaRamoVO info = crudCatalogoFirmaRamoDAO.buscaDerechohabiente(numRenrivan);
		return info;
	}

	public boolean saveCatFirmaRamo(CatFirmaRamo catfirmaramo) {
		crudCatalogoFirmaRamoDAO.save(catfirmaramo);
		return true;
	}

	public CatFirmaRamo findCatFirmaRamoById(Integer id){
		return crudCatalogoFirmaRamoDAO.findByIdCatFirmaRamo(id);
	}
	
	public boolean updateCatFirmaRamo(CatFirmaRamo catfirmaramo) {
		crudCatalogoFirmaRamoDAO.update(catfirmaramo);
		return true;
	}
	
	/**
	 * The search takes an entity as its example but returns VOs, so both the matching and the
	 * conversion happen in the DAO.
	 */
	public List<CatFirmaRamoVO> findCatFirmaRamo(CatFirmaRamo entity) {
        return crudCatalogoFirmaRamoDAO.findByExample(entity);
    }

	/**
	 * Each CatPagaduria becomes a CatRPagaduriaVO that holds only the pagaduria part of its
	 * composite id and its description. The ramo part is dropped, so two rows with the same
	 * pagaduria id under different ramos give VOs with the same id.
	 */
	public List<CatRPagaduriaVO> getAllCatRPagaduriaVO() {
		List<CatRPagaduriaVO> lista = new ArrayList<CatRPagaduriaVO>();
		for (CatPagaduria relEntity : crudCatalogoRamosPagaduriasDAO.findAllCatRPagaduria()) {
			lista.add(new CatRPagaduriaVO(relEntity.getId().getIdCatPagaduria(), relEntity.getDescripcion()));
		}
		return lista;
	}

	public ICatalogoRamosPagaduriasDAO getCatalogoRamosPagaduriasDAO() {
		return crudCatalogoRamosPagaduriasDAO;
	}

	public void setCrudCatalogoRamosPagaduriasDAO(ICatalogoRamosPagaduriasDAO CatalogoRamosPagaduriasDAO) {
		this.crudCatalogoRamosPagaduriasDAO = CatalogoRamosPagaduriasDAO;
	}
}
