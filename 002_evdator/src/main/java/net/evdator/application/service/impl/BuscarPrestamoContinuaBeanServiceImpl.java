/*
 * Reads a loan (CreditoOtorgado) and its related records through eight injected DAOs, mostly by
 * plain delegation. consultaDatosOriginalesPrestamo loads the loan and then, in turn, its
 * application, its refinancing rows, the log entry of the last refinancing, the loan it replaced,
 * its status history and its documents, and packs the results into one PrestamoVO.
 * findBitacoraSaldo picks two entries from a log query: the last one whose module is a projection
 * and the last one that is not. No state is shared between calls beyond the injected DAOs.
 */
package net.evdator.application.service.impl;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import net.evdator.application.integration.dao.IBitacoraDAO;
import net.evdator.application.integration.dao.ICreditoOtorgadoDAO;
import net.evdator.application.integration.dao.ICreditoRefinanciadoDAO;
import net.evdator.application.integration.dao.ICreditoSolicitadoDAO;
import net.evdator.application.integration.dao.IDocumentoDAO;
import net.evdator.application.integration.dao.IEstatusPrestamoDAO;
import net.evdator.application.integration.dao.IOrdenesDescuentoDAO;
import net.evdator.application.integration.dao.IPagoPrestamoDAO;
import net.evdator.application.integration.entity.Bitacora;
import net.evdator.application.integration.entity.CredRefinanciado;
import net.evdator.application.integration.entity.CreditoOtorgado;
import net.evdator.application.integration.entity.CreditoSol;
import net.evdator.application.integration.entity.Documento;
import net.evdator.application.integration.entity.EstatusPrestamo;
import net.evdator.application.integration.entity.OrdenDescuento;
import net.evdator.application.integration.entity.PagoPrestamo;
import net.evdator.application.service.BuscarPrestamoContinuaBeanService;
import net.evdator.application.vo.PrestamoVO;
import net.evdator.common.util.Log;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;

public class BuscarPrestamoContinuaBeanServiceImpl implements BuscarPrestamoContinuaBeanService {

	
	@Autowired
	@Qualifier("beanBPContinuaCreditoOtorgadoDAO")
	private ICreditoOtorgadoDAO iCreditoOtorgadoDAO;
	@Autowired
	@Qualifier("beanBPContinuaOrdenesDescuentoDAO")
	private IOrdenesDescuentoDAO iOrdenesDescuentoDAO;
	@Autowired
	@Qualifier("beanBPContinuaPagoPrestamoDAO")
	private IPagoPrestamoDAO iPagoPrestamoDAO;
	@Autowired
	@Qualifier("beanBPContinuaCreditoRefinanciadoDAO")
	private ICreditoRefinanciadoDAO iCreditoRefinanciadoDAO;
	@Autowired
	@Qualifier("beanBPContinuaBitacoraDAO")
	private IBitacoraDAO iBitacoraDAO;
	@Autowired
	@Qualifier("beanBPContinuaCreditoSolicitadoDAO")
	private ICreditoSolicitadoDAO iCreditoSolicitadoDAO;
	@Autowired
	@Qualifier("beanBPContinuaEstatusPrestamoDAO")
	private IEstatusPrestamoDAO iEstatusPrestamoDAO;
	@Autowired
	@Qualifier("beanBPContinuaDocumentoDAO")
	private IDocumentoDAO iDocumentoDAO;
	
	/**
	 * Only this DAO has a setter, so it alone can be set without Spring injection.
	 */
	public void setICreditoOtorgadoDAO(
			ICreditoOtorgadoDAO creditoOtorgadoDAO) {
		this.iCreditoOtorgadoDAO = creditoOtorgadoDAO;
	}
	
	public CreditoOtorgado consultaDatosPrestamo(
			Double numeroPrestamo) {
		return iCreditoOtorgadoDAO.consultaDatosPrestamo(numeroPrestamo);
	}
	
