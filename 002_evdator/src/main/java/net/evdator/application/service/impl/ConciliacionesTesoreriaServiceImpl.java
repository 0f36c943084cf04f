/*
 * Reconciles what the treasury web service reports for a ramo and pagaduria in a quincena against
 * two local sources, invoiced discount orders and payroll detail, either per acreditado or as
 * global totals, and renders each result as an HTML report through the reporting service. The
 * per-acreditado reports match treasury records to local rows by NumRenrivan and store treasury
 * amount minus local amount. The global reports take the treasury totals as reordered by
 * getConciliacionGlobal and subtract the local totals from them. Treasury calls go through one
 * proxy held in a field, which dEnvioEnterosTesoreria also uses to send the current quincena's
 * payroll totals. Failures surface as ExceptionFactory exceptions with numeric codes.
 */
package net.evdator.application.service.impl;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import net.evdator.application.exception.ExceptionFactory;
import net.evdator.application.integration.dao.ICatalogoRamosPagaduriasDAO;
import net.evdator.application.integration.dao.ICreditoSolicitadoDAO;
import net.evdator.application.integration.dao.IFacturaRealDetalleDAO;
import net.evdator.application.integration.dao.INominaDAO;
import net.evdator.application.integration.dao.INominaDetalleDAO;
import net.evdator.application.integration.dao.IOrdenesDescuentoDAO;
import net.evdator.application.integration.entity.CatPagaduria;
import net.evdator.application.integration.entity.CatPagaduriaId;
import net.evdator.application.integration.entity.CreditoSol;
import net.evdator.application.integration.entity.Derechohabiente;
import net.evdator.application.integration.entity.Nomina;
import net.evdator.application.integration.entity.NominaDetalle;
import net.evdator.application.integration.entity.OrdenDescuento;
import net.evdator.application.integration.utils.Quincena;
import net.evdator.application.service.ConciliacionesTesoreriaService;
import net.evdator.application.service.ReportingServiceBeanService;
import net.evdator.application.vo.ConciliacionDetalleTesoreria;
import net.evdator.application.vo.ConciliacionGlobalTesoreria;
import net.evdator.application.vo.ConciliacionWS;
import net.evdator.application.vo.FiltroVO;
import net.evdator.application.vo.ReporteVO;
import net.evdator.common.util.Log;
import net.evdator.siic.tesoreria.TesoreriaService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;

public class ConciliacionesTesoreriaServiceImpl implements ConciliacionesTesoreriaService {
	

	@Autowired
	@Qualifier("catalogoPagaduriaDAO")
	private ICatalogoRamosPagaduriasDAO catalogoPagaduriaDAO;

	@Autowired
	@Qualifier("creditoSolicitadoDAO")
	private ICreditoSolicitadoDAO creditoSolicitadoDAO;

	@Autowired
	@Qualifier("ordenesDescuentoDAO")
	private IOrdenesDescuentoDAO ordenesDescuentoDAO;

	@Autowired
	@Qualifier("facturaRealDetalleDAO")

	private IFacturaRealDetalleDAO facturaRealDetalleDAO;

	@Autowired
	@Qualifier("nominaDAO")

	private INominaDAO nominaDAO;

	@Autowired
	@Qualifier("nominaDetalleDAO")

	private INominaDetalleDAO nominaDetalleDAO;

	@Autowired
	@Qualifier("reportingService")
	private ReportingServiceBeanService reportingService;
	
	/**
	 * Created along with the service rather than injected; every treasury query and the enteros
	 * upload share this one client.
	 */
	private TesoreriaService tesoreriaService = new net.evdator.siic.tesoreria.TesoreriaServiceProxy();
	

