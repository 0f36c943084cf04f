/*
 * Reads and writes Devolucion records through GenericDao. It builds JPQL strings with the filter
 * values concatenated in and passes them to executeFindQuery or executeUpdateQuery. Finder methods
 * add a condition only for a non-null, positive or non-empty argument, so leaving a filter out
 * widens the result. The validation methods reuse the finders and turn an empty result into true.
 * The delegacion methods share one join of credit, return and status, filtered to idEstatusDev 1,
 * and cambioEstatusDevoluciones moves those same rows to catEstatusDev id 5.
 */
package net.evdator.application.integration.dao.Impl;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import net.evdator.application.exception.ExceptionFactory;
import net.evdator.application.integration.dao.IDevolucionesDAO;
import net.evdator.application.integration.entity.CatDelegacionId;
import net.evdator.application.integration.entity.CreditoOtorgado;
import net.evdator.application.integration.entity.Devolucion;
import net.evdator.application.integration.utils.DateToString;
import net.evdator.application.vo.DatosDispersionVO;
import net.evdator.common.gdao.GenericDao;
import net.evdator.common.util.Log;

public class DevolucionesDAO extends GenericDao implements IDevolucionesDAO{

	public DevolucionesDAO() {
		super("net.evdator.application.integration.entity.Devolucion");
	}

	public DevolucionesDAO(String entity) {
		super(entity);
	}

	/**
	 * Builds the WHERE body only from the supplied filters. AND stays empty until the first clause
	 * is written, so no clause starts with a separator. For numeroPrestamo null, numRenrivan 123
	 * and idCatEstatusDev 2, the body becomes ' dev.numRenrivan = 123 and
	 * dev.catEstatusDev.idCatEstatusDev = 2'. With no usable filter, no WHERE is added and every
	 * Devolucion is returned with its documento, status and credit fetched.
	 */
	@SuppressWarnings("unchecked")
	public List<Devolucion> consultarDevolucionGeneral(Double numeroPrestamo,
			Integer numRenrivan, Integer idCatEstatusDev) {
		
		String jpql = "";	
		String jpqlWhere = "";
		String AND = "";
		List<Devolucion> listaDevoluciones= new ArrayList<Devolucion>();
		
		jpql = " SELECT dev FROM Devolucion dev left join fetch dev.documento entidadDocumento left join fetch dev.catEstatusDev entidadEstatus " +
				"left join fetch dev.creditoOtorgado entidadCredito ";

		/**
		 * Prestamo
		 */
		if(numeroPrestamo != null && numeroPrestamo > 0){
			// The Double is concatenated through its toString, so loan 1234 appears in the query
			// as 1234.0.
			jpqlWhere += " dev.creditoOtorgado.numeroPrestamo = "+numeroPrestamo;  
			AND = " and ";
		}
		/**
		 * No. renrivan
		 */
		if(numRenrivan != null && numRenrivan > 0){
			jpqlWhere += AND;
			jpqlWhere += " dev.numRenrivan = "+numRenrivan;
			AND = " and ";
		}
		/**
		 * Estatus
		 */
		if(idCatEstatusDev != null && idCatEstatusDev > 0){
			jpqlWhere += AND;
			jpqlWhere += " dev.catEstatusDev.idCatEstatusDev = "+idCatEstatusDev;
		}
		
		// This prefix ties the fetch-join aliases back to dev's own status and credit. It ends
		// with AND, so it is only added when at least one filter clause follows it.
		if(!jpqlWhere.equals("")) 
			jpqlWhere =" WHERE entidadEstatus.idCatEstatusDev = dev.catEstatusDev.idCatEstatusDev  AND entidadCredito.idCreditoOtorgado = dev.creditoOtorgado.idCreditoOtorgado AND " + jpqlWhere;
		
		jpql += jpqlWhere;
		Log.info("query ejecutado ----------->>>> "+jpql);
		System.out.println("SQL: "+jpql);
		
		listaDevoluciones =  super.executeFindQuery(jpql);
		return listaDevoluciones;
	}

