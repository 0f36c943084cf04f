/*
 * Reads and soft-deletes CatDiaFestivo records, which carry a day, a month, a year and a motivo
 * text. The reads build query strings for the inherited GenericDao and return only rows whose
 * eliminado flag is '0'. Deletion sets that flag to '1' instead of removing the row. findByExample
 * casts its Object argument to CatDiaFestivo, and a null argument returns an empty list.
 */
package net.evdator.application.integration.dao.Impl;

import java.util.ArrayList;
import java.util.List;

import net.evdator.application.integration.dao.ICatalogoDiaFestivoDAO;
import net.evdator.application.integration.entity.CatDiaFestivo;
import net.evdator.common.gdao.GenericDao;

public class CatalogoDiaFestivoDAO extends GenericDao implements ICatalogoDiaFestivoDAO {
	public CatalogoDiaFestivoDAO() {
		super("net.evdator.application.integration.entity.CatDiaFestivo");
    }

	/**
	 * Doubles single quotes so the text can sit inside a quoted literal.
	 */
	private static String literal(String value) {
		return value.replace("'", "''");
	}

	public List<Object> findByExample(Object object) {
        CatDiaFestivo entity 	= (CatDiaFestivo)object;
        String sql = "";
        if (entity == null)
        {
            return new ArrayList<Object>();
        }
        
		// After this assignment sql is never empty, so the query below always gets a Where clause,
		// and each added filter begins with AND.
		sql = " ent.eliminado = '0' ";
        if (entity.getIdCatDiaFestivo() != null && entity.getIdCatDiaFestivo() > 0) {
			sql += " AND ent.idCatDiaFestivo = "+entity.getIdCatDiaFestivo();
		}
        
        // Day, month and year are each filtered only when positive. For example, mes 12 with dia
        // and anio at 0 lists every non-deleted December entry across all years.
        if (entity.getDia() != null && entity.getDia() > 0) {
			sql += " AND ent.dia = "+entity.getDia();
		}
        
        if (entity.getMes() != null && entity.getMes() > 0) {
			sql += " AND ent.mes = "+entity.getMes();
		}
        
        if (entity.getAnio() != null && entity.getAnio() > 0) {
			sql += " AND ent.anio = "+entity.getAnio();
		}
        
        if (entity.getMotivo() != null && !entity.getMotivo().equals("")) {
			// The motivo is upper-cased and matched as a substring, so "navidad" searches
			// '%NAVIDAD%'.
			sql += " AND ent.motivo LIKE '%"+literal(entity.getMotivo().toUpperCase())+"%' ";
		}
        
        if(sql=="") {
        	sql = "Select ent From CatDiaFestivo ent";
        }else {
        	sql = "Select ent From CatDiaFestivo ent Where "+sql;
        }
        
        System.out.println("Ejecutando query : "+sql);
        return super.executeFindQuery(sql);
    }

	public List<CatDiaFestivo> findAllCatDiaFestivo(){
		List<CatDiaFestivo> entidades = (List<CatDiaFestivo>) super.executeFindQuery("select entidad from CatDiaFestivo entidad WHERE entidad.eliminado='0'");
		return entidades;
	}
	
	public CatDiaFestivo findByIdCatDiaFestivo(Integer id) {
		List<CatDiaFestivo> entidades = (List<CatDiaFestivo>) super.executeFindQuery("select entidad from CatDiaFestivo entidad WHERE entidad.eliminado='0' AND entidad.idCatDiaFestivo = " + id);
		// An id with no non-deleted row gives null.
		CatDiaFestivo entidad = entidades.isEmpty() ? null : entidades.get(0);
		return entidad;
	}

	public boolean deleteCatDiaFestivo(CatDiaFestivo entidad) {
		boolean result	= false;
		
		// True only when exactly one non-deleted row was flagged. An unknown or already-deleted id
		// returns false.
		int res	= super.executeUpdateQuery("UPDATE CatDiaFestivo entidad SET entidad.eliminado = '1' WHERE entidad.idCatDiaFestivo = " + entidad.getIdCatDiaFestivo() + " AND entidad.eliminado = '0'");
		if(res == 1){
			result = true;
		}else{
			result = false;
		}
		return result;
	}

}
