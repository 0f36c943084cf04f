package net.evdator.application.service.impl;

import java.math.BigDecimal;
import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import mx.gob.renrivan.av.dao.HistorialDao;

import net.evdator.application.exception.ExceptionFactory;
import net.evdator.application.exception.SiicException;
import net.evdator.application.integration.dao.ICancelacionPrestamoDAO;
import net.evdator.application.integration.dao.ICatalogoAfectacionPresupuestalDAO;
import net.evdator.application.integration.dao.ICatalogoCompatibilidadPrestamoDAO;
import net.evdator.application.integration.dao.ICatalogoDelegacionesDAO;
import net.evdator.application.integration.dao.ICatalogoDiferimientoDAO;
import net.evdator.application.integration.dao.ICatalogoExcepcionDiferimientoDAO;
import net.evdator.application.integration.dao.ICatalogoIvaFronterizoDAO;
import net.evdator.application.integration.dao.ICatalogoParametrosGeneralesDAO;
import net.evdator.application.integration.dao.ICatalogoParametrosOtorgamientoDAO;
import net.evdator.application.integration.dao.ICatalogoRamoPensionadoDAO;
import net.evdator.application.integration.dao.ICatalogoRamosDAO;
import net.evdator.application.integration.dao.ICatalogoRamosPagaduriasDAO;
import net.evdator.application.integration.dao.ICatalogoRechazosDAO;
import net.evdator.application.integration.dao.ICatalogoSalarioMinimoDAO;
import net.evdator.application.integration.dao.ICatalogoTipoIvaDAO;
import net.evdator.application.integration.dao.ICatalogoUnidadAdministrativaDAO;
import net.evdator.application.integration.dao.ICreditoOtorgadoDAO;
import net.evdator.application.integration.dao.ICreditoSolicitadoDAO;
import net.evdator.application.integration.dao.ICreditoSolicitadoPlazaDAO;
import net.evdator.application.integration.dao.IDHDireccionDAO;
import net.evdator.application.integration.dao.IDeduccionesDAO;
import net.evdator.application.integration.dao.IDerechohabienteDAO;
import net.evdator.application.integration.dao.IDireccionDAO;
import net.evdator.application.integration.dao.IEstatusPrestamoDAO;
import net.evdator.application.integration.dao.INominaDAO;
import net.evdator.application.integration.dao.INominaDetalleDAO;
import net.evdator.application.integration.dao.IOrdenesDescuentoDAO;
import net.evdator.application.integration.dao.IPagoPrestamoDAO;
import net.evdator.application.integration.dao.IPlazaPensionistaDAO;
import net.evdator.application.integration.dao.ISaldosDAO;
import net.evdator.application.integration.dao.ISolicitudRechazadaDAO;
import net.evdator.application.integration.entity.CancelaPrestamo;
import net.evdator.application.integration.entity.CatAfectacionP;
import net.evdator.application.integration.entity.CatCompPrestamo;
import net.evdator.application.integration.entity.CatDelMunicipio;
import net.evdator.application.integration.entity.CatDelMunicipioId;
import net.evdator.application.integration.entity.CatDelegacion;
import net.evdator.application.integration.entity.CatDelegacionId;
import net.evdator.application.integration.entity.CatDiferimiento;
import net.evdator.application.integration.entity.CatEntidadFed;
import net.evdator.application.integration.entity.CatExcepcionDif;
import net.evdator.application.integration.entity.CatIvaFronterizo;
import net.evdator.application.integration.entity.CatMunDesastre;
import net.evdator.application.integration.entity.CatPagaduria;
import net.evdator.application.integration.entity.CatParGeneral;
import net.evdator.application.integration.entity.CatParametrosOt;
import net.evdator.application.integration.entity.CatRPensionado;
import net.evdator.application.integration.entity.CatRamo;
import net.evdator.application.integration.entity.CatRechazo;
import net.evdator.application.integration.entity.CatSalariosMin;
import net.evdator.application.integration.entity.CatTipoIva;
import net.evdator.application.integration.entity.CatTipoPrestamo;
import net.evdator.application.integration.entity.CatTipoPresto;
import net.evdator.application.integration.entity.CatUnidadAdmin;
import net.evdator.application.integration.entity.CredSolPlaza;
import net.evdator.application.integration.entity.CreditoOtorgado;
import net.evdator.application.integration.entity.CreditoSol;
import net.evdator.application.integration.entity.Deduccion;
import net.evdator.application.integration.entity.Derechohabiente;
import net.evdator.application.integration.entity.EstatusPrestamo;
import net.evdator.application.integration.entity.Nomina;
import net.evdator.application.integration.entity.NominaDetalle;
import net.evdator.application.integration.entity.OrdenDescuento;
import net.evdator.application.integration.entity.Plaza;
import net.evdator.application.integration.entity.PlazaPensionista;
import net.evdator.application.integration.entity.Saldo;
import net.evdator.application.integration.entity.SolRechazada;
import net.evdator.application.integration.utils.Constants;
import net.evdator.application.service.ActualizarSaldoETLService;
import net.evdator.application.service.CRUDCatalogoMunicipioDesastreService;
import net.evdator.application.service.ConsultarAVService;
import net.evdator.application.service.DiasQuincenaBEService;
import net.evdator.application.utils.DateUtil;
import net.evdator.application.vo.ActualizarSaldoVO;
import net.evdator.application.vo.CalculaDescuentoVO;
import net.evdator.application.vo.ClientInfoVO;
import net.evdator.application.vo.DatosPersonales;
import net.evdator.application.vo.Folio;
import net.evdator.application.vo.GeneralesDerechohabiente;
import net.evdator.application.vo.GrupoFamiliarVO;
import net.evdator.application.vo.Indirecto;
import net.evdator.application.vo.PagoPrestamoDAOVO;
import net.evdator.application.vo.Pensionado;
import net.evdator.application.vo.Quincena;
import net.evdator.application.vo.SalarioPlazasDeucciones;
import net.evdator.common.util.Log;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;

public class OtorgamientoCreditoProcesos {
	/**
	 * Loan records: source of the last loan number of a year, of lookups by id, of the loans in
	 * force for a numRenrivan and of the full list scanned for cancellations.
	 */
	@Autowired
	@Qualifier("cCreditoOtorgadoDAO")
	private ICreditoOtorgadoDAO creditoOtorgadoDAO;
	@Autowired
	@Qualifier("cCreditoSolicitadoDAO")
	private ICreditoSolicitadoDAO creditoSolicitadoDAO;
	@Autowired
	@Qualifier("cSalarioMinimoDAO")
	private ICatalogoSalarioMinimoDAO cSalarioMinimoDAO;
	/**
	 * Compatibility catalog, queried by example in compatibilidadPrestamo with the current loan
	 * type and the requested one.
	 */
	@Autowired
	@Qualifier("cCatCompatibilidadPrestamoDAO")
	private ICatalogoCompatibilidadPrestamoDAO compatibilidadPrestamo;
	@Autowired
	@Qualifier("cPagoPrestamoDAO")
	private IPagoPrestamoDAO pagoPrestamo;
	@Autowired
	@Qualifier("cCatalogoIvaFronterizoDAO")
	private ICatalogoIvaFronterizoDAO ivaFronterizoDAO;
	@Autowired
	@Qualifier("cCatalogoTipoIvaDAO")
	private ICatalogoTipoIvaDAO tipoIVA;
	/**
	 * Balance DAO; cumpleConPorcentajeMonto reloads a loan's Saldo through it by id instead of
	 * using the Saldo object attached to the loan.
	 */
	@Autowired
	@Qualifier("cSaldosDAO")
	private ISaldosDAO saldo;
	/**
	 * Parameters per loan type. The first matching row gives rates and premiums through
	 * obtenParametrosOtorgamiento, findPlazo gives rows by type, salary and antiguedad, and
	 * findMinPlazo with findPrestamoMinPlazo serve type 19 in calculaPlazo.
	 */
	@Autowired
	@Qualifier("cCatagoloPatametrosOtDAO")
	private ICatalogoParametrosOtorgamientoDAO catParametrosOtDAO;
	@Autowired
	@Qualifier("cAfectacionPresupuestalDAO")
	private ICatalogoAfectacionPresupuestalDAO catAfectacionPDAO;
	@Autowired
	@Qualifier("cDelegacionesDAO")
	private ICatalogoDelegacionesDAO catDelegacionesDAO;
	@Autowired
	@Qualifier("cPagaduriaDAO")
	private ICatalogoRamosPagaduriasDAO catPagaduriaDAO;
	@Autowired
	@Qualifier("cRamoDAO")
	private ICatalogoRamosDAO ramosDAO;
	@Autowired
	@Qualifier("cUnidadAdministrativaDAO")
	private ICatalogoUnidadAdministrativaDAO unidadAdmDAO;
	@Autowired
	@Qualifier("cplazaPensionistaDAO")
	private IPlazaPensionistaDAO plazaPensionistaDAO;

	@Autowired
	@Qualifier("cderechohabienteDAO")
	private IDerechohabienteDAO cderechohabienteDAO;

	@Autowired
	@Qualifier("cCreditoSolicitadoPlazaDAO")
	private ICreditoSolicitadoPlazaDAO cCreditoSolicitadoPlazaDAO;

	/**
	 * Decides from a ramo id whether the plaza belongs to a pensioner. That flag switches the
	 * period counts used throughout, 12 per year instead of 24, and halves several limits.
	 */
	@Autowired
	@Qualifier("catalogoRamoPensionadoDAO")
	private ICatalogoRamoPensionadoDAO catalogoRamoPensionadoDAO;
	@Autowired
	@Qualifier("crudCatalogoExcepcionDiferimientoDAO")
	private ICatalogoExcepcionDiferimientoDAO crudCatalogoExcepcionDiferimientoDAO;
	@Autowired
	@Qualifier("crudCatalogoDiferimientoDAO")
	private ICatalogoDiferimientoDAO crudCatalogoDiferimientoDAO;
	@Autowired
	@Qualifier("catalogoParametrosGeneralesDAO")
	private ICatalogoParametrosGeneralesDAO catalogoParametrosGeneralesDAO;
	@Autowired
	@Qualifier("crudCatalogoMunicipioDesastreService")
	private CRUDCatalogoMunicipioDesastreService crudCatalogoMunicipioDesastreService;
	@Autowired
	@Qualifier("consultarAVService")
	private ConsultarAVService consultarAVService;

	@Autowired
	@Qualifier("cDeduccionesDAO")
	private IDeduccionesDAO cDeduccionesDAO;

	@Autowired
	@Qualifier("cDHDireccionDAO")
	private IDHDireccionDAO cDHDireccionDAO;

	@Autowired
	@Qualifier("cDireccionDAO")
	private IDireccionDAO cDireccionDAO;

	/**
	 * Used with cNominaDetalleDAO and cOrdenDescuentoDAO only by realizaProyeccion, to read the
	 * payroll of the quincena returned by getQuincenaVencida.
	 */
	@Autowired
	@Qualifier("cNomina")
	private INominaDAO cNominaDAO;

	@Autowired
	@Qualifier("cNominaDetalle")
	private INominaDetalleDAO cNominaDetalleDAO;

	@Autowired
	@Qualifier("cOrdenDescuento")
	private IOrdenesDescuentoDAO cOrdenDescuentoDAO;

	@Autowired
	@Qualifier("cEstatusPrestamoDAO")
	private IEstatusPrestamoDAO cEstatusPrestamoDAO;

	@Autowired
	@Qualifier("cCancelacionPrestamoDAO")
	private ICancelacionPrestamoDAO cancelacionPrestamoDAO;

	/**
	 * Gives the day count of a year. calculaCondicionesDescuentoDerechohabienteConAdeudoTotal uses
	 * it only for requests received after the key date held in general parameter N.
	 */
	@Autowired
	@Qualifier("diasQuincenaService")
	private DiasQuincenaBEService diasQuincenaService;

	/**
	 * Source of antiguedad for consultarAntiguedad.
	 */
	@Autowired
	@Qualifier("av_HistorialDao") private HistorialDao historial;
	
	@Autowired
	@Qualifier("catalogoRechazosDAO")
	private ICatalogoRechazosDAO catalogoRechazosDAO;
	@Autowired
	@Qualifier("cSolicitudRechazadaDAO")
	private ISolicitudRechazadaDAO cSolicitudRechazadaDAO;

	/**
	 * Balance simulation engine. Every actualizacionSaldoSimulacion result read here is a list
	 * whose element 0 is the remainder left after the plazo and whose elements 1 and 2 are
	 * interest and IVA, as tercerFase reads them.
	 */
	@Autowired
	@Qualifier("cActualizarSaldoETLService")
	private ActualizarSaldoETLService cActualizarSaldoETLService;

	/**
	 * Loan type id that makes calculaDescuento fetch the existing loan's accrued projected
	 * interest and IVA and carry over its original interest and IVA.
	 */
	private final static int CREDITO_ADICIONAL = 13;
	
	/**
	 * Reset to a new empty CreditoSol at the start of consigueCreditosARefinanciar.
	 */
	CreditoSol creditoEnCuestion = new CreditoSol();
	
	
	
	
	/**
	 * IVA for a derechohabiente. The postal code from consultarAVService is looked up in the
	 * border IVA catalog, and a hit gives that row's linked percentage with tipo F. Otherwise the
	 * tipo N rate whose start values match the current quincena and year is used. When neither
	 * catalog answers, the VO comes back with neither IVA nor tipo set.
	 */
	public CalculaDescuentoVO obtenIVA(final int numeroRENRIVAN) {
		final CalculaDescuentoVO cd = new CalculaDescuentoVO();
		final Integer codigoPostal = this.consultarAVService
				.buscaCodigoPostal(numeroRENRIVAN);

		final CatIvaFronterizo ivaFronterizo = new CatIvaFronterizo();
		CatTipoIva varTipoIva = new CatTipoIva();
		ivaFronterizo.setCodigoPostalIva(codigoPostal);
		final List<Object> listaTipoIVA = this.ivaFronterizoDAO
				.findByExample(ivaFronterizo);

		// Only the first matching row is used when a postal code appears more than once.
		if (listaTipoIVA.size() != 0) {
			final CatIvaFronterizo resultado = (CatIvaFronterizo) listaTipoIVA
					.get(0);
			cd.setIvaOtorgado(resultado.getCatTipoIva()
					.getPorcentajeTipoIva());
			cd.setTipoIva("F");
			Log.info("******Porcentaje IVA********** " + cd.getIvaOtorgado());
			Log.info("******Tipo IVA********** " + cd.getTipoIva());
		} else {
			Log.error("No existe en ivaFronterizo");
			varTipoIva.setTipoIva("N");
			// The example carries today's quincena and year as the start values to match.
			final Quincena qna = DateUtil.getQuincenaByDate(new Date());
			varTipoIva.setQuincenaInicio(qna.getQuincena());
			varTipoIva.setAnioInicio(qna.getAnio());
			final List<Object> listaTasaIva = this.tipoIVA
					.findByExample(varTipoIva);
			if (listaTasaIva == null || listaTasaIva.size() == 0) {
				Log.error("No existe en catTipoIva");
			} else {
				final CatTipoIva tasaIva = (CatTipoIva) listaTasaIva.get(0);
				Log.info("****Porcentaje de IVA*****"
						+ tasaIva.getPorcentajeTipoIva());
				Log.info("****Tipo IVA*****" + tasaIva.getTipoIva());
				cd.setIvaOtorgado(tasaIva.getPorcentajeTipoIva());
				cd.setTipoIva(tasaIva.getTipoIva());
			}
		}
		return cd;
	}

	/**
	 * Percentage of the first CatTipoIva in the list; a null or empty list gives 0.0.
	 */
	protected double obtenPorcentajeIVA(List listaIVATemp) {

		if (listaIVATemp != null && !listaIVATemp.isEmpty()) {
			final CatTipoIva tipoIvaTemp = (CatTipoIva) listaIVATemp.get(0);
			return tipoIvaTemp.getPorcentajeTipoIva();
		}
		return 0.0;
	}

	/**
	 * Scans for the strictly greatest sueldoSar, starting from a blank Plaza. Ties keep the
	 * earlier plaza, and if no plaza beats the blank one's sueldoSar, an empty list included, the
	 * blank Plaza is returned.
	 */
	protected Plaza obtenPlazaMayor(final List listaPlaza) {
		Plaza plazaMayor = new Plaza();

		for (final Iterator iterador = listaPlaza.iterator(); iterador.hasNext();) {
			final Plaza plazaTemp = (Plaza) iterador.next();
			if (plazaTemp.getSueldoSar() > plazaMayor.getSueldoSar()) {
				plazaMayor = plazaTemp;
			}
		}
		return plazaMayor;
	}

	/**
	 * First ramo matching the example, or null when there is none.
	 */
	public CatRamo obtenRamo(CatRamo ramo) {

		List<CatRamo> temp = ramosDAO.findByExample(ramo);
		if (temp != null && !temp.isEmpty()) {
			return temp.get(0);
		}

		return null;
	}

	/**
	 * A NullPointerException, such as one from a null creditoSol, is turned into a null result
	 * instead of propagating.
	 */
	public CredSolPlaza obtenRamoPagaduria(CreditoSol creditoSol) {

		try {
			CredSolPlaza credSolPlaza = cCreditoSolicitadoPlazaDAO
					.findByIdCredSolPlazaRamoPag(creditoSol.getIdCreditoSol());

			return credSolPlaza;
		} catch (NullPointerException e) {
			return null;
		}
	}

