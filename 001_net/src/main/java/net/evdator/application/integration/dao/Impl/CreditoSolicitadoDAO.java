/*
 * Builds object-query strings for CreditoSol records and runs them through the GenericDao methods
 * executeFindQuery and executeUpdateQuery. Each finder starts from a fixed select with fetch joins
 * and a fixed WHERE, then appends optional " AND ..." filters taken from whichever example fields
 * are set. Text values are passed through escaparComillas before they go inside quotes, while
 * numbers and ids are concatenated as they are. Every query is printed to standard output before
 * it runs. The methods share no state, and buscarCreditoSolicitado is the only one that calls
 * another method here.
 */
package net.evdator.application.integration.dao.Impl;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import net.evdator.application.integration.dao.ICreditoSolicitadoDAO;
import net.evdator.application.integration.entity.CreditoSol;
import net.evdator.application.vo.SolicitudVO;
import net.evdator.common.gdao.GenericDao;

/**
 * The class holds no fields of its own, so each call builds its whole query string from scratch
 * and calls can run in any order.
 */
public class CreditoSolicitadoDAO extends GenericDao implements ICreditoSolicitadoDAO{

	public CreditoSolicitadoDAO() {
		super("net.evdator.application.integration.entity.CreditoSol");
	}

	// Duplica las comillas simples para usar el valor dentro de una literal de la consulta
	private static String escaparComillas(String valor) {
		// A value such as O'Neil becomes O''Neil, so the quote stays part of the literal; a null
		// argument comes back as null rather than throwing.
		return valor == null ? null : valor.replace("'", "''");
	}

	/**
	 * Each set field of the example adds one AND condition, so setting more fields narrows the
	 * result; an example with nothing set returns every row that passes the fixed WHERE in
	 * condiciones.
	 */
	@SuppressWarnings("unchecked")
	public List<CreditoSol> findByExample(CreditoSol entity) {
		String sql = "";
		// A null example returns a new empty list without running any query.
		if ( entity == null ) {
			return new ArrayList();
		}
		
	// Numeric fields count as set only when they are non-null and greater than zero, so a plazo of
	// 0 or -3 adds no filter.
	if ( entity.getIdCreditoSol() != null && entity.getIdCreditoSol() > 0) {
				sql = sql + " AND ent.idCreditoSol = " + entity.getIdCreditoSol();
			}
	if ( entity.getIdOperadorAutorizacion() != null && entity.getIdOperadorAutorizacion() > 0) {
				sql = sql + " AND ent.idOperadorAutorizacion = " + entity.getIdOperadorAutorizacion();
			}
	if ( entity.getMontoSolicitado() != null && entity.getMontoSolicitado() > 0) {
				sql = sql + " AND ent.montoSolicitado = " + entity.getMontoSolicitado();
			}
	if ( entity.getPlazo() != null && entity.getPlazo() > 0) {
				sql = sql + " AND ent.plazo = " + entity.getPlazo();
			}
	if ( entity.getAnio() != null && entity.getAnio() > 0) {
				sql = sql + " AND ent.anio = " + entity.getAnio();
			}
	if ( entity.getNumeroFolio() != null && entity.getNumeroFolio() > 0) {
				sql = sql + " AND ent.numeroFolio = " + entity.getNumeroFolio();
			}
		// Text fields use LIKE with % on both sides, so they match substrings: an estatus of "A"
		// selects any row whose estatus contains an A. An empty string counts as not set.
		if ( entity.getBloqueado() != null && !entity.getBloqueado().equals("") ) {
				sql = sql + " AND ent.bloqueado LIKE '%" + escaparComillas(entity.getBloqueado()) + "%' ";
			}
		if ( entity.getEstatus() != null && !entity.getEstatus().equals("") ) {
				sql = sql + " AND ent.estatus LIKE '%" + escaparComillas(entity.getEstatus()) + "%' ";
			}
		if ( entity.getModalidad() != null && !entity.getModalidad().equals("") ) {
				sql = sql + " AND ent.modalidad LIKE '%" + escaparComillas(entity.getModalidad()) + "%' ";
			}

		
	// Association filters check only that the related object and its id are non-null, so an id of
	// 0 still becomes a filter.
	if ( entity.getDerechohabiente() != null && entity.getDerechohabiente().getNumRenrivan()!= null) {
		sql = sql + " AND ent.derechohabiente.numRenrivan = " + entity.getDerechohabiente().getNumRenrivan();
	}
			
	if ( entity.getCatOficina() != null && entity.getCatOficina().getIdCatOficina() != null ) {
		sql = sql + " AND ent.catOficina.idCatOficina = " + entity.getCatOficina().getIdCatOficina() ;
	}
			
	if ( entity.getCatCertificador() != null && entity.getCatCertificador().getIdCatCertificador() != null ) {
		sql = sql + " AND ent.catCertificador.idCatCertificador = " + entity.getCatCertificador().getIdCatCertificador() ;
	}
			
	if ( entity.getCatFormaPago() != null && entity.getCatFormaPago().getIdCatFormaPago() != null ) {
		sql = sql + " AND ent.catFormaPago.idCatFormaPago = " + entity.getCatFormaPago().getIdCatFormaPago() ;
	}
			
	if ( entity.getCatTipoPrestamo() != null && entity.getCatTipoPrestamo().getIdCatTipoPrestamo() != null ) {
		sql = sql + " AND ent.catTipoPrestamo.idCatTipoPrestamo = " + entity.getCatTipoPrestamo().getIdCatTipoPrestamo() ;
	}
			
	if ( entity.getCatNombramiento() != null && entity.getCatNombramiento().getIdCatNombramiento() != null ) {
		sql = sql + " AND ent.catNombramiento.idCatNombramiento = " + entity.getCatNombramiento().getIdCatNombramiento() ;
	}
			
		// The fixed WHERE compares each fetched alias with the entity's own path, and a comparison
		// against null is never true, so rows with no derechohabiente or no catTipoPrestamo drop
		// out even though the joins are left joins.
		String condiciones =
		
"left join fetch ent.derechohabiente entidadderechohabiente" +
" left join fetch ent.catOficina entidadcatOficina" +
" left join fetch ent.catCertificador entidadcatCertificador" +
" left join fetch ent.catFormaPago entidadcatFormaPago" +
" left join fetch ent.catTipoPrestamo entidadcatTipoPrestamo" +
" left join fetch ent.catNombramiento entidadcatNombramiento " +
"  WHERE entidadderechohabiente.numRenrivan = ent.derechohabiente.numRenrivan  AND entidadcatTipoPrestamo.idCatTipoPrestamo = ent.catTipoPrestamo.idCatTipoPrestamo "
;
		// When no filter was added, sql is still the empty literal and the plain query is used;
		// otherwise the filters go after the fixed WHERE, which is why each one starts with AND.
		if ( sql == "" ) {
			sql = "Select ent From CreditoSol ent " + condiciones;
		}
		else {
			sql = "Select ent From CreditoSol ent " + condiciones + sql;
		}
		// The full query text, filter values included, goes to standard output on every call.
		System.out.println("Ejecutando query : " + sql );
		return super.executeFindQuery(sql);
	}