	/**
	 * What the treasury received per acreditado of the pagaduria in the quincena, one record per
	 * {numRenrivan, organismo, monto} row of its answer. Callers match records by NumRenrivan.
	 */
	@Override
	public List<ConciliacionWS> getConciliacionAcreditado(
			CatPagaduriaId idCatPagaduria, int quincena, int ano) {
		List<ConciliacionWS> concWS = new ArrayList<ConciliacionWS>();
		ConciliacionWS conciliacion = null;
		
		// A NullPointerException, including one from a null idCatPagaduria or a null numeric
		// column, becomes error 2071; any other failure, such as a row that is not an Object[] of
		// Number, String, Number, becomes error 2.
		try {
			
			// a ramo alone (no pagaduria) is asked of the treasury as such
			for (Object fila : tesoreriaService.getConciliacionAcreditado(idCatPagaduria.getIdCatPagaduria() == null ? null
					: Integer.valueOf(idCatPagaduria.getIdCatPagaduria()),
					idCatPagaduria.getIdCatRamo(), quincena, ano)) {
				Object[] datos = (Object[]) fila;
				conciliacion = new ConciliacionWS();
				// The Number is converted as needed, so a Long id of 1234 becomes int 1234 and an
				// integer amount of 500 becomes 500.0.
				conciliacion.setNumRenrivan(((Number) datos[0]).intValue());
				conciliacion.setOrganismo((String) datos[1]);
				conciliacion.setMonto(((Number) datos[2]).doubleValue());
				concWS.add(conciliacion);
			}

		} catch (NullPointerException e) {
			Log.info(e);
			throw ExceptionFactory.getInstance()
					.createException(2071);
		} catch (Exception e) {
			Log.info(e);
			throw ExceptionFactory.getInstance().createException(2);
		} 
		
		return concWS;

	}
	
	  public List<Object> getConciliacionGlobal(CatPagaduriaId idCatPagaduria,int quincena, int ano)
	   {
	        try
	        {
	        	// organismo, numero de prestamos, monto, from the treasury's answer {monto, prestamos,
	        	// organismo}; "", 0 and 0 when it received nothing
	        	List<Object> objects = new ArrayList<Object>();
	        	List<Object> global = tesoreriaService.getConciliacionGlobal(Integer.valueOf(idCatPagaduria.getIdCatPagaduria()),
	        			idCatPagaduria.getIdCatRamo(), quincena, ano);
	        	
	        	// Missing trailing entries fall back to defaults: an answer of just [1500.0]
	        	// yields ["", 0, 1500.0], and an empty answer yields ["", 0, 0].
	        	objects.add(global.size() > 2 ? global.get(2) : "");
	        	objects.add(global.size() > 1 ? global.get(1) : 0);
	        	objects.add(global.isEmpty() ? 0 : global.get(0));
	        	
	        	return  objects;

	        }catch (NullPointerException e) {
				Log.info( e);
				throw ExceptionFactory.getInstance()
						.createException(2070);
			} catch (Exception e) {
				Log.info( e);
				throw ExceptionFactory.getInstance().createException(2);
			} 
	    }

