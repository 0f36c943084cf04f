/*
 * Reads and writes discount orders through the GenericDao base class: each finder builds a JPQL
 * string and passes it to executeFindQuery, while save, update, findAll and the local findById
 * cover the remaining work. Text placed inside quoted literals passes through escaparLiteral, and
 * year strings pass through anioNumerico, before being concatenated. Numbers are appended as Java
 * prints them, so a Double loan number 5 appears in the query as 5.0. bajaOrdenDescuento,
 * modificarOrdenDescuento and guardarRechazoOD re-query after writing and report a boolean, while
 * conciliacionFacturaDetalleTesoreria reports errors through ExceptionFactory.
 * getAllOrdenDescuentoQuincena is the one finder that filters rows in memory instead of in the
 * query.
 */
package net.evdator.application.integration.dao.Impl;

import java.util.ArrayList;
import java.util.List;

import net.evdator.application.exception.ExceptionFactory;
import net.evdator.application.integration.dao.IOrdenesDescuentoDAO;
import net.evdator.application.integration.entity.CatPagaduria;
import net.evdator.application.integration.entity.CatPagaduriaId;
import net.evdator.application.integration.entity.EstatusPrestamo;
import net.evdator.application.integration.entity.OdRechazada;
import net.evdator.application.integration.entity.OrdenDescuento;
import net.evdator.application.integration.utils.Constants;
import net.evdator.application.vo.PagoRamoManualFiltroVO;
import net.evdator.common.gdao.GenericDao;
import net.evdator.common.util.Log;

