/*
 * Queries and updates the neighbourhood catalogue, and every read left-join-fetches each row's
 * settlement type. findByExample collects filters from whichever sample fields are set and appends
 * them to a fixed WHERE clause. Description text goes through escaparLiteral before it is embedded
 * in the HQL string.
 */
package net.evdator.application.integration.dao.Impl;

import java.util.ArrayList;
import java.util.List;

import net.evdator.application.integration.dao.ICatalogoColoniaDAO;
import net.evdator.application.integration.entity.CatColonia;
import net.evdator.common.gdao.GenericDao;

public class CatalogoColoniaDAO extends GenericDao implements ICatalogoColoniaDAO{

	@SuppressWarnings("unchecked")
	public CatalogoColoniaDAO(){
		super("net.evdator.application.integration.entity.CatColonia");
	}

	/**
	 * Zero or negative ids count as unset, and so do empty strings. For example, descripcion "San
	 * Juan" with settlement type 3 adds LIKE '%San Juan%' and
	 * ent.catTAsentamient.idCatTAsentamient = 3.
	 */
	public List<CatColonia> findByExample(CatColonia entity) {
		String sql = "";
		List<CatColonia> entidades;
		if(entity==null)
			return new ArrayList<CatColonia>();
		else{
			sql = "";
			if(entity.getIdCatColonia()!=null && entity.getIdCatColonia().intValue()>0)
				sql+=" AND ent.idCatColonia = "+entity.getIdCatColonia();
			if(entity.getCodigoPostal()!=null && !entity.getCodigoPostal().equals(""))
				sql+=" AND ent.codigoPostal LIKE '%"+entity.getCodigoPostal()+"%' ";
			if(entity.getDescripcion()!=null && !entity.getDescripcion().equals(""))
				sql+=" AND ent.descripcion LIKE '%"+escaparLiteral(entity.getDescripcion())+"%' ";
			if(entity.getCatTAsentamient()!=null && entity.getCatTAsentamient().getIdCatTAsentamient()!=null )
				sql+=" AND ent.catTAsentamient.idCatTAsentamient = "+entity.getCatTAsentamient().getIdCatTAsentamient();
		}
		String condiciones = "left join fetch ent.catTAsentamient entidadcatTAsentamient   WHERE entidadcatTAsentamient.idCatTAsentamient = ent.catTAsentamient.idCatTAsentamient "; 
			
		// The fixed condiciones already opens the WHERE clause, so the filters, each beginning
		// with AND, follow it directly.
		if(sql=="")
			sql = "Select ent From CatColonia ent "+condiciones;
		else
			sql = "Select ent From CatColonia ent  "+condiciones+sql;		
		System.out.println("Ejecutando query : "+sql);
		entidades = super.executeFindQuery(sql);		
		return entidades;
	}

	public List<CatColonia> findAllCatColonia() {
		List<CatColonia> entidades = super.executeFindQuery("select entidad from  CatColonia entidad left join fetch entidad.catTAsentamient entidadcatTAsentamient   WHERE entidadcatTAsentamient.idCatTAsentamient = entidad.catTAsentamient.idCatTAsentamient ");
		return entidades;
	}

	/**
	 * Returns an empty CatColonia rather than null when the id is not found.
	 */
	public CatColonia findByIdCatColonia(Integer id) {
		CatColonia entidad = new CatColonia();
			
		List<CatColonia> entidades = super.executeFindQuery("select entidad from CatColonia entidad left join fetch entidad.catTAsentamient entidadcatTAsentamient  WHERE entidad.idCatColonia = "+id+" AND entidadcatTAsentamient.idCatTAsentamient = entidad.catTAsentamient.idCatTAsentamient ");
		if(entidades.size()>0)
			entidad = entidades.get(0);			
		return entidad;
	}

	public boolean updateCatColonia(CatColonia entidad) {
		boolean result = false;
		// The settlement type is written as its id, or as the literal null when it is absent. The
		// whole row is matched on idCatColonia.
		int res = super.executeUpdateQuery("UPDATE CatColonia entidad SET "+
													" entidad.idCatColonia = "+entidad.getIdCatColonia()+" , "+
													" entidad.catTAsentamient = "+(entidad.getCatTAsentamient() == null ? null : entidad.getCatTAsentamient().getIdCatTAsentamient())+" , "+
													" entidad.codigoPostal = '"+entidad.getCodigoPostal()+"' , "+
													" entidad.descripcion = '"+escaparLiteral(entidad.getDescripcion())+"'  "+
								" WHERE entidad.idCatColonia = "+entidad.getIdCatColonia());
		// Success means exactly one row was updated.
		if(res==1)
			result = true;
		else
			result =false;
		return result;
	}
	public void getAllCatTAsentamient(CatColonia entidad){
	}

	/**
	 * Doubles single quotes so the value stays a single HQL string literal; for example, O'Neil
	 * becomes O''Neil. A null input stays null.
	 */
	private String escaparLiteral(String valor){
		return valor == null ? null : valor.replace("'", "''");
	}
}
