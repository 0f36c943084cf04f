/*
 * Reads and updates loan status records (EstatusPrestamo). Each record ties a status catalog entry
 * (catEstatusPres) to a granted credit (creditoOtorgado) and carries a status date. Every method
 * builds a JPQL string with filter values appended as literals and runs it through GenericDao's
 * executeFindQuery, executeUpdateQuery or save. Most finders left-join-fetch the catalog and the
 * credit and then require the joined ids to equal the entity's own references, so rows lacking
 * either relation are dropped. Several lookups depend on ordering: status date descending to take
 * the newest row, or id ascending to take the one before last.
 */
package net.evdator.application.integration.dao.Impl;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import net.evdator.application.exception.ExceptionFactory;
import net.evdator.application.integration.dao.IEstatusPrestamoDAO;
import net.evdator.application.integration.entity.CredOtHistorico;
import net.evdator.application.integration.entity.CreditoOtorgado;
import net.evdator.application.integration.entity.EstatusAltCred;
import net.evdator.application.integration.entity.EstatusPrestamo;
import net.evdator.application.vo.DataUserVO;
import net.evdator.application.vo.PrestamoVO;
import net.evdator.common.gdao.GenericDao;
import net.evdator.common.util.Log;

public class EstatusPrestamoDAO extends GenericDao<EstatusPrestamo, Integer> implements IEstatusPrestamoDAO {

	/**
	 * Constructor
	 */
	public EstatusPrestamoDAO() {
		super("net.evdator.application.integration.entity.EstatusPrestamo");
	}

	// Metodos De Consulta
	/**
	 * Metodo que busca registros a partir de un filtro por EstatusPrestamo
	 */
	@SuppressWarnings("unchecked")	
	public List<EstatusPrestamo> findByExampleEstatusPrestamo(
			EstatusPrestamo entity) {
		String sql = "";

		// A null example yields an empty list rather than null, unlike findByPrestamoVOAutorizar.
		if (entity == null) {
			return new ArrayList<EstatusPrestamo>();
		}
			
		sql = "";
		
  		// An id of zero or below is treated as "not set" and adds no condition.
  		if (entity.getIdEstatusPrestamo() != null && entity.getIdEstatusPrestamo() > 0) {
  			sql += " ent.idEstatusPrestamo = " + entity.getIdEstatusPrestamo();
  		}
  		
		// Each later filter checks whether sql is still empty, to decide whether it needs a
		// leading " AND ". For example, with only a catalog id of 3, sql becomes "
		// ent.catEstatusPres.idCatEstatusPres = 3". Adding an id of 7 first instead gives "
		// ent.idEstatusPrestamo = 7 AND ent.catEstatusPres.idCatEstatusPres = 3".
		if(entity.getCatEstatusPres() != null && !sql.equals("")){  
	   		if(entity.getCatEstatusPres().getIdCatEstatusPres() != null){
		  		sql += " AND ent.catEstatusPres.idCatEstatusPres = " + entity.getCatEstatusPres().getIdCatEstatusPres();
		  	}
	    }else if(entity.getCatEstatusPres() != null && sql.equals("")){ 
	    	if(entity.getCatEstatusPres().getIdCatEstatusPres() != null){
		  		sql += " ent.catEstatusPres.idCatEstatusPres = " + entity.getCatEstatusPres().getIdCatEstatusPres();
		  	}
	    }	

		if(entity.getCreditoOtorgado() != null && !sql.equals("")){  
	   		if(entity.getCreditoOtorgado().getIdCreditoOtorgado() != null){
		  		sql += " AND ent.creditoOtorgado.idCreditoOtorgado = " + entity.getCreditoOtorgado().getIdCreditoOtorgado();
		  	}
	    }else if(entity.getCreditoOtorgado() != null && sql.equals("")){ 
	    	if(entity.getCreditoOtorgado().getIdCreditoOtorgado() != null){
		  		sql += " ent.creditoOtorgado.idCreditoOtorgado = " + entity.getCreditoOtorgado().getIdCreditoOtorgado();
		  	}
	    }	


		// With no filter, the WHERE holds only the join equalities. With a filter, condiciones2
		// ends in "WHERE " so the filter text follows it directly, and the join equalities are not
		// included.
		String condiciones = " left join fetch ent.catEstatusPres entidadcatEstatusPres left join fetch ent.creditoOtorgado entidadcreditoOtorgado WHERE entidadcatEstatusPres.idCatEstatusPres = ent.catEstatusPres.idCatEstatusPres AND entidadcreditoOtorgado.idCreditoOtorgado = ent.creditoOtorgado.idCreditoOtorgado";
		String condiciones2 = " left join fetch ent.catEstatusPres entidadcatEstatusPres left join fetch ent.creditoOtorgado entidadcreditoOtorgado WHERE ";
	 	if(sql=="")
		 	sql = " Select ent From EstatusPrestamo ent " + condiciones;
		else
		 	sql = " Select ent From EstatusPrestamo ent  " + condiciones2 + sql;
		
		System.out.println("Ejecutando query : " + sql);
		return super.executeFindQuery(sql);
	}

