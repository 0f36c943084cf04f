/*
 * Moves a loan record between the production table and the history table, and looks up deductions,
 * loans, history entries and refunds by RENRIVAN number or loan number. Each move copies the
 * record into the target table through one DAO, and deletes the source row through the other DAO
 * only when that copy reports success. A failed save therefore leaves the source row where it was.
 * Most lookups build a probe entity that holds only the key and keep at most the first match. Any
 * exception is printed and rethrown as a coded exception from ExceptionFactory.
 */
package net.evdator.application.service.impl;

import java.util.ArrayList;
import java.util.List;

import net.evdator.application.exception.ExceptionFactory;
import net.evdator.application.integration.dao.ICredOtHistoricoDAO;
import net.evdator.application.integration.dao.ICreditoOtorgadoDAO;
import net.evdator.application.integration.dao.IDeduccionesDAO;
import net.evdator.application.integration.dao.IDevolucionesDAO;
import net.evdator.application.integration.entity.CredOtHistorico;
import net.evdator.application.integration.entity.CreditoOtorgado;
import net.evdator.application.integration.entity.Deduccion;
import net.evdator.application.integration.entity.Derechohabiente;
import net.evdator.application.integration.entity.Devolucion;
import net.evdator.application.integration.entity.Plaza;
import net.evdator.application.service.BuscarPrestamoInicialBEService;
import net.evdator.application.vo.ClientInfoVO;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;

