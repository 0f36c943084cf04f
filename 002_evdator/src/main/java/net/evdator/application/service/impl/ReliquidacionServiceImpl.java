/*
 * Builds and persists the consolidation of a borrower's active credits into one new credit. The
 * first main step, nuevasCondicionesCredito, only computes. It picks the qualifying credits,
 * projects their balances, and sums those balances into the new capital. It also gets the payment
 * capacity, term, start and end fortnights and rates, and returns everything in a
 * NuevasCondicionesVO. predeterminacionCreditos takes that same VO. It saves the new balance and
 * credit, then records a full payment plus two status rows and a link row for each old credit, and
 * writes discount orders spread across the payment capacities. The remaining methods pass simple
 * reads and writes through to the reliquidation and credit DAOs.
 */
package net.evdator.application.service.impl;

import java.math.BigDecimal;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import net.evdator.application.exception.ExceptionFactory;
import net.evdator.application.integration.dao.ICatalogoTipoPagoCajaDAO;
import net.evdator.application.integration.dao.ICreditoOtorgadoDAO;
import net.evdator.application.integration.dao.IFormaPagoDAO;
import net.evdator.application.integration.dao.IPagoPrestamoDAO;
import net.evdator.application.integration.dao.IReliquidacionDAO;
import net.evdator.application.integration.dao.ISaldosDAO;
import net.evdator.application.integration.entity.CatDelegacion;
import net.evdator.application.integration.entity.CatEstatusOd;
import net.evdator.application.integration.entity.CatEstatusPres;
import net.evdator.application.integration.entity.CatOficina;
import net.evdator.application.integration.entity.CatPagaduria;
import net.evdator.application.integration.entity.CatPagaduriaId;
import net.evdator.application.integration.entity.CatTipoOd;
import net.evdator.application.integration.entity.CatTipoPagCaja;
import net.evdator.application.integration.entity.CatTipoPrestamo;
import net.evdator.application.integration.entity.CatTipoRegOd;
import net.evdator.application.integration.entity.CatUnidadAdmin;
import net.evdator.application.integration.entity.ConceptoOd;
import net.evdator.application.integration.entity.CreditoOtorgado;
import net.evdator.application.integration.entity.CreditoSol;
import net.evdator.application.integration.entity.EstatusAltCred;
import net.evdator.application.integration.entity.EstatusPrestamo;
import net.evdator.application.integration.entity.FormaPago;
import net.evdator.application.integration.entity.OrdenDescuento;
import net.evdator.application.integration.entity.PagoPrestamo;
import net.evdator.application.integration.entity.Reliquidacion;
import net.evdator.application.integration.entity.Saldo;
import net.evdator.application.integration.utils.Constants;
import net.evdator.application.service.ActualizarSaldoETLService;
import net.evdator.application.service.DeduccionesService;
import net.evdator.application.service.OtorgamientoCreditoService;
import net.evdator.application.service.RegularizacionService;
import net.evdator.application.service.ReliquidacionService;
import net.evdator.application.vo.CapacidadPago;
import net.evdator.application.vo.CapacidadPagoVO;
import net.evdator.application.vo.ClientInfoVO;
import net.evdator.application.vo.CreditoOtorgadoVO;
import net.evdator.application.vo.DataUserVO;
import net.evdator.application.vo.NuevasCondicionesVO;
import net.evdator.application.vo.PrestamoVO;
import net.evdator.application.vo.ProyeccionFuturaVO;
import net.evdator.application.vo.Quincena;
import net.evdator.common.util.Log;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;

public class ReliquidacionServiceImpl implements ReliquidacionService {

	@Autowired
	@Qualifier("cReliquidacionDAO")
	private IReliquidacionDAO cReliquidacionDAO;

	@Autowired
	@Qualifier("cICreditoOtorgadoDAO")
	private ICreditoOtorgadoDAO cICreditoOtorgadoDAO;

	@Autowired
	@Qualifier("reliquidacionSaldosDAO")
	private ISaldosDAO iSaldosDAO;

	@Autowired
	@Qualifier("reliquidacionCatTipoPagoCajaDAO")
	private ICatalogoTipoPagoCajaDAO icCatalogoTipoPagoCajaDAO;

	@Autowired
	@Qualifier("reliquidacionformaPagoDAO")
	private IFormaPagoDAO formaPagoDAO;

	@Autowired
	@Qualifier("reliquidacionCatEstatusPrestamoDAO")
	private net.evdator.application.integration.dao.ICatalogoEstatusPrestamoDAO catalogoEstatusPrestamoDAO;

	@Autowired
	@Qualifier("reliquidacionEstatusPrestamoDAO")
	private net.evdator.application.integration.dao.IEstatusPrestamoDAO estatusPrestamoDAO;

	@Autowired
	@Qualifier("reliquidacionEstAlterPrestamoDAO")
	private net.evdator.application.integration.dao.IEstatusAlternoPrestamoDAO estatusAlternoPrestamoDAO;
	
	@Autowired
	@Qualifier("reliquidacionPagoPrestamoDAO")
	private IPagoPrestamoDAO pagoPrestamoDAO;
	
	@Autowired
	@Qualifier("reliquidacionRamoPagaduriaDAO")
	private net.evdator.application.integration.dao.ICatalogoRamosPagaduriasDAO catalogoRamosPagaduriasDAO;

	@Autowired
	@Qualifier("reliquidacionOrdenesDescuentoDAO")
	private net.evdator.application.integration.dao.IOrdenesDescuentoDAO ordenesDescuentoDAO;
	
	@Autowired
	@Qualifier("reliquidacionCatalogoEstatusODDAO")
	private net.evdator.application.integration.dao.ICatalogoEstatusODDAO catalogoEstatusODDAO;
	
