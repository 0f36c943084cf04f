/*
 * Reads and writes monthly return projections (ProyDevolucion rows keyed by delegation, year and
 * month) by building JPQL text and running it through the GenericDao query and update helpers. The
 * search methods collect optional " AND ..." filters and then turn the first AND into WHERE, so an
 * empty set of filters gives an unfiltered query that still fetch-joins the delegation. The
 * bulk-update methods decide success from the row count that executeUpdateQuery returns. String
 * values placed between quotes first go through escapeLiteral.
 */
package net.evdator.application.integration.dao.Impl;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import net.evdator.application.integration.dao.IProyeccionDevolucionesDAO;
import net.evdator.application.integration.entity.CatDelegacion;
import net.evdator.application.integration.entity.ProyDevolucion;
import net.evdator.application.integration.entity.RadicacionSol;
import net.evdator.common.gdao.GenericDao;

public class ProyeccionDevolucionesDAO extends GenericDao implements IProyeccionDevolucionesDAO {
	
	public ProyeccionDevolucionesDAO() {
		// Gives the GenericDao base the fully qualified name of the entity this DAO works on.
		super("net.evdator.application.integration.entity.ProyDevolucion");
		
	}
	
	/**
	 * Returns every stored projection for the given year, across all delegations and months; anio
	 * must not be null because intValue is called on it.
	 */
	public List<ProyDevolucion> consultaProyeccionAnual(Integer anio) {
		@SuppressWarnings("rawtypes")
		List<ProyDevolucion> proyList = super.executeFindQuery("select proyDev from ProyDevolucion proyDev WHERE proyDev.anio = " + anio.intValue());
		return proyList;
	}

	/**
	 * Always returns true; if merge fails, its exception propagates to the caller because nothing
	 * here catches it.
	 */
	public boolean guardaProyeccionAnual(ProyDevolucion proyDevolucion) {
		super.merge(proyDevolucion);
		return true;
	}

	public boolean modificaAcumuladorEjercidos(Integer delegacion,
			Double cantidadEjercida) {
		return false;
	}

	/**
	 * Query by example: each probe field that is set (numbers non-null and above zero, state code
	 * non-empty) adds one equality filter, and a null probe returns an empty list without
	 * querying. For example, a probe with anio 2020 and mes 3 builds " AND proy.anio =2020 AND
	 * proy.mes = 3", and replaceFirst turns the leading AND into WHERE.
	 */
	@SuppressWarnings("unchecked")
	public List<ProyDevolucion> findByExample(ProyDevolucion proyDevolucion) {
		if (proyDevolucion == null) {
			return new ArrayList<ProyDevolucion>();
		}

		StringBuilder builder = new StringBuilder("");

		if (proyDevolucion.getIdProyDevolucion() != null && proyDevolucion.getIdProyDevolucion() > 0) {
			builder.append(" AND proy.idProyDevolucion = ");
			builder.append(proyDevolucion.getIdProyDevolucion());
		}
		
		// The delegation filters read the composite id, so a delegation with no id adds no filter
		// at all.
		if (proyDevolucion.getCatDelegacion() != null && proyDevolucion.getCatDelegacion().getId() != null) {
			
			if (proyDevolucion.getCatDelegacion().getId().getIdCatDelegacion() != null && proyDevolucion.getCatDelegacion().getId().getIdCatDelegacion() > 0) {
				builder.append(" AND proy.catDelegacion.id.idCatDelegacion = ");
				builder.append(proyDevolucion.getCatDelegacion().getId().getIdCatDelegacion());
			}
			
			
			
			// The state code is trimmed and has its quotes doubled before it is placed between
			// single quotes.
			if (proyDevolucion.getCatDelegacion().getId().getIdCatEntidadFed() != null && !proyDevolucion.getCatDelegacion().getId().getIdCatEntidadFed().equals("")) {
				builder.append(" AND proy.catDelegacion.id.idCatEntidadFed = '");
				builder.append(escapeLiteral(proyDevolucion.getCatDelegacion().getId().getIdCatEntidadFed().trim()));
				builder.append("'");
			}

			
		}
		
		if (proyDevolucion.getAnio() != null && proyDevolucion.getAnio() > 0) {
			builder.append(" AND proy.anio =");
			builder.append(proyDevolucion.getAnio());
		}
		
		if (proyDevolucion.getMes() != null && proyDevolucion.getMes() > 0) {
			builder.append(" AND proy.mes = ");
			builder.append(proyDevolucion.getMes());
		}
		
		String sql = "";
		
		// An empty builder means the probe set no field, so every projection is returned with its
		// delegation loaded.
		if (builder.toString().equals("")) {
			 sql = "SELECT proy FROM ProyDevolucion proy left join fetch proy.catDelegacion delegacion " ;
		} else {
			sql = "SELECT proy FROM ProyDevolucion proy left join fetch proy.catDelegacion delegacion " + builder.toString().replaceFirst("AND", "WHERE");
		}
		
		System.out.println("Ejecutando query ---> " + sql);
		
		List<ProyDevolucion> proys = super.executeFindQuery(sql);
		System.out.println("proys " + proys);
		
		return proys;
	}

