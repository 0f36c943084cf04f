/*
 * Grants and cancels loans for the web interface by combining the internal services and DAOs.
 * otorgarPrestamo resolves the request by folio and fills a new CreditoOtorgado from the arguments
 * and the simulation figures. It gives the loan a full-capital Saldo, saves it, adds its CREDITO
 * OTORGADO status row and returns the first stored match as a PrestamoVOWS. cancelarPrestamo loads
 * the stored loan by number and passes a new CancelaPrestamo to the cancellation service, mapping
 * its boolean to 1 or 0. Every lookup takes get(0), so each must find at least one row.
 */
package net.evdator.application.service.ws.impl;

import java.util.ArrayList;
import java.util.Date;

import net.evdator.application.integration.dao.ICatalogoEstatusPrestamoDAO;
import net.evdator.application.integration.dao.ICreditoSolicitadoDAO;
import net.evdator.application.integration.dao.IEstatusPrestamoDAO;
import net.evdator.application.integration.entity.CatEstatusPres;
import net.evdator.application.integration.entity.EstatusPrestamo;
import net.evdator.application.integration.entity.CancelaPrestamo;
import net.evdator.application.integration.entity.CatDelegacion;
import net.evdator.application.integration.entity.CatDelegacionId;
import net.evdator.application.integration.entity.CatOficina;
import net.evdator.application.integration.entity.CatPagaduria;
import net.evdator.application.integration.entity.CatPagaduriaId;
import net.evdator.application.integration.entity.CatTipoPrestamo;
import net.evdator.application.integration.entity.CatUnidadAdmin;
import net.evdator.application.integration.entity.CreditoSol;
import net.evdator.application.integration.entity.Proveedor;
import net.evdator.application.integration.entity.Saldo;
import net.evdator.application.integration.entity.CatMotCanPres;
import net.evdator.application.integration.entity.CreditoOtorgado;
import net.evdator.application.integration.entity.Derechohabiente;
import net.evdator.application.service.BuscarPrestamoBeanService;
import net.evdator.application.service.CancelacionPrestamoService;
import net.evdator.application.service.OtorgamientoCreditoService;
import net.evdator.application.service.impl.OtorgamientoCreditoProcesos;
import net.evdator.application.service.ws.WSOtorgarPrestamoService;
import net.evdator.application.vo.CreditoOtorgadoVO;
import net.evdator.application.vo.PrestamoVO;
import net.evdator.application.vo.PrestamoVOWS;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;

public class WSOtorgarPrestamoServiceImpl implements WSOtorgarPrestamoService {

	/**
	 * Records cancellations, and its boolean result becomes the 1 or 0 that cancelarPrestamo
	 * returns.
	 */
	@Autowired
	@Qualifier("cCancelacionPrestamoService")
	private CancelacionPrestamoService cCancelacionPrestamoService;

	/**
	 * Used both to fetch stored loans by example and to build the PrestamoVO result after a grant.
	 */
	@Autowired
	@Qualifier("BuscarPrestamoBeanServiceImpl")
	private BuscarPrestamoBeanService buscarPrestamoBeanServiceImpl;

	/**
	 * Provides the simulation figures for a new loan and saves the finished loan.
	 */
	@Autowired
	@Qualifier("otorgamientoCreditoService")
	private OtorgamientoCreditoService otorgamientoCreditoService;

	/**
	 * Provides the number given to each new loan before it is saved.
	 */
	@Autowired
	@Qualifier("otorgamientoCreditoProcesos")
	private OtorgamientoCreditoProcesos otorgamientoCreditoProcesos;

	/**
	 * Resolves the year and folio number to the stored CreditoSol the loan is granted on.
	 */
	@Autowired
	@Qualifier("creditoSolicitadoDAO")
	private ICreditoSolicitadoDAO creditoSolicitadoDAO;

	/**
	 * Writes the status row that follows a successful save.
	 */
	@Autowired
	@Qualifier("cEstatusPrestamoDAO")
	private IEstatusPrestamoDAO cEstatusPrestamoDAO;

	/**
	 * Finds the status catalogue entry by its description text.
	 */
	@Autowired
	@Qualifier("crudCatalogoEstatusPrestamoDAO")
	private ICatalogoEstatusPrestamoDAO crudCatalogoEstatusPrestamoDAO;