	@Autowired
	@Qualifier("reliquidacionCatalogoOficinasDAO")
	private net.evdator.application.integration.dao.ICatalogoOficinasDAO catalogoOficinasDAO;

	@Autowired
	@Qualifier("reliquidacionCatalogoTipoOdDAO")
	private net.evdator.application.integration.dao.ICatalogoTipoOdDAO catalogoTipoOdDAO;

	@Autowired
	@Qualifier("reliquidacionCatTipoRegistroODDAO")
	private net.evdator.application.integration.dao.ICatalogoTipoRegistroODDAO catalogoTipoRegistroODDAO;

	@Autowired
	@Qualifier("reliquidacionConceptoOdDAO")
	private net.evdator.application.integration.dao.IConceptoOdDAO conceptoOdDAO;
	
	@Autowired
	@Qualifier("reliquidacionDelegacionesDAO")
	private net.evdator.application.integration.dao.ICatalogoDelegacionesDAO catalogoDelegacionesDAO;

	@Autowired
	@Qualifier("reliquidacionCatTipoPrestamoDAO")
	private 	net.evdator.application.integration.dao.ICatalogoTipoPrestamoDAO catalogoTipoPrestamoDAO;

	@Autowired
	@Qualifier("reliquidacionUnidadAdminDAO")
	private net.evdator.application.integration.dao.ICatalogoUnidadAdministrativaDAO administrativaDAO;
	
	@Autowired
	@Qualifier("otorgamientoCreditoProcesos")
	private OtorgamientoCreditoProcesos ot;

	@Autowired
	@Qualifier("reliquidacionOtorgamientoCredito")
	private OtorgamientoCreditoService otorgamientoCreditoService;

	@Autowired
	@Qualifier("actualizarSaldoETLService")
	private ActualizarSaldoETLService actualizarSaldoETLService;

	@Autowired
	@Qualifier("reliquidacionRegularizacionService")
	private RegularizacionService regularizacionService;
	
	@Autowired
	@Qualifier("reliquidacionDeduccionesService")
	private DeduccionesService deduccionesService;
	
	@Autowired
	@Qualifier("otorgamientoCreditoProcesos")
	private OtorgamientoCreditoProcesos otorgamientoCreditoProcesos;
	
	/**
	 * Returns whatever findAllReliquidacion gives, with no filtering or mapping.
	 */
	public List<Reliquidacion> findReliquidacions() {

		List<Reliquidacion> cReliquidacions = cReliquidacionDAO
				.findAllReliquidacion();

		return cReliquidacions;
	}

	/**
	 * The bitacora entry is written only after cReliquidacionDAO.save returns, so the entity id it
	 * records is the one the entity holds after the save. The method returns true whenever no
	 * exception is thrown.
	 */
	public boolean saveReliquidacion(Reliquidacion entity, ClientInfoVO clientInfo) {
		cReliquidacionDAO.save(entity);
		//Bitacora
		BitacoraService.getInstance().registrarBitacora(
				38/*int op*/
				, 19/*int catalogo*/
				, entity.getIdReliquidacion()/*int clave entidad*/
				, "RELIQUIDACION"/*String comentario*/
				, clientInfo);
		return true;
	}

	/**
	 * Passes the id straight through; the result is whatever findByIdReliquidacion returns for it.
	 */
	public Reliquidacion findReliquidacionById(Integer id) {
		return cReliquidacionDAO.findByIdReliquidacion(id);
	}

	/**
	 * Returns true unconditionally once the DAO update returns; failures surface only as
	 * exceptions.
	 */
	public boolean updateReliquidacion(Reliquidacion entity) {
		cReliquidacionDAO.update(entity);
		return true;
	}

	/**
	 * Query by example: the DAO matches on the fields set in entity.
	 */
	public List<Reliquidacion> findReliquidacion(Reliquidacion entity) {
		return cReliquidacionDAO.findByExample(entity);
	}

	public void consultaReliquidacion(Reliquidacion entity) {
		cReliquidacionDAO
				.consultaReliquidacion(entity);
	}

	/**
	 * Like updateReliquidacion, the Boolean result is always true and carries no outcome from the
	 * DAO.
	 */
	public Boolean altaReliquidacion(Reliquidacion entity) {
		cReliquidacionDAO.altaReliquidacion(entity);
		return true;
	}
	
	
	/**
	 * Maps each credit entity to a CreditoOtorgadoVO field by field, in the constructor's argument
	 * order. Any exception from the DAO or the mapping is wrapped by ExceptionFactory with code
	 * 2043, so callers never see the raw cause type.
	 */
	public List<CreditoOtorgadoVO> getAllCreditoOtorgado(){
		try{
		List<CreditoOtorgadoVO> lista=new ArrayList<CreditoOtorgadoVO>();
		for(CreditoOtorgado relEntity: cICreditoOtorgadoDAO.findAllCreditoOtorgado()){
			lista.add(new CreditoOtorgadoVO(relEntity.getPrimaRenovacion(),
					relEntity.getPrimaGarantia(),
					relEntity.getInteresDiferido(),
					relEntity.getAnioFolio(),
					relEntity.getTasaIva(),
					relEntity.getIvaOriginal(),
					relEntity.getInteresOriginal(),
					relEntity.getCapitalOriginal(),
					relEntity.getPlazo(),
					relEntity.getDescuento(),
					relEntity.getAnioInicial(),
					relEntity.getAnioFinal(),
					relEntity.getQuincenaFinal(),
					relEntity.getQuincenaInicial(),
					relEntity.getTasaInteres(),
					relEntity.getNumeroPrestamo(),
					relEntity.getImporteLiquido(),
					relEntity.getFechaOtorgamiento(),
					relEntity.getCodigoAutorizacion(),
					relEntity.getIdCreditoOtorgado()));
		}
		return lista;
		}catch(Exception e){
			throw ExceptionFactory.getInstance().createException(2043,e);
		}
	}