	/**
	 * Start quincena of repayment: today's quincena, or the pensioner count from
	 * getQuincenaPensionado, plus a deferral. The deferral is looked up in three places in order:
	 * the exception catalog for the plaza's pagaduria, the deferral catalog for its ramo, then
	 * general parameter R. Today's quincena 7 with a deferral of 2 gives 9. A deferral found
	 * nowhere, or a null credSolPlaza, throws code 3001.
	 */
	public int calcularQuincenaInicial(final CredSolPlaza credSolPlaza,
			final boolean pensionado) {
		if (credSolPlaza != null) {
			final Calendar fecha = Calendar.getInstance();
			Integer diferimento = this
					.diferimientoEnCatExcepcioDif(credSolPlaza);
			// Each fallback runs only when the one before gave null, so a catalog value of 0 still
			// wins over the later sources.
			if (diferimento == null) {
				diferimento = this.diferimientoEnCatDiferimiento(credSolPlaza);
				if (diferimento == null) {
					diferimento = this.diferimientoEnCatParGeneral();
					if (diferimento == null) {
						Log.info("No se pudo obtener el diferimiento para el Ramo --> "
								+ credSolPlaza.getPlaza().getCatPagaduria()
										.getCatRamo().getIdCatRamo()
								+ " Pagaduria --> "
								+ credSolPlaza.getPlaza().getCatPagaduria()
										.getId().getIdCatPagaduria()
								+ " Quincena --> "
								+ net.evdator.application.integration.utils.Quincena
										.getQuincena(fecha.getTime()));
						throw ExceptionFactory.getInstance().createException(
								3001);
					}
				}
			}
			int quincenaOmesActual;
			if (pensionado) {
				quincenaOmesActual = net.evdator.application.integration.utils.Quincena
						.getQuincenaPensionado(fecha.getTime())
						+ diferimento.intValue();
				System.out.println(""
						+ net.evdator.application.integration.utils.Quincena
								.getQuincena(fecha.getTime()) + "-------"
						+ diferimento);
			} else {
				quincenaOmesActual = net.evdator.application.integration.utils.Quincena
						.getQuincena(fecha.getTime())
						+ diferimento.intValue();
				System.out.println(""
						+ net.evdator.application.integration.utils.Quincena
								.getQuincena(fecha.getTime()) + "t-------"
						+ diferimento);
			}
			return quincenaOmesActual;
		} else {
			Log.info("No hay un registro en cred_sol_plaza para el credito solicitado con id --> "
			);
			throw ExceptionFactory.getInstance().createException(
					3001);
		}
	}

	/**
	 * Deferral from the exception catalog for the plaza's pagaduria in the current quincena; the
	 * first row wins, and no row gives null. It reads the plaza, its pagaduria, the pagaduria's
	 * ramo and its id without checks, so all of them must be present.
	 */
	public Integer diferimientoEnCatExcepcioDif(CredSolPlaza credSolPlaza) {
		final Date fecha = new Date();
		final CatExcepcionDif catExcepcionDif = new CatExcepcionDif();
		catExcepcionDif.setCatPagaduria(credSolPlaza.getPlaza()
				.getCatPagaduria());
		catExcepcionDif.setQuincena(net.evdator.application.integration.utils.Quincena
				.getQuincena(fecha));
		System.out.println("diferimento"
				+ catExcepcionDif.getCatPagaduria().getCatRamo().getIdCatRamo()
				+ "----"
				+ catExcepcionDif.getCatPagaduria().getId().getIdCatPagaduria()
				+ "");
		// The composite id gets the ramo id taken from the pagaduria's ramo before the query, so
		// the example carries both ramo and pagaduria in its id.
		catExcepcionDif.getCatPagaduria().getId()
				.setIdCatRamo(catExcepcionDif.getCatPagaduria().getCatRamo()
						.getIdCatRamo());

		final List<CatExcepcionDif> listCatExcepcionDif = this.crudCatalogoExcepcionDiferimientoDAO
				.findByExample(catExcepcionDif);
		if (listCatExcepcionDif != null && listCatExcepcionDif.size() > 0) {
			return listCatExcepcionDif.get(0).getDiferimiento();
		} else {
			return null;
		}
	}

	/**
	 * Same kind of lookup by ramo in the general deferral catalog for the current quincena. A null
	 * or empty result gives null, so calcularQuincenaInicial falls through to parameter R.
	 */
	public Integer diferimientoEnCatDiferimiento(CredSolPlaza credSolPlaza) {
		final Calendar fecha = Calendar.getInstance();
		final CatDiferimiento catDiferimiento = new CatDiferimiento();
		catDiferimiento.setCatRamo(credSolPlaza.getPlaza().getCatPagaduria()
				.getCatRamo());
		catDiferimiento.setQuincena(net.evdator.application.integration.utils.Quincena
				.getQuincena(fecha.getTime()));
		final List<CatDiferimiento> listCatDiferimiento = this.crudCatalogoDiferimientoDAO
				.findByExample(catDiferimiento);
		if (listCatDiferimiento != null) {
			if (listCatDiferimiento.size() != 0) {
				return listCatDiferimiento.get(0).getDiferimiento();
			} else {
				return null;
			}
		} else {
			return null;
		}
	}

	/**
	 * Global default deferral: the parametro of the first general parameter of tipo R, or null
	 * when there is none.
	 */
	public Integer diferimientoEnCatParGeneral() {

		final CatParGeneral catParGeneral = new CatParGeneral();
		catParGeneral.setTipoParametro("R");

		final List<CatParGeneral> listCatParGeneral = this.catalogoParametrosGeneralesDAO
				.findByExample(catParGeneral);

		if (listCatParGeneral != null) {
			if (listCatParGeneral.size() != 0) {
				return listCatParGeneral.get(0).getParametro();
			} else {
				return null;
			}
		} else {
			return null;
		}

	}

	/**
	 * First pagaduria matching the example, or null.
	 */
	public CatPagaduria obtenPagaduria(CatPagaduria pagaduria) {
		List<CatPagaduria> temp = catPagaduriaDAO.findByExample(pagaduria);
		if (temp != null && !temp.isEmpty()) {
			return temp.get(0);
		}

		return null;
	}

	/**
	 * First pensioner plaza matching the example, or null; tieneDerechoCreditoIndirecto calls it
	 * with only numRenrivan set.
	 */
	public PlazaPensionista obtenPlazaPensionista(
			PlazaPensionista pensionista) {

		List<PlazaPensionista> temp = this.plazaPensionistaDAO
				.findByExample(pensionista);
		if (temp != null && !temp.isEmpty()) {
			return temp.get(0);
		}

		return null;
	}

	/**
	 * First administrative unit matching the example, or null.
	 */
	public CatUnidadAdmin obtenUnidadAdm(CatUnidadAdmin unidadAdm) {

		List<CatUnidadAdmin> temp = this.unidadAdmDAO
				.findByExample(unidadAdm);
		if (temp != null && !temp.isEmpty()) {
			return temp.get(0);
		}

		return null;
	}

	/**
	 * Only the argument's numRenrivan is used. The lookup goes through consultarAVService, and its
	 * result, null included, is passed back as it comes.
	 */
	public Derechohabiente obtenDerechohabiente(
			final Derechohabiente derechohabiente) {

		final Derechohabiente derechohabienteDao = this.consultarAVService
				.buscarDerechohabiente(derechohabiente.getNumRenrivan());
		System.out.println("<---- obtiene derechohabiente ---->");
		if (derechohabienteDao != null) {

			return derechohabienteDao;
		} else {
			return null;
		}

	}

	/**
	 * The entity id is stored as text built by concatenation, so entFed 9 becomes "9" with no
	 * padding. The first matching delegation is returned, or null.
	 */
	public CatDelegacion obtenDelegacion(int idDel, int entFed) {
		final CatDelegacion del = new CatDelegacion();
		final CatDelegacionId id = new CatDelegacionId();
		id.setIdCatDelegacion(idDel);
		id.setIdCatEntidadFed(entFed + "");
		del.setId(id);

		List<CatDelegacion> temp = this.catDelegacionesDAO.findByExample(del);
		if (temp != null && !temp.isEmpty()) {
			return temp.get(0);
		}

		return null;
	}

	/**
	 * Highest sueldoSar among the derechohabiente's plazas. The folio is read only to put its ramo
	 * on a pagaduria attached to the probe plaza; the plaza query itself receives just the
	 * numRenrivan, with nulls for the other criteria.
	 */
	protected double obtenSueldoNeto(int folio,
			Derechohabiente derechohabiente) {

		final Folio folioObject = this.consultarInformacionFolio(folio);
		CatPagaduria pagaduria = new CatPagaduria();
		CatRamo ramo = new CatRamo();

		Plaza plaza;
		Plaza plazaMayor = new Plaza();

		ramo.setIdCatRamo(folioObject.getRamo());
		pagaduria.setCatRamo(ramo);

		plaza = new Plaza();

		plaza.setCatPagaduria(pagaduria);
		plaza.setDerechohabiente(derechohabiente);

		final List<Plaza> listaPlaza = this.consultarAVService
				.consultarPlazasList(plaza.getDerechohabiente()
						.getNumRenrivan(), null, null, null, null, null, null);

		// Same selection as obtenPlazaMayor: strict greater-than, starting from a blank Plaza.
		for (final Iterator iterador = listaPlaza.iterator(); iterador.hasNext();) {
			final Plaza plazaTemp = (Plaza) iterador.next();
			if (plazaTemp.getSueldoSar() > plazaMayor.getSueldoSar()) {
				plazaMayor = plazaTemp;
			}
		}


		return plazaMayor.getSueldoSar();
	}


	/**
	 * Monthly cap of ten daily minimum salaries over 30 days: a minimum of 100 gives 30000.
	 */
	protected double calculaSalarioMaximo() {
		return obtenSalarioMinimo() * 10 * 30;
	}

	/**
	 * General form of the cap: salarioMinimo 100 with 10 salaries gives 100 × 10 × 30 = 30000.
	 */
	public double calcularSalarioMaximoMensual(double salarioMinimo,
			int maximoSalariosMinimos) {
		System.out.println("salarioMinimo" + salarioMinimo
				+ "maximoSalariosMinimos" + maximoSalariosMinimos);
		return salarioMinimo * maximoSalariosMinimos * 30;
	}

	/**
	 * True when at least one compatibility row for the pair passes both cumpleConPorcentajeMonto
	 * and cumpleConPorcentajePlazo; in that pair the existing loan's type is the actual one and
	 * the requested type the solicitable one. No rows gives false, and the loop does not stop at
	 * the first passing row.
	 */
	public boolean compatibilidadPrestamo(int tipoPrestamoSol,
			CreditoOtorgado prestamo, boolean pensionado) {

		boolean resultado = false;
		CatCompPrestamo cCompatibilidad = new CatCompPrestamo();

		CatTipoPrestamo catTipoPrestamoSol = new CatTipoPrestamo();
		catTipoPrestamoSol.setIdCatTipoPrestamo(tipoPrestamoSol);

		CatTipoPrestamo catTipoPrestamoAnt = new CatTipoPrestamo();
		catTipoPrestamoAnt.setIdCatTipoPrestamo(prestamo.getCreditoSol()
				.getCatTipoPrestamo().getIdCatTipoPrestamo());

		System.out.println("Compatibilidad");
		cCompatibilidad
				.setCatTipoPrestamoByIdCatTipoPrestamoActual(catTipoPrestamoAnt);
		cCompatibilidad
				.setCatTipoPrestamoByIdCatTipoPrestamoSolicitable(catTipoPrestamoSol);

		System.out.println("Inicia consulta comptaibilidad \n Actual \n"
				+ cCompatibilidad.getCatTipoPrestamoByIdCatTipoPrestamoActual()
				+ "\n Solicitable \n"
				+ cCompatibilidad
						.getCatTipoPrestamoByIdCatTipoPrestamoSolicitable());
		List<Object> lista = compatibilidadPrestamo
				.findByExample(cCompatibilidad);

		if (lista != null && !lista.isEmpty()) {
			for (final Iterator iterador = lista.iterator(); iterador.hasNext();) {
				final CatCompPrestamo compatibilidadTemp = (CatCompPrestamo) iterador
						.next();
				// This print evaluates both checks as well, so each row runs them twice, and the
				// monto check queries the balance DAO each time.
				System.out.println("Compatibilidad \n prestamo \n " + prestamo
						+ " \n cumple con porcentaje plazo \n "
						+ this.cumpleConPorcentajePlazo(compatibilidadTemp,
								prestamo, pensionado)
						+ " \n cumple con porcentaje monto \n "
						+ this.cumpleConPorcentajeMonto(prestamo,
								compatibilidadTemp.getPorcentajeMonto()
										.doubleValue()));
				if (this.cumpleConPorcentajeMonto(prestamo,
						compatibilidadTemp.getPorcentajeMonto())
						&& this.cumpleConPorcentajePlazo(compatibilidadTemp,
								prestamo, pensionado)) {
					resultado = true;
				}
			}
		}
		return resultado;
	}

	/**
	 * Share of the plazo already elapsed, in whole percent, compared with the catalog row's plazo;
	 * the result is true only when the elapsed share is strictly larger. Periods are counted up to
	 * the quincena before today, 24 per year or 12 for pensioners.
	 */
	protected boolean cumpleConPorcentajePlazo(
			CatCompPrestamo compatibilidad, CreditoOtorgado prestamo,
			boolean pensionado) {
		final Date date = new Date();
		Integer quincenaInicio = prestamo.getQuincenaInicial();
		Integer anioInicio = prestamo.getAnioInicial();
		Integer restaQuincena = 0;
		Integer restaAnio = 0;
		Integer periodo = 0;
		Integer prcPlazo = 0;
		boolean bandera = false;
		final Calendar fechaTransferenciaCal = Calendar.getInstance();
		final int intActual = fechaTransferenciaCal.get(Calendar.YEAR);
		Integer quincenaActual = net.evdator.application.integration.utils.Quincena
				.getQuincena(date);
		// In quincena 1 the previous period is the last one of the year before, 24 or 12 for
		// pensioners, and the year gap is adjusted through anioInicio.
		if (quincenaActual == 1) {
			if (pensionado) {
				quincenaActual = 12;
			} else {
				quincenaActual = 24;
			}
			anioInicio = anioInicio - 1;
		} else {
			quincenaActual = quincenaActual - 1;
		}
		restaQuincena = (quincenaActual - quincenaInicio);
		restaAnio = intActual - anioInicio;
		Integer pPeriodo = 24;
		if (pensionado) {
			pPeriodo = 12;
		}
		// Worked case for a non-pensioner: previous quincena 4 and start quincena 20 of last year
		// give restaQuincena -16 and restaAnio 1, so periodo is 24 - 16 = 8.
		if (restaAnio > 0) {
			periodo = (pPeriodo) * (restaAnio);
			periodo = periodo + (restaQuincena);
		} else {
			periodo = restaQuincena;
		}
		// Integer arithmetic: 8 periods of a 48-quincena plazo give 800 / 48 = 16, truncated. A
		// plazo of 0 throws ArithmeticException.
		prcPlazo = (periodo * 100) / (prestamo.getPlazo().intValue());

		System.out.println("<---- asigna valores ---->\n plazo\n" + prcPlazo
				+ "\n getPlazo cp " + "\n" + compatibilidad.getPlazo()
				+ "\n id" + "\n" + prestamo.getIdCreditoOtorgado()
				+ "\n periodo" + "\n" + periodo + "\n restaQuincena" + "\n"
				+ restaQuincena + "\n restaAnio" + "\n" + restaAnio
				+ "\n quincenaActual" + "\n" + quincenaActual
				+ "\n quincenaInicio" + "\n" + quincenaInicio
				+ "\n anioActual" + "\n" + intActual + "\n anioInicio" + "\n"
				+ anioInicio + "\n anioInicio" + "\n" + pensionado);

		if (compatibilidad.getPlazo().intValue() < prcPlazo.intValue()) {
			bandera = true;
		}
		return bandera;
	}

	/**
	 * The percentage is computed in int before it becomes a double, so 10 of 48 quincenas give
	 * 20.0, and that figure is then compared with the plazo itself.
	 */
	protected boolean cumplePorcentajePlazo(int quincenasCubiertas,
			CreditoOtorgado prestamo) {

		double porcentajeCubierto = (quincenasCubiertas * 100)
				/ (prestamo.getPlazo().intValue());
		if (porcentajeCubierto >= prestamo.getPlazo().intValue()) {
			return true;
		}
		return false;
	}

	/**
	 * Quincena number of the year from month and day: March the 10th gives 5 and March the 20th
	 * gives 6. Only days 2 through 14 take the odd number; every other day takes month × 2.
	 */
	protected int calculaQuincenaActual() {

		Calendar cal1 = Calendar.getInstance();

		cal1.getInstance();
		final int mes = cal1.get(Calendar.MONTH) + 1;
		Calendar cal2 = Calendar.getInstance();

		cal2.getInstance();
		final int dia = cal2.get(Calendar.DATE);
		System.out.println("El  mes:" + mes);
		if (dia > 1 && dia < 15) {
			return (mes * 2) - 1;
		} else {
			return mes * 2;
		}

	}

	/**
	 * Whole days from fechaInicial to fechaFinal. Each date first passes through a MEDIUM date
	 * format, which drops the time of day, and a parse failure leaves that date unchanged. The
	 * millisecond difference is divided by one day in long arithmetic, so the 1st to the 3rd of a
	 * month gives 2 and a later start gives a negative count.
	 */
	protected static int fechasDiferenciaEnDias(Date fechaInicial,
			Date fechaFinal) {
		final DateFormat df = DateFormat.getDateInstance(DateFormat.MEDIUM);
		String fechaInicioString = df.format(fechaInicial);
		try {
			fechaInicial = df.parse(fechaInicioString);
		} catch (final ParseException ex) {
		}

		final String fechaFinalString = df.format(fechaFinal);
		try {
			fechaFinal = df.parse(fechaFinalString);
		} catch (final ParseException ex) {
		}

		long fechaInicialMs = fechaInicial.getTime();
		final long fechaFinalMs = fechaFinal.getTime();
		final long diferencia = fechaFinalMs - fechaInicialMs;
		final double dias = Math.floor(diferencia / (1000 * 60 * 60 * 24));

		return ((int) dias);
	}


