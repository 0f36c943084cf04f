package net.evdator.application.service.impl;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Iterator;
import java.util.List;

import net.evdator.application.integration.dao.ICancelacionPrestamoDAO;
import net.evdator.application.integration.dao.ICatalogoMotivoCancelacionPrestamoDAO;
import net.evdator.application.integration.dao.ICatalogoRamoPensionadoDAO;
import net.evdator.application.integration.dao.ICatalogoSalarioMinimoDAO;
import net.evdator.application.integration.dao.ICatalogoTipoPagoCajaDAO;
import net.evdator.application.integration.dao.ICatalogoUnidadAdministrativaDAO;
import net.evdator.application.integration.dao.ICreditoOtorgadoDAO;
import net.evdator.application.integration.dao.IOrdenesDescuentoDAO;
import net.evdator.application.integration.dao.IPagoPrestamoDAO;
import net.evdator.application.integration.dao.ISaldosDAO;
import net.evdator.application.integration.entity.CancelaPrestamo;
import net.evdator.application.integration.entity.CatEstatusPres;
import net.evdator.application.integration.entity.CatMotCanPres;
import net.evdator.application.integration.entity.CatSalariosMin;
import net.evdator.application.integration.entity.CatTipoPagCaja;
import net.evdator.application.integration.entity.CreditoOtorgado;
import net.evdator.application.integration.entity.Derechohabiente;
import net.evdator.application.integration.entity.EstatusAltCred;
import net.evdator.application.integration.entity.FormaPago;
import net.evdator.application.integration.entity.OrdenDescuento;
import net.evdator.application.integration.entity.PagoPrestamo;
import net.evdator.application.integration.entity.Saldo;
import net.evdator.application.integration.utils.Constants;
import net.evdator.application.service.ActualizarSaldoETLService;
import net.evdator.application.service.AdministrarOrdenDescuentoService;
import net.evdator.application.service.CCRGBEService;
import net.evdator.application.service.CRUDCatalogoEstatusPrestamoService;
import net.evdator.application.service.EnviarCorreoService;
import net.evdator.application.service.EstatusAlternoPrestamoService;
import net.evdator.application.utils.DateUtil;
import net.evdator.application.utils.OperationUtil;
import net.evdator.application.vo.Ccrg;
import net.evdator.application.vo.ClientInfoVO;
import net.evdator.application.vo.DataUserVO;
import net.evdator.application.vo.EmailVO;
import net.evdator.application.vo.Quincena;
import net.evdator.common.util.Log;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;

/**
 * Registers a cancellation charged to the guarantee reserve (CCRG). It stores a cash payment for
 * the full outstanding balance, then records the cancellation, the alternate status and a bitácora
 * entry.
 */
public class CCRGBEServiceImpl implements CCRGBEService {

	@Autowired
	@Qualifier("movimientoPagosDAO")
	private IPagoPrestamoDAO movimientoPagosDAO;
	
	@Autowired
	@Qualifier("enviarCorreoService")
	private net.evdator.application.service.EnviarCorreoService mailService;
	
	@Autowired
	@Qualifier("cCreditoOtorgadoDAO")
	private ICreditoOtorgadoDAO creditoOtorgadoDAO;
	
	@Autowired
	@Qualifier("catalogoSalarioMinimoDAO")
	private ICatalogoSalarioMinimoDAO catalogoSalarioMinimoDAO;
	
	@Autowired
	@Qualifier("ordenDescuentoDAO")
	private IOrdenesDescuentoDAO oDDAO;
	
	@Autowired
	@Qualifier("catalogoUnidadAdministrativaDAO")
	private ICatalogoUnidadAdministrativaDAO catalogoUnidadAdministrativaDAO;
	
	@Autowired
	@Qualifier("cEstatusAlternoPrestamoService")
	private EstatusAlternoPrestamoService cEstatusAlternoPrestamoService;
	
	@Autowired
	@Qualifier("crudCatalogoRamoPensionadoDAO")
	private ICatalogoRamoPensionadoDAO crudCatalogoRamoPensionadoDAO;
	
	@Autowired
	@Qualifier("administrarOrdenDescuentoService")
	private AdministrarOrdenDescuentoService administrarOrdenDescuentoService;
	
	@Autowired
	@Qualifier("crudCatalogoTipoPagoCajaDAO")
	private ICatalogoTipoPagoCajaDAO crudCatalogoTipoPagoCajaDAO;
	
