/*
 * Reads, updates and deletes payroll detail rows (NominaDetalle). It builds query strings by
 * concatenation and runs them through the executeFindQuery and executeUpdateQuery methods
 * inherited from GenericDao. String filters go through escaparComillas before they are placed
 * inside quoted literals, while numeric filters are appended as they are.
 * getNominaDetalleRamosManuales rebuilds partial entity graphs from projected columns, and
 * guardarPagosRamosManuales writes dates, amounts and totals back to a single detail row. Query
 * failures in conciliacionNominaTesoreria and buscarRamPagAnQuiIss are logged and rethrown as
 * factory exception 2, while deleteNominaDetalle reports failure by returning false.
 */
package net.evdator.application.integration.dao.Impl;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import net.evdator.application.exception.ExceptionFactory;
import net.evdator.application.integration.dao.INominaDetalleDAO;
import net.evdator.application.integration.entity.CargaNomina;
import net.evdator.application.integration.entity.CatPagaduria;
import net.evdator.application.integration.entity.CatPagaduriaId;
import net.evdator.application.integration.entity.CatRamo;
import net.evdator.application.integration.entity.Nomina;
import net.evdator.application.integration.entity.NominaDetalle;
import net.evdator.common.gdao.GenericDao;
import net.evdator.common.util.Log;

import org.hibernate.SessionFactory;

public class NominaDetalleDAO extends GenericDao implements INominaDetalleDAO{

	private SessionFactory sessionFactory;

	public NominaDetalleDAO() {
		super("net.evdator.application.integration.entity.NominaDetalle");
	}

	/**
	 * Duplica las comillas simples para que el valor no pueda cerrar el literal de la consulta.
	 */
	private static String escaparComillas(String valor) {
		// A null value stays null and then concatenates as the text null, so a null argument
		// becomes the quoted literal 'null' in the query; for example O'Neil becomes O''Neil.
		return valor == null ? null : valor.replace("'", "''");
	}

	public List<NominaDetalle> findByNumRenrivan(int numRenrivan) {
		// The renrivan number is compared as a quoted literal. Rows come newest first by
		// idNominaDetalle, and the appointment and payroll header are loaded in the same query
		// through the fetch joins.
		return this.executeFindQuery("select nominaDetalle from NominaDetalle nominaDetalle " +
				"join fetch nominaDetalle.catNombramiento " +
				"join fetch nominaDetalle.nomina " +
				"where nominaDetalle.renrivan ='"+numRenrivan+"' order by nominaDetalle.idNominaDetalle desc");
	}
	public List<NominaDetalle> findByExample(int numRenrivan, String rfc, String curp,String nombre) {
		// All four filters must match exactly. A null rfc, curp or nombre does not drop its
		// condition; it compares against the text 'null' instead.
		return this.executeFindQuery("select nominaDetalle from NominaDetalle nominaDetalle " +
				"join fetch nominaDetalle.catNombramiento " +
				"join fetch nominaDetalle.nomina " +
				"where nominaDetalle.renrivan ='"+numRenrivan+"' AND nominaDetalle.rfc ='"+escaparComillas(rfc)+"' AND nominaDetalle.curp ='"+escaparComillas(curp)+"' AND nominaDetalle.nombre ='"+escaparComillas(nombre)+"' order by nominaDetalle.idNominaDetalle desc");
	}

