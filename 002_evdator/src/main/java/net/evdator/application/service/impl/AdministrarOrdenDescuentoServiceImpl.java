/*
 * Manages discount orders (órdenes de descuento) tied to loans, and builds the download package of
 * alta and baja orders for one quincena. Order writes go through the injected DAO. Registering a
 * new order deactivates the credit's earlier active orders. A cancellation inserts a zero-amount
 * baja order that starts after a deferral, looked up in three catalogs in turn, and then
 * deactivates the active alta order. The package path runs validaFechasOD(DataUserVO) to choose
 * simulacion or real, then crearArchivoAltasBajas, which writes two fixed-width text files from
 * the field-order catalog, requests three reports, zips everything and deletes the loose files.
 * All files share one export directory read from config.properties; failures are raised as
 * numbered ExceptionFactory exceptions, except property-loading errors, which are only logged.
 */
package net.evdator.application.service.impl;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.FilenameFilter;
import java.io.IOException;
import java.io.InputStream;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Properties;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import net.evdator.application.exception.ExceptionFactory;
import net.evdator.application.integration.dao.ICalAnualOdDetDAO;
import net.evdator.application.integration.dao.ICatalogoControlDistribucionODDAO;
import net.evdator.application.integration.dao.ICatalogoDiferimientoDAO;
import net.evdator.application.integration.dao.ICatalogoExcepcionDiferimientoDAO;
import net.evdator.application.integration.dao.ICatalogoMultipagaduriaDAO;
import net.evdator.application.integration.dao.ICatalogoOrdenODDAO;
import net.evdator.application.integration.dao.ICatalogoParametrosGeneralesDAO;
import net.evdator.application.integration.dao.ICatalogoTipoOdDAO;
import net.evdator.application.integration.dao.IOrdenesDescuentoDAO;
import net.evdator.application.integration.entity.CalAnualOdDet;
import net.evdator.application.integration.entity.CatContDistOd;
import net.evdator.application.integration.entity.CatDiferimiento;
import net.evdator.application.integration.entity.CatEstatusOd;
import net.evdator.application.integration.entity.CatExcepcionDif;
import net.evdator.application.integration.entity.CatMultipag;
import net.evdator.application.integration.entity.CatOficina;
import net.evdator.application.integration.entity.CatOrdenOd;
import net.evdator.application.integration.entity.CatPagaduria;
import net.evdator.application.integration.entity.CatPagaduriaId;
import net.evdator.application.integration.entity.CatParGeneral;
import net.evdator.application.integration.entity.CatRamo;
import net.evdator.application.integration.entity.CatTipoOd;
import net.evdator.application.integration.entity.CatTipoRegOd;
import net.evdator.application.integration.entity.ConceptoOd;
import net.evdator.application.integration.entity.CreditoOtorgado;
import net.evdator.application.integration.entity.OrdenDescuento;
import net.evdator.application.integration.utils.Constants;
import net.evdator.application.service.AdministrarOrdenDescuentoService;
import net.evdator.application.service.ReportingServiceBeanService;
import net.evdator.application.service.TableroControlBEService;
import net.evdator.application.utils.DateUtil;
import net.evdator.application.vo.ClientInfoVO;
import net.evdator.application.vo.DataUserVO;
import net.evdator.application.vo.FiltroVO;
import net.evdator.application.vo.Quincena;
import net.evdator.application.vo.ReporteVO;
import net.evdator.application.vo.TableroControlVO;
import net.evdator.common.util.Log;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;

/**
 * Implementaci&oacute;n del servicio de Administrar Orden de Descuento.
 */
public class AdministrarOrdenDescuentoServiceImpl implements AdministrarOrdenDescuentoService {

	/** DAO del Catalogo de Orden OD. **/
	@Autowired
	@Qualifier ( "catOrdenODDAO")
	private ICatalogoOrdenODDAO ordenODDAO;
	
	/** DAO de Orden de Descuento. **/
	@Autowired
	@Qualifier ( "crudOrdenesDescuentoDAO")
	private IOrdenesDescuentoDAO ordenesDescuentoDAO;
	
	/**
	 * Service that updates the control board once a package zip exists; crearArchivoAltasBajas
	 * picks the dependency or delegation update by user type.
	 */
	@Autowired
	@Qualifier (value = "tableroControlBEService")
	private TableroControlBEService tableroControl;
	
	/**
	 * Report generator used by llamarReporte; it returns a ReporteVO whose name is later zipped
	 * and deleted.
	 */
	@Autowired
	@Qualifier ( value = "reportingService")
	private ReportingServiceBeanService reportingService;
	
	/** DAO de Control de Distribucion OD. **/
	@Autowired
	@Qualifier ( value = "crudCatalogoControlDistribucionODDAO")
	private ICatalogoControlDistribucionODDAO crudCatalogoControlDistribucionODDAO;
	
	/** DAO de Catalogo Multipagaduria. **/
	@Autowired
	@Qualifier ( value = "crudCatalogoMultipagaduriaDAO")
	private ICatalogoMultipagaduriaDAO crudCatalogoMultipagaduriaDAO;
	
	/** DAo de CalAnual OD Det. */
	@Autowired
	@Qualifier ( value = "calAnualOdDetDAO")
	private ICalAnualOdDetDAO calAnualOdDetDAO;
	
	/**
	 * Catalog of order types, read by example to load the full alta and baja type rows for a
	 * cancellation.
	 */
	@Autowired
	@Qualifier ("crudCatalogoTipoOdDAO")
	private ICatalogoTipoOdDAO crudCatalogoTipoOdDAO;
	
	/**
	 * First deferral source: exceptions keyed by pagaduria and current quincena.
	 */
	@Autowired
	@Qualifier ("crudCatalogoExcepcionDiferimientoDAO")
	private ICatalogoExcepcionDiferimientoDAO crudCatalogoExcepcionDiferimientoDAO;
	
	/**
	 * Second deferral source: keyed by ramo and current quincena.
	 */
	@Autowired
	@Qualifier ("crudCatalogoDiferimientoDAO")
	private ICatalogoDiferimientoDAO crudCatalogoDiferimientoDAO;
	
	/**
	 * Third deferral source: the general parameter of type "R".
	 */
	@Autowired
	@Qualifier ("catalogoParametrosGeneralesDAO")
	private ICatalogoParametrosGeneralesDAO catalogoParametrosGeneralesDAO;
	
	
	/**
	 * Marks the first order of a loan with status 3 and saves it through modificarOrdenDescuento,
	 * returning the DAO's result. The lookup passes quincena 0 to the DAO. A null list raises
	 * error 2001; an empty list fails at get(0) instead.
	 */
	@Override
	public boolean actualizarODRechazadas(Double numeroPrestamo, Integer identificadorRechazo) {
		
		List<OrdenDescuento> listaOrdenes = ordenesDescuentoDAO.consultarOrdenDescuento(0, numeroPrestamo);
		
		OrdenDescuento ordenDescuento = null;
		
		if ( listaOrdenes != null  ) {
			
			// Only the first element is changed, even when the DAO returns several orders for the
			// loan.
			ordenDescuento = listaOrdenes.get(0);
			ordenDescuento.setEstatus(3);
			
		} else {
			
			throw ExceptionFactory.getInstance().createException(2001);
		}
		
		return modificarOrdenDescuento(ordenDescuento);
	}