	/**
	 * Used for batch CCRG both as tipo pago caja and as the cancellation motive id.
	 */
	private static final int INCOBRABILIDAD_INCOSTEABILIDAD = 44;
	/**
	 * Every payment stored by this class uses this payment form.
	 */
	private static final int FORMA_PAGO_CAJA = 2;
	private static final int DECIMALES = 2;
	
	
	/**
	 * Asigna mailService.
	 * @param mailService mailService a asignar.
	 */
	public void setMailService(EnviarCorreoService mailService) {
		this.mailService = mailService;
	}

	/**
	 * Asigna movimientoPagosDAO.
	 * @param movimientoPagosDAO movimientoPagosDAO a asignar.
	 */
	public void setMovimientoPagosDAO(IPagoPrestamoDAO movimientoPagosDAO) {
		this.movimientoPagosDAO = movimientoPagosDAO;
	}

	/**
	 * Asigna creditoOtorgadoDAO.
	 * @param creditoOtorgadoDAO creditoOtorgadoDAO a asignar.
	 */
	public void setCreditoOtorgadoDAO(ICreditoOtorgadoDAO creditoOtorgadoDAO) {
		this.creditoOtorgadoDAO = creditoOtorgadoDAO;
	}
	
	
	@Autowired
	@Qualifier("saldoDAO")
	private ISaldosDAO saldosDAO;

	@Autowired
	@Qualifier("cancelacionPrestamoDAO")
	private ICancelacionPrestamoDAO cancelacionPrestamoDAO;
	
	@Autowired
	@Qualifier("actualizarSaldo")
	private ActualizarSaldoETLService actualizarSaldo;

	/**
	 * Asigna saldosDAO.
	 * @param saldosDAO saldosDAO a asignar.
	 */
	public void setSaldosDAO(ISaldosDAO saldosDAO) {
		this.saldosDAO = saldosDAO;
	}

	/**
	 * Asigna cancelacionPrestamoDAO.
	 * @param cancelacionPrestamoDAO cancelacionPrestamoDAO a asignar.
	 */
	public void setCancelacionPrestamoDAO(
			ICancelacionPrestamoDAO cancelacionPrestamoDAO) {
		this.cancelacionPrestamoDAO = cancelacionPrestamoDAO;
	}

	/**
	 * Asigna actualizarSaldo.
	 * @param actualizarSaldo actualizarSaldo a asignar.
	 */
	public void setActualizarSaldo(ActualizarSaldoETLService actualizarSaldo) {
		this.actualizarSaldo = actualizarSaldo;
	}