    /**
     * Same pattern as findByExample, but it does not filter on estatus or modalidad and fetches
     * only the derechohabiente, so the catalog associations are not fetched by this query.
     */
    @SuppressWarnings("unchecked")
 	public List<CreditoSol> findByExampleSD(CreditoSol entity) {
     	String sql = "";
     	if ( entity == null ) {
     		return new ArrayList();
     	}
     	
    	if ( entity.getIdCreditoSol() != null && entity.getIdCreditoSol() > 0) {
    				sql = sql + " AND ent.idCreditoSol = " + entity.getIdCreditoSol();
    			}
    	if ( entity.getIdOperadorAutorizacion() != null && entity.getIdOperadorAutorizacion() > 0) {
    				sql = sql + " AND ent.idOperadorAutorizacion = " + entity.getIdOperadorAutorizacion();
    			}
    	if ( entity.getMontoSolicitado() != null && entity.getMontoSolicitado() > 0) {
    				sql = sql + " AND ent.montoSolicitado = " + entity.getMontoSolicitado();
    			}
    	if ( entity.getPlazo() != null && entity.getPlazo() > 0) {
    				sql = sql + " AND ent.plazo = " + entity.getPlazo();
    			}
    	if ( entity.getAnio() != null && entity.getAnio() > 0) {
    				sql = sql + " AND ent.anio = " + entity.getAnio();
    			}
    	if ( entity.getNumeroFolio() != null && entity.getNumeroFolio() > 0) {
    				sql = sql + " AND ent.numeroFolio = " + entity.getNumeroFolio();
    			}
    		if ( entity.getBloqueado() != null && !entity.getBloqueado().equals("") ) {
    				sql = sql + " AND ent.bloqueado LIKE '%" + escaparComillas(entity.getBloqueado()) + "%' ";
    			}
    		
    	if ( entity.getDerechohabiente() != null ) {
    		// Inside this block the numRenrivan filter is added only when the number itself is
    		// non-null, so a derechohabiente without a number adds no filter.
    		if(entity.getDerechohabiente().getNumRenrivan()!=null)
    			sql = sql + " AND ent.derechohabiente.numRenrivan = " + entity.getDerechohabiente().getNumRenrivan();
    		
    		
    		 if ( entity.getIdOperadorAutorizacion() != null && entity.getIdOperadorAutorizacion() > 0)
    			 sql = sql + " AND ent.idOperadorAutorizacion = " + entity.getIdOperadorAutorizacion();
 	
    		 if ( entity.getMontoSolicitado() != null && entity.getMontoSolicitado() > 0)
    			 sql = sql + " AND ent.montoSolicitado = " + entity.getMontoSolicitado();
 	
    		 if ( entity.getPlazo() != null && entity.getPlazo() > 0)
    			 sql = sql + " AND ent.plazo = " + entity.getPlazo();
    		 
    		 if ( entity.getAnio() != null && entity.getAnio() > 0)
    			 sql = sql + " AND ent.anio = " + entity.getAnio();
   
    		 if ( entity.getNumeroFolio() != null && entity.getNumeroFolio() > 0)
    			 sql = sql + " AND ent.numeroFolio = " + entity.getNumeroFolio();
   
    		 if ( entity.getBloqueado() != null && !entity.getBloqueado().equals("") )
    			 sql = sql + " AND ent.bloqueado LIKE '%" + escaparComillas(entity.getBloqueado()) + "%' ";
    			
    		 if ( entity.getDerechohabiente() != null && entity.getDerechohabiente().getNumRenrivan()!= null)
    	    			sql = sql + " AND ent.derechohabiente.numRenrivan = " + entity.getDerechohabiente().getNumRenrivan();
    		 
    	}	

    		// Because the fixed WHERE compares the fetched derechohabiente with the entity's own,
    		// only credits that have a derechohabiente are returned.
    		String condiciones =
    		
    "left join fetch ent.derechohabiente entidadderechohabiente" +
    "   WHERE entidadderechohabiente.numRenrivan = ent.derechohabiente.numRenrivan "
    ;
    		if ( sql == "" ) {
    			sql = "Select ent From CreditoSol ent " + condiciones;
    		}
    		else {
    			sql = "Select ent From CreditoSol ent " + condiciones + sql;
    		}
    		System.out.println("Ejecutando query : " + sql );
    		return super.executeFindQuery(sql);
    	}
    
    
	/**
	 * Returns every credit that passes the same fixed WHERE as findByExample, that is, with a
	 * derechohabiente and a catTipoPrestamo, and fetches the six associations in the same query.
	 */
	@SuppressWarnings("unchecked")
	public List<CreditoSol> findAllCreditoSol() {
		List<CreditoSol> entidades = super.executeFindQuery(
				"select entidad from  CreditoSol entidad" + 
				" left join fetch entidad.derechohabiente entidadderechohabiente" +
				" left join fetch entidad.catOficina entidadcatOficina" +
				" left join fetch entidad.catCertificador entidadcatCertificador" +
				" left join fetch entidad.catFormaPago entidadcatFormaPago" +
				" left join fetch entidad.catTipoPrestamo entidadcatTipoPrestamo" +
				" left join fetch entidad.catNombramiento entidadcatNombramiento " +
				"  WHERE entidadderechohabiente.numRenrivan = entidad.derechohabiente.numRenrivan  AND entidadcatTipoPrestamo.idCatTipoPrestamo = entidad.catTipoPrestamo.idCatTipoPrestamo ");
		    	return entidades;
	}
	