	/**
	 * Inserts the order, then deactivates the credit's active orders whose start quincena is not
	 * after the current one. A failed insert raises 3052, so the method only ever returns true.
	 */
	@Override
	public boolean agregarOrdenDescuentoCredito(OrdenDescuento ordenDescuento) {

		boolean resultado = true;

		boolean alta = ordenesDescuentoDAO.agregarOrdenDescuentoCredito(ordenDescuento);
		if (!alta) {

			resultado = false;
			Log.error("No se guardo el nuevo registro de orden de descuento");
			throw ExceptionFactory.getInstance().createException(3052);

		}

		// The current quincena is computed once, so every order in the loop is compared against
		// the same period.
		Quincena qna = DateUtil.getQuincenaByDate(new Date());
		OrdenDescuento od = new OrdenDescuento();
		CatEstatusOd catEstatusOd = new net.evdator.application.integration.entity.CatEstatusOd();
		catEstatusOd.setIdCatEstatusOd(Constants.ESTATUS_OD_ACTIVA);

		od.setCreditoOtorgado(ordenDescuento.getCreditoOtorgado());
		od.setCatEstatusOd(catEstatusOd);

		// The example matches on credit and active status only, so every active order of the
		// credit is a candidate, whatever its type.
		List<OrdenDescuento> ods = ordenesDescuentoDAO.findByExample(od);
		for (OrdenDescuento orden : ods) {

			int res = DateUtil.compareQuincenas(orden.getQuincenaIni(), orden.getAnioInicio(), qna.getQuincena(),
					qna.getAnio());
			// A comparison result of zero or less selects the order; for example, an order
			// starting in quincena 3 is selected when the current quincena is 5 of the same year.
			if (res <= 0) {

				// The status object used as the query example is reused here. After the first
				// match, every merged order points at this one instance, which now holds the
				// inactive status.
				catEstatusOd.setIdCatEstatusOd(Constants.ESTATUS_OD_INACTIVA);
				orden.setCatEstatusOd(catEstatusOd);
				ordenesDescuentoDAO.merge(orden);
			}
		}

		return resultado;
	}
	
	/**
	 * Cancels each loan in turn with an empty ClientInfoVO and returns a CreditoOtorgado holding
	 * only the loan number for each cancellation the DAO accepted. An exception ends the loop; it
	 * is printed and the partial list is returned, so later loans are not attempted.
	 */
	public ArrayList<CreditoOtorgado> bajaOrdenDescuentoList(ArrayList<Double> numPrestamo) {
		ClientInfoVO clientInfo = new ClientInfoVO();
		ArrayList<CreditoOtorgado> list = new ArrayList<CreditoOtorgado>();
		try {
			for ( Double i : numPrestamo ) {
				if ( bajaOrdenDescuento(i, clientInfo) ) {
					CreditoOtorgado creditoPrestamo = new CreditoOtorgado();
					creditoPrestamo.setNumeroPrestamo(i);
					list.add(creditoPrestamo);
				}
			}
		} catch (Exception e) {
			System.out.println("ERRORES NO:"+e);
		}
		return list;
	}
	
	/**
	 * Delegates the cancellation to the DAO with a fresh OrdenDescuento. On success it logs an
	 * audit entry with the id read back from that object, so the entry carries whatever id the DAO
	 * left in it.
	 */
	public boolean bajaOrdenDescuento(Double numPrestamo, ClientInfoVO clientInfo) {	
		OrdenDescuento ordenDescuento = new OrdenDescuento();
		boolean result =  ordenesDescuentoDAO.bajaOrdenDescuento(numPrestamo, ordenDescuento);
		
		if(result) {
			BitacoraService.getInstance().registrarBitacora(8, 13, ordenDescuento.getIdOrdenDescuento(), "ORDEN_DESCUENTO", clientInfo);
		}	
		
		return result;
	}
	
