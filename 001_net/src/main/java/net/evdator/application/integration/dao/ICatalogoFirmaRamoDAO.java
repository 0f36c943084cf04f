/*
 * Declares data access for CatFirmaRamo records. The listing methods and buscaDerechohabiente
 * return CatFirmaRamoVO value objects, while the id lookup and the mail search return CatFirmaRamo
 * entities.
 */
package net.evdator.application.integration.dao;

import java.util.List;

import net.evdator.application.integration.entity.CatFirmaRamo;
import net.evdator.application.vo.CatFirmaRamoVO;
import net.evdator.common.gdao.IGenericDao;

public interface ICatalogoFirmaRamoDAO extends IGenericDao{
	
	public List<CatFirmaRamoVO> findByExample(CatFirmaRamo obj);
	
	public boolean deleteCatFirmaRamo(CatFirmaRamo obj);
	
	
	public CatFirmaRamo findByIdCatFirmaRamo(Integer criteria);
	
	public List<CatFirmaRamoVO> findAllCatFirmaRamo();
	
	public CatFirmaRamoVO buscaDerechohabiente(Integer idDerechohabiente);
	
	/**
	 * It combines an email String with three Integer ids as filters, and it may yield several
	 * CatFirmaRamo rows.
	 */
	public List<CatFirmaRamo> findCatRamoMails(String email, Integer idEntidad, Integer idOficina, Integer idFirma);
}
