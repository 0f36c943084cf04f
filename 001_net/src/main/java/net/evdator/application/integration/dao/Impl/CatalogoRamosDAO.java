package net.evdator.application.integration.dao.Impl;

import java.util.ArrayList;
import java.util.List;

import net.evdator.application.integration.dao.ICatalogoRamosDAO;
import net.evdator.application.integration.entity.CatRamo;
import net.evdator.application.integration.entity.CreditoOtorgado;
import net.evdator.common.gdao.GenericDao;

/**
 * DAO for CatRamo. None of these queries filter on eliminado, so every row is visible.
 */
public class CatalogoRamosDAO extends GenericDao implements ICatalogoRamosDAO {
	public CatalogoRamosDAO(){
		super("net.evdator.application.integration.entity.CatRamo");
	}
	/*
	 *@ find By Example
	 *Parametros : Object object
	 *Result : List<Object> result
	 * */
	public List<Object> findByExample(Object object) {
		CatRamo entity = (CatRamo) object;
		String sql ="";
		if(entity == null){
			return new ArrayList<Object>();
		}
		// sql starts empty here. The first criterion added goes in without AND, and later ones get
		// the AND prefix.
		if(entity.getIdCatRamo() != null && 0 < entity.getIdCatRamo() && !sql.equalsIgnoreCase("")){
			sql += " AND ent.idCatRamo = " + entity.getIdCatRamo();
		}else if(entity.getIdCatRamo() != null && 0 < entity.getIdCatRamo() && sql.equalsIgnoreCase("")){
			sql += " ent.idCatRamo = " + entity.getIdCatRamo();
		}
		if(entity.getDenominacion() != null && !entity.getDenominacion().equals("") && !sql.equalsIgnoreCase("")){
			sql += " AND ent.denominacion LIKE '%" + escapar(entity.getDenominacion().toUpperCase()) + "%' ";
		}else if(entity.getDenominacion() != null && !entity.getDenominacion().equals("") && sql.equalsIgnoreCase("")){
			sql += " ent.denominacion LIKE '%" + escapar(entity.getDenominacion().toUpperCase()) + "%' ";
		}
		// When no criterion was added, sql still refers to the interned "" literal, so this
		// identity test holds and all rows are selected. An empty string built at run time would
		// fail the test.
		if (sql == "") {
			sql = "Select ent From CatRamo ent";
		} else {
			sql = "Select ent From CatRamo ent Where " + sql;
		}
		System.out.println("Ejecutando query : " + sql);
		return super.executeFindQuery(sql);
	}
	
	/*
	 * Get All entity
	 * Params:none
	 * Response : List<CatRamo>
	 * */
	public List<CatRamo> findAllCatRamo(){
		List<CatRamo> entidades = super.executeFindQuery("select entidad from CatRamo entidad ");
		return entidades;
	}
	
	/*
	 * Get by id catRamo
	 * @param Integer
	 * @result CatRamo
	 * */
	public CatRamo findByIdCatRamo(Integer id){
		List<CatRamo> entidades = super.executeFindQuery("select entidad from CatRamo entidad WHERE  entidad.idCatRamo = "+id); 
		// If no row has this id, get(0) throws IndexOutOfBoundsException.
		CatRamo entidad = entidades.get(0);
		return entidad; 
	}
	
	/*
	 * Elimina el CatRamo
	 * @param CatRamo
	 * @result Boolean
	 * */
	public boolean deleteCatRamo(CatRamo entidad){
		boolean result = false;
		// CatRamo has no eliminado flag: the row is removed. Returns true only when exactly one row matched the id.
		int res = super.getEntityManager().createQuery("DELETE FROM CatRamo entidad WHERE entidad.idCatRamo = :id").setParameter("id", entidad.getIdCatRamo()).executeUpdate();
		if(res == 1){
			result = true;
		}else{
			result = false;
		}	
		return result;
	}

	/** Whether the loan's ramo is one of pensioners (a live row of cat_r_pensionado names it). */
	public boolean getPensionado(CreditoOtorgado creditoOtorgado) {
		return (Long) getEntityManager().createQuery("SELECT COUNT(ent) FROM CatRPensionado ent WHERE ent.eliminado = '0' AND ent.catRamo.idCatRamo = :ramo")
				.setParameter("ramo", creditoOtorgado.getCatPagaduria().getId().getIdCatRamo()).getSingleResult() > 0;
	}
	
	/* Duplica las comillas simples para usar el valor dentro de una literal de la consulta */
	private static String escapar(String valor){
		return valor == null ? null : valor.replace("'", "''");
	}
}