	/**
	 * Realiza el alta de un CCRG en base de datos insertando el pago y marcando el prestamo como cancelado.
	 * 
	 * @param objPrestamo El objeto que contiene los datos para el alta de CCRG.
	 * @return un boolean true si se realizo con exito el alta de CCRG y false en otro caso.
	 */
	public boolean altaCCRG(Ccrg objPrestamo){
		boolean altaCCRG = true;
		boolean cancelacionCorrespondiente = true;
		
		PagoPrestamo pagoPrestamo = new PagoPrestamo();;

		// numeroPrestamo must parse as a number. A null or non-numeric value throws outside the
		// try block and aborts the call, and in a batch it stops the whole lot.
		double numPrestamo=Double.parseDouble(objPrestamo.getNumeroPrestamo());
		
		CreditoOtorgado prestamo = creditoOtorgadoDAO.consultaDatosPrestamo(numPrestamo);
		
		boolean esPensionado = false;
		
		
		int ultimoRamo = 0;
		List<OrdenDescuento> listaODs = null;
		// The ramo of the most recent discount order decides whether the borrower is a pensioner.
		// Without any order, the loan's own pagaduria ramo is used.
		List<Integer> listaInt = oDDAO.findMaxOD(prestamo.getIdCreditoOtorgado());
		OrdenDescuento ordenDescuento = new OrdenDescuento();
		
		if(listaInt.isEmpty() == false && listaInt.size()>0){
			ordenDescuento.setIdOrdenDescuento(listaInt.get(0));
			listaODs = oDDAO.findByExample(ordenDescuento);
			// Assumes findByExample returns at least the order whose id was just set.
			ultimoRamo = listaODs.get(0).getCatPagaduria().getId().getIdCatRamo();
		}else{
			ultimoRamo = prestamo.getCatPagaduria().getId().getIdCatRamo();
		}
		esPensionado = crudCatalogoRamoPensionadoDAO.esRamoPensionado(ultimoRamo);	
		
		//Obtener Quincena Actual
		Date fechaActual = new Date();
		
		Quincena qnaActual = DateUtil.getQuincenaByDate(fechaActual);
		int quincenaActual = qnaActual.getQuincena();
		
		Quincena qnaVencida = DateUtil.getQuincenaVencida(objPrestamo.getFecha());
		int quincenaVencida = qnaVencida.getQuincena();
		
		if(esPensionado){
			// Pensioner loans are numbered by month, not by quincena, so quincenas 2k-1 and 2k
			// both become k. For example, 15 and 16 both map to 8, and 23 and 24 map to 12. A
			// value outside 1–24 passes through unchanged.
			switch(quincenaVencida){
			case 1: quincenaVencida=1; break;
			case 2: quincenaVencida=1; break;
			case 3: quincenaVencida=2; break;
			case 4: quincenaVencida=2; break;
			case 5: quincenaVencida=3; break;
			case 6: quincenaVencida=3; break;
			case 7: quincenaVencida=4; break;
			case 8: quincenaVencida=4; break;
			case 9: quincenaVencida=5; break;
			case 10: quincenaVencida=5; break;
			case 11: quincenaVencida=6; break;
			case 12: quincenaVencida=6; break;
			case 13: quincenaVencida=7; break;
			case 14: quincenaVencida=7; break;
			case 15: quincenaVencida=8; break;
			case 16: quincenaVencida=8; break;
			case 17: quincenaVencida=9; break;
			case 18: quincenaVencida=9; break;
			case 19: quincenaVencida=10; break;
			case 20: quincenaVencida=10; break;
			case 21: quincenaVencida=11; break;
			case 22: quincenaVencida=11; break;
			case 23: quincenaVencida=12; break;
			case 24: quincenaVencida=12; break;
			}
		}
		
		//Obtener el Tipo de Pago Caja
		int tipoPagoCaja = objPrestamo.getTipoPagoCaja();
		
		Date fechaMasOchoDias = new Date(fechaActual.getYear(), fechaActual.getMonth(), (fechaActual.getDay() - 15));
		
		ClientInfoVO clientInfo = new ClientInfoVO();
		clientInfo.setIdUser(objPrestamo.getIdUsuario());
		clientInfo.setIp(objPrestamo.getIp());
		//Actualizar saldo hasta la quincena previa a la cancelacion si no coincide con la vencida
		
		Saldo saldoExaminado = saldosDAO.consultaSaldo(numPrestamo);
		Date fechaReal = saldoExaminado.getFechaReal();
		Quincena qnaReal = DateUtil.getQuincenaByDate(fechaReal);
		int quincenaReal = qnaReal.getQuincena();
		
		Quincena qnaCanc = DateUtil.getQuincenaByDate(objPrestamo.getFecha());
		qnaCanc = DateUtil.deleteQuincena(qnaCanc,1);
		
		// The balance is recomputed only when its real date falls in a different quincena than the
		// overdue one. In that case it is brought up to the quincena before the cancellation date
		// (qnaCanc).
		if(DateUtil.compareQuincenas(qnaReal.getQuincena(), qnaReal.getAnio(), qnaVencida.getQuincena(), qnaVencida.getAnio()) != 0 ){
			System.out.println("Actualizando saldo "+prestamo.getNumeroPrestamo());
			saldoExaminado = actualizarSaldo.saldoHasta(prestamo.getNumeroPrestamo(), qnaCanc.getAnio(), qnaCanc.getQuincena(), clientInfo);
		}
		
		// The payment covers the whole outstanding balance: capital plus interest plus IVA,
		// rounded to DECIMALES places.
		double saldoTotal = saldoExaminado.getCapitalReal() + saldoExaminado.getInteresReal() + saldoExaminado.getIvaReal();
		saldoTotal = OperationUtil.redondear(saldoTotal, DECIMALES);
		
		//Aqui se inserta el pago del crédito al que se le va a cancelar el préstamo
		System.out.println("Incorporando pago "+saldoTotal);
		CatTipoPagCaja catTipoPagCaja = new CatTipoPagCaja();
		catTipoPagCaja.setIdCatTipoPagCaja(objPrestamo.getIdCatTipoPagCaja());
		catTipoPagCaja.setIdTipoPagCaja(objPrestamo.getTipoPagoCaja());

		int resultado;
		// Both branches build the same payment except for the quincena fields. Pensioners use the
		// monthly number from the switch above, everyone else uses qnaCanc's quincena. Both use
		// qnaCanc's year.
		if(esPensionado==true){
			pagoPrestamo.setAnioFin(qnaCanc.getAnio());
			pagoPrestamo.setAnioInicio(qnaCanc.getAnio());
			pagoPrestamo.setCancelado("0");
			pagoPrestamo.setCapital(saldoExaminado.getCapitalReal());
			pagoPrestamo.setCatPagaduria(prestamo.getCatPagaduria());
			pagoPrestamo.setCreditoOtorgado(prestamo);
			pagoPrestamo.setCatTipoPagCaja(catTipoPagCaja);
			pagoPrestamo.setComentario("");
			pagoPrestamo.setFecha(new Date());
			FormaPago formaPago = new FormaPago();
			formaPago.setIdFormaPag(FORMA_PAGO_CAJA);
			pagoPrestamo.setFormaPago(formaPago);
			pagoPrestamo.setIdPagoPrestamo(null);
			pagoPrestamo.setInteres(saldoExaminado.getInteresReal());
			pagoPrestamo.setIva(saldoExaminado.getIvaReal());
			pagoPrestamo.setMonto(saldoTotal);
			pagoPrestamo.setNomina(null);
			pagoPrestamo.setNumeroFopi("");
			pagoPrestamo.setQuincenaFin(quincenaVencida);
			pagoPrestamo.setQuincenaInicio(quincenaVencida);
			//Mando a guardar
			pagoPrestamo.setIdPagoPrestamo(
					((PagoPrestamo)movimientoPagosDAO.merge(pagoPrestamo))
					.getIdPagoPrestamo());
									
			// resultado is 0 in both branches, so the cancellation step always follows a payment
			// that was stored without an exception.
			resultado = 0;
		}else{
			pagoPrestamo.setAnioFin(qnaCanc.getAnio());
			pagoPrestamo.setAnioInicio(qnaCanc.getAnio());
			pagoPrestamo.setCancelado("0");
			pagoPrestamo.setCapital(saldoExaminado.getCapitalReal());
			pagoPrestamo.setCatPagaduria(prestamo.getCatPagaduria());
			pagoPrestamo.setCreditoOtorgado(prestamo);
			pagoPrestamo.setCatTipoPagCaja(catTipoPagCaja);
			pagoPrestamo.setComentario("");
			pagoPrestamo.setFecha(new Date());
			FormaPago formaPago = new FormaPago();
			formaPago.setIdFormaPag(FORMA_PAGO_CAJA);
			pagoPrestamo.setFormaPago(formaPago);
			pagoPrestamo.setIdPagoPrestamo(null);
			pagoPrestamo.setInteres(saldoExaminado.getInteresReal());
			pagoPrestamo.setIva(saldoExaminado.getIvaReal());
			pagoPrestamo.setMonto(saldoTotal);
			pagoPrestamo.setNomina(null);
			pagoPrestamo.setNumeroFopi("");
			pagoPrestamo.setQuincenaFin(qnaCanc.getQuincena());
			pagoPrestamo.setQuincenaInicio(qnaCanc.getQuincena());
			//Mando a guardar
			pagoPrestamo.setIdPagoPrestamo(
					((PagoPrestamo)movimientoPagosDAO.merge(pagoPrestamo))
					.getIdPagoPrestamo());
									
			resultado = 0;
		}	
		
		if(resultado==0){
			cancelacionCorrespondiente=false;
			
			//Obtener el Motivo de Cancelación
			CatMotCanPres motivoCancelacion = obtenerMotivoCancelacion(tipoPagoCaja);
			
			//Insertar la Cancelación
			CancelaPrestamo cancelacion = new CancelaPrestamo(
					0, 
					prestamo, 
					motivoCancelacion,
					clientInfo.getIdUser(), objPrestamo.getFecha(),
					objPrestamo.getOficio());
			
			
			cancelacion.setEstatus("0");
			
			EstatusAltCred estatus = new EstatusAltCred();
			estatus.setCreditoOtorgado(prestamo);
			estatus.setFechaEstatus(new Date());
			
			// Tipo pago caja below 41 gives alternate status 81, and 41 or above gives 82. This
			// uses the same 41 threshold as obtenerMotivoCancelacion.
			int estatusAlt = 0;
			if(catTipoPagCaja.getIdTipoPagCaja() < 41)
				estatusAlt = Constants.ESTATUS_ALTERNO_CCRG;
			else 
				estatusAlt = 82;
			
			estatus.setCatEstatusPres(obtenerEstatus(estatusAlt));
			
			DataUserVO dataUser = new DataUserVO();
			dataUser.setCveUsuario(clientInfo.getIdUser());
			
			// Cancellation, alternate status, balance recompute and bitácora entry run in this
			// order. Any exception returns false. A payment whose cancellation was not stored is
			// deleted, so the loan keeps its balance.
			try{
				System.out.println("Cancelando prestamo "+cancelacion.getCreditoOtorgado().getNumeroPrestamo());
				cancelacionPrestamoDAO.merge(cancelacion);
				cancelacionCorrespondiente = true;
				cEstatusAlternoPrestamoService.saveEstatusAltCred(estatus);
				Quincena qna = DateUtil.getQuincenaVencida();
				
				saldoExaminado = actualizarSaldo.saldoHasta(
						numPrestamo, 
						qna.getAnio(), qna.getQuincena(), clientInfo);
				
				BitacoraService.getInstance().registrarBitacora(
						40,
						22, 
						cancelacion.getCreditoOtorgado().getIdCreditoOtorgado(),
						"CANCELA_PRESTAMO", clientInfo);
				
				// true only when all four steps in the try block completed.
				altaCCRG = cancelacionCorrespondiente;
			}
			catch(Exception ex){
				ex.printStackTrace(); 				
				if(!cancelacionCorrespondiente)
					movimientoPagosDAO.delete(pagoPrestamo);
				altaCCRG = false;
			}
		}
		else{
			altaCCRG = false;
		}		
		return altaCCRG;
	}
	