	/**
	 * Unlike the other finders, this query also fetches catDelegacion and has no fixed conditions
	 * on derechohabiente or catTipoPrestamo, so it can return a credit that lacks either one.
	 */
	@SuppressWarnings("unchecked")
	public CreditoSol findByIdCreditoSol(Integer id) {
		
		CreditoSol entidad = null;
		
		List<CreditoSol> entidades = super.executeFindQuery(
				"select entidad from CreditoSol entidad" + 
				" left join fetch entidad.derechohabiente entidadderechohabiente" +
				" left join fetch entidad.catDelegacion entidaddelegacion"+
				" left join fetch entidad.catOficina entidadcatOficina" +
				" left join fetch entidad.catCertificador entidadcatCertificador" +
				" left join fetch entidad.catFormaPago entidadcatFormaPago" +
				" left join fetch entidad.catTipoPrestamo entidadcatTipoPrestamo" +
				" left join fetch entidad.catNombramiento entidadcatNombramiento " +
				" WHERE entidad.idCreditoSol = " + id);
		
		// Returns the first matching row, or null when no row has that id.
		if(entidades.size()>0)
			entidad = entidades.get(0);
		
        return entidad;
	}
	
	/**
	 * Writes only the fields that are non-null on the given entity, so a null field keeps its
	 * stored value instead of being cleared. The row is chosen by getIdCreditoSol.
	 */
	public boolean updateCreditoSol(CreditoSol entidad) {
		boolean result = false;
		
		// Each date is written with the pattern yyyy-MM-dd (four-digit year, two-digit month and
		// day). A null date leaves the empty string, which later means the column is not written.
		Date fechaSolicitud = entidad.getFechaSolicitud();
		String fechaSolicitudStr = "";
		if(fechaSolicitud!=null)
			fechaSolicitudStr = new SimpleDateFormat("yyyy-MM-dd").format(fechaSolicitud).toString();
		
		Date fechaCertificacion = entidad.getFechaCertificacion();
		String fechaCertificacionStr = "";
		if(fechaCertificacion!=null)
			fechaCertificacionStr = new SimpleDateFormat("yyyy-MM-dd").format(fechaCertificacion).toString();
		
		Date fechaRecepcionSolicitud = entidad.getFechaRecepcionSolicitud();
		String fechaRecepcionSolicitudStr = "";
		if(fechaRecepcionSolicitud!=null)
			fechaRecepcionSolicitudStr = new SimpleDateFormat("yyyy-MM-dd").format(fechaRecepcionSolicitud).toString();
				
		// Every assignment ends with a comma so the next one can follow. For an association, only
		// the object is checked for null, so its id is written even when that id is null.
		String query = "UPDATE CreditoSol entidad SET ";		
		if(entidad.getDerechohabiente()!=null)
			query = query + " entidad.derechohabiente.numRenrivan = " + entidad.getDerechohabiente().getNumRenrivan() + " ,"; 
		if(entidad.getCatOficina()!=null)
			query = query + " entidad.catOficina.idCatOficina = " + entidad.getCatOficina().getIdCatOficina() + " ,"; 
		if(entidad.getCatCertificador()!=null)
			query = query + " entidad.catCertificador.idCatCertificador = " + entidad.getCatCertificador().getIdCatCertificador() + " ,"; 
		if(entidad.getCatFormaPago()!=null)
			query = query + " entidad.catFormaPago.idCatFormaPago = " + entidad.getCatFormaPago().getIdCatFormaPago() + " ,"; 
		if(entidad.getCatTipoPrestamo()!=null)
			query = query + " entidad.catTipoPrestamo.idCatTipoPrestamo = " + entidad.getCatTipoPrestamo().getIdCatTipoPrestamo() + " ,"; 
		if(entidad.getCatNombramiento()!=null)
			query = query + " entidad.catNombramiento.idCatNombramiento = " + entidad.getCatNombramiento().getIdCatNombramiento() + " ,"; 
		if(entidad.getIdOperadorAutorizacion()!=null)
			query = query + " entidad.idOperadorAutorizacion = " + entidad.getIdOperadorAutorizacion() + " ,"; 
		if(entidad.getMontoSolicitado()!=null)
			query = query + " entidad.montoSolicitado = " + entidad.getMontoSolicitado()+ " ," ; 
		if(entidad.getPlazo()!=null)
			query = query + " entidad.plazo = " + entidad.getPlazo()+ " ,"; 
		if(entidad.getAnio()!=null)
			query = query + " entidad.anio = " + entidad.getAnio()+ " ,"; 
		if(entidad.getNumeroFolio()!=null)
			query = query + " entidad.numeroFolio = " + entidad.getNumeroFolio() + " ,"; 
		// Text columns are quoted after escaping; these entries end in "'," with no space, which
		// the comma check below still catches.
		if(entidad.getBloqueado()!=null)
			query = query + " entidad.bloqueado = '" + escaparComillas(entidad.getBloqueado()) + "',"; 
		if(entidad.getEstatus()!=null)
			query = query + " entidad.estatus = '" + escaparComillas(entidad.getEstatus()) + "'," ;
		// An empty date string stands for a null date, so that column is left out of the SET list.
		if(!fechaCertificacionStr.equals(""))
			query = query + " entidad.fechaCertificacion='" + fechaCertificacionStr + "' ," ;
		if(!fechaRecepcionSolicitudStr.equals(""))
			query = query + " entidad.fechaRecepcionSolicitud='" + fechaRecepcionSolicitudStr + "' ," ;
		if(!fechaSolicitudStr.equals(""))
			query = query + " entidad.fechaSolicitud='" + fechaSolicitudStr + "' ," ;
		
		// Only the final comma is cut: "SET entidad.plazo = 12 , entidad.anio = 5 ," becomes "SET
		// entidad.plazo = 12 , entidad.anio = 5 " before the WHERE is added.
		if(query.endsWith(","))
			query = query.substring(0, query.lastIndexOf(","));
		
		query = query + " WHERE entidad.idCreditoSol = " +  entidad.getIdCreditoSol();
		
		System.out.println("Ejecutando query " + query);
		int res = super.executeUpdateQuery(query);
		
		// True only when exactly one row was updated; zero rows, or more than one, gives false.
		if(res == 1)
			result = true;
		else
			result = false;
		
		return result;
	}