	public int cancelarPrestamo(Double numPrestamo, Date fechaCancelacion, Integer idMotivoCancelacion, Integer idUsuario, String numOficio) {
		CreditoOtorgado creditoOtorgado = new CreditoOtorgado();
		// If no stored loan has this number, the lookup below returns an empty list and get(0)
		// throws before any cancellation is recorded.
		creditoOtorgado.setNumeroPrestamo(numPrestamo);
		// The cancellation is saved on the stored loan of that number.
		creditoOtorgado = buscarPrestamoBeanServiceImpl.findByExample(creditoOtorgado).get(0);
		// The CancelaPrestamo id is passed as 0, and the cancellation reason is referenced only by
		// idMotivoCancelacion, wrapped in a new CatMotCanPres.
		if (cCancelacionPrestamoService.cancelarPrestamoCancelaPrestamo(
				new CancelaPrestamo(
						Integer.valueOf(0),
						creditoOtorgado,
						new CatMotCanPres(idMotivoCancelacion), idUsuario, fechaCancelacion, numOficio))) {
			return 1;
		}
		else {
			return 0;
		}
	}

	public PrestamoVOWS otorgarPrestamo(Integer numRenrivan, String rfc, String curp, String nombre, Double tasaInteres, Integer plazo, Double capitalOriginal,
			Double tasaIva, Integer anioFolio, Double numeroFolio, String idCatEntidadFed, Integer idCatDelegacion, Integer idCatUnidadAdmi, Integer idCatOficina,
			Integer idCatRamo, String idCatPagaduria, Integer idProveedor, Integer idCatFormaPago, Integer idCatTipoPresta, Integer idOperadorAutori, Integer idCatNombramient) {

		CreditoOtorgado creditoOtorgado = new CreditoOtorgado();
		Derechohabiente derechohabiente = new Derechohabiente();
		// The holder is referenced only by numRenrivan, and this same object goes into both the
		// saved loan and the simulation request.
		derechohabiente.setNumRenrivan(numRenrivan);				
		// The loan is granted on the request of that folio, with the arguments given.
		CreditoSol creditoSol = new CreditoSol();
		creditoSol.setAnio(anioFolio);
		creditoSol.setNumeroFolio(numeroFolio);
		// The year and folio must match a stored CreditoSol, or get(0) throws before anything is
		// saved.
		creditoOtorgado.setCreditoSol(creditoSolicitadoDAO.findByExample(creditoSol).get(0));
		creditoOtorgado.setDerechohabiente(derechohabiente);
		// Catalogue rows are referenced through new objects that hold only their keys. The
		// delegación key pairs idCatDelegacion with idCatEntidadFed, and the pagaduría key pairs
		// idCatPagaduria with idCatRamo, in that order.
		creditoOtorgado.setCatDelegacion(new CatDelegacion(new CatDelegacionId(idCatDelegacion, idCatEntidadFed), null, null));
		creditoOtorgado.setCatUnidadAdmin(new CatUnidadAdmin(idCatUnidadAdmi, null));
		creditoOtorgado.setCatOficina(new CatOficina(idCatOficina));
		creditoOtorgado.setCatPagaduria(new CatPagaduria(new CatPagaduriaId(idCatPagaduria, idCatRamo), null, null));
		creditoOtorgado.setProveedor(new Proveedor(idProveedor));
		// The number is generated before the save and later serves as the key that reads the
		// stored loan back.
		creditoOtorgado.setNumeroPrestamo(otorgamientoCreditoProcesos.generaNumeroPrestamo());
		// The grant time is the server's current time, and it also becomes the date of the opening
		// balance.
		creditoOtorgado.setFechaOtorgamiento(new Date());
		creditoOtorgado.setTasaInteres(tasaInteres);
		creditoOtorgado.setPlazo(plazo);
		creditoOtorgado.setCapitalOriginal(capitalOriginal);
		creditoOtorgado.setTasaIva(tasaIva);
		creditoOtorgado.setAnioFolio(anioFolio);
		// The discount, interest and IVA, net amount and quincenas are those that the simulation
		// gives the holder's amount and term of the loan type.
		CreditoSol simulada = new CreditoSol();
		simulada.setMontoSolicitado(capitalOriginal);
		simulada.setPlazo(plazo);
		simulada.setCatTipoPrestamo(new CatTipoPrestamo(idCatTipoPresta));
		simulada.setDerechohabiente(derechohabiente);
		// The simulation receives only the amount, term, loan type and holder; the tasaInteres and
		// tasaIva arguments are stored directly on the loan above.
		CreditoOtorgadoVO calculo = otorgamientoCreditoService.calculosSimulacion(simulada);
		creditoOtorgado.setDescuento(calculo.getDescuento());
		creditoOtorgado.setInteresOriginal(calculo.getInteresOriginal());
		creditoOtorgado.setIvaOriginal(calculo.getIvaOriginal());
		creditoOtorgado.setImporteLiquido(calculo.getImporteLiquido());
		creditoOtorgado.setQuincenaInicial(calculo.getQuincenaInicial());
		creditoOtorgado.setAnioInicial(calculo.getAnioInicial());
		creditoOtorgado.setQuincenaFinal(calculo.getQuincenaFinal());
		creditoOtorgado.setAnioFinal(calculo.getAnioFinal());
		// A new loan owes its whole capital.
		Saldo saldo = new Saldo();
		saldo.setCapitalReal(capitalOriginal);
		// Interest and IVA owed start at zero: for example, capitalOriginal 10000.0 opens a Saldo
		// of 10000.0 capital, 0.0 interest and 0.0 IVA.
		saldo.setInteresReal(0.0);
		saldo.setIvaReal(0.0);
		saldo.setFechaReal(creditoOtorgado.getFechaOtorgamiento());
		creditoOtorgado.setSaldo(saldo);
		// A null result from guardarPrestamo skips the status row and the result lookup, so the
		// method returns null.
		if (otorgamientoCreditoService.guardarPrestamo(creditoOtorgado) != null) {
			// As the grant does (flujoInsertaDatos): the stored loan, read back by its number, gets
			// its first status row, CREDITO OTORGADO.
			CreditoOtorgado guardado = new CreditoOtorgado();
			guardado.setNumeroPrestamo(creditoOtorgado.getNumeroPrestamo());
			CatEstatusPres otorgado = new CatEstatusPres();
			otorgado.setDescripcionEstatus("CREDITO OTORGADO");
			EstatusPrestamo estatusPrestamo = new EstatusPrestamo();
			estatusPrestamo.setIdEstatusPrestamo(0);
			// Both lookups take get(0). The catalogue must hold an entry whose description is
			// exactly CREDITO OTORGADO, and the saved loan must be found again by its number.
			estatusPrestamo.setCatEstatusPres(crudCatalogoEstatusPrestamoDAO.findByExample(otorgado).get(0));
			estatusPrestamo.setCreditoOtorgado(buscarPrestamoBeanServiceImpl.findByExample(guardado).get(0));
			estatusPrestamo.setFechaEstatus(new Date());
			// The status row is written through merge with id 0 and the current time as its date.
			cEstatusPrestamoDAO.merge(estatusPrestamo);
			PrestamoVO prestamo = new PrestamoVO();
			// The whole in-memory loan just saved is handed to buscarPrestamo as its search
			// example, not only its number.
			prestamo.setCreditoOtorgado(creditoOtorgado);
			// As in the search service, the cast needs an ArrayList back from buscarPrestamo.
			ArrayList<PrestamoVO> prestamos = (ArrayList) buscarPrestamoBeanServiceImpl.buscarPrestamo(prestamo);
			PrestamoVOWS[] prestamosWS = new PrestamoVOWS[prestamos.size()];
			int i =0;
			// Only the first loan found is returned
			for (PrestamoVO vo : prestamos ) {
				// Builds the same flattened view as consultarPrestamo: the name parts joined by
				// spaces, the figures taken from the loan, and the owed amounts from its Saldo.
				prestamosWS[i] = new PrestamoVOWS(vo.getCreditoOtorgado().getNumeroPrestamo(),
						vo.getCreditoOtorgado().getDerechohabiente().getNumRenrivan(),
						vo.getCreditoOtorgado().getDerechohabiente().getRfc(),
						vo.getCreditoOtorgado().getDerechohabiente().getCurp(),
						vo.getCreditoOtorgado().getDerechohabiente().getNombre() + " " +
						vo.getCreditoOtorgado().getDerechohabiente().getPrimerApellido() + " " +
						vo.getCreditoOtorgado().getDerechohabiente().getSegundoApellido(),
						vo.getCreditoOtorgado().getFechaOtorgamiento(),
						vo.getCreditoOtorgado().getImporteLiquido(),
						vo.getCreditoOtorgado().getTasaInteres(),
						vo.getCreditoOtorgado().getQuincenaInicial(),
						vo.getCreditoOtorgado().getQuincenaFinal(),
						vo.getCreditoOtorgado().getAnioFinal(),
						vo.getCreditoOtorgado().getAnioInicial(),
						vo.getCreditoOtorgado().getDescuento(),
						vo.getCreditoOtorgado().getPlazo(),
						vo.getCreditoOtorgado().getCapitalOriginal(),
						vo.getCreditoOtorgado().getInteresOriginal(),
						vo.getCreditoOtorgado().getIvaOriginal(),	
						vo.getCreditoOtorgado().getTasaIva(),
						vo.getCreditoOtorgado().getAnioFolio(),
						vo.getCreditoOtorgado().getSaldo().getCapitalReal(),
						vo.getCreditoOtorgado().getSaldo().getInteresReal(),
						vo.getCreditoOtorgado().getSaldo().getIvaReal()
				);
				return prestamosWS[i];
			}		
		}
		// Reached when the save returns null or the search after the save finds no loan.
		return null;
	}
}