	/**
	 * Cancels a credit's active alta order. It inserts a new baja order that copies office,
	 * pagaduría, concept and register type, with amount 0, interest 0, term 1 and a start and end
	 * in the deferred quincena. It then sets the alta order inactive and writes an audit entry. A
	 * missing active alta raises 3051, and a failed insert or update raises 3052.
	 */
	public boolean bajaOrdenDescuento(CreditoOtorgado creditoOtorgado, DataUserVO dataUserVO, ClientInfoVO clientInfo) {

		boolean resultado = true;
		final Calendar fecha = new GregorianCalendar();
		
		OrdenDescuento ordenDescuento = new OrdenDescuento();
		OrdenDescuento ordenDescuentoNew = new OrdenDescuento();
		ordenDescuento.setCreditoOtorgado(creditoOtorgado);

		CatTipoOd catTipoOdAlta = new CatTipoOd();
		catTipoOdAlta.setIdTipoOd(Constants.ID_TIPO_OD_ALTA);
		// If the catalog lookup finds nothing, the example object with only its id set is used as
		// the type.
		List<Object> listCatTipoOdAlta = crudCatalogoTipoOdDAO.findByExample(catTipoOdAlta);
		if (listCatTipoOdAlta != null && !listCatTipoOdAlta.isEmpty()) {
			catTipoOdAlta = (CatTipoOd) listCatTipoOdAlta.get(0);
		}

		CatTipoOd catTipoOdBaja = new CatTipoOd();
		catTipoOdBaja.setIdTipoOd(Constants.ID_TIPO_OD_BAJA);
		List<Object> listCatTipoOdBaja = crudCatalogoTipoOdDAO.findByExample(catTipoOdBaja);
		if (listCatTipoOdBaja != null && !listCatTipoOdBaja.isEmpty()) {
			catTipoOdBaja = (CatTipoOd) listCatTipoOdBaja.get(0);
		}

		CatEstatusOd catEstatusOd = new CatEstatusOd();
		catEstatusOd.setIdCatEstatusOd(Constants.ESTATUS_OD_ACTIVA);

		ordenDescuento.setCatTipoOd(catTipoOdAlta);
		ordenDescuento.setCatEstatusOd(catEstatusOd);

		// The example matches on credit, alta type and active status; when several rows match,
		// only the first is cancelled.
		List<OrdenDescuento> listOrdenDescuento = ordenesDescuentoDAO.findByExample(ordenDescuento);

		if (listOrdenDescuento != null && !listOrdenDescuento.isEmpty()) {

			ordenDescuento = listOrdenDescuento.get(0);

			// New detached entities are built holding only the key values of the found order's
			// related rows, rather than reusing the loaded objects.
			CatOficina catOficina = new CatOficina();
			catOficina.setIdCatOficina(ordenDescuento.getCatOficina().getIdCatOficina());

			CatRamo catRamo  = new CatRamo();
			catRamo.setIdCatRamo(ordenDescuento.getCatPagaduria().getCatRamo().getIdCatRamo().intValue());

			CatPagaduria catPagaduria = new CatPagaduria();
			CatPagaduriaId id = new CatPagaduriaId();
			id.setIdCatPagaduria(ordenDescuento.getCatPagaduria().getId().getIdCatPagaduria().toString());
			id.setIdCatRamo(ordenDescuento.getCatPagaduria().getCatRamo().getIdCatRamo().intValue());
			catPagaduria.setCatRamo(catRamo);
			catPagaduria.setId(id);
			
			CatTipoRegOd catTipoRegOd = new CatTipoRegOd();
			catTipoRegOd.setIdCatTipoRegOd(ordenDescuento.getCatTipoRegOd().getIdCatTipoRegOd());
			
			ConceptoOd conceptoOd = new ConceptoOd();
			conceptoOd.setIdConceptoOd(ordenDescuento.getConceptoOd().getIdConceptoOd().intValue());
			conceptoOd.setIdConcepto(ordenDescuento.getConceptoOd().getIdConcepto().intValue());

			ordenDescuentoNew.setCatOficina(catOficina);
			ordenDescuentoNew.setCreditoOtorgado(creditoOtorgado);
			ordenDescuentoNew.setCatTipoOd(catTipoOdBaja);
			ordenDescuentoNew.setCatPagaduria(catPagaduria);
			ordenDescuentoNew.setConceptoOd(conceptoOd);
			ordenDescuentoNew.setDatoSeguridad(ordenDescuento.getDatoSeguridad().toString());
			ordenDescuentoNew.setIdUsuario(dataUserVO.getCveUsuario());

			// The new order gets the same status instance that is switched to inactive further
			// down. That switch must stay after the insert, or the baja would be stored as
			// inactive.
			ordenDescuentoNew.setCatEstatusOd(catEstatusOd);
			ordenDescuentoNew.setCatTipoRegOd(catTipoRegOd);

			// Start quincena is the current quincena plus the deferral. For example, quincena 23
			// plus a deferral of 3 gives 26, which becomes quincena 2 of the next year.
			int quincenaInicio = net.evdator.application.integration.utils.Quincena.getQuincena(fecha.getTime()) + calcularQuincenaInicial(creditoOtorgado);
			int anioActual = fecha.get(Calendar.YEAR);
			// A year has 24 quincenas; the wrap subtracts 24 once.
			if (quincenaInicio > 24) {
				anioActual++;
				quincenaInicio = quincenaInicio - 24;
			}

			ordenDescuentoNew.setAnioFin(anioActual);
			ordenDescuentoNew.setAnioInicio(anioActual);
			ordenDescuentoNew.setQuincenaFin(quincenaInicio);
			ordenDescuentoNew.setQuincenaIni(quincenaInicio);
			ordenDescuentoNew.setImporte(Double.valueOf("0.0"));
			ordenDescuentoNew.setInteres(Double.valueOf("0.0"));
			ordenDescuentoNew.setPlazo(1);
			// A null id makes the DAO treat the object as a new row.
			ordenDescuentoNew.setIdOrdenDescuento(null);

			boolean alta = ordenesDescuentoDAO.agregarOrdenDescuentoCredito(ordenDescuentoNew);
			if (!alta) {

				resultado = false;
				Log.error("No se guardo el nuevo registro de orden de descuento");
				throw ExceptionFactory.getInstance().createException(3052);

			}

			// The alta order keeps its loaded fields and only its status changes, so the update
			// writes back the row found above.
			catEstatusOd.setIdCatEstatusOd(Constants.ESTATUS_OD_INACTIVA);
			ordenDescuento.setCatEstatusOd(catEstatusOd);
			boolean actualizar = ordenesDescuentoDAO.modificarOrdenDescuento(ordenDescuento);
			if (!actualizar) {

				resultado = false;
				Log.error("No se modifico el registro de orden de descuento para su baja");
				throw ExceptionFactory.getInstance().createException(3052);

			}

			// Always true at this point, because each failed write has already thrown.
			if ( resultado ) {
				
				BitacoraService.getInstance().registrarBitacora(
						8, 
						13, 
						ordenDescuento.getIdOrdenDescuento(), 
						"ORDEN_DESCUENTO", 
						clientInfo);
			}
			
			return resultado;
		} else {

			resultado = false;
			Log.error("No se encontro orden de descuento activa");
			throw ExceptionFactory.getInstance().createException(3051);

		}

	}

	/**
	 * Passes straight through to the DAO; the quincena value is interpreted there.
	 */
	@Override
	public List<OrdenDescuento> consultarOrdenDescuento(Integer quincena, Double numPrestamo) {
		
		return ordenesDescuentoDAO.consultarOrdenDescuento(quincena, numPrestamo);
	}

	/**
	 * Passes straight through to the DAO and returns its success flag.
	 */
	@Override
	public boolean modificarOrdenDescuento(OrdenDescuento parametrosActualizados) {
		
		return ordenesDescuentoDAO.modificarOrdenDescuento(parametrosActualizados);
	}
	