	  /**
	   * Returns only the returns that have no linked credit, optionally narrowed to one
	   * numRenrivan. The credit condition is always written, so AND is set before the optional
	   * clause is considered.
	   */
	  @SuppressWarnings("unchecked")
	  public List<Devolucion> consultarDevolucionesSinPrestamo(Integer numRenrivan)
	  {
	    Log.info("DAO consultarDevolucionesSinPrestamo numRenrivan = " + numRenrivan);
	    String jpql = "";
	    String jpqlWhere = "";
	    String AND = "";

	    List<Devolucion> listaDevoluciones = null;

	    jpql = " SELECT dev FROM Devolucion dev ";

	    jpqlWhere = jpqlWhere + " dev.creditoOtorgado = null";
	    AND = " and ";

	    if ((numRenrivan != null) && (numRenrivan.intValue() > 0)) {
	      jpqlWhere = jpqlWhere + AND;
	      jpqlWhere = jpqlWhere + " dev.numRenrivan = " + numRenrivan;
	    }

	    if (!jpqlWhere.equals("")) {
	      jpqlWhere = " Where " + jpqlWhere;
	    }
	    jpql = jpql + jpqlWhere;
	    Log.info("query ejecutado ----------->>>> " + jpql);

	    listaDevoluciones = super.executeFindQuery(jpql);

	    return listaDevoluciones;
	  }

	/**
	 * Lists the returns whose linked credit carries numPrestamo, without any fetch joins.
	 */
	@SuppressWarnings("unchecked")
	public List<Devolucion> consultarDevolucionesByNumPrestamo(
			Double numPrestamo) {
		String jpql = "";	
		String jpqlWhere = "";

		List<Devolucion> listaDevoluciones= null;
		
		jpql = " SELECT dev FROM Devolucion dev ";
		/**
		 * Prestamo
		 */
		jpqlWhere +=" WHERE dev.creditoOtorgado.numeroPrestamo = "+numPrestamo;  
		
		jpql += jpqlWhere;
		Log.info("query ejecutado ----------->>>> "+jpql);
		
		listaDevoluciones =  super.executeFindQuery(jpql);

		return listaDevoluciones;
	}
	
	/**
	 * Selects the returns dated within year anio whose credit has a loan number, and fetches the
	 * credit, its delegacion and its entidad federativa. anio must not be null, because
	 * Calendar.set unboxes it.
	 */
	@SuppressWarnings("unchecked")
	public List<Devolucion> consultarDevolucionAnual(Integer anio) {
		String jpql = "";	
		String jpqlWhere = "";

		List<Devolucion> listaDevoluciones= null;
		
		Calendar inicio = Calendar.getInstance();
		Calendar fin = Calendar.getInstance();
		
		// Calendar months are zero-based, so (anio, 0, 1) is 1 January and (anio, 11, 31) is 31
		// December. The time-of-day fields keep the values set by getInstance.
		inicio.set(anio, 0, 1);
		fin.set(anio, 11, 31);
		
		String fechaInicio = DateToString.ChangeToDate(inicio.getTime());
		String fechaFin = DateToString.ChangeToDate(fin.getTime());
		
		jpql = " SELECT dev FROM Devolucion dev left join fetch dev.creditoOtorgado entidadCreditoOtorgado left join fetch " +
				"entidadCreditoOtorgado.catDelegacion entidadCatDelegacion left join fetch entidadCatDelegacion.catEntidadFed entidadCatEntidadFed" ;

		
		/*DEVOLUCIONES ANUAL*/
		
		jpqlWhere += " Where (dev.creditoOtorgado.numeroPrestamo is not null)";
		
		jpqlWhere +=  " and dev.fecha BETWEEN '"+fechaInicio+"' and '"+fechaFin+"'";
		jpqlWhere +=  " and dev.creditoOtorgado.catDelegacion.id.idCatDelegacion = " +
					"entidadCatDelegacion.id.idCatDelegacion" ;
		jpqlWhere +=  " and dev.creditoOtorgado.catDelegacion.catEntidadFed.idCatEntidadFed = " +
		"entidadCatEntidadFed.idCatEntidadFed" ;
		
		jpql += jpqlWhere;
		Log.info("query ejecutado ----------->>>> "+jpql);
		
		listaDevoluciones = (List<Devolucion>) super.executeFindQuery(jpql);

		return listaDevoluciones;
	}
	