	/**
	 * Metodo que recupera todos los EstatusPrestamo
	 */
	@SuppressWarnings("unchecked")
	public List<EstatusPrestamo> findAllEstatusPrestamo() {
				
		List<EstatusPrestamo> entidades = null;
			
			entidades = super.executeFindQuery("select entidad from  EstatusPrestamo entidad left join fetch entidad.catEstatusPres entidadcatEstatusPres left join fetch entidad.creditoOtorgado entidadcreditoOtorgado   WHERE entidadcatEstatusPres.idCatEstatusPres = entidad.catEstatusPres.idCatEstatusPres  AND entidadcreditoOtorgado.idCreditoOtorgado = entidad.creditoOtorgado.idCreditoOtorgado ");
			return entidades;	
	}
	
	/**
	 * Metodo que busca registros a partir de un filtro por Prestamoo
	 */
	@SuppressWarnings("unchecked")	
	public List<EstatusPrestamo> findByPrestamoVOAutorizar(PrestamoVO prestamoVO, DataUserVO dataUserVO) {
		String sql = "";
		
		// A null prestamoVO returns null, not an empty list, so callers must check for null.
		if(prestamoVO ==  null){
	 		return null;
	 	}
		
		sql = "";
		
		if(prestamoVO != null){	    
	    	// The credit filters apply only when the VO carries both a status and a credit. Each
	    	// value must be positive to be used.
	    	if(prestamoVO.getEstatusPrestamo() != null && prestamoVO.getCreditoOtorgado() != null){
	    		if(prestamoVO.getCreditoOtorgado().getNumeroPrestamo()!= null && prestamoVO.getCreditoOtorgado().getNumeroPrestamo() > 0.0){
			  		sql += " AND ent.creditoOtorgado.numeroPrestamo = " + prestamoVO.getCreditoOtorgado().getNumeroPrestamo();
			  	}
	    							
								if (prestamoVO.getCreditoOtorgado().getDerechohabiente() != null && 
						prestamoVO.getCreditoOtorgado().getDerechohabiente().getNumRenrivan() != null && 
						prestamoVO.getCreditoOtorgado().getDerechohabiente().getNumRenrivan() > 0.0){
							
				    		sql += " AND ent.creditoOtorgado.derechohabiente.numRenrivan = " + 
		prestamoVO.getCreditoOtorgado().getDerechohabiente().getNumRenrivan();
				    	}	
	    							
								if (prestamoVO.getCreditoOtorgado().getCreditoSol() != null && 
						prestamoVO.getCreditoOtorgado().getCreditoSol() != null && 
						prestamoVO.getCreditoOtorgado().getCreditoSol().getCatTipoPrestamo() != null && 
						prestamoVO.getCreditoOtorgado().getCreditoSol().getCatTipoPrestamo().getIdCatTipoPrestamo() != null && 
						prestamoVO.getCreditoOtorgado().getCreditoSol().getCatTipoPrestamo().getIdCatTipoPrestamo() > 0.0){
							
				    		sql += " AND ent.creditoOtorgado.creditoSol.catTipoPrestamo.idCatTipoPrestamo = " + 
		prestamoVO.getCreditoOtorgado().getCreditoSol().getCatTipoPrestamo().getIdCatTipoPrestamo();
				    	}	
	    							if(prestamoVO.getCreditoOtorgado().getNumeroPrestamo() != null && prestamoVO.getCreditoOtorgado().getNumeroPrestamo() > 0.0){
			  		sql += " AND ent.creditoOtorgado.numeroPrestamo = " + prestamoVO.getCreditoOtorgado().getNumeroPrestamo();
			  	}
	    	}
	    	
	    	// The range is used only when both ends are set. Dates are cut to the day
	    	// (yyyy-MM-dd), and BETWEEN includes both ends.
	    	if(prestamoVO.getFechaInicioOtorgamiento() != null && prestamoVO.getFechaFinOtorgamiento() != null ){		
	    		String fechaIni = new SimpleDateFormat("yyyy-MM-dd").format(prestamoVO.getFechaInicioOtorgamiento()).toString();
	    		String fechaFin = new SimpleDateFormat("yyyy-MM-dd").format(prestamoVO.getFechaFinOtorgamiento()).toString();
	    		sql += " AND ent.fechaEstatus BETWEEN '" + fechaIni + "' AND '" + fechaFin + "'";
	    	}
	    }
		
		// These restrictions scope the result to the user's office, administrative unit,
		// delegation and federal entity. Each one is added only for a positive id, and a null
		// dataUserVO adds none.
		if(dataUserVO != null){	    
	    	if(dataUserVO.getIdOficina() != null && dataUserVO.getIdOficina() > 0){
		  		sql += " AND ent.creditoOtorgado.catOficina.idCatOficina = " + dataUserVO.getIdOficina();
		  	}

	    	if(dataUserVO.getIdUnidadAdministrativa() != null && dataUserVO.getIdUnidadAdministrativa() > 0){
		  		sql += " AND ent.creditoOtorgado.catUnidadAdmin.idCatUnidadAdmin = " + dataUserVO.getIdUnidadAdministrativa();
		  	}

	    	if(dataUserVO.getIdDelegacion() != null && dataUserVO.getIdDelegacion() > 0){
		  		sql += " AND ent.creditoOtorgado.catDelegacion.id.idCatDelegacion = " + dataUserVO.getIdDelegacion();
		  	}

	    	if(dataUserVO.getIdEntidad() != null && dataUserVO.getIdEntidad() > 0){
		  		sql += " AND ent.creditoOtorgado.catDelegacion.catEntidadFed.idCatEntidadFed = " + dataUserVO.getIdEntidad();
		  	}
	    }
		
		// Every clause built above starts with " AND ", so it can follow this WHERE directly. The
		// join equalities mean a status is returned only when its credit has a beneficiary,
		// request, loan type, delegation, entity, office, unit and paying office with branch. The
		// final condition keeps only loan types with an id of 14 or more.
		String condiciones = " left join fetch ent.catEstatusPres entidadcatEstatusPres " + 
				" left join fetch ent.creditoOtorgado entidadcreditoOtorgado " +
				" left join fetch entidadcreditoOtorgado.derechohabiente entidadderechohabiente " +
				" left join fetch entidadcreditoOtorgado.creditoSol entidadcreditoSol " +
				" left join fetch entidadcreditoSol.catTipoPrestamo entidadcatTipoPrestamo " +
				" left join fetch entidadcreditoOtorgado.catDelegacion entidadcatDelegacion " +
				" left join fetch entidadcatDelegacion.catEntidadFed entidadcatEntidadFed " +
				" left join fetch entidadcreditoOtorgado.catOficina entidadcatOficina " +
				" left join fetch entidadcatOficina.catUnidadAdmin entidadcatOficinacatUnidadAdmin " +
				" left join fetch entidadcreditoOtorgado.catUnidadAdmin entidadcatUnidadAdmin " +
				" left join fetch entidadcreditoOtorgado.catPagaduria entidadcatPagaduria " +
				" left join fetch entidadcatPagaduria.catRamo entidadcatRamo " +
				" WHERE entidadcatEstatusPres.idCatEstatusPres = ent.catEstatusPres.idCatEstatusPres " + 
				" AND entidadcreditoOtorgado.idCreditoOtorgado = ent.creditoOtorgado.idCreditoOtorgado " + 
				" AND entidadderechohabiente.numRenrivan = ent.creditoOtorgado.derechohabiente.numRenrivan " + 
				" AND entidadcreditoSol.idCreditoSol = ent.creditoOtorgado.creditoSol.idCreditoSol " +  
				" AND entidadcatTipoPrestamo.idCatTipoPrestamo = ent.creditoOtorgado.creditoSol.catTipoPrestamo.idCatTipoPrestamo " + 
				" AND entidadcatDelegacion.id.idCatDelegacion = ent.creditoOtorgado.catDelegacion.id.idCatDelegacion " + 
				" AND entidadcatEntidadFed.idCatEntidadFed = ent.creditoOtorgado.catDelegacion.catEntidadFed.idCatEntidadFed " + 
				" AND entidadcatOficina.idCatOficina = ent.creditoOtorgado.catOficina.idCatOficina " +
				" AND entidadcatOficinacatUnidadAdmin.idCatUnidadAdmin = ent.creditoOtorgado.catOficina.catUnidadAdmin.idCatUnidadAdmin " +
				" AND entidadcatUnidadAdmin.idCatUnidadAdmin = ent.creditoOtorgado.catUnidadAdmin.idCatUnidadAdmin " +
				" AND entidadcatPagaduria.id.idCatPagaduria = ent.creditoOtorgado.catPagaduria.id.idCatPagaduria " +
				" AND entidadcatRamo.idCatRamo = ent.creditoOtorgado.catPagaduria.catRamo.idCatRamo " +
				" AND ent.creditoOtorgado.idCreditoOtorgado IN " +   // Solo creditos que tengan algun estatus con idEstatusPres 1 o 10
				" (SELECT entEstatusPrestamo.creditoOtorgado.idCreditoOtorgado " +
				"FROM EstatusPrestamo entEstatusPrestamo" +
				" WHERE entEstatusPrestamo.catEstatusPres.idCatEstatusPres NOT IN " +
				" (SELECT entCatEstatusPres.idCatEstatusPres FROM CatEstatusPres entCatEstatusPres WHERE entCatEstatusPres.idEstatusPres NOT IN(1,10))) " +
				" AND ent.creditoOtorgado.creditoSol.catTipoPrestamo.idCatTipoPrestamo >= 14 ";
		
		if(sql=="")
		 	sql = "SELECT ent FROM EstatusPrestamo ent " + condiciones;
		else
		 	sql = "Select ent From EstatusPrestamo ent  " + condiciones + sql;
		
		// Statuses come grouped by credit, newest credit id first, and each credit's statuses run
		// from the latest date back.
		sql += " ORDER BY ent.creditoOtorgado.idCreditoOtorgado DESC, ent.fechaEstatus DESC";
		
		System.out.println("Ejecutando query : " + sql);
		return super.executeFindQuery(sql);
	}
	