	/**
	 * Fills the given object in place with the properties of the first match found by
	 * findByExample, using Spring's BeanUtils.copyProperties(source, target). When nothing
	 * matches, or the argument is null, the object is left unchanged.
	 */
	public void buscarCreditoSolicitado(CreditoSol entidad){
		List<CreditoSol> entidades = findByExample(entidad);
		if(entidades.size()>0)
			org.springframework.beans.BeanUtils.copyProperties(entidades.get(0), entidad);
	}

	/**
	 * Both bounds are inclusive and are quoted as given, so the caller decides the date text
	 * format the database has to accept.
	 */
	@SuppressWarnings("unchecked")
	public List<CreditoSol> findByRangoFechaSolicitud(String fechaInicio, String fechaFin) {
		return super.executeFindQuery("select entidad from CreditoSol entidad" + 
				" left join fetch entidad.derechohabiente entidadderechohabiente" +
				" left join fetch entidad.catOficina entidadcatOficina" +
				" left join fetch entidad.catCertificador entidadcatCertificador" +
				" left join fetch entidad.catFormaPago entidadcatFormaPago" +
				" left join fetch entidad.catTipoPrestamo entidadcatTipoPrestamo" +
				" left join fetch entidad.catNombramiento entidadcatNombramiento " +
				" WHERE entidad.fechaSolicitud >= '" + escaparComillas(fechaInicio) + "'" +
				" AND entidad.fechaSolicitud<=" + "'" + escaparComillas(fechaFin) + "'");
	}
	