	public List<NominaDetalle> findByNomina(Nomina nomina) {
		// A payroll without an id cannot be looked up, so exception 507 is raised before any query
		// is built.
		if(nomina.getIdNomina()==null){
			throw ExceptionFactory.getInstance().createException(507);
		}
		String sql = "SELECT nominaDet FROM NominaDetalle nominaDet WHERE nominaDet.nomina.idNomina='"+nomina.getIdNomina()+"'";

		return this.executeFindQuery(sql);
	}
	public List<Object> conciliacionNominaTesoreria(Nomina nomina) {
		List<Object> conciliacion = new ArrayList<Object>();
		// An id of 0 raises exception 507. The id is unboxed for this comparison, so a null id
		// raises NullPointerException here instead.
		if(nomina.getIdNomina() == 0){
			throw ExceptionFactory.getInstance().createException(507);
		}
		try{
			// The returned list holds two elements in order. Index 0 is the sum of descAdicional
			// plus descPersonal over the payroll's details, and index 1 is the count of details
			// where either discount is positive; rows (10,5), (0,0) and (3,0) give [18, 2].
			conciliacion.addAll(super.executeFindQuery("SELECT SUM( nomina.descAdicional+ nomina.descPersonal)"
					+ "FROM NominaDetalle nomina "
					+ "WHERE nomina.nomina.idNomina='"+nomina.getIdNomina()+"' "
					));
			conciliacion.addAll(super.executeFindQuery("SELECT COUNT(nomina) "
					+ "FROM NominaDetalle nomina "
					+ "WHERE nomina.nomina.idNomina='"+nomina.getIdNomina()+"' "
					+ "AND (nomina.descAdicional > 0 OR nomina.descPersonal > 0)"
					));
		}catch(Exception e){
			// Any query error is logged and replaced by factory exception 2, so the caller
			// receives only that code.
			Log.info(e);
			throw ExceptionFactory.getInstance().createException(2);
		}

		return conciliacion;
	}
	public List<NominaDetalle> findByRamPagAnQui(int ramo, String pagaduria, int quincena, int anio) {
		// The pagaduria id, ramo, year and quincena select the payroll header, and every detail
		// row of the matching headers is returned.
		return this.executeFindQuery("select NomDets " +
				"from NominaDetalle NomDets, Nomina Nom"+
				" where NomDets.nomina.idNomina=Nom.idNomina " +
				"AND Nom.catPagaduria.id.idCatPagaduria ='"+escaparComillas(pagaduria)+"'"+
				"AND Nom.catPagaduria.id.idCatRamo='"+ramo+"'" +
				" AND Nom.anio='"+anio+"' AND Nom.quincena='"+quincena+"' ");
	}
	@Override
	public List<NominaDetalle> getListByNumRenrivan(int numRenrivan) {
		// Unlike findByNumRenrivan, this query has no fetch joins. Rows are sorted descending by
		// fecha_desde.
		return this.executeFindQuery("select NomD from NominaDetalle NomD "+
				"where NomD.renrivan= " + numRenrivan +" order by " + "fecha_desde" +" desc");
	}

	public Double getDoubleByNumRenrivan(int numRenrivan, int idNomina) {

		List<Double> listNominaDetalle = this.executeFindQuery("select NomD.descPersonal from NominaDetalle NomD, Nomina nom "+
				"where NomD.nomina.idNomina=nom.idNomina and NomD.renrivan= " + numRenrivan + " and nom.idNomina = "+ idNomina +" order by " + "fecha_desde" +" desc");

		// Only the first descPersonal value is used. The caller needs a matching row: an empty
		// result makes get(0) throw IndexOutOfBoundsException, and a null amount makes doubleValue
		// throw NullPointerException.
		Double presPersonal = listNominaDetalle.get(0).doubleValue();

		return presPersonal;
	}
	