	/**
	 * Metodo para construir el paquete de archivos de descarga
	 * 
	 * @param data {@link DataUserVO} Objeto con la informacion del usuario
	 * @param anio {@link Integer} Representa un anio
	 * @param quincena {@link Integer} Representa la quincena
	 * @param tipoArchivo {@link String} Representa si es simulacion o real
	 * @param idModalidadR
	 * @param tipoUsuario
	 * @return El archivo zip resultante
	 **/
	public File crearArchivoAltasBajas(DataUserVO data, Integer anio, Integer quincena, String tipoArchivo, int idModalidadR, int tipoUsuario) {
		
		
		// Builds the alta/baja package for the user's ramo and pagaduría, or for its
		// multipagaduría group, for one year and quincena, and returns the zip file. The order is
		// fixed: write the text files, generate the reports, zip them, delete the originals, then
		// update the control board. Deleting before zipping would leave the zip empty. tipoUsuario
		// 1 updates the dependency board, 2 the delegation board.
		int ramo = data.getRamo();
		String pagaduria = data.getPagaduria();
		String path = "";
		FiltroVO filtroReportes = new FiltroVO();
		ArrayList<String> pagduriasList = null;
		String tipoReporteOD = null;
		int idActividad = 0;
		 
		// For a group, the list starts with the padded group id followed by the member pagadurías.
		// The group id becomes the pagaduría used in names and reports, and the members stay in
		// the list for the queries. With no group, the list holds only the user's pagaduría.
		pagduriasList = validaMultipagadurias(ramo, pagaduria);
		if(pagduriasList.size() > 1){
			pagaduria=pagduriasList.get(0);
			pagduriasList.remove(0);		
		}
		
		String archivoTXT = ".txt";
		String archivoZIP = ".zip";
		Properties prop = new Properties();
		InputStream is = null;
		try 
		{	
			is = getClass().getResourceAsStream("/config.properties");
			// When the resource is absent, getResourceAsStream returns null and load throws an
			// exception. That exception falls to the generic catch below and is only logged,
			// leaving path unset from the file.
			prop.load(is);
			path = prop.getProperty("reports.exportPath");
		}
		catch (FileNotFoundException ioe) 
		{
			Log.error("No se encontro el archivo de propiedades");
			throw ExceptionFactory.getInstance().createException(501);
		} catch (Exception e){
			Log.error(e.getMessage());
		}
		// Example: ramo 7, pagaduría "123" and quincena 5 give "00007" + "  123" + anio + "05".
		// %5s pads on the left with spaces, and %02d pads with zeros.
		String sufijoArchivo = String.format("%05d", ramo) + String.format("%5s", pagaduria) + anio + String.format("%02d", quincena);
		String nombreArchivoPrestamo = tipoArchivo + "Prestamo" + sufijoArchivo + archivoTXT;
		String nombreArchivoAdicional = tipoArchivo + "Adicional" + sufijoArchivo + archivoTXT;
		boolean existenArchivos = false;
		// path is joined directly to file names throughout, so it must end with a separator.
		validarDirectorio(path);	
		
		
		// Any tipoArchivo other than these two leaves idActividad at 0 for the board update.
		if(tipoArchivo.equals("real")){
			idActividad = 32;
		}else if(tipoArchivo.equals("simulacion")){
			idActividad = 31;
		}
		//Se buscan todos los campos
		List<CatOrdenOd> ordenCampos = ordenODDAO.findAllCatOrdenOd();
		// Without field definitions no line could be built, so the method stops with 2003 before
		// querying orders.
		if (ordenCampos.size() == 0 ) {
			throw ExceptionFactory.getInstance().createException(2003);
		}
		
		//Se consultan todas las altas y bajas
		List<OrdenDescuento> ordenesAltasBajasPrestamo = ordenesDescuentoDAO.consultarAltasBajas(ramo, pagduriasList, String.valueOf(anio), quincena, 3);
		List<OrdenDescuento> ordenesAltasBajasAdicional = ordenesDescuentoDAO.consultarAltasBajas(ramo, pagduriasList, String.valueOf(anio), quincena, 8);

			// Both files are written even when a query returns no orders, which produces an empty
			// file.
			crearArchivo(nombreArchivoPrestamo, ordenesAltasBajasPrestamo, path, ordenCampos);
			existenArchivos = true;
			crearArchivo(nombreArchivoAdicional, ordenesAltasBajasAdicional, path, ordenCampos);
			existenArchivos = true;
		if (!existenArchivos) {
			throw ExceptionFactory.getInstance().createException(2002);
		}
	
		//reportes
		
		filtroReportes.setIdTipoMovimiento(idModalidadR);
		filtroReportes.setIdCatRamo(ramo);
		filtroReportes.setIdRPagaduria(pagaduria);
		filtroReportes.setQuincena(quincena);
		filtroReportes.setAnio(anio);
		// This replaces idModalidadR set just above, so all three reports are requested with
		// movement type 1.
		filtroReportes.setIdTipoMovimiento(1);
		filtroReportes.setFormato("doc");
		// A null pagaduría list selects the single-pagaduría report overload.
		ReporteVO oficioOrden = llamarReporte(ramo, pagaduria, anio, quincena, path, "OficioDeOrdendeDescuento", filtroReportes, null);
		
		
		// Modalidad 1 asks for the orders report over a range limited to this one quincena and
		// year. Modalidad 2 asks for the current-credits report instead.
		if(idModalidadR == 1){
			filtroReportes.setQuincenaInicio(quincena);
			filtroReportes.setQuincenaFinal(quincena);
			filtroReportes.setAnioInicial(anio);
			filtroReportes.setAnioFinal(anio);
			tipoReporteOD = "OrdenesDescuentoReport";
		}else if(idModalidadR == 2){
			tipoReporteOD = "CreditosVigentesReport";
		}
		ReporteVO reporteOD = llamarReporte(ramo, pagaduria, anio, quincena, path, tipoReporteOD, filtroReportes, pagduriasList);
		
		
		
		ReporteVO reporteCifCtrlOD = llamarReporte(ramo, pagaduria, anio, quincena, path, "CifrasControOrdenesDescuentoReport", filtroReportes, pagduriasList);
	
	
		// The zip is built from the files in path accepted by the filter for this suffix and the
		// three report names, so those files must still exist here.
		crearArchivoZip(tipoArchivo + sufijoArchivo + archivoZIP, sufijoArchivo, path, oficioOrden.getNombre(), reporteOD.getNombre(), reporteCifCtrlOD.getNombre());
		
		//borrar archivos txt y reportes ya incluidos en el zip
		borrarArchivo(nombreArchivoPrestamo, path);
		borrarArchivo(nombreArchivoAdicional, path);
		borrarArchivo(oficioOrden.getNombre(), path);
		borrarArchivo(reporteOD.getNombre(), path);
		borrarArchivo(reporteCifCtrlOD.getNombre(), path);
		
		// Rebuilt from the same name passed to crearArchivoZip; its existence is the test of
		// success.
		File archivoZipSalida = new File (path + tipoArchivo + sufijoArchivo + archivoZIP);
		System.out.println("*********************PATH ZIP " + archivoZipSalida.getAbsolutePath());
		if (archivoZipSalida.exists()){
			try{
				if(data.getCveUsuario() != null){
					
					if (tipoUsuario == 1){
						
						
						TableroControlVO tablero = new TableroControlVO(data.getCveUsuario(), ramo, pagaduria, 0, 0 );
						tableroControl.actualizarTableroDependencia(tablero, idActividad);
					}
					
					if (tipoUsuario == 2){
						
						TableroControlVO tablero = new TableroControlVO(data.getCveUsuario(), 0, "", data.getIdDelegacion(), data.getIdEntidad());
						tableroControl.actualizarTableroDelegacion(tablero, idActividad);
					}
				}	
			}catch(Exception e){
				Log.info(e);
				throw ExceptionFactory.getInstance().createException(2182);
			}
			return archivoZipSalida;
			
		}
		
		// Reached only when the zip file is not found after zipping.
		throw ExceptionFactory.getInstance().createException(2004);
	}
	/**
	 * Metodo para dar el formato al archivo de descarga
	 * 
	 * @param ordenDescuento {@link OrdenDescuento} Contiene informacion de orden de descuento
	 * @param ordenOD
	 * @return El formato el archivo de orden de descuento
	 **/
	public String formatearEntityaTexto (OrdenDescuento ordenDescuento, List<CatOrdenOd> ordenOD){		
		
		// Concatenates one fixed-width field per catalog entry, in list order, with no separators.
		// Entries whose eliminado flag is not "0" are skipped. The switch lets through only
		// idOrden values 1 to 23, while construyeLinea chooses the field by the entry's own id.
		// Any exception, such as a null nested value, becomes error 503.
		StringBuilder linea = new StringBuilder();
		
		try {
			
			for(int indice = 0; indice < ordenOD.size(); indice++) {
				
				final CatOrdenOd catOrdenOD = ordenOD.get(indice);
				
				if (catOrdenOD.getEliminado().equals("0")) {
					
					
					// Each listed case does the same thing; an idOrden outside 1..23 adds nothing
					// to the line.
					switch (catOrdenOD.getIdOrden()) {
					
					case 1:
						linea = construyeLinea(catOrdenOD, linea, ordenDescuento);
						break;
					
					case 2:
						linea = construyeLinea(catOrdenOD, linea, ordenDescuento);
						break;
						
					case 3:
						linea = construyeLinea(catOrdenOD, linea, ordenDescuento);
						break;
								
					case 4:
						linea = construyeLinea(catOrdenOD, linea, ordenDescuento);
						break;
							
					case 5:
						linea = construyeLinea(catOrdenOD, linea, ordenDescuento);
						break;
						
					case 6:
						linea = construyeLinea(catOrdenOD, linea, ordenDescuento);
						break;
								
					case 7:
						linea = construyeLinea(catOrdenOD, linea, ordenDescuento);
						break;
							
					case 8:
						linea = construyeLinea(catOrdenOD, linea, ordenDescuento);
						break;
						
					case 9:
						linea = construyeLinea(catOrdenOD, linea, ordenDescuento);
						break;
								
					case 10:
						linea = construyeLinea(catOrdenOD, linea, ordenDescuento);
						break;
						
					case 11:
						linea = construyeLinea(catOrdenOD, linea, ordenDescuento);
						break;
								
					case 12:
						linea = construyeLinea(catOrdenOD, linea, ordenDescuento);
						break;
							
					case 13:
						linea = construyeLinea(catOrdenOD, linea, ordenDescuento);
						break;
						
					case 14:
						linea = construyeLinea(catOrdenOD, linea, ordenDescuento);
						break;
								
					case 15:
						linea = construyeLinea(catOrdenOD, linea, ordenDescuento);
						break;
							
					case 16:
						linea = construyeLinea(catOrdenOD, linea, ordenDescuento);
						break;
						
					case 17:
						linea = construyeLinea(catOrdenOD, linea, ordenDescuento);
						break;
								
					case 18:
						linea = construyeLinea(catOrdenOD, linea, ordenDescuento);
						break;
							
					case 19:
						linea = construyeLinea(catOrdenOD, linea, ordenDescuento);
						break;
						
					case 20:
						linea = construyeLinea(catOrdenOD, linea, ordenDescuento);
						break;
						
					case 21:
						linea = construyeLinea(catOrdenOD, linea, ordenDescuento);
						break;
								
					case 22:
						linea = construyeLinea(catOrdenOD, linea, ordenDescuento);
						break;
							
					case 23:
						linea = construyeLinea(catOrdenOD, linea, ordenDescuento);
						break;
					
					}
				}				
				
			}
			System.out.println("****** AQUI LA LINEA DEL ARCHIVO*****************");
			System.out.println(linea);
			System.out.println("TAMA\u00d1O " +linea.length());
			System.out.println("****** AQUI LA LINEA DEL ARCHIVO*****************");
		} catch (Exception e) {
			Log.info("error con formato: "+e);
			throw ExceptionFactory.getInstance().createException(503, e);
		}

		return linea.toString();
	}
	