	/**
	 * Same inclusive, caller-formatted range as findByRangoFechaSolicitud, applied to
	 * fechaCertificacion.
	 */
	@SuppressWarnings("unchecked")
	public List<CreditoSol> findByRangoFechaCertificacion(String fechaInicio, String fechaFin) {
		return super.executeFindQuery("select entidad from CreditoSol entidad" + 
				" left join fetch entidad.derechohabiente entidadderechohabiente" +
				" left join fetch entidad.catOficina entidadcatOficina" +
				" left join fetch entidad.catCertificador entidadcatCertificador" +
				" left join fetch entidad.catFormaPago entidadcatFormaPago" +
				" left join fetch entidad.catTipoPrestamo entidadcatTipoPrestamo" +
				" left join fetch entidad.catNombramiento entidadcatNombramiento " +
				" WHERE entidad.fechaCertificacion >= '" + escaparComillas(fechaInicio) + "'" +
				" AND entidad.fechaCertificacion<=" + "'" + escaparComillas(fechaFin) + "'");
	}
	
	/**
	 * Same inclusive, caller-formatted range, applied to fechaRecepcionSolicitud.
	 */
	@SuppressWarnings("unchecked")
	public List<CreditoSol> findByRangoFechaRecepcionSolicitud(String fechaInicio, String fechaFin) {
		return super.executeFindQuery("select entidad from CreditoSol entidad" + 
				" left join fetch entidad.derechohabiente entidadderechohabiente" +
				" left join fetch entidad.catOficina entidadcatOficina" +
				" left join fetch entidad.catCertificador entidadcatCertificador" +
				" left join fetch entidad.catFormaPago entidadcatFormaPago" +
				" left join fetch entidad.catTipoPrestamo entidadcatTipoPrestamo" +
				" left join fetch entidad.catNombramiento entidadcatNombramiento " +
				" WHERE entidad.fechaRecepcionSolicitud >= '" + escaparComillas(fechaInicio) +
				"'" + " AND entidad.fechaRecepcionSolicitud<=" + "'" + escaparComillas(fechaFin) + "'");
	}
	