	/**
	 * Returns null when no loan has that number. Otherwise the PrestamoVO always carries the loan
	 * and montoRefinanciamiento, which is 0.0 without refinancing. saldoRefinanciado, id_usuario,
	 * the previous loan, the status and the document stay unset when their queries come back
	 * empty. Each "last" below means the last element in the order the DAO returns.
	 */
	public PrestamoVO consultaDatosOriginalesPrestamo(Double numeroPrestamo) {
		Double montoRefinanciado = 0.0;
		Integer numeroCreditoAnterior = null;
		Double saldoRefinanciado = null;
		EstatusPrestamo	estatusPrestamo = new EstatusPrestamo();
		Bitacora bitacora = new Bitacora();
		CreditoOtorgado credito = null; 
		credito = iCreditoOtorgadoDAO.consultaDatosPrestamo(numeroPrestamo);
		PrestamoVO prestamo = null;
		if(credito != null){
			System.out.println("Primera Consulta");
			prestamo = new PrestamoVO();
			// The application is fetched again by id and set back on the loan, replacing the
			// association the first query loaded.
			CreditoSol creditoSolicitado = iCreditoSolicitadoDAO.findByIdCreditoSol(credito.getCreditoSol().getIdCreditoSol());
			credito.setCreditoSol(creditoSolicitado);
			System.out.println("Segunda Consulta");
			List<CredRefinanciado> lstPrestamosRef = iCreditoRefinanciadoDAO.consultaPrestamosRefinanciados(credito.getNumeroPrestamo());
			System.out.println("Tercera Consulta refinancida");
			if(!lstPrestamosRef.isEmpty()){
				
				for(final CredRefinanciado credRefinanciado:lstPrestamosRef){
					// Sums capital plus interest over every refinancing row: rows (100, 10) and
					// (50, 5) give 165.
					montoRefinanciado += (credRefinanciado.getCapital() + credRefinanciado.getInteres());
				}
				Log.info("Probando el montoRefinanciado: " + montoRefinanciado);
				// The log is probed by table name and by the id of the last refinancing row. The
				// first matching entry's user becomes id_usuario.
				bitacora.setIdTablaAfectada(lstPrestamosRef.get((lstPrestamosRef.size() - 1)).getIdCredRefinanciado());
				bitacora.setNombreTabla("cred_refinanciado");
				final List<Bitacora> resultadBitacora = iBitacoraDAO.findByExample(bitacora);
				System.out.println("Cuarta consulta");
				if (!resultadBitacora.isEmpty()) {
					prestamo.setId_usuario(resultadBitacora.get(0).getIdUsuario());
				}
				// saldoRefinanciado covers only the last row, giving 55 in the example above,
				// while montoRefinanciado covers all rows.
				saldoRefinanciado	=	(lstPrestamosRef.get((lstPrestamosRef.size() - 1)).getCapital() + lstPrestamosRef.get((lstPrestamosRef.size() - 1)).getInteres());
				prestamo.setSaldoRefinanciado(saldoRefinanciado);
			}
			CredRefinanciado filtroRefinanciado = new CredRefinanciado();
			// Rows whose new loan is this one link back to the loan it replaced. The last such
			// row's previous-loan id becomes creditoOtorgadoAnterior.
			filtroRefinanciado.setCreditoOtorgadoByIdCreditoOtorgadoNuevo(credito);
			List<CredRefinanciado> lstPrestamosRefNumero = iCreditoRefinanciadoDAO.findByExample(filtroRefinanciado);
			System.out.println("quinta Consulta");
			if (!lstPrestamosRefNumero.isEmpty()) {
				numeroCreditoAnterior = lstPrestamosRefNumero.get(lstPrestamosRefNumero.size() - 1).getCreditoOtorgadoByIdCreditoOtorgadoAnterior().getIdCreditoOtorgado();	
			}
			estatusPrestamo.setCreditoOtorgado(credito);
			List<EstatusPrestamo> lstestatusPrestamos = iEstatusPrestamoDAO.findByExample(estatusPrestamo);
			System.out.println("sexta Consulta");
			if (!lstestatusPrestamos.isEmpty()) {
				// The last status is kept, with its date formatted as dd/MM/yyyy, or an empty
				// string when it has no date. The documents below follow the same rule using the
				// delivery date.
				prestamo.setEstatusPrestamo(lstestatusPrestamos.get(lstestatusPrestamos.size()-1));
				if(lstestatusPrestamos.get(lstestatusPrestamos.size()-1).getFechaEstatus() != null)
				prestamo.setFechaEstatusPrestamo((new SimpleDateFormat("dd/MM/yyyy")).format(lstestatusPrestamos.get(lstestatusPrestamos.size()-1).getFechaEstatus()).toString());
				else
					prestamo.setFechaEstatusPrestamo("");
			}
			Documento documento = new Documento();
			documento.setCreditoOtorgado(credito);
			List<Documento> lstdocumentos = iDocumentoDAO.findByExample(documento);
			System.out.println("Documento Consulta");
			if(!lstdocumentos.isEmpty()){
				prestamo.setDocumento(lstdocumentos.get(lstdocumentos.size()-1));
				if(lstdocumentos.get(lstdocumentos.size()-1).getFechaEntrega() != null)
					prestamo.setFechaEntregaDocumento((new SimpleDateFormat("dd/MM/yyyy")).format(lstdocumentos.get(lstdocumentos.size()-1).getFechaEntrega()).toString());
					else
						prestamo.setFechaEntregaDocumento("");
			}
			Log.info("lISTA REFINANCIADA: " + lstPrestamosRef.size());
			Log.info("CREDITO NUMERO DE PRESTAMO: " + credito.getNumeroPrestamo());
			prestamo.setCreditoOtorgado(credito);
			prestamo.setMontoRefinanciamiento(montoRefinanciado);
			prestamo.setCreditoOtorgadoAnterior(numeroCreditoAnterior);
		}
		return prestamo;
	}
	