	@Override
	public ReporteVO conciliacionFacturaRealAcreditado(
			CatPagaduriaId idCatPagaduria, int quincena, int anio) {
		FiltroVO filtro = new FiltroVO();
		CatPagaduria catPagaduria = new CatPagaduria();
		ConciliacionDetalleTesoreria conciliacionDetalle = new ConciliacionDetalleTesoreria();
		List<ConciliacionDetalleTesoreria> listaCon = new ArrayList<ConciliacionDetalleTesoreria>();
		ConciliacionWS conciliacion = new ConciliacionWS();
		// Fetched before the id check below, so a treasury failure throws 2071 or 2 even for a
		// request that would end in 507.
		List<ConciliacionWS> conciliacionWS = getConciliacionAcreditado(idCatPagaduria, quincena, anio);
		Iterator<ConciliacionWS> iterator = conciliacionWS.iterator();

		// Both ramo and pagaduria are required; without either the method throws 507 and no report
		// is built.
		if (idCatPagaduria.getIdCatPagaduria() != null
				&& idCatPagaduria.getIdCatRamo() != null) {
			catPagaduria.setId(idCatPagaduria);
			catPagaduria.setId(idCatPagaduria);

			// If several catalog entries match, the description of the last one is kept; with
			// none, the description stays as the new CatPagaduria had it.
			for (CatPagaduria cat : catalogoPagaduriaDAO
					.findByExampleCatRamoPagaduria(catPagaduria)) {
				catPagaduria.setDescripcion(cat.getDescripcion());
			}

			// One detail row per discount order of the pagaduria in the quincena; name,
			// identifiers and loan type come from the order's granted credit and its
			// derechohabiente.
			for (OrdenDescuento orden : ordenesDescuentoDAO
					.conciliacionFacturaDetalleTesoreria(idCatPagaduria,
							quincena, anio)) {

				conciliacionDetalle = new ConciliacionDetalleTesoreria();
				// The iterator is recreated for every order so each row scans the whole treasury
				// list; the one from the previous row is already exhausted.
				iterator = conciliacionWS.iterator();
				conciliacionDetalle.setQuincena(quincena);
				conciliacionDetalle.setAnio(anio);
				conciliacionDetalle.setRamo(idCatPagaduria.getIdCatRamo());
				conciliacionDetalle.setPagaduria(idCatPagaduria
						.getIdCatPagaduria());
				conciliacionDetalle.setNombrePagaduria(catPagaduria
						.getDescripcion());
				conciliacionDetalle.setNombreAcreditado(orden
						.getCreditoOtorgado().getDerechohabiente().getNombre());
				conciliacionDetalle.setNumRenrivan(orden.getCreditoOtorgado()
						.getDerechohabiente().getNumRenrivan());
				conciliacionDetalle.setRFC(orden.getCreditoOtorgado()
						.getDerechohabiente().getRfc());
				conciliacionDetalle.setCURP(orden.getCreditoOtorgado()
						.getDerechohabiente().getCurp());
				conciliacionDetalle.setImporteTotal(orden.getImporte());
				conciliacionDetalle.setDescripcionTipo(orden
						.getCreditoOtorgado().getCreditoSol()
						.getCatTipoPrestamo().getDescripcion());

				

				// If several records share the NumRenrivan, the last one wins. Rows with no match
				// keep ImporteWS and Conciliacion unset.
				while (iterator.hasNext()) {
					conciliacion = iterator.next();
					if (conciliacion.getNumRenrivan().equals(conciliacionDetalle.getNumRenrivan())) {
						conciliacionDetalle.setImporteWS(conciliacion.getMonto());
						// The difference is treasury minus invoiced: monto 1200.0 against importe
						// 1000.0 gives 200.0, and a shortfall gives a negative value.
						conciliacionDetalle.setConciliacion((conciliacion.getMonto() - conciliacionDetalle.getImporteTotal()));
					}
				}

				listaCon.add(conciliacionDetalle);
			}
			filtro.setReportName("DetalleAcreditadoProductoDeConciliacionFacturaContraTesoreria");
			filtro.setFormato("html");
			filtro.setConciliacionDetalleTesoreria(listaCon);
			// The report name is both set on the filter and passed to consultaReporte.
			return reportingService
					.consultaReporte(
							"DetalleAcreditadoProductoDeConciliacionFacturaContraTesoreria",
							filtro);
		}
		throw ExceptionFactory.getInstance().createException(507);
	}

	@Override
	public ReporteVO conciliacionFacturaRealGlobal(
			CatPagaduriaId idCatPagaduria, int quincena, int anio) {
		FiltroVO filtro = new FiltroVO();
		CatPagaduria catPagaduria = new CatPagaduria();
		ConciliacionGlobalTesoreria conciliacionGlobal = new ConciliacionGlobalTesoreria();
		List<Double> listaCon = new ArrayList<Double>();
		// Holds organismo, loan count and amount in that order, already reordered and defaulted by
		// getConciliacionGlobal.
		List<Object> object = getConciliacionGlobal(idCatPagaduria, quincena, anio);
		
		if (idCatPagaduria.getIdCatPagaduria() != null
				&& idCatPagaduria.getIdCatRamo() != null) {
			// The defaults "" and 0 are not null, so this rejects only null values inside the
			// treasury answer; any rejection is error 508.
			if(object.get(0)!=null && object.get(1)!=null && object.get(2)!=null){
				String organismoWS = object.get(0).toString();
				// Count and amount are parsed from their text form, so the default Integer 0
				// becomes 0.0.
				Double contWS = Double.parseDouble(object.get(1).toString());
				Double montoWS = Double.parseDouble(object.get(2).toString());
				conciliacionGlobal.setQuincena(quincena);
				conciliacionGlobal.setAnio(anio);
				conciliacionGlobal.setRamo(idCatPagaduria.getIdCatRamo());
				conciliacionGlobal.setPagaduria(idCatPagaduria
						.getIdCatPagaduria());
				conciliacionGlobal.setOrganismo(organismoWS);
				conciliacionGlobal.setContPrestamosWS(contWS);
				conciliacionGlobal.setImporteTotalWS(montoWS);

				for (Object lista : facturaRealDetalleDAO
						.conciliacionFacturaRealTesoreria(idCatPagaduria,
								quincena, anio)) {
					// Each value of the DAO answer is parsed from its text into a Double; casting
					// it to its own class leaves it unchanged.
					listaCon.add(Double.parseDouble(lista.getClass()
							.cast(lista).toString()));
				}

				// The DAO answer is read as position 0 the invoiced amount and position 1 the loan
				// count, so it needs at least two values.
				if (listaCon.get(0) != null && listaCon.get(1) != null) {
					// Each local total is stored before its slot is overwritten with the
					// difference, so the list ends as [WS amount minus amount, WS count minus
					// count]: 5000.0 and 40.0 against 4800.0 and 38.0 give [200.0, 2.0].
					conciliacionGlobal.setImporteTotal(listaCon.get(0));
					listaCon.set(0, conciliacionGlobal.getImporteTotalWS()
							- conciliacionGlobal.getImporteTotal());
					conciliacionGlobal.setContPrestamos(listaCon.get(1));
					listaCon.set(1, conciliacionGlobal.getContPrestamosWS()
							- conciliacionGlobal.getContPrestamos());
					conciliacionGlobal.setConciliacion(listaCon);
					catPagaduria.setId(idCatPagaduria);

					// With several matches, entidad and nombre come from the last one.
					for (CatPagaduria cat : catalogoPagaduriaDAO
							.findByExampleCatRamoPagaduria(catPagaduria)) {
						conciliacionGlobal.setEntidad(cat.getCatDelegacion()
								.getCatEntidadFed().getIdCatEntidadFed()
								.toString());
						conciliacionGlobal
								.setNombrePagaduria(cat.getDescripcion());
					}

					filtro.setFormato("html");
					filtro.setConciliacionGlobalTesoreria(conciliacionGlobal);
					return reportingService
							.consultaReporte(
									"ReporteRepAnivelRamoDProductoDlaConciliaciondelaFacturaReal",
									filtro);
				}
				throw ExceptionFactory.getInstance().createException(508);
			}else{
				throw ExceptionFactory.getInstance().createException(508);
			}
		}
		throw ExceptionFactory.getInstance().createException(508);

	}

