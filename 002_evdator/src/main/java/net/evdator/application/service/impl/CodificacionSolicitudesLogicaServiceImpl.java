/*
 * Certifies or rejects pending credit requests by their age. codificarSolicitudWS reads the day
 * limit from the catalog variable "DIAS CERTIFICACION" and the rejection id for "CANCELACION DE
 * SOLICITUD", then takes every request with status "R". Requests received within the limit become
 * "C" with today's certification date and are returned, and the rest get a rejection row. A
 * missing variable, a missing rejection reason or no pending requests each end in an exception
 * from ExceptionFactory, and each processed request is logged through BitacoraService.
 */
package net.evdator.application.service.impl;

import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import net.evdator.application.exception.ExceptionFactory;
import net.evdator.application.integration.dao.ICatalogoRechazosDAO;
import net.evdator.application.integration.dao.ICatalogoVariableDAO;
import net.evdator.application.integration.dao.ICreditoSolicitadoDAO;
import net.evdator.application.integration.dao.ISolicitudRechazadaDAO;
import net.evdator.application.integration.entity.CatRechazo;
import net.evdator.application.integration.entity.CatVariable;
import net.evdator.application.integration.entity.CreditoSol;
import net.evdator.application.integration.entity.SolRechazada;
import net.evdator.application.service.CodificacionSolicitudesLogicaService;
import net.evdator.application.vo.ClientInfoVO;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;

public class CodificacionSolicitudesLogicaServiceImpl implements CodificacionSolicitudesLogicaService{
	
	@Autowired
	@Qualifier(value = "creditoSolicitadoDAO")
	private ICreditoSolicitadoDAO creditoSolicitadoDAO;
	
	@Autowired
	@Qualifier(value = "catalogoVariableDAO")
	private ICatalogoVariableDAO catalogoVariableDAO;
	
	@Autowired
	@Qualifier(value = "solicitudRechazadaDAO")
	private ISolicitudRechazadaDAO solicitudRechazadaDAO;
	
	@Autowired
	@Qualifier(value = "catalogoRechazosDAO")
	private ICatalogoRechazosDAO catalogoRechazosDAO;
	
	public List<CreditoSol> codificarSolicitudWS(ClientInfoVO clientInfo){
		
		CatVariable catVariable = new CatVariable();
		catVariable.setDescripcion("DIAS CERTIFICACION");
		List catalogoVariables= catalogoVariableDAO.findByExample(catVariable);
		Double dias;
		dias=0.0;
		

		
		if(catalogoVariables.size()!=0){
			
			// With several matching variables, the last one's valor becomes the limit.
			for(Iterator iterator = catalogoVariables.iterator(); iterator.hasNext();){			
				CatVariable dia = (CatVariable) iterator.next();
				dias=dia.getValor();
			}
		
		
			List<CreditoSol> ListaSolicitudeAprobadas = new ArrayList<CreditoSol>();
			
			CatRechazo catRech = new CatRechazo();
			catRech.setDescripcion("CANCELACION DE SOLICITUD");
			List catRechazos = catalogoRechazosDAO.findByExample(catRech);
			int idCatRechazo=0;

			
			if(catRechazos.size() !=0){
				
				for(Iterator iterator = catRechazos.iterator(); iterator.hasNext();){			
					CatRechazo catRechazo = (CatRechazo) iterator.next();
					idCatRechazo=catRechazo.getIdCatRechazo();
				}
				
					// One SolRechazada instance serves every rejection; each use resets its id to
					// 0 and sets all its fields again before save.
					SolRechazada solicitudRechazada = new SolRechazada();
					List<CreditoSol> solicitudes = creditoSolicitadoDAO.fidAllEstatus("R");
				
				if (solicitudes.size() != 0){					
					
					for(Iterator iterator = solicitudes.iterator(); iterator.hasNext();){	
					CreditoSol creditoSol=(CreditoSol) iterator.next();
					Date fechaRecepcion = new Date();
					// A null receipt date would fail at getTime below.
					fechaRecepcion = creditoSol.getFechaRecepcionSolicitud();					
					Date fechaactual = new Date();
					
					long fechaInicialMs = fechaRecepcion.getTime();
					long fechaFinalMs = fechaactual.getTime();
					long diferencia = fechaFinalMs - fechaInicialMs;
					// The division is on longs, so it already drops partial days; for example, a
					// request received 36 hours ago gives 129600000 / 86400000 = 1 day.
					double difenciaFechas = Math.floor(diferencia / (1000 * 60 * 60 * 24));
					
					// With a limit of 3, a request 3 whole days old is still certified and one 4
					// days old is rejected.
					if((int)difenciaFechas<=dias){
						
						ListaSolicitudeAprobadas.add(creditoSol);
						creditoSol.setEstatus("C");
						creditoSol.setFechaCertificacion(fechaactual);
						creditoSolicitadoDAO.update(creditoSol);
						
					}else{
						solicitudRechazada.setIdSolRechazada(0);
						CatRechazo catRechazo2 = new CatRechazo();
						catRechazo2.setIdCatRechazo(idCatRechazo);
						solicitudRechazada.setCatRechazo(catRechazo2);
						// The rejection refers to the request through a new CreditoSol holding
						// only its id.
						CreditoSol creditoSoli = new CreditoSol();
						creditoSoli.setIdCreditoSol(creditoSol.getIdCreditoSol());
						solicitudRechazada.setCreditoSol(creditoSoli);
						solicitudRechazada.setFechaRechazo(fechaactual);
						solicitudRechazada.setEliminado("0");
						solicitudRechazadaDAO.save(solicitudRechazada);
					}
					
					// Certified and rejected requests are logged alike.
					BitacoraService.getInstance().registrarBitacora(2, 9,
					creditoSol.getIdCreditoSol(), "CREDITO_SOL",clientInfo);
					
					}
					
					// Holds only the certified requests; rejected ones are left out.
					return ListaSolicitudeAprobadas;
				}
				else
				{
					throw ExceptionFactory.getInstance().createException(2129);	
				}
				}
				else
				{
					throw ExceptionFactory.getInstance().createException(2127);	
				}
			} else{
				throw ExceptionFactory.getInstance().createException(2128);	
			}

	}
}