	/** 
	 * Metodo que busca los estatus de un credito otorgado
	 * @param id id del credito otorgado
	 * @return lista de estatus del credito
	 */
	@SuppressWarnings("unchecked")
	public List<EstatusPrestamo> findByIdCreditoOtorgado(Integer id) {
		List<EstatusPrestamo> entidades = null;
	
		// The single id goes into an IN list, so the query returns every status of that credit, in
		// no set order.
		entidades = super.executeFindQuery(
				  "select entidad "
				+ "from EstatusPrestamo entidad "
				+ "left join fetch entidad.catEstatusPres entidadcatEstatusPres "
				+ "left join fetch entidad.creditoOtorgado entidadcreditoOtorgado  "
				+ "WHERE  entidad.creditoOtorgado.idCreditoOtorgado IN (" + id + ")" + 
				" AND entidadcatEstatusPres.idCatEstatusPres = entidad.catEstatusPres.idCatEstatusPres " + 
				" AND entidadcreditoOtorgado.idCreditoOtorgado = entidad.creditoOtorgado.idCreditoOtorgado");
		return entidades;
	}
		
	/**
	 * Filtra por ID de EstatusPrestamo
	 * @param id
	 * @return EstatusPrestamo
	 */
	public EstatusPrestamo findByIdEstatusPrestamo(Integer id) {
		EstatusPrestamo entidad = new EstatusPrestamo();
		List<EstatusPrestamo> entidades = null;
		entidades = super.executeFindQuery("select entidad from EstatusPrestamo entidad "
				+ "left join fetch entidad.catEstatusPres entidadcatEstatusPres "
				+ "left join fetch entidad.creditoOtorgado entidadcreditoOtorgado  "
				+ "WHERE entidad.idEstatusPrestamo = " + id + 
				" AND entidadcatEstatusPres.idCatEstatusPres = entidad.catEstatusPres.idCatEstatusPres " +
				" AND entidadcreditoOtorgado.idCreditoOtorgado = entidad.creditoOtorgado.idCreditoOtorgado ");
		// When nothing matches, a blank EstatusPrestamo is returned instead of null, so callers
		// cannot test for absence with a null check.
		if(entidades.size()>0)
			entidad = entidades.get(0);
			
		return entidad;
	}
	