	/**
	 * Inclusive on both ends: plazoInicio 12 and plazoFin 24 select plazo values 12 through 24.
	 * The Integer values are concatenated directly into the text.
	 */
	@SuppressWarnings("unchecked")
	public List<CreditoSol> findByRangoPlazo(Integer plazoInicio, Integer plazoFin) {
		return super.executeFindQuery("select entidad from CreditoSol entidad" + 
				" left join fetch entidad.derechohabiente entidadderechohabiente" +
				" left join fetch entidad.catOficina entidadcatOficina" +
				" left join fetch entidad.catCertificador entidadcatCertificador" +
				" left join fetch entidad.catFormaPago entidadcatFormaPago" +
				" left join fetch entidad.catTipoPrestamo entidadcatTipoPrestamo" +
				" left join fetch entidad.catNombramiento entidadcatNombramiento " +
				" WHERE entidad.plazo >= " + plazoInicio + 
				" AND entidad.plazo<=" + plazoFin);
	}
	/**
	 * Selects credits with modalidad 'E' and estatus 'A' whose fechaSolicitud equals the current
	 * day.
	 */
	@SuppressWarnings("unchecked")
	public List<CreditoSol> findByPresolicitudes() {
		// The current day is taken from the JVM clock and formatted in the default time zone, so
		// the value changes at local midnight.
		SimpleDateFormat formato=new SimpleDateFormat("yyyy-MM-dd");
		Date fecha=new Date();
		
		return super.executeFindQuery("select entidad from CreditoSol entidad" + 
				" left join fetch entidad.derechohabiente entidadderechohabiente" +
				" left join fetch entidad.catOficina entidadcatOficina" +
				" left join fetch entidad.catCertificador entidadcatCertificador" +
				" left join fetch entidad.catFormaPago entidadcatFormaPago" +
				" left join fetch entidad.catTipoPrestamo entidadcatTipoPrestamo" +
				" left join fetch entidad.catNombramiento entidadcatNombramiento " +
				" WHERE entidad.modalidad = 'E' AND entidad.estatus = 'A' AND entidad.fechaSolicitud = '" + 
				 formato.format(fecha)+"'");
		
						
	}
	
	/**
	 * Uses inner join fetch, so a credit missing any of the four catalogs is left out. The
	 * derechohabiente is not fetched, and the status must match exactly rather than by LIKE.
	 */
	@SuppressWarnings("unchecked")
	public List<CreditoSol> fidAllEstatus(String E) {

		return executeFindQuery(
			 "select creditoSol"   + 
			 " from CreditoSol creditoSol join fetch creditoSol.catFormaPago" +
			 " join fetch creditoSol.catCertificador" + 
			 " join fetch creditoSol.catOficina" + 
			 " join fetch creditoSol.catNombramiento " +
			 " where creditoSol.estatus = '" + escaparComillas(E) + "'"
			 );
	}
	