	/**
	 * Share of the original capital already repaid: 100 minus owed × 100 / capitalOriginal, with
	 * the owed amount taken from the balance reloaded by id. Capital 10000 with 4000 owed gives
	 * 60, which passes a catalog monto of 50 because the test is greater than or equal.
	 */
	protected boolean cumpleConPorcentajeMonto(CreditoOtorgado prestamo,
			double monto) {
		boolean banderaPorcentaje = false;
		final Saldo saldoTemp = this.saldo.findByIdSaldo(prestamo.getSaldo()
				.getIdSaldo());

		final Double prcMontoCatalogo = monto;
		final Double calculaSaldoAdeudado = calculaSaldoAdeudado(saldoTemp);
		final Double prcSaldoReal = 100 - (((calculaSaldoAdeudado) * 100) / prestamo
				.getCapitalOriginal());

		System.out.println("<---- cumpleConPorcentajeMonto ---->\n Porcentaje Monto Catalogo\n"
				+ prcMontoCatalogo
				+ "\n prcSaldoReal"
				+ "\n"
				+ prcSaldoReal);
		if (prcSaldoReal >= prcMontoCatalogo) {
			banderaPorcentaje = true;
		}

		return banderaPorcentaje;

	}

	/**
	 * Level payment for a loan: S × r / (1 - (1 + r)^-plazo), where r is the period rate with IVA
	 * from tasaInteresQuincenalCIVA. S 10000, r 0.01 and 24 periods give about 470.73. A combined
	 * rate of 0 turns the formula into 0/0, which is NaN.
	 */
	public double calculaDescuentoInicial(final int plazo,
			final double tasaInteres, final double IVA, final double saldoTotal) {

		final double p = saldoTotal
				* this.tasaInteresQuincenalCIVA(tasaInteres, IVA)
				/ (1.0 - Math.pow(
						(1.0 + this.tasaInteresQuincenalCIVA(tasaInteres, IVA)),
						-1 * plazo));

		return p;
	}

	/**
	 * Total of the monto of each individualized payment found for the loan number and its forma de
	 * pago; no payments gives 0.
	 */
	protected double calculaSaldoPagado(CreditoOtorgado prestamo) {
		final List<PagoPrestamoDAOVO> pagoPrestamoList = this.pagoPrestamo
				.consultaPagosIndividualizados(prestamo.getNumeroPrestamo()
						.doubleValue(), prestamo.getCreditoSol()
						.getCatFormaPago().getIdCatFormaPago().intValue());

		double montoSaldado = 0;
		System.out.println("<---- tamaÃ±o lista pagoPrestamoList ---->"
				+ pagoPrestamoList.size() + "\n numPrestamo"
				+ prestamo.getNumeroPrestamo() + "\n forma pago"
				+ prestamo.getCreditoSol().getCatFormaPago().getIdCatFormaPago());
		if (pagoPrestamoList != null && !pagoPrestamoList.isEmpty()) {

			final Iterator<PagoPrestamoDAOVO> iterador = pagoPrestamoList.iterator();
			while (iterador.hasNext()) {
				PagoPrestamoDAOVO pagoTemp = iterador.next();
				montoSaldado = montoSaldado + pagoTemp.getPrestamo().getMonto();

			}
		}

		System.out.println("<---- montoSaldado ---->" + montoSaldado);
		return montoSaldado;
	}

	/**
	 * Current debt of a balance: real capital plus real interest plus real IVA.
	 */
	protected double calculaSaldoAdeudado(Saldo saldo) {

		final double calculaAdeudo = saldo.getCapitalReal()
				+ saldo.getInteresReal() + saldo.getIvaReal();
		System.out.println("<---- calculaSaldoAdeudado ---->\n saldo"
				+ calculaAdeudo);
		return calculaAdeudo;
	}

	/**
	 * Rate per period divided by days and scaled by 100: 0.24 over 24 quincenas of 15 days gives
	 * 0.01 × 100 / 15 ≈ 0.0667.
	 */
	protected double interesDiario(final int quincenas, final int dias,
			final double tasaInteres) {
		return (tasaInteres / quincenas) * 100 / dias;
	}

	/**
	 * Interest plus IVA over the life of the loan, which is all level payments minus the capital:
	 * 470.73 × 24 - 10000 ≈ 1297.52.
	 */
	protected double interesOriginalCIVA(final int plazo,
			final double tasaInteres, final double IVA, final double saldoTotal) {
		return ((calculaDescuentoInicial(plazo, tasaInteres, IVA, saldoTotal) * plazo) - saldoTotal);
	}

	protected double interesOriginalSIVA(final int plazo,
			final int tasaInteres, final int IVA, final double saldoTotal) {
		return interesOriginalCIVA(plazo, tasaInteres, IVA, saldoTotal)
				/ (1 + IVA / 100);
	}

	protected double obtenCapitalOriginal(CatParametrosOt catParametros,
			double capitalOriginal) {
		return 0;
	}

	/**
	 * On day 14 or earlier the count is 14 minus the day, so day 10 gives 4. Later days count
	 * against the last day of the date's month.
	 */
	public int obtenDiasInteresHastaFinQuincena(Date fecha) {
		Calendar calendario = Calendar.getInstance();
		calendario.setTime(fecha);
		if (calendario.get(Calendar.DAY_OF_MONTH) <= 14) {
			return 14 - calendario.get(Calendar.DAY_OF_MONTH);
		} else {
			// The 20th of a 31-day month gives 11, and of a 30-day month 10.
			return calendario.getActualMaximum(Calendar.DAY_OF_MONTH)
					- calendario.get(Calendar.DAY_OF_MONTH);
		}
	}

	public List<CreditoSol> consultarSolicitudes() {

		return this.creditoSolicitadoDAO.findAll();

	}

	/**
	 * Next loan number for the current year. Characters 0, 2, 3 and 4 of the last number's trimmed
	 * decimal text are joined, parsed as an int and compared with the current year. A smaller
	 * value restarts numbering at 0; otherwise the last number plus one is returned.
	 */
	public double generaNumeroPrestamo() {

		final Integer anioBusqueda = Calendar.getInstance().get(
				Calendar.YEAR);
		BigDecimal ultimoNumero = this.creditoOtorgadoDAO
				.busquedaUltimoNumeroPrestamoOtorgamiento(anioBusqueda);

		// The text must have at least five characters, with digits at those positions, or
		// substring or parseInt throws; a null last number throws as well.
		final String anioInNvo = ultimoNumero.toString().trim().substring(0, 1)
				+ ultimoNumero.toString().trim().substring(2, 5);
		System.out.println("anioInNvo" + anioInNvo);
		final String anno = "" + Calendar.getInstance().get(Calendar.YEAR);
		final int anio = Integer.parseInt(anioInNvo);
		BigDecimal nuevoNum;

		if (anio < anioBusqueda.intValue()) {
			nuevoNum = new BigDecimal(0.0);
		} else {
			nuevoNum = new BigDecimal(ultimoNumero.doubleValue() + 1);
		}

		System.out.println(nuevoNum + "");

		// This formatting only feeds the log line; the value returned is nuevoNum as a double.
		final NumberFormat nf = NumberFormat.getInstance();
		nf.setMaximumIntegerDigits(12);
		nf.setMaximumFractionDigits(0);
		final DecimalFormat df = (DecimalFormat) nf;
		df.applyPattern("###########");
		System.out.println("El aÃ¯Â¿Â½o:" + anno + " lo auto:"
				+ df.format(nuevoNum));

		nuevoNum.doubleValue();
		System.out.println("ultimoNumero" + ultimoNumero);
		System.out.println("nuevo numero" + nuevoNum);
		return nuevoNum.doubleValue();

	}


	/**
	 * Days in the current month, read from a calendar moved to day 1.
	 */
	public int obtenUltimoDiaMes() {

		final Calendar cal = GregorianCalendar.getInstance();
		cal.set(Calendar.DAY_OF_MONTH, 1);
		System.out.println("ï¿½ltimo dï¿½a: "
				+ cal.getActualMaximum(Calendar.DATE));
		return cal.getActualMaximum(Calendar.DATE);
	}

	/**
	 * Daily rate: the loan type's annual tasaInteres over 365, rounded to six decimals, so 0.10
	 * gives 0.000274. With no parameter row the rate is 0.
	 */
	protected double obtenerPorcentajeInteresDiario(CreditoSol sol) {

		double tasa = 0.0d;
		System.out.println("obtenerPorcentajeInteresDiario\n"
				+ sol.getIdCreditoSol());
		CatParametrosOt catalogoPOT = new CatParametrosOt();
		catalogoPOT.setCatTipoPrestamo(sol.getCatTipoPrestamo());
		List<CatParametrosOt> listaCPOT = this.catParametrosOtDAO
				.findByExample(catalogoPOT);

		if (listaCPOT != null && !listaCPOT.isEmpty()) {
			catalogoPOT = listaCPOT.get(0);
			tasa = catalogoPOT.getTasaInteres() / 365;
		}

		System.out.println("El interes:" + catalogoPOT.getTasaInteres());
		System.out.println("El interes diario:" + this.Redondear(tasa, 6));
		return this.Redondear(tasa, 6);
	}

	/**
	 * Interest from the certification date to the end of its quincena, as days × daily rate ×
	 * capital: 4 days × 0.000274 × 10000 ≈ 10.96.
	 */
	protected double obtenInteresDiasHastaFinQuincena(CreditoSol sol,
			double capitalOriginal) {
		System.out.println("Dias de interes hasta fin quincena:"
				+ this.obtenDiasInteresHastaFinQuincena(sol
						.getFechaCertificacion()));
		return (this.obtenDiasInteresHastaFinQuincena(sol
				.getFechaCertificacion())
				* this.obtenerPorcentajeInteresDiario(sol) * capitalOriginal);
	}


	/**
	 * Compounds deferral interest. It starts from the interest to the end of the first quincena,
	 * then for each deferred quincena adds (capital + interest so far) × the period rate, which is
	 * the daily rate × 15, or × 30 for pensioners. The value returned is the interest of the last
	 * deferred period alone, and 0 quincenas gives 0.
	 */
	protected double calculaInteresDiferimiento(int quincenas,
			CreditoSol sol, double capitalOriginal, boolean pensionado) {
		final double interesInicial = this.obtenInteresDiasHastaFinQuincena(
				sol, capitalOriginal);
		double interesQuincenal = 0.0d;
		double interesDif = 0.0d;
		if (sol != null) {
			if (pensionado) {
				interesQuincenal = this.obtenerPorcentajeInteresDiario(sol) * 30;
			} else {
				interesQuincenal = this.obtenerPorcentajeInteresDiario(sol) * 15;
			}
		}
		System.out.println("El interes inicial:" + interesInicial);
		double itInicial = interesInicial;
		// With capital 10000, a starting 10.96 and a period rate of 0.00411, one quincena gives
		// 10010.96 × 0.00411, about 41.15.
		while (quincenas > 0) {
			System.out.println("Las quincenas:" + quincenas);
			interesDif = this.calcularInteresQuincenasDiferimiento(
					capitalOriginal, itInicial, interesQuincenal);
			itInicial = itInicial + interesDif;
			quincenas--;
		}
		return interesDif;
	}

	protected double calcularInteresQuincenasDiferimiento(
			double capitalOriginal, double interesAcumulado,
			double interesQuincenal) {
		System.out.println("El interes acumulado:" + interesAcumulado);
		System.out.println("El interes diferido:"
				+ ((capitalOriginal + interesAcumulado) * interesQuincenal));
		return ((capitalOriginal + interesAcumulado) * interesQuincenal);
	}

	/**
	 * Plazo parameters for loan types 14 to 19; any other type gets a blank CatParametrosOt.
	 */
	public CatParametrosOt calculaPlazo(Integer tipoPrestamo,
			double salarioMinimoMen, Integer antiguedad, Integer plazo,
			boolean pensionado) {
		Integer maximoQuincena = 0;
		CatParametrosOt catParametrosOt = new CatParametrosOt();
		System.out.println("<--- Metodo calculaPlazo --->\n tipoPrestamo"
				+ tipoPrestamo + "\n salarioMinimoMen" + salarioMinimoMen
				+ "\n antiguedad" + antiguedad + "\n plazo" + plazo);
		// Types 14 to 18 read the rows for the type, monthly salary and antiguedad. A pensioner's
		// positive plazo of up to half the first row's maximum returns a new object carrying only
		// that plazo; every other case returns the first row whole. With a maximum of 48, a
		// pensioner asking for 20 gets 20 and one asking for 30 gets the row. No rows gives a
		// blank object.
		if (tipoPrestamo == 14 || tipoPrestamo == 15 || tipoPrestamo == 16
				|| tipoPrestamo == 17 || tipoPrestamo == 18) {
			List<CatParametrosOt> listaPlazo = this.catParametrosOtDAO
					.findPlazo(tipoPrestamo, salarioMinimoMen, antiguedad);
if (!listaPlazo.isEmpty()) {
				if (plazo != null) {
					Integer pPlazo = 0;
					if (pensionado) {
						pPlazo = listaPlazo.get(0).getMaximoQuincenasPago() / 2;
					}
					if (plazo.intValue() > 0) {
						if (plazo.intValue() <= pPlazo) {
							System.out
									.println("<--- plazo <= listaPlazo.get(0).getMaximoQuincenasPago() --->");
							maximoQuincena = plazo;
							catParametrosOt.setMaximoQuincenasPago(maximoQuincena);
						} else {
							System.out
									.println("<--- plazo > listaPlazo.get(0).getMaximoQuincenasPago() --->");
							catParametrosOt = listaPlazo.get(0);
						}
					} else {
						System.out.println("plazo cero"
								+ listaPlazo.get(0).getMaximoQuincenasPago());
						catParametrosOt = listaPlazo.get(0);
					}
				} else {
					System.out.println("plazo cero"
							+ listaPlazo.get(0).getMaximoQuincenasPago());
					catParametrosOt = listaPlazo.get(0);
				}
			}
		}
		// Type 19 starts from the row with the smallest plazo, halves that minimum for pensioners,
		// and writes the result on that row. With a minimum of 24 and no pension, plazo 12 gives
		// 12, plazo 24 gives 24, and plazo 36 gives 24 and then 36 from the final check. A
		// pensioner asking for 18 gets 12, because 18 is not above the minimum.
		if (tipoPrestamo == 19) {
			final Integer valorMinimo = this.catParametrosOtDAO
					.findMinPlazo(tipoPrestamo);
			catParametrosOt = this.catParametrosOtDAO.findPrestamoMinPlazo(
					tipoPrestamo, valorMinimo);
			Integer pPlazo = valorMinimo;
			if (pensionado) {
				pPlazo = valorMinimo / 2;
			}
			if (plazo != null) {
				if (plazo > 0) {
					if (plazo < pPlazo) {
						maximoQuincena = plazo;
						catParametrosOt
								.setMaximoQuincenasPago(maximoQuincena);
					} else {
						maximoQuincena = pPlazo;
						catParametrosOt
								.setMaximoQuincenasPago(maximoQuincena);
					}
				} else {
					maximoQuincena = pPlazo;
					catParametrosOt.setMaximoQuincenasPago(maximoQuincena);
				}
			} else {
				maximoQuincena = pPlazo;
				catParametrosOt.setMaximoQuincenasPago(maximoQuincena);
			}
			if (plazo != null && plazo > valorMinimo) {
				maximoQuincena = plazo;
				catParametrosOt.setMaximoQuincenasPago(maximoQuincena);
			}
		}
		return catParametrosOt;
	}


	/**
	 * Caps the requested amount. For pensioners, type 1 is capped at 18500 and every other type at
	 * 20000. For others, types 1 and 4 are capped by the antiguedad table, so 7 years caps a
	 * request of 15000 at 13000. Amounts within the cap come back unchanged.
	 */
	public double calculaMonto(CreditoSol sol, int antiguedad,
			boolean pensionado) {

		if (pensionado) {
			if (sol.getCatTipoPrestamo().getIdCatTipoPrestamo().intValue() == 1) {

				if (sol.getMontoSolicitado() > 18500) {
					return 18500;
				}
			} else {
				if (sol.getMontoSolicitado() > 20000) {
					return 20000;
				}
			}
		} else {
			if (sol.getCatTipoPrestamo().getIdCatTipoPrestamo().intValue() == 1

					|| sol.getCatTipoPrestamo().getIdCatTipoPrestamo().intValue() == 4) {
				if (sol.getMontoSolicitado() > this
						.calculaMontoPorAntiguedadOrdinario(antiguedad)) {
					return this.calculaMontoPorAntiguedadOrdinario(antiguedad);
				}
			}

			else if (sol.getCatTipoPrestamo().getIdCatTipoPrestamo().intValue() == 2) {

				if (sol.getPlazo() > this
						.calculaMontoPorAntiguedadEspeciales(antiguedad)) {
					return this.calculaMontoPorAntiguedadEspeciales(antiguedad);
				}
			} else if (sol.getCatTipoPrestamo().getIdCatTipoPrestamo()
					.intValue() == 3) {
				if (sol.getPlazo() > this
						.calculaMontoPorAntiguedadBienesUsoDuradero(antiguedad)) {
					return this
							.calculaMontoPorAntiguedadBienesUsoDuradero(antiguedad);
				}
			}
		}
		return sol.getMontoSolicitado();
	}

