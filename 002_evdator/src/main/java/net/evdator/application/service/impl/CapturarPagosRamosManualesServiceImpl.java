/*
 * Lists, records and deletes manual payroll discounts for loans, by ramo and pagaduria. The two
 * query methods take discount orders from the DAO and fold each run of rows with the same loan
 * number into one PagoRamoManualVO, whose order list comes from the private helper that walks that
 * run. obtenerDescuentosRamoManual turns payroll detail rows into discount views with start and
 * end year, quincena, the count of quincenas and a total. guardarPagosRamosManuales goes the other
 * way: it builds a Nomina with its CargaNomina, CatPagaduria and one NominaDetalle from the form
 * VO, then either updates the detail or saves a new payroll. The only state shared between calls
 * is the four injected DAOs.
 */
package net.evdator.application.service.impl;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import net.evdator.application.integration.dao.INominaDAO;
import net.evdator.application.integration.dao.INominaDetalleDAO;
import net.evdator.application.integration.dao.IOrdenesDescuentoDAO;
import net.evdator.application.integration.dao.IPlazaDAO;
import net.evdator.application.integration.entity.CargaNomina;
import net.evdator.application.integration.entity.CatEstatusNom;
import net.evdator.application.integration.entity.CatPagaduria;
import net.evdator.application.integration.entity.CatPagaduriaId;
import net.evdator.application.integration.entity.CatRamo;
import net.evdator.application.integration.entity.CatTipoNomina;
import net.evdator.application.integration.entity.Derechohabiente;
import net.evdator.application.integration.entity.Nomina;
import net.evdator.application.integration.entity.NominaDetalle;
import net.evdator.application.integration.entity.OrdenDescuento;
import net.evdator.application.integration.utils.Quincena;
import net.evdator.application.service.CapturarPagosRamosManualesService;
import net.evdator.application.utils.DateUtil;
import net.evdator.application.vo.GuardarPagoRamoManualVO;
import net.evdator.application.vo.PagoRamoManualDescuentoVO;
import net.evdator.application.vo.PagoRamoManualFiltroVO;
import net.evdator.application.vo.PagoRamoManualRegularizacionVO;
import net.evdator.application.vo.PagoRamoManualVO;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;

/**
 * Keeps nothing between calls besides the DAOs; each method builds its results in local variables,
 * so the public methods can be called in any order once injection is done.
 */
public class CapturarPagosRamosManualesServiceImpl implements CapturarPagosRamosManualesService {
	
	/**
	 * Source of the discount orders read by both query methods.
	 */
	@Autowired
	@Qualifier("ordenDescuentoDAO")
	private IOrdenesDescuentoDAO ordenesDescuentoDAO;
	
	/**
	 * Reads the payroll detail rows for the discount list, and updates or deletes single details.
	 */
	@Autowired
	@Qualifier("nominaDetalleDAO")
	private INominaDetalleDAO nominaDetalleDAO;
	
	/**
	 * Saves a whole new Nomina when the payment has no detail id yet.
	 */
	@Autowired
	@Qualifier("nominaDAO")
	private INominaDAO nominaDAO;
	
	/**
	 * Supplies the salary copied into each saved detail.
	 */
	@Autowired
	@Qualifier("plazaDAO")
	private IPlazaDAO plazaDAO;
	
	/**
	 * Only this DAO has a setter; the other three fields are filled only by field injection.
	 */
	public void setOrdenesDescuentoDAO(IOrdenesDescuentoDAO ordenesDescuentoDAO) {
		this.ordenesDescuentoDAO = ordenesDescuentoDAO;
	}

