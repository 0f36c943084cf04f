package net.evdator.application.service.impl;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Timer;

import net.evdator.application.exception.ExceptionFactory;
import net.evdator.application.integration.dao.ICatalogoDelegacionesDAO;
import net.evdator.application.integration.dao.ICatalogoEstatusPrestamoDAO;
import net.evdator.application.integration.dao.ICatalogoNombramientoDAO;
import net.evdator.application.integration.dao.ICatalogoParametrosOtorgamientoDAO;
import net.evdator.application.integration.dao.ICatalogoRamoPensionadoDAO;
import net.evdator.application.integration.dao.ICatalogoSalarioMinimoDAO;
import net.evdator.application.integration.dao.ICatalogoTipoPrestamoDAO;
import net.evdator.application.integration.dao.ICatalogoUnidadAdministrativaDAO;
import net.evdator.application.integration.dao.ICreditoOtorgadoDAO;
import net.evdator.application.integration.dao.ICreditoRefinanciadoDAO;
import net.evdator.application.integration.dao.ICreditoSolicitadoDAO;
import net.evdator.application.integration.dao.ICreditoSolicitadoPlazaDAO;
import net.evdator.application.integration.dao.ICuentaBancariaDAO;
import net.evdator.application.integration.dao.IEstatusPrestamoDAO;
import net.evdator.application.integration.dao.ISaldosDAO;
import net.evdator.application.integration.dao.ISolicitudRechazadaDAO;
import net.evdator.application.integration.entity.CatAfectacionP;
import net.evdator.application.integration.entity.CatBanco;
import net.evdator.application.integration.entity.CatDelegacion;
import net.evdator.application.integration.entity.CatEstatusPres;
import net.evdator.application.integration.entity.CatNombramiento;
import net.evdator.application.integration.entity.CatOficina;
import net.evdator.application.integration.entity.CatPagaduria;
import net.evdator.application.integration.entity.CatPagaduriaId;
import net.evdator.application.integration.entity.CatParGeneral;
import net.evdator.application.integration.entity.CatParametrosOt;
import net.evdator.application.integration.entity.CatRamo;
import net.evdator.application.integration.entity.CatRamoEspecial;
import net.evdator.application.integration.entity.CatRechazo;
import net.evdator.application.integration.entity.CatSalariosMin;
import net.evdator.application.integration.entity.CatTipoPrestamo;
import net.evdator.application.integration.entity.CatTipoPresto;
import net.evdator.application.integration.entity.CatUnidadAdmin;
import net.evdator.application.integration.entity.CredRefinanciado;
import net.evdator.application.integration.entity.CredSolPlaza;
import net.evdator.application.integration.entity.CredSolPlazaId;
import net.evdator.application.integration.entity.CreditoOtorgado;
import net.evdator.application.integration.entity.CreditoSol;
import net.evdator.application.integration.entity.CuentaBancaria;
import net.evdator.application.integration.entity.Derechohabiente;
import net.evdator.application.integration.entity.EstatusPrestamo;
import net.evdator.application.integration.entity.PagoPrestamo;
import net.evdator.application.integration.entity.Plaza;
import net.evdator.application.integration.entity.Saldo;
import net.evdator.application.integration.entity.SolRechazada;
import net.evdator.application.integration.utils.Quincena;
import net.evdator.application.service.ActualizarSaldoETLService;
import net.evdator.application.service.CRUDCatalogoOficinasService;
import net.evdator.application.service.CRUDCatalogoRamosEspecialesService;
import net.evdator.application.service.CRUDCatalogoUnidadAdministrativaService;
import net.evdator.application.service.ConsultarAVService;
import net.evdator.application.service.MovimientoPagosBEService;
import net.evdator.application.service.OtorgamientoCreditoService;
import net.evdator.application.vo.ActualizarSaldoVO;
import net.evdator.application.vo.CalculaDescuentoVO;
import net.evdator.application.vo.ClientInfoVO;
import net.evdator.application.vo.CreditoOtorgadoAuxVo;
import net.evdator.application.vo.CreditoOtorgadoVO;
import net.evdator.application.vo.DatosPersonales;
import net.evdator.application.vo.Folio;
import net.evdator.application.vo.GeneralesDerechohabiente;
import net.evdator.application.vo.SalarioPlazasDeucciones;
import net.evdator.application.vo.SolicitudVO;
import net.evdator.common.util.Log;

import org.hibernate.StaleStateException;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.transaction.UnexpectedRollbackException;