	/***
	 * Metodo para crear el archivo de texto
	 * @param nombreArchivo {@link String} Que contiene el nombre del archivo a crear
	 * @param ordenesAltasBajasAdicional {@link List<OrdenDescuento>}  con informacion de ordenes de descuento
	 * @param path {@link String} Que contiene la ruta del archivo a crear
	 * @param ordenCampos {@link List<CatOrdenOd>}  con informacion de ordenes de descuento.
	 **/
	public void crearArchivo (String nombreArchivo, List<OrdenDescuento> ordenesAltasBajasAdicional, String path, List<CatOrdenOd> ordenCampos){
		// Replaces any earlier file of the same name, then writes one formatted line per order. A
		// newline goes before every line except the first, so the file has no trailing newline. An
		// IOException becomes 2004.
		String linea ="";	
		borrarArchivo(nombreArchivo,path);
		try{
			BufferedWriter escribirBuffer = new BufferedWriter(new FileWriter(path + nombreArchivo));
			int cont = 0;
			for (OrdenDescuento ordenDescuento : ordenesAltasBajasAdicional) {
				
				linea = formatearEntityaTexto(ordenDescuento, ordenCampos);
				//newline si mas de uno
				if (cont > 0){
					escribirBuffer.newLine();
				}
				
				escribirBuffer.write(linea);
				cont++;
			}
			escribirBuffer.close();
		}//try
		catch (IOException ioe)
		{
			throw ExceptionFactory.getInstance().createException(2004, ioe);
		}//catch	
	}
	
	/***
	 * Metodo para verificar si existe o no el directorio indicado
	 * @param path {@link String} Que contiene la ruta del archivo a crear
	 **/
	public void validarDirectorio (String path){
		// mkdirs creates the whole missing chain of directories; an exception it throws is raised
		// as 502.
		File directorio = new File(path);
		if (!directorio.exists()){
            try {
                directorio.mkdirs();
            } catch (Exception e) {
                throw ExceptionFactory.getInstance().createException(502);
            }
		}			
	}
	
	/***
	 * Metodo para borrar un archivo
	 * @param nombreArchivo {@link String} Que contiene el nombre del archivo a borrar
	 * @param path {@link String} Que contiene la ruta del archivo a borrar
	 **/
	public void borrarArchivo(String nombreArchivo, String path){
		// The name is appended to path without a separator. A missing file is ignored, and an
		// exception from delete becomes 504.
		File archivo = new File(path + nombreArchivo);
        if (archivo.exists()){
            try {
                archivo.delete();
            } catch (Exception e) {
                throw ExceptionFactory.getInstance().createException(504);
            }
		}
	}
	
	/***
	 * Metodo para crear un archivo zip
	 * @param nombreArchivo {@link String} que corresponde al nombre del archivo zip a entregar
	 * @param sufijo {@link String} Que corresponde al nombre especial para la identificacion de los archivos de alta y bajas
	 * @param path {@link String} Que contiene la ruta de los archivos
	 * @param nombreOficio {@link String} Que contiene el nombre del archivo de oficio
	 * @param reporte1 {@link String} Que contiene el nombre del primer reporte
	 * @param reporte2 {@link String} Que contiene el nombre del segundo reporte
	 **/
	public void crearArchivoZip(String nombreArchivo, String sufijo, String path, String nombreOficio, String reporte1, String reporte2){
		
		try
		{
		    // Files are copied into the zip in BUFFER-sized chunks. Each entry is named by the
		    // bare file name, so the archive has no folders.
		    byte[] datos = new byte[BUFFER];
		    BufferedInputStream archivoAgregar = null;
		    FileOutputStream destinoZip = new FileOutputStream(path + nombreArchivo);
		    ZipOutputStream salidaZip = new ZipOutputStream(new BufferedOutputStream(destinoZip));
		    File directorio = new File(path);
		    FilenameFilter filtro = new crearFiltroArchivo (sufijo, nombreOficio ,reporte1, reporte2);
		    
		    // File.getPath drops a trailing separator, which is why the loop below adds "/"
		    // itself.
		    String[] archivosAgregar = directorio.list(filtro);
		    
		    for(int apuntador = 0; apuntador < archivosAgregar.length; apuntador++)
		    {
		      FileInputStream streamArchivo = new FileInputStream(directorio.getPath()+
		                                     "/"+ archivosAgregar[apuntador]);
		      archivoAgregar = new BufferedInputStream(streamArchivo, BUFFER);
		      ZipEntry entradaZip = new ZipEntry(archivosAgregar[apuntador]);
		      salidaZip.putNextEntry(entradaZip);
		      int contador;
		      while((contador = archivoAgregar.read(datos, 0, BUFFER)) != -1)
		      {
		        salidaZip.write(datos, 0, contador);
		      }
		      archivoAgregar.close();
		    }
		    // Closing the zip stream writes the central directory; without it the archive would be
		    // unreadable.
		    salidaZip.close();
		}
		catch (Exception e)
		{
			e.printStackTrace();
			throw ExceptionFactory.getInstance().createException(2004, e);
		}
	}
	