	/* (non-Javadoc)
	 * @see net.evdator.application.service.CapturarPagosRamosManualesService#consultarPagosRamosManuales(net.evdator.application.vo.PagoRamoManualFiltroVO)
	 */
	public List<PagoRamoManualVO> consultarPagosRamosManuales(PagoRamoManualFiltroVO pagoRamoManualFiltroVO) {
		
		PagoRamoManualVO pagoRamoManualVO = null;
		List<PagoRamoManualVO> listaPagoRamoManual = null;
		OrdenDescuento ordenDescuento = null;
		List<OrdenDescuento> ordenesDescuento = null;
		int i = 0;
		Long numeroPrestamo = 0L;
		
		// The filter goes straight to the DAO. The grouping below compares each row only with the
		// previous loan, so rows of one loan must come next to each other; a loan whose rows are
		// split by another loan would appear as two VOs.
		ordenesDescuento = ordenesDescuentoDAO.consultarOrdenesDescuento(pagoRamoManualFiltroVO);
		// A null result from the DAO is returned as null, while an empty list gives an empty list.
		if(ordenesDescuento != null) {
			listaPagoRamoManual = new ArrayList<PagoRamoManualVO>();
			for(i = 0; i < ordenesDescuento.size(); i++) {
				ordenDescuento = ordenesDescuento.get(i);
				// A change of loan number starts a new VO; later rows of the same loan fail this
				// test and are skipped, since the helper has already gathered them. For loans 10,
				// 10, 11 this yields two VOs, the first holding two orders and the second one.
				if(numeroPrestamo.longValue() != ordenDescuento.getCreditoOtorgado().getNumeroPrestamo().longValue()) {
					//primer registro de solicitud
					numeroPrestamo = ordenDescuento.getCreditoOtorgado().getNumeroPrestamo().longValue();
					pagoRamoManualVO = new PagoRamoManualVO();
					pagoRamoManualVO.setNumPrestamo(numeroPrestamo);
					pagoRamoManualVO.setNumeroSeguridadSocial(ordenDescuento.getCreditoOtorgado().getDerechohabiente().getNumeroSeguridadSocial());
					pagoRamoManualVO.setApellidoMaterno(ordenDescuento.getCreditoOtorgado().getDerechohabiente().getSegundoApellido());
					pagoRamoManualVO.setApellidoPaterno(ordenDescuento.getCreditoOtorgado().getDerechohabiente().getPrimerApellido());
					pagoRamoManualVO.setNombre(ordenDescuento.getCreditoOtorgado().getDerechohabiente().getNombre());
					pagoRamoManualVO.setCurp(ordenDescuento.getCreditoOtorgado().getDerechohabiente().getCurp());
					pagoRamoManualVO.setDelegacion(ordenDescuento.getCreditoOtorgado().getCatDelegacion().getId().getIdCatDelegacion());
					pagoRamoManualVO.setNumissste(ordenDescuento.getCreditoOtorgado().getDerechohabiente().getNumRenrivan());
					pagoRamoManualVO.setPagaduria(ordenDescuento.getCreditoOtorgado().getCatPagaduria().getId().getIdCatPagaduria());
					pagoRamoManualVO.setQuincenaCorte(1);
					pagoRamoManualVO.setRamo(ordenDescuento.getCreditoOtorgado().getCatPagaduria().getCatRamo().getIdCatRamo());
					pagoRamoManualVO.setRfc(ordenDescuento.getCreditoOtorgado().getDerechohabiente().getRfc());
					
					// The helper advances its own copy of the index, so i is unchanged and the
					// outer loop still visits every row exactly once.
					pagoRamoManualVO.setListaPagoRamoManualRegularizaciones(getListaRamosManualesRegularizaciones(i, ordenesDescuento));
					listaPagoRamoManual.add(pagoRamoManualVO);
				}
			}
			
		} else {
			System.out.println("ordenesDescuento null");
		}
		
		return listaPagoRamoManual;
	}
	
