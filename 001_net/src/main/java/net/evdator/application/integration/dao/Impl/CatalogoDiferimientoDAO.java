/*
 * Reads and soft-deletes CatDiferimiento records, which link a CatRamo to a quincena and a
 * diferimiento value. The reads build query strings for the inherited GenericDao and return only
 * rows whose eliminado flag is '0'. Deletion sets that flag to '1' rather than removing the row.
 * The example search and the full listing fetch the catRamo association together with each row.
 */
package net.evdator.application.integration.dao.Impl;

import java.util.ArrayList;
import java.util.List;

import net.evdator.application.integration.dao.ICatalogoDiferimientoDAO;
import net.evdator.application.integration.entity.CatDiferimiento;
import net.evdator.common.gdao.GenericDao;

public class CatalogoDiferimientoDAO extends GenericDao implements ICatalogoDiferimientoDAO
{
	public CatalogoDiferimientoDAO()
    {
    	super("net.evdator.application.integration.entity.CatDiferimiento");
    }

	/**
	 * Doubles single quotes so the value can sit inside a quoted literal.
	 */
	private static String literal(String value) {
		return value.replace("'", "''");
	}

	public List<CatDiferimiento> findByExample(CatDiferimiento entity) {
        String sql = "";
		
		if(entity == null)
			return new ArrayList<CatDiferimiento>();
		
		// Starting from the eliminado condition means sql is never empty afterwards, so the query
		// below always takes the Where branch.
		sql = " ent.eliminado = '0' ";

        // Numeric filters, including the nested catRamo id, apply only to positive values, so 0 or
        // null leaves that field unfiltered.
        if(entity.getIdCatDiferimiento() != null && entity.getIdCatDiferimiento() > 0)
        	sql += " AND ent.idCatDiferimiento = "+ entity.getIdCatDiferimiento();
        
        if(entity.getCatRamo() != null && entity.getCatRamo().getIdCatRamo() != null && entity.getCatRamo().getIdCatRamo() > 0)
        	sql += " AND ent.catRamo.idCatRamo = "+ entity.getCatRamo().getIdCatRamo();
        
        if(entity.getQuincena() != null && entity.getQuincena() > 0)
        	sql += " AND ent.quincena = "+ entity.getQuincena();
        
        if(entity.getDiferimiento() != null && entity.getDiferimiento() > 0)
        	sql += " AND ent.diferimiento = "+ entity.getDiferimiento();
        
        // This filter is added on top of the fixed eliminado = '0' condition. For example, an
        // eliminado of "1" produces eliminado = '0' AND eliminado LIKE '%1%', which no row can
        // satisfy.
        if (entity.getEliminado() != null && !entity.getEliminado().equals("")) {
			sql += " AND ent.eliminado LIKE '%"+literal(entity.getEliminado())+"%' ";
		}
        
        System.out.println("sql =" + sql);
        
        if(sql == "")
        	sql = "Select ent From CatDiferimiento ent left join fetch ent.catRamo catRamo";
        else
        	sql = "Select ent From CatDiferimiento ent left join fetch ent.catRamo catRamo Where "+sql;
        
        System.out.println("Ejecutando query : "+sql);
        return (List<CatDiferimiento>) super.executeFindQuery(sql);
	}
	
	
	/**
	 * Requiring catRamo.idCatRamo to equal the fetched ramo's id means rows without a matching
	 * ramo are left out, despite the left join.
	 */
	public List<CatDiferimiento> findAllCatDiferimiento(){		
		  List<CatDiferimiento> entidades = (List<CatDiferimiento>) super.executeFindQuery("select entidad from CatDiferimiento entidad left join fetch entidad.catRamo entCatRamo WHERE entidad.eliminado='0' and "
		  		+ " entidad.catRamo.idCatRamo =  entCatRamo.idCatRamo");		 
		return entidades; 
	}
	
	public CatDiferimiento findByIdCatDiferimiento(Integer id){
		// Unlike the example search and the listing, this lookup does not fetch catRamo. It
		// returns null when no non-deleted row has the id.
		List<CatDiferimiento> entidades = (List<CatDiferimiento>) super.executeFindQuery("select entidad from CatDiferimiento entidad WHERE entidad.eliminado='0' AND entidad.idCatDiferimiento = " + id);
		// An id with no non-deleted row gives null.
		CatDiferimiento entidad = entidades.isEmpty() ? null : entidades.get(0);
	
		return entidad;
	}
	
	public boolean deleteCatDiferimiento(CatDiferimiento entidad){
		boolean result	= false;
		
		// Returns true only when exactly one row moved from '0' to '1'. An unknown or
		// already-deleted id gives false.
		int res	= super.executeUpdateQuery("UPDATE CatDiferimiento entidad SET entidad.eliminado = '1' WHERE entidad.idCatDiferimiento = " + entidad.getIdCatDiferimiento() + " AND entidad.eliminado = '0'");
		if(res == 1){
			result = true;
		}else{
			result = false;
		}
		
		return result;
	}


	public void delete(CatDiferimiento entidad) {
		
	}

	public CatDiferimiento findById(Integer id) {
		return null;
	}



	public void merge(CatDiferimiento entidad) {
		
	}

	public void save(CatDiferimiento entidad) {
		
	}

	public void update(CatDiferimiento entidad) {
		
	}


	@Override
	public boolean findDuplicate(CatDiferimiento object) {
		return false;
	}


	@Override
	public boolean findDuplicateUpdate(CatDiferimiento object) {
		return false;
	}


}
