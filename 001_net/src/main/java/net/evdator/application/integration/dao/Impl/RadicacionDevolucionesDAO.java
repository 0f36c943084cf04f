/*
 * Manages radication requests (RadicacionSol) for delegations through GenericDao: saving and
 * updating them, switching their autorizada flag, listing pending ones, checking recent authorized
 * ones and finding the highest request number. The boolean flags become '0' or '1' literals for
 * autorizada and tipoRadicacion, where 1 marks an extraordinary request, before they are
 * concatenated into JPQL. Pending means autorizada = '0', and the listing queries fetch-join the
 * delegation.
 */
package net.evdator.application.integration.dao.Impl;

import java.util.List;

import net.evdator.application.exception.ExceptionFactory;
import net.evdator.application.integration.dao.IRadicacionDevolucionesDAO;
import net.evdator.application.integration.entity.RadicacionSol;
import net.evdator.common.gdao.GenericDao;
import net.evdator.common.util.Log;

public class RadicacionDevolucionesDAO extends GenericDao implements
		IRadicacionDevolucionesDAO {

	public RadicacionDevolucionesDAO() {
		super("net.evdator.application.integration.entity.RadicacionSol");
	}
	
	/**
	 * Lets the caller pass another entity name to the GenericDao base instead of RadicacionSol.
	 */
	public RadicacionDevolucionesDAO(String entity) {
		super(entity);
	}


	/**
	 * Sets autorizada on the delegation's request of the given type. Exactly one row must change;
	 * otherwise the exception built by ExceptionFactory for code 101 is thrown, so this method
	 * never returns false.
	 */
	public boolean cambiarEstatusRadicacion(Integer delegacion, boolean autorizada, boolean extraordinaria) {
		
		boolean result = false;
		String cAutorizada = "0", cExtraordinaria = "0";
		if(autorizada) {
			cAutorizada = "1";
		}
		if(extraordinaria) {
			cExtraordinaria = "1";
		}
		
		int res = super
				.executeUpdateQuery("UPDATE RadicacionSol radicacion SET"
						+ " radicacion.autorizada = "+cAutorizada+""
						+ " WHERE radicacion.catDelegacion.id.idCatDelegacion = "
						+ delegacion+" and radicacion.tipoRadicacion = "+ cExtraordinaria);
		
		if(res == 1) {
			result = true;
		} else {
			throw ExceptionFactory.getInstance().createException(101);
		}
		
		return result;
	}
	
	/**
	 * Matches by request number and also sets fecha to the database's today. It returns true when
	 * any row changed and false when none did, without throwing.
	 */
	public boolean cambiarEstatusRadicacionByNumSolicitud(Integer solicitud, boolean autorizada, boolean extraordinaria) {
		
		boolean result = false;
		String cAutorizada = "0", cExtraordinaria = "0";
		if(autorizada){
			cAutorizada = "1";
		}
		if(extraordinaria) {
			cExtraordinaria = "1";
		}
		
		int res = super.executeUpdateQuery("UPDATE RadicacionSol radicacion SET"
						+ " radicacion.autorizada = "+cAutorizada+ 
						", radicacion.fecha ="+"today"+" WHERE radicacion.numSolicitud = "+solicitud+" and radicacion.tipoRadicacion = "+ cExtraordinaria);
		
		System.out.println("RES --> "+res);
		if(res > 0) {
			result = true;
		} else {
			result = false;
		}
		return result;
	}

	/**
	 * Lists pending requests of the given type that have no request number yet; a null or zero
	 * idDelegacion lists them for all delegations.
	 */
	public List<RadicacionSol> obtenerDetallesRadicacion(Integer idDelegacion, boolean extraordinaria){
		String jpqlWhere = "";
		String jpql = "Select radicacion from RadicacionSol radicacion ";
		String cExtraordinaria = "0";
		if(extraordinaria) {
			cExtraordinaria = "1";
		}
		jpqlWhere = "left join fetch radicacion.catDelegacion entidadCatDelegacion  Where radicacion.autorizada='0' AND radicacion.catDelegacion=entidadCatDelegacion AND radicacion.numSolicitud=null AND radicacion.tipoRadicacion = "+cExtraordinaria;
		
		if(idDelegacion != null && idDelegacion != 0){
			jpqlWhere = jpqlWhere+" AND entidadCatDelegacion.id.idCatDelegacion = " + idDelegacion;
		}
		
		jpql = jpql + jpqlWhere;
		
		System.out.println("query ejecutado ----------->>>> "+ jpql);
		
		@SuppressWarnings("unchecked")
		List<RadicacionSol> lista = super.executeFindQuery(jpql);
		
		return lista;
		
	}
	
	/**
	 * Same as obtenerDetallesRadicacion by delegation, but without the numSolicitud = null
	 * condition, so requests that already have a number are included.
	 */
	public List<RadicacionSol> obtenerRadicacionAutorizar(Integer idDelegacion, boolean extraordinaria){
		String jpqlWhere = "";
		String jpql = "Select radicacion from RadicacionSol radicacion ";
		String cExtraordinaria = "0";
		if(extraordinaria) {
			cExtraordinaria = "1";
		}
		jpqlWhere = "left join fetch radicacion.catDelegacion entidadCatDelegacion  Where radicacion.autorizada='0' AND radicacion.catDelegacion=entidadCatDelegacion AND radicacion.tipoRadicacion = "+cExtraordinaria;
		
		if(idDelegacion != null && idDelegacion != 0){
			jpqlWhere = jpqlWhere+" AND entidadCatDelegacion.id.idCatDelegacion = " + idDelegacion;
		}
		
		jpql = jpql + jpqlWhere;
		
		System.out.println("query ejecutado ----------->>>> "+ jpql);
		
		@SuppressWarnings("unchecked")
		List<RadicacionSol> lista = super.executeFindQuery(jpql);
		
		return lista;
		
	}

	/**
	 * Pending requests filtered by an example. When a probe is given, its numSolicitud must not be
	 * null because toString is called on it. Here tipoRadicacion is quoted as text, unlike the
	 * other methods.
	 */
	public List<RadicacionSol> obtenerDetallesRadicacion(
			RadicacionSol radicacion) {
		
		String jpqlWhere = "";
		String jpql = "Select radicacion from RadicacionSol radicacion ";
		jpqlWhere = "left join fetch radicacion.catDelegacion entidadCatDelegacion  Where radicacion.autorizada='0' AND radicacion.catDelegacion=entidadCatDelegacion ";
		
		if(radicacion!=null){
			if(!radicacion.getNumSolicitud().toString().equals(""))
				jpqlWhere = jpqlWhere+" AND radicacion.numSolicitud = " + radicacion.getNumSolicitud().toString();
			
			if(radicacion.getTipoRadicacion() != null && !radicacion.getTipoRadicacion().equals("")) {
				jpqlWhere = jpqlWhere+" AND radicacion.tipoRadicacion = '" + escapeLiteral(String.valueOf(radicacion.getTipoRadicacion())) + "'";
			}
		}
		jpql = jpql + jpqlWhere;
		
		System.out.println("query ejecutado ----------->>>> "+ jpql);
		
		@SuppressWarnings("unchecked")
		List<RadicacionSol> lista = super.executeFindQuery(jpql);
		
		return lista;
	}

	/**
	 * Returns the first request of the given type for the delegation, or null when there is none.
	 */
	public RadicacionSol obtenerRadicacion(Integer delegacion, boolean extraordinaria) {
		@SuppressWarnings("rawtypes")
		List<RadicacionSol> listaRadicaciones = null;
		String cExtraordinaria = "0";
		if(extraordinaria) {
			cExtraordinaria = "1";
		}
		
		listaRadicaciones = super.executeFindQuery("Select radicacion from RadicacionSol radicacion WHERE "+
				"radicacion.catDelegacion.id.idCatDelegacion = "+delegacion+" and radicacion.tipoRadicacion = "+ cExtraordinaria);
		
		if(listaRadicaciones != null && !listaRadicaciones.isEmpty()) {
			return listaRadicaciones.get(0);
		} else {
			return null;
		}
	}

	/**
	 * Saves the request, then reads it back by the id now on the entity; the result is true only
	 * if that lookup finds it.
	 */
	public boolean registrarRadicacionDevolucion(RadicacionSol radDevolucion) {
		super.save(radDevolucion);
		boolean regreso = false;
		
		Log.info("Id pago detalle ---> " + radDevolucion.getIdRadicacionSol());
		Object conf = findById(radDevolucion.getIdRadicacionSol());
		
		if (conf != null) {
			regreso = true;
		}
		return regreso;
	}
	
	/**
	 * Same read-back check as registrarRadicacionDevolucion, applied after an update.
	 */
	public boolean actualizarRadicacionDevolucion(RadicacionSol radDevolucion) {
		super.update(radDevolucion);
		boolean regreso = false;
		
		Log.info("Id pago detalle ---> " + radDevolucion.getIdRadicacionSol());
		Object conf = findById(radDevolucion.getIdRadicacionSol());
		
		if (conf != null) {
			regreso = true;
		}
		return regreso;
	}

	/**
	 * True when the delegation and state have an authorized extraordinary request whose fecha
	 * falls in today's year and month but on an earlier day. The to_char format strings are
	 * evaluated by the database.
	 */
	public boolean consulta(int delegacion, String entidad) {
		
		
		@SuppressWarnings("unchecked")
		List<RadicacionSol> entidades = super.executeFindQuery("SELECT radicacion  " +
				" FROM RadicacionSol radicacion WHERE radicacion.catDelegacion.id.idCatDelegacion = "+delegacion+
				" AND radicacion.catDelegacion.id.idCatEntidadFed = '"+escapeLiteral(entidad)+"'"+
				" AND radicacion.tipoRadicacion = 1" +
				" AND radicacion.autorizada = 1 " +
				" AND to_char(fecha,'%Y/%M') = to_char(today,'%Y/%M')" +
				" AND to_char(fecha,'%D') < to_char(today,'%D')");
		
		if(entidades != null && entidades.size() > 0) {
			return true;
		} 
		
		return false;
	}

	@SuppressWarnings("unchecked")
	public List<RadicacionSol> findAll() {
		return super.executeFindQuery("SELECT radicacion FROM RadicacionSol radicacion");
	}

	/**
	 * Highest request number, filtered by delegation when above zero and by trimmed state code
	 * when not empty; entidad must not be null. Each condition starts with AND, and replaceFirst
	 * turns the first one into WHERE. For example, delegacion 7 with an empty entidad gives "...
	 * WHERE radicacion.catDelegacion.id.idCatDelegacion = 7".
	 */
	public Integer numSolitudMax(int delegacion, String entidad) {
		String jpql = "SELECT MAX(radicacion.numSolicitud) FROM RadicacionSol radicacion";
		
		String cond = "";
		if (delegacion > 0) {
			cond = " AND radicacion.catDelegacion.id.idCatDelegacion = "+delegacion;
		}
		if (!entidad.equals("")) {
			cond = cond + " AND radicacion.catDelegacion.id.idCatEntidadFed = '"+entidad.trim()+"'";
		}
		jpql = (jpql + cond).replaceFirst("AND", "WHERE");
		@SuppressWarnings("unchecked")
		List<Integer> entidades = super.executeFindQuery(jpql);
		
		// MAX over no requests is null: the first request is then number 1
		return entidades.get(0) == null ? 0 : entidades.get(0);
	}

	/**
	 * Doubles single quotes so a value stays inside one quoted JPQL literal; null passes through
	 * unchanged.
	 */
	private static String escapeLiteral(String value) {
		return value == null ? null : value.replace("'", "''");
	}
}