	/**
	 * Changes the caller's object before saving it: fecha gets the current time, idDevolucion is
	 * set to 0 and any documento is dropped. Success is checked with findById on the id the entity
	 * holds after save, and the method returns true only when that lookup returns an object.
	 */
	public boolean guardarDevolucion(Devolucion devolucion) {
		
		boolean regreso =false;
		Calendar calendario = Calendar.getInstance();
		devolucion.setFecha(calendario.getTime());
		devolucion.setIdDevolucion(0);
		devolucion.setDocumento(null);
		super.save(devolucion);
		Log.info("IdDevolucion guardada ---> "+devolucion.getIdDevolucion());
		Object conf = this.findById(devolucion.getIdDevolucion());
		if(conf != null)
		{
			System.out.println("DAO con exito");
			return true;
		}
		else
		{
			System.out.println("DAO con fallas");
			return regreso;
		}

	}

	/**
	 * Always returns true; a failure can only surface as an exception thrown by update.
	 */
	public boolean actualizarDevolucion(Devolucion devolucion) {
		super.update(devolucion);
		return true;
	}

	/**
	 * Returns true when no return, in any status, matches the loan and renrivan pair. If both
	 * arguments are null or not positive, the general query has no WHERE, so any existing return
	 * makes the result false.
	 */
	public boolean validarDevolucion(Double numeroPrestamo, Integer numRenrivan) {
		List<Devolucion> listaDevolucion = 
			consultarDevolucionGeneral(numeroPrestamo, numRenrivan, null);
		
		if(listaDevolucion == null || listaDevolucion.size() <= 0)	
			return true;
		else
			return false;
	}

	@SuppressWarnings("unchecked")
	public Devolucion consultarDevolucionParticular(Integer idDevolucion) {
		List<Devolucion> devoluciones= super.executeFindQuery(
				"SELECT dev FROM Devolucion dev " +
				" LEFT JOIN FETCH dev.documento entidadDocumento "+
				"Where dev.idDevolucion = " + idDevolucion);
		// Yields the first row, or null when the id matches nothing.
		Devolucion devolucion=devoluciones.isEmpty() ? null : devoluciones.get(0);
		return devolucion;
	}

	/**
	 * Returns every return linked to the given document id; the list may be empty.
	 */
	@SuppressWarnings("unchecked")
	public List<Devolucion> consultarDevolucionPorIdDocumento(Integer idDocumento) {
		List<Devolucion> devoluciones= super.executeFindQuery(
				"select dev FROM Devolucion dev " +
				" WHERE  dev.documento.idDocumento = " + idDocumento);
		return devoluciones;
	}

	/**
	 * Finds folios that start with filtro and end with anio, sorted ascending as strings, and
	 * returns the last one, which is the greatest. Returns "0" when nothing matches. The sort is
	 * textual, so under character order 'A-9-7' sorts after 'A-10-7' and is the one returned.
	 */
	@SuppressWarnings("unchecked")
	public String consultarDevolucionFolio(String filtro, Integer anio) {
		// Single quotes are doubled so the filter stays inside the literal
		List<Devolucion> devoluciones= super.executeFindQuery(
				"SELECT dev FROM Devolucion dev " +
				" WHERE  dev.numFolio LIKE '" + String.valueOf(filtro).replace("'", "''") + "%'" +
				" and " +
				" dev.numFolio LIKE '%" + anio + "' "+
				" ORDER BY dev.numFolio" );
		if(devoluciones!=null && devoluciones.size()>0)
		{
			System.out.println("devoluciones.size="+devoluciones.size());
			int indice=devoluciones.size()-1;
			System.out.println("indice="+indice);
			Devolucion devolucion=devoluciones.get(indice);
			System.out.println("folio #="+devolucion.getNumFolio());
			return devolucion.getNumFolio();
		}
		else
		{
			return "0";
		}
	}

