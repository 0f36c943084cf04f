/*
 * Reads and soft-deletes CatDespExterno records by building query strings for the inherited
 * GenericDao. Every read is limited to rows whose eliminado flag is '0'. Deletion sets that flag
 * to '1' rather than removing the row. findByExample takes a plain Object and casts it to
 * CatDespExterno, so any other type throws ClassCastException, while null returns an empty list.
 */
package net.evdator.application.integration.dao.Impl;

import java.util.ArrayList;
import java.util.List;

import net.evdator.application.integration.dao.ICatalogoDespachoExternoDAO;
import net.evdator.application.integration.entity.CatDespExterno;
import net.evdator.common.gdao.GenericDao;

public class CatalogoDespachoExternoDAO extends GenericDao implements ICatalogoDespachoExternoDAO {
	public CatalogoDespachoExternoDAO() {
		super("net.evdator.application.integration.entity.CatDespExterno");
    }

	/**
	 * Doubles single quotes so a value can be placed inside a quoted literal, e.g. D'Leon becomes
	 * D''Leon.
	 */
	private static String literal(String value) {
		return value.replace("'", "''");
	}

	public List<Object> findByExample(Object object) {
        CatDespExterno entity = (CatDespExterno)object;
        
        String sql = "";
        if (entity == null)
        {
            return new ArrayList<Object>();
        }
        
		// Starting from the eliminado condition means every later clause can begin with AND, and
		// the Where clause is never empty.
		sql = " ent.eliminado = '0' ";
        if (entity.getIdCatDespExterno() != null && entity.getIdCatDespExterno() > 0) {
			sql += " AND ent.idCatDespExterno = "+entity.getIdCatDespExterno();
		}
        
        if (entity.getRazonSocialDespacho() != null && !entity.getRazonSocialDespacho().equals("")) {
			// Razon social and calle are upper-cased before being used as substring patterns, so
			// "juan" searches '%JUAN%'. Telefono is matched as typed.
			sql += " AND ent.razonSocialDespacho LIKE '%"+literal(entity.getRazonSocialDespacho().toUpperCase())+"%' ";
		}
        
        // Numeric filters apply only to positive values, so 0 or null leaves that field
        // unfiltered.
        if (entity.getCodigoPostal() != null && entity.getCodigoPostal() > 0) {
			sql += " AND ent.codigoPostal = "+entity.getCodigoPostal();
		}
        
        if (entity.getTelefono() != null && !entity.getTelefono().equals("")) {
			sql += " AND ent.telefono LIKE '%"+literal(entity.getTelefono())+"%' ";
		}
        
        if (entity.getEstatus() != null && entity.getEstatus() > 0) {
			sql += " AND ent.estatus = "+entity.getEstatus();
		}
        
        if (entity.getCalle() != null && !entity.getCalle().equals("")) {
			sql += " AND ent.calle LIKE '%"+literal(entity.getCalle().toUpperCase())+"%' ";
		}
        
        sql = "Select ent From CatDespExterno ent Where "+sql;
        System.out.println("Ejecutando query : "+sql);
        return super.executeFindQuery(sql);
    }

	public List<CatDespExterno> findAllCatDespExterno(){
		List<CatDespExterno> entidades = (List<CatDespExterno>) super.executeFindQuery("select entidad from CatDespExterno entidad WHERE entidad.eliminado='0'");
		return entidades;
	}
	
	public CatDespExterno findByIdCatDespExterno(Integer id) {
		List<CatDespExterno> entidades = (List<CatDespExterno>) super.executeFindQuery("select entidad from CatDespExterno entidad WHERE entidad.eliminado='0' AND entidad.idCatDespExterno = " + id);
		// An id with no non-deleted row gives null.
		return entidades.isEmpty() ? null : entidades.get(0);
	}

	public boolean deleteCatDespExterno(CatDespExterno entidad) {
		boolean result	= false;
		
		// Returns true only when exactly one row moved from '0' to '1'. An unknown or
		// already-deleted id returns false.
		int res	= super.executeUpdateQuery("UPDATE CatDespExterno entidad SET entidad.eliminado = '1' WHERE entidad.idCatDespExterno = " + entidad.getIdCatDespExterno() + " AND entidad.eliminado = '0'");
		if(res == 1){
			result = true;
		}else{
			result = false;
		}
		return result;
	}

}