	/**
	 * Metodo que realiza el alta de un lote de CCRG a la base de datos, 
	 * se invoca el metodo altaCCRG de manera iterativa.
	 * 
	 * @param objsPrestamo lista de objetos donde se incluye la informacion necesaria
	 * para realizar las altas.
	 * @return List, regresa una List con todos los objetos procesados.
	 */
	public List altaCCRGLote(List<Ccrg> objsPrestamo)
	{
		
		// Loans are processed in list order, and one failure does not stop the rest. The returned
		// list holds every input, whether it succeeded or not.
		int numElementos=objsPrestamo.size();
		boolean completado = true;
		List sinCompletar = new ArrayList();
		List completadoFinal = new ArrayList();
		
		for(int registrosExtraidos=0;registrosExtraidos<numElementos;registrosExtraidos++){
			completado=this.altaCCRG(objsPrestamo.get(registrosExtraidos));
			
			completadoFinal.add(objsPrestamo.get(registrosExtraidos));
			
			if(!completado){
				sinCompletar.add(objsPrestamo.get(registrosExtraidos));
			}
		}
		return completadoFinal;
	}
	
	/**
	 * Obtiene la quincena de una fecha determinada.
	 * 
	 * @param fecha Fecha de la cual se obtendrá la quincena.
	 * @return int Regresa el número de la quincena del año.
	 */
	public int obtenQuincena(Date fecha){
		int dias = 0;
		if((fecha.getDate() <= 15) && (fecha.getDate() >= 1)){
			dias = 1;
		} else if((fecha.getDate() <= 31) && (fecha.getDate() >= 16)){
			dias = 2;
		}
		
		// getMonth is 0-based and dias is 1 for days 1–15, 2 for days 16–31. For example, 20 March
		// gives 2*2 + 2 = 6, 10 January gives 1, and 31 December gives 24.
		int quincenaResultado = (fecha.getMonth() * 2) + dias;
		
		return quincenaResultado;
	}
	