public class OrdenesDescuentoDAO extends GenericDao 
implements IOrdenesDescuentoDAO
{
	
	/**
	 * Binds the base DAO to the OrdenDescuento entity name, which save, update and findAll in the
	 * base class then work on.
	 */
	public OrdenesDescuentoDAO() {
		super("net.evdator.application.integration.entity.OrdenDescuento");
	}
	
	/**
	 * Lets the same query helpers run against another entity name given by the caller.
	 */
	public OrdenesDescuentoDAO(String entity) {
		super(entity);
	}

	/**
	 * Doubles every single quote so a value stays inside its quoted JPQL literal; for example a'b
	 * becomes a''b. Null passes through unchanged and is concatenated as the text null.
	 */
	private static String escaparLiteral(String valor) {
		return valor == null ? null : valor.replace("'", "''");
	}

	/**
	 * Trims the year text and parses it as an Integer, so " 7 " becomes 7. Non-numeric text throws
	 * NumberFormatException before any query is built.
	 */
	private static Integer anioNumerico(String anio) {
		return anio == null ? null : Integer.valueOf(anio.trim());
	}

	/**
	 * Da de alta una orden de descuento para un credito
	 * @param ordenDescuento
	 * @return regreso
	 */
	public boolean agregarOrdenDescuentoCredito(OrdenDescuento ordenDescuento){
		// Any exception from save is caught, printed and turned into false, so callers see a
		// failed insert as a return value rather than a thrown error.
		boolean regreso = true;
		try{
			super.save(ordenDescuento);
		}
		catch(Exception e) {
			e.printStackTrace();
			regreso=false;
		}
		return regreso;
	}

	/**
	 * Anula la orden de descuento de un credito y asigna su id a la orden recibida
	 * */
	public boolean bajaOrdenDescuento(Double numPrestamo, OrdenDescuento ordenDescuento) {
		boolean regresa = false;
		// Only the first order returned for the loan is cancelled; any further orders for the same
		// loan keep their status.
		String jpql = "Select od From OrdenDescuento od where ";
		jpql+=" od.creditoOtorgado.numeroPrestamo= "+numPrestamo;
		System.out.println("query ejecutado CONSULTA----------->>>> " + jpql);
		List<OrdenDescuento> lis = super.executeFindQuery(jpql);
		if (lis.isEmpty())
			return regresa;
		//Saca elemento de la lista
		OrdenDescuento od = lis.get(0);
		// The status is changed on the loaded entity and then written back with update, so every
		// other field keeps its stored value.
		od.setEstatus(Constants.ESTATUS_BAJA_ORDEN_DESCUENTO);
		super.update(od);
		// Copies the cancelled order's id into the caller's object; this happens only when a match
		// exists, because an empty result returns false first.
		ordenDescuento.setIdOrdenDescuento(od.getIdOrdenDescuento());
		// Verificar que se aplico la baja
		jpql = "Select od From OrdenDescuento od where od.idOrdenDescuento = " + od.getIdOrdenDescuento() + " and od.estatus = " + od.getEstatus();
		System.out.println("confirmando baja ----------->>>> "+jpql);
		Object ob = super.executeFindQuery(jpql);
		// regresa becomes true whenever the confirmation query hands back a non-null object,
		// whether or not that list holds rows.
		if (ob != null)
			regresa = true;
		System.out.println("valor regresado ----------->>>> " + regresa);
		return regresa;
	}

	/**
	 * Consulta las ordenes de descuento con los parametros dados
	 * @param numPrestamo
	 * @param cvePagaduria
	 * @param estatus
	 * @return
	 */
	public List<OrdenDescuento> consultaOrdenDescuento(Double numPrestamo, String cvePagaduria, Integer estatus){
		String jpql = "";
		// ban records whether a condition has already been written, so later conditions are joined
		// with and and the WHERE keyword is added only when at least one exists. For loan 5 and
		// pagaduria A the text reads numeroPrestamo = 5.0 and idCatPagaduria = 'A'.
		boolean ban = false;
		// A null, zero or negative loan number leaves the loan filter out.
		if(numPrestamo != null && numPrestamo > 0) {
			jpql = " ord.creditoOtorgado.numeroPrestamo = ";
			jpql+=numPrestamo+ " ";
			ban = true;
		}
		//Clave de pagaduria
		if(cvePagaduria != null && !cvePagaduria.equals("")) {
			if(ban)
				jpql+= " and ";
			jpql+= "ord.catPagaduria.id.idCatPagaduria = '"+ escaparLiteral(cvePagaduria) +"'";
			ban=true;
		}
		if(estatus != null)	{
			if(ban)
				jpql+=" and ";
			jpql+=" ord.estatus = "+estatus;
			ban = true;
		}
		// With no usable filter, the query returns every order.
		if(ban)
			jpql = "Select ord From OrdenDescuento ord Where " + jpql;
		else
			jpql = "Select ord From OrdenDescuento ord ";
		System.out.println("query ejecutado ----------->>>> " + jpql);
		return super.executeFindQuery(jpql);
	}

	/**
	 * Consulta las OD's asociadas a una factura real
	 * @param claveFacturaReal
	 * @return
	 */
	public List<OrdenDescuento> consultarODFactura(Integer claveFacturaReal) {
		String jpql = "Select ord From OrdenDescuento ord ";
		// Null or non-positive keys skip the filter and return every order. Otherwise the nested
		// subqueries go from the invoice detail to its payment and then to the payment's credit;
		// each uses =, so each subquery has to yield a single value.
		if(claveFacturaReal != null && claveFacturaReal > 0) {
			jpql+="Where ord.creditoOtorgado.idCreditoOtorgado = "
				+"(Select pag.idCreditoOtorgado From PagoPrestamo pag "
				+ "Where pag.idPagoPrestamo = ";
				jpql+="(Select fact.idPagoPrestamo From FacRealDepDet fact "
					+ "Where fact.idFacturaRealDep = " + claveFacturaReal + "))";
		}
		System.out.println("query ejecutado ----------->>>> " + jpql);
		return super.executeFindQuery(jpql);
	}

	/**
	 * 
	 * @param quincena
	 * @param numPrestamo
	 * @return
	 */
	@SuppressWarnings("unchecked")
	public List<OrdenDescuento> consultarOrdenDescuento(Integer quincena, Double numPrestamo){
		String jpql = "";
		boolean ban = false;
		System.out.println("quincena --->>>> "+quincena);
		// A fortnight number is kept only when it lies between the credit's quincenaInicial and
		// quincenaFinal. These are plain integer comparisons with no year, so fortnight 5 matches
		// a credit running from 3 to 8.
		if(quincena != null && !quincena.equals("") && quincena > 0){
			jpql = "(od.creditoOtorgado.quincenaInicial <= " + quincena
				+" and od.creditoOtorgado.quincenaFinal >= "+quincena + ")";
			ban = true;
		}
		if(numPrestamo != null && numPrestamo > 0) {
			if(ban)
				jpql+=" and ";
			jpql+=" od.creditoOtorgado.numeroPrestamo = ";
			jpql+= numPrestamo;
			ban = true;
		}
		if(ban)
			jpql = "Select od From OrdenDescuento od where " + jpql;
		else
			jpql = "Select od From OrdenDescuento od ";
		System.out.println("query ejecutado ----------->>>> " + jpql);
		return super.executeFindQuery(jpql);
	}

	/**
	 * 
	 * @param parametrosActualizados
	 * @return
	 */
	public boolean modificarOrdenDescuento(OrdenDescuento parametrosActualizados) {
		boolean regreso = false;
		// update runs first; the findById lookup afterwards is what decides the boolean result,
		// and exceptions from either call propagate to the caller.
		super.update(parametrosActualizados);
		//VERIFICAR QUE SE EJECUTO EL UPDATE CORRECTAMENTE
		Object conf = findById(parametrosActualizados.getIdOrdenDescuento());
		if (conf != null) 
			regreso = true;
		System.out.println("regreso de la actualizacion -----> " + regreso);
		return regreso;
	}

	/**
	 * 
	 * @param ramo
	 * @param pagaduria
	 * @param anio
	 * @param quincena
	 * @param conceptoDescuento
	 * @return
	 */
	public List<OrdenDescuento> consultarAltasBajas(Integer ramo, String pagaduria, String anio, Integer quincena, Integer conceptoDescuento) {
		// All five conditions are required equalities, and the order must start exactly in the
		// given fortnight and year. A null Integer is concatenated as null, and a non-numeric year
		// fails inside anioNumerico before the query runs.
		String jpql = "Select od From OrdenDescuento od where od.catPagaduria.id.idCatRamo = "
				+ ramo 
				+ " and "
				+ "od.catPagaduria.id.idCatPagaduria ='"+ escaparLiteral(pagaduria) +"' and "
				+ "od.quincenaIni = "+ quincena + " and "
				+ "od.anioInicio = "+ anioNumerico(anio) +" and "
				+ "od.conceptoOd.idConceptoOd = "+conceptoDescuento+"";
		System.out.println("query ejecutado ----------->>>> " + jpql);
		return super.executeFindQuery(jpql);
	}

	/**
	 * Insercion del rechazo de OD en BD
	 * @param rechazo
	 * @return
	 */
	public boolean guardarRechazoOD(OdRechazada rechazo) {
		boolean regreso = false;
		OrdenesDescuentoDAO ordenDescuentoDAO = new OrdenesDescuentoDAO("net.evdator.application.integration.entity.OdRechazada");
		// The rejection is stored through this DAO's save, and the check that follows looks it up
		// by the id that rechazo holds after the save.
		super.save(rechazo);
		//Verificar que se haya insertado correctamente
		List<?> conf = super.executeFindQuery("SELECT odr FROM OdRechazada odr WHERE odr.idOdRechazada = " + rechazo.getIdOdRechazada());
		// Returns true only when the lookup finds at least one row with that id.
		if(conf != null && !conf.isEmpty())
			regreso = true;
		return regreso;
	}

	/**
	 * 
	 * @param idCatPagaduria
	 * @param idCatEstatusOd
	 * @return
	 */
	@SuppressWarnings("unchecked")
	public List<OrdenDescuento> findOrdenDescuentoByQuincena(String idCatPagaduria, Integer idCatEstatusOd) {
		List<OrdenDescuento> lis = null;
		// Filters by pagaduria key and status id only; no fortnight or year condition is applied.
		String jpql = "Select od From OrdenDescuento od where od.catPagaduria.id.idCatPagaduria= '"+ escaparLiteral(idCatPagaduria) + "'";
		jpql+=" and od.catEstatusOd.idCatEstatusOd = "+idCatEstatusOd;
		System.out.println("query ejecutado ----------->>>> " + jpql);
		lis = super.executeFindQuery(jpql);
		return lis;
	}

	/**
	 * Builds a query-by-example: every field of the sample that is non-null and positive, or a
	 * non-empty string, adds an AND equality on the matching column, and zero or negative numbers
	 * count as absent. A null sample returns an empty list without querying the database.
	 */
	@SuppressWarnings("unchecked")
	public List<OrdenDescuento> findByExample(OrdenDescuento ordenDescuento){
		StringBuilder sql=new StringBuilder();
		if(ordenDescuento==null){
			return new ArrayList<OrdenDescuento>();
		}
		if(ordenDescuento.getIdOrdenDescuento()!=null&&ordenDescuento.getIdOrdenDescuento()>0){
			sql.append(" AND ent.idOrdenDescuento = ");
			sql.append(ordenDescuento.getIdOrdenDescuento());
		}
		if(ordenDescuento.getCatEstatusOd()!=null&&ordenDescuento.getCatEstatusOd().getIdCatEstatusOd()!=null&&ordenDescuento.getCatEstatusOd().getIdCatEstatusOd()>0){
			sql.append(" AND ent.catEstatusOd.idCatEstatusOd = ");
			sql.append(ordenDescuento.getCatEstatusOd().getIdCatEstatusOd());
		}
		if(ordenDescuento.getCatOficina()!=null&&ordenDescuento.getCatOficina().getIdCatOficina()!=null&&ordenDescuento.getCatOficina().getIdCatOficina()>0){
			sql.append(" AND ent.catOficina.idCatOficina = ");
			sql.append(ordenDescuento.getCatOficina().getIdCatOficina());
		}
		if(ordenDescuento.getCreditoOtorgado()!=null&&ordenDescuento.getCreditoOtorgado().getIdCreditoOtorgado()!=null&&ordenDescuento.getCreditoOtorgado().getIdCreditoOtorgado()>0){
			sql.append(" AND ent.creditoOtorgado.idCreditoOtorgado = ");
			sql.append(ordenDescuento.getCreditoOtorgado().getIdCreditoOtorgado());
		}
		if(ordenDescuento.getRegularizacion()!=null&&ordenDescuento.getRegularizacion().getIdRegularizacion()!=null&&ordenDescuento.getRegularizacion().getIdRegularizacion()>0){
			sql.append(" AND ent.regularizacion.idRegularizacion = ");
			sql.append(ordenDescuento.getRegularizacion().getIdRegularizacion());
		}
		
		if(ordenDescuento.getCatTipoOd()!=null&&ordenDescuento.getCatTipoOd().getIdCatTipoOd()!=null&&ordenDescuento.getCatTipoOd().getIdCatTipoOd()>0){
			sql.append(" AND ent.catTipoOd.idCatTipoOd = ");
			sql.append(ordenDescuento.getCatTipoOd().getIdCatTipoOd());
		}
		if(ordenDescuento.getCatTipoRegOd()!=null&&ordenDescuento.getCatTipoRegOd().getIdCatTipoRegOd()!=null&&ordenDescuento.getCatTipoRegOd().getIdCatTipoRegOd()>0){
			sql.append(" AND ent.catTipoRegOd.idCatTipoRegOd = ");
			sql.append(ordenDescuento.getCatTipoRegOd().getIdCatTipoRegOd());
		}
		if(ordenDescuento.getConceptoOd()!=null&&ordenDescuento.getConceptoOd().getIdConceptoOd()!=null&&ordenDescuento.getConceptoOd().getIdConceptoOd()>0){
			sql.append(" AND ent.conceptoOd.idConceptoOd = ");
			sql.append(ordenDescuento.getConceptoOd().getIdConceptoOd());
		}
		if(ordenDescuento.getCatPagaduria()!=null&&ordenDescuento.getCatPagaduria().getId()!=null&&(!ordenDescuento.getCatPagaduria().getId().getIdCatPagaduria().equals(""))){
			sql.append(" AND ent.catPagaduria.id.idCatPagaduria = '");
			sql.append(escaparLiteral(ordenDescuento.getCatPagaduria().getId().getIdCatPagaduria()));
			sql.append("'");
		}
		if(ordenDescuento.getIdUsuario()!=null&&ordenDescuento.getIdUsuario()>0){
			sql.append(" AND ent.idUsuario = ");
			sql.append(ordenDescuento.getIdUsuario());
		}
		if(ordenDescuento.getDatoSeguridad()!=null&&!ordenDescuento.getDatoSeguridad().equals("")){
			sql.append(" AND ent.datoSeguridad = '");
			sql.append(escaparLiteral(ordenDescuento.getDatoSeguridad()));
			sql.append("'");
		}
		if(ordenDescuento.getQuincenaIni()!=null&&ordenDescuento.getQuincenaIni()>0){
			sql.append(" AND ent.quincenaIni = ");
			sql.append( ordenDescuento.getQuincenaIni());
		}
		if(ordenDescuento.getAnioInicio()!=null&&ordenDescuento.getAnioInicio()>0){
			sql.append(" AND ent.anioInicio = ");
			sql.append(ordenDescuento.getAnioInicio());
		}
		if(ordenDescuento.getQuincenaFin()!=null&&ordenDescuento.getQuincenaFin()>0){
			sql.append(" AND ent.quincenaFin = ");
			sql.append(ordenDescuento.getQuincenaFin());
		}
		if(ordenDescuento.getAnioFin()!=null&&ordenDescuento.getAnioFin()>0){
			sql.append(" AND ent.anioFin = ");
			sql.append(ordenDescuento.getAnioFin());
		}
		if(ordenDescuento.getImporte()!=null&&ordenDescuento.getImporte()>0){
			sql.append(" AND ent.importe = ");
			sql.append(ordenDescuento.getImporte());
		}
		if(ordenDescuento.getEstatus()!=null&&ordenDescuento.getEstatus()>0){
			sql.append(" AND ent.estatus = ");
			sql.append(ordenDescuento.getEstatus());
		}
		if(ordenDescuento.getInteres()!=null&&ordenDescuento.getInteres()>0){
			sql.append(" AND ent.interes = ");
			sql.append(ordenDescuento.getInteres());
		}
		if(ordenDescuento.getPlazo()!=null&&ordenDescuento.getPlazo()>0){
			sql.append(" AND ent.plazo = ");
			sql.append(ordenDescuento.getPlazo());
		}
		// With no condition collected, the base class findAll is used instead of a query.
		if(sql.toString().equals("")){
			return super.findAll();
		}
		// Each collected condition begins with " AND ", so prefixing text that ends in WHERE
		// produces "WHERE AND"; the replace below removes that AND. The left join fetch clauses
		// load the related catalogs together with each order.
		sql.insert(0, "SELECT ent FROM OrdenDescuento ent left join fetch ent.catEstatusOd left join fetch ent.catOficina left join fetch ent.creditoOtorgado left join fetch ent.regularizacion left join fetch ent.catTipoOd left join fetch ent.catTipoRegOd left join fetch ent.conceptoOd left join fetch ent.catPagaduria " +
				"WHERE");
		String query=sql.toString().replace("WHERE AND", "WHERE");
		return super.executeFindQuery(query);
	}
	@SuppressWarnings("unchecked")
	public List<OrdenDescuento> conciliacionFacturaDetalleTesoreria(CatPagaduriaId idCatPagaduria, Integer quincena, Integer anio ){
		// Validates the input before querying: a null or empty pagaduria, a null or zero ramo, or
		// fortnight 0 raises exception 507.
		if (idCatPagaduria.getIdCatPagaduria() == null || idCatPagaduria.getIdCatPagaduria().equals("") || idCatPagaduria.getIdCatRamo() == null || idCatPagaduria.getIdCatRamo() == 0 || quincena== 0  ) {
			throw ExceptionFactory.getInstance().createException(507);
		}
		try {
			
			// Lists orders, invoice details, credits, holders, requests and loan types in the FROM
			// clause and links them through WHERE equalities, so several invoice rows can match
			// one order; DISTINCT keeps each order once. Fortnight, year and ramo are compared
			// against quoted literals.
			return super.executeFindQuery(
					  "SELECT DISTINCT orden FROM OrdenDescuento orden, FacRealDepDet factura, CreditoOtorgado cred, Derechohabiente der, CreditoSol credsol, CatTipoPrestamo tipo "
					+ " JOIN FETCH orden.creditoOtorgado JOIN FETCH orden.catPagaduria "
					+ " WHERE factura.quincena='"
					+ quincena
					+ "' AND factura.anio='"
					+ anio
					+ "'"
					+ " AND orden.catPagaduria.id.idCatPagaduria='"
					+ escaparLiteral(idCatPagaduria.getIdCatPagaduria())
					+ "' "
					+ " AND orden.catPagaduria.id.idCatRamo='"
					+ idCatPagaduria.getIdCatRamo()
					+ "' "
					+ " AND factura.catPagaduria.id.idCatPagaduria='"
					+ escaparLiteral(idCatPagaduria.getIdCatPagaduria())
					+ "' "
					+ " AND factura.catPagaduria.id.idCatRamo='"
					+ idCatPagaduria.getIdCatRamo()
					+ "' "
					+ " AND orden.creditoOtorgado.idCreditoOtorgado=cred.idCreditoOtorgado "
					+ " AND cred.derechohabiente.numRenrivan=der.numRenrivan "
					+ " AND credsol.idCreditoSol=cred.creditoSol.idCreditoSol "
					+ " AND credsol.catTipoPrestamo.idCatTipoPrestamo=tipo.idCatTipoPrestamo");
		} catch (Exception e) {
			// Any failure while running the query is logged and replaced with exception 2, so
			// callers never see the original exception type.
			Log.info(e);
			throw ExceptionFactory.getInstance().createException(2);
		}
	}
	
	/**
	 * Método que sirve para consultar las Ordenes de descuento vigentes de una pagaduria en la quincena y anio dados
	 * @param catPagaduria
	 * @param anio
	 * @param quincena
	 * @return lis
	 * */
	@SuppressWarnings("unchecked")
	public List<OrdenDescuento> consultaOdVigentes(CatPagaduria catPagaduria, Integer anio, Integer quincena){
		List<OrdenDescuento> lis = null;
		// Matches the status by its description text rather than by id, and selects orders that
		// start exactly in the given fortnight and year, not orders whose period only covers it.
		String status = "vigente";
		String jpql = "Select od From OrdenDescuento od where od.catPagaduria.id.idCatPagaduria ='"+ escaparLiteral(catPagaduria.getId().getIdCatPagaduria()) 
					+"' and od.catEstatusOd.descripcion='" + status +"'";
		jpql+= " and od.quincenaIni = "+ quincena + " and od.anioInicio = "+anio;
		System.out.println("query ejecutado ----------->>>> " + jpql);
		lis = super.executeFindQuery(jpql);
		return lis;
	}
	
	@SuppressWarnings("unchecked")
	public List<OrdenDescuento> consultaOd(List<Double> numCreditos)
	{
		int size = numCreditos.size();
		StringBuilder builder = new StringBuilder("SELECT od FROM OrdenDescuento od ");
		builder.append(" left join fetch od.catPagaduria catpag ");
		builder.append("WHERE od.catPagaduria = catpag ");
		builder.append("AND od.creditoOtorgado.numeroPrestamo IN (");
		// Joins the loan numbers with commas placed only between elements, so [1.0, 2.0] gives IN
		// (1.0,2.0).
		for (int i = 0; i < size; i++) {
			builder.append(numCreditos.get(i));
			if(i != size-1)
				builder.append(',');
		}
		builder.append(')');
		// Leaves out orders referenced by any rejection record and orders whose type is 0, then
		// sorts by start year and start fortnight, oldest first.
		builder.append(" AND od NOT IN(Select odr.ordenDescuento FROM OdRechazada odr) AND od.catTipoOd <> 0 ");
		builder.append("ORDER BY od.anioInicio, od.quincenaIni ");
		return super.executeFindQuery(builder.toString());
	}
	
	@SuppressWarnings("unchecked")
	public List<OrdenDescuento> consultaOdEnOrdenAsc(List<Double> numCreditos)
	{
		int size = numCreditos.size();
		StringBuilder builder = new StringBuilder("SELECT od FROM OrdenDescuento od ");
		builder.append(" left join fetch od.catPagaduria catpag ");
		builder.append("WHERE od.catPagaduria = catpag ");
		builder.append("AND od.creditoOtorgado.numeroPrestamo IN (");
		// Same list construction as consultaOd, with the same exclusions and the same ascending
		// order by start year and fortnight.
		for (int i = 0; i < size; i++) {
			builder.append(numCreditos.get(i));
			if(i != size-1)
				builder.append(',');
		}
		builder.append(')');
		builder.append(" AND od NOT IN(Select odr.ordenDescuento FROM OdRechazada odr) AND od.catTipoOd <> 0 order by od.anioInicio, od.quincenaIni");
		
		return super.executeFindQuery(builder.toString());
	}
	@SuppressWarnings("unchecked")
	public List<OrdenDescuento> findByExampleCreditosOtorgados(ArrayList<EstatusPrestamo> listEstatusPrestamo) {
		// The list must contain at least one element: the trailing comma is removed with
		// substring, and on an empty list substring(0, -1) throws StringIndexOutOfBoundsException.
		// For credit ids 4 and 9 the clause becomes (4,9).
		String condiciones="";
		for(int i=0;i<listEstatusPrestamo.size();i++)
		{
			condiciones+=listEstatusPrestamo.get(i).getCreditoOtorgado().getIdCreditoOtorgado()+",";
		}
		System.out.println("condiciones --> "+condiciones);
		condiciones="("+condiciones.substring(0, condiciones.length()-1)+")";
		// Fetches each order's credit, pagaduria, delegation, ramo and state in one query, then
		// sorts by credit id and puts each credit's most recent start first.
		String query ="SELECT ent FROM OrdenDescuento ent LEFT JOIN FETCH ent.creditoOtorgado creditoOtorgado LEFT JOIN FETCH ent.catPagaduria catPagaduria LEFT JOIN FETCH catPagaduria.catDelegacion catDelegacion LEFT JOIN FETCH catPagaduria.catRamo catRamo LEFT JOIN FETCH catDelegacion.catEntidadFed catEntidadFed " +
				"WHERE creditoOtorgado.idCreditoOtorgado = ent.creditoOtorgado.idCreditoOtorgado " +
				"AND catPagaduria.id.idCatPagaduria = ent.catPagaduria.id.idCatPagaduria " +
				"AND catDelegacion.id.idCatDelegacion = ent.catPagaduria.catDelegacion.id.idCatDelegacion " +
				"AND catRamo.idCatRamo = ent.catPagaduria.catRamo.idCatRamo " +
				"AND catEntidadFed.idCatEntidadFed = ent.catPagaduria.catDelegacion.catEntidadFed.idCatEntidadFed " +
				"AND ent.creditoOtorgado.idCreditoOtorgado IN "+condiciones+" " +
				"ORDER BY ent.creditoOtorgado.idCreditoOtorgado DESC, ent.anioInicio DESC, ent.quincenaIni DESC ";
				
		return super.executeFindQuery(query);
	}

	/** Metodo que regresa todas las Ordenes de descuento que esten en funcion en el año-quincena que se pide **/
	@SuppressWarnings("unchecked")
	public List<OrdenDescuento> getAllOrdenDescuentoQuincena(int quincena, int anio) {
		int becomeODI = 0, becomeODF = 0;
		// Encodes year and fortnight as year*100+fortnight so that one integer comparison covers
		// both parts; year 7, fortnight 3 gives 703. The ordering holds as long as fortnight
		// values stay below 100.
		int becomeFormat = (anio*100)+quincena;
		List<OrdenDescuento> allODQnal = new ArrayList<OrdenDescuento>();
		// Loads every order and filters in Java, so the cost grows with the whole table. A null
		// start or end field on any row fails when it is unboxed.
		List<OrdenDescuento> odQuincenal = super.executeFindQuery("SELECT entidad from OrdenDescuento entidad");
		
		for(int it = 0 ; it < odQuincenal.size() ; it++){
			becomeODI = (odQuincenal.get(it).getAnioInicio()*100)+odQuincenal.get(it).getQuincenaIni();
			becomeODF = (odQuincenal.get(it).getAnioFin()*100)+odQuincenal.get(it).getQuincenaFin();
			// Keeps an order when the requested key falls between its start and end keys, both
			// ends included: start 701 and end 712 contain 703.
			if(becomeODI <= becomeFormat && becomeFormat <= becomeODF){ allODQnal.add(odQuincenal.get(it)); }else{ continue; }
		}
		
		return allODQnal;
	}

	@SuppressWarnings("unchecked")
	public List<OrdenDescuento> findIdOrdenDescuento(OrdenDescuento entidad){
		System.out.println("findIdOrdenDescuento ");
		// Selects orders of the same credit with type id 1 and concept id 3 whose end is on or
		// after the sample's end. For a sample ending in year 5, fortnight 10, an end of 5/12 or
		// 6/1 matches and 5/9 does not.
		List<OrdenDescuento> entidades = super.executeFindQuery(
				  " select orden "
			+" from OrdenDescuento orden "
			+" WHERE orden.creditoOtorgado.idCreditoOtorgado = "+entidad.getCreditoOtorgado().getIdCreditoOtorgado()
			+" and orden.catTipoOd.idCatTipoOd = 1 "
			+" and orden.conceptoOd.idConceptoOd = 3 "
			+" and (orden.anioFin > "+entidad.getAnioFin()+" or (orden.anioFin = "+entidad.getAnioFin()
			+" and orden.quincenaFin >= "+entidad.getQuincenaFin()+"))"
			+" order by orden.idOrdenDescuento asc");
		return entidades;
	}

	@SuppressWarnings("unchecked")
	public List<Integer> findMaxOD(Integer idCreditoOtorgado){
		// The result is a one-element list holding the largest order id for the credit.
		List<Integer> entidades = super.executeFindQuery(
				  " select max(orden.idOrdenDescuento) "
			+" from OrdenDescuento orden " 
			+" WHERE orden.creditoOtorgado.idCreditoOtorgado = "+idCreditoOtorgado);
		return entidades;
	}
	
	@SuppressWarnings("unchecked")
	public List<Integer> findMaxODAlta(Integer idCreditoOtorgado){
		// Same as findMaxOD, but only orders whose type description is ALTA are counted.
		List<Integer> entidades = super.executeFindQuery(
				" select max(orden.idOrdenDescuento) "
				+" from OrdenDescuento orden " 
				+" WHERE orden.catTipoOd.descripcion = 'ALTA' "
				+" and orden.creditoOtorgado.idCreditoOtorgado = "+idCreditoOtorgado);
		return entidades;
	}
	
	@SuppressWarnings("unchecked")
	public List<OrdenDescuento> ordenVigente(Integer idCreditoOtorgado, Integer anio, Integer quincena){
		// The start and the end are each compared as a year and fortnight pair, and both bounds
		// are inclusive.
		String query =" SELECT entidad"
			+" FROM OrdenDescuento entidad "
			+" WHERE entidad.creditoOtorgado.idCreditoOtorgado = "+idCreditoOtorgado
			+" and (entidad.anioInicio < "+anio+" OR (entidad.anioInicio = "+anio+" AND entidad.quincenaIni <= "+quincena+")) "
			+" and (entidad.anioFin > "+anio+" OR (entidad.anioFin = "+anio+" AND entidad.quincenaFin >= "+quincena+")) ";
		
		// For year 3 and fortnight 5, an order running from 2/20 to 3/5 matches, and one starting
		// at 3/6 does not.
		List<OrdenDescuento> retVal=super.executeFindQuery(query);
		
		return retVal;
	}
	
	@SuppressWarnings("unchecked")
	public List<OrdenDescuento> findOdProyeccion(OrdenDescuento ordenDescuento){
		// Uses the same type, concept and end conditions as findIdOrdenDescuento, but fetches the
		// credit with each order and applies no ordering.
		List<OrdenDescuento> entidades = super.executeFindQuery(
				  " select orden "
			+" from OrdenDescuento orden  join fetch orden.creditoOtorgado "
			+" WHERE orden.catTipoOd.idCatTipoOd = 1 "
			+" and orden.conceptoOd.idConceptoOd = 3 "
			+" and (orden.anioFin > "+ordenDescuento.getAnioFin()+" or (orden.anioFin = "+ordenDescuento.getAnioFin()
			+" and orden.quincenaFin >= "+ordenDescuento.getQuincenaFin()+"))"
			+" and orden.creditoOtorgado.idCreditoOtorgado = "+ordenDescuento.getCreditoOtorgado().getIdCreditoOtorgado());
		return entidades;
	}
	
	@SuppressWarnings("unchecked")
	public List<OrdenDescuento> consultarOrdenesDescuento(PagoRamoManualFiltroVO pagoRamoManualFiltroVO){
		StringBuffer query=new StringBuffer();
		boolean isWhereSet=false;
		// The join fetch clauses load each order's credit and the credit's holder, so their fields
		// are available without further queries.
		query.append("SELECT od FROM OrdenDescuento od join fetch od.creditoOtorgado co join fetch co.derechohabiente der ");
		
		if(pagoRamoManualFiltroVO!=null){
			// numRenrivan 0 and an empty pagaduria count as absent. Name, surnames, RFC and CURP are
			// prefix matches, and an empty string there matches every non-null value.
			if(pagoRamoManualFiltroVO.getNumRenrivan()!=null&&pagoRamoManualFiltroVO.getNumRenrivan()!=0){
				isWhereSet=true;
				query.append("WHERE der.numRenrivan = "+pagoRamoManualFiltroVO.getNumRenrivan().toString()+" ");
			}
			if(pagoRamoManualFiltroVO.getNombre()!=null){
				if(isWhereSet){
					query.append("and der.nombre like '"+escaparLiteral(pagoRamoManualFiltroVO.getNombre())+"%' ");
				}
				else{
					isWhereSet=true;
					query.append("WHERE der.nombre like '"+escaparLiteral(pagoRamoManualFiltroVO.getNombre())+"%' ");
				}
			}
			if(pagoRamoManualFiltroVO.getPrimerApellido()!=null){
				if(isWhereSet){
					query.append("and der.primerApellido like '"+escaparLiteral(pagoRamoManualFiltroVO.getPrimerApellido())+"%' ");
				}
				else{
					isWhereSet=true;
					query.append("WHERE der.primerApellido like '"+escaparLiteral(pagoRamoManualFiltroVO.getPrimerApellido())+"%' ");
				}
			}
			if(pagoRamoManualFiltroVO.getSegundoApellido()!=null){
				if(isWhereSet){
					query.append("and der.segundoApellido like '"+escaparLiteral(pagoRamoManualFiltroVO.getSegundoApellido())+"%' ");
				}
				else{
					isWhereSet=true;
					query.append("WHERE der.segundoApellido like '"+escaparLiteral(pagoRamoManualFiltroVO.getSegundoApellido())+"%' ");
				}
			}
			if(pagoRamoManualFiltroVO.getRfc()!=null){
				if(isWhereSet){
					query.append("and der.rfc like '"+escaparLiteral(pagoRamoManualFiltroVO.getRfc())+"%' ");
				}
				else{
					isWhereSet=true;
					query.append("WHERE der.rfc like '"+escaparLiteral(pagoRamoManualFiltroVO.getRfc())+"%' ");
				}
			}
			if(pagoRamoManualFiltroVO.getCurp()!=null){
				if(isWhereSet){
					query.append("and der.curp like '"+escaparLiteral(pagoRamoManualFiltroVO.getCurp())+"%' ");
				}
				else{
					isWhereSet=true;
					query.append("WHERE der.curp like '"+escaparLiteral(pagoRamoManualFiltroVO.getCurp())+"%' ");
				}
			}
			if(pagoRamoManualFiltroVO.getRamo()!=null&&pagoRamoManualFiltroVO.getRamo()!=0){
				if(isWhereSet){
					query.append("and od.catPagaduria.catRamo.idCatRamo = "+pagoRamoManualFiltroVO.getRamo().toString()+" ");
				}
				else{
					isWhereSet=true;
					query.append("WHERE od.catPagaduria.catRamo.idCatRamo = "+pagoRamoManualFiltroVO.getRamo().toString()+" ");
				}
			}
			if(pagoRamoManualFiltroVO.getPagaduria()!=null&&!pagoRamoManualFiltroVO.getPagaduria().equals("")){
				if(isWhereSet){
					query.append("and od.catPagaduria.id.idCatPagaduria = '"+escaparLiteral(pagoRamoManualFiltroVO.getPagaduria())+"' ");
				}
				else{
					isWhereSet=true;
					query.append("WHERE od.catPagaduria.id.idCatPagaduria = '"+escaparLiteral(pagoRamoManualFiltroVO.getPagaduria())+"' ");
				}
			}
		}
		// Rows are ordered by numRenrivan, then credit, then order id, with or without filters.
		query.append("order by der.numRenrivan, co.idCreditoOtorgado, od.idOrdenDescuento ");
		// The order by clause is appended after all filters, so it stays valid whether or not a
		// WHERE clause was written.
		return super.executeFindQuery(query.toString());
	}
	
	@SuppressWarnings("unchecked")
	public List<OrdenDescuento> cargaDerechohabientesPrestamos(Integer ramo, String pagaduria){
		StringBuffer query=new StringBuffer();
		// Both the pagaduria key and the ramo are required, and each order comes with its credit
		// and holder already fetched.
		query.append("SELECT od FROM OrdenDescuento od join fetch od.creditoOtorgado co join fetch co.derechohabiente der "+
					"WHERE od.catPagaduria.id.idCatPagaduria = '" + escaparLiteral(pagaduria) + "' and od.catPagaduria.catRamo.idCatRamo = " + ramo + " ");
		return super.executeFindQuery(query.toString());
	}
	
	/**
	 * Metodo para consultar las altas y las bajas
	 * @param ramo
	 * @param pagadurias
	 * @param anio
	 * @param quincena
	 * @param conceptoDescuento
	 * @return
	 */
	@SuppressWarnings("unchecked")
	public List<OrdenDescuento> consultarAltasBajas(Integer ramo, ArrayList<String> pagadurias, String anio, Integer quincena, Integer conceptoDescuento) {
		List<OrdenDescuento> lis = new ArrayList<OrdenDescuento>();
		StringBuilder pagaduriasStr = new StringBuilder();
		// Every pagaduria is prefixed with a comma and wrapped in quotes, so [A, B] becomes
		// ,'A','B' before the leading comma is removed. An empty list leaves nothing to delete,
		// and deleteCharAt(0) throws.
		for (String elemento : pagadurias) {
			pagaduriasStr.append(",");
			pagaduriasStr.append("'");
			pagaduriasStr.append(escaparLiteral(elemento));
			pagaduriasStr.append("'");
		}
		//Corta la coma al inicio del string
		pagaduriasStr.deleteCharAt(0);
		// Leaves out orders that have a rejection whose solucion is anything other than R, C or X;
		// orders rejected only with R, C or X remain in the result.
		String jpql = "Select od From OrdenDescuento od where od.catPagaduria.id.idCatRamo = "
				+ ramo 
				+ " AND "
				+ "od.catPagaduria.id.idCatPagaduria IN ("+ pagaduriasStr.toString() +")"
				+ " AND "
				+ "od.quincenaIni = "+ quincena + " AND "
				+ "od.anioInicio = "+ anioNumerico(anio) +" AND "
				+ "od.conceptoOd.idConceptoOd = "+ conceptoDescuento+""
				+ " AND "
				+ " od.idOrdenDescuento NOT IN ("
				+ "SELECT odr.ordenDescuento.idOrdenDescuento FROM OdRechazada odr "
				+ " WHERE odr.solucion!= 'R' "
				+ " AND odr.solucion != 'C' "
				+ " AND odr.solucion != 'X' "
				+")";
		System.out.println("query ejecutado OD----------->>>> \n" + jpql);
		lis = super.executeFindQuery(jpql);
		return lis;
	}
	
	/**
	 * Metodo que devuelve la ultima OD de un Credito otogado, basados en el numero de prestamo,
	 * quincena y anio Inicial
	 * @param numPrestamo
	 * @param quincena
	 * @param anioIni
	 * @return
	 */
	@SuppressWarnings("unchecked")
	public OrdenDescuento findUltimaOdNumPres(Double numPrestamo, Integer quincena, Integer anioIni){
		// The subquery picks the highest order id among orders of that loan starting in the given
		// fortnight and year, and the outer query loads that order. With no match, get(0) on the
		// empty result fails instead of returning null.
		List<OrdenDescuento> listaOrdenes = super.executeFindQuery("SELECT ent FROM OrdenDescuento ent WHERE ent.idOrdenDescuento=(SELECT MAX(ent.idOrdenDescuento) FROM OrdenDescuento ent WHERE ent.creditoOtorgado.numeroPrestamo="+numPrestamo+" AND ent.quincenaIni="+quincena+" and ent.anioInicio="+anioIni+")");
		return listaOrdenes.get(0);
	}

	/**
	 * Checks only years: an order of type id 1 matches when the year falls between its start and
	 * end years inclusive, whatever its fortnights.
	 */
	public List<OrdenDescuento> OrdenVigentePorFecha(Integer idCreditoOtorgado, Integer anio) {
		String query =" SELECT entidad "
			+" FROM OrdenDescuento entidad "
			+" WHERE entidad.creditoOtorgado.idCreditoOtorgado = "+idCreditoOtorgado
			+" and entidad.anioFin >= "+ anio 
			+ " AND "+anio+" >= entidad.anioInicio "
			+" AND entidad.catTipoOd.idCatTipoOd=1";
		
		List<OrdenDescuento> retVal=super.executeFindQuery(query);
		
		return retVal;
	}

	/* Metodo que se usa para cargar una OD a partir de su clave
		 *
		 *  @param id
		 *  @return la primera OD encontrada
		 */
	@SuppressWarnings("unchecked")
	public OrdenDescuento findById(Integer id) {
		// Loads the order by building a JPQL query rather than through the base class;
		// modificarOrdenDescuento relies on this method to confirm its update.
		String query = "SELECT od FROM OrdenDescuento od WHERE od.idOrdenDescuento= "+id+"";
		List<OrdenDescuento> listaOD = super.executeFindQuery(query);
		// Returns the first row, and a missing id fails on get(0) instead of returning null.
		return listaOD.get(0);
	}

}