	/**
	 * Filters take their values from a SolicitudVO, and the fixed part limits results to modalidad
	 * 'F'. Unlike findByExample, an estatus condition is always present.
	 */
	public List<CreditoSol> findByExampleTradicional(SolicitudVO entity)  {
		String sql = "";
		if ( entity == null ) {
			return new ArrayList();
		}

		
		// Folio and numRenrivan filter only when they are greater than zero.
		if(entity.getFolio()!= null && entity.getFolio() > 0)
			sql = sql + " AND ent.numeroFolio = " + entity.getFolio();
		  				
		if(entity.getNumRenrivan()!= null && entity.getNumRenrivan() > 0)
			sql = sql + " AND ent.derechohabiente.numRenrivan = " + entity.getNumRenrivan();
		
		
		// The range applies only when both reception dates are set; with just one set, no date
		// filter is added. The two bounds limit ent.fechaSolicitud, and BETWEEN includes both
		// ends.
		if(entity.getFechaRecepcion() != null && entity.getFechaRecepcion2() != null){
			
			String fechaIni= new SimpleDateFormat("yyyy-MM-dd").format(entity.getFechaRecepcion()).toString();
			String fechaFin= new SimpleDateFormat("yyyy-MM-dd").format(entity.getFechaRecepcion2()).toString();
			sql = sql + " AND ent.fechaSolicitud BETWEEN '" + fechaIni + "' AND '" + fechaFin + "'";
		}
		
		// Sin estatus indicado se filtra por 'O'
		if(entity.getEstatus() != null && !entity.getEstatus().equals("")){
			sql = sql + " AND ent.estatus = '" + escaparComillas(entity.getEstatus()) + "'";
		}else
			sql = sql + " AND ent.estatus = 'O' ";
		
		if(entity.getIdEntidad() != null && entity.getIdEntidad() > 0)
			sql = sql + " AND ent.catDelegacion.id.idCatEntidadFed = " + entity.getIdEntidad();
		
		if(entity.getIdDelegacion()!= null && entity.getIdDelegacion() > 0)
			sql = sql + " AND ent.catDelegacion.id.idCatDelegacion = " + entity.getIdDelegacion();
		
		// This one checks only for null, so an id of 0 still filters.
		if(entity.getIdUnidadAdministrativa() != null)
			sql = sql + " AND ent.catUnidadAdmin.idCatUnidadAdmin = " + entity.getIdUnidadAdministrativa();
			
		if(entity.getIdOficina() != null && entity.getIdOficina() > 0)
			sql = sql + " AND ent.catOficina.idCatOficina = " + entity.getIdOficina();
		
		// The equalities follow the chain oficina, unidad administrativa, delegación and entidad
		// federativa, so only credits with that whole chain, a derechohabiente, a tipo de préstamo
		// and a nombramiento are returned.
		String condiciones = 
				" LEFT JOIN FETCH ent.derechohabiente entidadderechohabiente " + 
				" LEFT JOIN FETCH ent.catOficina entidadcatOficina " + 
				" LEFT JOIN FETCH ent.catTipoPrestamo entidadcatTipoPrestamo " + 
				" LEFT JOIN FETCH ent.catNombramiento entidadcatNombramiento " + 
				" LEFT JOIN FETCH entidadcatOficina.catUnidadAdmin entidadcatUnidadAdmin " + 
				" LEFT JOIN FETCH entidadcatUnidadAdmin.catDelegacion entidadcatDelegacion " + 
				" LEFT JOIN FETCH entidadcatDelegacion.catEntidadFed entidadcatEntidadFed "+
				" WHERE entidadderechohabiente.numRenrivan = ent.derechohabiente.numRenrivan " +
				" AND entidadcatOficina.idCatOficina = ent.catOficina.idCatOficina " +
				" AND entidadcatTipoPrestamo.idCatTipoPrestamo = ent.catTipoPrestamo.idCatTipoPrestamo " +
				" AND entidadcatNombramiento.idCatNombramiento = ent.catNombramiento.idCatNombramiento " +
				" AND entidadcatUnidadAdmin.idCatUnidadAdmin = ent.catOficina.catUnidadAdmin.idCatUnidadAdmin " + 
				" AND entidadcatDelegacion.id.idCatDelegacion = ent.catOficina.catUnidadAdmin.catDelegacion.id.idCatDelegacion " + 
				" AND entidadcatEntidadFed.idCatEntidadFed = ent.catOficina.catUnidadAdmin.catDelegacion.catEntidadFed.idCatEntidadFed " +  
				" AND ent.modalidad = 'F' ";		
		
		if ( sql == "" ) {
			sql = "Select ent From CreditoSol ent " + condiciones;
		}
		else {
			sql = "Select ent From CreditoSol ent " + condiciones + sql;
		}
		System.out.println("Ejecutando query : " + sql );
		return super.executeFindQuery(sql);
	}
	