	@Override
	public ReporteVO conciliacionNominaAcreditado(
			CatPagaduriaId idCatPagaduria, int quincena, int anio) {
		FiltroVO filtro = new FiltroVO();
		Nomina nomina = new Nomina();
		CreditoSol solicitado = new CreditoSol();
		CatPagaduria catPagaduria = new CatPagaduria();
		ConciliacionDetalleTesoreria conciliacionDetalle = new ConciliacionDetalleTesoreria();
		List<ConciliacionDetalleTesoreria> listaCon = new ArrayList<ConciliacionDetalleTesoreria>();
		ConciliacionWS conciliacion = new ConciliacionWS();
		// Fetched before the id check, as in conciliacionFacturaRealAcreditado.
		List<ConciliacionWS> conciliacionWS = getConciliacionAcreditado(idCatPagaduria, quincena, anio);
		Iterator<ConciliacionWS> iterator = conciliacionWS.iterator();

		if (idCatPagaduria.getIdCatPagaduria() != null
				&& idCatPagaduria.getIdCatRamo() != null) {
			catPagaduria.setId(idCatPagaduria);
			// The Nomina example selects payrolls by quincena, year and pagaduria; its pagaduria
			// is the same object whose description the catalog loop fills next.
			nomina.setQuincena(quincena);
			nomina.setAnio(anio);
			nomina.setCatPagaduria(catPagaduria);
			catPagaduria.setId(idCatPagaduria);

			for (CatPagaduria cat : catalogoPagaduriaDAO
					.findByExampleCatRamoPagaduria(catPagaduria)) {
				catPagaduria.setDescripcion(cat.getDescripcion());
			}

			// Every detail row of every matching payroll becomes one report row.
			for (Nomina nominaI : nominaDAO.findByExample(nomina)) {
				for (NominaDetalle nominaDetalle : nominaDetalleDAO
						.findByNomina(nominaI)) {
					conciliacionDetalle = new ConciliacionDetalleTesoreria();
					iterator = conciliacionWS.iterator();
					conciliacionDetalle.setQuincena(quincena);
					conciliacionDetalle.setAnio(anio);
					conciliacionDetalle.setRamo(idCatPagaduria.getIdCatRamo());
					conciliacionDetalle.setPagaduria(idCatPagaduria
							.getIdCatPagaduria());
					conciliacionDetalle.setNombrePagaduria(catPagaduria
							.getDescripcion());
					conciliacionDetalle.setNombreAcreditado(nominaDetalle
							.getNombre());
					conciliacionDetalle.setNumRenrivan(nominaDetalle.getRenrivan());
					conciliacionDetalle.setRFC(nominaDetalle.getRfc());
					conciliacionDetalle.setCURP(nominaDetalle.getCurp());
					// The local amount is the sum of the two discounts: 300.0 adicional plus 700.0
					// personal gives 1000.0.
					conciliacionDetalle.setImporteTotal(nominaDetalle
							.getDescAdicional()
							+ nominaDetalle.getDescPersonal());
					// The same CreditoSol example is reused for every row. Only the NumRenrivan is
					// filled on its new Derechohabiente.
					solicitado.setDerechohabiente(new Derechohabiente(
							conciliacionDetalle.getNumRenrivan(), "", "", "",
							null));

					// When several requested credits match, the loan type of the last one is kept;
					// with none, DescripcionTipo stays unset.
					for (CreditoSol sol : creditoSolicitadoDAO
							.findByExampleSD(solicitado)) {
						conciliacionDetalle.setDescripcionTipo(sol
								.getCatTipoPrestamo().getDescripcion());
					}
					
					// Same NumRenrivan matching as in the invoice report, on a fresh iterator per
					// row; the last match wins and unmatched rows keep ImporteWS and Conciliacion
					// unset.
					while (iterator.hasNext()) {
						conciliacion = iterator.next();
						if (conciliacion.getNumRenrivan().equals(conciliacionDetalle.getNumRenrivan())) {
							conciliacionDetalle.setImporteWS(conciliacion.getMonto());
							conciliacionDetalle.setConciliacion((conciliacion.getMonto() - conciliacionDetalle.getImporteTotal()));
						}
					}

					listaCon.add(conciliacionDetalle);
				}
			}

			filtro.setReportName("DetalleAcreditadoProductoDeConciliacionTesoreriaContraNomina");
			filtro.setFormato("html");
			filtro.setConciliacionDetalleTesoreria(listaCon);
			return reportingService
					.consultaReporte(
							"DetalleAcreditadoProductoDeConciliacionTesoreriaContraNomina",
							filtro);

		}
		// Missing ramo or pagaduria is error 508 here, where the invoice detail report uses 507.
		throw ExceptionFactory.getInstance().createException(508);
	}