	/**
	 * Same grouping and field mapping as consultarPagosRamosManuales; only the DAO query differs,
	 * selecting by ramo and pagaduria instead of the filter VO.
	 */
	public List<PagoRamoManualVO> cargaDerechohabientesPrestamos(Integer ramo, String pagaduria){
		PagoRamoManualVO pagoRamoManualVO = null;
		List<PagoRamoManualVO> listaPagoRamoManual = null;
		OrdenDescuento ordenDescuento = null;
		List<OrdenDescuento> ordenesDescuento = null;
		int i = 0;
		Long numeroPrestamo = 0L;
		
		ordenesDescuento = ordenesDescuentoDAO.cargaDerechohabientesPrestamos(ramo, pagaduria);
		if(ordenesDescuento != null) {
			listaPagoRamoManual = new ArrayList<PagoRamoManualVO>();
			for(i = 0; i < ordenesDescuento.size(); i++) {
				ordenDescuento = ordenesDescuento.get(i);
				if(numeroPrestamo.longValue() != ordenDescuento.getCreditoOtorgado().getNumeroPrestamo().longValue()) {
					//primer registro de solicitud
					numeroPrestamo = ordenDescuento.getCreditoOtorgado().getNumeroPrestamo().longValue();
					pagoRamoManualVO = new PagoRamoManualVO();
					pagoRamoManualVO.setNumPrestamo(numeroPrestamo);
					pagoRamoManualVO.setNumeroSeguridadSocial(ordenDescuento.getCreditoOtorgado().getDerechohabiente().getNumeroSeguridadSocial());
					pagoRamoManualVO.setApellidoMaterno(ordenDescuento.getCreditoOtorgado().getDerechohabiente().getSegundoApellido());
					pagoRamoManualVO.setApellidoPaterno(ordenDescuento.getCreditoOtorgado().getDerechohabiente().getPrimerApellido());
					pagoRamoManualVO.setNombre(ordenDescuento.getCreditoOtorgado().getDerechohabiente().getNombre());
					pagoRamoManualVO.setCurp(ordenDescuento.getCreditoOtorgado().getDerechohabiente().getCurp());
					pagoRamoManualVO.setDelegacion(ordenDescuento.getCreditoOtorgado().getCatDelegacion().getId().getIdCatDelegacion());
					pagoRamoManualVO.setNumissste(ordenDescuento.getCreditoOtorgado().getDerechohabiente().getNumRenrivan());
					pagoRamoManualVO.setPagaduria(ordenDescuento.getCreditoOtorgado().getCatPagaduria().getId().getIdCatPagaduria());
					pagoRamoManualVO.setQuincenaCorte(1);
					pagoRamoManualVO.setRamo(ordenDescuento.getCreditoOtorgado().getCatPagaduria().getCatRamo().getIdCatRamo());
					pagoRamoManualVO.setRfc(ordenDescuento.getCreditoOtorgado().getDerechohabiente().getRfc());
					
					pagoRamoManualVO.setListaPagoRamoManualRegularizaciones(getListaRamosManualesRegularizaciones(i, ordenesDescuento));
					listaPagoRamoManual.add(pagoRamoManualVO);
				}
			}
		} else {
			System.out.println("ordenesDescuento null");
		}
	
		return listaPagoRamoManual;
	}
		
	/**
	 * Builds the order list of one loan, starting at index and stopping at the first row with
	 * another loan number or at the end of the list. index must be a valid position, because the
	 * first row's loan number is read before the loop.
	 */
	private List<PagoRamoManualRegularizacionVO> getListaRamosManualesRegularizaciones(int index, List<OrdenDescuento> ordenesDescuento) {
		OrdenDescuento ordenDescuento = null;
		List<PagoRamoManualRegularizacionVO> listaPagoRamoManualRegularizaciones = null;
		PagoRamoManualRegularizacionVO pagoRamoManualRegularizacionVO = null;
		long numeroPrestamo = 0L;
		
		listaPagoRamoManualRegularizaciones = new ArrayList<PagoRamoManualRegularizacionVO>();
		
		numeroPrestamo = ordenesDescuento.get(index).getCreditoOtorgado().getNumeroPrestamo().longValue();
		for(; index < ordenesDescuento.size(); index++) {
			ordenDescuento = ordenesDescuento.get(index);
			// This break ends the group; the row that caused it is where the caller's loop starts
			// the next VO.
			if(numeroPrestamo != ordenDescuento.getCreditoOtorgado().getNumeroPrestamo().longValue()) {
				break;
			}
			numeroPrestamo = ordenDescuento.getCreditoOtorgado().getNumeroPrestamo().longValue();
			pagoRamoManualRegularizacionVO = new PagoRamoManualRegularizacionVO();
			pagoRamoManualRegularizacionVO.setNumPrestamo(ordenDescuento.getCreditoOtorgado().getNumeroPrestamo().longValue());
			pagoRamoManualRegularizacionVO.setPlazo(ordenDescuento.getPlazo());
			pagoRamoManualRegularizacionVO.setAnioInicio(ordenDescuento.getAnioInicio());
			pagoRamoManualRegularizacionVO.setQuincenaInicio(ordenDescuento.getQuincenaIni());
			pagoRamoManualRegularizacionVO.setAnioFin(ordenDescuento.getAnioFin());
			pagoRamoManualRegularizacionVO.setQuincenaFin(ordenDescuento.getQuincenaFin());
			// Amount lent is the per-quincena discount times the term: an importe of 500 and a
			// plazo of 24 give 12000.0.
			pagoRamoManualRegularizacionVO.setMontoPrestado(new Double(ordenDescuento.getImporte().doubleValue() * ordenDescuento.getPlazo().doubleValue()));
			pagoRamoManualRegularizacionVO.setDescuento(ordenDescuento.getImporte());
			listaPagoRamoManualRegularizaciones.add(pagoRamoManualRegularizacionVO);
		}
		
		return listaPagoRamoManualRegularizaciones;
	}