	/**
	 * Metodo para insertar el estatus del prestamo
	 */
	@Override
	public boolean guardarEstatusPrestamo(EstatusPrestamo estatusPrestamo) {
		
		Calendar calendario = Calendar.getInstance();
		Date fechaEstatus = calendario.getTime();		
		// The status date is always replaced with the current time, so any date the caller set is
		// discarded.
		estatusPrestamo.setFechaEstatus(fechaEstatus);
		System.out.println("Idestatusprestamo ---> " + estatusPrestamo.getIdEstatusPrestamo());
		// The caller's id is overwritten with 0 before saving and is not used.
		estatusPrestamo.setIdEstatusPrestamo(0);
		try {
			super.save(estatusPrestamo);
			return true;
			
		} catch (Exception e) {
			return false;
		}
	}
	
	@Override
	public EstatusPrestamo buscarEstatusPrestamoAnterior(Integer idPrestamo) {
		EstatusPrestamo entidad = new EstatusPrestamo();
		System.out.println("prestamo: " + idPrestamo);
		List<EstatusPrestamo> entidades = null;
		// Ordering by id ascending makes the last element the newest insert and the one before it
		// the previous status.
		entidades = super.executeFindQuery("select entidad from EstatusPrestamo entidad "
				+ "left join fetch entidad.catEstatusPres entidadcatEstatusPres "
				+ "left join fetch entidad.creditoOtorgado entidadcreditoOtorgado  "
				+ "WHERE entidad.creditoOtorgado.idCreditoOtorgado = " + idPrestamo + 
				" AND entidadcatEstatusPres.idCatEstatusPres = entidad.catEstatusPres.idCatEstatusPres " +
				" AND entidadcreditoOtorgado.idCreditoOtorgado = entidad.creditoOtorgado.idCreditoOtorgado " +
				" ORDER BY entidad.idEstatusPrestamo");
		System.out.println("estados del prestamo encontrado: " + entidades.size());
		// With five statuses, the index is 5 - 2 = 3, the fourth row. With zero or one status, a
		// blank EstatusPrestamo is returned.
		if(entidades.size()>=2){
			System.out.println("mayor a 2?: " + entidades.size());
			int indice = entidades.size()-2;
			entidad = entidades.get(indice);
			System.out.println("id del estatus a recuperar: " + entidad.getIdEstatusPrestamo());
		}
		return entidad;
	}
	