	/**
	 * Método que regresa la lista de Pagos del Renrivan
	 * @param numRenrivan Numero de Renrivan del Derechohabiente 
	 * @param idRamo Identificador del ramo de la pagaduria
	 * @param idPagaduria Identificador de la Pagaduria
	 * @param numeroPrestamo Numero del Prestamo
	 * @return Objeto del tipo List<NominaDetalle>
	 */
	@Override
	@SuppressWarnings("unchecked")
	public List<NominaDetalle> getNominaDetalleRamosManuales(Integer numRenrivan, Integer idRamo, String idPagaduria, Long numeroPrestamo) {
		StringBuffer query = new StringBuffer();
		List detalles = null;
		List<NominaDetalle> nominaDetalles = null;
		Object[] detallesArray = null;
		NominaDetalle nominaDetalle = null;
		Nomina nomina = null;
		CargaNomina cargaNomina = null;
		CatPagaduria catPagaduria = null;
		CatPagaduriaId catPagaduriaId = null;
		CatRamo catRamo = null;
		SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
		
		// Each result row is an Object[] of eight columns in the order listed in this select, and
		// the loop below reads them by index. The credit is joined only so that the numeroPrestamo
		// filter can be applied.
		query.append("SELECT carn.idCargaNomina, nom.idNomina, nom.catPagaduria.id.idCatPagaduria, nom.catPagaduria.catRamo.idCatRamo, ");
		query.append("nomdet.idNominaDetalle, nomdet.descPersonal, nomdet.fechaDesde, nomdet.fechaHasta "); 
		query.append("FROM NominaDetalle nomdet, Nomina nom, CargaNomina carn, CreditoOtorgado cro, Derechohabiente der "); 
		query.append("WHERE der.numRenrivan = nomdet.renrivan ");
		query.append("and der.numRenrivan = cro.derechohabiente.numRenrivan ");
		query.append("and nomdet.nomina.idNomina = nom.idNomina ");
		query.append("and nom.cargaNomina.idCargaNomina = carn.idCargaNomina ");
		query.append("and nomdet.renrivan = " + numRenrivan.intValue() + " ");
		query.append("and nom.catPagaduria.catRamo.idCatRamo = '" + idRamo.intValue() + "' ");
		query.append("and nom.catPagaduria.id.idCatPagaduria = '" + escaparComillas(idPagaduria) + "' ");
		query.append("and cro.numeroPrestamo = " + numeroPrestamo.longValue() + " ");
		query.append("ORDER BY nomdet.idNominaDetalle");
		
		detalles = super.executeFindQuery(query.toString());
		
		// A null result gives a null return, not an empty list. Each row becomes a new
		// NominaDetalle whose related objects hold only ids, so row [7, 12, "A1", 3, 99, 150.0,
		// d1, d2] yields detail 99 of payroll 12 in load 7, pagaduria A1, ramo 3.
		if(detalles != null){
			nominaDetalles = new ArrayList<NominaDetalle>(); 
			for(int i=0; i < detalles.size(); i++){
				// The casts require the columns to arrive as Integer, Integer, String, Integer,
				// Integer, Double, Date and Date; any other mapped type throws ClassCastException.
				detallesArray = (Object[]) detalles.get(i);
				
				nominaDetalle = new NominaDetalle();
				nomina = new Nomina();
				nomina.setIdNomina((Integer) detallesArray[1]);
				
				cargaNomina = new CargaNomina();
				cargaNomina.setIdCargaNomina((Integer) detallesArray[0]);
				nomina.setCargaNomina(cargaNomina);
				
				catPagaduria = new CatPagaduria();
				catPagaduriaId = new CatPagaduriaId();
				catPagaduriaId.setIdCatPagaduria((String) detallesArray[2]);
				catPagaduria.setId(catPagaduriaId);
				
				catRamo = new CatRamo();
				catRamo.setIdCatRamo((Integer) detallesArray[3]);
				catPagaduria.setCatRamo(catRamo);
				nomina.setCatPagaduria(catPagaduria);
				nominaDetalle.setNomina(nomina);
				
				nominaDetalle.setIdNominaDetalle((Integer) detallesArray[4]);
				nominaDetalle.setDescPersonal((Double) detallesArray[5]);
				nominaDetalle.setFechaDesde((Date) detallesArray[6]);
				nominaDetalle.setFechaHasta((Date) detallesArray[7]);
				nominaDetalles.add(nominaDetalle);
			}
		}
		
		return nominaDetalles;
	}
	
