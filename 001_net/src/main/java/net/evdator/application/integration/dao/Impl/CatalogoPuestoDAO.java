package net.evdator.application.integration.dao.Impl;

import java.util.ArrayList;
import java.util.List;

import net.evdator.application.integration.dao.ICatalogoPuestoDAO;
import net.evdator.application.integration.entity.CatPuesto;
import net.evdator.common.gdao.GenericDao;

/**
 * DAO for CatPuesto rows, soft-deleted through eliminado: '0' is live and '1' is deleted.
 */
public class CatalogoPuestoDAO extends GenericDao implements ICatalogoPuestoDAO {

	/*Constructor
	 *Nombre del path completo de la Clase @CatPuesto
	 * */
	public CatalogoPuestoDAO(){
		super("net.evdator.application.integration.entity.CatPuesto");
	}
	
	/*
	 *@ find By Example
	 *Parametros : CatPuesto entity
	 *Result : List<CatPuesto> lista
	 * */
	public List<CatPuesto> findByExample(CatPuesto entity) {
		String sql = "";
		// Starts as an empty list, so a null example yields an empty result rather than null.
		List<CatPuesto> lista = new ArrayList<CatPuesto>();
		if(entity == null){
			return lista;
		} 
		sql = " ent.eliminado = '0' ";
		if(entity.getIdCatPuesto() != null && entity.getIdCatPuesto() > 0){
			sql += " AND ent.idCatPuesto = " + entity.getIdCatPuesto();
		}
		if(entity.getDescripcion() != null && !entity.getDescripcion().equals("")){
			sql += " AND ent.descripcion LIKE '%" + escapar(entity.getDescripcion().toUpperCase()) + "%' ";
		}
		// This term is ANDed with the fixed eliminado = '0' filter, so a row must satisfy both.
		if(entity.getEliminado() != null && !entity.getEliminado().equals("")){
			sql += " AND ent.eliminado LIKE '%" + escapar(entity.getEliminado()) + "%' ";
		}
		if (sql == "") {
			sql = "Select ent From CatPuesto ent";
		} else {
			sql = "Select ent From CatPuesto ent Where " + sql;
		}
		System.out.println("Ejecutando query : " + sql);
		lista = super.executeFindQuery(sql);		
		return lista;
	}
	
	/*
	 * Get All entity
	 * Params:none
	 * Response : List<CatPuesto>
	 * */
	public List<CatPuesto> findAllCatPuesto(){
		List<CatPuesto> entidades = super.executeFindQuery("select entidad from CatPuesto entidad WHERE entidad.eliminado='0'");
		return entidades;
	}
	
	/*
	 * Get by id catPuesto
	 * @param Integer
	 * @result CatPuesto
	 * */
	public CatPuesto findByIdCatPuesto(Integer id){
		// If no live row has this id, null is returned.
		List<CatPuesto> entidades = super.executeFindQuery("select entidad from CatPuesto entidad WHERE entidad.eliminado='0' AND entidad.idCatPuesto = "+id);
		CatPuesto entidad = entidades.isEmpty() ? null : entidades.get(0);
		return entidad; 
	}
	
	/*
	 *Delete Puesto
	 *@param CatPuesto
	 *@return bolean
	 * */
	public boolean deleteCatPuesto(CatPuesto entidad){
		boolean result = false;
		// Only a live row is flagged. True means exactly one row changed, so a repeated delete
		// returns false.
		int res = super.executeUpdateQuery("UPDATE CatPuesto entidad SET entidad.eliminado = '1' WHERE entidad.idCatPuesto = "+ entidad.getIdCatPuesto() +" AND entidad.eliminado = '0'");
		if(res == 1){
			result = true;
		}else{
			result = false;
		}	
		return result;
	}
	
	/* Duplica las comillas simples para usar el valor dentro de una literal de la consulta */
	private static String escapar(String valor){
		return valor == null ? null : valor.replace("'", "''");
	}
	
}