	/**
	 * Crea y envia un correo con la lista de pensionados que tuvieron
	 * una cancelacion con cargos a reserva de garantia. 
	 * 
	 * @param email	Es el correo electronico del destinatario.
	 * @param pensionados Es la lista de los pensionados que tuvieron una cancelación con cargos a la reserva en garantia.
	 * @param qnaActual Es la quincena en la cual se realizo el proceso de CCRG.
	 * @return boolean Regresa si el correo se realizo con exito.
	 */
	public boolean crearEnviarInformeCCRG(String email, List<Derechohabiente> pensionados, int qnaActual){
		EmailVO mail = new EmailVO();
		mail.setDestinatario(email);
		mail.setAsunto("Cancelaciones con Cargo a la Reserva en Garantia para la quincena " + qnaActual + ".");
		
		String mensaje = "Lista de pensionados con cancelaciones con cargo a la reserva en garantia\n";
		mensaje += "--------------------------------------------------------------------------" + "\n";
		
		int numElementos=pensionados.size();
		boolean completado = true;
				
		// With an empty list the mail still goes out with only the header and footer.
		for(int registrosExtraidos=0;registrosExtraidos<numElementos;registrosExtraidos++){
			mensaje += "Pensionado " + (registrosExtraidos+1) + "\n";
			mensaje += "----------" + "\n";
			mensaje = mensaje + "No. Renrivan:" + (pensionados.get(registrosExtraidos).getNumRenrivan()) + "\n";
			mensaje = mensaje + "Nombre:" + (pensionados.get(registrosExtraidos).getNombre()) +" " + (pensionados.get(registrosExtraidos).getPrimerApellido()) + " " + (pensionados.get(registrosExtraidos).getSegundoApellido()) + "\n";
			mensaje = mensaje + "Correo Electronico:" + (pensionados.get(registrosExtraidos).getCorreoElectronico()) + "\n";
			mensaje = mensaje + "--/-/-/-/-/-/-/-/-/-/-/-/-";
		}
		
		mensaje += "FIN DE LISTA";
		mensaje += "ESTE MENSAJE ES ENVIADO POR EL PROCESO DE CANCELACION CON CARGOS A LA RESERVA DE GARANTIA, \n";
		mensaje += "POR PARTE DEL SISTEMA DE RECUPERACION Y OTORGAMIENTO DEL RENRIVAN.";
		
		mail.setMensaje(mensaje);
		
		completado = mailService.enviarCorreo(mail);
		
		return completado;
	}
	
