/*
 * Gives soft-delete-aware access to the loan compatibility catalogue, where eliminado '0' marks
 * live rows and '1' marks deleted ones. Every read filters on eliminado = '0', and deleting only
 * flips the flag, so removed rows drop out of all queries but stay in the table. findByExample
 * joins the sample's positive numeric fields into one AND-joined WHERE.
 */
package net.evdator.application.integration.dao.Impl;

import java.util.ArrayList;
import java.util.List;

import net.evdator.application.integration.dao.ICatalogoCompatibilidadPrestamoDAO;
import net.evdator.application.integration.entity.CatCompPrestamo;
import net.evdator.common.gdao.GenericDao;

public class CatalogoCompatibilidadPrestamoDAO extends GenericDao implements ICatalogoCompatibilidadPrestamoDAO{

	@SuppressWarnings("unchecked")
	public CatalogoCompatibilidadPrestamoDAO(){
		super("net.evdator.application.integration.entity.CatCompPrestamo");
	}

	/**
	 * The argument is cast to CatCompPrestamo, so any other type fails with ClassCastException. A
	 * null sample returns an empty list without running a query.
	 */
	public List<Object> findByExample(Object object) {
		CatCompPrestamo entity = (CatCompPrestamo)object;
		String sql = "";
		List<Object> entidades;
		if(entity==null){
			return new ArrayList<Object>();
		}
		else{
			// Starting from the eliminado filter means the statement always has a WHERE clause, so
			// each later filter can begin with AND.
			sql = " ent.eliminado = '0' ";
			if(entity.getIdCatCompPrestamo()!=null && entity.getIdCatCompPrestamo().intValue()>0)
				sql+=" AND ent.idCatCompPrestamo = "+entity.getIdCatCompPrestamo();
			// Loan types are compared by their id. Non-positive values are ignored here, as for
			// the other fields: plazo 12 adds ent.plazo = 12, while plazo 0 adds nothing.
			if(entity.getCatTipoPrestamoByIdCatTipoPrestamoActual()!=null && entity.getCatTipoPrestamoByIdCatTipoPrestamoActual().getIdCatTipoPrestamo().intValue()>0)
				sql+=" AND ent.catTipoPrestamoByIdCatTipoPrestamoActual = "+entity.getCatTipoPrestamoByIdCatTipoPrestamoActual().getIdCatTipoPrestamo();
			if(entity.getCatTipoPrestamoByIdCatTipoPrestamoSolicitable()!=null && entity.getCatTipoPrestamoByIdCatTipoPrestamoSolicitable().getIdCatTipoPrestamo().intValue()>0)
				sql+=" AND ent.catTipoPrestamoByIdCatTipoPrestamoSolicitable = "+entity.getCatTipoPrestamoByIdCatTipoPrestamoSolicitable().getIdCatTipoPrestamo();
			if(entity.getPlazo()!=null && entity.getPlazo().intValue()>0)
				sql+=" AND ent.plazo = "+entity.getPlazo();
			if(entity.getPorcentajeMonto()!=null && entity.getPorcentajeMonto()>0)
				sql+=" AND ent.porcentajeMonto = "+entity.getPorcentajeMonto();
			if(entity.getNumeroSalarioMinimo()!=null && entity.getNumeroSalarioMinimo().intValue()>0)
				sql+=" AND ent.numeroSalarioMinimo = "+entity.getNumeroSalarioMinimo();
			
		}
			
		if(sql=="")
			sql = "Select ent From CatCompPrestamo ent";
		else
			sql = "Select ent From CatCompPrestamo ent Where "+sql;		
		System.out.println("Ejecutando query : "+sql);
		entidades = super.executeFindQuery(sql);		
		return entidades;
	}

	public List<CatCompPrestamo> findAllCatCompPrestamo() {
		List<CatCompPrestamo> entidades = super.executeFindQuery("select entidad from CatCompPrestamo entidad WHERE entidad.eliminado='0'");
		return entidades;
	}

	/**
	 * Returns null when the id is missing or the row has been soft-deleted.
	 */
	public CatCompPrestamo findByIdCatCompPrestamo(Integer id) {
		 			
		List<CatCompPrestamo> entidades = super.executeFindQuery("select entidad from CatCompPrestamo entidad WHERE entidad.eliminado='0' AND entidad.idCatCompPrestamo = "+id);
		CatCompPrestamo entidad = entidades.isEmpty() ? null : entidades.get(0);
		return entidad;
	}

	public boolean deleteCatCompPrestamo(CatCompPrestamo entidad) {
		boolean result = false;
		// Restricting the update to eliminado = '0' means a repeated delete changes no rows and so
		// returns false.
		int res = super.executeUpdateQuery("UPDATE CatCompPrestamo entidad SET"+
													" entidad.eliminado = '1'"+
								" WHERE entidad.idCatCompPrestamo = "+entidad.getIdCatCompPrestamo()+" AND entidad.eliminado = '0'");
		if(res==1)
			result = true;
		else 
			result =false;
		return result;
	}	
}