	/**
	 * Upper bounds are inclusive, so 5 years gives 10500 and 6 gives 13000. Zero, negative and
	 * more than 20 years all fall to 18500.
	 */
	protected double calculaMontoPorAntiguedadOrdinario(int annos) {
		if (annos > 0 && annos <= 5) {
			return 10500.00;
		} else if (annos > 5 && annos <= 10) {
			return 13000.00;
		} else if (annos > 10 && annos <= 15) {
			return 15000.00;
		} else if (annos > 15 && annos <= 20) {
			return 17000.00;
		} else {
			return 18500.00;
		}
	}

	/**
	 * 1 to 5 years give 4 and 6 to 10 give 5; anything else, 0 included, gives 6.
	 */
	protected int calculaMontoPorAntiguedadEspeciales(int annos) {
		if (annos > 0 && annos <= 5) {
			return 4;
		} else if (annos > 5 && annos <= 10) {
			return 5;
		} else {
			return 6;
		}
	}

	/**
	 * 1 to 5 years give 6 and 6 to 10 give 7; anything else, 0 included, gives 8.
	 */
	protected int calculaMontoPorAntiguedadBienesUsoDuradero(int annos) {
		if (annos > 0 && annos <= 5) {
			return 6;
		} else if (annos > 5 && annos <= 10) {
			return 7;
		} else {
			return 8;
		}
	}

	/**
	 * Plazo by income in minimum salaries, with inclusive upper bounds: 2.0 gives 48, 2.5 gives 36
	 * and 6 gives 24, while above 6, and also 0 or less, gives 18.
	 */
	protected int calculaPlazoPorIngresoOrdinario(double salariosMinimos) {

		if (salariosMinimos > 0 && salariosMinimos <= 2) {
			return (48);
		} else if (salariosMinimos > 2 && salariosMinimos <= 4) {
			return (36);
		} else if (salariosMinimos > 4 && salariosMinimos <= 6) {
			return (24);
		} else {
			return (18);
		}
	}

	/**
	 * 1 to 5 years give 32 and 6 to 10 give 40; anything else gives 48.
	 */
	protected int calculaPlazoPorAntiguedadEspecial(int annos) {
		if (annos > 0 && annos <= 5) {
			return 32;
		} else if (annos > 5 && annos <= 10) {
			return 40;
		} else {
			return 48;
		}
	}

	/**
	 * 1.5 gives 72 and 2.0 gives 60; above 2.5, and also 0 or less, gives 48.
	 */
	protected int calculaPlazoPorIngresoBienesUsoDuradero(double salariosMinimos) {
		if (salariosMinimos > 0 && salariosMinimos <= 1.5) {
			return (72);
		} else if (salariosMinimos > 1.5 && salariosMinimos <= 2.5) {
			return (60);
		} else {
			return (48);
		}
	}

	/**
	 * Daily minimum salary from the rows marked eliminado 1, where the row with the latest
	 * fechaSalario wins. With no rows, the 0.0 set on the starting entry is returned.
	 */
	protected double obtenSalarioMinimo() {

		CatSalariosMin salarioMinimo = new CatSalariosMin();
		CatSalariosMin salarioMinimoActual = new CatSalariosMin();
		salarioMinimoActual.setSalarioDiario(0.0);
		salarioMinimo.setEliminado("1");

		final List lista = this.cSalarioMinimoDAO.findByExample(salarioMinimo);
		if (lista != null && !lista.isEmpty()) {
			System.out.println("si hay lista:" + lista.toString());
			for (final Iterator iterador = lista.iterator(); iterador.hasNext();) {
				final CatSalariosMin salarioMinimoTemp = (CatSalariosMin) iterador
						.next();
				System.out.println("fecha actual:"
						+ salarioMinimoActual.getFechaSalario()
						+ "fecha anterior:"
						+ salarioMinimoTemp.getFechaSalario());
				if (salarioMinimoTemp.getFechaSalario().after(
						salarioMinimoActual.getFechaSalario())) {
					salarioMinimoActual = salarioMinimoTemp;
				}
			}
		}
		System.out.println("fecha salario actual:"
				+ salarioMinimoActual.getFechaSalario() + " El salario:"
				+ salarioMinimoActual.getSalarioDiario());
		return salarioMinimoActual.getSalarioDiario();
	}

	/**
	 * Takes the last row in the order the DAO returns for a blank example, with no date
	 * comparison.
	 */
	public double obtenerSalarioMinimoVigente() {
		final List lista = this.cSalarioMinimoDAO
				.findByExample(new CatSalariosMin());
		CatSalariosMin salarioMinimoTemp = new CatSalariosMin();
		if (lista != null && !lista.isEmpty()) {
			System.out.println("si hay lista:" + lista.toString());
			for (final Iterator iterador = lista.iterator(); iterador.hasNext();) {
				salarioMinimoTemp = (CatSalariosMin) iterador.next();
			}

		}
		return salarioMinimoTemp.getSalarioDiario();
	}

	protected boolean esPensionadoIndirecto() {

		return false;

	}

	/**
	 * Builds a Saldo from the request: capitalReal gets the requested amount, interesReal the loan
	 * type's tasaInteres, and ivaReal the IVA percentage from obtenIVA.
	 */
	protected Saldo calculaSaldo(CreditoSol sol) {
		CalculaDescuentoVO calculaDescuentoVO = new CalculaDescuentoVO();
		calculaDescuentoVO.setIvaOtorgado(this.obtenIVA(
				sol.getDerechohabiente().getNumRenrivan()).getIvaOtorgado());
		Saldo saldo = new Saldo();
		saldo.setCapitalReal(sol.getMontoSolicitado());
		saldo.setInteresReal(this.obtenParametrosOtorgamiento(
				sol.getCatTipoPrestamo()).getTasaInteres());
		saldo.setIvaReal(calculaDescuentoVO.getIvaOtorgado());
		return saldo;
	}

	/**
	 * The folio's data from the request that holds it with its year: that year and its loan type, the ramo of the
	 * request's plaza, and the budget affectation that the catalog holds for the loan type (the
	 * first of budget type id_cat_tipo_presto equal to the loan type's id). Only the number is
	 * set when no request holds the folio.
	 */
	public Folio consultarInformacionFolio(double numFolio) {
		Folio folio = new Folio();
		folio.setNumFolio((int) numFolio);
		CreditoSol ejemplo = new CreditoSol();
		ejemplo.setNumeroFolio(numFolio);
		List<CreditoSol> solicitudes = this.creditoSolicitadoDAO.findByExample(ejemplo);
		if (solicitudes.isEmpty()) {
			return folio;
		}
		// the request that carries the folio's year (an electronic copy of the folio keeps none)
		CreditoSol sol = solicitudes.get(0);
		for (CreditoSol solicitud : solicitudes) {
			if (solicitud.getAnio() != null) {
				sol = solicitud;
				folio.setAnio(sol.getAnio());
				break;
			}
		}
		// When no request carries a year, the first one found supplies the type and the folio
		// keeps no year.
		folio.setTipoPrestamo(sol.getCatTipoPrestamo().getIdCatTipoPrestamo());
		CredSolPlaza solPlaza = this.cCreditoSolicitadoPlazaDAO.findByIdCredSolPlazaRamoPag(sol.getIdCreditoSol());
		// Without a plaza relation the folio keeps no ramo, and obtenSueldoNeto then builds its
		// ramo from that unset value.
		if (solPlaza != null) {
			folio.setRamo(solPlaza.getPlaza().getCatPagaduria().getId().getIdCatRamo());
		}
		CatTipoPresto tipoPresto = new CatTipoPresto();
		tipoPresto.setIdCatTipoPresto(folio.getTipoPrestamo());
		CatAfectacionP afectacion = new CatAfectacionP();
		afectacion.setCatTipoPresto(tipoPresto);
		List<Object> afectaciones = this.catAfectacionPDAO.findByExample(afectacion);
		if (!afectaciones.isEmpty()) {
			folio.setAfectacionPresupuestal(((CatAfectacionP) afectaciones.get(0)).getIdCatAfectacionP());
		}
		return folio;
	}

	public Pensionado consultarInformacionPensionado(int numeroRENRIVAN) {
		return new Pensionado();
	}

	/**
	 * Rate for a period with IVA on top: 0.01 with IVA 0.16 gives 0.0116.
	 */
	public double tasaInteresQuincenalCIVA(double tasaInteres, double IVA) {
		return tasaInteres * (1.0 + IVA);
	}

	/**
	 * Capital grown by the interest of the last deferred period from calculaInteresDiferimiento.
	 */
	public double calculaCapitalConDiferimiento(double capitalOriginal,
			int quincenas, CreditoSol sol, boolean pensionado) {
		return capitalOriginal
				+ this.calculaInteresDiferimiento(quincenas, sol,
						capitalOriginal, pensionado);
	}


	/**
	 * Membership test against a fixed set of 24 pension type codes, in runs of three consecutive
	 * numbers; any other code gives false.
	 */
	public boolean compatibilidadTipoPension(int tipoPension) {
		if (tipoPension == 210 || tipoPension == 211 || tipoPension == 212
				|| tipoPension == 317 || tipoPension == 318
				|| tipoPension == 319 || tipoPension == 206
				|| tipoPension == 207 || tipoPension == 208
				|| tipoPension == 313 || tipoPension == 314
				|| tipoPension == 315 || tipoPension == 444
				|| tipoPension == 445 || tipoPension == 446
				|| tipoPension == 427 || tipoPension == 428
				|| tipoPension == 429 || tipoPension == 440
				|| tipoPension == 441 || tipoPension == 442
				|| tipoPension == 431 || tipoPension == 432
				|| tipoPension == 433) {
			return true;
		}
		return false;
	}

	protected boolean repartirPlazaIndirecta(Derechohabiente derechohabiente) {
		return true;
	}

	protected List<GrupoFamiliarVO> consultarGruposFamiliares(
			GeneralesDerechohabiente generalesDerechohabiente) {
		List<GrupoFamiliarVO> listGrupoFamiliar = null;
		return listGrupoFamiliar;
	}

	/**
	 * Sums imptPension over every pension plaza of the numRenrivan.
	 */
	protected double obtenMontoTotalPlazas(Derechohabiente derechohabiente) {

		PlazaPensionista pensionista = new PlazaPensionista();
		double monto = 0;
		pensionista.setNumRenrivan(derechohabiente.getNumRenrivan());
		final List<PlazaPensionista> listaPlazas = this.plazaPensionistaDAO
				.findByExample(pensionista);

		// A derechohabiente with no pensioner plazas gives 0.
		for (final Iterator<PlazaPensionista> iterador = listaPlazas.iterator(); iterador.hasNext();) {
			PlazaPensionista pensionado = iterador.next();
			monto = monto + pensionado.getImptPension();
		}

		return monto;
	}

	protected boolean nuevoRegimen(String idRegimen) {

		return false;
	}

	public Plaza consultaPlaza(Derechohabiente derechohabiente) {
		return new Plaza();
	}

	/**
	 * Bisection between the largest and smallest values in the list. The midpoint becomes the new
	 * lower bound when calculaDiferencia is positive and the new upper bound when it is negative,
	 * so limits 3460.76 and 3466.73 give a first midpoint of 3463.745. The loop stops once the
	 * midpoint rounds to the same cent twice running or to 0, and tercerFase then tunes the
	 * result.
	 */
	public double segundaFase(List<Double> lista) {
		double limiteMayor = this.obtenLimiteMayor(lista);
		double limiteMenor = this.obtenLimiteMenor(lista);
		System.out.println("El limite mayor: " + limiteMayor
				+ " El limiteMenor: " + limiteMenor);
		double desc = (limiteMayor + limiteMenor) / 2;
		double descAnt = 0.0d;

		while (desc != 0.0) {

			if (this.calculaDiferencia(desc) > 0.0) {

				limiteMenor = desc;

			}
			else if (this.calculaDiferencia(desc) < 0.0) {
				limiteMayor = desc;
			}
			descAnt = desc;
			desc = (limiteMayor + limiteMenor) / 2;
			if ((this.Redondear(desc, 2) == this.Redondear(descAnt, 2))||
					(this.Redondear(desc, 2) == 0.0)) {
				break;
			}

		}

		return this.tercerFase(desc);
	}

	/**
	 * Walks the discount one cent at a time toward a calculaRemanente result of exactly 0, going
	 * up when the remainder is positive and down when it is negative.
	 */
	public double tercerFase(double descuento) {

		double remanente = this.calculaRemanente(descuento);
		double descuentoAnt = 0.0d;
		double remanenteAnt = 0.0d;
		while (remanente != 0.0) {
			if (remanente > 0.0) {
				descuento = descuento + 0.01;
			} else {
				descuento = descuento - 0.01;
			}
			remanenteAnt = remanente;
			descuentoAnt = descuento;
			remanente = this.calculaRemanente(descuento);
		}
		if (remanente < 0.0 && remanenteAnt > 0.0) {
			return descuento;
		}
		return descuentoAnt;
	}

	/**
	 * Largest value, starting from 0.0, so an empty list or a list of only negative values gives
	 * 0.0.
	 */
	public double obtenLimiteMayor(List<Double> lista) {
		Double mayor = 0.0;

		for (final Double numero : lista) {
			if (numero > mayor) {
				mayor = numero;
			}
		}

		return mayor;
	}

	/**
	 * Smallest value, starting from 999999.999999, which is also what an empty list returns.
	 */
	public double obtenLimiteMenor(List<Double> lista) {
		Double menor = 999999.999999;
		for (final Double numero : lista) {
			if (numero < menor) {
				menor = numero;
			}
		}

		return menor;
	}

	public double calculaDiferencia(double descuento) {
		return 0.0d;

	}

	public double calculaRemanente(double descuento) {
		return 0.0d;
	}


	public List obtenLimitesDescuento(CreditoSol sol,
			double descuento, int quincenasDiferimiento) {
		List<Double> limites = new LinkedList<Double>();
		limites.add(3462.921045);
		limites.add(3460.760005);
		limites.add(3466.730305);
		return limites;
	}