	/* (non-Javadoc)
	 * @see net.evdator.application.service.CapturarPagosRamosManualesService#obtenerDescuentosRamoManual(java.lang.Integer, java.lang.Integer, java.lang.String, java.lang.Long)
	 */
	public List<PagoRamoManualDescuentoVO> obtenerDescuentosRamoManual(Integer numRenrivan, Integer idRamo, String idPagaduria, Long numeroPrestamo) {
		List<NominaDetalle> listaNominaDetalle = null;
		NominaDetalle nominaDetalle = null;
		List<PagoRamoManualDescuentoVO> listaPagoRamoManualDescuentos = null;
		PagoRamoManualDescuentoVO pagoRamoManualDescuentoVO = null; 
		int i = 0;
		
		//obtener la lista de descuentos
		listaNominaDetalle = nominaDetalleDAO.getNominaDetalleRamosManuales(numRenrivan, idRamo, idPagaduria, numeroPrestamo);
		
		if(listaNominaDetalle!=null){
			System.out.println("listaNominaDetalle-> "+listaNominaDetalle.size());
		}else{
			System.out.println("listaNominaDetalle-> null");
		}
		// A null or an empty DAO result both return null, not an empty list.
		if(listaNominaDetalle != null && listaNominaDetalle.size() != 0) {
			listaPagoRamoManualDescuentos = new ArrayList<PagoRamoManualDescuentoVO>();
			for(i = 0; i < listaNominaDetalle.size(); i++) {
				nominaDetalle = listaNominaDetalle.get(i);
				pagoRamoManualDescuentoVO  = new PagoRamoManualDescuentoVO();
				// Each row gets its own calendars for its start and end dates; both dates must be
				// non-null, since setTime reads the given Date.
				Calendar calDeste = Calendar.getInstance();
				calDeste.setTime(nominaDetalle.getFechaDesde());
				Calendar calHasta = Calendar.getInstance();
				calHasta.setTime(nominaDetalle.getFechaHasta()); 
				// guardarPagosRamosManuales reads fields with these names from its own VO and
				// takes the update path only when idNominaDetalle is set and not zero.
				pagoRamoManualDescuentoVO.setIdCargaNomina(nominaDetalle.getNomina().getCargaNomina().getIdCargaNomina());
				pagoRamoManualDescuentoVO.setIdNomina(nominaDetalle.getNomina().getIdNomina());
				pagoRamoManualDescuentoVO.setIdNominaDetalle(nominaDetalle.getIdNominaDetalle());
				pagoRamoManualDescuentoVO.setAnioInicio(new Integer(calDeste.get(Calendar.YEAR)));
				pagoRamoManualDescuentoVO.setQuincenaInicio(Quincena.getQuincena(calDeste.getTime()));
				pagoRamoManualDescuentoVO.setAnioFin(new Integer(calHasta.get(Calendar.YEAR)));
				pagoRamoManualDescuentoVO.setQuincenaFin(Quincena.getQuincena(calHasta.getTime()));
				// The amount per quincena is the detail's personal discount.
				pagoRamoManualDescuentoVO.setImporte(new Double(nominaDetalle.getDescPersonal().doubleValue()));
				//Calculo de quincenas entre las 2 fechas
				Quincena quincenaInicio =  new Quincena(calDeste.get(Calendar.YEAR),Quincena.getQuincena(calDeste.getTime()));
				Quincena quincenaFin =  new Quincena(calHasta.get(Calendar.YEAR),Quincena.getQuincena(calHasta.getTime()));
				// Both quincenas count: 3 to 5 are three discounts, 3 to 3 one.
				pagoRamoManualDescuentoVO.setQuincenas(new Integer(Quincena.quincenasEntre(quincenaInicio, quincenaFin, false) + 1));
				// Year and quincena are joined as text with no padding: quincena 5 adds the single
				// digit "5" after the four year digits, quincena 15 adds "15", so the strings
				// differ in length.
				pagoRamoManualDescuentoVO.setFechaInicio(new Integer(calDeste.get(Calendar.YEAR)).toString()+(new Integer(Quincena.getQuincena(calDeste.getTime()))).toString());
				pagoRamoManualDescuentoVO.setFechaFin(new Integer(calHasta.get(Calendar.YEAR)).toString()+(new Integer(Quincena.getQuincena(calHasta.getTime()))).toString());
				// Total is the count of quincenas times the importe: 3 quincenas at 500.0 give
				// 1500.0.
				pagoRamoManualDescuentoVO.setTotal(new Double(pagoRamoManualDescuentoVO.getQuincenas().doubleValue() * pagoRamoManualDescuentoVO.getImporte().doubleValue()));
				
				listaPagoRamoManualDescuentos.add(pagoRamoManualDescuentoVO);
			}
		}
		return listaPagoRamoManualDescuentos;
	}