	@Override
	public boolean updateEstatusPrestamo(EstatusPrestamo entidad) {
		boolean result = false;
		// The date, catalog and credit must all be set on the entity, because each is read to
		// build the update.
		Date fechaEstatus = entidad.getFechaEstatus();		
		String fechaEstatusStr = new SimpleDateFormat("yyyy-MM-dd").format(fechaEstatus).toString();
		
			// The date is written as a yyyy-MM-dd string, so any time of day on the stored status
			// is lost.
			int res = super.executeUpdateQuery("UPDATE EstatusPrestamo entidad SET "
											 + " entidad.catEstatusPres = " + entidad.getCatEstatusPres().getIdCatEstatusPres() + " , "
											 + " entidad.creditoOtorgado = " + entidad.getCreditoOtorgado().getIdCreditoOtorgado() + " , "
											 + " entidad.fechaEstatus='" + fechaEstatusStr + "'   "
											  + " WHERE entidad.idEstatusPrestamo = " + entidad.getIdEstatusPrestamo() );
			// Success means exactly one row changed. Zero rows (unknown id) and several rows both
			// return false.
			if(res == 1){
				result = true;
			}else{
				result = false;
			}
		return result;
	}
	
	/**
	 * Metodo que busca los estatus de un prestamo por su numero de prestamo
	 */
	@SuppressWarnings("unchecked")
	@Override
	public List<EstatusPrestamo> consultaEstatusPrestamo(Double numPrestamo) {
		
			// The Double loan number is written into the query in Java's text form, for example
			// 12345.0.
			List<EstatusPrestamo> entidades = super.executeFindQuery("select entidad from  EstatusPrestamo entidad left join fetch entidad.catEstatusPres entidadcatEstatusPres left join fetch entidad.creditoOtorgado entidadcreditoOtorgado   WHERE entidadcreditoOtorgado.numeroPrestamo = " + numPrestamo + 
					" AND entidadcatEstatusPres.idCatEstatusPres = entidad.catEstatusPres.idCatEstatusPres " +
					" AND entidadcreditoOtorgado.idCreditoOtorgado = entidad.creditoOtorgado.idCreditoOtorgado " );
			return entidades;
	}
	