	/***
	 * Metodo para generar un reporte
	 * @param ramo {@link Integer} Que indica el ramo
	 * @param pagaduria {@link String} Que indica la pagaduria
	 * @param ano {@link Integer} Que indica el ano
	 * @param quincena {@link Integer} Que identifica la quincena
	 * @param path {@link String} Que contiene la ruta de los archivos
	 * @param reporte {@link String} Que es el identificador del reporte a realizar
	 * @param filtro {@link FiltroVO} Representa los datos que se condicionaran la consulta
	 * @param pagadurias {@link ArrayList<>}
	 * @return {@link ReporteVO} con la informacion del reporte generado
	 **/

	public ReporteVO llamarReporte(Integer ramo, String pagaduria, Integer ano, Integer quincena, String path, String reporte, FiltroVO filtro, ArrayList<String> pagadurias ){
		// Reads reports.rutaPath into the filter as the report location, then asks the reporting
		// service for the named report. The pagaduría-list overload is used only when a list is
		// given. The ramo, pagaduría, year, quincena and path arguments are not read in this body.
		System.out.println(" Nombre " + filtro.getReportName());
		final Properties prop = new Properties();
		String value = "";
		InputStream is = null;
		ReporteVO reporteVO = null;
		
		try 
		{	
		  is = getClass().getResourceAsStream("/config.properties");
		  prop.load(is);
		  value = prop.getProperty("reports.rutaPath");
		  filtro.setReportPath(value);
		}
		catch (FileNotFoundException ioe) 
		{
			Log.error("No se encontro el archivo de propiedades");
		} catch (Exception e) {
			Log.error(e.getMessage());
		}
		
		
		// crearArchivoAltasBajas passes null for the oficio and the list for the other two
		// reports.
		if(pagadurias != null){
			reporteVO = reportingService.consultaReporte(reporte, filtro, pagadurias);
		}else{
			reporteVO = reportingService.consultaReporte(reporte, filtro);
		}
		
		return reporteVO;
	}
	
	/***
	 * Metodo para copiar un archivo
	 * @param archivoOrigen {@link File} Archivo original a copiar
	 * @param archivoDestino {@link File} Archivo destino
	 **/
	public void copiarArchivo(File archivoOrigen, File archivoDestino){
	    // Copies one byte per read and write call. An IOException becomes error 3.
	    FileInputStream entrada;
		try 
		{
			entrada = new FileInputStream(archivoOrigen);
			FileOutputStream salida = new FileOutputStream(archivoDestino);
		
			int data;
			
			while((data=entrada.read())!=-1)
	      	{
	        	salida.write(data);
	      	}
			entrada.close();
			salida.close();
		} 
		catch (IOException e) 
		{
			e.printStackTrace();
			throw ExceptionFactory.getInstance().createException(3, e);
		}
	}
	
	@Override
	public CatContDistOd buscarFechasRamPagQna(CatPagaduriaId id, Integer quincena) {
		// Returns the first matching distribution row, or an empty CatContDistOd when none
		// matches, so callers never receive null.
		List<CatContDistOd> dist = crudCatalogoControlDistribucionODDAO.buscarFechasRamPagQna(id,quincena);
		if(!dist.isEmpty())
			return dist.get(0);
		return new CatContDistOd();
	}
	
	/**
	 * Busca el detalle del calendario anual de OD por ramo, pagaduria, anio y quincena.
	 * 
	 * @param id {@link CatPagaduriaId}.
	 * @param anio
	 * @param quincena
	 * @return {@link CalAnualOdDet}.
	 **/
	@Override
	public CalAnualOdDet getCalAnualODDet(CatPagaduriaId id, Integer anio, Integer quincena) {
		// Same pattern as above: first match, or an empty CalAnualOdDet.
		List<CalAnualOdDet> det = calAnualOdDetDAO.buscarFechasPaqueteOD(id,anio,quincena);
		if(!det.isEmpty())
			return det.get(0);
		return new CalAnualOdDet();
	}
	
	/**
	 * Verifica en cuales de las fechas se encuentra la fecha de inicio para descargar el arbivo real o simulacion.
	 * @param fechaInicio
	 * @param fechaReal
	 * @param fechaSimulacion
	 * @param modalidadR
	 * @return {@link String}
	 **/
	@Override
	public String validaFechasOD(Calendar fechaInicio, Calendar fechaReal, Calendar fechaSimulacion, Integer modalidadR){
		
		
		// Up to and including the simulation date gives "simulacion"; after it and up to and
		// including the real date gives "real"; later gives "". Example: with simulation on day 10
		// and real on day 15, day 12 yields "real" and day 16 yields "".
		String tipoArchivo = "";
		
		if(fechaInicio.compareTo(fechaSimulacion) <=0){
			tipoArchivo = "simulacion";
		}
		if(fechaInicio.compareTo(fechaSimulacion) >0
				&& fechaInicio.compareTo(fechaReal) <=0){
			tipoArchivo = "real";
		}
		
		return tipoArchivo;
		
		
	}