	/**
	 * Método que actualiza los datos del nominaDetalle del usuario, correspondiente a la nómina seleccionada.
	 * @param nominaDetalle Objeto NominaDetalle
	 * @return Valor boolean que indica si se actualizó correctamente la entidad
	 */
	@Override
	public boolean guardarPagosRamosManuales(NominaDetalle nominaDetalle) {
		StringBuffer query = new StringBuffer();
		boolean result = false;
		Integer res = null;
		SimpleDateFormat sf = new SimpleDateFormat("dd/MM/yyyy");
		
		query.append("UPDATE NominaDetalle entidad SET ");
		// Dates are formatted as dd/MM/yyyy and handed to the database to_date function with a
		// %d/%m/%Y mask, so both patterns must describe the same layout. A null date, amount or id
		// throws before the update is sent.
		query.append(" entidad.fechaDesde = to_date('" + sf.format(nominaDetalle.getFechaDesde()) + "', '%d/%m/%Y')");
		query.append(" ,entidad.fechaHasta = to_date('" + sf.format(nominaDetalle.getFechaHasta()) + "', '%d/%m/%Y')");
		query.append(" ,entidad.descPersonal = " + nominaDetalle.getDescPersonal().toString());
		query.append(" ,entidad.sumando = " + nominaDetalle.getSumando().toString());
		query.append(" ,entidad.totalPercepciones = " + nominaDetalle.getTotalPercepciones().toString());
		query.append(" WHERE entidad.idNominaDetalle = " + nominaDetalle.getIdNominaDetalle().toString());
		// Matching on both the detail id and its payroll id means that a detail paired with the
		// wrong payroll updates nothing.
		query.append(" and entidad.nomina.idNomina = " + nominaDetalle.getNomina().getIdNomina().toString());
		
		
		res = super.executeUpdateQuery(query.toString());

		// Success means exactly one row changed; zero rows changed returns false.
		if (res.intValue() == 1) {
			result = true;
		}
		else{
			result = false;
		}
		
		return result;
	}
	public List<Object> buscarUsuarioPagaduria(String idPagaduria, int renrivan) {
		// Each result element is an Object[] pairing a NominaDetalle with its CatPagaduria, one
		// for every detail of that pagaduria that carries the given renrivan.
		return this.executeFindQuery("select nd, p from NominaDetalle nd, Nomina n, CatPagaduria p " +
				" where nd.nomina.idNomina=n.idNomina and n.catPagaduria.id.idCatPagaduria= p.id.idCatPagaduria " +
				" and n.catPagaduria.id.idCatPagaduria ='"+escaparComillas(idPagaduria)+"'"+
				" AND nd.renrivan='"+renrivan+"'");
	}

	public List<NominaDetalle> buscarRamPagAnQuiIss(int ramo, String pagaduria, int quincena, int anio, int renrivan) {
		List<NominaDetalle> nominaDetalles = new ArrayList<NominaDetalle>();
		try{
			// This narrows the findByRamPagAnQui filter to one renrivan and keeps only rows with a
			// positive discount. The numbers are compared unquoted here.
			String consulta = ("select NomDets " +
					"from NominaDetalle NomDets, Nomina Nom"+
					" where NomDets.nomina.idNomina=Nom.idNomina " +
					"AND Nom.catPagaduria.id.idCatPagaduria ='"+escaparComillas(pagaduria)+"'"+
					"AND Nom.catPagaduria.id.idCatRamo="+ramo +
					" AND Nom.anio="+anio+" AND Nom.quincena="+quincena+
					" AND NomDets.renrivan="+renrivan+
					" AND (NomDets.descAdicional>0 OR NomDets.descPersonal>0)");
			nominaDetalles = this.executeFindQuery(consulta);
			// No match returns an empty list. A null query result would throw inside the try and
			// reach the caller as exception 2.
			if(!nominaDetalles.isEmpty()){
				return nominaDetalles;
			}
			else{
				return new ArrayList<NominaDetalle>();
			}
		}catch(Exception e){
			Log.info(e);
			throw ExceptionFactory.getInstance().createException(2);
		}
	}
	public boolean deleteNominaDetalle(Nomina nomina) {
		boolean exito = false;
		String sql = "delete from NominaDetalle nominadetalle where nominadetalle.nomina.idNomina="+ nomina.getIdNomina();
		try{
			// The delete count is ignored, so deleting zero rows still returns true. Only an
			// exception, which is logged, leads to false.
			super.executeUpdateQuery(sql);
			exito = true;
		}catch(Exception e){
			Log.info(e);
		}
		return exito; 
	}
}