	/**
	 * Unlike guardaProyeccionAnual, any exception from update is caught and reported as false.
	 */
	public boolean modificaProyeccionAnual(ProyDevolucion proyDevolucion) {
		try{
	     	super.update(proyDevolucion);
	        return true;
		}catch(Exception e){
			return false;	
		}
	}

	/**
	 * Changes only proyeccion and presupuestoEjercido on the row with the entity's id; it returns
	 * true only when exactly one row changed, so an unknown id gives false.
	 */
	public boolean updateProyeccionAnual(ProyDevolucion proyDevolucion) {
		boolean result = false;
		
		String sql = "UPDATE ProyDevolucion entidad SET entidad.proyeccion = " + proyDevolucion.getProyeccion() + 
				" , entidad.presupuestoEjercido = " + "" + proyDevolucion.getPresupuestoEjercido() +
				" where entidad.idProyDevolucion= " + proyDevolucion.getIdProyDevolucion();
		System.out.println(sql);
		int res = super.executeUpdateQuery(sql);
		if(res == 1) {
			result = true;
		} else {
			result = false;
		}
		return result;
	}
	
	/**
	 * Adds one OR group per request: the delegation id, the year of the request date formatted as
	 * yyyy, and getMonth()+1 because Date months start at zero. For example, a request dated March
	 * 2021 for delegation 5 adds " OR (entidad.catDelegacion.id.idCatDelegacion=5 AND
	 * entidad.anio=2021 AND entidad.mes=3)".
	 */
	@SuppressWarnings({ "rawtypes", "unchecked" })
	public ArrayList<ProyDevolucion> findProyeccionMensualDelegacion(ArrayList<RadicacionSol> listRadicacionSol){
		String sql = "";
				
		for(int i=0; i<listRadicacionSol.size(); i++) {
			String anio = new SimpleDateFormat("yyyy").format(listRadicacionSol.get(i).getFecha()).toString();
			sql= sql+ " OR (entidad.catDelegacion.id.idCatDelegacion="+listRadicacionSol.get(i).getCatDelegacion().getId().getIdCatDelegacion()+" AND entidad.anio="+anio+
					" AND entidad.mes="+(listRadicacionSol.get(i).getFecha().getMonth()+1)+")";
		}
		sql="SELECT entidad FROM ProyDevolucion entidad left join fetch entidad.catDelegacion delegacion WHERE"+sql;
		// "WHERE" is joined directly to the leading " OR", which produces "WHERE OR"; this
		// replacement drops the first OR.
		String sqlr = sql.toString().replaceAll("WHERE OR", "WHERE");
		System.out.println("sql despues --> "+sqlr);
		
		return (ArrayList)super.executeFindQuery(sqlr);
	}
	
	/**
	 * Sets proyeccion on each row matched by delegation id, state code, year and month. The loop
	 * keeps running after a miss, but the result is false if any single update changed a number of
	 * rows other than one.
	 */
	public boolean updateProyeccionMensualDelegacion(List<ProyDevolucion> proyeccion) {
		boolean result = true;
		for(int i=0; i<proyeccion.size(); i++) {
			String sql = "UPDATE ProyDevolucion entidad SET entidad.proyeccion=" + proyeccion.get(i).getProyeccion()+ 
						 " WHERE entidad.catDelegacion.id.idCatDelegacion="+proyeccion.get(i).getCatDelegacion().getId().getIdCatDelegacion()+
						 " AND entidad.catDelegacion.id.idCatEntidadFed='"+escapeLiteral(proyeccion.get(i).getCatDelegacion().getId().getIdCatEntidadFed())+"'"+
						 " AND entidad.anio="+proyeccion.get(i).getAnio()+
						 " AND entidad.mes="+proyeccion.get(i).getMes();
			System.out.println(sql);
	
			int res = super.executeUpdateQuery(sql);
			if(res != 1) {
				result = false;
			} 
		}
		return result;
	}
	