	public List<CredRefinanciado> consultaPrestamosRefinanciados(
			Double numeroPrestamo) {
		return iCreditoRefinanciadoDAO.consultaPrestamosRefinanciados(numeroPrestamo);
	}
	
	public List<OrdenDescuento> consultaOrdenDescuento(Double numeroPrestamo) {
		return iOrdenesDescuentoDAO.consultarOrdenDescuento(null, numeroPrestamo);
	}
	
	/**
	 * consultaSaldoReal, consultaSaldoProyectado and consultaDatosPrestamo all return the same DAO
	 * lookup of the loan by number.
	 */
	public CreditoOtorgado consultaSaldoReal(Double numeroPrestamo) {
		return iCreditoOtorgadoDAO.consultaDatosPrestamo(numeroPrestamo);
	}
	
	public CreditoOtorgado consultaSaldoProyectado(Double numeroPrestamo) {
		return iCreditoOtorgadoDAO.consultaDatosPrestamo(numeroPrestamo);
	}
	
	public List<PagoPrestamo> consultaPagosCaja(Double numeroPrestamo) {
		return iPagoPrestamoDAO.consultaPagos(numeroPrestamo.doubleValue(), -1 );
	}
	
	public List<CreditoOtorgado> findAll() {
		return iCreditoOtorgadoDAO.findAllCreditoOtorgado();
	}
	
	public List<CreditoOtorgado> findByExample(CreditoOtorgado entity) {
		return iCreditoOtorgadoDAO.findByExample(entity);
	}

	public CreditoOtorgado findCreditoOtorgadoById(Integer id) {
		return iCreditoOtorgadoDAO.findByIdCreditoOtorgado(id);
	}
	
	/**
	 * Returns null when the query finds nothing. Otherwise it returns a two-element list: first
	 * the last entry whose upper-cased module name does not contain PROYECCION, then the last
	 * entry whose name does; either slot is null when no entry of that kind exists. For example,
	 * [A other, B projection, C other] yields [C, B]. Every entry needs a module with a name,
	 * since both are read without null checks.
	 */
	public List<Bitacora> findBitacoraSaldo(Bitacora bitacora) {
		int i = 0;
		Bitacora posicion0 = null;
		Bitacora posicion1 = null;
		boolean bandera = true,banderaReal = true;
		List<Bitacora> retVal = null;
		final List<Bitacora> bitacoras = iBitacoraDAO.findByExample(bitacora);

		if (!bitacoras.isEmpty()) {
			Log.info("Entramos: " + bitacoras.size());
			retVal = new ArrayList<Bitacora>();
			// The scan runs from the end, and each flag stops its slot from being overwritten once
			// filled. The first hit from the end therefore wins for each kind.
			for ( i = (bitacoras.size()-1); i >= 0; i--) {
				Bitacora aux = bitacoras.get(i);
				String modulo = aux.getCatModulo().getNombreModulo().toUpperCase();
				if(modulo.indexOf("PROYECCION") != -1){
					if(bandera){
						posicion1 = aux;
						bandera = false;
						Log.info("Bandera" + posicion1.getFecha());
					}
				}
				else
				{					
					if(banderaReal){
						posicion0 = aux;
						banderaReal = false;
						Log.info("banderaReal");
					}
				}
			}
			retVal.add(posicion0);
			retVal.add(posicion1);
			
		}
		return retVal;
	}
}
