/*
 * Works out, for each delegation, the amount to request in a return filing and stores one
 * RadicacionSol for each delegation that gets one. It reads the automatic projections ("1") of the
 * current and the previous month and pairs them by delegation id. It adds the additional and
 * personal return sums the returns DAO gives for that delegation, then picks a formula from how
 * these three values compare. All requests stored in one run share the number one above the value
 * numSolitudMax returns. The four DAOs come from Spring or from the setters.
 */
package net.evdator.application.service.impl;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

import net.evdator.application.integration.dao.ICreditoOtorgadoDAO;
import net.evdator.application.integration.dao.IDevolucionesDAO;
import net.evdator.application.integration.dao.IProyeccionDevolucionesDAO;
import net.evdator.application.integration.dao.IRadicacionDevolucionesDAO;
import net.evdator.application.integration.entity.ProyDevolucion;
import net.evdator.application.integration.entity.RadicacionSol;
import net.evdator.application.service.RecepcionOficioRadicacionDevolucionBEService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;

public class RecepcionOficioRadicacionDevolucionBEServiceImpl 
implements RecepcionOficioRadicacionDevolucionBEService {

	@Autowired
	@Qualifier("iProyeccionDevolucionesDAO")
	private IProyeccionDevolucionesDAO iProyeccionDevolucionesDAO;

	@Autowired
	@Qualifier("iRadicacionDevolucionesDAO")
	private IRadicacionDevolucionesDAO iRadicacionDevolucionesDAO;

	@Autowired
	@Qualifier("iCreditoOtorgadoDAO")
	private ICreditoOtorgadoDAO iCreditoOtorgadoDAO;
	
	@Autowired
	@Qualifier("iDevolucionesDAO")
	private IDevolucionesDAO iDevolucionesDAO;
	
	/**
	 * Switches the System.out tracing of A, B, C and the chosen formula. No code here sets it, so
	 * tracing stays off.
	 */
	private boolean debug = false;

	public RecepcionOficioRadicacionDevolucionBEServiceImpl(){}
	public void setICreditoOtorgadoDAO(ICreditoOtorgadoDAO creditoOtorgadoDAO){
		this.iCreditoOtorgadoDAO = creditoOtorgadoDAO;
	}
	public void setIDevolucionesDAO (IDevolucionesDAO iDevolucionesDAO){
		this.iDevolucionesDAO = iDevolucionesDAO;
	}
	public void setIProyeccionDevolucionesDAO(IProyeccionDevolucionesDAO proyeccionDevolucionesDAO){
		this.iProyeccionDevolucionesDAO = proyeccionDevolucionesDAO;
	}
	public void setIRadicacionDevolucionesDAO(IRadicacionDevolucionesDAO radicacionDevolucionesDAO){
		this.iRadicacionDevolucionesDAO = radicacionDevolucionesDAO;
	}

	/**
	 * Returns true once any merge gives back a request with a positive id. Returns false when no
	 * delegation gets a request or no merge returns one.
	 */
	public boolean determinarImporteSolicitud() {
			
		RadicacionSol radDevolucion = new RadicacionSol();
		
		// Obtencion del mes y anio corriente
		Calendar fechaTransferenciaCal = Calendar.getInstance();
		
		// Calendar.MONTH counts from 0, so mesAct is 1 to 12 and mesAnt is the previous month's
		// number, which is 0 in January.
		int anio = fechaTransferenciaCal.get(Calendar.YEAR);
		int anioAnt = anio;
		int mesAct = fechaTransferenciaCal.get(Calendar.MONTH) + 1;
		int mesAnt = fechaTransferenciaCal.get(Calendar.MONTH);
		String automatica = "1";
		
		// January rolls back to December of the year before: year Y, month 1 gives mesAnt 12 of
		// year Y-1.
		if (mesAnt == 0) {
			mesAnt = 12;
			anioAnt--;
		}

		boolean banderaRecepcion = false;
		
		List<ProyDevolucion> consultaProyeccionActual  = iProyeccionDevolucionesDAO.consultaProyeccion(mesAct, anio,automatica);
		List<ProyDevolucion> consultaProyeccionAnterior = iProyeccionDevolucionesDAO.consultaProyeccion(mesAnt, anioAnt,automatica);
			
		
		// Read once before the loop, so every request stored in this run gets the same
		// numSolicitud + 1.
		Integer numSolicitud = iRadicacionDevolucionesDAO.numSolitudMax(0, "");  // --> Obtencion de numero de solicitud
		
				for(int i = 0; i< consultaProyeccionActual.size(); i++){
					ProyDevolucion proyDevActual = consultaProyeccionActual.get(i);
					// Last month's projection of the same delegation: the two months need not hold
					// the same delegations, and a delegation without last month's is left out.
					ProyDevolucion proyDevAnt = null;
					for (ProyDevolucion anterior : consultaProyeccionAnterior) {
						// There is no break, so if a delegation appears twice in last month's
						// list, the last match is used.
						if (anterior.getCatDelegacion().getId().equals(proyDevActual.getCatDelegacion().getId())) {
							proyDevAnt = anterior;
						}
					}
					if (proyDevAnt == null) {
						continue;
					}
					
					// The two sums are unboxed in the addition below, so a null from either call
					// throws NullPointerException.
					Double devAdicional = iDevolucionesDAO.sumatoriaDevolucionesAdicionales(proyDevActual.getCatDelegacion().getId());
					Double devPersonal = iDevolucionesDAO.sumatoriaDevolucionesPersonales(proyDevActual.getCatDelegacion().getId());
					Double devoluciones = devAdicional + devPersonal; // -> C
					
					// A is last month's projection less its committed budget, B is this month's
					// projection, and C is the sum of both return totals.
					Double proyAnt = proyDevAnt.getProyeccion() - proyDevAnt.getPresupuestoComprometido();// -> A
					Double proyAct = proyDevActual.getProyeccion();// -> B
					
					Double importeSol = 0.0;
					if(debug){
						System.out.println("A --> " + proyAnt);
						System.out.println("B --> " + proyAct);
						System.out.println("C --> " + devoluciones);
					}
										
					// A above B with no returns stores nothing for this delegation; for example
					// A=100, B=80, C=0.
					if (proyAnt>proyAct && devoluciones.equals(0.0)){
						if(debug){System.out.println("Operacion --> no se solicita radicacion");}
					}else{
					
						// The five checks are not exclusive, and each match overwrites importeSol,
						// so the last one that holds wins. With A=50, B=80, C=0, this check gives
						// 80+0-50=30, then the last check gives 80. Ties such as A equal to B with
						// C above 0 match none, so 0 is stored.
						if(proyAnt<proyAct && proyAnt>devoluciones){
							if(debug){System.out.println("Operacion --> B + C - A");}
							importeSol = proyAct + devoluciones - proyAnt;
						}
						if(proyAnt<proyAct && proyAnt<devoluciones){
							if(debug){System.out.println("Operacion --> B + C - A");}
							importeSol = proyAct + devoluciones - proyAnt;
						}
						// For example A=100, B=80, C=30: 100+30-80=50.
						if(proyAnt>proyAct && proyAnt>devoluciones){
							if(debug){System.out.println("Operacion --> A + C - B");}
							importeSol = proyAnt + devoluciones - proyAct;
						}
						if(proyAnt>proyAct && proyAnt<devoluciones){
							if(debug){System.out.println("Operacion --> A + C - B");}
							importeSol = proyAnt + devoluciones - proyAct;
						}
						if (proyAct>proyAnt && devoluciones.equals(0.0)){
							if(debug){System.out.println("Operacion --> importe a solicitar ser\u00e1 B");}
							importeSol = proyAct;
						}
						
						// A new request for each delegation: the one merged in the previous pass
						// is the stored entity itself, and merging it again would store nothing.
						radDevolucion = new RadicacionSol();
						radDevolucion.setCatDelegacion(proyDevActual.getCatDelegacion());
						// The personal part is the request amount less the additional returns, so
						// importeSol 50 with devAdicional 20 gives 30. It is negative when
						// devAdicional exceeds importeSol.
						radDevolucion.setMontoPersonal(importeSol - devAdicional);
						radDevolucion.setMontoAdicional(devAdicional);
						radDevolucion.setAutorizada("0");
						radDevolucion.setNumSolicitud(numSolicitud + 1); // -> numero de solicitud
						radDevolucion.setTipoRadicacion("0");
						radDevolucion.setFecha(new Date());
						
						// The object merge returns replaces radDevolucion, and that object is what
						// the id check reads.
						radDevolucion = (RadicacionSol)iRadicacionDevolucionesDAO.merge(radDevolucion);
						
						// Once true, later delegations cannot set the flag back to false.
						if(radDevolucion != null && radDevolucion.getIdRadicacionSol() > 0){
							banderaRecepcion = true;
						}
					}
				}
				
				return banderaRecepcion;
	}
}