	/**
	 * Same filters as findByExampleTradicional, except that no estatus is forced. A list of
	 * allowed statuses can be given instead, and it is combined with AND.
	 */
	public List<CreditoSol> findByExampleTradicionalEstatus(SolicitudVO entity, List<String> estatus)  {
		String sql = "";
		if ( entity == null ) {
			return new ArrayList();
		}
		

		if(entity.getFolio()!= null && entity.getFolio() > 0)
			sql = sql + " AND ent.numeroFolio = " + entity.getFolio();
		  				
		if(entity.getNumRenrivan()!= null && entity.getNumRenrivan() > 0)
			sql = sql + " AND ent.derechohabiente.numRenrivan = " + entity.getNumRenrivan();
		
		
		if(entity.getFechaRecepcion() != null && entity.getFechaRecepcion2() != null){
			
			String fechaIni= new SimpleDateFormat("yyyy-MM-dd").format(entity.getFechaRecepcion()).toString();
			String fechaFin= new SimpleDateFormat("yyyy-MM-dd").format(entity.getFechaRecepcion2()).toString();
			sql = sql + " AND ent.fechaSolicitud BETWEEN '" + fechaIni + "' AND '" + fechaFin + "'";
		}
		
		// Without an estatus in the VO no status equality is added. If one is given together with
		// the list, the row must satisfy both conditions.
		if(entity.getEstatus() != null && !entity.getEstatus().equals("")){
			sql = sql + " AND ent.estatus = '" + escaparComillas(entity.getEstatus()) + "'";
		}
		
		if(entity.getIdEntidad() != null && entity.getIdEntidad() > 0)
			sql = sql + " AND ent.catDelegacion.id.idCatEntidadFed = " + entity.getIdEntidad();
		
		if(entity.getIdDelegacion()!= null && entity.getIdDelegacion() > 0)
			sql = sql + " AND ent.catDelegacion.id.idCatDelegacion = " + entity.getIdDelegacion();
		
		if(entity.getIdUnidadAdministrativa() != null)
			sql = sql + " AND ent.catUnidadAdmin.idCatUnidadAdmin = " + entity.getIdUnidadAdministrativa();
			
		if(entity.getIdOficina() != null && entity.getIdOficina() > 0)
			sql = sql + " AND ent.catOficina.idCatOficina = " + entity.getIdOficina();
		
		// For ["A","O"] the loop yields " AND  ent.estatus IN ( 'A','O',", the last character is
		// cut, and "  ) " closes it. A null or empty list adds nothing, which also keeps the IN
		// from being left empty.
		if (estatus!= null && estatus.size() > 0){
			sql = sql + "  AND " + " ent.estatus IN ( ";
			for (String status : estatus) {
				sql = sql + "'" + escaparComillas(status) + "',"; 
			}
			
			// Quita la última coma de la lista
			sql = sql.substring(0, sql.length()-1);
			sql = sql + "  ) ";
		}
		
		String condiciones = 
				" LEFT JOIN FETCH ent.derechohabiente entidadderechohabiente " + 
				" LEFT JOIN FETCH ent.catOficina entidadcatOficina " + 
				" LEFT JOIN FETCH ent.catTipoPrestamo entidadcatTipoPrestamo " + 
				" LEFT JOIN FETCH ent.catNombramiento entidadcatNombramiento " + 
				" LEFT JOIN FETCH entidadcatOficina.catUnidadAdmin entidadcatUnidadAdmin " + 
				" LEFT JOIN FETCH entidadcatUnidadAdmin.catDelegacion entidadcatDelegacion " + 
				" LEFT JOIN FETCH entidadcatDelegacion.catEntidadFed entidadcatEntidadFed "+
				" WHERE entidadderechohabiente.numRenrivan = ent.derechohabiente.numRenrivan " +
				" AND entidadcatOficina.idCatOficina = ent.catOficina.idCatOficina " +
				" AND entidadcatTipoPrestamo.idCatTipoPrestamo = ent.catTipoPrestamo.idCatTipoPrestamo " +
				" AND entidadcatNombramiento.idCatNombramiento = ent.catNombramiento.idCatNombramiento " +
				" AND entidadcatUnidadAdmin.idCatUnidadAdmin = ent.catOficina.catUnidadAdmin.idCatUnidadAdmin " + 
				" AND entidadcatDelegacion.id.idCatDelegacion = ent.catOficina.catUnidadAdmin.catDelegacion.id.idCatDelegacion " + 
				" AND entidadcatEntidadFed.idCatEntidadFed = ent.catOficina.catUnidadAdmin.catDelegacion.catEntidadFed.idCatEntidadFed " +  
				" AND ent.modalidad = 'F' ";		
		
		// The filter text, IN list included, is appended after the fixed WHERE and its modalidad
		// 'F' condition.
		if ( sql == "" ) {
			sql = "Select ent From CreditoSol ent " + condiciones;
		}
		else {
			sql = "Select ent From CreditoSol ent " + condiciones + sql;
		}
		System.out.println("Ejecutando query : " + sql );
		return super.executeFindQuery(sql);
	}

}