	@Override
	public ReporteVO conciliacionNominaGlobal(CatPagaduriaId idCatPagaduria,
			int quincena, int anio) {
		// Called before the id check, so treasury errors surface first.
		List<Object> object = getConciliacionGlobal(idCatPagaduria, quincena, anio);
		FiltroVO filtro = new FiltroVO();
		Nomina nomina = new Nomina();
		CatPagaduria catPagaduria = new CatPagaduria();
		ConciliacionGlobalTesoreria conciliacionGlobal = new ConciliacionGlobalTesoreria();
		List<Double> listaCon = new ArrayList<Double>();

		if (idCatPagaduria.getIdCatPagaduria() != null
				&& idCatPagaduria.getIdCatRamo() != null) {
			if(object.get(0)!= null && object.get(1)!=null && object.get(2)!=null){
				
				String organismoWS = object.get(0).toString();
				Double contWS = Double.parseDouble(object.get(1).toString());
				Double montoWS = Double.parseDouble(object.get(2).toString());
				conciliacionGlobal.setQuincena(quincena);
				conciliacionGlobal.setAnio(anio);
				conciliacionGlobal.setRamo(idCatPagaduria.getIdCatRamo());
				conciliacionGlobal.setPagaduria(idCatPagaduria
						.getIdCatPagaduria());
				conciliacionGlobal.setOrganismo(organismoWS);
				conciliacionGlobal.setContPrestamosWS(contWS);
				conciliacionGlobal.setImporteTotalWS(montoWS);

				catPagaduria.setId(idCatPagaduria);
				nomina.setQuincena(quincena);
				nomina.setAnio(anio);
				nomina.setCatPagaduria(catPagaduria);

				// Only the id of the last matching payroll is kept on the example, so the totals
				// below come from that one payroll; with no match, the example keeps no id.
				for (Nomina nominaI : nominaDAO.findByExample(nomina)) {
					nomina.setIdNomina(nominaI.getIdNomina());
				}

				// The answer is read as payroll amount at position 0 and loan count at position 1,
				// the same way as in conciliacionFacturaRealGlobal.
				for (Object objeto : nominaDetalleDAO
						.conciliacionNominaTesoreria(nomina)) {
					listaCon.add(Double.parseDouble(objeto.getClass()
							.cast(objeto).toString()));
				}

				if (listaCon.get(0) != null && listaCon.get(1) != null) {
					conciliacionGlobal.setImporteTotal(listaCon.get(0));
					listaCon.set(0, conciliacionGlobal.getImporteTotalWS()
							- conciliacionGlobal.getImporteTotal());
					conciliacionGlobal.setContPrestamos(listaCon.get(1));
					listaCon.set(1, conciliacionGlobal.getContPrestamosWS()
							- conciliacionGlobal.getContPrestamos());
					conciliacionGlobal.setConciliacion(listaCon);
					catPagaduria.setId(idCatPagaduria);

					for (CatPagaduria cat : catalogoPagaduriaDAO
							.findByExampleCatRamoPagaduria(catPagaduria)) {
						conciliacionGlobal.setEntidad(cat.getCatDelegacion()
								.getCatEntidadFed().getIdCatEntidadFed()
								.toString());
						conciliacionGlobal
								.setNombrePagaduria(cat.getDescripcion());
					}

					filtro.setReportName("ReporteANivelRamoComoProductDeLaConciliacionDeEnterosDeTesoreriaContraNomina");
					filtro.setFormato("html");
					filtro.setConciliacionGlobalTesoreria(conciliacionGlobal);
					return reportingService
							.consultaReporte(
									"ReporteANivelRamoComoProductDeLaConciliacionDeEnterosDeTesoreriaContraNomina",
									filtro);

				}
				throw ExceptionFactory.getInstance().createException(508);
			}else{
				throw ExceptionFactory.getInstance().createException(508);
			}
		}
		throw ExceptionFactory.getInstance().createException(508);

	}