	/**
	 * Payment per period for the loan in calculaDesc. A CreditoOtorgado built from the VO runs
	 * through the deferral simulation over as many periods as proyeccionAdeudo has entries, and
	 * the annuity formula gives a first payment on the resulting capital. The simulation is then
	 * rerun while the payment is corrected by remainder / plazo, handing off to segundaFase or
	 * tercerFase. The chosen payment, interest and IVA are written into calculaDesc, which is the
	 * object returned.
	 */
	public CalculaDescuentoVO calculaDescuento(
			CalculaDescuentoVO calculaDesc) {

		List<Double> diferencias = new ArrayList<Double>();
		List<Double> descuentos = new ArrayList<Double>();
		Log.info(" dentro calcDescuento" + "\n getPlazoSolicitado"
				+ calculaDesc.getPlazoSolicitado() + "\n getInteresMonto"
				+ calculaDesc.getInteresMonto() + "\n getIvaOtorgado"
				+ calculaDesc.getIvaOtorgado());
		final int plazo = calculaDesc.getPlazoSolicitado();
		final double interes = calculaDesc.getInteresMonto();
		final double iva = calculaDesc.getIvaOtorgado();
		CatPagaduria pagaduria = calculaDesc.getCatPagaduria();
		CreditoOtorgado creditoOtorgado = new CreditoOtorgado();
		// The original interest and the rate both receive getInteresMonto(); for an additional
		// credit the original interest is replaced below.
		creditoOtorgado.setCapitalOriginal(calculaDesc.getMontoOtorgado());
		creditoOtorgado.setInteresOriginal(interes);
		creditoOtorgado.setTasaInteres(interes);
		creditoOtorgado.setTasaIva(iva);
		// Today's date with the time cut off is set first, but the fechaOtorgamiento that stays is
		// the current instant set a few lines below.
		Date fechaActual = new Date();
		int diaActualAct = fechaActual.getDate();
		int mesActualAct = fechaActual.getMonth();
		int anioActualAct = fechaActual.getYear();
		fechaActual = new Date(anioActualAct, mesActualAct, diaActualAct);
		creditoOtorgado.setFechaOtorgamiento(fechaActual);
		creditoOtorgado.setPlazo(plazo);
		creditoOtorgado.setCatPagaduria(pagaduria);
		Date fecha = new Date();
		fecha = Calendar.getInstance().getTime();
		creditoOtorgado.setFechaOtorgamiento(fecha);
		
		CatTipoPrestamo catFormaPago = new CatTipoPrestamo();
		catFormaPago.setIdCatTipoPrestamo(calculaDesc.getIdTipoPrestamo());
		CreditoSol credito = new CreditoSol();
		credito.setCatTipoPrestamo(catFormaPago);
		creditoOtorgado.setCreditoSol(credito);
		
		// The pensioner status of the pagaduria's ramo selects 12 periods per year instead of 24
		// for the rate below and for the quincena used for the balance.
		boolean pensionado = this.catalogoRamoPensionadoDAO
				.esRamoPensionado(calculaDesc.getCatPagaduria().getCatRamo()
						.getIdCatRamo());
		Double ivaGanado = 0.0;
		Double interesGanado = 0.0; 

		// For an additional credit (type 13) with a loan number, the existing loan's balance up to
		// the quincena from getQuincenaVencida supplies the accrued projected interest and IVA
		// handed to the deferral simulation. For other loans both stay 0.0.
		if (  (calculaDesc.getNumeroPrestamo()!=null) && (calculaDesc.getIdTipoPrestamo() == CREDITO_ADICIONAL) ){
			ClientInfoVO clientInfo = new ClientInfoVO();

			net.evdator.application.integration.utils.Quincena q = net.evdator.application.integration.utils.Quincena
					.getQuincenaVencida(pensionado);
			Saldo saldo = this.cActualizarSaldoETLService.saldoHasta(calculaDesc.getNumeroPrestamo(), q.anio, q.numQuincena, clientInfo);

			ivaGanado = saldo.getIvaGanadoAcProy();
			interesGanado = saldo.getIntGanadoAcProy();
			
			creditoOtorgado.setInteresOriginal(calculaDesc.getInteresOriginal());
			creditoOtorgado.setIvaOriginal(calculaDesc.getIvaOriginal());
			
		}
		
		
ActualizarSaldoVO actualizarSaldo;

		Log.info("*****ACTUALIZACION_SALDOS_SIMULACION_DIFERIMIENTO********");
		Log.info("*****ACTUALIZACION_SALDOS_SIMULACION_DIFERIMIENTO********"
				+calculaDesc.getProyeccionAdeudo().size()+calculaDesc.getProyeccionAdeudo()+ creditoOtorgado);
		
		// The saldo inside the result carries the capital after deferral, which seeds the first
		// payment below. Every later simulation reuses the same ActualizarSaldoVO with only
		// montoPago changed.
		actualizarSaldo = this.cActualizarSaldoETLService.actualizacionSaldoSimulacionDiferimiento(
				creditoOtorgado, calculaDesc.getProyeccionAdeudo().size(),calculaDesc.getProyeccionAdeudo(), interesGanado, ivaGanado);
		
Log.info("*****ACTUALIZACION_SALDOS_SIMULACION_DIFERIMIENTO********");
		Log.info("*****ACTUALIZACION_SALDOS_SIMULACION_DIFERIMIENTO********"
				+ " CAPITAL_REAL"
				+ actualizarSaldo.saldo.getCapitalReal()
				+ "IVA_REAL"
				+ actualizarSaldo.saldo.getIvaReal()
				+ "INTERES_REAL"
				+ actualizarSaldo.saldo.getInteresReal()
		);
		final CatRPensionado ramoPensionado = new CatRPensionado();
		System.out.println("++++"
				+ calculaDesc.getCatPagaduria().getCatRamo().getIdCatRamo());
		Log.info("++++"
				+ calculaDesc.getCatPagaduria().getCatRamo().getIdCatRamo());
		ramoPensionado.setCatRamo(calculaDesc.getCatPagaduria().getCatRamo());
		pensionado = this.catalogoRamoPensionadoDAO
				.esRamoPensionado(calculaDesc.getCatPagaduria().getCatRamo()
						.getIdCatRamo());
		double interesModificado = 0.0d;

		// Annual rate to period rate: 0.24 per year gives 0.01 per period over 24 periods, or 0.02
		// over the 12 periods of pensioners.
		if (pensionado) {
			interesModificado = interes / 12.0;
		} else {
			interesModificado = interes / 24.0;
		}
Log.info("*****InteresModificado********" + interesModificado);
		final double descuentoIni = this.calculaDescuentoInicial(plazo,
				interesModificado, iva, actualizarSaldo.saldo.getCapitalReal());
Log.info("*****DESC_INICIAL********" + descuentoIni);
		
		descuentos.add(descuentoIni);

		actualizarSaldo.montoPago = this.Redondear(descuentoIni, 6);

		Log.info("*****ACTUALIZACION_SALDOS_SIMULACION********");
		// Remainder after the plazo at the first payment, rounded to cents; a positive remainder
		// makes the next payment larger, because the steps below add remainder / plazo.
		final double diferencia = this.Redondear(
				(this.cActualizarSaldoETLService
						.actualizacionSaldoSimulacion(actualizarSaldo, plazo))
						.get(0), 2);
Log.info("*****DIFERENCIA********" + diferencia);
		diferencias.add(diferencia);

		// Adjust the payment until the simulated remainder converges.
		boolean bandera = true;
		int cont = 0;
		while (bandera) {
			// A first remainder of exactly 0 goes straight to the cent-level tuning, and the loop
			// ends once tercerFase reports a non-zero payment at index 1.
			if (diferencia == 0.0) {
Log.info("******************************diferencia es igual a 0*******************************************+");
				final List<Double> listaDif = this.tercerFase(descuentoIni,
						actualizarSaldo, plazo, iva);
				if (listaDif.get(1) != 0.0) {
					calculaDesc.setInteresOriginal(listaDif.get(2));
					calculaDesc.setIvaOriginal(listaDif.get(3));
					calculaDesc.setDescuentoSolicitado(listaDif.get(1));
					bandera = false;
				}
				continue;
			}

			cont++;
			// Spreads the remainder evenly over the plazo, so 470.73 with a remainder of 24 over
			// 24 periods gives 471.73. Only the second entry of descuentos comes from this line;
			// later passes reuse the last stored discount.
			final double desc2 = descuentoIni + diferencia / plazo;
Log.info("******DESCUENTO2**********" + desc2);
			if (descuentos.size() < 2) {
				descuentos.add(desc2);
				actualizarSaldo.montoPago = desc2;
			} else {
				actualizarSaldo.montoPago = descuentos.get(descuentos.size() - 1);
			}

			// Convergence is tested on the text of the last two discounts rounded to cents. When
			// they match, tercerFase settles the final cent.
			final String num = this
					.Redondear(descuentos.get(descuentos.size() - 1), 2)
					+ "";
			final String num2 = this.Redondear(descuentos
					.get(descuentos.size() - 2), 2)
					+ "";
			if (num.equals(num2)) {
				bandera = false;
Log.info("******pasa a fase 3**********");
				actualizarSaldo.montoPago = this.Redondear(descuentos
						.get(descuentos.size() - 1), 2);
				final List<Double> listaTercera = this.tercerFase(this
						.Redondear(descuentos.get(descuentos.size() - 1), 2),
						actualizarSaldo, plazo, iva);
				calculaDesc.setInteresOriginal(listaTercera.get(2));
				calculaDesc.setIvaOriginal(listaTercera.get(3));
				calculaDesc.setDescuentoSolicitado(listaTercera.get(1));


			} else {
				// The first pass that does not converge runs four more corrections, each adding
				// the new remainder / plazo. That leaves at least 6 discounts and 5 remainders, so
				// the lookups three and five places back below are valid; later passes add one
				// correction each.
				if (descuentos.size() < 4) {
					for (int i = 0; i <= 3; i++) {
						actualizarSaldo.montoPago = descuentos.get(descuentos
								.size() - 1);
						diferencias
								.add((this.cActualizarSaldoETLService
										.actualizacionSaldoSimulacion(
												actualizarSaldo, plazo)).get(0));
						final double des = descuentos.get(descuentos.size() - 1)
								+ diferencias.get(diferencias.size() - 1)
								/ plazo;
						descuentos.add(des);
					}

				} else {
					actualizarSaldo.montoPago = descuentos.get(descuentos
							.size() - 1);
					diferencias.add((this.cActualizarSaldoETLService
							.actualizacionSaldoSimulacion(actualizarSaldo,
									plazo)).get(0));

					final double des = descuentos.get(descuentos.size() - 1)
							+ diferencias.get(diferencias.size() - 1) / plazo;

					descuentos.add(des);


				}

				for (int i = 0; i < diferencias.size(); i++) {
Log.info("DIFERENCIA_LISTA" + i + ": " + diferencias.get(i));
					Log.info("DESCUENTOS_LISTA" + i + ": " + descuentos.get(i));
				}
Log.info("***************************Redondeando primera restaaaa*****************"
						+ (this.Redondear(descuentos.get(descuentos.size() - 1),
								2) - this.Redondear(descuentos
								.get(descuentos.size() - 3), 2)));
				Log.info("************************Redondeando segunda restaaaa**********++"
						+ (this.Redondear(
								descuentos.get(descuentos.size() - 3), 2) - this
								.Redondear(descuentos
										.get(descuentos.size() - 5), 2)));
				Log.info("******resta1 num1***********"
						+ descuentos.get(descuentos.size() - 1));
				Log.info("******resta1 num2***********"
						+ descuentos.get(descuentos.size() - 3));
				Log.info("******resta2 num1***********"
						+ descuentos.get(descuentos.size() - 3));
				Log.info("******resta2 num2***********"
						+ descuentos.get(descuentos.size() - 5));
				// Switches to bisection when the newest remainder is larger in size than the one
				// two places back, or when the last two two-step moves of the rounded discount are
				// equal in size, the pattern of a correction that swings back and forth.
				if ((Math.abs(diferencias.get(diferencias.size() - 1)) > Math
						.abs(diferencias.get(diferencias.size() - 3)))
						|| (Math.abs(this.Redondear(descuentos.get(descuentos
								.size() - 1), 2)
								- this.Redondear(descuentos.get(descuentos
										.size() - 3), 2)) == (Math.abs(this
								.Redondear(
										descuentos.get(descuentos.size() - 3),
										2)
								- this.Redondear(descuentos.get(descuentos
										.size() - 5), 2))))) {
					bandera = false;
final List<Double> listaSegundaFase = this.segundaFase(
							descuentos, diferencias, actualizarSaldo, plazo,
							iva);
					calculaDesc.setInteresOriginal(listaSegundaFase.get(2));
					calculaDesc.setIvaOriginal(listaSegundaFase.get(3));
					calculaDesc.setDescuentoSolicitado(listaSegundaFase.get(1));

				}

			}
		}
		

		System.out
				.println(" <--- Se aplica la formula de descuento quincenal ---> "
						+ calculaDesc.getIvaOtorgado());

		return calculaDesc;
	}

	/**
	 * Bisection between the second-to-last and third-to-last discounts. Each midpoint is simulated
	 * and appended to both caller lists, and a positive remainder raises the lower bound while a
	 * negative one lowers the upper bound, so bounds 470.10 and 471.90 give a first midpoint of
	 * 471.00. The loop stops when the remainder rounds to 0.00 or the last two discounts agree to
	 * the cent, then passes the last discount, rounded, to tercerFase.
	 */
	@SuppressWarnings("unused")
	public List<Double> segundaFase(List<Double> lista,
			List<Double> diferencias, ActualizarSaldoVO actualizarSaldo,
			int plazo, double iva) {
		List<Double> listaNueva = new ArrayList<Double>();
		listaNueva.add(lista.get(lista.size() - 2));
		listaNueva.add(lista.get(lista.size() - 3));
		double limiteMayor = this.obtenLimiteMayor(listaNueva);
		double limiteMenor = this.obtenLimiteMenor(listaNueva);
Log.info("El limite mayor: " + limiteMayor + " El limiteMenor: "
				+ limiteMenor);
		// The loop test reads the newest remainder and the last two discounts, so when the
		// caller's values already meet it no midpoint is tried and the last discount is used as it
		// is.
		double diferencia = diferencias.get(diferencias.size() - 1);
		double desc = 0.0d;
		// Bisection between the last two discounts.
		while ((this.Redondear(diferencia, 2) != 0.0)
				&& (this.Redondear(lista.get(lista.size() - 1), 2) != (this
						.Redondear(lista.get(lista.size() - 2), 2)))) {
			desc = ((limiteMayor + limiteMenor) / 2);
Log.info("LimiteMayor+lim" + desc);
			lista.add(desc);

			actualizarSaldo.montoPago = desc;
			diferencia = this.cActualizarSaldoETLService
					.actualizacionSaldoSimulacion(actualizarSaldo, plazo).get(0);
			diferencias.add(diferencia);
			if (diferencia > 0.0) {
				limiteMenor = desc;
			} else {
				if (diferencia < 0.0) {
					limiteMayor = desc;
				}
			}

			for (int i = 0; i < lista.size(); i++) {
				Log.info("DESCUENTOS_while" + i + ": " + lista.get(i));
			}
			for (int i = 0; i < diferencias.size(); i++) {
				Log.info("DIFERENCIA_while" + i + ": " + diferencias.get(i));
			}

			Log.info("**********diferenciaRedondeada2******************: "
					+ (this.Redondear(diferencia, 2) != 0.0));
			Log.info("************igualdadRedondeada************************: "
					+ (this.Redondear(lista.get(lista.size() - 1), 2) != (this
							.Redondear(lista.get(lista.size() - 2), 2))));

		}
		actualizarSaldo.montoPago = this.Redondear(lista.get(lista.size() - 1),
				2);

		return this.tercerFase(this.Redondear(lista.get(lista.size() - 1), 2),
				actualizarSaldo, plazo, iva);
	}

	/**
	 * Tries the discount one cent away in the direction of the current remainder, up for a
	 * positive remainder and down otherwise, and keeps whichever of the two runs has the smaller
	 * signed remainder. With 471.00 leaving 0.30 and 471.01 leaving -0.05, 471.01 is kept. The
	 * list handed to cuartaFase holds remainder, discount, interest and IVA, and in both branches
	 * interest and IVA come from the one-cent run.
	 */
	@SuppressWarnings("unused")
	public List<Double> tercerFase(double descuento,
			ActualizarSaldoVO actualizarSaldo, int plazo, double tasaIVA) {
Log.info("******montoPago**********" + actualizarSaldo.montoPago);
		// The first run uses the montoPago already in actualizarSaldo, so callers set it before
		// calling.
		double remanente = (this.cActualizarSaldoETLService
				.actualizacionSaldoSimulacion(actualizarSaldo, plazo)).get(0);
Log.info("******remanente**********" + remanente);

		double descuentoAnt = descuento;
		double remanenteAnt = remanente;
		List<Double> listaActualizacion = new ArrayList<Double>();
		if (remanente > 0.0) {
			descuento = descuento + 0.01;
Log.info("******descuentoDespRemanente**********" + descuento);
			actualizarSaldo.montoPago = descuento;
			listaActualizacion = this.cActualizarSaldoETLService
					.actualizacionSaldoSimulacion(actualizarSaldo, plazo);
			remanente = listaActualizacion.get(0);
		} else {

			descuento = descuento - 0.01;
Log.info("******descuentoDespRemanenteELSE**********" + descuento);
			actualizarSaldo.montoPago = descuento;
			listaActualizacion = this.cActualizarSaldoETLService
					.actualizacionSaldoSimulacion(actualizarSaldo, plazo);
			remanente = listaActualizacion.get(0);
		}
		ArrayList<Double> lista = new ArrayList<Double>();
Log.info("******REMANENTE**********" + remanente);
		Log.info("******DESCUENTO**********" + descuento);
		Log.info("******REMANENTEAnt**********" + remanenteAnt);
		Log.info("******DESCUENTOAnt**********" + descuentoAnt);

		if (remanenteAnt < remanente) {
Log.info("******REMANENTEFINAL**********" + remanenteAnt);
			Log.info("******DESCUENTOFINAL**********" + descuentoAnt);
			Log.info("******INTERES**********" + listaActualizacion.get(1));
			Log.info("******IVA**********" + listaActualizacion.get(2));

			lista.add(remanenteAnt);
			lista.add(descuentoAnt);
			lista.add(listaActualizacion.get(1));
			lista.add(listaActualizacion.get(2));
			return this.cuartaFase(lista, tasaIVA);
		} else {

			lista.add(remanente);
			lista.add(descuento);
Log.info("******REMANENTEFINAL**********" + remanente);
			Log.info("******DESCUENTOFINAL**********" + descuento);
			Log.info("******INTERES**********" + listaActualizacion.get(1));
			Log.info("******IVA**********" + listaActualizacion.get(2));

			lista.add(listaActualizacion.get(1));
			lista.add(listaActualizacion.get(2));
			return this.cuartaFase(lista, tasaIVA);
		}

	}

	/**
	 * Splits the remainder between interest and IVA. difer, which is |remainder| / (1 + IVA),
	 * comes off the interest and the rest of |remainder| comes off the IVA. A remainder of 1.16
	 * with IVA 0.16 takes 1.00 from interest and 0.16 from IVA, whatever the remainder's sign,
	 * while remainder and discount pass through unchanged.
	 */
	@SuppressWarnings({ "null", "unused" })
	public List<Double> cuartaFase(List<Double> listaTercera, double tasaIVA) {

Log.info("******pasooooooooooo**********");

Log.info("******DIFERMIENTO**********" + listaTercera.get(0));
		Log.info("******DESCUENTO**********" + listaTercera.get(1));
		Log.info("******INTERES**********" + listaTercera.get(2));
		Log.info("******IVA**********" + listaTercera.get(3));

		// Split the remainder between interest and IVA.
		double difer = listaTercera.get(0) / (1 + tasaIVA);
		difer = Math.abs(difer);
		double interesCuarta = listaTercera.get(2) - difer;
		double diferenciaDif = Math.abs(listaTercera.get(0));
		double ivaCuarta = listaTercera.get(3) - (diferenciaDif - difer);
Log.info("******DIF_PRIMA**********" + difer);
		Log.info("******INTERES_PRIMO**********" + interesCuarta);
		Log.info("******IVA_PRIMO**********" + ivaCuarta);
		List<Double> listaCuarta = new ArrayList<Double>();
		listaCuarta.add(listaTercera.get(0));
		listaCuarta.add(listaTercera.get(1));
		listaCuarta.add(interesCuarta);
		listaCuarta.add(ivaCuarta);


		return listaCuarta;
	}

