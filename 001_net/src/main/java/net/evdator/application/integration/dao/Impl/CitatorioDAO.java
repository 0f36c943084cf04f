/*
 * Builds HQL query strings for Citatorio entities and runs them through the inherited GenericDao
 * find and update helpers. The example finders share one pattern. They append an AND clause for
 * each field set on the example, then put in front the select and a WHERE clause that fetch-joins
 * creditoOtorgado. Lookups by id return the first row or a fresh empty Citatorio, except the
 * per-credit getCitatorio, which yields null. updateCitatorio writes id, credit and date in one
 * bulk UPDATE and reports whether exactly one row changed.
 */
package net.evdator.application.integration.dao.Impl;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import net.evdator.application.integration.dao.ICitatorioDAO;
import net.evdator.application.integration.entity.Citatorio;
import net.evdator.common.gdao.GenericDao;

public class CitatorioDAO extends GenericDao implements ICitatorioDAO {
	
	public CitatorioDAO(){
		super(Citatorio.class.getName());
	}
	
	
	
	public List<Citatorio> findByExample(Citatorio entity) {
		String sql = "";
		// A null example yields an empty list, and no query runs.
		if(entity == null){
			return new ArrayList<Citatorio>();
		}
		
		sql = "";
		
		// Each filter applies only when set, and an id of zero or less counts as unset. Example:
		// id 7 and credit 3 add " AND ent.idCitatorio = 7 AND
		// ent.creditoOtorgado.idCreditoOtorgado = 3" after the fixed WHERE.
		if( entity.getIdCitatorio() != null && entity.getIdCitatorio() > 0 )
		sql += " AND ent.idCitatorio = " + entity.getIdCitatorio();
		if( entity.getFecha() != null )
		{
		// The yyyy-MM-dd pattern drops the time of day from the example's fecha before it is
		// quoted into the query.
		String fechaStr = new SimpleDateFormat("yyyy-MM-dd").format(entity.getFecha()).toString();
		sql += " AND ent.fecha = '" + fechaStr + "'";
		}
		if( entity.getCreditoOtorgado() != null && entity.getCreditoOtorgado().getIdCreditoOtorgado() != null )
			sql += " AND ent.creditoOtorgado.idCreditoOtorgado = " + entity.getCreditoOtorgado().getIdCreditoOtorgado() ;

		// The condition already opens the WHERE clause, so every filter above can be appended with
		// a leading AND. The fetch join loads each result's creditoOtorgado in the same query.
		String condiciones = "left join fetch ent.creditoOtorgado entidadcreditoOtorgado  "
				+ " WHERE entidadcreditoOtorgado.idCreditoOtorgado = ent.creditoOtorgado.idCreditoOtorgado ";
		
		// sql still refers to the empty literal only when no filter was appended, because any +=
		// produces a new String. This reference comparison relies on that.
		if(sql==""){
			sql = "Select ent From Citatorio ent " + condiciones;
		}else{
			sql = "Select ent From Citatorio ent  " + condiciones + sql;
		}	
		
		System.out.println("Ejecutando query : " + sql);
		
		return super.executeFindQuery(sql);
		
	}
	
	
	/**
	 * Applies the same filters as findByExample and adds ORDER BY ent.numCitatorio in the branch
	 * where filters were appended.
	 */
	public List<Citatorio> findByExampleOrderByNum(Citatorio entity) {
		String sql = "";
		if(entity == null){
			return new ArrayList<Citatorio>();
		}
		
		sql = "";
		
		if( entity.getIdCitatorio() != null && entity.getIdCitatorio() > 0 )
		sql += " AND ent.idCitatorio = " + entity.getIdCitatorio();
		if( entity.getFecha() != null )
		{
		String fechaStr = new SimpleDateFormat("yyyy-MM-dd").format(entity.getFecha()).toString();
		sql += " AND ent.fecha = '" + fechaStr + "'";
		}
		if( entity.getCreditoOtorgado() != null && entity.getCreditoOtorgado().getIdCreditoOtorgado() != null )
			sql += " AND ent.creditoOtorgado.idCreditoOtorgado = " + entity.getCreditoOtorgado().getIdCreditoOtorgado() ;

		String condiciones = "left join fetch ent.creditoOtorgado entidadcreditoOtorgado  "
				+ " WHERE entidadcreditoOtorgado.idCreditoOtorgado = ent.creditoOtorgado.idCreditoOtorgado ";
		
		if(sql==""){
			sql = "Select ent From Citatorio ent " + condiciones;
		}else{
			sql = "Select ent From Citatorio ent  " + condiciones + sql + " ORDER BY ent.numCitatorio";
		}	
		
		System.out.println("Ejecutando query : " + sql);
		
		return super.executeFindQuery(sql);
		
	}
	
	
	