	/**
	 * Accessor pair for the credit DAO. Replacing it through the setter changes the DAO used by
	 * every later call in this class, including the merge in predeterminacionCreditos.
	 */
	public ICreditoOtorgadoDAO getCICreditoOtorgadoDAO() {
		return cICreditoOtorgadoDAO;
	}

	public void setCICreditoOtorgadoDAO(ICreditoOtorgadoDAO cICreditoOtorgadoDAO) {
		this.cICreditoOtorgadoDAO = cICreditoOtorgadoDAO;
	}

	/**
	 * Delegates loan-number generation; predeterminacionCreditos uses this to give the
	 * consolidated credit its new number.
	 */
	public double generaNumeroPrestamo() {
		return otorgamientoCreditoProcesos.generaNumeroPrestamo();
	}

	/**
	 * Returns the DAO's own success flag unchanged.
	 */
	public boolean guardarPrestamoOtorgado(CreditoOtorgado prestamo) {
		return cICreditoOtorgadoDAO.guardarPrestamoOtorgado(prestamo);
	}

	/**
	 * Requires lstCreditos to be non-empty, because its first element supplies the borrower, loan
	 * type, template credit and IVA lookup. If fewer than two credits pass the loan-type filter,
	 * it logs and throws code 2156. Otherwise it adds up each qualifying credit's discount and
	 * projected balance. It sets the new capital to that total balance and the new rate to the
	 * lowest qualifying rate, then derives the term and fortnights from regularizacionService.
	 * Nothing is persisted here.
	 */
	public NuevasCondicionesVO nuevasCondicionesCredito(
			List<CreditoOtorgado> lstCreditos) {
		
		///Variables para saldo Capital
		Double saldo_capitalizado_real=0.0;
		// These three running sums split the total balance into capital, interest and IVA. They
		// are returned separately in the VO alongside saldoTotal.
		Double saldo_interes_real=0.0;
		Double saldo_iva_real=0.0;
		Double salario=0.0;
		Double tasaActual=0.0;
		// cont always ends equal to lstCreditosAnteriores.size(), since both change together in
		// the loop.
		int cont=0;
		
		NuevasCondicionesVO nuevasCondicionesVO = null;
		List<CreditoOtorgado> lstCreditosAnteriores = new ArrayList<CreditoOtorgado>();
		// Only credits whose loan type is neither 13 nor 10 count toward the minimum of two and go
		// into lstCreditosAnteriores. The discount and balance sums below walk only that
		// list.
		for (CreditoOtorgado currentCO : lstCreditos) {
			if ((currentCO.getCreditoSol().getCatTipoPrestamo()
					.getIdCatTipoPrestamo() != Constants.TIPO_ADICIONALES)
					&& 
					(currentCO.getCreditoSol().getCatTipoPrestamo()
					.getIdCatTipoPrestamo() != 10)) {
				cont++;
				
				lstCreditosAnteriores.add(currentCO);
			}
		}
		// Two qualifying credits are the minimum; one qualifying credit plus any number of
		// excluded types still ends in exception 2156.
		if(cont>=2){
			nuevasCondicionesVO=new NuevasCondicionesVO();
			List<CapacidadPagoVO> lstCapacidadPag=new ArrayList<CapacidadPagoVO>();
			Double desctoInicial=new Double(0.0);
			Double cpTotal=new Double(0.0);
			Double tasaInteres=new Double(0.0);
			Double descTotal=new Double(0.0);
			Double cero=new Double(0.0);
			PrestamoVO prestamo=new PrestamoVO();
			Quincena quincenaInic=new Quincena();
			Quincena quincenaFin=new Quincena();
			CreditoOtorgado creditoNuevo = new CreditoOtorgado();
			List<Saldo> saldos=new ArrayList<Saldo>();
			Double saldoTotal=new Double(0.0);
			// Each projection overwrites diferimiento, so the fortnight shift used later is the
			// size of the last qualifying credit's regularization list.
			int diferimiento=0;
			
			
			for(CreditoOtorgado ot:lstCreditosAnteriores){
				// descTotal becomes the new credit's per-period discount. For example, discounts
				// of 300 and 200 give 500.
				descTotal+=ot.getDescuento();
				
				ProyeccionFuturaVO pf=null;
				// A projection with no balance stops the whole calculation with code 2152 before
				// any further credit is examined.
				pf=actualizarSaldoETLService.proyeccionFutura(ot);
				if(pf.getSaldo()==null)
					throw ExceptionFactory.getInstance().createException(2152);
				saldos.add(pf.getSaldo());
				diferimiento=pf.getProyeccionRegulaList().size();
			}
			
			for(Saldo sal: saldos){
				// Each balance contributes capital plus interest plus IVA. Balances of (1000, 200,
				// 32) and (500, 100, 16) give saldoTotal 1848.
				saldoTotal+=(sal.getCapitalReal()+sal.getInteresReal()+sal.getIvaReal());
				
				saldo_capitalizado_real+=sal.getCapitalReal();
				saldo_interes_real+=sal.getInteresReal();
				saldo_iva_real+=sal.getIvaReal();
				
				
			}
			
			// Capacity is computed only for the first credit's borrower and loan type, with the
			// flag passed as false.
			List<CapacidadPago> listaCP=deduccionesService.calculaCP(lstCreditos.get(0).getDerechohabiente().getNumRenrivan(), lstCreditos.get(0).getCreditoSol().getCatTipoPrestamo().getIdCatTipoPrestamo(),false);
			
			if(listaCP==null)
				throw ExceptionFactory.getInstance().createException(2153);
			
			// Builds one CapacidadPagoVO per capacity, in the DAO's order.
			// predeterminacionCreditos later spends the discount against them in this same order.
			// Salary is the sum of every capacity's sueldo.
			for(CapacidadPago cp:listaCP){
				cpTotal+=cp.getCp();
				CapacidadPagoVO capacidadPagoVO=new CapacidadPagoVO();
				capacidadPagoVO.setCp(cp.getCp());
				capacidadPagoVO.setPagaduria(cp.getPagaduria());
				capacidadPagoVO.setRamo(cp.getRamo());
				lstCapacidadPag.add(capacidadPagoVO);
								
				salario=salario+cp.getSueldo();
				
			}
			// An empty capacity list also lands here, with cpTotal still 0. That guarantees
			// listaCP.get(0) below always has an element.
			if(cpTotal==0.0){
				throw ExceptionFactory.getInstance().createException(2154);
			}
			
			
			
			
			
			// The new credit starts as a copy of the first credit of lstCreditos, with a balance of
			// its own, so the setters below leave that credit, which is paid off, as it was.
			org.springframework.beans.BeanUtils.copyProperties(lstCreditos.get(0), creditoNuevo);
			creditoNuevo.setSaldo(new Saldo());
			// Discount and capital must be set on creditoNuevo before calculaDescuentoInicial and
			// calculaPlazo run, because both read the credit through prestamo.
			creditoNuevo.setDescuento(descTotal);
			
			prestamo.setCreditoOtorgado(creditoNuevo);
			
			creditoNuevo.setCapitalOriginal(saldoTotal);
            creditoNuevo.getSaldo().setCapitalReal(saldoTotal);
			
			// The pensioner flag of the first capacity drives the initial discount, the fortnight
			// arithmetic and the term.
			desctoInicial=regularizacionService.calculaDescuentoInicial(prestamo, cpTotal, listaCP.get(0).isPensionado());
			// Passes the full lstCreditos, but calculaInteresBaja applies the same type filter, so
			// the rate comes only from the credits in lstCreditosAnteriores.
			tasaInteres=calculaInteresBaja(lstCreditos);

			// The IVA rate is fetched fresh for the borrower rather than copied from any old
			// credit. It is stored as tasaIva, and predeterminacionCreditos later uses it to split
			// interest from IVA.
			tasaActual=ot.obtenIVA(lstCreditos.get(0).getDerechohabiente().getNumRenrivan()).getIvaOtorgado();
			// The zero passed last is the same cero Double created above. The resulting term is
			// cast to int both for the credit and for the VO.
			long plazo=regularizacionService.calculaPlazo(prestamo, saldoTotal,desctoInicial, cpTotal, tasaInteres, tasaActual, cero);
			// The start fortnight is today's fortnight shifted forward by diferimiento. The end
			// fortnight counts plazo fortnights on from that start.
			net.evdator.application.integration.utils.Quincena quince=net.evdator.application.integration.utils.Quincena.calculaQuincena(Calendar.getInstance().getTime(), listaCP.get(0).isPensionado());
			Quincena quincenaInicio=new Quincena();
			quincenaInicio.setAnio(quince.anio);
			quincenaInicio.setQuincena(quince.numQuincena);
			quincenaInic=regularizacionService.obtenerQuincenaInicio(quincenaInicio, diferimiento, listaCP.get(0).isPensionado());
			quincenaFin=regularizacionService.obtenerQuincenaFin(quincenaInic, (int) plazo, listaCP.get(0).isPensionado());
			
		
			creditoNuevo.setQuincenaInicial(quincenaInic.getQuincena());
			creditoNuevo.setQuincenaFinal(quincenaFin.getQuincena());	
			creditoNuevo.setPlazo(new Integer(((int)plazo)));
			creditoNuevo.setAnioInicial(quincenaInic.getAnio());
			creditoNuevo.setAnioFinal(quincenaFin.getAnio());
			creditoNuevo.setTasaInteres(tasaInteres);
			creditoNuevo.setTasaIva(tasaActual);
			
			
			
			// The new credit's pagaduria is looked up from the first capacity's ramo and
			// pagaduria. If the catalogue has no match, the method throws 2155 instead of keeping
			// the template credit's pagaduria.
			CatPagaduriaId catPagaduriaId=new CatPagaduriaId();
			catPagaduriaId.setIdCatPagaduria(listaCP.get(0).getPagaduria());
			catPagaduriaId.setIdCatRamo(listaCP.get(0).getRamo());
			CatPagaduria catPagaduria=new CatPagaduria();
			catPagaduria.setId(catPagaduriaId);
			List<CatPagaduria> lstCatpagaduria=catalogoRamosPagaduriasDAO.findByExampleCatRamoPagaduria(catPagaduria);
			if(lstCatpagaduria.isEmpty()){
				Log.info("No se ha encontrado registro para el ramo y la pagaduria vigentes del derechohabiente");
				throw ExceptionFactory.getInstance().createException(2155);
			}
			creditoNuevo.setCatPagaduria(lstCatpagaduria.get(0));
			
			// The VO carries the unsaved new credit, the capacities and the qualifying old
			// credits. predeterminacionCreditos reads all three.
			nuevasCondicionesVO.setCreditoOtorgado(creditoNuevo);
			nuevasCondicionesVO.setLstCapacidaPagVO(lstCapacidadPag);
			nuevasCondicionesVO.setLstCreditosAnteriores(lstCreditosAnteriores);
			
			nuevasCondicionesVO.setSaldo_capitalizado_real(saldo_capitalizado_real);
			nuevasCondicionesVO.setSaldo_iva_real(saldo_iva_real);
			nuevasCondicionesVO.setSaldo_interes_real(saldo_interes_real);
			nuevasCondicionesVO.setSaldo_total_real(saldoTotal);
			nuevasCondicionesVO.setPlazo_mes_o_quin_reg((int)plazo);
			nuevasCondicionesVO.setCapa_pago(cpTotal);
			nuevasCondicionesVO.setSalario(salario);
			
			return nuevasCondicionesVO;
		}			
		Log.info("El derechohabiente no tiene dos o más creditos otorgados vigentes");
		throw ExceptionFactory.getInstance().createException(2156);
		
	}