public class BuscarPrestamoInicialBEServiceImpl implements
		BuscarPrestamoInicialBEService {
	@Autowired
	@Qualifier("DeduccionesDAO")
	private IDeduccionesDAO deduccionesDAO;

	@Autowired
	@Qualifier("CreditoOtorgadoDAO")
	private ICreditoOtorgadoDAO creditoOtorgadoDAO;
	
	@Autowired
	@Qualifier("CreditoOtHistoricoDAO")
	private ICredOtHistoricoDAO credOtHistoricoDAO;
	
	@Autowired
	@Qualifier("DevolucionesDAO")
	private IDevolucionesDAO devolucionesDAO;
	

	/**
	 * Returns true only when a history row exists for numPrestamo and the production save reports
	 * success, after which the history row is deleted. Returns false when no row is found or the
	 * save returns false. clientInfo is not read. An exception from the delete also becomes code
	 * 3007, even though by then the row is already in production.
	 */
	public boolean cambioHistoricoProduccion(Double numPrestamo, ClientInfoVO clientInfo) {
		
		boolean confirmacion= false;
		CredOtHistorico credOtHistorico= null;
		
		try {
			credOtHistorico = credOtHistoricoDAO.consultarCreditoOtorgadoHistorico(numPrestamo);
					
			//validacion
			if(credOtHistorico != null){
				System.out.println("historico credito otorgado encontrado-> " + credOtHistorico.getIdCredOtHistorico());
				// The copy into production must come before the delete, so a save that fails or
				// returns false never loses the row.
				confirmacion = creditoOtorgadoDAO.guardarCreditoOtorgadoHistoricoProduccion(credOtHistorico);
				if(confirmacion){
					credOtHistoricoDAO.delete(credOtHistorico);
					System.out.println("credito otorgado eliminado de historico-> " + credOtHistorico.getIdCredOtHistorico());
					confirmacion= true; 	
				}
			}else{
				confirmacion=  false;
			}	
		return confirmacion;	
		}catch (Exception e) {
			e.printStackTrace();
			throw ExceptionFactory.getInstance().createException(3007);	
		}
		
	}
	
	/**
	 * Does the same as cambioHistoricoProduccion in the opposite direction, from production into
	 * history, and reports failures as code 2010.
	 */
	public boolean cambioProduccionHistorico(Double numPrestamo, ClientInfoVO clientInfo) {
	
		boolean confirmacion= false;
		
		try {
			CreditoOtorgado creditoOtorgado= new CreditoOtorgado();
			creditoOtorgado.setNumeroPrestamo(numPrestamo);
			creditoOtorgado = creditoOtorgadoDAO.consultaDatosPrestamo(numPrestamo);
						
			//validacion
			if(creditoOtorgado != null){
				System.out.println("credito otorgado encontrado-> " + creditoOtorgado.getIdCreditoOtorgado());
				// The history save runs first, and the production row is deleted only when it
				// returns true.
				confirmacion = credOtHistoricoDAO.guardarCreditoOtorgadoHistorico(creditoOtorgado);
				if(confirmacion){
					creditoOtorgadoDAO.delete(creditoOtorgado);
					System.out.println("credito otorgado eliminado de produccion-> " + creditoOtorgado.getIdCreditoOtorgado());
					confirmacion= true; 	
				}
			}else{
				confirmacion=  false;
			}	
		return confirmacion;	
		}catch (Exception e) {
			e.printStackTrace();
			throw ExceptionFactory.getInstance().createException(2010);	
		}
	}

	/**
	 * Returns null without querying when numRenrivan is zero or negative, and also when nothing
	 * matches. Only the first match is returned. Failures become code 506.
	 */
	public Deduccion consultaDeduccionDerechohabiente(int numRenrivan) {
		Deduccion deduccionResultado = null;
		try {
			if(numRenrivan > 0){

				Derechohabiente derechohabiente = new Derechohabiente();
				derechohabiente.setNumRenrivan(numRenrivan);

				Plaza plaza =new Plaza();
				plaza.setDerechohabiente(derechohabiente);

				Deduccion deduccionBusqueda = new Deduccion();
				deduccionBusqueda.setPlaza(plaza);

				// The probe carries only the RENRIVAN number, nested as Deduccion, then Plaza, then
				// Derechohabiente.
				List<Deduccion> deducciones = deduccionesDAO.findByExample(deduccionBusqueda);

				if(deducciones != null && !deducciones.isEmpty()) {
					deduccionResultado = deducciones.get(0);
				}
			}

			return deduccionResultado;
		}catch(Exception e) {
			e.printStackTrace();
			throw ExceptionFactory.getInstance().createException(506);
		}
	}
	
	/**
	 * Returns null, not an empty list, when numRenrivan is not positive or nothing matches.
	 * Otherwise it returns a one-element list holding only the first match, even when more are
	 * found.
	 */
	public List<CreditoOtorgado> consultaPrestamosProduccion(int numRenrivan) {
		
		List<CreditoOtorgado> listaCreditos = null;
		
		CreditoOtorgado creditoOtorgado= null;
		
		
		try {
			if(numRenrivan > 0){

				Derechohabiente derechohabiente = new Derechohabiente();
				derechohabiente.setNumRenrivan(numRenrivan);

				creditoOtorgado= new CreditoOtorgado();
				creditoOtorgado.setDerechohabiente(derechohabiente);

				
				// The probe holds only the RENRIVAN number on its Derechohabiente, so every loan
				// of that beneficiary matches, though only the first is kept.
				List<CreditoOtorgado> creditos = creditoOtorgadoDAO.findByExample(creditoOtorgado);

				if(creditos != null && !creditos.isEmpty()) {
					creditoOtorgado= creditos.get(0);
					listaCreditos = new ArrayList<CreditoOtorgado>();
					listaCreditos.add(creditoOtorgado);
				}
			}

			return listaCreditos;
		}catch(Exception e) {
			e.printStackTrace();
			throw ExceptionFactory.getInstance().createException(506);
		}
	}
	
	/**
	 * Unlike consultaPrestamosProduccion, this returns an empty list rather than null for a
	 * non-positive number or no match. Otherwise it returns a list with only the first history
	 * entry. Errors become code 506.
	 */
	public List<CredOtHistorico> consultaPrestamosHistorico(int numRenrivan)  {
		
		List<CredOtHistorico> listCredOtHistorico= new ArrayList<CredOtHistorico>();
		
		CredOtHistorico credOtHistorico= null;
				
		try {
			if(numRenrivan > 0){

				Derechohabiente derechohabiente = new Derechohabiente();
				derechohabiente.setNumRenrivan(numRenrivan);

				credOtHistorico= new CredOtHistorico();
				credOtHistorico.setDerechohabiente(derechohabiente);

				List<CredOtHistorico> creditosHistorico = credOtHistoricoDAO.findByExample(credOtHistorico);

				if(creditosHistorico != null && !creditosHistorico.isEmpty()) {
					credOtHistorico= creditosHistorico.get(0);
					listCredOtHistorico.add(credOtHistorico);
				}
		   	}
			
			return listCredOtHistorico;
		}catch(Exception e) {
			e.printStackTrace();
			throw ExceptionFactory.getInstance().createException(506);
		}
	
	}


	//busqueda general de devoluciones
	public List<Devolucion> consultaDevolucionGeneral(int numPrestamo) {
		

		// Stays null for a non-positive number or when no refunds are found, so callers get null
		// rather than an empty list. Otherwise it becomes a one-element list with the first
		// refund.
		List<Devolucion> listDevolucion = null;
		
		CreditoOtorgado creditoOtorgado= null;
				
		try {
			if(numPrestamo > 0){

				creditoOtorgado= new CreditoOtorgado();
				// The loan number is held as a Double, so 1234 is passed to the DAO as 1234.0.
				creditoOtorgado.setNumeroPrestamo(new Double(numPrestamo));

				Devolucion devolucion = new Devolucion();
				devolucion.setCreditoOtorgado(creditoOtorgado);
				
				// by the loan's number (an example of the refund matched its id 0 and no loan)
				List<Devolucion> devoluciones = devolucionesDAO.consultarDevolucionesByNumPrestamo(creditoOtorgado.getNumeroPrestamo());

				if(devoluciones != null && !devoluciones.isEmpty()) {
					devolucion = devoluciones.get(0);
					listDevolucion = new ArrayList<Devolucion>();
					listDevolucion.add(devolucion);
			   	}
			}

			return listDevolucion;
		}catch(Exception e) {
			e.printStackTrace();
			throw ExceptionFactory.getInstance().createException(506);
		}
	}
	
	
	//busqueda particular de devoluciones
		public Devolucion consultaDevolucionParticular(int numPrestamo) {
			// Stays null for a non-positive number or when the DAO finds nothing. Otherwise it
			// holds the single refund the DAO returns. Failures become code 506.
			Devolucion  devolucionResponse=null;
			try {
				if(numPrestamo > 0){

					CreditoOtorgado creditoOtorgado= new CreditoOtorgado();
					creditoOtorgado.setNumeroPrestamo(new Double(numPrestamo));

					Devolucion devolucion = new Devolucion();
					devolucion.setCreditoOtorgado(creditoOtorgado);
					
					
					// The number goes from int to Double and back to int, so the DAO receives
					// numPrestamo unchanged; for example, 1234 becomes 1234.0 and then 1234 again.
					Devolucion devoluciones = devolucionesDAO.consultarDevolucionParticular(devolucion.getCreditoOtorgado().getNumeroPrestamo().intValue());

					if(devoluciones != null ) {
						devolucionResponse= devoluciones;
				   	}
				}

				return devolucionResponse;
			}catch(Exception e) {
				e.printStackTrace();
				throw ExceptionFactory.getInstance().createException(506);
			}
		}
	
	
}