	/**
	 * True when the derechohabiente's state and municipality appear in the disaster catalog and
	 * DateUtil.difDates from the disaster's fecha to the request's fechaSolicitud is at most 60.
	 * With several rows only the last one returned is checked; no rows gives false.
	 */
	@SuppressWarnings("null")
	public boolean verificarMunicipioEnDesastre(CreditoSol creditoSol,
			DatosPersonales datosPersonales) {
		boolean resultado = false;
		CatMunDesastre catMunDesastre = new CatMunDesastre();
		CatDelMunicipio catDelMunicipio = new CatDelMunicipio();
		CatDelMunicipioId catDelMunicipioId = new CatDelMunicipioId();
		CatEntidadFed catEntidadFed = new CatEntidadFed();

		catEntidadFed.setIdCatEntidadFed(datosPersonales.getEstado());
		catDelMunicipioId.setIdCatEntidadFed(catEntidadFed
				.getIdCatEntidadFed().toString());
		catDelMunicipioId.setIdCatDelMunicipio(datosPersonales.getMunicipio());

		catDelMunicipio.setCatEntidadFed(catEntidadFed);
		catDelMunicipio.setId(catDelMunicipioId);

		catMunDesastre.setCatDelMunicipio(catDelMunicipio);

		List<CatMunDesastre> listCatMunDesastre = this.crudCatalogoMunicipioDesastreService
				.findCatMunDesastre(catMunDesastre);
		if ((listCatMunDesastre != null) && (!listCatMunDesastre.isEmpty())) {

			for (final Iterator iterador = listCatMunDesastre.iterator(); iterador
					.hasNext();) {
				catMunDesastre = (CatMunDesastre) iterador.next();
			}
			if (DateUtil.difDates(catMunDesastre.getFecha(), creditoSol
					.getFechaSolicitud()) <= 60) {
				resultado = true;
			}

			return resultado;
		}
		return resultado;
	}

	/**
	 * Rounds half up at nDec decimals by scaling, applying Math.round and scaling back, so 471.006
	 * at 2 decimals gives 471.01. The callers compare doubles with == only after rounding both
	 * sides the same way.
	 */
	public double Redondear(double nD, int nDec) {
		return Math.round(nD * Math.pow(10, nDec)) / Math.pow(10,
				nDec);
	}

	/**
	 * First parameter row for the loan type. With none, the probe itself comes back holding only
	 * the type, and its rate and premium fields are whatever a new CatParametrosOt holds.
	 */
	public CatParametrosOt obtenParametrosOtorgamiento(
			CatTipoPrestamo tipoPrestamo) {
		CatParametrosOt catParOt = new CatParametrosOt();
		catParOt.setCatTipoPrestamo(tipoPrestamo);

		List<CatParametrosOt> catParametrosOt = this.catParametrosOtDAO
				.findByExample(catParOt);

		if ((catParametrosOt != null) && (!catParametrosOt.isEmpty())) {
			catParOt = catParametrosOt.get(0);
		}

		return catParOt;
	}

	/**
	 * True only when verificarFallecimiento accepts the direct pensioner found through the
	 * indirect record's solicitudPension and the pension type of the indirect derechohabiente's
	 * pensioner plaza passes compatibilidadTipoPension.
	 */
	public boolean tieneDerechoCreditoIndirecto(
			Derechohabiente derechohabiente) {

		Indirecto indirecto = this.obtenIndirecto(derechohabiente);

		PlazaPensionista pensionista = new PlazaPensionista();
		pensionista.setNumRenrivan(indirecto.getNumeroRENRIVAN());
		pensionista = this.obtenPlazaPensionista(pensionista);

		Derechohabiente pensionadoDirecto = new Derechohabiente();
		pensionadoDirecto.setNumRenrivan(indirecto.getSolicitudPension());

		pensionadoDirecto = this.obtenDerechohabiente(pensionadoDirecto);

		if (this.verificarFallecimiento(pensionadoDirecto)) {

			if (this.compatibilidadTipoPension(pensionista.getTPension())) {
return true;
			}

		}

		return false;
	}

	/**
	 * Indirect amount split evenly across the family group, so 3000 among 3 members gives 1000. A
	 * null or non-positive numRenrivan, or no group, leaves 0.0.
	 */
	public double calculaMontoPlazaIndirecto(double numeroPrestamo,
			Derechohabiente derechohabiente) {

		double monto = 0.0;
		Indirecto indirecto = new Indirecto();
		GeneralesDerechohabiente generalesDerechohabiente = new GeneralesDerechohabiente();

		indirecto = this.obtenIndirecto(derechohabiente);

		if ((indirecto.getNumeroRENRIVAN() != null)
				&& (indirecto.getNumeroRENRIVAN() > 0)) {
			generalesDerechohabiente.setNumRenrivan(indirecto.getNumeroRENRIVAN());

			List<GrupoFamiliarVO> listGrupoFamiliar = this
					.consultarGruposFamiliares(generalesDerechohabiente);

			if (listGrupoFamiliar != null && !listGrupoFamiliar.isEmpty()) {
				monto = (indirecto.getMonto()) / (listGrupoFamiliar.size());
			}
		}

		return monto;

	}

	public Indirecto obtenIndirecto(Derechohabiente derechohabiente) {
		final Indirecto indirecto = new Indirecto();

		return indirecto;
	}


	public boolean verificarFallecimiento(Derechohabiente derechohabiente) {
return false;
	}

	/**
	 * Plazas of the derechohabiente, looked up by every identity field. For a pensioner with
	 * regimen 1 the list is checked against the pensioner-ramo catalog and plazas are removed from
	 * it; in all other cases the service's list is returned as it comes, cast to ArrayList.
	 */
	public ArrayList<Plaza> obtenerListaDePlazas(
			Derechohabiente derechohabiente, boolean pensionado) {
		Integer.valueOf(0);
		ArrayList<Plaza> listPlaza = (ArrayList) this.consultarAVService
				.consultarPlazasList(derechohabiente.getNumRenrivan(),
						derechohabiente.getRfc(), derechohabiente.getCurp(),
						derechohabiente.getNumeroSeguridadSocial(),
						derechohabiente.getNombre(),
						derechohabiente.getPrimerApellido(),
						derechohabiente.getSegundoApellido());
		if (pensionado
				&& derechohabiente.getCatRegimen().getIdCatRegimen()
						.equals("1")) {
			for (int i = 0; i < listPlaza.size(); i++) {
				CatRPensionado catRPensionado = this.catalogoRamoPensionadoDAO
						.findByIdCatRPensionado(listPlaza.get(0)
								.getCatPagaduria().getCatRamo().getIdCatRamo());
				if (listPlaza.get(0).getCatPagaduria().getCatRamo()
						.getIdCatRamo() != catRPensionado.getCatRamo()
						.getIdCatRamo()) {
					listPlaza.remove(i);
					if (i >= listPlaza.size()) {
						return listPlaza;
					}
				}
			}
		}
		return listPlaza;
	}

	/**
	 * Payment capacity from the plazas. sueldoSar is summed and capped at salarioMaximo after each
	 * plaza, the indirect amount is added, and the total is capped again; the capacity is half of
	 * it for pensioners and a quarter otherwise. With no indirect amount, plazas of 8000 and 6000
	 * under a cap of 12000 give 12000 and, for a non-pensioner, 3000. An empty list fails at
	 * get(0).
	 */
	public SalarioPlazasDeucciones calcularSalarioDePlazasInvolucradasYDeduccuines(
			double salarioMinimo, double salarioMaximo, boolean pensionado,
			ArrayList<Plaza> listPlaza) {
		double salarioPlazas = 0.0;
		System.out.println("Ya entro a capacidad de pago");
		double deduccionAdicional = 0.0;
		double deduccionPersonal = 0.0;
		double deduccionFovissste = 0.0;
		for (int i = 0; i < listPlaza.size(); i++) {
			System.out.println("Debugeando cuando no tiene capacidad de pago");
			System.out.println("------" + listPlaza.get(i).getIdPlaza());
			salarioPlazas = salarioPlazas + listPlaza.get(i).getSueldoSar();
			Deduccion deduccion = new Deduccion();
			deduccion.setPlaza(listPlaza.get(i));
			System.out.println("id" + listPlaza.get(i).getIdPlaza());
			ArrayList<Deduccion> listDeducciones = (ArrayList) this.cDeduccionesDAO
					.findByExample(deduccion);
			try {
				System.out.println("<<<listDeducciones>>>>"
						+ listDeducciones.size() + "----"
						+ listPlaza.get(i).getIdPlaza());
			} catch (NullPointerException e) {
			}
			// Only the last deduction record of each plaza counts; a plaza with none contributes
			// the deductions of a new Deduccion.
			if (listDeducciones != null && !listDeducciones.isEmpty()) {
				final Iterator<Deduccion> iterador = listDeducciones.iterator();
				while (iterador.hasNext()) {
					deduccion = iterador.next();
				}
			}
			deduccionAdicional = deduccionAdicional
					+ deduccion.getDeduccionAdicional();
			deduccionPersonal = deduccionPersonal
					+ deduccion.getDeduccionPersonal();
			deduccionFovissste = deduccionFovissste
					+ deduccion.getDeduccionFovissste();
			if (salarioPlazas >= salarioMaximo) {
				salarioPlazas = salarioMaximo;
			}
		}
		double calculaMontoPlazaIndirecto = 0.0;
		double numeroPrestamo = 0.0;
		double comparaMontos = 0.0;
		double salarioPlazasNeto = 0.0;
		Derechohabiente derechohabiente = new Derechohabiente();
		derechohabiente = listPlaza.get(0).getDerechohabiente();
		calculaMontoPlazaIndirecto = this.calculaMontoPlazaIndirecto(
				numeroPrestamo, derechohabiente);
		comparaMontos = salarioPlazas + calculaMontoPlazaIndirecto;
		System.out.println("capacidad de pago dentro \ncomparaMontos\n"
				+ comparaMontos + "salarioMaximo" + "\n" + salarioMaximo
				+ "calculaMontoPlazaIndirecto" + "\n"
				+ calculaMontoPlazaIndirecto + "salarioPlazas" + "\n"
				+ salarioPlazas);
		if (comparaMontos > salarioMaximo) {
			salarioPlazasNeto = salarioMaximo;
		} else {
			salarioPlazasNeto = comparaMontos;
		}
		if (pensionado) {
			salarioPlazas = salarioPlazasNeto / 2;
		} else {
			salarioPlazas = salarioPlazasNeto / 4;
		}
		// Constructor order: deduccionAdicional, deduccionPersonal, deduccionFovissste, 0.0, the
		// capacity, then the capped total.
		SalarioPlazasDeucciones salarioPlazasDeucciones = new SalarioPlazasDeucciones(
				deduccionAdicional, deduccionPersonal, deduccionFovissste, 0.0,
				salarioPlazas, salarioPlazasNeto);
		return salarioPlazasDeucciones;
	}

	/**
	 * Last general parameter of tipo O in DAO order; with none, the probe holding only the tipo.
	 */
	public CatParGeneral obtenerParametroGeneralesParaO() {
		CatParGeneral catParGeneral = new CatParGeneral();
		catParGeneral.setTipoParametro("O");
		final List<CatParGeneral> listCatParGeneral = this.catalogoParametrosGeneralesDAO
				.findByExample(catParGeneral);
		if (listCatParGeneral != null && !listCatParGeneral.isEmpty()) {
			for (final Iterator iterador = listCatParGeneral.iterator(); iterador
					.hasNext();) {
				catParGeneral = (CatParGeneral) iterador.next();
			}
		}
		return catParGeneral;
	}

	public Integer consultarAntiguedad(
			GeneralesDerechohabiente generalesDerechohabiente) {
		Integer antiguedad = 0;
		antiguedad = this.historial
				.getAntiguedadNumRENRIVAN(generalesDerechohabiente);
		return antiguedad;
	}

	/**
	 * Calendar days left in the quincena of a future date, counting that day: the 10th gives 6 and
	 * the 20th of a 31-day month gives 12. A date not after the current instant gives 0.
	 */
	public int diasNaturalesQuincena(Date diaOtorgado) {
		int dias = 0;
		Calendar fechaInicio = GregorianCalendar.getInstance();
		Calendar fecha = GregorianCalendar.getInstance();
		fecha.setTime(diaOtorgado);
		if (fecha.after(fechaInicio)) {
			if (fecha.get(Calendar.DATE) < 16) {
				dias = 16 - fecha.get(Calendar.DATE);
			} else {
				dias = fecha.getActualMaximum(Calendar.DATE)
						- fecha.get(Calendar.DATE) + 1;
			}
		}
		return dias;
	}

	/**
	 * Calendar days left in the month of a future date, counting that day, so the 20th of a 31-day
	 * month gives 12; a date not after now gives 0.
	 */
	public int diasNaturalesMes(Date diaOtorgado) {
		int dias = 0;
		Calendar fechaInicio = GregorianCalendar.getInstance();
		Calendar fecha = GregorianCalendar.getInstance();
		fecha.setTime(diaOtorgado);
		if (fecha.after(fechaInicio)) {
			dias = fecha.getActualMaximum(Calendar.DATE)
					- fecha.get(Calendar.DATE) + 1;
		}
		return dias;
	}

	public boolean validaPresupuesto(Double numFolio) {
		return true;
	}

	/**
	 * Because the operator values are copied from the acreditado, the result comes down to whether
	 * the entity and delegation of the request's office match those of the pagaduria of its first
	 * plaza relation. The request needs at least one relation, or get(0) throws.
	 */
	public boolean validaCobertura(CreditoSol creditoSolicitado) {
		boolean usuarioDeOficinasCentrales = false;
		if (usuarioDeOficinasCentrales) {
			return true;
		}
		List<CreditoSol> creditos = new ArrayList<CreditoSol>();
		creditos.add(creditoSolicitado);
		int folioEntidad = creditos.get(0).getCatOficina().getCatUnidadAdmin()
				.getCatDelegacion().getCatEntidadFed().getIdCatEntidadFed();
		int folioDelegacion = creditos.get(0).getCatOficina()
				.getCatUnidadAdmin().getCatDelegacion().getId()
				.getIdCatDelegacion();
		CredSolPlaza credSolPlazaEjemplo = new CredSolPlaza();
		credSolPlazaEjemplo.setCreditoSol(creditoSolicitado);
		List<CredSolPlaza> listaCredPlaza = this.cCreditoSolicitadoPlazaDAO
				.findByExample(credSolPlazaEjemplo);
		CredSolPlaza relacionCredPlaza = listaCredPlaza.get(0);
		int acreditadoEntidad = relacionCredPlaza.getPlaza().getCatPagaduria()
				.getCatDelegacion().getCatEntidadFed().getIdCatEntidadFed();
		int acreditadoDelegacion = relacionCredPlaza.getPlaza()
				.getCatPagaduria().getCatDelegacion().getId()
				.getIdCatDelegacion();
		int acreditadoUnidad = relacionCredPlaza.getCreditoSol()
				.getCatOficina().getCatUnidadAdmin().getIdCatUnidadAdmin();
		int acreditadoOficina = relacionCredPlaza.getCreditoSol()
				.getCatOficina().getIdCatOficina();
		int operadorEntidad = acreditadoEntidad;
		int operadorDelegacion = acreditadoDelegacion;
		int operadorUnidad = acreditadoUnidad;
		int operadorOficina = acreditadoOficina;
		boolean operadorCumpleCobertura = false;
		boolean solicitudCompatibleConAcreditado = false;
		if (operadorEntidad == acreditadoEntidad
				&& operadorDelegacion == acreditadoDelegacion
				&& operadorUnidad == acreditadoUnidad
				&& operadorOficina == acreditadoOficina) {
			operadorCumpleCobertura = true;
		}
		if (folioEntidad == acreditadoEntidad
				&& folioDelegacion == acreditadoDelegacion) {
			solicitudCompatibleConAcreditado = true;
		}
		if (operadorCumpleCobertura && solicitudCompatibleConAcreditado) {
			return true;
		}
		return false;
	}

	/**
	 * Zero-filled projection keyed from 0 up to the number of quincenas from today's to
	 * quincenaActual: a target of 9 with today at 7 gives keys 0 and 1, and a target not later
	 * than today gives an empty map.
	 */
	public Map<Integer, Double> realizaProyeccionNARef(Integer quincenaActual) {
		Map<Integer, Double> proyeccionAdeudo = new HashMap<Integer, Double>();
		Integer diferimiento = quincenaActual.intValue()
				- net.evdator.application.integration.utils.Quincena
						.getQuincena(new Date());
		for (int j = 0; j < diferimiento.intValue(); j++) {
			System.out.println("j>>>>>>>>>>>>>>>>>" + j);
			proyeccionAdeudo.put(j, 0.0);
		}
		return proyeccionAdeudo;
	}