	public List<Citatorio> findAllCitatorio(){
		List<Citatorio> entidades =  super.executeFindQuery("select entidad from  Citatorio entidad " 
+ " left join fetch entidad.creditoOtorgado entidadcreditoOtorgado  "
+ "  WHERE entidadcreditoOtorgado.idCreditoOtorgado = entidad.creditoOtorgado.idCreditoOtorgado ");
		return entidades;
	}
	
	public Citatorio findByIdCitatorio(Integer id){
		
		// Starts from an empty Citatorio, so an id that matches no row gives an empty object
		// rather than null.
		Citatorio entidad = new Citatorio();
		List<Citatorio> entidades = this.executeFindQuery("select entidad from Citatorio entidad " +
		 "  left join fetch entidad.creditoOtorgado entidadcreditoOtorgado " + 
				"  WHERE entidad.idCitatorio = " + id + " " +
						"AND entidadcreditoOtorgado.idCreditoOtorgado = entidad.creditoOtorgado.idCreditoOtorgado ");
		
		
		if(entidades.size() > 0 ){
			entidad = entidades.get(0);
		}
		
		return entidad;
	}
	 
	/**
	 * entidad and its fecha are read without null checks, so the caller must supply both. A
	 * missing creditoOtorgado appends the text null and sets the association to null. The result
	 * is true only when exactly one row changes; an unknown id gives 0 and false.
	 */
	public boolean updateCitatorio(Citatorio entidad){
		
		boolean result = false;
		
		Date fecha = entidad.getFecha();
		
		String fechaStr = new SimpleDateFormat("yyyy-MM-dd").format(fecha).toString();
		
		
		String sql = new StringBuilder().append("UPDATE Citatorio entidad SET ")
							.append(" entidad.idCitatorio = ").append(entidad.getIdCitatorio())
							.append(" , ")
							.append(" entidad.creditoOtorgado = ").append(entidad.getCreditoOtorgado() != null ? entidad.getCreditoOtorgado().getIdCreditoOtorgado() : null).append(" , ")
							.append(" entidad.fecha='").append(fechaStr).append("' ")
							.append("   ")
					.append(" WHERE entidad.idCitatorio = ").append(entidad.getIdCitatorio()).toString();
					 
			
			int res = super.executeUpdateQuery(sql);
			
			if(res == 1){
				result = true;
			}else{
				result = false;
			}
		
		return result;
	}
	

	
	@Override
	public void generarCitatorio(Citatorio entidad){	
	    	
		
		
		
	}

	
	
	
	@Override
	public void validarPrestamoCandidato(Citatorio entidad) {
		
		
	}

	/**
	 * The subquery picks the highest idCitatorio in the whole table. The result is that row, or an
	 * empty Citatorio when the table has no rows.
	 */
	public Citatorio getCitatorio(){
		Citatorio entidad = new Citatorio();
		List<Citatorio> entidades = this.executeFindQuery("select entidad from Citatorio entidad "+ 
		                       "  WHERE entidad.idCitatorio = (select MAX(idCitatorio) from Citatorio entidad )");

		if(entidades.size() > 0 ){
			entidad = entidades.get(0);
		}
		return entidad;
		
	}
	
	/** The loan's last citatorio, or null when it has none (as the candidate check reads it). */
	public Citatorio getCitatorio(Integer idCreditoOtorgado){
		Citatorio entidad = null;
		// MAX is taken only over citatorios of the given credit, so the outer select finds the row
		// with the largest id for that credit alone.
		List<Citatorio> entidades = this.executeFindQuery("select entidad from Citatorio entidad "+ 
		                       "  WHERE entidad.idCitatorio = (select MAX(idCitatorio) from Citatorio entidad WHERE entidad.creditoOtorgado.idCreditoOtorgado = " + idCreditoOtorgado + " )");

		if(entidades.size() > 0 ){
			entidad = entidades.get(0);
		}
		return entidad;
		
	}

	
}