	/**
	 * Turns each distinct year into a new ProyDevolucion that has only anio set. A fresh object is
	 * created after each add, so the list entries are never the same instance.
	 */
	public List<ProyDevolucion> obtenAniosHistoricos(){
		@SuppressWarnings("rawtypes")
		List<Integer> list = super.executeFindQuery("select DISTINCT  proyDev.anio from ProyDevolucion proyDev  ");
		List<ProyDevolucion> proyList = new ArrayList<ProyDevolucion>();
		ProyDevolucion proy = new ProyDevolucion();
		for (Integer i : list) {
			proy.setAnio(i);
			proyList.add(proy);
			proy = new ProyDevolucion();
		}
		return proyList;
	}
	
	/**
	 * Returns the first projection for the delegation, month and year, with its delegation loaded,
	 * or null when none matches.
	 */
	public ProyDevolucion obtenerProyeccionDelegacion(Integer idDelegacion, Integer mes , Integer anio){
		@SuppressWarnings({ "unchecked", "rawtypes" })
		List<ProyDevolucion> lista= super.executeFindQuery("select proyDev from ProyDevolucion proyDev " +
				"left join fetch proyDev.catDelegacion delegacion  " +
				"WHERE proyDev.anio = " + anio + " and proyDev.mes = " + mes + " and proyDev.catDelegacion.id.idCatDelegacion =  " + idDelegacion );
		if(lista.size() > 0){
			return lista.get(0);
		}
		return null;
	}
	
	/**
	 * Applies the same filter as obtenerProyeccionDelegacion and also matches the state code,
	 * returning every match as a list.
	 */
	public List<ProyDevolucion> obtenerProyeccionEntidad(String idEntidad, Integer idDelegacion,Integer  mes,Integer anio ){
		@SuppressWarnings({  "rawtypes" })
		List<ProyDevolucion> proyeccionList= super.executeFindQuery("select proyDev from ProyDevolucion proyDev " +
				"left join fetch proyDev.catDelegacion delegacion  " +
				"WHERE proyDev.anio = " + anio + " and proyDev.mes = " + mes + " and proyDev.catDelegacion.id.idCatDelegacion="+idDelegacion+" and proyDev.catDelegacion.id.idCatEntidadFed='"+escapeLiteral(idEntidad)+"'");
		
		return proyeccionList;
	}

	/**
	 * Remaining amount for the delegation in the current month: the sum of proyeccion minus the
	 * sum of presupuestoComprometido, where year(today) and month(today) are evaluated by the
	 * database. For example, a projection of 1000 with 400 committed gives 600.
	 */
	public double cantidadMaximaTransferencia(CatDelegacion delegacion) {
		List lista = super.executeFindQuery("SELECT SUM(proyeccion.proyeccion) - SUM(proyeccion.presupuestoComprometido)" + 
				"FROM ProyDevolucion proyeccion "+
				"WHERE proyeccion.catDelegacion.id.idCatDelegacion='"+delegacion.getId().getIdCatDelegacion()+"'"+
				" AND proyeccion.anio = year(today)" +
				" AND proyeccion.mes = month(today)");
		
		// the SUMs over a month without the delegation's projection are null: nothing to transfer
		return lista.get(0) == null ? 0 : Double.parseDouble(lista.get(0).toString());
	}

	/**
	 * Same filter scheme as findByExample, built from plain values: a year or month of zero or
	 * less skips its filter, and an empty automatica skips the radicacionAutomatica filter.
	 * automatica must not be null, and results are ordered by delegation id.
	 */
	@SuppressWarnings("unchecked")
	public List<ProyDevolucion> consultaProyeccion(int mes, int anio, String automatica) {
		StringBuilder builder = new StringBuilder("");
		
		if (anio > 0) {
			builder.append(" AND proy.anio =");
			builder.append(anio);
		}
		
		if (mes > 0) {
			builder.append(" AND proy.mes = ");
			builder.append(mes);
		}
		
		if(!automatica.equals("")) {
			builder.append(" AND proy.catDelegacion.radicacionAutomatica = '");
			builder.append(escapeLiteral(automatica));
			builder.append("'");
		}
		
		String sql = "";
		
		if (builder.toString().equals("")) {
			 sql = "SELECT proy FROM ProyDevolucion proy left join fetch proy.catDelegacion delegacion " ;
		} else {
			sql = "SELECT proy FROM ProyDevolucion proy left join fetch proy.catDelegacion delegacion " + builder.toString().replaceFirst("AND", "WHERE");
		}
		sql = sql + "ORDER BY proy.catDelegacion.id.idCatDelegacion ";
		System.out.println("Ejecutando query ---> " + sql);
		
		List<ProyDevolucion> proys = super.executeFindQuery(sql);
		System.out.println("proys " + proys);
		
		return proys;
	}

	/**
	 * Doubles each single quote so the value stays inside one JPQL string literal; null is
	 * returned as null.
	 */
	private static String escapeLiteral(String value) {
		return value == null ? null : value.replace("'", "''");
	}
	
}
