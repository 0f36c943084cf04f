package net.evdator.application.service.impl;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import net.evdator.application.exception.ExceptionFactory;
import net.evdator.application.integration.dao.ICreditoSolicitadoDAO;
import net.evdator.application.integration.dao.ISolicitudRechazadaDAO;
import net.evdator.application.integration.entity.CatRechazo;
import net.evdator.application.integration.entity.CreditoSol;
import net.evdator.application.integration.entity.Derechohabiente;
import net.evdator.application.integration.entity.SolRechazada;
import net.evdator.application.service.CRUDCatalogoRechazosService;
import net.evdator.application.service.DerechohabienteService;
import net.evdator.application.service.IRechazoVisualBEService;
import net.evdator.application.vo.ClientInfoVO;
import net.evdator.application.vo.RechazoVO;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;

/**
 * Service for rejecting credit requests. Requests are read through the credit request DAO, and
 * beneficiaries are looked up through the beneficiary service.
 */
public class RechazoVisualBEService implements IRechazoVisualBEService
{
	
//	Inyección de la clase DAO entitiManager
	@Autowired
	@Qualifier("RechazoVisualCreditoSolicitadoDAO")
	private ICreditoSolicitadoDAO creditoSolicitadoDAO;
	
	@Autowired
	@Qualifier("cDerechohabienteService")
	private DerechohabienteService derechohabienteService;
	
	@Autowired
	@Qualifier("solicitudRechazadaDAO")
	private ISolicitudRechazadaDAO solicitudRechazadaDAO;
	
	@Autowired
	@Qualifier("crudCatalogoRechazosService")
	private CRUDCatalogoRechazosService crudCatalogoRechazos;
	
	public boolean actualizarPresolicitud(CreditoSol solicitud) 
	{
		return creditoSolicitadoDAO.updateCreditoSol(solicitud);
	}

	/**
	 * Looks up the beneficiary by RFC first. If nothing matches, error 2042 is thrown instead of
	 * returning an empty list.
	 */
	public List<CreditoSol> buscarSolicitudPorRFC(String RFC) 
	{
			Derechohabiente derechohabiente = new Derechohabiente();
			derechohabiente.setRfc(RFC);
			List<Derechohabiente> derechohabienteResultadoDeBusqueda = derechohabienteService.findDerechohabiente(derechohabiente);
			if(derechohabienteResultadoDeBusqueda.isEmpty())
				throw ExceptionFactory.getInstance().createException(2042);
			// When several beneficiaries share the RFC, only the first one is used and the rest
			// are ignored.
			derechohabiente = derechohabienteResultadoDeBusqueda.get(0);
			CreditoSol creditoSol = new CreditoSol();
			creditoSol.setDerechohabiente(derechohabiente);
			return creditoSolicitadoDAO.findByExample(creditoSol);
	}

	/**
	 * Returns a list of exactly three elements in a fixed order: folio, full name, RFC. Callers
	 * read them by position.
	 */
	public List<String> buscarSolicitudPorFolioyAnio(double folio, int anio) 
	{
			CreditoSol solicitud = new CreditoSol();
			solicitud.setNumeroFolio(folio);
			solicitud.setAnio(anio);
			// The example holds only folio and year, and only the first result is read. No result
			// throws 2040 and a null first element throws 2041.
			List<CreditoSol> creditos = creditoSolicitadoDAO.findByExample(solicitud);
			//creditos solo debe de traernos el usuario con la solicitud con el folio que estamos buscando
			if(!creditos.isEmpty())
			{
				CreditoSol credito = creditos.get(0);
				if(credito != null) 
				{
					//buscamos en credito un derechohabiente y extraemos el nombre y apellidos
					String nombre = credito.getDerechohabiente().getNombre() + " " + credito.getDerechohabiente().getPrimerApellido() + " " + credito.getDerechohabiente().getSegundoApellido();
					//también se obtiene el RFC
					String RFC = credito.getDerechohabiente().getRfc();
					//el folio
					String folioSol = String.valueOf(folio);
					// The order of the adds defines the positions callers rely on. The folio comes
					// from String.valueOf(double), so 1234 becomes "1234.0".
					List<String> datosU = new ArrayList<String>();
					datosU.add(folioSol);
					datosU.add(nombre);
					datosU.add(RFC);
					
					return datosU;
				}
				else 
					throw ExceptionFactory.getInstance().createException(2041);
			}
			else
			{
				throw ExceptionFactory.getInstance().createException(2040);
			}
	}

	public boolean agregarSolicitudRechazada(double folioSolicitud,
			List<Integer> motivoRechazo) 
	{
		// Se agregan los motivos que la solicitud aun no tiene y se mantienen los anteriores
		List<Integer> nuevos = new ArrayList<Integer>(motivoRechazo);
		for(CatRechazo rechazo : consultaRechazosFolio(folioSolicitud))
			nuevos.remove(rechazo.getIdCatRechazo());
		return guardaRechazos(folioSolicitud, nuevos);
	}

