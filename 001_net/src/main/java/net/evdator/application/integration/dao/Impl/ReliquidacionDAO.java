/*
 * Reads and writes Reliquidacion records, each pointing at two CreditoOtorgado rows: the
 * reliquidado one and the nuevo one. findByExample, findAllReliquidacion and findByIdReliquidacion
 * fetch-join both credits under a WHERE that equates each alias with its association key.
 * findByExample appends its filters after that WHERE, and consultaReliquidacion uses findByExample
 * to fill a caller's object in place. Inserts use save, and updates use a bulk JPQL UPDATE.
 */
package net.evdator.application.integration.dao.Impl;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import net.evdator.application.integration.dao.IReliquidacionDAO;
import net.evdator.application.integration.entity.Reliquidacion;
import net.evdator.common.gdao.GenericDao;

public class ReliquidacionDAO extends GenericDao implements IReliquidacionDAO{

	public ReliquidacionDAO(){
		super("net.evdator.application.integration.entity.Reliquidacion");
	}

	@SuppressWarnings("unchecked")
	@Override
	public List<Reliquidacion> findByExample(Reliquidacion entity) {
		String sql="";

		if(entity == null)
			return new ArrayList<Reliquidacion>();

		sql="";
		if( entity.getIdReliquidacion() != null && entity.getIdReliquidacion() > 0)
			sql += " AND ent.idReliquidacion = "+entity.getIdReliquidacion();
		if( entity.getIdUsuario() != null && entity.getIdUsuario() > 0)
			sql += " AND ent.idUsuario = "+entity.getIdUsuario();
		if( entity.getFechaReliquidacion() != null){
			String fechaReliquidacionStr=new SimpleDateFormat("yyyy-MM-dd").format(entity.getFechaReliquidacion()).toString();
			sql += " AND ent.fechaReliquidacion = '"+fechaReliquidacionStr+"'";
		}

		if( entity.getCreditoOtorgadoByIdCreditoOtorgadoReliquidado() != null  && entity.getCreditoOtorgadoByIdCreditoOtorgadoReliquidado().getIdCreditoOtorgado() != null)
			sql += " AND ent.creditoOtorgadoByIdCreditoOtorgadoReliquidado.idCreditoOtorgado = "
					+ entity.getCreditoOtorgadoByIdCreditoOtorgadoReliquidado().getIdCreditoOtorgado();
		if( entity.getCreditoOtorgadoByIdCreditoOtorgadoNuevo() != null  && entity.getCreditoOtorgadoByIdCreditoOtorgadoNuevo().getIdCreditoOtorgado() != null)
			sql += " AND ent.creditoOtorgadoByIdCreditoOtorgadoNuevo.idCreditoOtorgado = "
					+ entity.getCreditoOtorgadoByIdCreditoOtorgadoNuevo().getIdCreditoOtorgado();
		if( entity.getCreditoOtorgadoByIdCreditoOtorgadoReliquidado() != null && entity.getCreditoOtorgadoByIdCreditoOtorgadoReliquidado().getNumeroPrestamo() != null)
			sql += " AND ent.creditoOtorgadoByIdCreditoOtorgadoReliquidado.numeroPrestamo = "
					+ entity.getCreditoOtorgadoByIdCreditoOtorgadoReliquidado().getNumeroPrestamo();
		if( entity.getCreditoOtorgadoByIdCreditoOtorgadoNuevo() != null && entity.getCreditoOtorgadoByIdCreditoOtorgadoNuevo().getNumeroPrestamo() != null)
			sql += " AND ent.creditoOtorgadoByIdCreditoOtorgadoNuevo.numeroPrestamo = "
					+ entity.getCreditoOtorgadoByIdCreditoOtorgadoNuevo().getNumeroPrestamo();


		// This fixed part already ends in a condition, so the filters' leading AND continues it
		// directly.
		String condiciones = " left join fetch ent.creditoOtorgadoByIdCreditoOtorgadoReliquidado entidadcreditoOtorgadoByIdCreditoOtorgadoReliquidado"+
				" left join fetch ent.creditoOtorgadoByIdCreditoOtorgadoNuevo entidadcreditoOtorgadoByIdCreditoOtorgadoNuevo ";
		condiciones += " WHERE entidadcreditoOtorgadoByIdCreditoOtorgadoReliquidado.idCreditoOtorgado = ent.creditoOtorgadoByIdCreditoOtorgadoReliquidado.idCreditoOtorgado ";
		condiciones += " AND entidadcreditoOtorgadoByIdCreditoOtorgadoNuevo.idCreditoOtorgado = ent.creditoOtorgadoByIdCreditoOtorgadoNuevo.idCreditoOtorgado ";
		if(sql=="")
			sql= "Select  ent From Reliquidacion ent " + condiciones;
		else
			sql= "Select  ent From Reliquidacion ent  " + condiciones + sql;

		System.out.println("Ejecutando query : " + sql);

		return (List<Reliquidacion>) super.executeFindQuery(sql);
	}