public class OtorgamientoCreditoServiceImpl implements
		OtorgamientoCreditoService {

	/**
	 * Used only by guardaSolicitudCredito, to find the local nombramiento whose idNombramientoAv
	 * equals the nombramiento id of the holder's plaza; the first match found is the one used.
	 */
	@Autowired
	@Qualifier("iCatalogoNombramientoDAO")
	private ICatalogoNombramientoDAO ctalogoNombramientoDAO;

	/**
	 * Granted credits: saving new ones, reloading one by loan number after the save, counting a
	 * holder's special loans, finding a credit by loan number and listing a holder's credits for
	 * creditosEnTramite.
	 */
	@Autowired
	@Qualifier("cCreditoOtorgadoDAO")
	private ICreditoOtorgadoDAO creditoOtorgadoDAO;

	/**
	 * Requests: findByExampleTradicional feeds obtieneSolicitudTadicional, findByExample feeds the
	 * automatic run, and merge stores both status changes and the new requests built by
	 * guardaSolicitudCredito.
	 */
	@Autowired
	@Qualifier("cCreditoSolicitadoDAO")
	private ICreditoSolicitadoDAO creditoSolicitadoDAO;

	/**
	 * Rows that link a request to a plaza (CredSolPlaza). The grant flows read them by request id
	 * and then search by example, and guardaSolicitudCredito writes one row for each new request.
	 */
	@Autowired
	@Qualifier("cCreditoSolicitadoPlazaDAO")
	private ICreditoSolicitadoPlazaDAO creditoSolicitadoPlazaDAO;

	/**
	 * Minimum-wage catalogue. Only the first row's daily salary is used, to express the plazas'
	 * net salary as a multiple of the monthly minimum wage.
	 */
	@Autowired
	@Qualifier("cSalarioMinimoDAO")
	private ICatalogoSalarioMinimoDAO cSalarioMinimoDAO;

	/**
	 * The field is named saldo, so guardaSaldo reaches the DAO as this.saldo. The local Saldo
	 * objects named saldos in the grant flows are separate objects.
	 */
	@Autowired
	@Qualifier("cSaldosDAO")
	private ISaldosDAO saldo;

	/**
	 * Loads the full delegation by id, both for the credit being granted and for the plaza in
	 * simulacionOtorgamientoTradicional.
	 */
	@Autowired
	@Qualifier("cDelegacionesDAO")
	private ICatalogoDelegacionesDAO catDelegacionesDAO;

	/**
	 * Loan-type parameters read here directly: the minimum amount (findMontoMin) and the minimum
	 * seniority (findAntiguedadMin). Every other parameter row comes through ot.
	 */
	@Autowired
	@Qualifier("cCatagoloPatametrosOtDAO")
	private ICatalogoParametrosOtorgamientoDAO catParametrosOtDAO;

	/**
	 * Holds the calculation steps (plazo, discount, debt projections, IVA, net amount, loan
	 * number) and manejaExcepcionOtorgamiento. iniciaOtorgamientoGeneral also writes this object's
	 * creditoEnCuestion field directly.
	 */
	@Autowired
	@Qualifier("otorgamientoCreditoProcesos")
	private OtorgamientoCreditoProcesos ot;

	/**
	 * Used only by actualizacionSaldo(Object), which runs a balance simulation.
	 */
	@Autowired
	@Qualifier("cActualizarSaldoETLService")
	private ActualizarSaldoETLService cActualizarSaldoETLService;

	/**
	 * Status rows of granted loans. guardarEstatusPrestamo writes them, and creditosEnTramite
	 * reads them per loan number.
	 */
	@Autowired
	@Qualifier("cEstatusPrestamoDAO")
	private IEstatusPrestamoDAO cEstatusPrestamoDAO;

	/**
	 * Status catalogue, searched by description in obtieneEstatuspres.
	 */
	@Autowired
	@Qualifier("crudCatalogoEstatusPrestamoDAO")
	private ICatalogoEstatusPrestamoDAO crudCatalogoEstatusPrestamoDAO;

	/**
	 * Stores the rows that link a refinanced credit to the credit that replaces it.
	 */
	@Autowired
	@Qualifier("cCreditoRefinanciadoDAO")
	private ICreditoRefinanciadoDAO cCreditoRefinanciadoDAO;

	/**
	 * Source of holder data, plazas and pagaduria/ramo information. The callers map a
	 * NullPointerException from these lookups to numbered errors such as 2033, 3024 and 3031.
	 */
	@Autowired
	@Qualifier("consultarAVService")
	private ConsultarAVService consultarAVService;

	/**
	 * Tells whether a ramo is a pensioner ramo. The answer is passed as pensionado to most ot
	 * calculations, and loan type 15 is rejected with 3042 when it is false.
	 */
	@Autowired
	@Qualifier("catalogoRamoPensionadoDAO")
	private ICatalogoRamoPensionadoDAO catalogoRamoPensionadoDAO;

	/**
	 * Queried in obtieneSolicitudTadicional for rejections of type "V" that belong to a request.
	 */
	@Autowired
	@Qualifier("cSolicitudRechazadaDAO")
	private ISolicitudRechazadaDAO cSolicitudRechazadaDAO;

	/**
	 * Records payment movements for refinanced credits in guardaMovimientosPagod.
	 */
	@Autowired
	@Qualifier("movimientoPagosBEService")
	private MovimientoPagosBEService cMovimientoPagosBEService;


	@Autowired
	@Qualifier("crudCatalogoUnidadAdministrativaDAO")
	private ICatalogoUnidadAdministrativaDAO unidadAdmDAO;
	
	/**
	 * Maps a pagaduria to its unidad administrativa in both simulations; the first matching row
	 * wins.
	 */
	@Autowired
	@Qualifier("crudCatalogoRamosEspecialesService")
	private CRUDCatalogoRamosEspecialesService catalogoRamosEspecialesService;
	
	/**
	 * Finds the oficinas of a unidad administrativa; the first one returned is used.
	 */
	@Autowired
	@Qualifier("crudCatalogoOficinasService")
	private CRUDCatalogoOficinasService catalogoOficinasService;
	
	/**
	 * Fallback used when no ramo especial matches: the first unidad administrativa of the
	 * delegation.
	 */
	@Autowired
	@Qualifier("catalogoUnidadAdministrativaService")
	private CRUDCatalogoUnidadAdministrativaService unidadAdministrativaService;
	
	/**
	 * Finds the holder's bank accounts at the delegation's bank, for guardaSolicitudCredito.
	 */
	@Autowired
	@Qualifier("catalogoCuentaBancariaDAO")
	private ICuentaBancariaDAO cuentaBancariaDAO;
	
	/**
	 * Resolves the loan type id that callers pass to simulacionOtorgamiento.
	 */
	@Autowired
	@Qualifier("iCatalogoTipoPrestamoDAO")
	private ICatalogoTipoPrestamoDAO catalogoTipoPrestamoDAO;

	Timer timer = new Timer();

	/**
	 * Request that validaDatos and several grant errors report through
	 * ot.manejaExcepcionOtorgamiento. Only iniciaOtorgamientoGeneral assigns it. During
	 * iniciaOtorgamientoTradicional, validaDatos therefore reports against the request an earlier
	 * call left here, or against this initial empty object.
	 */
	CreditoSol creditoEnCuestion = new CreditoSol();

	/**
	 * Set by the type 18 checks when a holder already has more than three special credits; while
	 * it is true, the callers skip their generic 3032 error. Nothing in this class sets it back to
	 * false, so after the first such case it stays true for this instance.
	 */
	boolean banderaMaximoCreditosEspeciales = false;

	boolean banderaRefinanciamiento = false;

	/**
	 * Returns the requests that match solicitudVO, minus every request that both fails
	 * ot.validaCobertura and has at least one rejection of type "V". An empty search result comes
	 * back as an empty list.
	 */
	public List<CreditoSol> obtieneSolicitudTadicional(SolicitudVO solicitudVO) {

		boolean coberturaValida = false;
		// One SolRechazada and one CreditoSol serve as the search probe for every element. Each
		// pass overwrites the request id before querying, so no state from the previous pass leaks
		// into the search.
		SolRechazada solRechazada = new SolRechazada();

		CreditoSol creditoSol = new CreditoSol();

		System.out.println("dentro");

		List<CreditoSol> manualCreditoSol = creditoSolicitadoDAO
				.findByExampleTradicional(solicitudVO);

		System.out.println("dentro");

		if (!manualCreditoSol.isEmpty()) {

			// Removing an element shifts the later ones left, so after a removal the index steps
			// back to recheck the same slot. Example: in [A, B, C], removing B at index 1 leaves
			// [A, C]; i becomes 0, the loop raises it to 1 and C is checked. Removing the last
			// element ends the loop through the break.
			for (int i = 0; i < manualCreditoSol.size(); i++) {

				creditoSol.setIdCreditoSol(manualCreditoSol.get(i)
						.getIdCreditoSol());

				solRechazada.setCreditoSol(creditoSol);

				solRechazada.setCatRechazo(new CatRechazo());

				solRechazada.getCatRechazo().setTipoRechazo("V");

				List<SolRechazada> listSolRechazada = cSolicitudRechazadaDAO
						.findByExample(solRechazada);

				// Cobertura is checked for every request, whether or not a "V" rejection was
				// found.
				coberturaValida = ot.validaCobertura(manualCreditoSol.get(i));

				// Both conditions are needed. A request with failed cobertura but no "V" rejection
				// stays in the list, and so does one with a rejection but valid cobertura.
				if (coberturaValida == false && listSolRechazada != null
						&& listSolRechazada.size() > 0) {

					System.out.println("SOLICITUD ELIMINADA --> "
							+ manualCreditoSol.get(i).getIdCreditoSol());
					manualCreditoSol.remove(i);
					if (i >= manualCreditoSol.size()) {
						break;
					} else {
						i--;
					}
				}

			}

		} else {
			ExceptionFactory.getInstance().createException(2129);
		}

		return manualCreditoSol;
	}

	/**
	 * Minimum amount for the request's loan type. The grant flows compare against the same value
	 * before raising 3053.
	 */
	@Override
	public double obtieneMontoMinimo(CreditoSol creditoSol) {
		double montoMinimo = 0.0;
		montoMinimo = catParametrosOtDAO.findMontoMin(creditoSol);
		return montoMinimo;
	}

	/**
	 * Returns true for every request. The grant and simulation flows take their 3029 path only
	 * when this returns false.
	 */
	public boolean afectarPresupuesto(CreditoSol creditoSolicitado) {
		return true;
	}

	public boolean bloquearDerechohabiente(Derechohabiente derechohabiente) {
		return false;
	}

	public double calculaDescuento(int plazo, CreditoSol creditoSolicitado) {
		return 0.0;
	}

	/**
	 * Grants, one at a time through iniciaOtorgamientoGeneral, every request with modality "E" and
	 * status "O", the two values guardaSolicitudCredito stores. The result is that of the last
	 * request only, and false when none are found. An exception thrown for one request ends the
	 * run for the rest. A granted request is moved to status "A" by flujoInsertaDatos, so the next
	 * run does not select it again.
	 */
	@Override
	public boolean iniciaOtorgamientoAumaticoAux() {

		String status = "O";
		String modalidad = "E";
		boolean bandearaProceso = false;

		CreditoSol creditoSolAut = new CreditoSol();

		creditoSolAut.setModalidad(modalidad);
		creditoSolAut.setEstatus(status);

		List<CreditoSol> automaticoCreditoSol = creditoSolicitadoDAO
				.findByExample(creditoSolAut);

		for (CreditoSol autCreditoSol : automaticoCreditoSol) {

			CreditoSol creditoSol = autCreditoSol;

			bandearaProceso = this.iniciaOtorgamientoGeneral(creditoSol);

		}

		return bandearaProceso;
	}

	/**
	 * Validation used by simulacionOtorgamientoTradicional; it throws instead of reporting. The
	 * codes are 3026 when the folio has no budget, 3020 when seniority is below the loan type's
	 * minimum, 3031 when the plaza chain for the pagaduria lookup has a null, and 3022 for type 18
	 * with more than three special credits. A failed ramo rule returns false without an exception.
	 */
	public boolean validaDatosElectronico(CreditoSol creditoSol,
			Integer antiguedad, ClientInfoVO clientInfo,
			CredSolPlaza credSolPlaza) {
		boolean banderaValidaDatos = false;

		boolean banderaPresupuesto = ot.validaPresupuesto(creditoSol
				.getNumeroFolio());

		if (banderaPresupuesto) {

			System.out.println(" <--- banderaPresupuesto: ---> ");

			// Both values are Integers compared by unboxing, so a null seniority or a missing
			// minimum ends in a NullPointerException. Example: with a minimum of 6, a seniority of
			// 6 passes and 5 throws 3020.
			Integer antiguedadMinima = catParametrosOtDAO
					.findAntiguedadMin(creditoSol.getCatTipoPrestamo()
							.getIdCatTipoPrestamo());

			if (antiguedad >= antiguedadMinima) {
				banderaValidaDatos = true;
				System.out.println(" <--- validaAntiguedad: ---> "
						+ banderaValidaDatos);

				Folio folio = ot.consultarInformacionFolio(creditoSol
						.getNumeroFolio());
				int tipoPresupuesto = 0;
				// The ramo rule applies only when the folio names a positive ramo and
				// isTipoPresupuesto() is false. Otherwise the result stays true from the seniority
				// check.
				if (folio.getRamo() != null && folio.getRamo() > 0) {
					tipoPresupuesto = folio.getRamo();
					CatPagaduria modalidadRamo = new CatPagaduria();
					try {
						// Reads the holder and pagaduria ids through credSolPlaza.getPlaza(). A
						// null anywhere in that chain, or inside the lookup, becomes 3031.
						modalidadRamo = this.consultarAVService
								.consultarRamoPagaduria(credSolPlaza.getPlaza()
										.getDerechohabiente().getNumRenrivan(),
										credSolPlaza.getPlaza()
												.getCatPagaduria().getId()
												.getIdCatPagaduria(),
										credSolPlaza.getPlaza()
												.getCatPagaduria().getId()
												.getIdCatRamo());

					} catch (NullPointerException np) {
						throw ExceptionFactory
								.getInstance()
								.createException(3031);
					}
					if (!folio.isTipoPresupuesto()) {
						// The pagaduria's modality must be 1, 2, 8 or 11, and then the plaza's
						// ramo must equal the folio's ramo. Example: modality 2 with plaza ramo 11
						// and folio ramo 11 gives true, folio ramo 12 gives false, and modality 3
						// gives false whatever the ramos.
						if (modalidadRamo.getCatRamo().getCatModalidad()
								.getIdCatModalidad() == 1
								|| modalidadRamo.getCatRamo()
										.getCatModalidad().getIdCatModalidad() == 2
								|| modalidadRamo.getCatRamo()
										.getCatModalidad().getIdCatModalidad() == 8
								|| modalidadRamo.getCatRamo()
										.getCatModalidad().getIdCatModalidad() == 11) {

							// Integer.equals compares values, so equal ramos match even outside
							// the range of cached small Integers.
							if (credSolPlaza.getPlaza().getCatPagaduria()
									.getCatRamo().getIdCatRamo()
									.equals(folio.getRamo())) {
								banderaValidaDatos = true;
							} else {
								banderaValidaDatos = false;
							}

						} else {
							banderaValidaDatos = false;
						}
					}

				}
				// Runs after the ramo rule whatever its result. A count of four or more throws
				// 3022 and sets banderaMaximoCreditosEspeciales.
				if (creditoSol.getCatTipoPrestamo().getIdCatTipoPrestamo()
						.equals(18)) {
					int numeroCreditosEspeciales = creditoOtorgadoDAO
							.consultaPrestamosEspeciales(creditoSol
									.getDerechohabiente().getNumRenrivan());
					if (numeroCreditosEspeciales > 3) {
						banderaMaximoCreditosEspeciales = true;
						throw ExceptionFactory
								.getInstance()
								.createException(3022);

					}
				}

			} else {
				banderaValidaDatos = false;
				throw ExceptionFactory.getInstance().createException(3020);
			}

		} else {
			banderaValidaDatos = false;
			throw ExceptionFactory.getInstance().createException(3026);

		}

		return banderaValidaDatos;
	}

	/**
	 * Validation used by iniciaOtorgamientoGeneral and iniciaOtorgamientoTradicional. Failures go
	 * to ot.manejaExcepcionOtorgamiento with creditoEnCuestion instead of being thrown here, so
	 * when that handler returns, the remaining checks still run. The seniority failure is
	 * reported, and the folio ramo rule applied, only for modality "F".
	 */
	public boolean validaDatos(CreditoSol creditoSol, Integer antiguedad,
			ClientInfoVO clientInfo, CredSolPlaza credSolPlaza) {

		boolean banderaValidaDatos = false;

		boolean banderaPresupuesto = ot.validaPresupuesto(creditoSol
				.getNumeroFolio());

		if (banderaPresupuesto) {

			System.out.println(" <--- banderaPresupuesto: ---> ");

			Integer antiguedadMinima = catParametrosOtDAO
					.findAntiguedadMin(creditoSol.getCatTipoPrestamo()
							.getIdCatTipoPrestamo());

			if (antiguedad >= antiguedadMinima) {
				banderaValidaDatos = true;
				System.out.println(" <--- validaAntiguedad: ---> "
						+ banderaValidaDatos);
			} else {
				banderaValidaDatos = false;
				// For any other modality, a seniority below the minimum just yields false. The
				// caller turns that into 3032 unless banderaMaximoCreditosEspeciales is already
				// set.
				if (creditoSol.getModalidad().equals("F")) {
					ot.manejaExcepcionOtorgamiento(ExceptionFactory
							.getInstance().createException(3020),
							creditoEnCuestion);
				}

			}

			// Needs both modality "F" and a passed seniority check; only then is the folio looked
			// up.
			if (creditoSol.getModalidad().equals("F") && banderaValidaDatos) {

				Folio folio = ot.consultarInformacionFolio(creditoSol
						.getNumeroFolio());
				int tipoPresupuesto = 0;
				if (folio.getRamo() != null && folio.getRamo() > 0) {
					tipoPresupuesto = folio.getRamo();

					CatPagaduria modalidadRamo = new CatPagaduria();
					// A null in the plaza chain, or inside the lookup, is reported as 3031 through
					// the handler rather than thrown.
					try {
						modalidadRamo = this.consultarAVService
								.consultarRamoPagaduria(credSolPlaza.getPlaza()
										.getDerechohabiente().getNumRenrivan(),
										credSolPlaza.getPlaza()
												.getCatPagaduria().getId()
												.getIdCatPagaduria(),
										credSolPlaza.getPlaza()
												.getCatPagaduria().getId()
												.getIdCatRamo());

					} catch (NullPointerException np) {
						ot.manejaExcepcionOtorgamiento(ExceptionFactory
								.getInstance().createException(3031),
								creditoEnCuestion);
					}
					if (!folio.isTipoPresupuesto()) {
						if (modalidadRamo.getCatRamo().getCatModalidad()
								.getIdCatModalidad() == 1
								|| modalidadRamo.getCatRamo()
										.getCatModalidad().getIdCatModalidad() == 2
								|| modalidadRamo.getCatRamo()
										.getCatModalidad().getIdCatModalidad() == 8
								|| modalidadRamo.getCatRamo()
										.getCatModalidad().getIdCatModalidad() == 11) {

							if (credSolPlaza.getPlaza().getCatPagaduria()
									.getCatRamo().getIdCatRamo()
									.equals(folio.getRamo())) {
								banderaValidaDatos = true;
							} else {
								banderaValidaDatos = false;
							}
						} else {
							banderaValidaDatos = false;
						}
					}
				}
			}

			// Runs even after a failed seniority or ramo rule. A type 18 request can therefore
			// report both 3020 and 3022 when the handler returns.
			if (creditoSol.getCatTipoPrestamo().getIdCatTipoPrestamo()
					.equals(18)) {
				int numeroCreditosEspeciales = creditoOtorgadoDAO
						.consultaPrestamosEspeciales(creditoSol
								.getDerechohabiente().getNumRenrivan());
				// More than three means four or more special credits already exist. The flag then
				// stops the callers' 3032 report whenever this validation also returned false.
				if (numeroCreditosEspeciales > 3) {
					banderaMaximoCreditosEspeciales = true;
					ot.manejaExcepcionOtorgamiento(ExceptionFactory
							.getInstance().createException(3022),
							creditoEnCuestion);

				}

			}

		} else {
			// With no budget for the folio, 3026 is reported and false is returned without
			// checking seniority.
			banderaValidaDatos = false;
			ot.manejaExcepcionOtorgamiento(ExceptionFactory.getInstance()
					.createException(3026),
					creditoEnCuestion);
		}
		return banderaValidaDatos;
	}

	/**
	 * Simulates the request's amount, term and loan type for its holder, storing nothing: the
	 * type's rates (cat_parametros_ot) and the holder's IVA give the fixed discount at the
	 * quincenal rate (annual / 24, as calculaDescuento for a non-pensioner ramo), the interest and
	 * IVA that the discounts carry beyond the capital, the net amount after the guarantee premium
	 * and the quincenas from the current one on.
	 */
	@Override
	public CreditoOtorgadoVO calculosSimulacion(CreditoSol sol) {

		CreditoOtorgadoVO creditoOtorgadoVO = new CreditoOtorgadoVO();

		// The rate comes from the loan type's parameter row and the IVA from the holder's record.
		// Neither depends on the holder's salary or plazas, unlike the grant flows, which go
		// through calculaPlazo and the payment-capacity checks.
		final CatParametrosOt catParametrosOt = ot.obtenParametrosOtorgamiento(sol.getCatTipoPrestamo());
		final CalculaDescuentoVO tipoIva = ot.obtenIVA(sol.getDerechohabiente().getNumRenrivan());
		final double capital = sol.getMontoSolicitado();
		final int plazo = sol.getPlazo();
		final double descuento = ot.Redondear(ot.calculaDescuentoInicial(plazo,
				catParametrosOt.getTasaInteres() / 24.0, tipoIva.getIvaOtorgado(), capital), 2);
		// Interest and IVA together are what the discounts pay beyond the capital.
		final double interesConIva = descuento * plazo - capital;
		// The interest is interesConIva divided by 1 plus the IVA rate, and the IVA is what
		// remains. Example: a discount of 500.00 over 24 quincenas on 10000 gives interesConIva
		// 2000.00; at an IVA rate of 0.16 the interest is 2000 / 1.16 = 1724.14, leaving 275.86 of
		// IVA. Taking the IVA as the remainder keeps the two parts summing to the total.
		final double interes = ot.Redondear(interesConIva / (1.0 + tipoIva.getIvaOtorgado()), 2);

		// One Calendar snapshot supplies the current quincena, the start year and the grant date,
		// so the three agree even when the call runs across midnight.
		final Calendar hoy = Calendar.getInstance();
		final int quincenaActual = Quincena.getQuincena(hoy.getTime());
		// quincenaAnioFinal returns a map with one entry, from final quincena to final year, so
		// the first entry from the iterator is the only one.
		final Map.Entry<Integer, Integer> fin = this.quincenaAnioFinal(quincenaActual,
				hoy.get(Calendar.YEAR), plazo).entrySet().iterator().next();

		creditoOtorgadoVO.setCapitalOriginal(capital);
		creditoOtorgadoVO.setPlazo(plazo);
		creditoOtorgadoVO.setTasaInteres(catParametrosOt.getTasaInteres());
		creditoOtorgadoVO.setTasaIva(tipoIva.getIvaOtorgado());
		creditoOtorgadoVO.setDescuento(descuento);
		creditoOtorgadoVO.setInteresOriginal(interes);
		creditoOtorgadoVO.setIvaOriginal(ot.Redondear(interesConIva - interes, 2));
		creditoOtorgadoVO.setPrimaGarantia(catParametrosOt.getPrimaGarantia());
		creditoOtorgadoVO.setPrimaRenovacion(catParametrosOt.getPrimaRenovacion());
		creditoOtorgadoVO.setImporteLiquido(ot.obtenerImporteLiquido(sol, capital));
		creditoOtorgadoVO.setFechaOtorgamiento(hoy.getTime());
		// The credit starts in the current quincena with no deferral. The grant flows instead
		// start at ot.calcularQuincenaInicial, which may fall in a later quincena.
		creditoOtorgadoVO.setQuincenaInicial(quincenaActual);
		creditoOtorgadoVO.setAnioInicial(hoy.get(Calendar.YEAR));
		creditoOtorgadoVO.setQuincenaFinal(fin.getKey());
		creditoOtorgadoVO.setAnioFinal(fin.getValue());

		return creditoOtorgadoVO;
	}

	/**
	 * Payment capacity is the plazas' salary minus the additional, housing-fund and personal
	 * deductions. Example: 12000 - 1000 - 2000 - 3000 = 6000. Any result below 1.0, such as 0.5 or
	 * a negative value, becomes -1.0, so the callers' capacity > 0 test fails for it.
	 */
	public double calcularCapacidadPago(
			SalarioPlazasDeucciones salarioPlazasDeucciones) {

		double capacidaDePago = (salarioPlazasDeucciones.getSalarioPlazas()
				- salarioPlazasDeucciones.getDeduccionAdicional()
				- salarioPlazasDeucciones.getDeduccionFovissste() - salarioPlazasDeucciones
				.getDeduccionPersonal());

		if (capacidaDePago < 1.0) {
			capacidaDePago = -1.0;

		}
		return capacidaDePago;
	}

	public Object actualizacionSaldo(CreditoOtorgado ot, double descuento,
			int quincenasDiferimiento, Map<Integer, Double> pagosDiferimiento) {

		ActualizarSaldoVO actualizarSaldoVO = new ActualizarSaldoVO();

		return actualizarSaldoVO;
	}

	/**
	 * Casts the argument to ActualizarSaldoVO, so any other type throws ClassCastException. Runs
	 * the ETL balance simulation with 0 as its second argument and returns the first element of
	 * the result, unboxed to double.
	 */
	public double actualizacionSaldo(Object objeto) {

		double saldoNuevo = (double) cActualizarSaldoETLService
				.actualizacionSaldoSimulacion((ActualizarSaldoVO) objeto, 0)
				.get(0);

		return saldoNuevo;
	}

	/**
	 * Number of special loans the holder has; the type 18 checks compare this value against 3.
	 */
	public int consultaPrestamosEspeciales(int numRENRIVAN) {

		return creditoOtorgadoDAO.consultaPrestamosEspeciales(numRENRIVAN);
	}

	/**
	 * Asks for the last loan number of the current calendar year, read from the system clock at
	 * call time.
	 */
	public double busquedaUltimoNumeroPrestamo() {

		Integer anioBusqueda = Calendar.getInstance().get(Calendar.YEAR);

		return creditoOtorgadoDAO.busquedaUltimoNumeroPrestamo(anioBusqueda);
	}

	/**
	 * Finds the credit by loan number and returns its starting quincena. With no match, get(0)
	 * throws IndexOutOfBoundsException; with several matches, the first is used.
	 */
	public int consultarQuincenaInicioDeUnPrestamoAdeudado(double numeroPrestamo) {

		CreditoOtorgado creditoOtorgado = new CreditoOtorgado();
		creditoOtorgado.setNumeroPrestamo(numeroPrestamo);

		creditoOtorgado = creditoOtorgadoDAO.findByExample(
				creditoOtorgado).get(0);

		return creditoOtorgado.getQuincenaInicial();
	}

	public boolean updateEstatusPrestamoAOtrogado(EstatusPrestamo entidad) {
		return cEstatusPrestamoDAO.updateEstatusPrestamo(entidad);

	}

	public List<CreditoOtorgado> consultaCreditosVigentes(double numRenrivan) {
		return creditoOtorgadoDAO.consultaCreditosVigentes(numRenrivan);
	}

	/**
	 * Inserts a status row for a granted credit. The id is reset to 0 before merge, as the other
	 * save paths here do for credits, saldos and refinancing links. The debug print dereferences
	 * both the status and the credit, so a null in either throws before anything is written. The
	 * method returns true whenever merge does not throw.
	 */
	public boolean guardarEstatusPrestamo(EstatusPrestamo estatusPrestamo) {

		boolean guardaEstPrestamo = false;
		estatusPrestamo.setIdEstatusPrestamo(0);
		System.out.println("cEstatusPrestamoDAO.merge "
				+ estatusPrestamo.getCatEstatusPres().getIdEstatusPres()
				+ estatusPrestamo.getCreditoOtorgado().getIdCreditoOtorgado());
		EstatusPrestamo est = cEstatusPrestamoDAO
				.merge(estatusPrestamo);
		guardaEstPrestamo = true;
		System.out.println("cEstatusPrestamoDAO.merge "
				+ est.getCreditoOtorgado().getIdCreditoOtorgado());

		return guardaEstPrestamo;
	}

	/**
	 * Links each refinanced credit to the new one and records a payment movement for the old
	 * credit. The result reflects only the last element: an exception on any row sets it to false
	 * and is swallowed, and a later successful row sets it back to true. A null or empty list
	 * returns false and writes nothing.
	 */
	public boolean guardarCreditosRefinanciados(
			List<CreditoOtorgado> listCredRefinanciado,
			CreditoOtorgado idCredotorgado) {

		boolean resultado = false;

		// One CredRefinanciado is reused for every element; its id is reset to 0 and every field
		// is overwritten before each save.
		CredRefinanciado credRefinanciado = new CredRefinanciado();
		System.out.println("guardarCreditosRefinanciados");
		if (listCredRefinanciado != null && listCredRefinanciado.size() != 0) {
			for (int i = 0; i < listCredRefinanciado.size(); i++) {

				try {
					resultado = true;
					// The link keeps the old credit's original capital and interest and its
					// per-quincena discount.
					credRefinanciado
							.setCapital(listCredRefinanciado.get(i)
									.getCapitalOriginal());
					credRefinanciado
							.setCreditoOtorgadoByIdCreditoOtorgadoAnterior(listCredRefinanciado
									.get(i));
					credRefinanciado
							.setCreditoOtorgadoByIdCreditoOtorgadoNuevo(idCredotorgado);
					credRefinanciado
							.setDescuentoAnterior(listCredRefinanciado.get(i)
									.getDescuento());
					credRefinanciado.setIdCredRefinanciado(0);

					credRefinanciado.setInteres(listCredRefinanciado.get(i)
							.getInteresOriginal());
					System.out.println("guardarCreditosRefinanciados save"
							+ resultado);
					cCreditoRefinanciadoDAO.save(credRefinanciado);
					if (resultado == true) {
						// The movement uses the old credit's number and discount, plus its
						// delegation, entity, unidad administrativa, forma de pago, ramo and
						// pagaduria. A null along any of these chains lands in the catch for that
						// row.
						double numPrestamo = listCredRefinanciado.get(i)
								.getNumeroPrestamo();
						double pago = listCredRefinanciado.get(i)
								.getDescuento();
						int entidad = listCredRefinanciado.get(i)
								.getCatDelegacion().getCatEntidadFed()
								.getIdCatEntidadFed();
						int delegacion = listCredRefinanciado.get(i)
								.getCatDelegacion().getId().getIdCatDelegacion();
						int unidadAdministrativa = listCredRefinanciado.get(i)
								.getCatUnidadAdmin().getIdCatUnidadAdmin();
						int formaPagos = listCredRefinanciado.get(i)
								.getCreditoSol().getCatFormaPago()
								.getIdCatFormaPago();
						// Both quincenas move back by one with no wrap into the previous year. A
						// credit starting in quincena 1 is sent as 0, and one ending in quincena
						// 10 is sent as 9.
						int quincenaInicio = listCredRefinanciado.get(i)
								.getQuincenaInicial() - 1;
						int quincenaFin = listCredRefinanciado.get(i)
								.getQuincenaFinal() - 1;
						int ramo = listCredRefinanciado.get(i)
								.getCatPagaduria().getId().getIdCatRamo();
						String pagaduria = listCredRefinanciado.get(i)
								.getCatPagaduria().getId().getIdCatPagaduria();

						System.out.println("movimientoPago"
								+ resultado
								+ "\n"
								+ listCredRefinanciado.get(i)
										.getCatPagaduria().getId()
										.getIdCatRamo()
								+ "\n"
								+ listCredRefinanciado.get(i)
										.getCatPagaduria().getId()
										.getIdCatPagaduria()
								+ "\n"
								+ listCredRefinanciado.get(i)
										.getIdCreditoOtorgado());

						guardaMovimientosPagod(numPrestamo, pago, entidad,
								delegacion, unidadAdministrativa, formaPagos,
								quincenaInicio, quincenaFin, ramo, pagaduria);

					}
				} catch (Exception e) {
					resultado = false;
				}

			}

		}

		return resultado;
	}

	/**
	 * Registers one payment through cMovimientoPagosBEService.incorporarPago, with the fixed
	 * values 1 and 17, today's date, a null second argument and an empty ClientInfoVO. Returns
	 * true only when the service reports more than zero movements; a null count throws a
	 * NullPointerException.
	 */
	public boolean guardaMovimientosPagod(double numPrestamo, double pago,
			int entidad, int delegacion, int unidadAdministrativa,
			int formaPago, int quincenaInicio, int quincenaFin, int ramo,
			String pagaduria) {
		boolean banderaSalva = false;
		Integer movimientos = 0;
		ClientInfoVO clientInfo = new ClientInfoVO();

		Date date = new Date();

		System.out.println("movimientoPagos");

		movimientos = cMovimientoPagosBEService.incorporarPago(numPrestamo,
				null, pago, entidad, delegacion, unidadAdministrativa, 1, 17,
				date, quincenaInicio, quincenaFin, ramo, pagaduria, clientInfo);

		if (!movimientos.toString().isEmpty() && movimientos > 0) {

			banderaSalva = true;

		}

		return banderaSalva;

	}

	/**
	 * Merges the saldo and returns the object that merge hands back. Callers put that returned
	 * Saldo on the credit, not the argument they passed in.
	 */
	public Saldo guardaSaldo(Saldo entity) {
		System.out.println("guardaPrestamoOtorgamientoTradicional");
		Saldo SaldoOt = new Saldo();
		SaldoOt = this.saldo.merge(entity);

		System.out.println("guardaPrestamoOtorgamientoTradicional");

		return SaldoOt;
	}

	/**
	 * Sets status "A" on the request itself before merging, so the caller's object changes too.
	 * Status "A" takes the request out of the "O" set that iniciaOtorgamientoAumaticoAux selects.
	 * Returns true whenever merge does not throw.
	 */
	public boolean actualizaCreditoSol(CreditoSol creditoSol) {
		boolean banderaActualiza = false;
		creditoSol.setEstatus("A");
		System.out.println("Actualiza Credito Solicitado"
				+ creditoSol.getIdCreditoSol());
		CreditoSol creditoSolUpdate = (CreditoSol) this.creditoSolicitadoDAO
				.merge(creditoSol);
		System.out.println("Actualiza Credito Solicitado");
		banderaActualiza = true;
		return banderaActualiza;
	}

	/**
	 * Writes the follow-up records once the credit row exists, in this order: the status row for
	 * the reloaded credit, then the refinancing links when banderaDiferimiento is set, then status
	 * "A" on the request. The result is that of actualizaCreditoSol. An exception from the status
	 * row or the request update propagates to the caller, while failures inside the refinancing
	 * links are swallowed by guardarCreditosRefinanciados.
	 */
	public boolean flujoInsertaDatos(List<CreditoOtorgado> listRefinanciamiento,
			CreditoOtorgado credOtorgado, PagoPrestamo pagoPrestamos,
			CreditoSol creditoSol, Saldo saldo, boolean banderaDiferimiento,
			CatEstatusPres catEstatusPres) {

		boolean banderaDatos = false;
		boolean guardarEstatusPrest = false;
		boolean guardaCreditosRefinanciados = false;

		// The status row points to credOtorgado, which has to be the stored credit with its
		// generated id. Both callers pass the credit they reloaded by loan number.
		EstatusPrestamo estatusPrestamo = new EstatusPrestamo();
		estatusPrestamo.setCatEstatusPres(catEstatusPres);

		estatusPrestamo.setCreditoOtorgado(credOtorgado);

		estatusPrestamo.setFechaEstatus(new Date());

		guardarEstatusPrest = guardarEstatusPrestamo(estatusPrestamo);
		System.out.println("cEstatusPrestamoDAO sale");
		banderaDatos = true;

		if (guardarEstatusPrest == true) {

			// banderaDiferimiento is true only when the calling flow found credits with a positive
			// id to refinance.
			if (banderaDiferimiento) {

				guardaCreditosRefinanciados = guardarCreditosRefinanciados(
						listRefinanciamiento, credOtorgado);
			}

			creditoSol.setEstatus("A");

			banderaDatos = actualizaCreditoSol(creditoSol);

		}

		return banderaDatos;

	}

	/**
	 * Returns the catalogue status whose description is exactly "CREDITO OTORGADO"; the first
	 * match is used, and an empty result throws IndexOutOfBoundsException. The grant flows fetch
	 * it before saving so flujoInsertaDatos can write it.
	 */
	public CatEstatusPres obtieneEstatuspres() {

		CatEstatusPres estatusPres = new CatEstatusPres();
		Integer busqueda = 0;

		estatusPres.setDescripcionEstatus("CREDITO OTORGADO");

		List<CatEstatusPres> estatusPrestamo = crudCatalogoEstatusPrestamoDAO
				.findByExample(estatusPres);

		estatusPres = estatusPrestamo.get(0);

		return estatusPres;

	}

	/**
	 * Resets the id to 0 and saves the credit. The object returned is a new, empty
	 * CreditoOtorgado. Callers that need the stored row reload it with
	 * creditoOtorgadoDAO.consultaDatosPrestamo by loan number.
	 */
	public CreditoOtorgado guardarPrestamoOtorgado(CreditoOtorgado prestamo) {

		CreditoOtorgado creditoOt = new CreditoOtorgado();

		prestamo.setIdCreditoOtorgado(0);
		System.out.println("guardando prestamo 2");
		creditoOtorgadoDAO.save(prestamo);
		System.out.println("guardando prestamo 3");
		return creditoOt;
	}

	/**
	 * Wrapper over guardarPrestamoOtorgado; it returns the same empty object.
	 */
	public CreditoOtorgado guardarPrestamo(CreditoOtorgado creditoOtorgado) {
		CreditoOtorgado creditoOt = new CreditoOtorgado();
		System.out.println("guardando prestamo");
		creditoOt = this.guardarPrestamoOtorgado(creditoOtorgado);

		return creditoOt;
	}

	/**
	 * The number comes from ot. The grant flows take it before saving and later reload the credit
	 * by it, so the reload finds the row saved under that number.
	 */
	public double generaNumeroPrestamo() {
		return ot.generaNumeroPrestamo();
	}

	/**
	 * Validates one request, then grants and saves a credit for each CredSolPlaza row found for
	 * it. Returns true once any of them was saved. Errors go to ot.manejaExcepcionOtorgamiento,
	 * except the 3053 amount check and the 3043 credit-in-process check, which are thrown, and a
	 * failure to store the saldo, the credit or (but for a StaleStateException) the follow-up
	 * writes, which is thrown as 100.
	 */
	@Override
	public boolean iniciaOtorgamientoGeneral(CreditoSol creditoSol) {

		if (!creditoSol.getModalidad().equals('E')) {
			ot.creditoEnCuestion = creditoSol;
			creditoEnCuestion = creditoSol;
		}
		Integer idPlaza = 0;
		Integer idRamo = 0;
		double montoMaximo = 0.0;
		String idPagaduria = "0";
		int quincenaActual = 0;
		int intAnio = 0;
		int intAnioFinal = 0;
		boolean validaDatosE = false;
		boolean banderaCreditoOtorgado = false;
		boolean banderaDiferimiento = false;

		// These objects are created outside the plaza loop. Every iteration reuses and overwrites
		// the same catPagaduria, catRamo, catPagaduriaId and creditoOtorgado.
		Plaza plaza = new Plaza();
		CatRamo catRamo = new CatRamo();
		CatPagaduria catPagaduria = new CatPagaduria();
		CatPagaduriaId catPagaduriaId = new CatPagaduriaId();
		CredSolPlaza credSolPlaza = new CredSolPlaza();
		CreditoSol creditoSolPlazas = new CreditoSol();
		CatParametrosOt catParametrosOt = new CatParametrosOt();
		CreditoOtorgado creditoOtorgado = new CreditoOtorgado();
		GeneralesDerechohabiente generalesDerechohabiente = new GeneralesDerechohabiente();
		Folio folio;
		ClientInfoVO clientInfo = new ClientInfoVO();

		List<CreditoOtorgado> listRefinanciamiento = null;

		// Read once. Its time becomes the grant date and the saldo date, and its year the start
		// year, for every plaza in the loop.
		Calendar fechaTransferenciaCal = Calendar.getInstance();

		intAnio = fechaTransferenciaCal.get(Calendar.YEAR);

		if (!creditoSol.getModalidad().equals('E')) {
			ot.creditoEnCuestion = creditoSol;
			creditoEnCuestion = creditoSol;
		}
		if (creditoSol != null) {
			creditoSolPlazas = creditoSol;

			// Only a positive amount below the minimum is rejected, with a thrown 3053; zero and
			// negative amounts pass this check. Example: with a minimum of 5000, 3000 throws,
			// while 5000 and 0 pass.
			double montoMinimo = this.catParametrosOtDAO
					.findMontoMin(creditoSolPlazas);
			if (creditoSolPlazas.getMontoSolicitado() > 0.0
					&& creditoSolPlazas.getMontoSolicitado() < montoMinimo) {
				throw ExceptionFactory.getInstance().createException(3053);

			}

			// The link row for this request. It is passed to validaDatos and then serves as the
			// search example for all link rows.
			credSolPlaza = creditoSolicitadoPlazaDAO
					.findByIdCredSolPlaza(creditoSolPlazas.getIdCreditoSol());

			Derechohabiente derechohabiente = new Derechohabiente();
			DatosPersonales datosPersonales = new DatosPersonales();

			// Looks the holder up in AV by the request's holder number. A NullPointerException,
			// from a missing holder or id, is reported as 2033; if the handler returns, the rest
			// of the method works on the empty Derechohabiente created above.
			try {
				derechohabiente = this.consultarAVService
						.buscarDerechohabiente(creditoSolPlazas
								.getDerechohabiente().getNumRenrivan());

				datosPersonales = this.consultarAVService
						.consultaDatosPersonalesDerechohabiente(
								derechohabiente.getNumRenrivan(),
								derechohabiente.getRfc(),
								derechohabiente.getCurp(),
								derechohabiente.getNumeroSeguridadSocial(),
								derechohabiente.getNombre(),
								derechohabiente.getPrimerApellido(),
								derechohabiente.getSegundoApellido());

			} catch (NullPointerException np1) {
				ot.manejaExcepcionOtorgamiento(ExceptionFactory.getInstance()
						.createException(2033),
						creditoEnCuestion);

			}

			// The general data object carries only identity fields, which ot.consultarAntiguedad
			// uses to obtain the seniority.
			generalesDerechohabiente.setNumRenrivan(derechohabiente
					.getNumRenrivan());
			generalesDerechohabiente.setCurp(derechohabiente.getCurp());
			generalesDerechohabiente.setRfc(derechohabiente.getRfc());
			generalesDerechohabiente.setAMaterno(derechohabiente
					.getSegundoApellido());
			generalesDerechohabiente.setAPaterno(derechohabiente
					.getPrimerApellido());
			generalesDerechohabiente.setNombre(derechohabiente.getNombre());

			Integer antiguedadIn = ot
					.consultarAntiguedad(generalesDerechohabiente);
			// Read once per request; only its first row is used inside the loop.
			List<CatSalariosMin> listSalariosMin = cSalarioMinimoDAO
					.findAllCatSalariosMin();
			validaDatosE = this.validaDatos(creditoSolPlazas, antiguedadIn,
					clientInfo, credSolPlaza);

			// When validation fails nothing is granted, and 3032 is reported unless a type 18
			// limit was already flagged.
			if (validaDatosE) {
				// Searches link rows by example with credSolPlaza, so it can return rows for
				// several plazas. A credit is computed and saved for each usable row.
				List<CredSolPlaza> listPlazaCredSol = creditoSolicitadoPlazaDAO
						.findByExample(credSolPlaza);
				if (!listPlazaCredSol.isEmpty()
						&& listPlazaCredSol.size() > 0) {
					for (CredSolPlaza plazaRamoCredSol : listPlazaCredSol) {

						idPlaza = plazaRamoCredSol.getPlaza().getIdPlaza();
						// Reloads the plaza from AV by id. A null result is reported as 3031, and
						// the loop moves on to the next row.
						plaza = this.consultarAVService.consultaIdPlazas(
								idPlaza);

						if (plaza != null) {

							idPagaduria = plaza.getCatPagaduria().getId()
									.getIdCatPagaduria();
							idRamo = plaza.getCatPagaduria().getCatRamo()
									.getIdCatRamo();
							// Whether the plaza's ramo is a pensioner ramo; this flag is passed to
							// most of the ot calls that follow.
							boolean pensionado = this.catalogoRamoPensionadoDAO
									.esRamoPensionado(idRamo);

							// Type 15 is reported as 3042 when the ramo is not a pensioner ramo;
							// if the handler returns, the grant goes on.
							if (!pensionado
									&& creditoSol.getCatTipoPrestamo()
											.getIdCatTipoPrestamo() == 15) {

								ot.manejaExcepcionOtorgamiento(ExceptionFactory
										.getInstance().createException(3042),
										creditoSolPlazas);

							}

							// A credit of the holder whose first status row is neither 1 nor 7
							// (see creditosEnTramite) stops the whole request with a thrown 3043.
							boolean creditoTramite = this
									.creditosEnTramite(derechohabiente);
							if (!creditoTramite) {

								final CatParGeneral catParGeneral = ot
										.obtenerParametroGeneralesParaO();

								// The plaza's pagaduria is replaced by a bare one carrying the
								// pagaduria id and a ramo holding only its id. That is the plaza
								// passed to ot.calcularQuincenaInicial and the pagaduria passed to
								// the discount calculation.
								catPagaduriaId.setIdCatPagaduria(idPagaduria);

								catPagaduria.setId(catPagaduriaId);

								catRamo.setIdCatRamo(idRamo);

								catPagaduria.setCatRamo(catRamo);

								plaza.setCatPagaduria(catPagaduria);

								credSolPlaza.setPlaza(plaza);

								// The starting quincena may lie after the current one and above
								// 24. It is kept as a running count from the current year, which
								// is why the start quincena and year are derived from it further
								// down.
								quincenaActual = ot.calcularQuincenaInicial(
										credSolPlaza, pensionado);

								ArrayList<Plaza> listPlaza = new ArrayList<Plaza>();
								try {

									// All of the holder's plazas, used for salary and deductions.
									// A NullPointerException is reported as 3024 and ends the
									// request with false.
									listPlaza = ot.obtenerListaDePlazas(
											derechohabiente, pensionado);
								} catch (NullPointerException np) {

									ot.manejaExcepcionOtorgamiento(
											ExceptionFactory.getInstance()
													.createException(3024),
											creditoSolPlazas);

									return banderaCreditoOtorgado;
								}

								CalculaDescuentoVO tipoIva = new CalculaDescuentoVO();
								tipoIva = ot
										.obtenIVA(derechohabiente
												.getNumRenrivan());

								try {

									// Credits the new one would refinance. A NullPointerException
									// is reported as 3022 and ends the request with false.
									listRefinanciamiento = ot
											.consigueCreditosARefinanciar(
													creditoSolPlazas,
													clientInfo, pensionado);
								} catch (NullPointerException np) {

									ot.manejaExcepcionOtorgamiento(ExceptionFactory
											.getInstance()
											.createException(3022),
											creditoEnCuestion);

									return banderaCreditoOtorgado;
								}

								Map<Integer, Double> proyeccionAdeudo = new HashMap<Integer, Double>();

								// The first element acts as a marker. An id of -1 is reported as
								// 2021, and the projection stays an empty map if the handler
								// returns. A positive id means there are credits to refinance; any
								// other id gets the projection without refinancing. The list needs
								// at least one element, or get(0) throws.
								if (listRefinanciamiento.get(0)
										.getIdCreditoOtorgado() != -1) {
									banderaRefinanciamiento = true;

									if (listRefinanciamiento.size() > 0
											&& listRefinanciamiento.get(0)
													.getIdCreditoOtorgado() > 0) {

										banderaDiferimiento = true;

										// Projects the old credits' debt from the starting
										// quincena. banderaDiferimiento also makes the net amount
										// and the link writes use listRefinanciamiento.
										proyeccionAdeudo = ot
												.realizaProyeccion(
														listRefinanciamiento,
														quincenaActual,
														intAnio,
														generalesDerechohabiente
																.getNumRenrivan(),
														pensionado);

										// Counts the quincenas between now and the start. Example:
										// a start of 5 while today is quincena 3 gives 2; if the
										// projection holds fewer entries, say 1, the projection
										// without refinancing replaces it.
										Integer diferimiento = quincenaActual
												- Quincena
														.getQuincena(new Date());

										if (diferimiento > proyeccionAdeudo
												.size()) {
											proyeccionAdeudo = ot
													.realizaProyeccionNARef(quincenaActual);
										}

									} else {
										proyeccionAdeudo = ot
												.realizaProyeccionNARef(quincenaActual);
									}
								} else {

									ot.manejaExcepcionOtorgamiento(
											ExceptionFactory.getInstance()
													.createException(2021),
											creditoSolPlazas);
								}

								// A request that has already produced CCRG cancellations is
								// reported as 3030.
								final boolean banderaCCRG = ot
										.validaSiHaGeneradoCancelacionesCCRGAnteriormente(creditoSolPlazas);
								if (!banderaCCRG) {

									final boolean isPresupuesta = afectarPresupuesto(creditoSolPlazas);

									if (isPresupuesta) {

										// Current minimum wage, and the monthly cap computed from
										// it and the general parameter. Both go into the salary
										// and deduction calculation over the plazas.
										double salarioMinimo = ot
												.obtenerSalarioMinimoVigente();
										double salarioMaximo = ot
												.calcularSalarioMaximoMensual(
														salarioMinimo,
														catParGeneral
																.getParametro());
										double salarioMinimoMen = 0.0;
										double salarioDiario = 0.0;
										final double salarioPlazas = 0.0;

										ot.validaSiEsPosteriorAFechaClave(creditoSolPlazas);

										final CalculaDescuentoVO calculaDescuentoVO = new CalculaDescuentoVO();

										// Salary and deductions over every plaza listed above. Its
										// net salary drives the minimum-wage multiple, and its
										// deductions drive the payment capacity.
										final SalarioPlazasDeucciones salarioPlazasDeucciones = ot
												.calcularSalarioDePlazasInvolucradasYDeduccuines(
														salarioMinimo,
														salarioMaximo,
														pensionado, listPlaza);

										Integer sumaQuincenas = 0;
										Integer plazoAteriorAliquidar = 0;
										Integer quincenaFinal = 0;

										double salariosPlazas = salarioPlazasDeucciones
												.getSalarioPlazasNeto();

										// Expresses the net plaza salary in monthly minimum wages:
										// net / daily minimum / 30. Example: 18000 / 200 / 30 = 3.
										// With no minimum-wage rows the value stays 0, and the
										// request ends in 3028.
										if (listSalariosMin.isEmpty() == false) {

											salarioDiario = listSalariosMin
													.get(0).getSalarioDiario();
											salarioMinimoMen = (salariosPlazas
													/ salarioDiario / 30);

										}

										if (salarioMinimoMen > 0) {

											// Picks the parameter row for the loan type, the
											// minimum-wage multiple, the seniority and the
											// requested plazo. It supplies the rate, the premiums
											// and the limits used from here on.
											catParametrosOt = ot
													.calculaPlazo(
															creditoSolPlazas
																	.getCatTipoPrestamo()
																	.getIdCatTipoPrestamo(),
															salarioMinimoMen,
															antiguedadIn,
															creditoSolPlazas
																	.getPlazo(),
															pensionado);

											// The getter values are discarded. The calls only
											// bring a null row or loan type to light as a
											// NullPointerException, reported as 3020.
											try {
												catParametrosOt
														.getCatTipoPrestamo()
														.getIdCatTipoPrestamo();

												catParametrosOt
														.getMontoMaximo();
												catParametrosOt
														.getMaximoQuincenasPago();
											} catch (NullPointerException np) {
												ot.manejaExcepcionOtorgamiento(
														ExceptionFactory
																.getInstance()
																.createException(3020),
														creditoSolPlazas);

											}

											// May change the amount and the plazo. Both are
											// written back into the request, which is the caller's
											// own object.
											final CreditoSol obtieneCapitalPlazo = ot
													.determinaCapitalPlazoOrig(
															creditoSolPlazas,
															catParametrosOt,
															pensionado,
															salarioDiario,
															salarioPlazasDeucciones);

											creditoSolPlazas
													.setMontoSolicitado(obtieneCapitalPlazo
															.getMontoSolicitado());
											creditoSolPlazas
													.setPlazo(obtieneCapitalPlazo
															.getPlazo());

											double capacidadPago = this
													.calcularCapacidadPago(salarioPlazasDeucciones);

											// Capacity at or below zero, which covers anything
											// under 1.0, is reported as 3028.
											if (capacidadPago > 0) {

												// Inputs for ot.calculaDescuento: the projected old
												// debt, pagaduria, amount, annual rate, plazo, loan
												// type and IVA rate.
												calculaDescuentoVO
														.setProyeccionAdeudo(proyeccionAdeudo);
												calculaDescuentoVO
														.setCatPagaduria(catPagaduria);
												calculaDescuentoVO
														.setMontoOtorgado(creditoSolPlazas
																.getMontoSolicitado());
												calculaDescuentoVO
														.setInteresMonto(catParametrosOt
																.getTasaInteres());
												calculaDescuentoVO
														.setPlazoSolicitado(creditoSolPlazas
																.getPlazo());
												calculaDescuentoVO
														.setIdTipoPrestamo(creditoSolPlazas
																.getCatTipoPrestamo()
																.getIdCatTipoPrestamo());
												calculaDescuentoVO
														.setIvaOtorgado(tipoIva
																.getIvaOtorgado());
												double adeudoTotal = 0.0;

												if (banderaDiferimiento) {

													adeudoTotal = ot
															.calculaCondicionesDescuentoDerechohabienteConAdeudoTotal(
																	listRefinanciamiento,
																	creditoSolPlazas);
												}

												// Produces the discount, interest and IVA stored on
												// the credit, and the amount used as the saldo's
												// capital.
												final CalculaDescuentoVO calcDescuento = ot
														.calculaDescuento(calculaDescuentoVO);

												CreditoSol varificaDescuento = new CreditoSol();

												// Here the check runs whatever the discount, whereas
												// iniciaOtorgamientoTradicional and the simulations
												// call it only when the discount exceeds capacity.
												// Its amount and plazo replace the request's, and
												// any exception becomes 3028 and ends the request
												// with false.
												try {
													varificaDescuento = ot
															.verificaDescuentoSuperaCapPago(
																	calculaDescuentoVO,
																	creditoSolPlazas,
																	banderaDiferimiento,
																	capacidadPago,
																	listRefinanciamiento,
																	salarioDiario,
																	salarioMinimoMen,
																	antiguedadIn,
																	pensionado);
													creditoSolPlazas
															.setMontoSolicitado(varificaDescuento
																	.getMontoSolicitado());
													creditoSolPlazas
															.setPlazo(varificaDescuento
																	.getPlazo());

												} catch (Exception e) {

													ot.manejaExcepcionOtorgamiento(
															ExceptionFactory
																	.getInstance()
																	.createException(3028),
															creditoSolPlazas);

													return banderaCreditoOtorgado;

												}

												double importeLiquido = 0.0;

												// With refinancing, the net amount is computed
												// together with listRefinanciamiento; otherwise only
												// from the request and its amount.
												if (banderaDiferimiento) {

													importeLiquido = ot
															.obtenerImporteLiquidoConRefinanciamiento(
																	creditoSolPlazas,
																	listRefinanciamiento,
																	creditoSolPlazas
																			.getMontoSolicitado());

												} else {

													importeLiquido = ot
															.obtenerImporteLiquido(
																	creditoSolPlazas,
																	creditoSolPlazas
																			.getMontoSolicitado());
												}

												Map<Integer, Integer> mapQuincenaFin = new HashMap<Integer, Integer>();
												// The map holds one entry, so the loop runs once.
												// The final quincena and year are computed from the
												// raw starting count, which may exceed 24.
												mapQuincenaFin = quincenaAnioFinal(
														quincenaActual,
														intAnio,
														creditoSolPlazas
																.getPlazo());
												Iterator it = mapQuincenaFin
														.entrySet().iterator();
												while (it.hasNext()) {
													Map.Entry e = (Map.Entry) it
															.next();
													quincenaFinal = Integer
															.parseInt(e
																	.getKey()
																	.toString());
													intAnioFinal = Integer
															.parseInt(e
																	.getValue()
																	.toString());
												}

												final double numeroPrestamo = ot
														.generaNumeroPrestamo();

												final Saldo saldos = new Saldo();
												// a new loan owes no interest or IVA yet (the balance update accrues them)
												saldos.setInteresReal(0.0);
												saldos.setIvaReal(0.0);
												// The capital comes from the discount calculation
												// result. The id is reset to 0 so that guardaSaldo
												// stores a new row.
												saldos.setCapitalReal(calcDescuento
														.getMontoOtorgado());
												saldos.setFechaReal(fechaTransferenciaCal
														.getTime());
												saldos.setIdSaldo(0);

												// The full delegation is loaded by the request's
												// delegation id. The folio is then read again for
												// its loan type, budget assignment and year.
												final CatDelegacion catDelegacion = catDelegacionesDAO
														.findByIdCatDelegacion(creditoSolPlazas
																.getCatDelegacion()
																.getId()
																.getIdCatDelegacion());

												folio = ot
														.consultarInformacionFolio(creditoSolPlazas
																.getNumeroFolio());

												final CatAfectacionP catAfectacionP = new CatAfectacionP();

												final CatTipoPresto catTipoPresto = new CatTipoPresto();

												CatEstatusPres catEstatusPres = new CatEstatusPres();

												catEstatusPres = this
														.obtieneEstatuspres();

												catTipoPresto
														.setIdCatTipoPresto(folio
																.getTipoPrestamo());

												catAfectacionP
														.setCatTipoPresto(catTipoPresto);

												catAfectacionP
														.setIdCatAfectacionP(folio
																.getAfectacionPresupuestal());

												creditoOtorgado
														.setCatAfectacionP(catAfectacionP);
												creditoOtorgado
														.setCatDelegacion(catDelegacion);
												creditoOtorgado
														.setDerechohabiente(derechohabiente);
												// The unidad administrativa and oficina come from
												// the request held by the link row, not from the
												// plaza.
												creditoOtorgado
														.setCatUnidadAdmin(credSolPlaza
																.getCreditoSol()
																.getCatUnidadAdmin());
												creditoOtorgado
														.setCatOficina(credSolPlaza
																.getCreditoSol()
																.getCatOficina());
												creditoOtorgado
														.setNumeroPrestamo(numeroPrestamo);
												// the deferral may carry the first quincena into the next year
												creditoOtorgado
														.setQuincenaInicial((quincenaActual - 1) % 24 + 1);
												// Example: a starting count of 26 in year Y gives
												// quincena (25 % 24) + 1 = 2 and year Y + 25 / 24 =
												// Y + 1. A count of 24 stays quincena 24 of year Y.
												creditoOtorgado
														.setAnioInicial(intAnio + (quincenaActual - 1) / 24);
												creditoOtorgado
														.setAnioFinal(intAnioFinal);
												creditoOtorgado
														.setQuincenaFinal(quincenaFinal);
												creditoOtorgado
														.setTasaInteres(catParametrosOt
																.getTasaInteres());
												// The credit keeps the link row's own pagaduria, not
												// the bare one built for the calculations.
												creditoOtorgado
														.setCatPagaduria(plazaRamoCredSol
																.getPlaza()
																.getCatPagaduria());
												// Replaces the AV holder set a few lines earlier
												// with the request's holder object; this later value
												// is the one saved.
												creditoOtorgado
														.setDerechohabiente(creditoSolPlazas
																.getDerechohabiente());
												creditoOtorgado
														.setDescuento(calcDescuento
																.getDescuentoSolicitado());
												creditoOtorgado
														.setFechaOtorgamiento(fechaTransferenciaCal
																.getTime());
												creditoOtorgado
														.setInteresOriginal(calcDescuento
																.getInteresOriginal());
												creditoOtorgado
														.setPrimaGarantia(catParametrosOt
																.getPrimaGarantia());
												creditoOtorgado
														.setPrimaRenovacion(catParametrosOt
																.getPrimaRenovacion());
												creditoOtorgado
														.setIvaOriginal(calcDescuento
																.getIvaOriginal());
												creditoOtorgado
														.setTipoIva(tipoIva
																.getTipoIva());
												creditoOtorgado
														.setCreditoSol(creditoSolPlazas);
												creditoOtorgado
														.setAnioFolio(folio
																.getAnio());
												creditoOtorgado
														.setTasaIva(tipoIva
																.getIvaOtorgado());
												creditoOtorgado
														.setImporteLiquido(importeLiquido);
												creditoOtorgado
														.setCapitalOriginal(creditoSolPlazas
																.getMontoSolicitado());
												creditoOtorgado
														.setPlazo(creditoSolPlazas.getPlazo());

												final PagoPrestamo pagoPrestamos = new PagoPrestamo();

												CreditoSol actualizaCredito = new CreditoSol();

												CreditoOtorgado idOtorgados = new CreditoOtorgado();

												CreditoOtorgado credOtorgado = new CreditoOtorgado();

												actualizaCredito = creditoSolPlazas;
												// Order matters. The saldo is stored first so the
												// credit can reference the stored one. The credit is
												// then saved and reloaded by loan number, since
												// guardarPrestamo does not return the stored row.
												// The status, links and request update all need that
												// reloaded credit. Any other exception in this block
												// becomes error 100 with the cause attached.
												try {
													final Saldo saldoOtg = guardaSaldo(saldos);

													creditoOtorgado
															.setSaldo(saldoOtg);

													guardarPrestamo(creditoOtorgado);

													try {

														// An UnexpectedRollbackException during the reload
														// ends the request with false.
														idOtorgados = this.creditoOtorgadoDAO
																.consultaDatosPrestamo(numeroPrestamo);
													} catch (UnexpectedRollbackException ure) {

														return banderaCreditoOtorgado;
													}

													try {
														final boolean insertaDatost = flujoInsertaDatos(
																listRefinanciamiento,
																idOtorgados,
																pagoPrestamos,
																actualizaCredito,
																saldos,
																banderaDiferimiento,
																catEstatusPres);

																// Set once flujoInsertaDatos returns, whatever
																// boolean it returned. A StaleStateException there
																// is only logged and leaves the flag as it was.
																banderaCreditoOtorgado = true;

													} catch (StaleStateException stale) {
														Log.debug(100);
													}

												} catch (Exception e) {
													throw ExceptionFactory.getInstance().createException(100, e);
												}

											} else {
												// Reached when the payment capacity is not positive.
												ot.manejaExcepcionOtorgamiento(
														ExceptionFactory
																.getInstance()
																.createException(3028),
														creditoSolPlazas);

											}
										} else {
											// Reached when the salary is not positive in minimum
											// wages, which includes an empty minimum-wage
											// catalogue.
											ot.manejaExcepcionOtorgamiento(ExceptionFactory
													.getInstance()
													.createException(3028),
													creditoSolPlazas);

										}
									}

									else {

										// Reached when afectarPresupuesto returns false.
										ot.manejaExcepcionOtorgamiento(
												ExceptionFactory.getInstance()
														.createException(3029),
												creditoSolPlazas);
									}
								} else {
									ot.manejaExcepcionOtorgamiento(
											ExceptionFactory.getInstance()
													.createException(3030),
											creditoSolPlazas);
								}
							} else {

								throw ExceptionFactory
										.getInstance()
										.createException(3043);

							}

						} else {
							// Reached when AV returns no plaza for the link row's plaza id.
							ot.manejaExcepcionOtorgamiento(ExceptionFactory
									.getInstance().createException(3031),
									creditoSolPlazas);

						}

					}
				} else {
					// Reached when the search finds no link rows for the request.
					ot.manejaExcepcionOtorgamiento(ExceptionFactory
							.getInstance().createException(3031),
							creditoSolPlazas);

				}

			} else {
				if (!banderaMaximoCreditosEspeciales) {
					ot.manejaExcepcionOtorgamiento(ExceptionFactory
							.getInstance().createException(3032),
							creditoSolPlazas);
				}

			}
		} else {
			Log.error("No informacion del credito solicitado");
		}
		return banderaCreditoOtorgado;
	}

	/**
	 * Runs the same validation and calculation as iniciaOtorgamientoGeneral but saves nothing: it
	 * fills a CreditoOtorgadoAuxVo that guardaPrestamoOtorgamientoTradicional stores later. A null
	 * amount skips the 3053 check and is set to the minimum, the capacity check runs only when the
	 * discount exceeds capacity, a credit in process goes to the handler, and creditoEnCuestion is
	 * left as it is. After a reported error the VO is empty or holds the last completed plaza's
	 * values.
	 */
	@Override
	public CreditoOtorgadoAuxVo iniciaOtorgamientoTradicional(
			CreditoSol creditoSol) {

		Calendar fechaTransferenciaCal = Calendar.getInstance();
		Integer idPlaza = 0;
		Integer idRamo = 0;
		String idPagaduria = "0";
		int quincenaActual = 0;
		int intAnio = fechaTransferenciaCal.get(Calendar.YEAR);
		int intAnioFinal = 0;
		boolean validaDatosE = false;
		boolean banderaDiferimiento = false;

		Plaza plaza = new Plaza();
		CatRamo catRamo = new CatRamo();
		CatPagaduria catPagaduria = new CatPagaduria();
		CatPagaduriaId catPagaduriaId = new CatPagaduriaId();
		CredSolPlaza credSolPlaza = new CredSolPlaza();
		CreditoSol creditoSolPlazas = new CreditoSol();
		// The same object as the parameter, so the amount and plazo changes made here are visible
		// to the caller.
		CreditoSol creditoSolAnalizado = creditoSol;
		CatParametrosOt catParametrosOt = new CatParametrosOt();
		CreditoOtorgado creditoOtorgado = null;
		CreditoOtorgadoAuxVo creditoOtorgadoVO = new CreditoOtorgadoAuxVo();
		GeneralesDerechohabiente generalesDerechohabiente = new GeneralesDerechohabiente();
		ClientInfoVO clientInfo = new ClientInfoVO();
		Derechohabiente derechohabiente = new Derechohabiente();
		DatosPersonales datosPersonales = new DatosPersonales();
		List<CreditoOtorgado> listRefinanciamiento = null;

		if (creditoSol != null) {

			double montoMinimo = this.catParametrosOtDAO
					.findMontoMin(creditoSolAnalizado);
			if (creditoSolAnalizado.getMontoSolicitado() != null) {
				if (creditoSolAnalizado.getMontoSolicitado() > 0.0
						&& creditoSolAnalizado.getMontoSolicitado() < montoMinimo) {
					throw ExceptionFactory.getInstance().createException(3053);

				}
			}
			credSolPlaza = creditoSolicitadoPlazaDAO
					.findByIdCredSolPlaza(creditoSolAnalizado.getIdCreditoSol());

			// A NullPointerException from the holder lookups is reported as 2033 against this
			// request.
			try {
				derechohabiente = this.consultarAVService
						.buscarDerechohabiente(creditoSolAnalizado
								.getDerechohabiente().getNumRenrivan());

				datosPersonales = this.consultarAVService
						.consultaDatosPersonalesDerechohabiente(
								derechohabiente.getNumRenrivan(),
								derechohabiente.getRfc(),
								derechohabiente.getCurp(),
								derechohabiente.getNumeroSeguridadSocial(),
								derechohabiente.getNombre(),
								derechohabiente.getPrimerApellido(),
								derechohabiente.getSegundoApellido());

			} catch (NullPointerException np1) {
				ot.manejaExcepcionOtorgamiento(ExceptionFactory.getInstance()
						.createException(2033),
						creditoSolAnalizado);

			}

			generalesDerechohabiente.setNumRenrivan(derechohabiente
					.getNumRenrivan());
			generalesDerechohabiente.setCurp(derechohabiente.getCurp());
			generalesDerechohabiente.setRfc(derechohabiente.getRfc());
			generalesDerechohabiente.setAMaterno(derechohabiente
					.getSegundoApellido());
			generalesDerechohabiente.setAPaterno(derechohabiente
					.getPrimerApellido());
			generalesDerechohabiente.setNombre(derechohabiente.getNombre());

			Integer antiguedadIn = ot
					.consultarAntiguedad(generalesDerechohabiente);
			List<CatSalariosMin> listSalariosMin = cSalarioMinimoDAO
					.findAllCatSalariosMin();
			validaDatosE = this.validaDatos(creditoSolAnalizado, antiguedadIn,
					clientInfo, credSolPlaza);

			if (validaDatosE) {
				// A null, zero or negative amount is set to montoMinimo; a smaller positive amount
				// has already been rejected by the 3053 check above.
				if (creditoSol.getMontoSolicitado() != null) {
					if (creditoSol.getMontoSolicitado() <= 0.0) {
						creditoSol.setMontoSolicitado(montoMinimo);
					}
				} else {
					creditoSol.setMontoSolicitado(montoMinimo);
				}

				List<CredSolPlaza> listPlazaCredSol = creditoSolicitadoPlazaDAO
						.findByExample(credSolPlaza);
				if (!listPlazaCredSol.isEmpty()) {

					for (CredSolPlaza plazaRamoCredSol : listPlazaCredSol) {

						idPlaza = plazaRamoCredSol.getPlaza().getIdPlaza();
						plaza = this.consultarAVService.consultaIdPlazas(
								idPlaza);

						if (plaza != null) {

							idPagaduria = plaza.getCatPagaduria().getId()
									.getIdCatPagaduria();
							idRamo = plaza.getCatPagaduria().getCatRamo()
									.getIdCatRamo();

							boolean pensionado = this.catalogoRamoPensionadoDAO
									.esRamoPensionado(idRamo);

							if (!pensionado
									&& creditoSol.getCatTipoPrestamo()
											.getIdCatTipoPrestamo() == 15) {

								ot.manejaExcepcionOtorgamiento(ExceptionFactory
										.getInstance().createException(3042),
										creditoSolAnalizado);

							}

							boolean bandCredito = this
									.creditosEnTramite(derechohabiente);

							if (!bandCredito) {

								// General parameter; its value sets the monthly salary cap used in
								// the salary calculation.
								final CatParGeneral catParGeneral = ot
										.obtenerParametroGeneralesParaO();

								catPagaduriaId.setIdCatPagaduria(idPagaduria);

								catPagaduria.setId(catPagaduriaId);

								catRamo.setIdCatRamo(idRamo);

								catPagaduria.setCatRamo(catRamo);

								plaza.setCatPagaduria(catPagaduria);

								credSolPlaza.setPlaza(plaza);

								quincenaActual = ot.calcularQuincenaInicial(
										credSolPlaza, pensionado);

								ArrayList<Plaza> listPlaza = new ArrayList<Plaza>();
								try {
									listPlaza = ot.obtenerListaDePlazas(
											derechohabiente, pensionado);
								} catch (NullPointerException np) {

									ot.manejaExcepcionOtorgamiento(
											ExceptionFactory.getInstance()
													.createException(3024),
											creditoSolAnalizado);

									return creditoOtorgadoVO;

								}

								CalculaDescuentoVO tipoIva = new CalculaDescuentoVO();
								tipoIva = ot
										.obtenIVA(derechohabiente
												.getNumRenrivan());

								// Unlike iniciaOtorgamientoGeneral, this call has no catch for a
								// NullPointerException, so one leaves the method.
								listRefinanciamiento = ot
										.consigueCreditosARefinanciar(
												creditoSolAnalizado, clientInfo,
												pensionado);

								Map<Integer, Double> proyeccionAdeudo = new HashMap<Integer, Double>();

								// Same marker rule on the first element. With -1, 2021 is
								// reported, and the projection stays an empty map if the handler
								// returns.
								if (listRefinanciamiento.get(0)
										.getIdCreditoOtorgado() != -1) {

									if (listRefinanciamiento.size() > 0
											&& listRefinanciamiento.get(0)
													.getIdCreditoOtorgado() > 0) {

										banderaDiferimiento = true;

										proyeccionAdeudo = ot
												.realizaProyeccion(
														listRefinanciamiento,
														quincenaActual,
														intAnio,
														generalesDerechohabiente
																.getNumRenrivan(),
														pensionado);

										Integer diferimiento = quincenaActual
												- Quincena
														.getQuincena(new Date());

										if (diferimiento > proyeccionAdeudo
												.size()) {
											proyeccionAdeudo = ot
													.realizaProyeccionNARef(quincenaActual);
										}

									} else {
										proyeccionAdeudo = ot
												.realizaProyeccionNARef(quincenaActual);
									}
								} else {

									ot.manejaExcepcionOtorgamiento(
											ExceptionFactory.getInstance()
													.createException(2021),
											creditoSolAnalizado);
								}

								final boolean banderaCCRG = ot
										.validaSiHaGeneradoCancelacionesCCRGAnteriormente(creditoSolAnalizado);
								if (!banderaCCRG) {

									final boolean banderaPresupuesto = afectarPresupuesto(creditoSolAnalizado);

									if (banderaPresupuesto) {

										final double salarioMinimo = ot
												.obtenerSalarioMinimoVigente();
										final double salarioMaximo = ot
												.calcularSalarioMaximoMensual(
														salarioMinimo,
														catParGeneral
																.getParametro());
										double salarioMinimoMen = 0.0;
										double salarioDiario = 0.0;
										final double salarioPlazas = 0.0;

										ot.validaSiEsPosteriorAFechaClave(creditoSolAnalizado);

										final CalculaDescuentoVO calculaDescuentoVO = new CalculaDescuentoVO();

										final SalarioPlazasDeucciones salarioPlazasDeucciones = ot
												.calcularSalarioDePlazasInvolucradasYDeduccuines(
														salarioMinimo,
														salarioMaximo,
														pensionado, listPlaza);

										Integer sumaQuincenas = 0;
										Integer plazoAteriorAliquidar = 0;
										Integer quincenaFinal = 0;

										final double salariosPlazas = salarioPlazasDeucciones
												.getSalarioPlazasNeto();

										if (listSalariosMin.isEmpty() == false) {
											salarioDiario = listSalariosMin
													.get(0).getSalarioDiario();
											salarioMinimoMen = (salariosPlazas
													/ salarioDiario / 30);

										}

										if (salarioMinimoMen > 0) {

											catParametrosOt = ot
													.calculaPlazo(
															creditoSolAnalizado
																	.getCatTipoPrestamo()
																	.getIdCatTipoPrestamo(),
															salarioMinimoMen,
															antiguedadIn,
															creditoSolAnalizado
																	.getPlazo(),
															pensionado);

											final CreditoSol obtieneCapitalPlazo = ot
													.determinaCapitalPlazoOrig(
															creditoSolAnalizado,
															catParametrosOt,
															pensionado,
															salarioDiario,
															salarioPlazasDeucciones);

											creditoSolAnalizado
													.setMontoSolicitado(obtieneCapitalPlazo
															.getMontoSolicitado());
											creditoSolAnalizado
													.setPlazo(obtieneCapitalPlazo
															.getPlazo());

											final double capacidadPago = this
													.calcularCapacidadPago(salarioPlazasDeucciones);

											if (capacidadPago > 0) {

												calculaDescuentoVO
														.setProyeccionAdeudo(proyeccionAdeudo);
												calculaDescuentoVO
														.setCatPagaduria(catPagaduria);
												calculaDescuentoVO
														.setMontoOtorgado(creditoSolAnalizado
																.getMontoSolicitado());
												calculaDescuentoVO
														.setInteresMonto(catParametrosOt
																.getTasaInteres());
												calculaDescuentoVO
														.setPlazoSolicitado(creditoSolAnalizado
																.getPlazo());
												calculaDescuentoVO
														.setIdTipoPrestamo(creditoSolAnalizado
																.getCatTipoPrestamo()
																.getIdCatTipoPrestamo());
												calculaDescuentoVO
														.setIvaOtorgado(tipoIva
																.getIvaOtorgado());
												double adeudoTotal = 0.0;

												if (banderaDiferimiento) {
													adeudoTotal = ot
															.calculaCondicionesDescuentoDerechohabienteConAdeudoTotal(
																	listRefinanciamiento,
																	creditoSolAnalizado);
												}

												final CalculaDescuentoVO calcDescuento = ot
														.calculaDescuento(calculaDescuentoVO);

												CreditoSol varificaDescuento = new CreditoSol();

												// verificaDescuentoSuperaCapPago runs only when the
												// discount exceeds capacity. Its failure is reported
												// as 3028, and the empty or partly filled VO is
												// returned.
												if (calcDescuento
														.getDescuentoSolicitado() > capacidadPago) {
													try {
														varificaDescuento = ot
																.verificaDescuentoSuperaCapPago(
																		calculaDescuentoVO,
																		creditoSolAnalizado,
																		banderaDiferimiento,
																		capacidadPago,
																		listRefinanciamiento,
																		salarioDiario,
																		salarioMinimoMen,
																		antiguedadIn,
																		pensionado);
														creditoSolAnalizado
																.setMontoSolicitado(varificaDescuento
																		.getMontoSolicitado());
														creditoSolAnalizado
																.setPlazo(varificaDescuento
																		.getPlazo());

													} catch (Exception e) {

														ot.manejaExcepcionOtorgamiento(
																ExceptionFactory
																		.getInstance()
																		.createException(3028),
																creditoSolAnalizado);

														return creditoOtorgadoVO;

													}
												}

												double importeLiquido = 0.0;

												if (banderaDiferimiento) {

													importeLiquido = ot
															.obtenerImporteLiquidoConRefinanciamiento(
																	creditoSolAnalizado,
																	listRefinanciamiento,
																	creditoSolAnalizado
																			.getMontoSolicitado());

												} else {

													importeLiquido = ot
															.obtenerImporteLiquido(
																	creditoSolAnalizado,
																	creditoSolAnalizado
																			.getMontoSolicitado());
												}

												sumaQuincenas = quincenaActual
														+ catParametrosOt
																.getMaximoQuincenasPago();

												Map<Integer, Integer> mapQuincenaFin = new HashMap<Integer, Integer>();
												mapQuincenaFin = quincenaAnioFinal(
														quincenaActual,
														intAnio,
														creditoSolAnalizado
																.getPlazo());
												Iterator it = mapQuincenaFin
														.entrySet().iterator();
												while (it.hasNext()) {
													Map.Entry e = (Map.Entry) it
															.next();
													quincenaFinal = Integer
															.parseInt(e
																	.getKey()
																	.toString());
													intAnioFinal = Integer
															.parseInt(e
																	.getValue()
																	.toString());
												}

												final double numeroPrestamo = ot
														.generaNumeroPrestamo();

												final Saldo saldos = new Saldo();

												// a new loan owes no interest or IVA yet (the balance update accrues them)
												saldos.setInteresReal(0.0);
												saldos.setIvaReal(0.0);
												saldos.setCapitalReal(calcDescuento
														.getMontoOtorgado());
												saldos.setFechaReal(fechaTransferenciaCal
														.getTime());
												saldos.setIdSaldo(0);

												final CatDelegacion catDelegacion = catDelegacionesDAO
														.findByIdCatDelegacion(creditoSolAnalizado
																.getCatDelegacion()
																.getId()
																.getIdCatDelegacion());

												Folio folio = ot
														.consultarInformacionFolio(creditoSolAnalizado
																.getNumeroFolio());

												final CatAfectacionP catAfectacionP = new CatAfectacionP();

												final CatTipoPresto catTipoPresto = new CatTipoPresto();

												catTipoPresto
														.setIdCatTipoPresto(folio
																.getTipoPrestamo());

												catAfectacionP
														.setCatTipoPresto(catTipoPresto);

												catAfectacionP
														.setIdCatAfectacionP(folio
																.getAfectacionPresupuestal());

												CatEstatusPres catEstatusPres = new CatEstatusPres();

												catEstatusPres = this
														.obtieneEstatuspres();

												// Fills the VO with the same values
												// iniciaOtorgamientoGeneral puts on the credit, plus
												// the saldo, which is not stored yet.
												creditoOtorgadoVO
														.setCatAfectacionP(catAfectacionP);
												creditoOtorgadoVO
														.setCatDelegacion(catDelegacion);
												creditoOtorgadoVO
														.setDerechohabiente(derechohabiente);
												creditoOtorgadoVO
														.setCatUnidadAdmin(credSolPlaza
																.getCreditoSol()
																.getCatUnidadAdmin());
												creditoOtorgadoVO
														.setCatOficina(credSolPlaza
																.getCreditoSol()
																.getCatOficina());
												creditoOtorgadoVO
														.setNumeroPrestamo(numeroPrestamo);
												// the deferral may carry the first quincena into the next year
												creditoOtorgadoVO
														.setQuincenaInicial((quincenaActual - 1) % 24 + 1);
												// Same unwrapping of the starting count: 30 gives
												// quincena 6 of the next year.
												creditoOtorgadoVO
														.setAnioInicial(intAnio + (quincenaActual - 1) / 24);
												creditoOtorgadoVO
														.setAnioFinal(intAnioFinal);
												creditoOtorgadoVO
														.setQuincenaFinal(quincenaFinal);
												creditoOtorgadoVO
														.setSaldo(saldos);
												creditoOtorgadoVO
														.setTasaInteres(catParametrosOt
																.getTasaInteres());
												creditoOtorgadoVO
														.setCatPagaduria(plazaRamoCredSol
																.getPlaza()
																.getCatPagaduria());
												creditoOtorgadoVO
														.setDerechohabiente(creditoSolAnalizado
																.getDerechohabiente());
												creditoOtorgadoVO
														.setDescuento(calcDescuento
																.getDescuentoSolicitado());
												creditoOtorgadoVO
														.setFechaOtorgamiento(fechaTransferenciaCal
																.getTime());
												creditoOtorgadoVO
														.setInteresOriginal(calcDescuento
																.getInteresOriginal());
												creditoOtorgadoVO
														.setPrimaGarantia(catParametrosOt
																.getPrimaGarantia());
												creditoOtorgadoVO
														.setPrimaRenovacion(catParametrosOt
																.getPrimaRenovacion());
												creditoOtorgadoVO
														.setIvaOriginal(calcDescuento
																.getIvaOriginal());
												creditoOtorgadoVO
														.setTipoIva(tipoIva
																.getTipoIva());
												creditoOtorgadoVO
														.setCreditoSol(creditoSolAnalizado);
												creditoOtorgadoVO
														.setAnioFolio(folio
																.getAnio());
												creditoOtorgadoVO
														.setTasaIva(tipoIva
																.getIvaOtorgado());
												creditoOtorgadoVO
														.setImporteLiquido(importeLiquido);
												creditoOtorgadoVO
														.setPlazo(creditoSolAnalizado
																.getPlazo());
												creditoOtorgadoVO
														.setCapitalOriginal(creditoSolAnalizado
																.getMontoSolicitado());
												creditoSol = new CreditoSol();
												creditoSol = creditoSolAnalizado;
												// The refinancing flag, the list and the status
												// travel in the VO because
												// guardaPrestamoOtorgamientoTradicional passes them
												// on to flujoInsertaDatos.
												creditoOtorgadoVO
														.setBanderaRefinanciamiento(banderaDiferimiento);
												creditoOtorgadoVO
														.setCreditoSol(creditoSol);
												creditoOtorgadoVO
														.setListaRefinanciamiento(listRefinanciamiento);
												creditoOtorgadoVO
														.setCatEstatusPres(catEstatusPres);

											} else {
												ot.manejaExcepcionOtorgamiento(
														ExceptionFactory
																.getInstance()
																.createException(3028),
														creditoSolAnalizado);

											}

										} else {
											ot.manejaExcepcionOtorgamiento(
													ExceptionFactory
															.getInstance()
															.createException(3028),
													creditoSolAnalizado);

										}
									}

									else {
										ot.manejaExcepcionOtorgamiento(
												ExceptionFactory.getInstance()
														.createException(3029),
												creditoSolAnalizado);
									}

								} else {
									ot.manejaExcepcionOtorgamiento(
											ExceptionFactory.getInstance()
													.createException(3030),
											creditoSolAnalizado);

								}
							} else {

								ot.manejaExcepcionOtorgamiento(ExceptionFactory
										.getInstance().createException(3043),
										creditoSolAnalizado);

							}

						} else {
							ot.manejaExcepcionOtorgamiento(ExceptionFactory
									.getInstance().createException(3031),
									creditoSolAnalizado);

						}
					}
				} else {
					ot.manejaExcepcionOtorgamiento(ExceptionFactory
							.getInstance().createException(3031),
							creditoSolAnalizado);

				}

			} else {
				if (!banderaMaximoCreditosEspeciales) {
					ot.manejaExcepcionOtorgamiento(ExceptionFactory
							.getInstance().createException(3032),
							creditoSolAnalizado);

				}

			}
		} else {
			Log.error("No informacion del credito solicitado");
		}
		return creditoOtorgadoVO;
	}

	/**
	 * Stores a VO built by iniciaOtorgamientoTradicional. It copies the VO's fields onto a new
	 * CreditoOtorgado, merges the saldo first, saves the credit with id 0, reloads it by loan
	 * number and runs flujoInsertaDatos with the reloaded credit and the VO's refinancing data.
	 * Nothing is caught here, so any failure propagates. The result is that of flujoInsertaDatos.
	 */
	public boolean guardaPrestamoOtorgamientoTradicional(
			CreditoOtorgadoAuxVo creditoOtorgadoVO) {
		boolean banderaCreditoOtorgado = false;

		PagoPrestamo pagoPrestamos = new PagoPrestamo();
		boolean insertaDatost = false;
		// The request carried in the VO is the one flujoInsertaDatos moves to status "A".
		CreditoSol actualizaCredito = creditoOtorgadoVO.getCreditoSol();
		CreditoOtorgado idOtorgados = new CreditoOtorgado();
		CreditoOtorgado credOtorgado = new CreditoOtorgado();

		credOtorgado.setCatAfectacionP(creditoOtorgadoVO.getCatAfectacionP());
		credOtorgado.setCatDelegacion(creditoOtorgadoVO.getCatDelegacion());
		credOtorgado.setDerechohabiente(creditoOtorgadoVO.getDerechohabiente());
		credOtorgado.setCatUnidadAdmin(creditoOtorgadoVO.getCatUnidadAdmin());
		credOtorgado.setCatOficina(creditoOtorgadoVO.getCatOficina());
		credOtorgado.setNumeroPrestamo(creditoOtorgadoVO.getNumeroPrestamo());
		credOtorgado.setQuincenaInicial(creditoOtorgadoVO.getQuincenaInicial());
		credOtorgado.setAnioInicial(creditoOtorgadoVO.getAnioInicial());
		credOtorgado.setAnioFinal(creditoOtorgadoVO.getAnioFinal());
		credOtorgado.setQuincenaFinal(creditoOtorgadoVO.getQuincenaFinal());
		credOtorgado.setSaldo(creditoOtorgadoVO.getSaldo());
		credOtorgado.setTasaInteres(creditoOtorgadoVO.getTasaInteres());
		credOtorgado.setCatPagaduria(creditoOtorgadoVO.getCatPagaduria());
		credOtorgado.setDescuento(creditoOtorgadoVO.getDescuento());
		credOtorgado.setFechaOtorgamiento(creditoOtorgadoVO.getFechaOtorgamiento());
		credOtorgado.setInteresOriginal(creditoOtorgadoVO.getInteresOriginal());
		credOtorgado.setPrimaGarantia(creditoOtorgadoVO.getPrimaGarantia());
		credOtorgado.setPrimaRenovacion(creditoOtorgadoVO.getPrimaRenovacion());
		credOtorgado.setIvaOriginal(creditoOtorgadoVO.getIvaOriginal());
		credOtorgado.setTipoIva(creditoOtorgadoVO.getTipoIva());
		credOtorgado.setCreditoSol(creditoOtorgadoVO.getCreditoSol());
		credOtorgado.setAnioFolio(creditoOtorgadoVO.getAnioFolio());
		credOtorgado.setTasaIva(creditoOtorgadoVO.getTasaIva());
		credOtorgado.setImporteLiquido(creditoOtorgadoVO.getImporteLiquido());
		credOtorgado.setPlazo(creditoOtorgadoVO.getPlazo());
		credOtorgado.setCapitalOriginal(creditoOtorgadoVO.getCapitalOriginal());

		// The VO's saldo is not stored yet. The merged copy replaces it on the credit before the
		// save, so the credit references a stored row.
		Saldo SaldoOtg = guardaSaldo(creditoOtorgadoVO.getSaldo());

		credOtorgado.setSaldo(SaldoOtg);

		credOtorgado.setIdCreditoOtorgado(0);

		creditoOtorgadoDAO.save(credOtorgado);

		// Reloading by number gives the credit with its generated id, which the status row and the
		// refinancing links need.
		idOtorgados = this.creditoOtorgadoDAO
				.consultaDatosPrestamo(creditoOtorgadoVO.getNumeroPrestamo());

		insertaDatost = flujoInsertaDatos(
				creditoOtorgadoVO.getListaRefinanciamiento(),
				idOtorgados, pagoPrestamos, actualizaCredito,
				idOtorgados.getSaldo(),
				creditoOtorgadoVO.isBanderaRefinanciamiento(),
				creditoOtorgadoVO.getCatEstatusPres());

		if (insertaDatost) {
			banderaCreditoOtorgado = true;

		}
		return banderaCreditoOtorgado;
	}

	public boolean validaDatosSegundaRonda(CreditoSol creditoSol) {

		return true;
	}

	/**
	 * Simulates a grant for the holder's plaza in the given ramo and pagaduria and returns the
	 * filled CreditoOtorgadoAuxVo without saving; guardaSolicitudCredito can then store it as a
	 * request. It follows iniciaOtorgamientoTradicional but throws every error, validates with
	 * validaDatosElectronico, and takes the delegation, unidad administrativa and oficina from the
	 * plaza's pagaduria instead of from a stored request.
	 */
	@Override
	public CreditoOtorgadoAuxVo simulacionOtorgamientoTradicional(
			CreditoSol creditoSol, int idCatRamo, String idCatPagaduria) {

		CreditoOtorgadoAuxVo creditoOtorgadoVO = new CreditoOtorgadoAuxVo();
		Calendar fechaTransferenciaCal = Calendar.getInstance();
		int intAnio = fechaTransferenciaCal.get(Calendar.YEAR);
		int intAnioFinal = 0;
		Integer idPlaza = 0;
		Integer idRamo = 0;
		String idPagaduria = "0";
		int quincenaActual = 0;
		boolean validaDatosE = false;
		boolean banderaDiferimiento = false;

		CredSolPlaza credSolPlaza = new CredSolPlaza();
		Derechohabiente derechohabiente = new Derechohabiente();
		DatosPersonales datosPersonales = new DatosPersonales();
		ClientInfoVO clientInfo = new ClientInfoVO();
		GeneralesDerechohabiente generalesDerechohabiente = new GeneralesDerechohabiente();
		CatPagaduria catPagaduria = new CatPagaduria();

		if (creditoSol != null) {

			// Same rule as the other flows: a null amount skips the check, and a positive amount
			// below the minimum throws 3053.
			double montoMinimo = this.catParametrosOtDAO
					.findMontoMin(creditoSol);
			if (creditoSol.getMontoSolicitado() != null
					&& creditoSol.getMontoSolicitado() > 0.0
					&& creditoSol.getMontoSolicitado() < montoMinimo) {
				throw ExceptionFactory.getInstance().createException(3053);

			}

			// The holder's plaza for the given ramo and pagaduria. It is set on credSolPlaza
			// before validation, which reads the pagaduria through it; a null plaza throws 3031
			// once validation has passed.
			Plaza plazaRenrivan = this.consultarAVService.consultaPlazas(creditoSol.getDerechohabiente().getNumRenrivan(), idCatRamo, idCatPagaduria);
			credSolPlaza.setPlaza(plazaRenrivan);

			try {

				derechohabiente = this.consultarAVService
						.buscarDerechohabiente(creditoSol.getDerechohabiente()
								.getNumRenrivan());

				datosPersonales = this.consultarAVService
						.consultaDatosPersonalesDerechohabiente(
								derechohabiente.getNumRenrivan(),
								derechohabiente.getRfc(),
								derechohabiente.getCurp(),
								derechohabiente.getNumeroSeguridadSocial(),
								derechohabiente.getNombre(),
								derechohabiente.getPrimerApellido(),
								derechohabiente.getSegundoApellido());

			} catch (NullPointerException np1) {
				throw ExceptionFactory.getInstance().createException(2033);

			}

			generalesDerechohabiente.setNumRenrivan(derechohabiente
					.getNumRenrivan());
			generalesDerechohabiente.setCurp(derechohabiente.getCurp());
			generalesDerechohabiente.setRfc(derechohabiente.getRfc());
			generalesDerechohabiente.setAMaterno(derechohabiente
					.getSegundoApellido());
			generalesDerechohabiente.setAPaterno(derechohabiente
					.getPrimerApellido());
			generalesDerechohabiente.setNombre(derechohabiente.getNombre());

			Integer antiguedadIn = ot
					.consultarAntiguedad(generalesDerechohabiente);
			List<CatSalariosMin> listSalariosMin = cSalarioMinimoDAO
					.findAllCatSalariosMin();

			validaDatosE = this.validaDatosElectronico(creditoSol,
					antiguedadIn, clientInfo, credSolPlaza);

			if (validaDatosE) {
				// A null, zero or negative amount becomes the minimum, as in
				// iniciaOtorgamientoTradicional.
				if (creditoSol.getMontoSolicitado() != null) {
					if (creditoSol.getMontoSolicitado() <= 0.0) {
						creditoSol.setMontoSolicitado(montoMinimo);
					}
				} else {
					creditoSol.setMontoSolicitado(montoMinimo);
				}

				if (plazaRenrivan == null) {
					throw ExceptionFactory.getInstance().createException(3031);
				}

				idPlaza = plazaRenrivan.getIdPlaza();
				// Reloaded by id. The delegation is then loaded from the catalogue by the
				// delegation id on the reloaded plaza's pagaduria.
				Plaza plaza = this.consultarAVService.consultaIdPlazas(idPlaza);
				plaza.getCatPagaduria();
				CatDelegacion catDelegacion = catDelegacionesDAO
						.findByIdCatDelegacion(plaza.getCatPagaduria()
								.getCatDelegacion().getId()
								.getIdCatDelegacion());
				if (plaza != null) {

					idPagaduria = plaza.getCatPagaduria().getId()
							.getIdCatPagaduria();
					idRamo = plaza.getCatPagaduria().getCatRamo()
							.getIdCatRamo();

					CatRamoEspecial catRamoEspecial = new CatRamoEspecial();
					CatUnidadAdmin catUnidadAdmin = new CatUnidadAdmin();
					CatOficina catOficinas = new CatOficina();
					List<CatUnidadAdmin> listaCatUnidadAdmin = new ArrayList<CatUnidadAdmin>();
					catPagaduria = plaza.getCatPagaduria();
					catRamoEspecial.setCatPagaduria(catPagaduria);
					// Unidad administrativa: the first ramo especial row for the pagaduria, or
					// else the first unidad of the delegation. An empty list in that fallback
					// throws IndexOutOfBoundsException.
					List<CatRamoEspecial> obtienUnidadAdmon = this.catalogoRamosEspecialesService.findCatRamoEspecial(catRamoEspecial);
					if(!obtienUnidadAdmon.isEmpty()){
						catUnidadAdmin = obtienUnidadAdmon.get(0).getCatUnidadAdmin();
					}
					else{
						CatUnidadAdmin valorUnidadAdmin = new CatUnidadAdmin();
						valorUnidadAdmin.setCatDelegacion(catDelegacion);
						listaCatUnidadAdmin =this.unidadAdministrativaService.findCatUnidadAdmin(valorUnidadAdmin);
						catUnidadAdmin = listaCatUnidadAdmin.get(0);
					}
					catOficinas.setCatUnidadAdmin(catUnidadAdmin);
					// Oficina: the first one of the unidad. If there is none, catOficinas stays
					// the search object, which holds only the unidad.
					List<CatOficina> listOficinas = this.catalogoOficinasService.findCatOficina(catOficinas);
					if(!listOficinas.isEmpty() && listOficinas.size() > 0 ){
						catOficinas = new  CatOficina();
						catOficinas = listOficinas.get(0);
					}

					boolean pensionado = this.catalogoRamoPensionadoDAO
							.esRamoPensionado(idRamo);

					if (!pensionado
							&& creditoSol.getCatTipoPrestamo()
									.getIdCatTipoPrestamo() == 15) {

						throw ExceptionFactory
								.getInstance()
								.createException(3042);

					}

					boolean bandCredito = this.creditosEnTramite(derechohabiente);
					if (!bandCredito) {

						final CatParGeneral catParGeneral = ot.obtenerParametroGeneralesParaO();

						CatPagaduriaId catPagaduriaId  = new CatPagaduriaId();
						CatRamo catRamo = new CatRamo();

						// Unlike the grant flows, the rebuilt id here carries the ramo as well as
						// the pagaduria.
						catPagaduriaId.setIdCatPagaduria(idPagaduria);

						catPagaduriaId.setIdCatRamo(idRamo);

						catPagaduria.setId(catPagaduriaId);

						catRamo.setIdCatRamo(idRamo);

						catPagaduria.setCatRamo(catRamo);

						plaza.setCatPagaduria(catPagaduria);

						credSolPlaza.setPlaza(plaza);
						quincenaActual = ot.calcularQuincenaInicial(credSolPlaza, pensionado);

						ArrayList<Plaza> listPlaza = new ArrayList<Plaza>();
						// Any exception, not only a NullPointerException, becomes 3024.
						try {
							listPlaza = ot.obtenerListaDePlazas(derechohabiente, pensionado);

						} catch (Exception e) {

							throw ExceptionFactory.getInstance().createException(3024);

						}

						CalculaDescuentoVO tipoIva = new CalculaDescuentoVO();
						tipoIva = ot.obtenIVA(derechohabiente.getNumRenrivan());

						final List<CreditoOtorgado> listRefinanciamiento = ot.consigueCreditosARefinanciar(creditoSol, clientInfo, pensionado);

						Map<Integer, Double> proyeccionAdeudo = new HashMap<Integer, Double>();

						// With the -1 marker nothing is thrown here, and the projection stays an
						// empty map. A positive id projects the refinanced debt; any other id uses
						// the projection without refinancing.
						if (listRefinanciamiento.get(0).getIdCreditoOtorgado() != -1) {

							if (listRefinanciamiento.size() > 0
									&& listRefinanciamiento.get(0).getIdCreditoOtorgado() > 0) {

								banderaDiferimiento = true;

								proyeccionAdeudo = ot.realizaProyeccion(
										listRefinanciamiento, quincenaActual,
										intAnio, generalesDerechohabiente
												.getNumRenrivan(), pensionado);

								Integer diferimiento = quincenaActual
										- Quincena.getQuincena(new Date());

								// Same fallback as the grant flows when the deferral is longer
								// than the projection covers.
								if (diferimiento > proyeccionAdeudo.size()) {
									proyeccionAdeudo = ot
											.realizaProyeccionNARef(quincenaActual);
								}

							} else {

								proyeccionAdeudo = ot
										.realizaProyeccionNARef(quincenaActual);
							}

						}

						final boolean banderaCCRG = ot
								.validaSiHaGeneradoCancelacionesCCRGAnteriormente(creditoSol);
						if (!banderaCCRG) {

							final boolean banderaPresupuesto = afectarPresupuesto(creditoSol);
							if (banderaPresupuesto) {

								final double salarioMinimo = ot
										.obtenerSalarioMinimoVigente();
								final double salarioMaximo = ot
										.calcularSalarioMaximoMensual(salarioMinimo, catParGeneral.getParametro());
								double salarioMinimoMen = 0.0;
								double salarioDiario = 0.0;
								final double salarioPlazas = 0.0;
								final CalculaDescuentoVO calculaDescuentoVO = new CalculaDescuentoVO();
								final SalarioPlazasDeucciones salarioPlazasDeucciones = ot.calcularSalarioDePlazasInvolucradasYDeduccuines(salarioMinimo, salarioMaximo, pensionado, listPlaza);

								Integer sumaQuincenas = 0;
								Integer quincenaFinal = 0;
								final double salariosPlazas = salarioPlazasDeucciones.getSalarioPlazasNeto();
								// Same minimum-wage multiple, net / daily / 30. It stays 0 when
								// the catalogue is empty, and that throws 3028.
								if (listSalariosMin.isEmpty() == false) {
									salarioDiario = listSalariosMin.get(0).getSalarioDiario();
									salarioMinimoMen = (salariosPlazas / salarioDiario / 30);
								}

								if (salarioMinimoMen > 0) {
									final CatParametrosOt catParametrosOt = ot.calculaPlazo(creditoSol.getCatTipoPrestamo().getIdCatTipoPrestamo(),
													salarioMinimoMen,
													antiguedadIn,
													creditoSol.getPlazo(),
													pensionado);

									final CreditoSol obtieneCapitalPlazo = ot.determinaCapitalPlazoOrig(
													creditoSol, catParametrosOt,
													pensionado, salarioDiario,
													salarioPlazasDeucciones);
									creditoSol.setMontoSolicitado(obtieneCapitalPlazo.getMontoSolicitado());
									creditoSol.setPlazo(obtieneCapitalPlazo.getPlazo());

									final double capacidadPago = this.calcularCapacidadPago(salarioPlazasDeucciones);

									if (capacidadPago > 0) {
										calculaDescuentoVO.setProyeccionAdeudo(proyeccionAdeudo);
										calculaDescuentoVO.setCatPagaduria(catPagaduria);
										calculaDescuentoVO.setMontoOtorgado(creditoSol.getMontoSolicitado());
										calculaDescuentoVO.setInteresMonto(catParametrosOt.getTasaInteres());
										calculaDescuentoVO.setPlazoSolicitado(creditoSol.getPlazo());
										calculaDescuentoVO.setIdTipoPrestamo(creditoSol.getCatTipoPrestamo().getIdCatTipoPrestamo());
										calculaDescuentoVO.setIvaOtorgado(tipoIva.getIvaOtorgado());
										double adeudoTotal = 0.0;
										if (banderaDiferimiento) {
											adeudoTotal = ot
													.calculaCondicionesDescuentoDerechohabienteConAdeudoTotal(
															listRefinanciamiento,
															creditoSol);
										}

										final CalculaDescuentoVO calcDescuento = ot.calculaDescuento(calculaDescuentoVO);

										CreditoSol varificaDescuento = new CreditoSol();
										// The check runs only when the discount exceeds capacity,
										// and any failure in it throws 3028.
										if (calcDescuento.getDescuentoSolicitado() > capacidadPago) {
											try {
												varificaDescuento = ot.verificaDescuentoSuperaCapPago(calculaDescuentoVO, creditoSol, banderaDiferimiento, capacidadPago, listRefinanciamiento, salarioDiario, salarioMinimoMen, antiguedadIn, pensionado);
												creditoSol.setMontoSolicitado(varificaDescuento.getMontoSolicitado());
												creditoSol.setPlazo(varificaDescuento.getPlazo());

											} catch (Exception e) {

												throw ExceptionFactory.getInstance().createException(3028);
											}
										}
										double importeLiquido = 0.0;

										if (banderaDiferimiento) {

											importeLiquido = ot.obtenerImporteLiquidoConRefinanciamiento(
													creditoSol,
													listRefinanciamiento,
													creditoSol.getMontoSolicitado());
										} else {

											importeLiquido = ot.obtenerImporteLiquido(
													creditoSol,
													creditoSol.getMontoSolicitado());
										}

										Map<Integer, Integer> mapQuincenaFin = new HashMap<Integer, Integer>();
										mapQuincenaFin = this.quincenaAnioFinal(quincenaActual, intAnio, creditoSol.getPlazo());
										Iterator it = mapQuincenaFin.entrySet().iterator();
										while (it.hasNext()) {
											Map.Entry e = (Map.Entry) it.next();
											quincenaFinal = Integer.parseInt(e.getKey().toString());
											intAnioFinal = Integer.parseInt(e.getValue().toString());
										}

										final double numeroPrestamo = ot.generaNumeroPrestamo();

										final Saldo saldos = new Saldo();

										// a new loan owes no interest or IVA yet (the balance update accrues them)
										saldos.setInteresReal(0.0);
										saldos.setIvaReal(0.0);
										saldos.setCapitalReal(calcDescuento.getMontoOtorgado());
										saldos.setFechaReal(fechaTransferenciaCal.getTime());
										saldos.setIdSaldo(0);

										// The folio supplies the loan type and budget assignment
										// of the CatAfectacionP, and the folio year.
										Folio folio = ot.consultarInformacionFolio(creditoSol.getNumeroFolio());

										final CatAfectacionP catAfectacionP = new CatAfectacionP();

										final CatTipoPresto catTipoPresto = new CatTipoPresto();

										catTipoPresto.setIdCatTipoPresto(folio.getTipoPrestamo());

										catAfectacionP.setCatTipoPresto(catTipoPresto);

										catAfectacionP.setIdCatAfectacionP(folio.getAfectacionPresupuestal());

										CatEstatusPres catEstatusPres = new CatEstatusPres();

										catEstatusPres = this.obtieneEstatuspres();

										creditoOtorgadoVO.setCatAfectacionP(catAfectacionP);
										// The delegation comes from the plaza's pagaduria; the
										// unidad and oficina are the ones resolved earlier from
										// the ramo especial and oficina catalogues.
										creditoOtorgadoVO.setCatDelegacion(plaza.getCatPagaduria().getCatDelegacion());
										creditoOtorgadoVO.setDerechohabiente(derechohabiente);
										creditoOtorgadoVO.setCatUnidadAdmin(catUnidadAdmin);
										creditoOtorgadoVO.setCatOficina(catOficinas);
										creditoOtorgadoVO.setNumeroPrestamo(numeroPrestamo);
										// The start quincena and year unwrap the running count.
										// Example: 25 gives quincena 1 of the next year.
										creditoOtorgadoVO.setQuincenaInicial((quincenaActual - 1) % 24 + 1);
										creditoOtorgadoVO.setAnioInicial(intAnio + (quincenaActual - 1) / 24);
										creditoOtorgadoVO.setAnioFinal(intAnioFinal);
										creditoOtorgadoVO.setQuincenaFinal(quincenaFinal);
										creditoOtorgadoVO.setSaldo(saldos);
										creditoOtorgadoVO.setTasaInteres(catParametrosOt.getTasaInteres());
										creditoOtorgadoVO.setCatPagaduria(plaza.getCatPagaduria());
										creditoOtorgadoVO.setDescuento(calcDescuento.getDescuentoSolicitado());
										creditoOtorgadoVO.setFechaOtorgamiento(fechaTransferenciaCal.getTime());
										creditoOtorgadoVO.setInteresOriginal(calcDescuento.getInteresOriginal());
										creditoOtorgadoVO.setPrimaGarantia(catParametrosOt.getPrimaGarantia());
										creditoOtorgadoVO.setPrimaRenovacion(catParametrosOt.getPrimaRenovacion());
										creditoOtorgadoVO.setIvaOriginal(calcDescuento.getIvaOriginal());
										creditoOtorgadoVO.setTipoIva(tipoIva.getTipoIva());
										creditoOtorgadoVO.setCreditoSol(creditoSol);
										creditoOtorgadoVO.setAnioFolio(folio.getAnio());
										creditoOtorgadoVO.setTasaIva(tipoIva.getIvaOtorgado());
										creditoOtorgadoVO.setImporteLiquido(importeLiquido);
										creditoOtorgadoVO.setPlazo(creditoSol.getPlazo());
										creditoOtorgadoVO.setCapitalOriginal(creditoSol.getMontoSolicitado());

										creditoOtorgadoVO.setBanderaRefinanciamiento(banderaDiferimiento);

										creditoOtorgadoVO.setCreditoSol(creditoSol);
										creditoOtorgadoVO.setListaRefinanciamiento(listRefinanciamiento);
										creditoOtorgadoVO.setCatEstatusPres(catEstatusPres);

									} else {
										throw ExceptionFactory.getInstance().createException(3028);
									}
								} else {
									throw ExceptionFactory.getInstance().createException(3028);
								}

							} else {
								throw ExceptionFactory.getInstance().createException(3029);
							}

						} else {
							throw ExceptionFactory.getInstance().createException(3030);
						}

					} else {
						throw ExceptionFactory.getInstance().createException(3043);
					}

				} else {
					throw ExceptionFactory.getInstance().createException(3031);
				}


			} else {
				if (!banderaMaximoCreditosEspeciales) {
					throw ExceptionFactory.getInstance().createException(3032);
				}
			}
		} else {
			Log.error("No informacion del credito solicitado");
		}

		return creditoOtorgadoVO;
	}

	/**
	 * Adds the plazo to the starting quincena count and folds the sum into a quincena from 1 to 24
	 * and a year, returned as a one-entry map from quincena to year. Examples in year Y: start 20
	 * and plazo 10 sum to 30, giving quincena 6 of Y + 1; start 20 and plazo 28 sum to 48, giving
	 * quincena 24 of Y + 1; start 10 and plazo 14 sum to 24, giving quincena 24 of Y.
	 */
	public Map<Integer, Integer> quincenaAnioFinal(Integer quincenaActual,
			Integer intAnio, Integer maxiomoQuincenasPago) {

		Map<Integer, Integer> mapQuincenaAnioFinal = new HashMap<Integer, Integer>();

		Calendar fecha = Calendar.getInstance();
		// 24 quincenas por año
		Integer quincenaTotal = 24;
		Integer quincenaActualFecha = Quincena.getQuincena(fecha.getTime());
		Integer sumaQuincenas = quincenaActual + maxiomoQuincenasPago;
		Integer quincenaFinal = 0;
		Integer intAnioFinal = 0;
		Integer totAnios = 0;

		// A starting count above 24, as produced by a deferral, is folded by the same division.
		// Example: start 26 with plazo 10 sums to 36, giving quincena 12 of Y + 1.
		if (sumaQuincenas > 24) {
			totAnios = sumaQuincenas / quincenaTotal;
			quincenaFinal = sumaQuincenas % quincenaTotal;

			if (quincenaFinal != 0) {
				intAnioFinal = intAnio + totAnios;
			} else {
				// la ultima quincena del año anterior
				intAnioFinal = intAnio + totAnios - 1;
				quincenaFinal = 24;
			}

		} else {
			quincenaFinal = sumaQuincenas;
			intAnioFinal = intAnio;
		}

		// The map only ever holds this one entry; callers read it through its iterator.
		mapQuincenaAnioFinal.put(quincenaFinal, intAnioFinal);

		return mapQuincenaAnioFinal;
	}

	/**
	 * Turns a simulated VO into a new request with modality "E" and status "O", which
	 * iniciaOtorgamientoAumaticoAux later grants, together with its link row to the plaza. Returns
	 * true only when both writes finish. A failure while gathering data is caught by the outer
	 * block, and one during the writes by the inner block; either way the result is false.
	 */
	@Override
	public boolean guardaSolicitudCredito(CreditoOtorgadoAuxVo creditoOtorgadoVO) {

		CreditoSol creditoSol = new CreditoSol();
		CredSolPlaza credSolPlaza = new CredSolPlaza();
		Date fecha = new Date();
		boolean banderaSolicitud = false;

		try {

			CatBanco catBanco = new CatBanco();
			CatNombramiento catNombramiento = new CatNombramiento();
			CatTipoPrestamo catTipoPrestamo = new CatTipoPrestamo();
			CuentaBancaria cuentaBancaria = new CuentaBancaria();
			List<CuentaBancaria> listaBancaria = new ArrayList<CuentaBancaria>();

			// The bank account is the holder's first account at the bank of the VO's delegation.
			// If there is none, reading it throws IndexOutOfBoundsException, which the outer catch
			// turns into false.
			catBanco = creditoOtorgadoVO.getCatDelegacion().getCatBanco();
			cuentaBancaria.setCatBanco(catBanco);
			cuentaBancaria.setDerechohabiente(creditoOtorgadoVO.getDerechohabiente());

			listaBancaria = cuentaBancariaDAO.findByExample(cuentaBancaria);

			// The plaza is read again for the VO's holder, ramo and pagaduria. Its nombramiento id
			// is matched against idNombramientoAv in the local catalogue, and the first match is
			// used.
			Plaza plazaRenrivan = this.consultarAVService.consultaPlazas(creditoOtorgadoVO.getDerechohabiente().getNumRenrivan(), creditoOtorgadoVO.getCatPagaduria().getId().getIdCatRamo(),
					creditoOtorgadoVO.getCatPagaduria().getId().getIdCatPagaduria());

			plazaRenrivan.getCatTNombramient().getIdCatTNombramient();

			catNombramiento.setIdNombramientoAv(plazaRenrivan.getCatTNombramient()
					.getIdCatTNombramient());

			List<Object> listcatNombramiento = this.ctalogoNombramientoDAO
					.findByExample(catNombramiento);

			CatNombramiento obtineNombremaiento = (CatNombramiento) listcatNombramiento
					.get(0);

			creditoSol.setCuentaBancaria(listaBancaria.get(0));
			creditoSol.setCatDelegacion(creditoOtorgadoVO.getCatDelegacion());
			creditoSol.setCatUnidadAdmin(creditoOtorgadoVO.getCatUnidadAdmin());
			creditoSol.setCatNombramiento(obtineNombremaiento);
			creditoSol.setCatOficina(creditoOtorgadoVO.getCatOficina());
			creditoSol.setDerechohabiente(creditoOtorgadoVO.getDerechohabiente());
			// Loan type, forma de pago and folio come from the request inside the VO. Amount and
			// plazo come from the VO's capital and plazo, after any adjustment the simulation
			// made.
			creditoSol.setCatTipoPrestamo(creditoOtorgadoVO.getCreditoSol().getCatTipoPrestamo());
			creditoSol.setCatFormaPago(creditoOtorgadoVO.getCreditoSol().getCatFormaPago());
			creditoSol.setModalidad("E");
			creditoSol.setMontoSolicitado(creditoOtorgadoVO.getCapitalOriginal());
			creditoSol.setNumeroFolio(creditoOtorgadoVO.getCreditoSol().getNumeroFolio());
			creditoSol.setPlazo(creditoOtorgadoVO.getPlazo());
			creditoSol.setEstatus("O");
			creditoSol.setFechaRecepcionSolicitud(fecha);
			creditoSol.setFechaSolicitud(fecha);
			// With a null id, merge stores a new row. The instance it returns carries the
			// generated id used as part of the link row's key.
			creditoSol.setIdCreditoSol(null);

			CreditoSol guardaSolicitud = new CreditoSol();
			try {
				guardaSolicitud = (CreditoSol) creditoSolicitadoDAO.merge(creditoSol);
				CredSolPlazaId credSolPlazaId = new CredSolPlazaId();
				credSolPlazaId.setIdCreditoSol(guardaSolicitud.getIdCreditoSol());
				credSolPlazaId.setIdPlaza(plazaRenrivan.getIdPlaza());
				credSolPlaza.setCreditoSol(guardaSolicitud);
				credSolPlaza.setId(credSolPlazaId);
				credSolPlaza.setPlaza(plazaRenrivan);
				creditoSolicitadoPlazaDAO.save(credSolPlaza);
				banderaSolicitud = true;
			} catch (Exception e) {
				System.out.println("Error al guardar en creditosol" + e);
			}


		} catch (Exception e) {
			banderaSolicitud = false;
		}


		return banderaSolicitud;
	}

	/**
	 * Link row with ramo and pagaduria for the request. A NullPointerException, including one
	 * caused by a null request, returns null.
	 */
	public CredSolPlaza obtenRamoPagaduria(CreditoSol creditoSol) {
		CredSolPlaza credSolPlaza = null;
		try {
			credSolPlaza = this.creditoSolicitadoPlazaDAO.findByIdCredSolPlazaRamoPag(creditoSol.getIdCreditoSol());
			return credSolPlaza;

		} catch (NullPointerException e) {

			return null;
		}
	}

	/**
	 * Simulates a grant from raw inputs and a plaza the caller has already loaded; the holder,
	 * pagaduria, ramo and delegation all come from that plaza. It validates with
	 * validaDatosSimulacion, which checks only seniority and the type 18 limit, and it throws
	 * every error. The VO gets no folio, no loan number and no CatAfectacionP.
	 */
	@Override
	public CreditoOtorgadoAuxVo simulacionOtorgamiento(Integer numRenrivan, Double montoSolicitado, Integer plazo,  Integer tprestamo,Plaza plaza) {

		Calendar fechaTransferenciaCal = Calendar.getInstance();
		Integer intAnio = fechaTransferenciaCal.get(Calendar.YEAR);
		Integer intAnioFinal = 0;

		Integer idRamo = 0;

		String idPagaduria = "0";
		Integer quincenaActual = 0;
		boolean validaDatosSimulacion = false;
		boolean banderaDiferimiento = false;

		CreditoSol creditoSol = new CreditoSol();
		CredSolPlaza credSolPlaza = new CredSolPlaza();
		CatDelegacion delegacion = new CatDelegacion();
		CatPagaduria catPagaduria = new CatPagaduria();
		CatRamo catRamo = new CatRamo();
		Derechohabiente derechohabiente = new Derechohabiente();
		DatosPersonales datosPersonales = new DatosPersonales();
		GeneralesDerechohabiente generalesDerechohabiente = new GeneralesDerechohabiente();
		Plaza plazaNP = new Plaza();

		CatRamoEspecial catRamoEspecial = new CatRamoEspecial();
		CatUnidadAdmin catUnidadAdmin = new CatUnidadAdmin();
		CatOficina catOficinas = new CatOficina();

		ClientInfoVO clientInfo = new ClientInfoVO();
		CalculaDescuentoVO calculaDescuentoVO = new CalculaDescuentoVO();
		CreditoOtorgadoAuxVo creditoOtorgadoVO = new CreditoOtorgadoAuxVo();
		
		CatTipoPrestamo catTipoPrestamo = catalogoTipoPrestamoDAO.findByIdCatTipoPrestamo(tprestamo);

		plazaNP = plaza;

		// The holder is taken from the plaza as given, and only its personal data is queried; a
		// NullPointerException there throws 2033.
		derechohabiente = plazaNP.getDerechohabiente();
		delegacion = plaza.getCatPagaduria().getCatDelegacion();
		catPagaduria =  plaza.getCatPagaduria();
		catRamo = catPagaduria.getCatRamo();
		
		plaza.getIdPlaza();
		creditoSol.setCatDelegacion(delegacion);
		creditoSol.setCatTipoPrestamo(catTipoPrestamo);
		creditoSol.setDerechohabiente(derechohabiente);
		creditoSol.setMontoSolicitado(montoSolicitado);
		creditoSol.setPlazo(plazo);

		// The minimum is looked up for a request carrying only the delegation, loan type, holder,
		// amount and plazo.
		double montoMinimo = this.catParametrosOtDAO.findMontoMin(creditoSol);

		if (creditoSol.getMontoSolicitado() != null
				&& creditoSol.getMontoSolicitado() > 0.0
				&& creditoSol.getMontoSolicitado() < montoMinimo) {
			throw ExceptionFactory.getInstance().createException(3053);

		}

		try {

			datosPersonales = this.consultarAVService
					.consultaDatosPersonalesDerechohabiente(
							derechohabiente.getNumRenrivan(),
							derechohabiente.getRfc(),
							derechohabiente.getCurp(),
							derechohabiente.getNumeroSeguridadSocial(),
							derechohabiente.getNombre(),
							derechohabiente.getPrimerApellido(),
							derechohabiente.getSegundoApellido());

		} catch (NullPointerException np1) {
			throw ExceptionFactory.getInstance().createException(2033);

		}

		generalesDerechohabiente.setNumRenrivan(derechohabiente.getNumRenrivan());
		generalesDerechohabiente.setCurp(derechohabiente.getCurp());
		generalesDerechohabiente.setRfc(derechohabiente.getRfc());
		generalesDerechohabiente
				.setAMaterno(derechohabiente.getSegundoApellido());
		generalesDerechohabiente
				.setAPaterno(derechohabiente.getPrimerApellido());
		generalesDerechohabiente.setNombre(derechohabiente.getNombre());

		Integer antiguedadIn = ot.consultarAntiguedad(generalesDerechohabiente);
		List<CatSalariosMin> listSalariosMin = cSalarioMinimoDAO
				.findAllCatSalariosMin();
		validaDatosSimulacion = this.validaDatosSimulacion(creditoSol,
				antiguedadIn, credSolPlaza);

		if (validaDatosSimulacion) {

			if (creditoSol.getMontoSolicitado() != null) {
				if (creditoSol.getMontoSolicitado() <= 0.0) {
					creditoSol.setMontoSolicitado(montoMinimo);
				}
			} else {
				creditoSol.setMontoSolicitado(montoMinimo);
			}
			
			// Both ids are read from the pagaduria's composite id, whereas
			// simulacionOtorgamientoTradicional takes the ramo from the pagaduria's CatRamo.
			idPagaduria = catPagaduria.getId().getIdCatPagaduria();
			
			idRamo = catPagaduria.getId().getIdCatRamo();

			catRamoEspecial.setCatPagaduria(catPagaduria);
			List<CatRamoEspecial> obtienUnidadAdmon = this.catalogoRamosEspecialesService.findCatRamoEspecial(catRamoEspecial);
			if(!obtienUnidadAdmon.isEmpty()){
				catUnidadAdmin = obtienUnidadAdmon.get(0).getCatUnidadAdmin();
			}
			else{
				CatUnidadAdmin valorUnidadAdmin = new CatUnidadAdmin();
				valorUnidadAdmin.setCatDelegacion(delegacion);
				List<CatUnidadAdmin> listaCatUnidadAdmin = unidadAdministrativaService.findCatUnidadAdmin(valorUnidadAdmin);
				catUnidadAdmin = listaCatUnidadAdmin.get(0);
			}
			catOficinas.setCatUnidadAdmin(catUnidadAdmin);
			List<CatOficina> listOficinas = this.catalogoOficinasService.findCatOficina(catOficinas);
			if(!listOficinas.isEmpty() && listOficinas.size() > 0 ){
				catOficinas = new  CatOficina();
				catOficinas = listOficinas.get(0);
			}
			
			boolean pensionado = this.catalogoRamoPensionadoDAO
					.esRamoPensionado(idRamo);

			if (!pensionado
					&& creditoSol.getCatTipoPrestamo().getIdCatTipoPrestamo() == 15) {

				throw ExceptionFactory.getInstance().createException(3042);

			}

			boolean bandCredito = this.creditosEnTramite(derechohabiente);

			// A credit in process throws 3043 before any calculation.
			if (bandCredito) {
				
				throw ExceptionFactory.getInstance().createException(3043);

			}

			final CatParGeneral catParGeneral = ot
					.obtenerParametroGeneralesParaO();

			// The plaza keeps its own pagaduria, re-linked to its ramo, for the starting quincena.
			catPagaduria.setCatRamo(catRamo);
			plaza.setCatPagaduria(catPagaduria);

			credSolPlaza.setPlaza(plaza);

			quincenaActual = ot.calcularQuincenaInicial(credSolPlaza, pensionado);

			ArrayList<Plaza> listPlaza = new ArrayList<Plaza>();

			try {
				listPlaza = ot.obtenerListaDePlazas(derechohabiente, pensionado);

			} catch (Exception e) {

				throw ExceptionFactory.getInstance().createException(3024);

			}

			CalculaDescuentoVO tipoIva = new CalculaDescuentoVO();
			tipoIva = ot.obtenIVA(derechohabiente.getNumRenrivan());

			final List<CreditoOtorgado> listRefinanciamiento = ot
					.consigueCreditosARefinanciar(creditoSol, clientInfo,
							pensionado);

			Map<Integer, Double> proyeccionAdeudo = new HashMap<Integer, Double>();

			// Here the -1 marker throws 2021 instead of leaving an empty projection.
			if (listRefinanciamiento.get(0).getIdCreditoOtorgado() != -1) {

				if (listRefinanciamiento.size() > 0
						&& listRefinanciamiento.get(0).getIdCreditoOtorgado() > 0) {

					banderaDiferimiento = true;

					proyeccionAdeudo = ot.realizaProyeccion(
							listRefinanciamiento, quincenaActual, intAnio,
							generalesDerechohabiente.getNumRenrivan(), pensionado);

					Integer diferimiento = quincenaActual
							- Quincena.getQuincena(new Date());

					if (diferimiento > proyeccionAdeudo.size()) {
						proyeccionAdeudo = ot
								.realizaProyeccionNARef(quincenaActual);
					}
				} else {
					proyeccionAdeudo = ot
							.realizaProyeccionNARef(quincenaActual);

				}

			} else {
				throw ExceptionFactory.getInstance().createException(2021);
			}

			final boolean banderaCCRG = ot
					.validaSiHaGeneradoCancelacionesCCRGAnteriormente(creditoSol);

			if (!banderaCCRG) {

				final boolean banderaPresupuesto = afectarPresupuesto(creditoSol);
				if (banderaPresupuesto) {

					final double salarioMinimo = ot.obtenerSalarioMinimoVigente();
					final double salarioMaximo = ot.calcularSalarioMaximoMensual(
							salarioMinimo, catParGeneral.getParametro());
					double salarioMinimoMen = 0.0;
					double salarioDiario = 0.0;
					final double salarioPlazas = 0.0;
					final SalarioPlazasDeucciones salarioPlazasDeucciones = ot
							.calcularSalarioDePlazasInvolucradasYDeduccuines(
									salarioMinimo, salarioMaximo, pensionado,
									listPlaza);

					Integer sumaQuincenas = 0;
					Integer quincenaFinal = 0;
					final double salariosPlazas = salarioPlazasDeucciones
							.getSalarioPlazasNeto();
					if (listSalariosMin.isEmpty() == false) {
						salarioDiario = listSalariosMin.get(0)
								.getSalarioDiario();
						salarioMinimoMen = (salariosPlazas
								/ salarioDiario / 30);
					}
					System.out.println("salarioMinimoMen" + salarioMinimoMen);
					if (salarioMinimoMen > 0) {
						System.out.println("salarioMinimoMen");
						final CatParametrosOt catParametrosOt = ot
								.calculaPlazo(creditoSol.getCatTipoPrestamo()
										.getIdCatTipoPrestamo(),
										salarioMinimoMen, antiguedadIn,
										creditoSol.getPlazo(),
										pensionado);

						final CreditoSol obtieneCapitalPlazo = ot
								.determinaCapitalPlazoOrig(
										creditoSol, catParametrosOt,
										pensionado, salarioDiario,
										salarioPlazasDeucciones);
						creditoSol.setMontoSolicitado(obtieneCapitalPlazo
								.getMontoSolicitado());
						creditoSol.setPlazo(obtieneCapitalPlazo.getPlazo());

						final double capacidadPago = this
								.calcularCapacidadPago(salarioPlazasDeucciones);

						if (capacidadPago > 0) {
							calculaDescuentoVO
									.setProyeccionAdeudo(proyeccionAdeudo);
							calculaDescuentoVO.setCatPagaduria(catPagaduria);
							calculaDescuentoVO.setMontoOtorgado(creditoSol
									.getMontoSolicitado());
							calculaDescuentoVO
									.setInteresMonto(catParametrosOt
											.getTasaInteres());
							calculaDescuentoVO
							.setPlazoSolicitado(creditoSol.getPlazo());
							calculaDescuentoVO
									.setIdTipoPrestamo(creditoSol
											.getCatTipoPrestamo()
											.getIdCatTipoPrestamo());
							calculaDescuentoVO.setIvaOtorgado(tipoIva
									.getIvaOtorgado());
							double adeudoTotal = 0.0;
							if (banderaDiferimiento) {
								adeudoTotal = ot
										.calculaCondicionesDescuentoDerechohabienteConAdeudoTotal(
												listRefinanciamiento,
												creditoSol);
							}

							final CalculaDescuentoVO calcDescuento = ot
									.calculaDescuento(calculaDescuentoVO);

							CreditoSol varificaDescuento = new CreditoSol();
							// As in the other simulation, verification runs only when the discount
							// exceeds capacity, and its failure throws 3028.
							if (calcDescuento.getDescuentoSolicitado() > capacidadPago) {

								try {

									varificaDescuento = ot
											.verificaDescuentoSuperaCapPago(
													calculaDescuentoVO,
													creditoSol,
													banderaDiferimiento,
													capacidadPago,
													listRefinanciamiento,
													salarioDiario,
													salarioMinimoMen, antiguedadIn,
													pensionado);

									creditoSol.setMontoSolicitado(varificaDescuento
											.getMontoSolicitado());
									creditoSol.setPlazo(varificaDescuento
											.getPlazo());

								} catch (Exception e) {

									throw ExceptionFactory
											.getInstance()
											.createException(3028);

								}

							}
							double importeLiquido = 0.0;

							if (banderaDiferimiento) {

								importeLiquido = ot
										.obtenerImporteLiquidoConRefinanciamiento(
												creditoSol,
												listRefinanciamiento,
												creditoSol
														.getMontoSolicitado());
							} else {
								importeLiquido = ot.obtenerImporteLiquido(
										creditoSol,
										creditoSol.getMontoSolicitado());
							}

							Map<Integer, Integer> mapQuincenaFin = new HashMap<Integer, Integer>();
							mapQuincenaFin = this.quincenaAnioFinal(
									quincenaActual, intAnio,
									creditoSol.getPlazo());
							Iterator it = mapQuincenaFin.entrySet().iterator();
							while (it.hasNext()) {
								Map.Entry e = (Map.Entry) it.next();
								quincenaFinal = Integer.parseInt(e.getKey()
										.toString());
								intAnioFinal = Integer.parseInt(e.getValue()
										.toString());
							}

							final Saldo saldos = new Saldo();
							// a new loan owes no interest or IVA yet (the balance update accrues them)
							saldos.setInteresReal(0.0);
							saldos.setIvaReal(0.0);
							saldos.setCapitalReal(calcDescuento
									.getMontoOtorgado());
							saldos.setFechaReal(fechaTransferenciaCal.getTime());
							saldos.setIdSaldo(0);

							CatEstatusPres catEstatusPres = new CatEstatusPres();

							catEstatusPres = this.obtieneEstatuspres();

							creditoOtorgadoVO.setCatDelegacion(plaza
									.getCatPagaduria().getCatDelegacion());
							creditoOtorgadoVO.setDerechohabiente(derechohabiente);

							creditoOtorgadoVO.setCatUnidadAdmin(catUnidadAdmin);
							creditoOtorgadoVO.setCatOficina(catOficinas);
							// The starting count unwraps as in the other flows: 24 stays quincena
							// 24 of the current year, and 26 becomes quincena 2 of the next.
							creditoOtorgadoVO
									.setQuincenaInicial((quincenaActual - 1) % 24 + 1);
							creditoOtorgadoVO.setAnioInicial(intAnio + (quincenaActual - 1) / 24);
							creditoOtorgadoVO.setAnioFinal(intAnioFinal);
							creditoOtorgadoVO.setQuincenaFinal(quincenaFinal);

							creditoOtorgadoVO.setSaldo(saldos);
							creditoOtorgadoVO
									.setTasaInteres(catParametrosOt
											.getTasaInteres());
							creditoOtorgadoVO.setCatPagaduria(plaza
									.getCatPagaduria());
							creditoOtorgadoVO
									.setDescuento(calcDescuento
											.getDescuentoSolicitado());
							creditoOtorgadoVO
									.setFechaOtorgamiento(fechaTransferenciaCal
											.getTime());

							creditoOtorgadoVO.setInteresOriginal(calcDescuento
									.getInteresOriginal());

							creditoOtorgadoVO
									.setPrimaGarantia(catParametrosOt
											.getPrimaGarantia());
							creditoOtorgadoVO
									.setPrimaRenovacion(catParametrosOt
											.getPrimaRenovacion());

							creditoOtorgadoVO.setIvaOriginal(calcDescuento
									.getIvaOriginal());

							creditoOtorgadoVO.setTipoIva(tipoIva.getTipoIva());

							creditoOtorgadoVO.setCreditoSol(creditoSol);

							creditoOtorgadoVO.setTasaIva(tipoIva.getIvaOtorgado());

							creditoOtorgadoVO.setImporteLiquido(importeLiquido);
							creditoOtorgadoVO.setPlazo(creditoSol.getPlazo());
							creditoOtorgadoVO.setCapitalOriginal(creditoSol
									.getMontoSolicitado());

							creditoOtorgadoVO
									.setBanderaRefinanciamiento(banderaDiferimiento);

							creditoOtorgadoVO.setCreditoSol(creditoSol);
							creditoOtorgadoVO
									.setListaRefinanciamiento(listRefinanciamiento);

							creditoOtorgadoVO.setCatEstatusPres(catEstatusPres);
							System.out.println("creditoOtorgadoVO"+creditoOtorgadoVO.getDerechohabiente().getNumRenrivan()+"----"+creditoOtorgadoVO.getPlazo());

						} else {
							throw ExceptionFactory.getInstance().createException(3028);
						}

					} else {
						throw ExceptionFactory.getInstance().createException(3028);
					}

				}

			} else {
				throw ExceptionFactory.getInstance().createException(3030);
			}

		} else {
			if (!banderaMaximoCreditosEspeciales) {
				throw ExceptionFactory.getInstance().createException(3032);
			}
		}

		return creditoOtorgadoVO;
	}

	/**
	 * Checks seniority and the type 18 limit only. A seniority below the minimum returns false
	 * without an exception, and simulacionOtorgamiento turns that into a thrown 3032. More than
	 * three special credits throws 3022 and sets banderaMaximoCreditosEspeciales, which then
	 * suppresses 3032 on later failures in this instance.
	 */
	public boolean validaDatosSimulacion(CreditoSol creditoSol,
			Integer antiguedad, CredSolPlaza credSolPlaza) {

		boolean banderaValidaDatos = false;

		System.out.println(" <--- banderaPresupuesto: ---> ");

		Integer antiguedadMinima = catParametrosOtDAO
				.findAntiguedadMin(creditoSol.getCatTipoPrestamo()
						.getIdCatTipoPrestamo());

		if (antiguedad >= antiguedadMinima) {
			banderaValidaDatos = true;
			System.out.println(" <--- validaAntiguedad: ---> "
					+ banderaValidaDatos);
		} else {
			banderaValidaDatos = false;
			ExceptionFactory.getInstance().createException(3020);

		}

		if (creditoSol.getCatTipoPrestamo().getIdCatTipoPrestamo().equals(18)) {
			int numeroCreditosEspeciales = this.creditoOtorgadoDAO
					.consultaPrestamosEspeciales(creditoSol.getDerechohabiente()
							.getNumRenrivan());
			if (numeroCreditosEspeciales > 3) {
				banderaMaximoCreditosEspeciales = true;
				throw ExceptionFactory.getInstance().createException(3022);

			}

		}
		return banderaValidaDatos;
	}

	/**
	 * True when any credit of the holder has a first status row, as returned by
	 * consultaEstatusPrestamo for its loan number, whose id is neither 7 nor 1. Credits with no
	 * status rows are ignored, and a holder with no credits gives false. Example: first statuses 1
	 * and 7 give false; adding a credit whose first status is 3 gives true.
	 */
	public boolean creditosEnTramite(Derechohabiente derechohabiente) {
		boolean tieneCreditosEnTramite = false;
		CreditoOtorgado ejemploPorNumRenrivan = new CreditoOtorgado();
		ejemploPorNumRenrivan.setDerechohabiente(derechohabiente);
		// Credits are found by example with the holder object, and every one is checked with no
		// early exit.
		List<CreditoOtorgado> creditosPosiblementeEnTramite = this.creditoOtorgadoDAO.findByExample(ejemploPorNumRenrivan);
		List<EstatusPrestamo> listaEstatusPosiblesEnTramite = new ArrayList<EstatusPrestamo>();
		if(!creditosPosiblementeEnTramite.isEmpty() && creditosPosiblementeEnTramite.size() > 0){
			for(int iterator=0; iterator<creditosPosiblementeEnTramite.size();iterator++){
				listaEstatusPosiblesEnTramite = this.cEstatusPrestamoDAO.consultaEstatusPrestamo(creditosPosiblementeEnTramite.get(iterator).getNumeroPrestamo());
				if((!listaEstatusPosiblesEnTramite.isEmpty()) && (listaEstatusPosiblesEnTramite.get(0).getCatEstatusPres().getIdEstatusPres() != 7) && (listaEstatusPosiblesEnTramite.get(0).getCatEstatusPres().getIdEstatusPres() != 1)){
					tieneCreditosEnTramite = true;

				}
			}
		}
		return tieneCreditosEnTramite;
	}


}