	/**
	 * Consulta la lista de prestamos activos de un pensionado.
	 * 
	 * @param numRenrivan Es el numero del renrivan del pensionado 
	 * al cual se verificaran si tiene prestamos vigentes.
	 * @return Regresa true si tiene prestamos vigentes y false en otro caso.
	 */
	public boolean consultaCreditoVigente(int numRenrivan){
		List<CreditoOtorgado> creditosVigentes = new ArrayList<CreditoOtorgado>();
		creditosVigentes = creditoOtorgadoDAO.consultaCreditosVigentes(numRenrivan);
		
		// true when at least one active credit exists for the number.
		if(creditosVigentes.isEmpty())
			return false;
		else
			return true;
	}

	
	/**
	 * Consulta la lista de prestamos a los cuales se les realizara el Cargo a reserva de garantia y les aplica el CCRG.
	 * 
	 * @return Regresa una lista vacia si se aplico el CCRG o null si no hubo prestamos para aplicarlo.
	 */		
	@SuppressWarnings("unchecked")
	public List ccrgPrestamosConTipoDePago44(){
		Calendar fechaActual = new GregorianCalendar();
		fechaActual.setTime(new Date());
		
		int quincenaVencida = net.evdator.application.integration.utils.Quincena.getQuincena(fechaActual.getTime());			 
		int anioQuincenaVencida = fechaActual.get(Calendar.YEAR);
		
		// The previous quincena of quincena 1 is 24 of the prior year. The year is decremented
		// only when the result is 24.
		quincenaVencida = (quincenaVencida == 1? 24: quincenaVencida-1);
		anioQuincenaVencida = (quincenaVencida == 24? anioQuincenaVencida-1 : anioQuincenaVencida);		
		
		// quincenaVencida / 2 is integer division, so Math.ceil has no effect. The result is a
		// 0-based month for Calendar. For example, quincena 5 gives 5/2 = 2 and quincena 6 gives
		// 6/2 - 1 = 2, both March.
		int mesQuincenaVencida = (quincenaVencida % 2 == 0 ? ((int) Math.ceil(quincenaVencida / 2 )) - 1 : (int) Math.ceil(quincenaVencida / 2));
		// An odd quincena ends on the 15th and an even one on the last day of its month. The
		// computed date is therefore the closing day of that quincena.
		int diaQuincenaVencida = (quincenaVencida % 2 == 0 ? DateUtil.getMaxDayMonth(mesQuincenaVencida,anioQuincenaVencida) : 15);
		
		int quincena = quincenaVencida;
		int anioQuincena = anioQuincenaVencida;
		int mesQuincena = 0;
		int diaQuincena = 0;
		
		Calendar fechaQuincenaVencida = new GregorianCalendar();
		Calendar fechaQuincena = new GregorianCalendar();		
		fechaQuincenaVencida.set(anioQuincenaVencida,mesQuincenaVencida,diaQuincenaVencida); 
		
		int diasDiferencia = 0;
		//Retrocede quincena por quincena hasta superar 425 dias de diferencia
		for(int i=0; ; i++){
			quincena--;
			quincena = (quincena < 1 ? 24 : quincena);
			
			anioQuincena = (quincena == 24 ? anioQuincena-1 : anioQuincena);
			mesQuincena = (quincena % 2 == 0 ? ((int) Math.ceil(quincena / 2 )) - 1 : (int) Math.ceil(quincena / 2));
			diaQuincena = (quincena % 2 == 0 ? DateUtil.getMaxDayMonth(mesQuincena,anioQuincena) : 15);
			
			fechaQuincena.set(anioQuincena,mesQuincena,diaQuincena);
			
			diasDiferencia = DateUtil.difDates(fechaQuincena.getTime(),fechaQuincenaVencida.getTime());
			
			Log.info("i --> " + (i+1) + "  --  " + quincena + "  --  " + anioQuincena + " -- " + diasDiferencia + " -- " + 425);
			if(diasDiferencia >  425){
				// The minimum wage taken is the last element in the order the DAO returns. If the
				// list is null or empty, it comes from a new CatSalariosMin.
				List lista = catalogoSalarioMinimoDAO.findByExample(new CatSalariosMin());
			
				CatSalariosMin salarioMinimoTemp = new CatSalariosMin();
				if(lista != null && lista.isEmpty() == false){
					System.out.println("si hay lista:"+lista.toString());
					for(Iterator<CatSalariosMin> iterador = lista.iterator(); iterador.hasNext();){
						salarioMinimoTemp = iterador.next();
					}
				}
				
				double salarioMinimo=salarioMinimoTemp.getSalarioDiario();

				//Pagos de los prestamos candidatos a CCRG
				List<PagoPrestamo> listPagoPrestamo = movimientoPagosDAO.prestamosParaCCRGTipo44(quincenaVencida,anioQuincenaVencida,quincena,anioQuincena,salarioMinimo);
				
				// Without candidates the method returns null. Otherwise it returns an empty list,
				// as the javadoc states.
				if(listPagoPrestamo != null && listPagoPrestamo.isEmpty() == false){
					
					//Se registra en el log el saldo de cada prestamo candidato.
					for(int i1=0; i1<listPagoPrestamo.size(); i1++){
						double saldoReal = (listPagoPrestamo.get(i1).getCreditoOtorgado().getSaldo().getCapitalReal() 
								+ listPagoPrestamo.get(i1).getCreditoOtorgado().getSaldo().getInteresReal() 
								+ listPagoPrestamo.get(i1).getCreditoOtorgado().getSaldo().getIvaReal());
						
						Log.info(listPagoPrestamo.get(i1).getCreditoOtorgado().getIdCreditoOtorgado() + " -- " + saldoReal + " -- " + listPagoPrestamo.get(0).getQuincenaFin() + " -- " + listPagoPrestamo.get(i1).getAnioFin());
					}
					
					//Primer ciclo, recorre toda la lista
					for(int i1=0; i1<listPagoPrestamo.size(); i1++){
						//Segundo ciclo, recorre toda la lista
						for(int j=0; j<listPagoPrestamo.size(); j++){
							//Si se encuentra otro registro con el mismo Id se elimina.
							if(j!=i1 && listPagoPrestamo.get(j).getCreditoOtorgado().getIdCreditoOtorgado().intValue() == listPagoPrestamo.get(i1).getCreditoOtorgado().getIdCreditoOtorgado().intValue()){
								//Borramos el registro y decrementamos el indice para compensar el array
								listPagoPrestamo.remove(j);
								if(j < listPagoPrestamo.size()){
									j--;
								}else{
									break;	
								}
							}
						}
						
						if(i1 >= listPagoPrestamo.size()){
							break;
						}
					}
					Calendar c = new GregorianCalendar();
					List<Ccrg> listCcrg = new ArrayList<Ccrg>();
					Ccrg ccrg;
					
					for(int i2=0; i2<listPagoPrestamo.size(); i2++){
						ccrg = new Ccrg();
						
						ccrg.setNumeroPrestamo("" + listPagoPrestamo.get(i2).getCreditoOtorgado().getNumeroPrestamo());
						ccrg.setFecha(c.getTime());
						ccrg.setOficio(null);
						ccrg.setEntidad(listPagoPrestamo.get(i2).getCatPagaduria().getCatDelegacion().getCatEntidadFed().getIdCatEntidadFed());
						ccrg.setDelegacion(listPagoPrestamo.get(i2).getCatPagaduria().getCatDelegacion().getId().getIdCatDelegacion());
						// The administrative unit is looked up from the entidad and delegación of
						// the payment's pagaduría.
						ccrg.setUnidadAdministrativa(
								catalogoUnidadAdministrativaDAO.findByEntidadFedAndDelegacion(
										listPagoPrestamo.get(i2).getCatPagaduria().getCatDelegacion().getCatEntidadFed().getIdCatEntidadFed(),
										listPagoPrestamo.get(i2).getCatPagaduria().getCatDelegacion().getId().getIdCatDelegacion()
										).getIdCatUnidadAdmin());
						
						ccrg.setFormaPago(FORMA_PAGO_CAJA);
						// 44 is at or above 41, so each of these loans is cancelled with the
						// INCOBRABILIDAD motive and alternate status 82.
						ccrg.setTipoPagoCaja(INCOBRABILIDAD_INCOSTEABILIDAD);
						// the payment names its cash type by the catalog row of type 44
						CatTipoPagCaja tipoPagoCaja = new CatTipoPagCaja();
						tipoPagoCaja.setIdTipoPagCaja(INCOBRABILIDAD_INCOSTEABILIDAD);
						ccrg.setIdCatTipoPagCaja(((CatTipoPagCaja) crudCatalogoTipoPagoCajaDAO.findByExample(tipoPagoCaja).get(0)).getIdCatTipoPagCaja());
						ccrg.setIdCatMotCanPres(INCOBRABILIDAD_INCOSTEABILIDAD);
						
						listCcrg.add(ccrg);
					}
					
					// Individual failures in the batch are not reflected in this method's return
					// value.
					this.altaCCRGLote(listCcrg);
					
						
				} else {
					listPagoPrestamo = null;
					return null;
				}
				
				listPagoPrestamo=new ArrayList<PagoPrestamo>();
				break;
			}
		}
		
		return new ArrayList<CreditoOtorgado>();
	}
	