	/**
	 * Returns true when no return uses the folio yet, and false when at least one row has it.
	 */
	@SuppressWarnings("unchecked")
	public boolean validarDevolucionFolio(String folio) {
		
		// Single quotes are doubled so the folio stays inside the literal
		List<Devolucion> devoluciones= super.executeFindQuery(
				"SELECT dev FROM Devolucion dev " +
				" WHERE  dev.numFolio = '" + String.valueOf(folio).replace("'", "''") + "'" );
		
		if(devoluciones!=null && devoluciones.size()>0)
		{
			Log.info("folio #= '" + folio + "' ya existe" );
			return false;
		}
		
		return true;
	}

	public DatosDispersionVO obtenerDatosDispersionDevolucion(Date fecha) {
		return null;
	}

	/**
	 * Only returns whose status has idEstatusDev 1 are listed for the given credits.
	 */
	@SuppressWarnings("unchecked")
	public List<Devolucion> obtenerDevolcionesCredito(
			List<CreditoOtorgado> creditos) {
		String in="";
		int i=0;
		for(CreditoOtorgado credito:creditos)
		{
			in+=credito.getIdCreditoOtorgado();
			i=i+1;
			// The counter puts a comma between ids but not after the last, so ids 4, 7 and 9 give
			// "4,7,9".
			if(i!=creditos.size())
				in+=",";
		}
		List<Devolucion> devoluciones= super.executeFindQuery(
				"select dev FROM Devolucion dev " +
				" WHERE  dev.creditoOtorgado.idCreditoOtorgado IN (" + in + ")" +
				" AND dev.catEstatusDev.idEstatusDev = 1 ");
		return devoluciones;

	}

	/**
	 * Adds the summed capital to the summed interes of the delegacion's returns whose status has
	 * idEstatusDev 1. SUM gives null when no rows match, and that null becomes 0. A delegacion
	 * without idCatDelegacion raises exception 507 from ExceptionFactory.
	 */
	@SuppressWarnings("unchecked")
	public Double sumatoriaDevoluciones(CatDelegacionId idCatDelegacion) {
		if(idCatDelegacion.getIdCatDelegacion()!=null)
		{
			String hql="SELECT SUM(dev.capital)+ sum(dev.interes ) " +
					"FROM CreditoOtorgado cred, Devolucion dev, CatEstatusDev est " +
					"WHERE cred.catDelegacion.id.idCatDelegacion='"+idCatDelegacion.getIdCatDelegacion() + "'" +
					"\tAND cred.idCreditoOtorgado=dev.creditoOtorgado.idCreditoOtorgado " +
					"\tAND dev.catEstatusDev.idCatEstatusDev=est.idCatEstatusDev " +
					"\tAND est.idEstatusDev='1' " +
					"";
			List<Double> listaSum = super.executeFindQuery(hql);
			if(listaSum==null || listaSum.get(0)==null)
				return (double)0;
			else
				return listaSum.get(0).doubleValue();
		}
		else
			throw ExceptionFactory.getInstance().createException(507);
	}

	/**
	 * Same total, restricted to credits whose CreditoSol has catTipoPrestamo id 13; the CreditoSol
	 * is reached through cred.creditoSol.
	 */
	@SuppressWarnings("unchecked")
	public Double sumatoriaDevolucionesAdicionales(
			CatDelegacionId idCatDelegacion) {
		if(idCatDelegacion.getIdCatDelegacion()!=null)
		{
			List<Double> listaNum = super.executeFindQuery(
					"SELECT SUM(dev.capital)+ sum(dev.interes ) " +
					"FROM CreditoOtorgado cred, Devolucion dev, CatEstatusDev est,CreditoSol credSol " +
					" WHERE cred.catDelegacion.id.idCatDelegacion='"+idCatDelegacion.getIdCatDelegacion() + "'" +
					"\tAND cred.idCreditoOtorgado=dev.creditoOtorgado.idCreditoOtorgado " +
					"\tAND dev.catEstatusDev.idCatEstatusDev=est.idCatEstatusDev " +
					"\tAND credSol.idCreditoSol=cred.creditoSol.idCreditoSol" +
					"\tAND credSol.catTipoPrestamo.idCatTipoPrestamo='13' " +
					"\tAND est.idEstatusDev='1' " +
					"");
			if(listaNum==null || listaNum.get(0)==null)
				return (double)0;
			else
				return listaNum.get(0).doubleValue();
		}
		else
			throw ExceptionFactory.getInstance().createException(507);
	}