	/**
	 * Los rechazos vigentes registrados para la solicitud cuyo numero de folio se ingresa.
	 */
	public List<CatRechazo> consultaRechazosFolio(double folioSolicitud) 
	{
		List<CatRechazo> rechazos = new ArrayList<CatRechazo>();
		for(SolRechazada solRechazada : rechazosFolio(folioSolicitud))
			rechazos.add(solRechazada.getCatRechazo());
		return rechazos;
	}

	/**
	 * Da de baja los rechazos vigentes de la solicitud del folio cuyos motivos vienen en la lista;
	 * true si se dio de baja al menos uno.
	 */
	public boolean eliminarSolicitudRechazada(double folioSolicitud,
			List<Integer> numeroRechazo) 
	{
		boolean hecho = false;
		for(SolRechazada solRechazada : rechazosFolio(folioSolicitud))
			if(numeroRechazo.contains(solRechazada.getCatRechazo().getIdCatRechazo()))
				hecho |= solicitudRechazadaDAO.deleteSolRechazada(solRechazada);
		return hecho;
	}

	public boolean registraRechazos(double folioSolicitud, List<Integer> motivoRechazos,ClientInfoVO clientInfo) 
	{
		return guardaRechazos(folioSolicitud, motivoRechazos);
	}

	private List<SolRechazada> rechazosFolio(double folioSolicitud)
	{
		List<SolRechazada> rechazos = new ArrayList<SolRechazada>();
		CreditoSol solicitud = new CreditoSol();
		solicitud.setNumeroFolio(folioSolicitud);
		for(CreditoSol credito : creditoSolicitadoDAO.findByExample(solicitud))
		{
			SolRechazada ejemplo = new SolRechazada();
			ejemplo.setCreditoSol(credito);
			rechazos.addAll(solicitudRechazadaDAO.findByExample(ejemplo));
		}
		return rechazos;
	}

	/**
	 * Guarda un rechazo vigente con fecha de hoy por cada motivo, sobre la solicitud del folio;
	 * false si no hay solicitud con ese folio.
	 */
	private boolean guardaRechazos(double folioSolicitud, List<Integer> motivoRechazos)
	{
		CreditoSol solicitud = new CreditoSol();
		solicitud.setNumeroFolio(folioSolicitud);
		List<CreditoSol> creditos = creditoSolicitadoDAO.findByExample(solicitud);
		if(creditos.isEmpty())
			return false;
		return guardaRechazos(creditos.get(0), motivoRechazos);
	}

	private boolean guardaRechazos(CreditoSol credito, List<Integer> motivoRechazos)
	{
		for(Integer motivo : motivoRechazos)
			solicitudRechazadaDAO.save(new SolRechazada(0, new CatRechazo(motivo), credito, new Date(), "0"));
		return true;
	}

	public List<CatRechazo> consultaTodoLosRechazos() 
	{
		return crudCatalogoRechazos.findCatRechazos();
	}

	/**
	 * The credit must exist by id or 2039 is thrown. With no rejections found for that credit, the
	 * reasons are registered. Otherwise they are added to the existing ones.
	 */
	public boolean rechazarSolicitud(RechazoVO rechazo,ClientInfoVO clientInfo) 
	{
		CreditoSol credito = creditoSolicitadoDAO.findByIdCreditoSol(rechazo.getIdCreditoSol());
		if(credito != null)
		{
			SolRechazada ejemplo = new SolRechazada();
			ejemplo.setCreditoSol(credito);
			List<SolRechazada> listaTemporal = solicitudRechazadaDAO.findByExample(ejemplo);
			// A null list is handled the same as an empty one, so both take the register path.
			if(listaTemporal == null || listaTemporal.isEmpty())
			{
				return guardaRechazos(credito, rechazo.getMotivoRechazo());
			}
			else
			{//Se agregarán los nuevos rechazos y se mantendrán los anteriores
			 //Existe una solicitud registrada entonces actualizar los registros de rechazo
			 List<Integer> nuevos = new ArrayList<Integer>(rechazo.getMotivoRechazo());
			 for(SolRechazada solRechazada : listaTemporal)
				 nuevos.remove(solRechazada.getCatRechazo().getIdCatRechazo());
			 return guardaRechazos(credito, nuevos);
			}
		}
		else
		{
			 throw ExceptionFactory.getInstance().createException(2039);
		}
	}

	/**
	 * Both the folio and the reason list come from the same RechazoVO.
	 */
	public boolean superarRechazo(RechazoVO rechazo,ClientInfoVO clientInfo) 
	{
		return eliminarSolicitudRechazada(rechazo.getFolioSolicitud(),rechazo.getMotivoRechazo());
	}

}