	@Override
	public ReporteVO validaFechasOD(DataUserVO dataUser){
		// Chooses simulacion or real from today's place in the open distribution window, then
		// builds the package for the current year and the window's distribution quincena as a
		// dependency user (tipoUsuario 1). It returns a ReporteVO holding only the zip name. No
		// open window raises 3049, and ambiguous catalog rows raise 3050.
		int ramo = dataUser.getRamo();
		String pagaduria = dataUser.getPagaduria();
		Calendar cal = Calendar.getInstance();
		// Truncating to midnight lets today's date compare equal to stored window dates on the
		// boundary days.
		cal.set(Calendar.HOUR_OF_DAY,0);
		cal.set(Calendar.MINUTE,0);
		cal.set(Calendar.SECOND,0);
		cal.set(Calendar.MILLISECOND,0);
		java.sql.Date fechaActual = new java.sql.Date(cal.getTime().getTime());
		java.sql.Date fechaInicio = null;
		java.sql.Date fechaFin = null;
		int quincenaDist = 0;
		String tipoDescarga = null;
		java.sql.Date fechaSim = null;
		java.sql.Date fechaReal = null;
		ReporteVO paquete = new ReporteVO();
		//se valida si pueden descargar rotacion, si esta en fechas para descargar.
		List<CatContDistOd> listaFechas = crudCatalogoControlDistribucionODDAO.buscarFechasPaquteOD(ramo, pagaduria, fechaActual);
		if(listaFechas.size() > 0){
			
			// One or two open windows are accepted, and only the first is used.
			if(listaFechas.size() > 2){
				throw ExceptionFactory.getInstance().createException(3050);
			}
			
			fechaInicio = new java.sql.Date(listaFechas.get(0).getFechaInicio().getTime());
			fechaFin = new java.sql.Date(listaFechas.get(0).getFechaFin().getTime());
			quincenaDist = listaFechas.get(0).getQuincenaDistribucion();
			//se busca las fechas simulacion y real de la quincena de distribucion, para obtener el nombre de la simulacion, real.
			List<CalAnualOdDet> calDetOD = calAnualOdDetDAO.busquedaAnioRamPagQuin(cal.get(Calendar.YEAR), quincenaDist, ramo, pagaduria );
			if (calDetOD.size() > 1){
				throw ExceptionFactory.getInstance().createException(3050);
			}
			 fechaSim = new java.sql.Date( calDetOD.get(0).getFechaSimulacion().getTime());
			 fechaReal = new java.sql.Date( calDetOD.get(0).getFechaAplicacionReal().getTime());
			 
			 // The modalidad, read through the pagaduría's ramo, decides which orders report goes
			 // into the package.
			 int idModalidadR = calDetOD.get(0).getCalAnualOd().getCatPagaduria().getCatRamo().getCatModalidadR().getIdCatModalidadR();
			 
			 // A current date within [fechaInicio, fechaSim] means simulacion, and within
			 // [fechaReal, fechaFin] means real. The real window is tested second, so it wins
			 // where the two overlap. Outside both windows, error 3049 is thrown.
			 if(fechaActual.getTime() >= fechaInicio.getTime() && fechaActual.getTime() <= fechaSim.getTime()){
				 tipoDescarga = "simulacion";
			 }
			 if(fechaActual.getTime() >= fechaReal.getTime() && fechaActual.getTime() <= fechaFin.getTime()){
				 tipoDescarga = "real";
			 }
			 if(tipoDescarga == null){
				 throw ExceptionFactory.getInstance().createException(3049);
			 }
			 	System.out.println("Tipo de descarga" + tipoDescarga);
			 	System.out.println("Fecha Final " +fechaFin + " " +  fechaFin.getTime());
				System.out.println("Fecha Actual " +fechaActual + fechaActual.getTime());
				System.out.println("Fecha FINAL BASE "+ listaFechas.get(0).getFechaFin() + " "+ listaFechas.get(0).getFechaFin().getTime());
			 
				File archivoPaquete = crearArchivoAltasBajas(dataUser, cal.get(Calendar.YEAR), quincenaDist, tipoDescarga, idModalidadR, 1);
				paquete.setNombre(archivoPaquete.getName());
				return paquete;
		}
		throw ExceptionFactory.getInstance().createException(3049);
	}
	
	/***
	 * Metodo para validar si el ramo y pagaduria tiene una multipagaduria
	 * @param ramo {@link Integer} Ramo de la pagaduria
	 * @param pagaduria {@link String} pagaduria
	 * @return lista de las pagadurias agrupadas.
	 **/
	private ArrayList<String> validaMultipagadurias(int ramo, String pagaduria){
		// Example: a group with id 12 and members "001" and "002" yields ["00012", "001", "002"].
		// A pagaduría with no group yields a one-element list with itself. The first element is
		// always the id used for naming.
		ArrayList<String> pagaduriasList = new ArrayList<String>();
		List<CatMultipag> listMultiPag = crudCatalogoMultipagaduriaDAO.findByRamoPag(ramo, pagaduria);
		if(listMultiPag.size() > 0){
			String idMultipag = (String.format("%05d",listMultiPag.get(0).getIdMultipag()));
			pagaduriasList.add(idMultipag);
			for (CatMultipag cat: listMultiPag) {
				System.out.println("PAGADURIA: " +cat.getCatPagaduria().getId().getIdCatPagaduria());
				pagaduriasList.add(cat.getCatPagaduria().getId().getIdCatPagaduria());
				
			}
		}else{
			pagaduriasList.add(pagaduria);
		}
		return pagaduriasList;
	}
	
	/***
	 * Metodo para contruir la tras que se escribira del arreglo de los campos
	 * para escribir en el usuario
	 * @param catOrdenOD {@link CatOrdenOd}
	 * @param linea {@link StringBuilder}
	 * @param ordenDescuento {@link OrdenDescuento}

	 * @return la linea con el campo agregado.
	 **/
	private StringBuilder construyeLinea(CatOrdenOd catOrdenOD, StringBuilder linea, OrdenDescuento ordenDescuento){
		// Appends one field whose width comes from numPosiciones. %0Nd pads with zeros, %-Ns and
		// %-Nd pad on the right, and %Ns and %Nd pad on the left with spaces. The width is a
		// minimum, so longer values are not cut, except the RFC. Ids with no case append nothing.
		final int idCampo = catOrdenOD.getIdCatOrdenOd();
		
		Calendar calendario = Calendar.getInstance();
        SimpleDateFormat formatoFecha = new SimpleDateFormat("yyyyMMdd");
        String fecha = formatoFecha.format(calendario.getTime());
		
		DecimalFormat formater = new DecimalFormat("#");
		
		// Read for every field, so a credit without a derechohabiente fails here whatever field is
		// being written.
		String rfc = ordenDescuento.getCreditoOtorgado().getDerechohabiente().getRfc();
		
		switch (idCampo) {

		case 1:
			// Field 1 is always the constant 3, zero-padded.
			linea.append(String.format("%0" +catOrdenOD.getNumPosiciones() + "d", Integer.valueOf(3)));
		break;

		case 2:
			linea.append(String.format("%0" +catOrdenOD.getNumPosiciones() +"d",
					ordenDescuento.getCatPagaduria().getCatRamo().getIdCatRamo()));
		break;

		case 3:
			linea.append(String.format("%-" +catOrdenOD.getNumPosiciones() +"s",
					ordenDescuento.getCatPagaduria().getId().getIdCatPagaduria()));
		break;

		case 4:
			linea.append(String.format("%-" +catOrdenOD.getNumPosiciones() +"d",
					ordenDescuento.getCreditoOtorgado().getDerechohabiente().getNumRenrivan()));
		break;

		case 5:
			linea.append(String.format("%-" +catOrdenOD.getNumPosiciones() +"s",
					ordenDescuento.getCreditoOtorgado().getDerechohabiente().getNumeroSeguridadSocial()));
		break;

		case 6:
			// An 18-character RFC is split in two: the first 15 characters go in field 6 and the
			// last 3 in field 7.
			if(rfc.length() > 15){
				rfc = rfc.substring(0, 15);
			}
			linea.append(String.format("%-" + catOrdenOD.getNumPosiciones() +"s",rfc));
		break;

		case 7:
			String clvDiff = "000";
			// Any RFC that is not exactly 18 characters long gives "000" here.
			if(rfc.length() == 18){
				clvDiff = rfc.substring(15, 18);
			}
			linea.append(String.format("%-" +catOrdenOD.getNumPosiciones() +"s",
					clvDiff));
		break;

		case 8:
			linea.append(String.format("%-" +catOrdenOD.getNumPosiciones() +"s",
					ordenDescuento.getCreditoOtorgado().getDerechohabiente().getCurp()));
		break;

		case 9:
			linea.append(String.format("%-" +catOrdenOD.getNumPosiciones() +"s",
			ordenDescuento.getCreditoOtorgado().getDerechohabiente().getNombre() + " " +
			ordenDescuento.getCreditoOtorgado().getDerechohabiente().getPrimerApellido()));
		break;

		case 10:
			linea.append(String.format("%-" + catOrdenOD.getNumPosiciones() + "d", 
					ordenDescuento.getConceptoOd().getIdConcepto()));
		break;

		case 11:
			linea.append(String.format("%-" + catOrdenOD.getNumPosiciones() + "d", 
					ordenDescuento.getCatTipoOd().getIdTipoOd()));
		break;

		case 12:
			// With zero padding, plazo 6 in a width of 3 is written as "006".
			linea.append(String.format("%0" +catOrdenOD.getNumPosiciones() +"d",
					ordenDescuento.getPlazo()));
		break;

		case 13:
			linea.append(String.format("%0" +catOrdenOD.getNumPosiciones() +"d",
					ordenDescuento.getQuincenaIni()));
		break;

		case 14:
			linea.append(String.format("%" + catOrdenOD.getNumPosiciones() +"d", 
					ordenDescuento.getAnioInicio()));
		break;

		case 15:
			linea.append(String.format("%0" +catOrdenOD.getNumPosiciones() +"d",
					ordenDescuento.getQuincenaFin()));
		break;

		case 16:
			linea.append(String.format("%" + catOrdenOD.getNumPosiciones() +"d", 
					ordenDescuento.getAnioFin())); 
		break;

		case 17:
			// Double.toString keeps the decimal part, so 1500 is written as "1500.0",
			// right-aligned.
			linea.append(String.format("%" + catOrdenOD.getNumPosiciones() +"s",
					ordenDescuento.getImporte().toString()));
		break;

		case 18:
			linea.append(String.format("%" + catOrdenOD.getNumPosiciones() +"s",
					ordenDescuento.getCreditoOtorgado().getCreditoSol().getCatTipoPrestamo().getIdCatTipoPrestamo()));
		break;

		case 19:
			linea.append(String.format("%0" +catOrdenOD.getNumPosiciones() +"d", 
					Integer.valueOf(0)));
		break;

		case 20: 
			// Today's date as yyyyMMdd, taken when the line is built and not from the order.
			linea.append(String.format("%" + catOrdenOD.getNumPosiciones() +"s",
					fecha));
		break;

		case 21:
			// Fields 21 and 22 are blank filler of the configured width.
			linea.append(String.format("%" + catOrdenOD.getNumPosiciones() +"s",
					""));
		break;

		case 22:
			linea.append(String.format("%" + catOrdenOD.getNumPosiciones() +"s",
					""));
		break;

		case 23:
			// The "#" pattern prints the loan number with no decimals and no grouping, so 12345.0
			// becomes "12345".
			linea.append(String.format("%" + catOrdenOD.getNumPosiciones() +"s",
					formater.format(ordenDescuento.getCreditoOtorgado().getNumeroPrestamo())));
		break;
		}

		return linea;
	}
	