	/**
	 * The complement of sumatoriaDevolucionesAdicionales over the same joins: it covers loan types
	 * other than 13.
	 */
	@SuppressWarnings("unchecked")
	public Double sumatoriaDevolucionesPersonales(CatDelegacionId idCatDelegacion) {
		if(idCatDelegacion.getIdCatDelegacion()!=null)
		{
			List<Double> lista = super.executeFindQuery(
					"SELECT SUM(dev.capital)+ sum(dev.interes ) " +
					"FROM CreditoOtorgado cred, Devolucion dev, CatEstatusDev est,CreditoSol credSol " +
					" WHERE cred.catDelegacion.id.idCatDelegacion='"+idCatDelegacion.getIdCatDelegacion() + "'" +
					"\tAND cred.idCreditoOtorgado=dev.creditoOtorgado.idCreditoOtorgado " +
					"\tAND dev.catEstatusDev.idCatEstatusDev=est.idCatEstatusDev " +
					"\tAND credSol.idCreditoSol=cred.creditoSol.idCreditoSol" +
					"\tAND credSol.catTipoPrestamo.idCatTipoPrestamo<>'13' " +
					"\tAND est.idEstatusDev='1' " +
					"");
			if(lista==null || lista.get(0)==null)
				return (double)0;
			else
				return lista.get(0).doubleValue();
		}
		else
			throw ExceptionFactory.getInstance().createException(507);
	}
	
	
	/**
	 * Bulk-updates every return of the delegacion whose status has idEstatusDev 1 to catEstatusDev
	 * id 5, and returns the int from executeUpdateQuery. The match tests est.idEstatusDev, while
	 * the update writes the catEstatusDev key. The subquery also joins CreditoSol, so returns on
	 * credits without one are left unchanged.
	 */
	public int cambioEstatusDevoluciones(CatDelegacionId idCatDelegacion) {

		if(idCatDelegacion.getIdCatDelegacion()!=null){

			int res = super.executeUpdateQuery("UPDATE Devolucion SET catEstatusDev.idCatEstatusDev='5' WHERE idDevolucion in (SELECT dev.idDevolucion " +
					"FROM CreditoOtorgado cred, Devolucion dev, CatEstatusDev est,CreditoSol credSol " +	
					" WHERE cred.catDelegacion.id.idCatDelegacion='"+idCatDelegacion.getIdCatDelegacion() + "'" +
					"\tAND cred.idCreditoOtorgado=dev.creditoOtorgado.idCreditoOtorgado " +
					"\tAND dev.catEstatusDev.idCatEstatusDev=est.idCatEstatusDev " +
					"\tAND credSol.idCreditoSol=cred.creditoSol.idCreditoSol" +
					"\tAND est.idEstatusDev='1' )" +
					"");
			return res;
		}
		else
			throw ExceptionFactory.getInstance().createException(507);
	}

	/**
	 * Lists the same returns whose amounts sumatoriaDevoluciones adds up.
	 */
	@SuppressWarnings("unchecked")
	public List<Devolucion> obtenerDevolucionesDelegacion(
			CatDelegacionId idCatDelegacion) {
	
		List<Devolucion> listaSum = new ArrayList<Devolucion>();
		listaSum = (List<Devolucion>) super.executeFindQuery("SELECT dev " + "FROM CreditoOtorgado cred, Devolucion dev, CatEstatusDev est "
				+ "WHERE cred.catDelegacion.id.idCatDelegacion='"
				+ idCatDelegacion.getIdCatDelegacion() + "'"
				+ "\tAND cred.idCreditoOtorgado=dev.creditoOtorgado.idCreditoOtorgado "
				+ "\tAND dev.catEstatusDev.idCatEstatusDev=est.idCatEstatusDev "
				+ "\tAND est.idEstatusDev='1' " + "");

		return listaSum;
	}

}
