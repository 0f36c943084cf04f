/*
 * Reads, updates and soft-deletes rows of the CatMotNoReg catalog by concatenating query text for
 * GenericDao. Reads keep only rows whose eliminado is '0'. deleteCatMotNoReg moves a live row off
 * that value. updateCatMotNoReg rewrites eliminado from the entity, so an update can also change
 * whether a row counts as live.
 */
package net.evdator.application.integration.dao.Impl;

import java.util.ArrayList;
import java.util.List;

import net.evdator.application.integration.dao.ICatalogoMotivoNoRegularizacionDAO;
import net.evdator.application.integration.entity.CatMotNoReg;
import net.evdator.common.gdao.GenericDao;

public class CatalogoMotivoNoRegularizacionDAO extends GenericDao implements
		ICatalogoMotivoNoRegularizacionDAO {


	public CatalogoMotivoNoRegularizacionDAO(){
		// Binds GenericDao to CatMotNoReg by its fully qualified class name.
		super("net.evdator.application.integration.entity.CatMotNoReg");
			
	}

	/**
	 * A null example returns an empty list; every clause starts with AND because it is appended
	 * after the always-true condition built below.
	 */
	@SuppressWarnings("null")
	public List<CatMotNoReg> findByExample(CatMotNoReg entity) {
		String sql;
		
		if(entity==null){
			return new ArrayList<CatMotNoReg>();
		}
		
		sql = " AND ent.eliminado = '0' ";
		if (null!=entity && null!=entity.getIdCatMotNoReg() && entity.getIdCatMotNoReg()>0) {
			sql = sql + " AND ent.idCatMotNoReg = " + entity.getIdCatMotNoReg();
		}
		
		if (null!=entity && null!=entity.getDescripcion() && !entity.getDescripcion().equals("")) {
			sql = sql + " AND ent.descripcion LIKE '%" + String.valueOf(entity.getDescripcion()).replace("'", "''") + "%' ";
		}

		if (null!=entity && null!=entity.getEliminado() && !entity.getEliminado().equals("")) {
			sql = sql + " AND ent.eliminado LIKE '%" + String.valueOf(entity.getEliminado()).replace("'", "''") + "%' ";
		}

		// Always-true start of the WHERE, so the query reads like "WHERE
		// ent.idCatMotNoReg=ent.idCatMotNoReg AND ent.eliminado = '0' ...".
		String condiciones="WHERE ent.idCatMotNoReg=ent.idCatMotNoReg";
			
		// sql already holds the live-row clause, so the second branch runs.
		if(null!=sql && sql==""){
			sql="Select ent From CatMotNoReg ent " + condiciones;
		}else{
			sql="Select ent From CatMotNoReg ent  " + condiciones + sql;
		}
		System.out.println("Ejecutando query : " + sql);
		
		return super.executeFindQuery(sql);
	}
	
	@SuppressWarnings("unchecked")
	public List<CatMotNoReg> findAllCatMotNoReg() {
		List<CatMotNoReg> entidades = super.executeFindQuery("select entidad from  CatMotNoReg entidad  WHERE entidad.eliminado='0'");
		return entidades;
	}
		
	public CatMotNoReg findByIdCatMotNoReg(Integer id) {
		// A blank entity, not null, is returned when no live row has the id.
		CatMotNoReg entidad = new CatMotNoReg();
		List<CatMotNoReg> entidades = super.executeFindQuery("select entidad from CatMotNoReg entidad  WHERE entidad.eliminado='0' AND entidad.idCatMotNoReg = " + id);
		if(entidades.size()> 0){
			entidad = entidades.get(0);
		}
		return entidad;
	}

	
	public boolean deleteCatMotNoReg(CatMotNoReg entidad){
		boolean result = false;
		// Only rows still at eliminado '0' are touched; true only when exactly one row changed.
		int res = super.executeUpdateQuery("UPDATE CatMotNoReg entidad SET entidad.eliminado = 'T' WHERE entidad.idCatMotNoReg = " + entidad.getIdCatMotNoReg() + " AND entidad.eliminado = '0'");
		if(res == 1){
			result = true;
		} else {
			result = false;
		}
		return result;
	}

	public boolean updateCatMotNoReg(CatMotNoReg entidad) {
		boolean result = false;
		// Sets descripcion and eliminado from the entity for the row with its id, doubling single
		// quotes; true only when exactly one row changed.
		int res = super.executeUpdateQuery("UPDATE CatMotNoReg entidad " +
											"SET  entidad.idCatMotNoReg = " + entidad.getIdCatMotNoReg() + " , " +
											" entidad.descripcion = '" + String.valueOf(entidad.getDescripcion()).replace("'", "''") + "' , " +
											" entidad.eliminado = '" + String.valueOf(entidad.getEliminado()).replace("'", "''") + "'  " +
											" WHERE entidad.idCatMotNoReg = " + entidad.getIdCatMotNoReg());
		if(res == 1){
			result = true;
		} else {
			result = false;
		}
		return result;
	}

}