	/**
	 * Returns every Reliquidacion with both credits fetched, under the same alias-equality WHERE
	 * as findByExample; the query text is printed after it runs.
	 */
	@SuppressWarnings("unchecked")
	@Override
	public List<Reliquidacion> findAllReliquidacion() {
		String sql=""+
				"select entidad from  Reliquidacion entidad  "
				+ "left join fetch entidad.creditoOtorgadoByIdCreditoOtorgadoReliquidado entidadcreditoOtorgadoByIdCreditoOtorgadoReliquidado "
				+ "left join fetch entidad.creditoOtorgadoByIdCreditoOtorgadoNuevo entidadcreditoOtorgadoByIdCreditoOtorgadoNuevo ";
		sql += " WHERE entidadcreditoOtorgadoByIdCreditoOtorgadoReliquidado.idCreditoOtorgado = entidad.creditoOtorgadoByIdCreditoOtorgadoReliquidado.idCreditoOtorgado ";
		sql += " AND entidadcreditoOtorgadoByIdCreditoOtorgadoNuevo.idCreditoOtorgado = entidad.creditoOtorgadoByIdCreditoOtorgadoNuevo.idCreditoOtorgado ";
		List<Reliquidacion> entidades = (List<Reliquidacion>) super.executeFindQuery(sql);
		System.out.println("Ejecutando query : " + sql);
		return entidades;
	}

	/**
	 * Returns the first row with the given id, or a freshly constructed Reliquidacion instead of
	 * null when none matches.
	 */
	@SuppressWarnings("unchecked")
	@Override
	public Reliquidacion findByIdReliquidacion(Integer id) {

		Reliquidacion entidad=new Reliquidacion();
		List<Reliquidacion> entidades=super.executeFindQuery("select entidad from "
				+ "Reliquidacion entidad  "
				+ "left join fetch entidad.creditoOtorgadoByIdCreditoOtorgadoReliquidado entidadcreditoOtorgadoByIdCreditoOtorgadoReliquidado "
				+ "left join fetch entidad.creditoOtorgadoByIdCreditoOtorgadoNuevo entidadcreditoOtorgadoByIdCreditoOtorgadoNuevo "
				+ " WHERE entidad.idReliquidacion = " + id
				+ " AND entidadcreditoOtorgadoByIdCreditoOtorgadoReliquidado.idCreditoOtorgado = entidad.creditoOtorgadoByIdCreditoOtorgadoReliquidado.idCreditoOtorgado "
				+ " AND entidadcreditoOtorgadoByIdCreditoOtorgadoNuevo.idCreditoOtorgado = entidad.creditoOtorgadoByIdCreditoOtorgadoNuevo.idCreditoOtorgado ");
		if(entidades.size()>0)
			entidad=entidades.get(0);
		return entidad;
	}

	/**
	 * Inlines every value into one bulk UPDATE keyed by idReliquidacion and returns true only if
	 * exactly one row changed. The reliquidado credit and fechaReliquidacion must be non-null,
	 * since both are read while building the query. A null nuevo credit is concatenated as the
	 * JPQL literal null.
	 */
	@SuppressWarnings("unchecked")
	@Override
	public boolean updateReliquidacion(Reliquidacion entidad) {
		boolean result=false;
		Date fechaReliquidacion=entidad.getFechaReliquidacion();
		String fechaReliquidacionStr=new SimpleDateFormat("yyyy-MM-dd").format(fechaReliquidacion).toString();
		int res=super.executeUpdateQuery("UPDATE Reliquidacion entidad "
				+ "SET  entidad.idReliquidacion = " + entidad.getIdReliquidacion() + " , "
				+ " entidad.creditoOtorgadoByIdCreditoOtorgadoReliquidado.idCreditoOtorgado = " + entidad.getCreditoOtorgadoByIdCreditoOtorgadoReliquidado().getIdCreditoOtorgado() + " , "
				+ " entidad.creditoOtorgadoByIdCreditoOtorgadoNuevo = " + (entidad.getCreditoOtorgadoByIdCreditoOtorgadoNuevo() == null ? null : entidad.getCreditoOtorgadoByIdCreditoOtorgadoNuevo().getIdCreditoOtorgado()) + " , "
				+ " entidad.idUsuario = " + entidad.getIdUsuario() + " , "
				+ " entidad.fechaReliquidacion='" + fechaReliquidacionStr + "'   "
				+ " WHERE entidad.idReliquidacion = " + entidad.getIdReliquidacion());
		if(res==1)
			result=true;
		else
			result=false;
		return result;
	}

	/**
	 * Uses the argument as a findByExample filter. When something matches, Spring's
	 * BeanUtils.copyProperties copies the first match onto that same object, so the caller reads
	 * the result from its own instance; with no match, the object is left unchanged.
	 */
	@Override
	public void consultaReliquidacion(Reliquidacion entidad) {
		List<Reliquidacion> entidades = findByExample(entidad);
		if(entidades.size()>0)
			org.springframework.beans.BeanUtils.copyProperties(entidades.get(0), entidad);
	}

	/**
	 * Persists a new row through save, with no read-back and no result.
	 */
	@Override
	public void altaReliquidacion(Reliquidacion entidad) {
		super.save(entidad);
	}
}