	/**
	 * Metodo que busca todos los estatus de la lista de creditos otorgados
	 */
	@SuppressWarnings("unchecked")
	@Override
	public List<EstatusPrestamo> obtenerEstatusPrestamo(
			List<CreditoOtorgado> listCreditoOtorgado) {

		String in = "";
		int i = 0;
		
		// The counter stops a comma after the last id, so credits 4, 9 and 12 give "4,9,12". The
		// list must contain at least one credit for the IN clause to hold a value.
		for (CreditoOtorgado credito : listCreditoOtorgado) {
			in += credito.getIdCreditoOtorgado();
			i++;
			if(i != listCreditoOtorgado.size())
				in += ",";			
		}

		// Ordering by status date ascending puts each credit's history in time order, though
		// histories of different credits are interleaved.
		List<EstatusPrestamo> entidades = super.executeFindQuery("select entidad from EstatusPrestamo entidad "
				+ "left join fetch entidad.catEstatusPres entidadcatEstatusPres "
				+ "left join fetch entidad.creditoOtorgado entidadcreditoOtorgado  "
				+ "WHERE  entidad.creditoOtorgado.idCreditoOtorgado IN (" + in + ")" + 
				" AND entidadcatEstatusPres.idCatEstatusPres = entidad.catEstatusPres.idCatEstatusPres " + 
				" AND entidadcreditoOtorgado.idCreditoOtorgado = entidad.creditoOtorgado.idCreditoOtorgado order by entidad.fechaEstatus ");
		return entidades;
	}
	
	/**
	 * Metodo que busca, por cada credito de la lista, su estatus mas reciente
	 */
	@SuppressWarnings("unchecked")
	@Override
	public List<EstatusPrestamo> consultaHistorialCrediticio(List<CredOtHistorico> listCredOtHistorico) {
		
		List<EstatusPrestamo> entidades = new ArrayList<EstatusPrestamo>();
		
		// One query runs per historical credit, using its getIdCredOtHistorico value as the
		// granted credit id. Cost grows linearly with the list size.
		for (CredOtHistorico credito : listCredOtHistorico) {
			
			List<EstatusPrestamo> entidadesDeTodos = super.executeFindQuery(
					"select entidad from EstatusPrestamo entidad "
					+ "left join fetch entidad.catEstatusPres entidadcatEstatusPres "
					+ "left join fetch entidad.creditoOtorgado entidadcreditoOtorgado  "
					+ "WHERE  entidad.creditoOtorgado.idCreditoOtorgado IN (" + credito.getIdCredOtHistorico() + ")" + 
					" AND entidadcatEstatusPres.idCatEstatusPres = entidad.catEstatusPres.idCatEstatusPres " + 
					" AND entidadcreditoOtorgado.idCreditoOtorgado = entidad.creditoOtorgado.idCreditoOtorgado " +
					"order by entidad.fechaEstatus desc");
			
			if(entidadesDeTodos != null && entidadesDeTodos.size() > 0)
				entidades.add(entidadesDeTodos.get(0)); // El primer resultado es el mas reciente segun la fecha de estatus debido a que se ordenan con el order by desc del query
			else
				entidades.add(new EstatusPrestamo());			
		}
		
		return entidades;
	}

	@Override
	public EstatusAltCred getEstatusAlterno(Integer idCreditoOtorgado) {
		return null;
	}
	
	@Override
	public EstatusPrestamo getEstatusPrestamo_Ultimo(Integer idCreditoOtorgado) {

		// This query has no join fetch, so the catalog and credit are loaded however the mapping
		// decides. An empty result gives null, unlike findByIdEstatusPrestamo.
		String sql = "SELECT ep FROM EstatusPrestamo ep WHERE ep.creditoOtorgado.idCreditoOtorgado = " + idCreditoOtorgado + " ORDER BY ep.fechaEstatus DESC";
		
		List< EstatusPrestamo> list = super.executeFindQuery(sql);
		
		if(list.size() > 0){
			return list.get(0);			
		}else{
			return null;
		} 
	}
	
	@Override
	public EstatusPrestamo getEstatusPrestamo_Ultimo(Double numCredito) {

		// This overload selects by loan number instead of credit id. The first row is the latest
		// by date, and an empty result gives null.
		String sql = "SELECT ep FROM EstatusPrestamo ep WHERE ep.creditoOtorgado.numeroPrestamo = " + numCredito + " ORDER BY ep.fechaEstatus DESC";
		
		List< EstatusPrestamo> list = super.executeFindQuery(sql);
		
		if(list.size() > 0){
			return list.get(0);			
		}else{
			return null;
		}
	}