	/**
	 * Sends the treasury one list per payroll of the current quincena and year: quincena, ramo,
	 * pagaduria, amount, loan count; returns them.
	 */
	@Override
	public List<Object> dEnvioEnterosTesoreria() {

		Nomina nomina = new Nomina();
		// Lista que tiene quin,ramo,pagaduria,montoDem,PrestDem
		List<Object> clientObject = new ArrayList<Object>();
		// Lista de Listas de Demandas
		List<Object> listaObjs = new ArrayList<Object>();

		List<Object> conciliacion = new ArrayList<Object>();

		// Quincena and year come from the current date, so the result depends on when the method
		// runs.
		nomina.setQuincena(Quincena.getQuincena(new Date()));
		nomina.setAnio(Calendar.getInstance().get(Calendar.YEAR));

		// The example's id is changed inside the loop only after findByExample has answered; that
		// id is what selects each payroll's totals.
		for (Nomina nominaI : nominaDAO.findByExample(nomina)) {
           
			// The list is reused across payrolls, so it is emptied before each DAO answer is
			// added.
			conciliacion.clear();

			// Each entry is built as [quincena, ramo, pagaduria, amount, count].
			clientObject.add(nomina.getQuincena());
			clientObject.add(nominaI.getCatPagaduria().getId().getIdCatRamo());
			clientObject.add(nominaI.getCatPagaduria().getId()
					.getIdCatPagaduria());

			nomina.setIdNomina(nominaI.getIdNomina());

			for (Object object : nominaDetalleDAO
					.conciliacionNominaTesoreria(nomina)) {
				conciliacion.add(object);
			}

			// Amount and count are copied only when the answer has at least two values and both
			// are non-null; otherwise both are sent as 0.
			if (conciliacion.size() > 1 && conciliacion.get(0) != null && (conciliacion.get(1)) != null) {

				clientObject.add(conciliacion.get(0));
				clientObject.add(conciliacion.get(1));

			} else {
				clientObject.add(0);
				clientObject.add(0);

			}

			listaObjs.add(clientObject);

			// A new list per payroll keeps each entry in listaObjs separate.
			clientObject = new ArrayList<Object>();

		}

		try {
			// All entries go in one call after the loop, an empty list if no payroll matched; only
			// RemoteException is turned into error 2.
			tesoreriaService.enviarEnteros(listaObjs);
		} catch (java.rmi.RemoteException e) {
			Log.info(e);
			throw ExceptionFactory.getInstance().createException(2);
		}
		return listaObjs;

	}

}