	/**
	 * Per-quincena discounts for the loans being refinanced. For each loan, the discount orders up
	 * to the current quincena are read, and the last one gives the end quincena and the pagaduria;
	 * that pagaduria's payroll for the quincena from getQuincenaVencida gives the
	 * derechohabiente's personal discount. Quincenas from the current one to the order's end, or
	 * to quincenaInicial - 1 when the end is not after it, get that amount, replaced by an order's
	 * importe when the order starts in that quincena of that year. No payroll replaces the whole
	 * map with realizaProyeccionNARef.
	 */
	public Map<Integer, Double> realizaProyeccion(
			List<CreditoOtorgado> listRefinanciamiento,
			Integer quincenaInicial, Integer intAnio,
			Integer numRenrivanConstante, boolean pensionado) {
		final Date date = new Date();
		Nomina nomina = new Nomina();
		new NominaDetalle();
		OrdenDescuento ordenDescuento = new OrdenDescuento();
		new OrdenDescuento();
		Map<Integer, Double> mpProyeccion = new HashMap<Integer, Double>();
		Integer qnaActual = net.evdator.application.integration.utils.Quincena
				.getQuincena(date);
		Integer quincenaNomina = net.evdator.application.integration.utils.Quincena
				.getQuincenaVencida(pensionado).numQuincena;
		// The intAnio argument is replaced by the year of the quincena from getQuincenaVencida.
		intAnio = net.evdator.application.integration.utils.Quincena
				.getQuincenaVencida(pensionado).anio;
		if (!listRefinanciamiento.isEmpty() && listRefinanciamiento.size() > 0) {
			for (CreditoOtorgado listaRefinanciamiento : listRefinanciamiento) {
				// One probe object serves every loan, and its fields are overwritten on each pass.
				ordenDescuento.setAnioFin(intAnio);
				ordenDescuento.setQuincenaFin(qnaActual);
				ordenDescuento.setCreditoOtorgado(listaRefinanciamiento);
				List<OrdenDescuento> listaOdSDesc = this.cOrdenDescuentoDAO
						.findIdOrdenDescuento(ordenDescuento);
				if (!listaOdSDesc.isEmpty() && listaOdSDesc.size() > 0) {
					OrdenDescuento maxOrdenDescuento = listaOdSDesc
							.get(listaOdSDesc.toArray().length - 1);
					listaOdSDesc.get(listaOdSDesc.toArray().length - 1)
							.getIdOrdenDescuento();
					maxOrdenDescuento.getAnioFin();
					Integer qnaFin = maxOrdenDescuento.getQuincenaFin();
					Integer.valueOf(0);
					double importeMap = 0.0;
					nomina.setAnio(intAnio);
					nomina.setQuincena(quincenaNomina);
					nomina.setCatPagaduria(maxOrdenDescuento.getCatPagaduria());
					List<Nomina> listNomina = this.cNominaDAO
							.findByExample(nomina);
					if (!listNomina.isEmpty() && listNomina.size() > 0) {
						for (Nomina listaNomina : listNomina) {
							Integer idNomina = listaNomina.getIdNomina();
							Double descPersonal = this.cNominaDetalleDAO
									.getDoubleByNumRenrivan(numRenrivanConstante,
											idNomina);
							Double importeReal = 0.0;
							if (qnaFin.intValue() > quincenaInicial.intValue()) {
								for (int i = qnaActual; i <= qnaFin.intValue(); i++) {
									for (OrdenDescuento listOrdenDescuento : listaOdSDesc) {
										if (i == listOrdenDescuento
												.getQuincenaIni().intValue()
												&& intAnio == listOrdenDescuento
														.getAnioInicio()) {
											descPersonal = listOrdenDescuento
													.getImporte();
										}
									}
									if (!mpProyeccion.isEmpty()
											&& mpProyeccion.size() > 0) {
										Double tempProy = mpProyeccion.get(i)
												.doubleValue();
										importeReal = tempProy + descPersonal;
									} else {
										importeReal = descPersonal;
									}
									// The map keeps the plain amount for quincena i, and a later
									// loan or payroll row overwrites the same key.
									mpProyeccion.put(i, descPersonal);
								}
							} else {
								for (int i = qnaActual; i <= quincenaInicial
										.intValue() - 1; i++) {
									for (OrdenDescuento listOrdenDescuento : listaOdSDesc) {
										if (i == listOrdenDescuento
												.getQuincenaIni().intValue()
												&& intAnio == listOrdenDescuento
														.getAnioInicio()) {
											descPersonal = listOrdenDescuento
													.getImporte();
										}
									}
									if (!mpProyeccion.isEmpty()
											&& mpProyeccion.size() > 0) {
										Double tempProy = mpProyeccion.get(i)
												.doubleValue();
										importeReal = tempProy + descPersonal;
									} else {
										importeReal = descPersonal;
									}
									mpProyeccion.put(i, descPersonal);
								}
							}
						}
					} else {
						mpProyeccion = this
								.realizaProyeccionNARef(quincenaInicial);
					}
				}
			}
		}
		return mpProyeccion;
	}

	/**
	 * Loans in force that can be refinanced, with marker entries. When no loan is in force the
	 * result holds a single loan with id 0, and as soon as an existing loan is incompatible with
	 * the requested type, a loan with id -1 is appended and the list is returned at once.
	 * Otherwise each compatible loan with a positive projected balance (capital + interest + IVA)
	 * is returned.
	 */
	public List<CreditoOtorgado> consigueCreditosARefinanciar(
			CreditoSol creditoSolicitado, ClientInfoVO clientInfo,
			boolean pensionado) {
		System.out.println("<---- Creditos con adeudo ---->");
		creditoEnCuestion = new CreditoSol();
		List<CreditoOtorgado> creditosARefinanciar = new ArrayList<CreditoOtorgado>();
		List<Integer> idsCreditoOtorgado = new ArrayList<Integer>();
		List<EstatusPrestamo> estatusPrestamo = null;
		List<CreditoOtorgado> creditosOtorgados = new ArrayList<CreditoOtorgado>();
		estatusPrestamo = this.cEstatusPrestamoDAO
				.getAllEstatusPrestamoVigentesRenrivan(creditoSolicitado
						.getDerechohabiente().getNumRenrivan());
		System.out.println("<---- Creditos con adeudo ---->");
		int registroExaminado = 0;
		if (!estatusPrestamo.isEmpty() && estatusPrestamo.size() > 0) {
			for (EstatusPrestamo objetoEstatusPrestamo : estatusPrestamo) {
				idsCreditoOtorgado.add(objetoEstatusPrestamo
						.getCreditoOtorgado().getIdCreditoOtorgado());
			}
			boolean prestamoCompatible = false;
			int numeroRegistros = idsCreditoOtorgado.size();
			// Loads every loan by its id first, so all lookups happen before any compatibility
			// check.
			while (registroExaminado < numeroRegistros) {
				creditosOtorgados.add(this.creditoOtorgadoDAO
						.findByIdCreditoOtorgado(idsCreditoOtorgado
								.get(registroExaminado)));
				registroExaminado++;
			}
			registroExaminado = 0;
			numeroRegistros = creditosOtorgados.size();
			Saldo saldoExaminado = new Saldo();
			Date fechaActual = new Date();
			System.out.println("<---- creditosOtorgados ---->"
					+ creditosOtorgados.size());
			int dias = 0;
			if (fechaActual.getDate() <= 15 && fechaActual.getDate() >= 1) {
				dias = 1;
			} else if (fechaActual.getDate() <= 31
					&& fechaActual.getDate() >= 16) {
				dias = 2;
			}
			// Quincena index from the 0-based Date month: the 20th of the third month gives (2 -
			// 1) × 2 + 2 = 4. The balance date below goes through the same formula, so only the
			// comparison between the two matters.
			int quincenaActual = (fechaActual.getMonth() - 1) * 2 + dias;
			Date fechaReal = new Date();
			int quincenaReal = 0;
			double saldoTotal = 0.0;
			while (registroExaminado < numeroRegistros) {
				int tipoPrestamo = creditoSolicitado.getCatTipoPrestamo()
						.getIdCatTipoPrestamo();
				prestamoCompatible = this.compatibilidadPrestamo(tipoPrestamo,
						creditosOtorgados.get(registroExaminado), pensionado);
				System.out.println("prestamoCompatible\n" + prestamoCompatible);
				if (prestamoCompatible) {
					saldoExaminado = creditosOtorgados.get(registroExaminado)
							.getSaldo();
					fechaReal = saldoExaminado.getFechaReal();
					System.out.println("saldoExaminado\n"
							+ saldoExaminado.getIdSaldo() + "fechaReal" + "\n"
							+ fechaReal);
					dias = 0;
					if (fechaReal.getDate() < 16) {
						dias = 1;
					} else if (fechaReal.getDate() > 15) {
						dias = 2;
					}
					quincenaReal = (fechaReal.getMonth() - 1) * 2 + dias;
					System.out.println("quincenaReal\n" + quincenaReal
							+ "dias" + "\n" + dias + "fechaReal" + "\n"
							+ fechaReal.getMonth() + "\n dia"
							+ fechaReal.getDate() + "\n quincenaActual"
							+ quincenaActual);
					// A balance dated in the current quincena is treated as belonging to the
					// previous one, so it also counts as up to date.
					if (quincenaActual == quincenaReal) {
						quincenaReal--;
					}
					// For a balance from the previous quincena the stored projection is used.
					// Otherwise actualizarSaldos refreshes it first, with clientInfo given fixed
					// user and ip values, and the projection is read again from the loan's Saldo.
					if (quincenaActual - 1 == quincenaReal) {
						saldoTotal = saldoExaminado.getCapitalProyectado()
								+ saldoExaminado.getInteresProyectado()
								+ saldoExaminado.getIvaProy();
						if (saldoTotal > 0.0) {
							creditosARefinanciar.add(creditosOtorgados
									.get(registroExaminado));
						}
					} else {
						System.out.println("saldoTotal\n" + saldoTotal);
						clientInfo.setIdUser(2);
						clientInfo.setIp("10.11.0.25.0");
						this.cActualizarSaldoETLService.actualizarSaldos(
								creditosOtorgados.get(registroExaminado),
								clientInfo);
						saldoExaminado = creditosOtorgados.get(
								registroExaminado).getSaldo();
						saldoTotal = saldoExaminado.getCapitalProyectado()
								+ saldoExaminado.getInteresProyectado()
								+ saldoExaminado.getIvaProy();
						if (saldoTotal > 0.0) {
							creditosARefinanciar.add(creditosOtorgados
									.get(registroExaminado));
						}
					}
					registroExaminado++;
				} else {
					// An incompatible loan marks the result with id -1.
					CreditoOtorgado creditoOtorgado = new CreditoOtorgado();
					creditoOtorgado.setIdCreditoOtorgado(-1);
					creditosOtorgados.set(registroExaminado, creditoOtorgado);
					creditosARefinanciar.add(creditosOtorgados
							.get(registroExaminado));
					return creditosARefinanciar;
				}
			}
			return creditosARefinanciar;
		}
		CreditoOtorgado creditoOtorgado = new CreditoOtorgado();
		creditoOtorgado.setIdCreditoOtorgado(0);
		creditosARefinanciar.add(creditoOtorgado);
		return creditosARefinanciar;
	}

	public List<CreditoOtorgado> getAllCreditosVigentes(
			CreditoSol creditoSolicitado) {
		List<CreditoOtorgado> creditosOtorgados = this.creditoOtorgadoDAO
				.consultaCreditosVigentes(creditoSolicitado
						.getDerechohabiente().getNumRenrivan().intValue());
		return creditosOtorgados;
	}

	/**
	 * True as soon as any cancellation of any of the derechohabiente's loans has a motive whose
	 * cargoReservaGarantia is 1.
	 */
	public boolean validaSiHaGeneradoCancelacionesCCRGAnteriormente(
			CreditoSol creditoSolicitado) {
		Derechohabiente solicitante = creditoSolicitado.getDerechohabiente();
		CreditoOtorgado creditoEjemplo = new CreditoOtorgado();
		creditoEjemplo.setDerechohabiente(solicitante);
		List<CreditoOtorgado> creditosARevisarPorCCRG = this.creditoOtorgadoDAO
				.findByExample(creditoEjemplo);
		int numeroRegistros = creditosARevisarPorCCRG.size();
		CancelaPrestamo cancelacionEjemplo = new CancelaPrestamo();
		for (int registroExaminado = 0; registroExaminado < numeroRegistros; registroExaminado++) {
			cancelacionEjemplo.setCreditoOtorgado(creditosARevisarPorCCRG
					.get(registroExaminado));
			List<CancelaPrestamo> examinados = this.cancelacionPrestamoDAO
					.findByExample(cancelacionEjemplo);
			for (int j = 0; j < examinados.size(); j++) {
				if (examinados.get(j).getCatMotCanPres()
						.getCargoReservaGarantia().equals("1")) {
					return true;
				}
			}
		}
		return false;
	}

	/**
	 * Encodes the reception date as getYear() × 10000 + getMonth() × 100 + getDate(), using the
	 * deprecated Date getters (years since 1900, 0-based month), and passes only when it is
	 * strictly greater than the parametro of general parameter N. With no such parameter the key
	 * is 0.
	 */
	public boolean validaSiEsPosteriorAFechaClave(CreditoSol creditoSolicitado) {
		CatParGeneral catParGeneral = new CatParGeneral();
		catParGeneral.setTipoParametro("N");
		List<CatParGeneral> listCatParGeneral = this.catalogoParametrosGeneralesDAO
				.findByExample(catParGeneral);
		int fechaClave = 0;
		if (listCatParGeneral != null && listCatParGeneral.size() != 0) {
			fechaClave = listCatParGeneral.get(0).getParametro();
		}
		int fechaRecepcionSolicitud = creditoSolicitado
				.getFechaRecepcionSolicitud().getYear()
				* 10000
				+ creditoSolicitado.getFechaRecepcionSolicitud().getMonth()
				* 100
				+ creditoSolicitado.getFechaRecepcionSolicitud().getDate();
		if (fechaRecepcionSolicitud > fechaClave) {
			return true;
		}
		return false;
	}

	/**
	 * Loans with a cancellation whose motive id is 41, 42, 43, 44, 46 or 47. The flag is reset for
	 * each cancellation, so for a loan with several cancellations the last one examined decides.
	 */
	public List<CreditoOtorgado> obtenAllCreditosOtorgadosCanceladosPorCCRG() {
		List<CreditoOtorgado> creditosARevisarPorCCRG = this.creditoOtorgadoDAO
				.findAllCreditoOtorgado();
		boolean insertaCredito = false;
		int numeroRegistros = creditosARevisarPorCCRG.size();
		CancelaPrestamo cancelacionEjemplo = new CancelaPrestamo();
		List<CreditoOtorgado> creditosCanceladosPorCCRG = new ArrayList<CreditoOtorgado>();
		for (int registroExaminado = 0; registroExaminado < numeroRegistros; registroExaminado++) {
			cancelacionEjemplo.setCreditoOtorgado(creditosARevisarPorCCRG
					.get(registroExaminado));
			List<CancelaPrestamo> examinados = this.cancelacionPrestamoDAO
					.findByExample(cancelacionEjemplo);
			for (int j = 0; j < examinados.size(); j++) {
				insertaCredito = false;
				if (examinados.get(j).getCatMotCanPres().getIdCatMotCanPres()
						.intValue() == 41) {
					insertaCredito = true;
				}
				if (examinados.get(j).getCatMotCanPres().getIdCatMotCanPres()
						.intValue() == 42) {
					insertaCredito = true;
				}
				if (examinados.get(j).getCatMotCanPres().getIdCatMotCanPres()
						.intValue() == 43) {
					insertaCredito = true;
				}
				if (examinados.get(j).getCatMotCanPres().getIdCatMotCanPres()
						.intValue() == 44) {
					insertaCredito = true;
				}
				if (examinados.get(j).getCatMotCanPres().getIdCatMotCanPres()
						.intValue() == 46) {
					insertaCredito = true;
				}
				if (examinados.get(j).getCatMotCanPres().getIdCatMotCanPres()
						.intValue() == 47) {
					insertaCredito = true;
				}
			}
			if (insertaCredito) {
				creditosCanceladosPorCCRG.add(creditosARevisarPorCCRG
						.get(registroExaminado));
			}
		}
		return creditosCanceladosPorCCRG;
	}

	/**
	 * Net amount after the guarantee premium: 10000 with primaGarantia 0.01 gives 9900.
	 */
	protected double obtenerImporteLiquido(CreditoSol sol,
			double capitalOriginal) {
		CatParametrosOt catParOt = this
				.obtenParametrosOtorgamiento(sol.getCatTipoPrestamo());
		return capitalOriginal * (1 - catParOt.getPrimaGarantia());
	}

	/**
	 * Net amount after the guarantee premium, the renewal premium and the debt of each refinanced
	 * loan, skipping loans marked -1. Each debt adds interest up to the end of the current
	 * quincena, as days × daily rate × debt. A net 9900, a renewal premium of 0.02 × 10000 = 200
	 * and one debt of 3000 with 4 days at 0.000274 (≈ 3003.29) give about 6696.71.
	 */
	protected double obtenerImporteLiquidoConRefinanciamiento(CreditoSol sol,
			List<CreditoOtorgado> listRefinanciamiento, double capitalOriginal) {
		System.out.println("obtenerImporteLiquidoConRefinanciamiento = "
				+ sol.getCatTipoPrestamo().getIdCatTipoPrestamo());

		CatParametrosOt catParOt = this
				.obtenParametrosOtorgamiento(sol.getCatTipoPrestamo());
		double saldoAdeudadoConIntereses = 0.0;

		for (int iterador = 0; iterador < listRefinanciamiento.size(); iterador++) {

			if (listRefinanciamiento.get(iterador).getIdCreditoOtorgado()
					.intValue() != -1) {
				saldoAdeudadoConIntereses += this
						.calculaSaldoAdeudado(listRefinanciamiento.get(
								iterador).getSaldo())
						+ this
								.obtenDiasInteresHastaFinQuincena(Calendar
										.getInstance().getTime())
								* this
										.obtenerPorcentajeInteresDiario(listRefinanciamiento
												.get(iterador)
												.getCreditoSol())
								* this
										.calculaSaldoAdeudado(listRefinanciamiento
												.get(iterador).getSaldo());
			}

		}
		System.out.println("Saldo adeudado con intereses = "
				+ saldoAdeudadoConIntereses);
		double primaRenovacion = capitalOriginal
				* catParOt.getPrimaRenovacion();
		return this.obtenerImporteLiquido(sol, capitalOriginal)
				- primaRenovacion - saldoAdeudadoConIntereses;
	}

	/**
	 * Projected balance: projected capital, interest and IVA.
	 */
	protected double calculaSaldoProyectado(Saldo saldo) {
		return saldo.getCapitalProyectado() + saldo.getInteresProyectado()
				+ saldo.getIvaProy();
	}