	/**
	 * An empty result (a loan without status) gives null, which the callers check. Any exception is
	 * logged and rethrown as the factory exception with code 2.
	 */
	public EstatusPrestamo getEstatusUltimoPrestamo(int creditoOtorgado) {
		try {
			// JPQL has no LIMIT: the first row of the list is the latest
			String sql = "SELECT ep FROM EstatusPrestamo ep WHERE ep.creditoOtorgado = " + creditoOtorgado 
					+ " ORDER BY ep.fechaEstatus DESC";
			List< EstatusPrestamo> list = super.executeFindQuery(sql);
			if(list.size() > 0){
				Log.info("+++la consulta" + sql);
				return list.get(0);			
			}else{
				return null;
			}
		} catch (Exception e) {
			Log.info("No encontro datos" + e);
			throw ExceptionFactory.getInstance().createException(2);
		}
	}

	@Override
	public List<EstatusPrestamo> buscarEstatusPrestamosVigentesConSaldoMenorQueSalarioMinimo(double salarioMinimo) {
		// A status is returned when its catalog idEstatusPres is 3, 5 or 8 and the balance total
		// is at most salarioMinimo. For example, capital 500, interest 30 and VAT 4.8 sum to
		// 534.8, which passes for a limit of 600. Every qualifying status row of a credit is
		// returned, not just the latest. Within each credit, the first row is the newest by date
		// and then by id.
		List<EstatusPrestamo> entidades = super.executeFindQuery(
				"SELECT entidad " +
				"FROM EstatusPrestamo entidad " +
				"LEFT JOIN FETCH entidad.catEstatusPres entidadCatEstatusPres " +
				"LEFT JOIN FETCH entidad.creditoOtorgado entidadCreditoOtorgado " +
				"LEFT JOIN FETCH entidad.creditoOtorgado.saldo entidadSaldo " +
				"WHERE entidadCatEstatusPres.idCatEstatusPres = entidad.catEstatusPres.idCatEstatusPres " +
				"AND entidadCreditoOtorgado.idCreditoOtorgado = entidad.creditoOtorgado.idCreditoOtorgado " +
				"AND entidadSaldo.idSaldo = entidad.creditoOtorgado.saldo.idSaldo " +
				"AND entidadSaldo.capitalReal > 0 " + // Que no sea un prestamo liquidado
				"AND (entidadSaldo.capitalReal + entidadSaldo.interesReal + entidadSaldo.ivaReal) <= " + salarioMinimo + " " +
				"AND entidadCatEstatusPres.idEstatusPres IN (3,5,8) " +
				"ORDER BY entidad.creditoOtorgado.idCreditoOtorgado DESC, entidad.fechaEstatus DESC, entidad.idEstatusPrestamo DESC ");
		return entidades;
	}

	@Override
	public List<EstatusPrestamo> buscarEstatusPrestamos(ArrayList<EstatusPrestamo> listEstatusPrestamo) {
		String condiciones = "";
		// The first credit id is always added. Each later id is added only if no earlier position
		// holds the same credit. For ids 7, 3, 7, the third id matches at j = 0, so index stays 0
		// instead of reaching 2 and the text becomes "7,3,".
		for(int i = 0; i < listEstatusPrestamo.size(); i++){
			if(i == 0){
				condiciones += listEstatusPrestamo.get(i).getCreditoOtorgado().getIdCreditoOtorgado() + ",";
			}else{
				// Solo se agrega el credito si no aparecio en una posicion anterior
				int j = 0;
				int index = 0;
				for( j = 0; j < i; j++){
					// The ids are compared with intValue because == on two Integer objects
					// compares references, not values.
					if(listEstatusPrestamo.get(i).getCreditoOtorgado().getIdCreditoOtorgado().intValue() == listEstatusPrestamo.get(j).getCreditoOtorgado().getIdCreditoOtorgado().intValue()){
						break;
					}
					index++;
				}
				if(index == i){
					condiciones += listEstatusPrestamo.get(i).getCreditoOtorgado().getIdCreditoOtorgado() + ",";
				}				
				
			}
		}
		// This cuts the trailing comma and wraps the ids in parentheses, so "7,3," becomes
		// "(7,3)". An empty input list makes substring receive -1 and throw
		// StringIndexOutOfBoundsException, so callers must pass at least one item.
		condiciones = "(" + condiciones.substring(0, condiciones.length() - 1) + ")";
		List<EstatusPrestamo> entidades = super.executeFindQuery(
				"SELECT entidad " +
				"FROM EstatusPrestamo entidad " +
				"LEFT JOIN FETCH entidad.catEstatusPres entidadcatEstatusPres " +
				"LEFT JOIN FETCH entidad.creditoOtorgado entidadcreditoOtorgado " +
				"LEFT JOIN FETCH entidad.creditoOtorgado.saldo entidadSaldo " +
				"WHERE entidadcatEstatusPres.idCatEstatusPres = entidad.catEstatusPres.idCatEstatusPres " +
				"AND entidadcreditoOtorgado.idCreditoOtorgado = entidad.creditoOtorgado.idCreditoOtorgado " +
				"AND entidadSaldo.idSaldo = entidad.creditoOtorgado.saldo.idSaldo " +
				"AND entidad.creditoOtorgado.idCreditoOtorgado IN " + condiciones  + " " +
				"ORDER BY entidad.creditoOtorgado.idCreditoOtorgado DESC, entidad.fechaEstatus DESC, entidad.idEstatusPrestamo DESC ");
		return entidades;
	}

