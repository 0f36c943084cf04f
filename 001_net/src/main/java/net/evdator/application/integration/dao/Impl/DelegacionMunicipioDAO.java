/*
 * Builds and runs JPQL queries over CatDelMunicipio through the query helpers inherited from
 * GenericDao, whose constructor receives the entity class name. findByExample turns each filled
 * field of a sample entity into an AND condition. The other methods list every row, look one up by
 * composite id or delete one. The id lookup and the delete go through the inherited EntityManager
 * with a bound :id parameter instead of concatenated text.
 */
package net.evdator.application.integration.dao.Impl;

import java.util.ArrayList;
import java.util.List;

import net.evdator.application.integration.dao.IDelegacionMunicipioDAO;
import net.evdator.application.integration.entity.CatDelMunicipio;
import net.evdator.application.integration.entity.CatDelMunicipioId;
import net.evdator.common.gdao.GenericDao;
import net.evdator.common.util.Log;

public class DelegacionMunicipioDAO extends GenericDao implements IDelegacionMunicipioDAO {
	
	public DelegacionMunicipioDAO(){
    	super("net.evdator.application.integration.entity.CatDelMunicipio");
    }
	
	@Override
	public List<Object> findByExample(Object object)
	{
		CatDelMunicipio entity = (CatDelMunicipio)object;
		String sql = "";
		// A null sample gives an empty list without querying.
		if ( entity == null) {return new ArrayList();}
		sql = "";
		try{
			// Each id filter sits in its own try, so an exception while reading it is only logged
			// and that filter is dropped while the remaining filters still apply.
			if ( entity.getId()!= null && 
				 entity.getId().getIdCatDelMunicipio() >0 )
			{
				sql += " AND ent.id.idCatDelMunicipio = " + entity.getId().getIdCatDelMunicipio();
			}
		}catch (NullPointerException npe){
			Log.info("esta tronando en idCatDelMunicipio por un nulo");
		}catch (Exception e){
			Log.info("esta tronando en idCatDelMunicipio por otra razon");
		}
		
		try{
			if ( entity.getId() != null && 
				 entity.getId().getIdCatEntidadFed() != null )
			{
				sql += " AND ent.id.idCatEntidadFed = " + entity.getId().getIdCatEntidadFed();
			}
		}catch (NullPointerException npe){
			Log.info("esta tronando en id cat entida fed por un nulo");
		}catch (Exception e){
			Log.info("esta tronando en id cat entida fed por otra razon");
		}
		// Quotes are doubled inside the LIKE literal, so O'Neil is written as O''Neil and matched
		// anywhere in descripcion.
		if ( entity.getDescripcion() != null && !entity.getDescripcion().equals("") )
		{ sql += " AND ent.descripcion LIKE '%" + entity.getDescripcion().replace("'", "''") + "%' ";}
		// True only when no filter was appended; otherwise the always-true ent.id=ent.id gives the
		// leading " AND" something to follow, e.g. idCatEntidadFed 9 yields "... Where
		// ent.id=ent.id  AND ent.id.idCatEntidadFed = 9".
		if ( sql == "" )
		{ sql = "Select ent From CatDelMunicipio ent";}
		else
		{ sql = "Select ent From CatDelMunicipio ent Where ent.id=ent.id " + sql;}
		System.out.println ( "Ejecutando query : " + sql );
		return super.executeFindQuery(sql);
	}
	
	
	@Override
	public List<CatDelMunicipio> findAllCatDelMunicipio() {
		List<CatDelMunicipio> entidades = (List<CatDelMunicipio>) super.executeFindQuery("select entidad from CatDelMunicipio entidad ");
		return entidades;
	}
	
	@Override
	public CatDelMunicipio findByIdCatDelMunicipio(CatDelMunicipioId id) {
		List<CatDelMunicipio> entidades = (List<CatDelMunicipio>) super.getEntityManager().createQuery("select entidad from CatDelMunicipio entidad WHERE entidad.id = :id").setParameter("id", id).getResultList();
		// Returns the first match, or null when no row has that id.
		CatDelMunicipio entidad=entidades.isEmpty() ? null : entidades.get(0);
		return entidad;
	}

	@Override
	public boolean deleteCatDelMunicipio(CatDelMunicipio entidad) {
		boolean result = false;
		int res = super.getEntityManager().createQuery("DELETE FROM CatDelMunicipio entidad WHERE entidad.id = :id").setParameter("id", entidad.getId()).executeUpdate();
		// Reports success only when exactly one row was deleted; zero rows gives false.
		if (res == 1)
			result = true;		
		else
			result = false;
		return result;
	}
	

}
