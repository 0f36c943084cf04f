/*
 * Reads and updates postal-code catalogue rows through HQL strings run by GenericDao's
 * executeFindQuery and executeUpdateQuery. Every read left-join-fetches the municipality, so each
 * postal code comes back with it loaded. findByExample turns the set fields of a sample into AND
 * clauses added after a fixed WHERE. The id lookup and the update build their whole statement
 * inline.
 */
package net.evdator.application.integration.dao.Impl;

import java.util.ArrayList;
import java.util.List;

import net.evdator.application.integration.dao.ICatalogoCodigoPostalDAO;
import net.evdator.application.integration.entity.CatCodigoPostal;
import net.evdator.common.gdao.GenericDao;

public class CatalogoCodigoPostalDAO extends GenericDao implements ICatalogoCodigoPostalDAO{

	@SuppressWarnings("unchecked")
	public CatalogoCodigoPostalDAO(){
		super("net.evdator.application.integration.entity.CatCodigoPostal");
	}

	/**
	 * A null sample returns an empty list without running a query. Otherwise each set field adds
	 * one filter. For example, codigoPostal "0120" adds LIKE '%0120%', so partial codes also
	 * match.
	 */
	public List<CatCodigoPostal> findByExample(CatCodigoPostal entity) {
		String sql = "";
		List<CatCodigoPostal> entidades;
		if(entity==null)
			return new ArrayList<CatCodigoPostal>();
		else{
			sql = "";
			if(entity.getCodigoPostal()!=null && !entity.getCodigoPostal().equals(""))
				sql+=" AND ent.codigoPostal LIKE '%"+entity.getCodigoPostal()+"%' ";
			// Municipality ids are composite, so both the municipality part and the federal-entity
			// part must match.
			if(entity.getCatDelMunicipio()!=null && entity.getCatDelMunicipio().getId() != null ){
				sql+=" AND ent.catDelMunicipio.id.idCatDelMunicipio = "+entity.getCatDelMunicipio().getId().getIdCatDelMunicipio(); 
				sql+=" AND ent.catDelMunicipio.id.idCatEntidadFed  = "+entity.getCatDelMunicipio().getId().getIdCatEntidadFed(); 
			}
		}
		String condiciones = "left join fetch ent.catDelMunicipio entidadcatDelMunicipio   WHERE entidadcatDelMunicipio.id.idCatDelMunicipio = ent.catDelMunicipio.id.idCatDelMunicipio  AND entidadcatDelMunicipio.id.idCatEntidadFed = ent.catDelMunicipio.id.idCatEntidadFed "; 
			
		// condiciones already opens the WHERE clause, so the collected filters, each starting with
		// AND, are appended straight after it.
		if(sql=="")
			sql = "Select ent From CatCodigoPostal ent "+condiciones;
		else
			sql = "Select ent From CatCodigoPostal ent  "+condiciones+sql;		
		System.out.println("Ejecutando query : "+sql);
		entidades = super.executeFindQuery(sql);		
		return entidades;
	}

	public List<CatCodigoPostal> findAllCatCodigoPostal() {
		List<CatCodigoPostal> entidades = super.executeFindQuery("select entidad from  CatCodigoPostal entidad left join fetch entidad.catDelMunicipio entidadcatDelMunicipio   WHERE entidadcatDelMunicipio.id = entidad.catDelMunicipio.id ");
		return entidades;
	}

	/**
	 * When nothing matches, this returns a fresh empty CatCodigoPostal rather than null. If
	 * several rows match, only the first is used.
	 */
	public CatCodigoPostal findByIdCatCodigoPostal(Integer id) {
		CatCodigoPostal entidad = new CatCodigoPostal();
			
		List<CatCodigoPostal> entidades = super.executeFindQuery("select entidad from CatCodigoPostal entidad left join fetch entidad.catDelMunicipio entidadcatDelMunicipio  WHERE entidad.codigoPostal = "+id+" AND entidadcatDelMunicipio.id = entidad.catDelMunicipio.id ");
		if(entidades.size()>0)
			entidad = entidades.get(0);			
		return entidad;
	}

	public boolean updateCatCodigoPostal(CatCodigoPostal entidad) {
		boolean result = false;
		int res = super.executeUpdateQuery("UPDATE CatCodigoPostal entidad SET "+
													" entidad.codigoPostal = '"+entidad.getCodigoPostal()+"' , "+
													" entidad.catDelMunicipio = "+entidad.getCatDelMunicipio()+"  "+
								" WHERE entidad.codigoPostal = "+entidad.getCodigoPostal());
		// The result is true only when exactly one row changed; zero or several changed rows both
		// give false.
		if(res==1)
			result = true;
		else
			result =false;
		return result;
	}
}