	@Override
	public List<EstatusPrestamo> getAllEstatusPrestamoVigentes() {
		List<EstatusPrestamo> entidades = null;
		// This filters on the catalog row's own key (idCatEstatusPres), while the other "vigentes"
		// methods filter on the catalog's idEstatusPres field.
		entidades = super.executeFindQuery("SELECT entidad FROM EstatusPrestamo entidad WHERE entidad.catEstatusPres = 3 OR entidad.catEstatusPres = 5 OR entidad.catEstatusPres = 8");
		return entidades;
	}
	
	@Override
	public List<EstatusPrestamo> getAllEstatusPrestamoVigentesRenrivan(Integer num_renrivan) {
		List<EstatusPrestamo> entidades = null;
		// The subquery keeps only each credit's highest status id, which is its latest by insert
		// order rather than by date. The credit is returned only if that latest status is in 3, 5
		// or 8. For example, a credit with status 10 (code 3) and status 15 (code 7) is excluded,
		// because 15 is its latest.
		entidades = super.executeFindQuery("SELECT entidad FROM EstatusPrestamo entidad " 
				+ " LEFT JOIN FETCH entidad.catEstatusPres entidadcatEstatusPres "
				+ " LEFT JOIN FETCH entidad.creditoOtorgado entidadcreditoOtorgado "
				+ " WHERE entidadcatEstatusPres.idCatEstatusPres = entidad.catEstatusPres.idCatEstatusPres "
				+ " and entidad.idEstatusPrestamo = (select max(entidadMax.idEstatusPrestamo) from EstatusPrestamo entidadMax where entidadMax.creditoOtorgado.idCreditoOtorgado = entidadcreditoOtorgado.idCreditoOtorgado) "
				+ " and entidad.catEstatusPres.idEstatusPres in (3,5,8) "
				+ " and entidadcreditoOtorgado.idCreditoOtorgado = entidad.creditoOtorgado.idCreditoOtorgado "
				+ " and entidad.creditoOtorgado.derechohabiente.numRenrivan = "
				+ num_renrivan);
		return entidades;
	}
	
	/**
	 * Metodo que retorna los estatus con idEstatusPres 3, 5 u 8
	 * de un id de credito otorgado.
	 */
	public List<EstatusPrestamo> getAllEstatusPrestamoVigentesIdOt(Integer idCredOtorgado) {
		List<EstatusPrestamo> entidades = null;
		// Unlike getAllEstatusPrestamoVigentesRenrivan, this returns every status of the credit in
		// 3, 5 or 8, not just the latest.
		entidades = super.executeFindQuery("SELECT entidad FROM EstatusPrestamo entidad " 
				+ " LEFT JOIN FETCH entidad.catEstatusPres entidadcatEstatusPres "
				+ " LEFT JOIN FETCH entidad.creditoOtorgado entidadcreditoOtorgado "
				+ " WHERE entidadcatEstatusPres.idCatEstatusPres = entidad.catEstatusPres.idCatEstatusPres "
				+ " and entidad.catEstatusPres.idEstatusPres in (3,5,8) "
				+ " and entidadcreditoOtorgado.idCreditoOtorgado = entidad.creditoOtorgado.idCreditoOtorgado "
				+ " and entidad.creditoOtorgado.idCreditoOtorgado = "
				+ idCredOtorgado);
		return entidades;
	}
}
