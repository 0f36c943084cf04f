package net.evdator.application.integration.dao;

import java.util.List;

import net.evdator.application.integration.entity.CifrasCtrlNom;
import net.evdator.common.gdao.IGenericDao;

public interface ICifrasCtrlNomDAO extends IGenericDao{

	/**
	 * Busca entidades por pagaduria y ramo.
	 * @param pagaduria pagaduria por la cual se hara la busqueda
	 * @param ramo ramo por el cual se hara la busqueda
	 * @return
	 */
	public List<CifrasCtrlNom> findByPagRamo(String pagaduria, int ramo); 
	
	public List<CifrasCtrlNom> findByQuincena(int quincena);
	
	/**
	 * Takes two quincena values and no year.
	 */
	public List<CifrasCtrlNom> findByRangoQuincena(int quincena1, int quincena2);
	
	/**
	 * The argument order is ramo, pagaduria, quincena, anio, matching the name, which differs from
	 * the pagaduria-then-ramo order of findByPagRamo.
	 */
	public CifrasCtrlNom findByRamPagQuiAn(int ramo, String pagaduria, int quincena, int anio);
	
	public List<CifrasCtrlNom> findByCargaNomina(int cargaNomina);
	
}