	/**
	 * Returns the deferral in quincenas, taking the first source that yields a value: a pagaduría
	 * exception for the current quincena, then the ramo deferral for the current quincena, then
	 * the general "R" parameter. If all three are null it raises 3001.
	 */
	public int calcularQuincenaInicial(CreditoOtorgado creditoOtorgado){
		
		final Calendar fecha = Calendar.getInstance();
		Integer diferimento = diferimientoEnCatExcepcioDif(creditoOtorgado);
		if(diferimento == null ){
			diferimento = diferimientoEnCatDiferimiento(creditoOtorgado);
			if(diferimento == null ){
				diferimento = diferimientoEnCatParGeneral();
				if(diferimento == null ){
					Log.info("No se pudo obtener el diferimiento para el Ramo --> " +
							creditoOtorgado.getCatPagaduria().getCatRamo().getIdCatRamo() + " Pagaduria --> " +
							creditoOtorgado.getCatPagaduria().getId().getIdCatPagaduria() + " Quincena --> " +
							net.evdator.application.integration.utils.Quincena.getQuincena(fecha.getTime()));
					throw ExceptionFactory.getInstance().createException(3001);
				}
			}
		}
		
		return diferimento;
	}
	
	/**
	 * Looks up a deferral exception matching the credit's pagaduría and the current quincena;
	 * returns null when there is none.
	 */
	public Integer diferimientoEnCatExcepcioDif(CreditoOtorgado creditoOtorgado){
		
		final Calendar fecha = new GregorianCalendar();
		
		// CatExcepcionDif
		
		
		net.evdator.application.integration.entity.CatExcepcionDif catExcepcionDif = new net.evdator.application.integration.entity.CatExcepcionDif();
		catExcepcionDif.setCatPagaduria(creditoOtorgado.getCatPagaduria());
		catExcepcionDif.setQuincena(net.evdator.application.integration.utils.Quincena.getQuincena(fecha.getTime()));
		
		
		System.out.println("diferimento" + catExcepcionDif.getCatPagaduria().getCatRamo().getIdCatRamo() + "----" +catExcepcionDif.getCatPagaduria().getId().getIdCatPagaduria());
		// Copies the linked ramo's id into the pagaduría's composite id, so the example carries
		// both key parts before the query.
		catExcepcionDif.getCatPagaduria().getId().setIdCatRamo(catExcepcionDif.getCatPagaduria().getCatRamo().getIdCatRamo());
		
		
		List<CatExcepcionDif> listCatExcepcionDif = crudCatalogoExcepcionDiferimientoDAO.findByExample(catExcepcionDif);
		
		if(listCatExcepcionDif != null && listCatExcepcionDif.size() > 0){
			return listCatExcepcionDif.get(0).getDiferimiento();
		}
		
		return null;
	}
	
	/**
	 * Looks up the deferral for the credit's ramo in the current quincena; a null or empty result
	 * returns null.
	 */
	public  Integer diferimientoEnCatDiferimiento(CreditoOtorgado creditoOtorgado){
		
		final Calendar fecha = Calendar.getInstance();
		
		// CatDiferimiento
		net.evdator.application.integration.entity.CatDiferimiento catDiferimiento = new net.evdator.application.integration.entity.CatDiferimiento();
		catDiferimiento.setCatRamo(creditoOtorgado.getCatPagaduria().getCatRamo());
		catDiferimiento.setQuincena(net.evdator.application.integration.utils.Quincena.getQuincena(fecha.getTime()));
		
		List<CatDiferimiento> listCatDiferimiento = crudCatalogoDiferimientoDAO.findByExample(catDiferimiento);
	
		if(listCatDiferimiento != null){
			if( listCatDiferimiento.size() != 0){
				return listCatDiferimiento.get(0).getDiferimiento();
			}else{
				return null;
			}
		}else{
			return null;
		}
				
	}
	
	/**
	 * Returns the value of the first general parameter of type "R", or null when there is none.
	 */
	public Integer diferimientoEnCatParGeneral(){
		
		// CatParGeneral
		net.evdator.application.integration.entity.CatParGeneral catParGeneral = new net.evdator.application.integration.entity.CatParGeneral();
		catParGeneral.setTipoParametro("R");
		
		List<CatParGeneral> listCatParGeneral = catalogoParametrosGeneralesDAO.findByExample(catParGeneral);
		
		if(listCatParGeneral != null){
			
			if(listCatParGeneral.size() != 0){
				return listCatParGeneral.get(0).getParametro();
			}else{
				return null;
			}
			
		}else{
			return null;
		}
	}

	/**
	 * Chunk size in bytes used when copying files into the zip.
	 */
	static final int BUFFER=2048;

}
