/*
 * Serves CatContDistOd records through one DAO and builds a list of pagaduría view objects from a
 * second DAO. Save goes through the DAO's merge, while update and delete call their own DAO
 * methods. Every write returns true unless an exception is thrown. getAllCatPagaduriaVO reads
 * CatPagaduria entities and flattens each one, with its related CatRamo, into the VO shape. The
 * public setter can replace the injected ramos-pagadurías DAO.
 */
package net.evdator.application.service.impl;

import java.util.ArrayList;
import java.util.List;

import net.evdator.application.integration.dao.ICatalogoControlDistribucionODDAO;
import net.evdator.application.integration.dao.ICatalogoRamosPagaduriasDAO;
import net.evdator.application.integration.entity.CatContDistOd;
import net.evdator.application.integration.entity.CatPagaduria;
import net.evdator.application.service.CRUDCatalogoControlDistribucionODService;
import net.evdator.application.vo.CatPagaduriaIdVO;
import net.evdator.application.vo.CatPagaduriaVO;
import net.evdator.application.vo.CatRamoVO;
import net.evdator.common.util.Log;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;

public class CRUDCatalogoControlDistribucionODServiceImpl implements CRUDCatalogoControlDistribucionODService{

	@Autowired
	@Qualifier("crudCatalogoControlDistribucionODDAO")
	private ICatalogoControlDistribucionODDAO crudCatalogoControlDistribucionODDAO;
	
	/**
	 * This DAO is used only by getAllCatPagaduriaVO and the accessor pair below.
	 */
	@Autowired
	@Qualifier("crudCatalogoRamosPagaduriasDAO")
	private ICatalogoRamosPagaduriasDAO crudCatalogoRamosPagaduriasDAO;
	
	@Override
	public boolean deleteCatContDistOd(CatContDistOd catcontdistod) {
		crudCatalogoControlDistribucionODDAO.delete(catcontdistod);
		return true;
	}

	@Override
	public List<CatContDistOd> findCatContDistOds() {
		return crudCatalogoControlDistribucionODDAO.findAll();
	}

	@Override
	public boolean saveCatContDistOd(CatContDistOd catcontdistod) {
		CatContDistOd obj = (CatContDistOd) crudCatalogoControlDistribucionODDAO.merge(catcontdistod);
		if(obj != null)
			Log.info("IngresÃ²");
		return true;
	}

	@Override
	public CatContDistOd findCatContDistOdById(Integer id) {
		return crudCatalogoControlDistribucionODDAO.findById(id);
	}

	@Override
	public boolean updateCatContDistOd(CatContDistOd catcontdistod) {
		crudCatalogoControlDistribucionODDAO.update(catcontdistod);
		return true;
	}

	@Override
	public List<CatContDistOd> findCatContDistOd(CatContDistOd entity) {
		List<CatContDistOd> objetos = crudCatalogoControlDistribucionODDAO.findByExample(entity);
		return objetos;
	}

	@Override
	public List<CatPagaduriaVO> getAllCatPagaduriaVO(){
		List<CatPagaduriaVO> lista = new ArrayList<CatPagaduriaVO>();
		CatPagaduriaVO pagaduriaVO;
		CatPagaduriaIdVO idVO;
		CatRamoVO ramoVO;
		for(CatPagaduria relEntity  : crudCatalogoRamosPagaduriasDAO.findAllCatRPagaduria()){
			pagaduriaVO = new CatPagaduriaVO();
			// The composite id is copied field by field in the order idCatPagaduria, then
			// idCatRamo, to match the constructor's parameter order.
			idVO = new CatPagaduriaIdVO(relEntity.getId().getIdCatPagaduria(), relEntity.getId().getIdCatRamo());
			pagaduriaVO.setId(idVO);
		
			ramoVO = new CatRamoVO();
			// The ramo id comes from the composite key, while the denominación comes from the
			// related CatRamo. An entity whose getCatRamo() returns null therefore throws
			// NullPointerException here.
			ramoVO.setIdCatRamo(relEntity.getId().getIdCatRamo());
			ramoVO.setDenominacion(relEntity.getCatRamo().getDenominacion());
			
			pagaduriaVO.setCatRamo(ramoVO);
			pagaduriaVO.setDescripcion(relEntity.getDescripcion());
			lista.add(pagaduriaVO);
		}
		return lista;
	}

	public ICatalogoRamosPagaduriasDAO getCatalogoRamosPagaduriasDAO() {
		return crudCatalogoRamosPagaduriasDAO;
	}

	public void setCrudCatalogoRamosPagaduriasDAO(
			ICatalogoRamosPagaduriasDAO CatalogoRamosPagaduriasDAO) {
		this.crudCatalogoRamosPagaduriasDAO = CatalogoRamosPagaduriasDAO;
	}
	
}