	public void cargaDerechohabientesPrestamos(int ramo, int pagaduria) {
	}

	/* (non-Javadoc)
	 * @see net.evdator.application.service.CapturarPagosRamosManualesService#guardarPagosRamosManuales(net.evdator.application.vo.GuardarPagoRamoManualVO)
	 */
	public void guardarPagosRamosManuales(GuardarPagoRamoManualVO guardarPagoRamoManualVO) {
		Nomina nomina = null;
		CargaNomina cargaNomina = null;
		NominaDetalle nominaDetalle = null;
		Set<NominaDetalle> setNominaDetalle = null;
		
		// Echoes every form field to standard output before any object is built.
		System.out.println("apellidoMaterno-> "+guardarPagoRamoManualVO.getApellidoMaterno());
		System.out.println("apellidoPaterno-> "+guardarPagoRamoManualVO.getApellidoPaterno());
		System.out.println("curp-> "+guardarPagoRamoManualVO.getCurp());
		System.out.println("delegacion-> "+guardarPagoRamoManualVO.getDelegacion());
		System.out.println("nombre-> "+guardarPagoRamoManualVO.getNombre());
		System.out.println("numissste-> "+guardarPagoRamoManualVO.getNumissste());
		System.out.println("numPrestamo-> "+guardarPagoRamoManualVO.getNumPrestamo());
		System.out.println("pagaduria-> "+guardarPagoRamoManualVO.getPagaduria());
		System.out.println("quincenaCorte-> "+guardarPagoRamoManualVO.getQuincenaCorte());
		System.out.println("ramo-> "+guardarPagoRamoManualVO.getRamo());
		System.out.println("rfc-> "+guardarPagoRamoManualVO.getRfc());
		System.out.println("numeroSeguridadSocial-> "+guardarPagoRamoManualVO.getNumeroSeguridadSocial());
		System.out.println("idCargaNomina-> "+guardarPagoRamoManualVO.getIdCargaNomina());
		System.out.println("idNomina-> "+guardarPagoRamoManualVO.getIdNomina());
		System.out.println("idNominaDetalle-> "+guardarPagoRamoManualVO.getIdNominaDetalle());
		System.out.println("anioInicio-> "+guardarPagoRamoManualVO.getAnioInicio());
		System.out.println("quincenaInicio-> "+guardarPagoRamoManualVO.getQuincenaInicio());
		System.out.println("anioFin-> "+guardarPagoRamoManualVO.getAnioFin());
		System.out.println("quincenaFin-> "+guardarPagoRamoManualVO.getQuincenaFin());
		System.out.println("importe-> "+guardarPagoRamoManualVO.getImporte());
		System.out.println("quincenas-> "+guardarPagoRamoManualVO.getQuincenas());
		System.out.println("total-> "+guardarPagoRamoManualVO.getTotal());
		System.out.println("fechaInicio-> "+guardarPagoRamoManualVO.getFechaInicio());
		System.out.println("fechaFin-> "+guardarPagoRamoManualVO.getFechaFin());
		// All entities below are new objects filled from the VO; the only value read from the
		// database is the salary from plazaDAO.
		nomina = new Nomina();
		
		//Asociando carga de nomina
		cargaNomina = new CargaNomina();
		// The carga keeps the id sent by the form; user, status and payroll type are fixed at 1.
		cargaNomina.setIdCargaNomina(guardarPagoRamoManualVO.getIdCargaNomina());
		cargaNomina.setIdUsuario(new Integer(1));
		
		CatEstatusNom catEstatusNom = new CatEstatusNom();
		catEstatusNom.setIdCatEstatusNom(new Integer(1));
		cargaNomina.setCatEstatusNom(catEstatusNom);
		
		CatTipoNomina catTipoNomina = new CatTipoNomina();
		catTipoNomina.setIdCatTipoNomina(new Integer(1));
		cargaNomina.setCatTipoNomina(catTipoNomina);		
		cargaNomina.setFechaCarga(new Date());
		// Hour and minute come from the deprecated Date getters with no padding, so 9:05 is stored
		// as "9:5".
		cargaNomina.setHoraCarga(new Date().getHours()+":"+new Date().getMinutes());
		cargaNomina.setFechaProcesamiento(new Date());
		cargaNomina.setHoraProcesamiento(new Date().getHours()+":"+new Date().getMinutes());
		// File name is ramo, then pagaduria, then today's date as ddMMyy: ramo 7 and pagaduria
		// "A1" give "7A1" followed by six digits.
		cargaNomina.setNombreArchivo(guardarPagoRamoManualVO.getRamo().toString()+guardarPagoRamoManualVO.getPagaduria()+(new SimpleDateFormat("ddMMyy")).format(new Date()));
		
		nomina.setCargaNomina(cargaNomina);
		// The nómina id from the form is kept for the update path and cleared further down for a
		// new record.
		nomina.setIdNomina(guardarPagoRamoManualVO.getIdNomina());
		//Asociando catalogo de pagaduria relacionado con ramo
		CatPagaduria catPagaduria = new CatPagaduria();
		CatPagaduriaId id = new CatPagaduriaId();
		// The pagaduria is named by its composite key of pagaduria and ramo; the CatRamo attached
		// to it is new and has no fields set.
		id.setIdCatPagaduria(guardarPagoRamoManualVO.getPagaduria());
		id.setIdCatRamo(guardarPagoRamoManualVO.getRamo());
		catPagaduria.setId(id);
		CatRamo catRamo = new CatRamo();
		catPagaduria.setCatRamo(catRamo);
		
		
		nomina.setCatPagaduria(catPagaduria);
		
		// The nómina is filed under the payment's start quincena and year.
		nomina.setQuincena(guardarPagoRamoManualVO.getQuincenaInicio());
		nomina.setAnio(guardarPagoRamoManualVO.getAnioInicio());
		//campos nomina
		nomina.setGeneroPago(new String("1"));
		nomina.setEliminado(new String("0"));
		// This set ends up holding exactly one detail, the one built below.
		setNominaDetalle = new HashSet<NominaDetalle>();
		
		
		//Datos del detalle de la nómina
		nominaDetalle = new NominaDetalle();
		nominaDetalle.setNss(guardarPagoRamoManualVO.getNumeroSeguridadSocial());
		
		//identificador de nomina detalle
		nominaDetalle.setIdNominaDetalle(guardarPagoRamoManualVO.getIdNominaDetalle());
		
		// The detail points back to its nómina, and the nómina later receives the set holding this
		// detail, so the link is filled on both sides before either save.
		nominaDetalle.setNomina(nomina);
		//Asociando datos derechohabiente
		Derechohabiente derechohabiente = new Derechohabiente();
		derechohabiente.setNumRenrivan(guardarPagoRamoManualVO.getNumissste());
		nominaDetalle.setCatNombramiento(null);
		// The detail's RENRIVAN number is taken from the form's numissste field.
		nominaDetalle.setRenrivan(guardarPagoRamoManualVO.getNumissste());
		
		nominaDetalle.setRfc(guardarPagoRamoManualVO.getRfc());
		nominaDetalle.setCurp(guardarPagoRamoManualVO.getCurp());
		// The name is stored as paternal surname, maternal surname and given name, separated by
		// single spaces.
		nominaDetalle.setNombre(guardarPagoRamoManualVO.getApellidoPaterno()+" "+guardarPagoRamoManualVO.getApellidoMaterno()+" "+guardarPagoRamoManualVO.getNombre());
		// The salary comes from the plaza looked up by RENRIVAN number, pagaduria and ramo.
		Double sueldoSar = this.plazaDAO.consultarPlazaSaldoSar(guardarPagoRamoManualVO.getNumissste(), guardarPagoRamoManualVO.getPagaduria(), guardarPagoRamoManualVO.getRamo());
		// The value returned by the plaza lookup is stored as the salary without any check.
		nominaDetalle.setSueldo(sueldoSar);
		nominaDetalle.setClaveCobro("0");
		
		//Es obtenida de la quincena de inicio
		nominaDetalle.setFechaDesde(DateUtil.getDateFromQuincena(guardarPagoRamoManualVO.getQuincenaInicio().intValue(), guardarPagoRamoManualVO.getAnioInicio().intValue()));
		
		//Es obtenida de la quincena de fin
		nominaDetalle.setFechaHasta(DateUtil.getDateFromQuincena(guardarPagoRamoManualVO.getQuincenaFin().intValue(), guardarPagoRamoManualVO.getAnioFin().intValue()));
		
		// The same importe fills the personal discount, sumando and total perceptions, and the
		// record type is fixed at 1.
		nominaDetalle.setDescPersonal(guardarPagoRamoManualVO.getImporte());		
		nominaDetalle.setSumando(guardarPagoRamoManualVO.getImporte());
		nominaDetalle.setTipReg(new Integer(1));
		nominaDetalle.setTotalPercepciones(guardarPagoRamoManualVO.getImporte());
		
		
		setNominaDetalle.add(nominaDetalle);
		
		//Agregando al detalle de nomina
		nomina.setDetalle(setNominaDetalle);

		
		//Guardando la nomina
		if(guardarPagoRamoManualVO.getIdNominaDetalle()!=null && guardarPagoRamoManualVO.getIdNominaDetalle().intValue() != 0) {
			// A detail id other than null or zero takes this path: only the detail goes to its
			// DAO, with the nómina and carga reachable through its reference.
			System.out.println("IdNominaDetalle-> "+guardarPagoRamoManualVO.getIdNominaDetalle());
			nominaDetalleDAO.guardarPagosRamosManuales(nominaDetalle);
		} else {
			System.out.println("IdNominaDetalle-> nuevo registro");
			// A new record: the ids of the nómina, its carga and each detail in the set are
			// cleared before nominaDAO.save, so none of the ids sent by the form stays on the new
			// objects.
			nomina.setIdNomina(null);
			nomina.getCargaNomina().setIdCargaNomina(null);			
			Iterator iter = nomina.getDetalle().iterator();
			while(iter.hasNext()) {
				NominaDetalle nominaDetalleTmp = (NominaDetalle) iter.next();
				nominaDetalleTmp.setIdNominaDetalle(null);
			}
			nominaDAO.save(nomina);
		}
		
		
	}

	/* (non-Javadoc)
	 * @see net.evdator.application.service.CapturarPagosRamosManualesService#eliminarDescuentoRamoManual(java.lang.Integer)
	 */
	public void eliminarDescuentoRamoManual(Integer idNominaDetalle) {
		// The entity passed to delete carries the detail id and no other field.
		NominaDetalle nominaDetalle = new NominaDetalle();
		nominaDetalle.setIdNominaDetalle(idNominaDetalle);
		this.nominaDetalleDAO.delete(nominaDetalle);	
	}

}