	@Autowired
	@Qualifier("crudCatalogoEstatusPrestamoService")
	private CRUDCatalogoEstatusPrestamoService  crudCatalogoEstatusPrestamoService;
	
	/**
	 * Obtiene el estatus de un préstamo
	 * @param est id del estatus requerido
	 * @return objeto estatus
	 */
	private CatEstatusPres obtenerEstatus(int est)
	{
		CatEstatusPres estatus = new CatEstatusPres();
		estatus.setIdEstatusPres(est);
		estatus.setEstatusOtorgamiento("1");
			
		//Obtener el estatus de acuerdo al corte quincenal
		List<CatEstatusPres> estados = crudCatalogoEstatusPrestamoService.findCatEstatusPres(estatus);
		
		// Keeps the last matching catalog entry. With no match, it returns the example object
		// built here, which carries only the id and estatusOtorgamiento "1".
		for(CatEstatusPres estado:estados)
			estatus=estado;
		
		return estatus;
	}

	@Autowired
	@Qualifier("crudCatalogoMotivoCancelacionPrestamoDAO")
	private ICatalogoMotivoCancelacionPrestamoDAO catalogoMotivoCancelacionDao;
	
	/**
	 * Obtiene el motivo de cancelación de un préstamo
	 * @param tipoPagoCaja tipo de pago caja
	 * @return objeto motivo
	 */
	private CatMotCanPres obtenerMotivoCancelacion(int tipoPagoCaja){
		CatMotCanPres motivo = new CatMotCanPres();
		
		String descripcion = null;
		
		// Tipo pago caja below 41 searches with a null description. 41 or above restricts the
		// search to INCOBRABILIDAD.
		if(tipoPagoCaja >= 41)
			descripcion="INCOBRABILIDAD";
		
		//Obtener motivo de cancelación
		motivo = catalogoMotivoCancelacionDao.findMotivoCancelacionByTipoPagoCaja(tipoPagoCaja, descripcion);
		
		return motivo;
	}
	
}
