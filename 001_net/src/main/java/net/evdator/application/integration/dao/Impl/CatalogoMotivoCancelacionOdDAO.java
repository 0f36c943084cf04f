/*
 * Reads, inserts and soft-deletes rows of the CatMotivoCanOd catalog by composing query text and
 * handing it to GenericDao. Live rows have eliminado '0'. findAllCatMotivoCanOd,
 * findByIdCatMotivoCanOd and findByExample filter on that value, and deleteCatMotivoCanOd sets it
 * to '1'. findDuplicate looks at every row, whatever its eliminado value.
 */
package net.evdator.application.integration.dao.Impl;

import java.util.ArrayList;
import java.util.List;

import net.evdator.application.integration.dao.ICatalogoMotivoCancelacionOdDAO;
import net.evdator.application.integration.entity.CatMotivoCanOd;
import net.evdator.common.gdao.GenericDao;

public class CatalogoMotivoCancelacionOdDAO extends GenericDao implements ICatalogoMotivoCancelacionOdDAO{

	public CatalogoMotivoCancelacionOdDAO() {
		// Binds GenericDao to the CatMotivoCanOd entity by its fully qualified class name.
		super("net.evdator.application.integration.entity.CatMotivoCanOd");
		
	}
	/**
	 * A null example returns an empty list; otherwise each set field adds an AND clause after the
	 * live-row condition.
	 */
	@SuppressWarnings("null")
	public List<Object> findByExample(Object object) {
		CatMotivoCanOd entity;
		String sql;
		entity=(CatMotivoCanOd) object;
		sql="";
		if(entity==null){
			return new ArrayList<Object>();
		}
		
		sql = " ent.eliminado = '0' ";
		if (null!=entity && null!=entity.getIdCatMotivoCanOd() && entity.getIdCatMotivoCanOd()>0) {
			sql = sql + " AND ent.idCatMotivoCanOd = " + entity.getIdCatMotivoCanOd();
		}
		
		// idMotivoCanOd is filtered separately from the key idCatMotivoCanOd; either one is
		// skipped when it is null or not positive.
		if (null!=entity && null!=entity.getIdMotivoCanOd() && entity.getIdMotivoCanOd()>0) {
			sql = sql + " AND ent.idMotivoCanOd = " + entity.getIdMotivoCanOd();
		}
		
		if (null!=entity && null!=entity.getDescripcion() && !entity.getDescripcion().equals("")) {
			// Uppercases the text and doubles single quotes before the substring LIKE, so "abc"
			// becomes LIKE '%ABC%'.
			sql = sql + " AND ent.descripcion LIKE '%" + entity.getDescripcion().toUpperCase().replace("'", "''") + "%' ";
		}
		
		if(null!=sql && sql==""){
			sql="Select ent From CatMotivoCanOd ent";
		}else{
			sql="Select ent From CatMotivoCanOd ent Where " + sql;
		}
		System.out.println("Ejecutando query : " + sql);
		
		return super.executeFindQuery(sql);
	}

	@Override
	public boolean findDuplicate(Object object) {
		
		CatMotivoCanOd entity = (CatMotivoCanOd) object;
		// Matches on the same idMotivoCanOd OR the exact description, with no eliminado filter.
		// Returns true when nothing matches, and false when at least one row does, logging the
		// first match's idMotivoCanOd.
		@SuppressWarnings("unchecked")
		List<CatMotivoCanOd> existen=super.executeFindQuery("select entidad from CatMotivoCanOd entidad WHERE entidad.idMotivoCanOd = "+ entity.getIdMotivoCanOd()+ " OR entidad.descripcion='"+String.valueOf(entity.getDescripcion()).replace("'", "''")+"'");
		if(existen.isEmpty())
		  {	System.out.println("Lista vacia "
			  		+ "el metodo findDuplicate  CatalogoMotivoCancelacionOdDAO");
			  return true;
		  }
		else{System.out.println("Valor encontrado "
				+ "Lista: "+existen.get(0).getIdMotivoCanOd() +" en el metodo findDuplicate  CatalogoMotivoCancelacionOdDAO");
			return false; 
			}	
		}
	/**
	 * Any exception thrown by GenericDao.save is caught and reported as false instead of
	 * propagating.
	 */
	@Override
	public boolean save(CatMotivoCanOd motivo) {
		try {
			super.save(motivo);
			return true;
		} catch (Exception e) {
			return false;
			
		}
	}
	
	@SuppressWarnings("unchecked")
	public List<CatMotivoCanOd> findAllCatMotivoCanOd() {
		List<CatMotivoCanOd> entidades = super.executeFindQuery("select entidad from CatMotivoCanOd entidad WHERE entidad.eliminado='0'");
		return entidades;
	}
	
	public CatMotivoCanOd findByIdCatMotivoCanOd(Integer id) {
		List<CatMotivoCanOd> entidades = super.executeFindQuery("select entidad from CatMotivoCanOd entidad WHERE entidad.eliminado='0' AND entidad.idCatMotivoCanOd = " + id);
		CatMotivoCanOd entidad = entidades.get(0);
		return entidad;
	}
	
	public boolean deleteCatMotivoCanOd(CatMotivoCanOd entidad){
		boolean result = false;
		// Only a live row is updated, so the result is true for exactly one row changed and false
		// otherwise.
		int res = super.executeUpdateQuery("UPDATE CatMotivoCanOd entidad SET entidad.eliminado = '1' WHERE entidad.idCatMotivoCanOd = " + entidad.getIdCatMotivoCanOd() + " AND entidad.eliminado = '0'");
		if(res == 1){
			result = true;
		} else {
			result = false;
		}
		return result;
	}
	
	
}