	/**
	 * Days counted from the start of the current quincena, the 1st or from day 15 on the 15th,
	 * less one: the 20th gives 4 and the 3rd gives 1, while the 1st and the 15th give -1.
	 */
	protected int obtenerDiasRefinanciamiento() {
		int diasRefinanciamiento = 0;

		@SuppressWarnings("deprecation")
		final Date fechaActual = new Date();

		int diaInicio;

		if (fechaActual.getDate() >= 15) {
			diaInicio = 15;
		} else {
			diaInicio = 1;
		}

		diasRefinanciamiento = fechaActual.getDate() - diaInicio;
		diasRefinanciamiento--;
		return diasRefinanciamiento;
	}


	/**
	 * Total debt across the loans to refinance, skipping loans marked -1. Each positive projected
	 * balance gets simple interest, balance × days × rate / days in year, on top, so 3000 over 4
	 * days at 0.10 and 365 days adds about 3.29. The day count comes from diasQuincenaService for
	 * requests after the key date and from Constants.DIAS_ANIO otherwise.
	 */
	protected double calculaCondicionesDescuentoDerechohabienteConAdeudoTotal(
			List<CreditoOtorgado> creditosARefinanciar, CreditoSol creditoSolicitado) {
		int registroExaminado = 0;
		int numeroElementos = creditosARefinanciar.size();
		double adeudoTotalPrestamo = 0.0;
		double adeudoTotalDerechohabiente = 0.0;
		Date fechaActual = new Date();
		int diasDelAnio = 0;
		if (validaSiEsPosteriorAFechaClave(creditoSolicitado)) {
			diasDelAnio = this.diasQuincenaService.getDiasAnio(
					fechaActual.getYear());
		} else {
			diasDelAnio = Constants.DIAS_ANIO;
		}

		while (registroExaminado < numeroElementos) {
			if (creditosARefinanciar.get(registroExaminado)
					.getIdCreditoOtorgado().intValue() != -1) {
				double saldoProyectado = this
						.calculaSaldoProyectado(creditosARefinanciar
								.get(registroExaminado).getSaldo());

				adeudoTotalPrestamo = 0.0;
				if (saldoProyectado > 0) {

					double interesDiarioRefinanciamiento = saldoProyectado
							* (this.obtenerDiasRefinanciamiento() * (creditosARefinanciar
									.get(registroExaminado).getTasaInteres() / diasDelAnio));
					adeudoTotalPrestamo = interesDiarioRefinanciamiento
							+ saldoProyectado;

				}
				adeudoTotalDerechohabiente += adeudoTotalPrestamo;
			}
			registroExaminado++;

		}
		return adeudoTotalDerechohabiente;
	}

	/**
	 * Fits the requested loan under capacidadPago, changing creditoSolPlazas and
	 * calculaDescuentoVO in place and returning the same request. Each dead end throws code 3028
	 * through ExceptionFactory.
	 */
	protected CreditoSol verificaDescuentoSuperaCapPago(
			CalculaDescuentoVO calculaDescuentoVO,
			CreditoSol creditoSolPlazas, boolean banderaDiferimiento,
			double capacidadPago, List<CreditoOtorgado> listRefinanciamiento,
			double salarioDiario, double salarioMinimoMen, Integer antiguedad,
			boolean pensionado) {
		boolean damnificados = false;
		boolean superaCapPago = false;
		boolean decrementaMontoOrig = false;
		boolean superaCapPagoDaf = false;
		double capitalOriginal = 0.0;
		double multSalarioMin = 0.0;
		double adeudoTotal = 0.0;
		double restaOriginal = 0.0;
		CalculaDescuentoVO calculaDescuento = new CalculaDescuentoVO();
		CatParametrosOt plazos = new CatParametrosOt();
		CatParametrosOt catParametrosOt = new CatParametrosOt();
		plazos.setCatTipoPrestamo(creditoSolPlazas.getCatTipoPrestamo());
		List<CatParametrosOt> listPlazos = this.catParametrosOtDAO
				.findPlazo(creditoSolPlazas.getCatTipoPrestamo()
						.getIdCatTipoPrestamo(), 0.0, antiguedad);
System.out
				.println(" <--- lista plazos tipoprestamo ---> " + "\n"
						+ listPlazos.size() + "\n" + " IdCatTipoPrestamo"
						+ "\n"
						+ creditoSolPlazas.getCatTipoPrestamo()
								.getIdCatTipoPrestamo());

		// Types 14, 16 and 17 try longer plazos. Each parameter row whose maximum exceeds the
		// current plazo lifts the plazo to that maximum, calculaPlazo adjusts it and the payment
		// is recomputed, stopping at the first payment below capacity. If none falls below, a last
		// payment not above capacity still passes.
		if (creditoSolPlazas.getCatTipoPrestamo().getIdCatTipoPrestamo()
				.equals(14)
				|| creditoSolPlazas.getCatTipoPrestamo().getIdCatTipoPrestamo()
						.equals(16)
				|| creditoSolPlazas.getCatTipoPrestamo().getIdCatTipoPrestamo()
						.equals(17)) {
			if (!listPlazos.isEmpty() && (listPlazos.size() > 0)) {

				for (CatParametrosOt listaPlazos : listPlazos) {
					if (!superaCapPago) {
						System.out.println("listaPlazos.getMaximoQuincenasPago() \n" +  listaPlazos.getMaximoQuincenasPago()
								 + "creditoSolPlazas.getPlazo()\n"+ creditoSolPlazas.getPlazo());

						if (creditoSolPlazas.getPlazo() < listaPlazos
								.getMaximoQuincenasPago()) {
							
							creditoSolPlazas.setPlazo(listaPlazos.getMaximoQuincenasPago());
							catParametrosOt = calculaPlazo(creditoSolPlazas
									.getCatTipoPrestamo()
									.getIdCatTipoPrestamo(), salarioMinimoMen,
									antiguedad, creditoSolPlazas.getPlazo(), pensionado);
							calculaDescuentoVO
									.setPlazoSolicitado(catParametrosOt
											.getMaximoQuincenasPago());
							creditoSolPlazas.setPlazo(calculaDescuentoVO
									.getPlazoSolicitado());
							calculaDescuento = this
									.calculaDescuento(calculaDescuentoVO);
							System.out.println("calculaDescuento.getDescuentoSolicitado()"+ calculaDescuento.getDescuentoSolicitado());
							if (calculaDescuento.getDescuentoSolicitado() < capacidadPago) {
								
								superaCapPago = true;

							}

						}
					}
				}

				if (!superaCapPago) {

					Double validaUltima = calculaDescuento
							.getDescuentoSolicitado()
							- capacidadPago;
					System.out.println("validaUltima" + validaUltima);
					if (validaUltima <= 0) {
						superaCapPago = true;
					}
				}
			}
			if (!superaCapPago) {
				throw ExceptionFactory.getInstance().createException(
						3028);
			}
		}
		// Type 18, and every type outside 14, 16 and 17 since those leave superaCapPago false,
		// lowers the amount by how far the payment exceeds capacity. An amount of 20000 with a
		// payment of 1200 and a capacity of 1000 becomes 19800, and the payment is recomputed; a
		// resulting amount of 0 or less throws 3028.
		if ((creditoSolPlazas.getCatTipoPrestamo().getIdCatTipoPrestamo()
				.equals(18)) || (superaCapPago == false)) {
			if (!decrementaMontoOrig) {

				calculaDescuento = this.calculaDescuento(calculaDescuentoVO);
				System.out.println("creditoSolPlazas.getCatTipoPrestamo().getIdCatTipoPrestamo()"
								+ creditoSolPlazas.getCatTipoPrestamo()
										.getIdCatTipoPrestamo());
				System.out.println("calculaDescuento.getDescuentoSolicitado()"
						+ calculaDescuento.getDescuentoSolicitado());
				System.out.println("capacidadPago" + capacidadPago);
				Double resulResta = calculaDescuento
						.getDescuentoSolicitado()
						- capacidadPago;
				capitalOriginal = creditoSolPlazas.getMontoSolicitado()
						- Math.max(resulResta, 0);
				calculaDescuentoVO.setMontoOtorgado(capitalOriginal);
				if (capitalOriginal > 0) {
					decrementaMontoOrig = true;
					calculaDescuento = this
							.calculaDescuento(calculaDescuentoVO);
					creditoSolPlazas.setMontoSolicitado(capitalOriginal);
				}

			}

			if (!decrementaMontoOrig) {
				throw ExceptionFactory.getInstance().createException(
						3028);
			}
		}
		// Deferral for type 17: the requested amount plus the total debt, less 80 daily salaries,
		// becomes the new amount when positive. A salary of 100 gives a limit of 8000, so 5000 +
		// 4000 leaves 1000. The plazo search above is then repeated for that amount.
		if (banderaDiferimiento && creditoSolPlazas.getCatTipoPrestamo()
				.getIdCatTipoPrestamo().equals(17)) {
			multSalarioMin = salarioDiario * 80;
			capitalOriginal = creditoSolPlazas.getMontoSolicitado();
			adeudoTotal = calculaCondicionesDescuentoDerechohabienteConAdeudoTotal(
					listRefinanciamiento, creditoSolPlazas);
			double sumaCapitalOriginal = creditoSolPlazas.getMontoSolicitado()
					+ adeudoTotal;
			restaOriginal = sumaCapitalOriginal - multSalarioMin;
			if (restaOriginal > 0) {
				damnificados = true;
				creditoSolPlazas.setMontoSolicitado(restaOriginal);
			}
			if (!damnificados) {
				throw ExceptionFactory.getInstance().createException(
						3028);
			}
			if (!listPlazos.isEmpty()) {
				for (CatParametrosOt listaPlazos : listPlazos) {
					if (!superaCapPagoDaf) {
						if (creditoSolPlazas.getPlazo() < listaPlazos
								.getMaximoQuincenasPago()) {
							creditoSolPlazas.setPlazo(listaPlazos
									.getMaximoQuincenasPago());
							catParametrosOt = calculaPlazo(creditoSolPlazas
									.getCatTipoPrestamo()
									.getIdCatTipoPrestamo(), salarioMinimoMen,
									antiguedad, creditoSolPlazas.getPlazo(), pensionado);
							calculaDescuentoVO
									.setPlazoSolicitado(catParametrosOt
											.getMaximoQuincenasPago());
							creditoSolPlazas.setPlazo(calculaDescuentoVO
									.getPlazoSolicitado());
							calculaDescuento = this
									.calculaDescuento(calculaDescuentoVO);
							if (calculaDescuento.getDescuentoSolicitado() < capacidadPago) {
								superaCapPagoDaf = true;
							}
						}
					}
				}
			}

			if (!superaCapPagoDaf) {
				throw ExceptionFactory.getInstance().createException(
						3028);
			}
		}

		return creditoSolPlazas;
	}

	/**
	 * Types 18 and 16 set the amount to montoMaximo × salarioPlazas, and type 16 also caps it at
	 * 2400 × 80 daily salaries. Every type is then capped at montoMaximo and its plazo at
	 * maximoQuincenasPago. creditoSol is the same object as the argument, so the caller sees the
	 * changes.
	 */
	protected CreditoSol determinaCapitalPlazoOrig(
			CreditoSol creditoSolPlazas,
			CatParametrosOt catParametrosOt,
			boolean pensionado, double salarioDiario,
			SalarioPlazasDeucciones salarioPlazasDeucciones) {

		Integer plazo = 0;
		double multSalarioMin = 0.0;
		double obtieneMontoEsp = 0.0;
		double capitalOriginal = 0.0;
		CreditoSol creditoSol = creditoSolPlazas;
		if (creditoSol.getCatTipoPrestamo().getIdCatTipoPrestamo()
				.equals(18)
				|| creditoSol.getCatTipoPrestamo().getIdCatTipoPrestamo()
						.equals(16)) {
			obtieneMontoEsp = catParametrosOt.getMontoMaximo()
					* salarioPlazasDeucciones.getSalarioPlazas();
			capitalOriginal = obtieneMontoEsp;
			creditoSol.setMontoSolicitado(obtieneMontoEsp);
		}
		if (creditoSol.getCatTipoPrestamo().getIdCatTipoPrestamo()
				.equals(16)) {
			multSalarioMin = salarioDiario * 80;
			capitalOriginal = 2400 * multSalarioMin;
			if (creditoSolPlazas.getMontoSolicitado() > capitalOriginal) {
				creditoSol.setMontoSolicitado(capitalOriginal);
				
			}
		}
		if (creditoSol.getMontoSolicitado() > catParametrosOt.getMontoMaximo()) {
			creditoSol.setMontoSolicitado(catParametrosOt.getMontoMaximo());
		}
		if (creditoSol.getPlazo() > catParametrosOt.getMaximoQuincenasPago()) {
			creditoSol.setPlazo(catParametrosOt.getMaximoQuincenasPago());
		}
		return creditoSol;
	}

	
	/**
	 * Records a rejected request for the exception's code. Codes 3013 to 3040 and 3042 to 3046 map
	 * to code - 2812 (3013 to 201, 3042 to 230), 2033 maps to 229 and 2021 to 22; any other code
	 * is used unchanged as the rejection id. The rejection row, or null when none matches, is
	 * saved with the request, the current time and eliminado 0.
	 */
	public void manejaExcepcionOtorgamiento(SiicException ex,
			CreditoSol creditoSol) {
		int codigo = ex.getCodigo();

		// Maps the exception code to the rejection catalog id.
		switch (codigo) {

		case 3013:
			
			codigo = 201;
			break;
		case 3014:
			codigo = 202;
			break;
		case 3015:
			codigo = 203;
			break;
		case 3016:
			codigo = 204;
			break;
		case 3017:
			codigo = 205;
			break;
		case 3018:
			codigo = 206;
			break;
		case 3019:
			codigo = 207;
			break;
		case 3020:
			codigo = 208;
			break;
		case 3021:
			codigo = 209;
			break;
		case 3022:
			codigo = 210;
			break;
		case 3023:
			codigo = 211;
			break;
		case 3024:
			codigo = 212;
			break;
		case 3025:
			codigo = 213;
			break;
		case 3026:
			codigo = 214;
			break;
		case 3027:
			codigo = 215;
			break;
		case 3028:
			codigo = 216;
			break;
		case 3029:
			codigo = 217;
			break;
		case 3030:
			codigo = 218;
			break;
		case 3031:
			codigo = 219;
			break;
		case 3032:
			codigo = 220;
			break;
		case 3033:
			codigo = 221;
			break;
		case 3034:
			codigo = 222;
			break;
		case 3035:
			codigo = 223;
			break;
		case 3036:
			codigo = 224;
			break;
		case 3037:
			codigo = 225;
			break;
		case 3038:
			codigo = 226;
			break;
		case 3039:
			codigo = 227;
			break;
		case 3040:
			codigo = 228;
			break;
		case 3042:
			codigo = 230;
			break;
		case 3043:
			codigo = 231;
			break;
		case 3044:
			codigo = 232;
			break;
		case 3045:
			codigo = 233;
			break;
		case 3046:
			codigo = 234;
			break;
		case 2033:
			codigo = 229;
			break;
		case 2021:
			codigo = 22;
			break;
		default:
			break;
		}

		CatRechazo ejemplo = new CatRechazo();
		ejemplo.setIdCatRechazo(codigo);
		
		CatRechazo rechazo = null;
		List<CatRechazo> catalogoRechazos = this.catalogoRechazosDAO.findByExample(ejemplo);
		
		
		System.out
		.println("<---- captura rechazo IdCatRechazo ---->\n"
				+ ejemplo.getIdCatRechazo() 
				+ "\n" + " Lista catalogo"
				+ catalogoRechazos.size()  + "\n" + catalogoRechazos.get(0).getTipoRechazo()  + "\n" 
				+ catalogoRechazos.get(0).getIdCatRechazo() 
				);
		
		
		if (!(catalogoRechazos.isEmpty()) && (catalogoRechazos.size() > 0)) { 
				// The catalog is queried a second time with the same example to take its first
				// row.
				rechazo = (this.catalogoRechazosDAO.findByExample(ejemplo)).get(0);

				System.out.println("<---- rechazoo IdCatRechazo ---->\n" +
						  
					
				rechazo.getIdCatRechazo()  + "\n" +
						rechazo.getDescripcion()  + "\n" +
						rechazo.getTipoRechazo()    + "\n" +
						creditoSol.getIdCreditoSol());
				
		}
		Date fechaRechazo = new Date();
		String eliminado = "0"; 
		
		SolRechazada solicitudRechazada = new SolRechazada(0, rechazo, creditoSol, fechaRechazo, eliminado);
		
		salvaSolRechazada(solicitudRechazada);


		

	}

	/**
	 * Forces the id to 0 before handing the row to cSolicitudRechazadaDAO.merge. The result is
	 * true once merge returns; an exception from merge propagates instead.
	 */
	protected boolean salvaSolRechazada(SolRechazada solicitudRechazada) {
		boolean bandera = false;

		System.out.println("\n salvaSolRechazada getIdCatRechazo"
				+ solicitudRechazada.getCatRechazo().getIdCatRechazo() +"\n" +
				" getIdSolRechazada" + solicitudRechazada.getIdSolRechazada() +"\n" +
				" getCreditoSol" + solicitudRechazada.getCreditoSol().getIdCreditoSol()   
				
				);
		solicitudRechazada.setIdSolRechazada(0);
		this.cSolicitudRechazadaDAO.merge(solicitudRechazada);
		
		System.out.println("\n salvaSolRechazada getIdCatRechazo");
		bandera = true;
		return bandera;
	}

	public int iniciaOtorgamientoTradicional(CreditoSol creditoSol) {

		return 1;
	}

	
	
	
}