	/**
	 * Returns the lowest interest rate among credits that pass the same loan-type filter used in
	 * nuevasCondicionesCredito. For rates 0.12 and 0.10 on qualifying credits and 0.08 on an
	 * excluded type, it returns 0.10. With no qualifying credit it would return Double.MAX_VALUE,
	 * but the only caller runs after at least two have passed.
	 */
	private Double calculaInteresBaja(List<CreditoOtorgado> creditoOtorgadoList){
		double tasaInteresNueva=Double.MAX_VALUE;
		
		for(CreditoOtorgado currentCO:creditoOtorgadoList){
			if (currentCO.getCreditoSol().getCatTipoPrestamo().getIdCatTipoPrestamo() != Constants.TIPO_ADICIONALES && 
					currentCO.getCreditoSol().getCatTipoPrestamo().getIdCatTipoPrestamo() != 10){
				if(currentCO.getTasaInteres()<tasaInteresNueva){
					tasaInteresNueva=currentCO.getTasaInteres();
				}
			}
		}
		
		return tasaInteresNueva;
	}
	
	/**
	 * Expects the VO exactly as nuevasCondicionesCredito filled it. The steps run in this order:
	 * catalogue checks, saving the new balance and then the new credit, status and payment rows
	 * for each old credit, and finally discount orders. Each missing catalogue row throws its own
	 * code. The VO is updated in place and also returned.
	 */
	public NuevasCondicionesVO predeterminacionCreditos(
			NuevasCondicionesVO nuevasCondicionesVO, DataUserVO Usuario) {
		
		
		List<CreditoOtorgado> creditosAnteriores = nuevasCondicionesVO.getLstCreditosAnteriores();
		CreditoOtorgado creditoReliquidado = nuevasCondicionesVO.getCreditoOtorgado();
		
		// This local copy of the discount is decremented while it is spread over the capacities;
		// the credit's own discount is left unchanged.
		Double descuento = nuevasCondicionesVO.getCreditoOtorgado().getDescuento();
		
		List<CapacidadPagoVO> lstCapacidadPag=nuevasCondicionesVO.getLstCapacidaPagVO();
				
		Double interesIvaOD=0.0;
		Double ivaOD=0.0;
		Double interesOD=0.0;		
		CatEstatusOd catEstatusOd = null;
		CatOficina catOficina = null;
		CatTipoOd catTipoOd = null;
		CatTipoRegOd catTipoRegOd = null;
		ConceptoOd conceptoOd = null;
		Double bandera = 0.0;		
		Double descuentoSaldo = 0.0;
		Double interesRegularizado = 0.0;
		Double ivaRegularizado = 0.0;
		Double porc_sbc = 0.0;
		CatDelegacion catDelegacion=null;
		CreditoSol creditoSol=null;
		Saldo saldoNuevo=null;
		Object saldoInsertar=null;
		CatTipoPrestamo catTipoPrestamo=null;	
		CatUnidadAdmin catUnidadAdmin=null;
		//Variables para la fecha
		DateFormat df = new SimpleDateFormat("dd/MM/yyyy");
		String fecha=df.format(new Date());
		Date fechaFormateada=null;
		
		try{
			fechaFormateada=df.parse(fecha);		
		}catch (Exception e) {
			Log.info("Error al formatear la fecha");
		}
		
		// The new solicitation is given loan type 1, whatever types the consolidated credits had.
		catTipoPrestamo = catalogoTipoPrestamoDAO
				.findByIdCatTipoPrestamo(1);
		if (catTipoPrestamo == null) {
			throw ExceptionFactory.getInstance().createException(2157);
		}
		catOficina = catalogoOficinasDAO.findByIdCatOficina(Usuario.getIdOficina());
		if (catOficina == null) {
			throw ExceptionFactory.getInstance().createException(2158);
		}

		catDelegacion=catalogoDelegacionesDAO.findByIdCatDelegacion(Usuario.getIdDelegacion());
		
		if(catDelegacion==null)
			throw ExceptionFactory.getInstance().createException(2159);
		
		// The delegation's federal-entity id is stored as a string and parsed here; a non-numeric
		// value throws NumberFormatException.
		catUnidadAdmin=administrativaDAO.findByEntidadFedAndDelegacion(Integer.parseInt(catDelegacion.getId().getIdCatEntidadFed()), catDelegacion.getId().getIdCatDelegacion());
		
		if(catUnidadAdmin==null)
			throw ExceptionFactory.getInstance().createException(2160);
		

		BigDecimal saldo=BigDecimal.ZERO;
		CreditoOtorgado CreditoOtorgadoNuevo=null;
		Double tasaIvaActual=0.0;
		
		// The credit built by nuevasCondicionesCredito gets a new number, id 0, and the user's
		// office, delegation and unit. It also gets a new CreditoSol with id 0, before it is
		// merged.
		creditoReliquidado.setNumeroPrestamo(generaNumeroPrestamo());
		creditoReliquidado.setIdCreditoOtorgado(0);
		creditoReliquidado.setCatOficina(catOficina);
		creditoReliquidado.setCatDelegacion(catDelegacion);		
		creditoReliquidado.setCatUnidadAdmin(catUnidadAdmin);	
		
		creditoSol=new CreditoSol();
		creditoSol.setDerechohabiente(creditoReliquidado.getDerechohabiente());
		creditoSol.setIdCreditoSol(0);
		creditoSol.setCatTipoPrestamo(catTipoPrestamo);
		creditoReliquidado.setCreditoSol(creditoSol);
		
		saldoNuevo=new Saldo();
		// Both projected and real capital start at capitalOriginal, which nuevasCondicionesCredito
		// set to the summed old balances. The balance is merged first so the credit can reference
		// the stored instance.
		saldoNuevo.setCapitalProyectado(creditoReliquidado.getCapitalOriginal());
		saldoNuevo.setCapitalReal(creditoReliquidado.getCapitalOriginal());
		saldoNuevo.setIdSaldo(0);
		saldoNuevo.setFechaReal(fechaFormateada);
		saldoNuevo.setFechaProy(fechaFormateada);
		saldoInsertar=iSaldosDAO.merge(saldoNuevo);
		
		if(saldoInsertar==null){
			throw ExceptionFactory.getInstance().createException(2161);
		}
		creditoReliquidado.setSaldo((Saldo)saldoInsertar);
		
		//insertar en credito	
		CreditoOtorgadoNuevo=(CreditoOtorgado) cICreditoOtorgadoDAO.merge(creditoReliquidado);
		
		if(CreditoOtorgadoNuevo==null){
			throw ExceptionFactory.getInstance().createException(2162);
		}
		
		//Campos quincena
		net.evdator.application.integration.utils.Quincena datosQuincena=net.evdator.application.integration.utils.Quincena.calculaQuincena(new Date(), false);
		CatTipoPagCaja catTipoPagCaja=null;
		FormaPago formaPago=null;
		CatEstatusPres catEstatusPres=null;
		CatEstatusPres catEstatusPresReliquidado=null;
		CatEstatusPres catEstatusPresNvoPrestamo=null;
		
		//EstatusPrestamo
		CatEstatusPres estatusPres=new CatEstatusPres();
		// Statuses 20, 85 and 3 are each loaded by example, and any one missing throws the same
		// code 2031. The log message is the only thing that tells them apart.
		estatusPres.setIdEstatusPres(20);
		List<CatEstatusPres> lstEstatusPrestamo=catalogoEstatusPrestamoDAO.findByExample(estatusPres);
		if(lstEstatusPrestamo.isEmpty()){
			Log.info("No se ha encontrado el estatus de prestamo CREDITO REFINANCIADO para reliquidacion");
			throw ExceptionFactory.getInstance().createException(2031);
		}
			
		catEstatusPres=lstEstatusPrestamo.get(0);
		
		//EstatusPrestamoReliquidado
		catEstatusPresReliquidado=new CatEstatusPres();
		catEstatusPresReliquidado.setIdEstatusPres(85);
		List<CatEstatusPres> lstEstatusPrestamoReliquidado=catalogoEstatusPrestamoDAO.findByExample(catEstatusPresReliquidado);
		if(lstEstatusPrestamoReliquidado.isEmpty()){
			Log.info("No se ha encontrado el estatus de prestamo RELIQUIDADO para reliquidacion");
			throw ExceptionFactory.getInstance().createException(2031);
		}
			
		catEstatusPresReliquidado=lstEstatusPrestamoReliquidado.get(0);
		
		//catTipoPagoCaja
		CatTipoPagCaja tipoCaja=new CatTipoPagCaja();
		tipoCaja.setIdTipoPagCaja(3);
		List<Object> lstTipoCaja=icCatalogoTipoPagoCajaDAO.findByExample(tipoCaja);
		if(lstTipoCaja.isEmpty()){
			Log.info("No se ha encontrado el tipo de caja para reliquidacion");
			throw ExceptionFactory.getInstance().createException(2163);
		}
		
		catTipoPagCaja=(CatTipoPagCaja)lstTipoCaja.get(0);
		
		//FormaPago
		FormaPago pago=new FormaPago();
		pago.setIdFormaPago(2);
		List<FormaPago> lstPagos=formaPagoDAO.findByExample(pago);
		if(lstPagos.isEmpty()){
			Log.info("No se ha encontrado la forma de pago para reliquidacion");
			throw ExceptionFactory.getInstance().createException(2164);
		}
		
		formaPago=lstPagos.get(0);
			
		//EstatusPrestamoNvoPrestamo
		catEstatusPresNvoPrestamo=new CatEstatusPres();
		catEstatusPresNvoPrestamo.setIdEstatusPres(3);
		List<CatEstatusPres> lstEstatusPrestamoNvoPrestamo=catalogoEstatusPrestamoDAO.findByExample(catEstatusPresNvoPrestamo);
		if(lstEstatusPrestamoNvoPrestamo.isEmpty()){
			Log.info("No se ha encontrado el estatus de prestamo ACTIVO para reliquidacion");
			throw ExceptionFactory.getInstance().createException(2031);
		}
		
		catEstatusPresNvoPrestamo=lstEstatusPrestamoNvoPrestamo.get(0);
			
		// Each old credit's balance is reloaded by id rather than read from the in-memory object.
		// That stored balance is paid off in full and tagged with status 20 and alternate status
		// 85. A Reliquidacion row links it to the one new credit, so n old credits produce n link
		// rows.
		for (CreditoOtorgado creditoOtorgado : creditosAnteriores) {
			
			Saldo saldoAdeudado=iSaldosDAO.findByIdSaldo(creditoOtorgado.getSaldo().getIdSaldo());
			
			if(saldoAdeudado==null){
				Log.info("No se ha encontrado el saldo con id: "+creditoOtorgado.getSaldo().getIdSaldo());
				throw ExceptionFactory.getInstance().createException(2165);
			}
			
			// Each Double is converted to BigDecimal only to add the three parts; the sum goes
			// back to double as the payment amount. For example, 1000 + 200 + 32 gives a monto of
			// 1232.
			BigDecimal capitalAdeudado=new BigDecimal(saldoAdeudado.getCapitalReal().doubleValue());
			BigDecimal interesAdeudado=new BigDecimal(saldoAdeudado.getInteresReal().doubleValue());
			BigDecimal ivaAdeudado=new BigDecimal(saldoAdeudado.getIvaReal().doubleValue());
			
			saldo=capitalAdeudado.add(interesAdeudado.add(ivaAdeudado));
			
				
			//PagoPrestamo
			PagoPrestamo pagarPrestamo=new PagoPrestamo();
			pagarPrestamo.setAnioFin(datosQuincena.anio);
			pagarPrestamo.setAnioInicio(datosQuincena.anio);
			pagarPrestamo.setCancelado("0");
			// Capital, interest and IVA on the payment are the stored real balances. Start and end
			// fortnights are both the current one, so the payment covers a single period.
			pagarPrestamo.setCapital(saldoAdeudado.getCapitalReal());
			pagarPrestamo.setCatPagaduria(creditoOtorgado.getCatPagaduria());
			pagarPrestamo.setCatTipoPagCaja(catTipoPagCaja);
			pagarPrestamo.setCreditoOtorgado(creditoOtorgado);
			pagarPrestamo.setComentario("");
			pagarPrestamo.setFecha(fechaFormateada);
			pagarPrestamo.setFormaPago(formaPago);
			pagarPrestamo.setIdPagoPrestamo(0);
			pagarPrestamo.setInteres(saldoAdeudado.getInteresReal());
			pagarPrestamo.setIva(saldoAdeudado.getIvaReal());
			pagarPrestamo.setMonto(saldo.doubleValue());
			pagarPrestamo.setNomina(null);
			pagarPrestamo.setNumeroFopi("");
			pagarPrestamo.setQuincenaFin(datosQuincena.numQuincena);
			pagarPrestamo.setQuincenaInicio(datosQuincena.numQuincena);
			
			pagoPrestamoDAO.save(pagarPrestamo);
			
			//EstatusPrestamo
			EstatusPrestamo estatusPrestamo=new EstatusPrestamo();
			estatusPrestamo.setCatEstatusPres(catEstatusPres);
			estatusPrestamo.setCreditoOtorgado(creditoOtorgado);
			estatusPrestamo.setFechaEstatus(fechaFormateada);
			estatusPrestamo.setIdEstatusPrestamo(0);
			
			estatusPrestamoDAO.save(estatusPrestamo);
			
			//EstatusAltCred
			EstatusAltCred estatusAltCred=new EstatusAltCred();
			estatusAltCred.setCatEstatusPres(catEstatusPresReliquidado);
			estatusAltCred.setCreditoOtorgado(creditoOtorgado);
			estatusAltCred.setFechaEstatus(fechaFormateada);
			estatusAltCred.setIdEstatusAltCred(0);
			
			estatusAlternoPrestamoDAO.save(estatusAltCred);
			
			//Reliquidacion
			Reliquidacion reliquidacion=new Reliquidacion();
			reliquidacion.setCreditoOtorgadoByIdCreditoOtorgadoNuevo(CreditoOtorgadoNuevo);
			reliquidacion.setCreditoOtorgadoByIdCreditoOtorgadoReliquidado(creditoOtorgado);
			reliquidacion.setFechaReliquidacion(fechaFormateada);
			reliquidacion.setIdReliquidacion(0);
			reliquidacion.setIdUsuario(Usuario.getCveUsuario());
			
			cReliquidacionDAO.save(reliquidacion);
			
		}	
		
			//Nuevo estatus del credito
			
			//EstatusPrestamo
			EstatusPrestamo estatusPrestamo2=new EstatusPrestamo();
			estatusPrestamo2.setCatEstatusPres(catEstatusPresNvoPrestamo);
			estatusPrestamo2.setCreditoOtorgado(CreditoOtorgadoNuevo);
			estatusPrestamo2.setFechaEstatus(fechaFormateada);
			estatusPrestamo2.setIdEstatusPrestamo(0);
			
			// The IVA rate used to split each order's interest is the one nuevasCondicionesCredito
			// stored on the new credit.
			tasaIvaActual=CreditoOtorgadoNuevo.getTasaIva();
			
			catEstatusOd=catalogoEstatusODDAO.findByIdCatEstatusOd(Constants.ESTATUS_OD_ACTIVA);
			
			if(catEstatusOd==null)
				throw ExceptionFactory.getInstance().createException(2166);
			
			CatTipoOd catTipoOdBusqueda=new CatTipoOd();
			catTipoOdBusqueda.setIdTipoOd(3);
			List<Object> lstCatTipoOd=catalogoTipoOdDAO.findByExample(catTipoOdBusqueda);
			if(lstCatTipoOd.isEmpty()){
				Log.info("No se ha encontrado el estatus de ORDEN DE DSCTO PREST. PERSONAL para reliquidacion en cat_tipo_od");
				throw ExceptionFactory.getInstance().createException(2167);
			}
			
			catTipoOd=(CatTipoOd)lstCatTipoOd.get(0);
			
			CatTipoRegOd catTipoRegOdBusqueda=new CatTipoRegOd();
			catTipoRegOdBusqueda.setIdTipoRegOd(Constants.TIPO_REG_OD);
			List<Object> lstCatTipoRegOd=catalogoTipoRegistroODDAO.findByExample(catTipoRegOdBusqueda);
			if(lstCatTipoRegOd.isEmpty()){
				Log.info("No se ha encontrado el estatus de O3\tTIPO 3 para reliquidacion en cat_tipo_reg_od");
				throw ExceptionFactory.getInstance().createException(2168);
			}
			
			catTipoRegOd=(CatTipoRegOd)lstCatTipoRegOd.get(0);
			
			
			ConceptoOd conceptoOdBusqueda=new ConceptoOd();
			conceptoOdBusqueda.setIdConcepto(2);
			List<ConceptoOd> lstConceptoOd=conceptoOdDAO.findByExample(conceptoOdBusqueda);
			if(lstConceptoOd.isEmpty()){
				Log.info("No se ha encontrado el estatus de  PERSONAL\t2 para reliquidacion en concepto_od" );
				throw ExceptionFactory.getInstance().createException(2169);
			}
			
			conceptoOd=lstConceptoOd.get(0);
			
			// Reparte el descuento entre las capacidades de pago hasta cubrirlo
			for (CapacidadPagoVO object : lstCapacidadPag) {
				
				// bandera is taken before descuento is reduced, so it is the remainder relative to
				// this capacity. It is 0 or less exactly when this capacity covers what is left.
				bandera=descuento-object.getCp();
				
				if(descuento>object.getCp()){
					descuento=descuento-object.getCp();
					descuentoSaldo=object.getCp();
				}else{
					descuentoSaldo=descuento;
				}
				
				OrdenDescuento ordenDescuento=new OrdenDescuento();
				ordenDescuento.setAnioFin(CreditoOtorgadoNuevo.getAnioFinal());
				ordenDescuento.setAnioInicio(CreditoOtorgadoNuevo.getAnioInicial());
				ordenDescuento.setCatEstatusOd(catEstatusOd);
				ordenDescuento.setCatOficina(catOficina);
				CatPagaduriaId pagaduriaOdId=new CatPagaduriaId();
				pagaduriaOdId.setIdCatPagaduria(object.getPagaduria());
				pagaduriaOdId.setIdCatRamo(object.getRamo());
				CatPagaduria pagaduriaOd=new CatPagaduria();
				pagaduriaOd.setId(pagaduriaOdId);
				// If the capacity's ramo and pagaduria are not in the catalogue, the order falls
				// back to the new credit's pagaduria instead of failing.
				List<CatPagaduria> lstPagaduriaOd=catalogoRamosPagaduriasDAO.findByExampleCatRamoPagaduria(pagaduriaOd);
				ordenDescuento.setCatPagaduria(lstPagaduriaOd.isEmpty() ? CreditoOtorgadoNuevo.getCatPagaduria() : lstPagaduriaOd.get(0));
				ordenDescuento.setCatTipoOd(catTipoOd);
				ordenDescuento.setCatTipoRegOd(catTipoRegOd);
				ordenDescuento.setConceptoOd(conceptoOd);
				ordenDescuento.setCreditoOtorgado(CreditoOtorgadoNuevo);
				ordenDescuento.setDatoSeguridad("");
				ordenDescuento.setEstatus(catEstatusOd.getIdCatEstatusOd());
				ordenDescuento.setIdOrdenDescuento(0/*entero*/);
				ordenDescuento.setIdUsuario(Usuario.getCveUsuario());
				// Each order carries this capacity's share of the discount as importe, as does the
				// interest below.
				ordenDescuento.setImporte(descuentoSaldo);
				
				//Interes y IVA	
				interesIvaOD=descuentoSaldo*CreditoOtorgadoNuevo.getPlazo()-CreditoOtorgadoNuevo.getCapitalOriginal();
				
				interesOD=interesIvaOD/ (1+tasaIvaActual);
				ivaOD=interesIvaOD-interesOD;
				interesRegularizado+=interesOD;
				ivaRegularizado+=ivaOD;
				
				
				ordenDescuento.setInteres(interesOD);
				ordenDescuento.setPlazo(CreditoOtorgadoNuevo.getPlazo());
				ordenDescuento.setQuincenaFin(CreditoOtorgadoNuevo.getQuincenaFinal());
				ordenDescuento.setQuincenaIni(CreditoOtorgadoNuevo.getQuincenaInicial());
				ordenDescuento.setRegularizacion(null);
				
						
				ordenesDescuentoDAO.save(ordenDescuento);
				
				// Breaking after the save means the covering capacity still gets its order;
				// capacities after it get none.
				if(bandera<=0)
					break;			
				
			}
			
				
			nuevasCondicionesVO.setOrd_desc(true);
			// Ramo and pagaduria reported back come from the new credit, not from the capacities
			// that received orders.
			nuevasCondicionesVO.setRamo(CreditoOtorgadoNuevo.getCatPagaduria().getId().getIdCatRamo());
			nuevasCondicionesVO.setPagaduria(CreditoOtorgadoNuevo.getCatPagaduria().getId().getIdCatPagaduria());
			nuevasCondicionesVO.setSaldo_interes_reg(interesRegularizado);
			nuevasCondicionesVO.setSaldo_iva_reg(ivaRegularizado);
			// The regularized capital is term times the full discount, for example 24 × 500 =
			// 12000.
			nuevasCondicionesVO.setSaldo_capitalizado_reg(CreditoOtorgadoNuevo.getPlazo()*CreditoOtorgadoNuevo.getDescuento());
			nuevasCondicionesVO.setMes_o_quin_ini_reg(CreditoOtorgadoNuevo.getQuincenaInicial());
			
			// The percentage uses the summed sueldo from nuevasCondicionesCredito. A discount of
			// 500 on a salary of 10000 gives 5.0. A zero salary yields Infinity or NaN in double
			// arithmetic instead of an exception.
			porc_sbc=(CreditoOtorgadoNuevo.getDescuento()*100)/nuevasCondicionesVO.getSalario();
			nuevasCondicionesVO.setPorc_sbc(porc_sbc);
			
			
			
			return nuevasCondicionesVO;
	}

}
