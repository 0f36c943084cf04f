/*
 * Saves a yearly calendar header together with its period details. It also answers two
 * user-context questions: whether the user's ramo appears in the pensioner catalog, and which
 * distribution-control records apply to the user's ramo and pagaduria. The save merges the header
 * first and then attaches every detail to the merged copy, so the header must succeed before any
 * detail is written. The query methods catch every exception and return their default or partial
 * result instead of failing.
 */
package net.evdator.application.service.impl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import net.evdator.application.exception.ExceptionFactory;
import net.evdator.application.integration.dao.ICalAnualOdDetDAO;
import net.evdator.application.integration.dao.ICalendarioDependenciaDAO;
import net.evdator.application.integration.dao.ICatalogoControlDistribucionODDAO;
import net.evdator.application.integration.dao.ICatalogoRamoPensionadoDAO;
import net.evdator.application.integration.entity.CalAnualOd;
import net.evdator.application.integration.entity.CalAnualOdDet;
import net.evdator.application.integration.entity.CatContDistOd;
import net.evdator.application.integration.entity.CatRPensionado;
import net.evdator.application.service.CalendarioDependenciaBEService;
import net.evdator.application.vo.DataUserVO;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;

/**
 * This class provides the save logic and util features of
 * CalendarioDependencia.
 * 
 */

public class CalendarioDependenciaBEServiceImpl implements
		CalendarioDependenciaBEService {
	/**
	 * The four DAOs are injected by qualifier; only the calendar DAO also has a setter.
	 */
	@Autowired
	@Qualifier("calendarioDependenciaDAO")
	private ICalendarioDependenciaDAO calendarioDependenciaDAO;
	@Autowired
	@Qualifier("calAnualOdDetDAO")
	private ICalAnualOdDetDAO calAnualOdDetDAO;
	@Autowired
	@Qualifier("catalogoRamoPensionadoDAO")
	private ICatalogoRamoPensionadoDAO catalogoRamoPensionadoDAO;
	@Autowired
	@Qualifier("crudCatalogoControlDistribucionODDAO")
	private ICatalogoControlDistribucionODDAO catalogoControlDistribucionOdDAO;
	
	public void setCalendarioDependenciaDAO(
			ICalendarioDependenciaDAO calendarioDependenciaDAO) {
		this.calendarioDependenciaDAO = calendarioDependenciaDAO;
	}
	//SALVA EL CALENDARIO POR MES/QUINCENA
	public boolean saveCalendarioDependencia(CalAnualOd entity, DataUserVO usuario, List<CalAnualOdDet> calOdDet) {
		// Details are numbered 1..n in list order, and the number goes up only after a successful
		// merge. With 12 details they are numbered 1..12 with nota "M"; with 24 they are 1..24
		// with "Q".
		int quincena = 1;
		String nota = "Q";
		List<CalAnualOdDet> lista = calOdDet;
		// Clearing the header id, like clearing the detail ids below, makes the merge create a new
		// calendar.
		entity.setIdCalAnualOd(null);
		System.out.println(entity.getEliminado());
		System.out.println(entity.getAnio());
		System.out.println(entity.getCalAnualOdDets());
		System.out.println(entity.getFecha());
		System.out.println(entity.getIdCalAnualOd());
		// getCatPagaduria() and its id must be non-null, or the method fails here before anything
		// is merged.
		System.out.println(entity.getCatPagaduria().getId().getIdCatPagaduria());
		System.out.println(entity.getCatPagaduria().getId().getIdCatRamo());
		Object res = null;
		// The merged copy returned here, not the caller's entity, becomes the parent of every
		// detail. A null result aborts with error 2150 before any detail is written.
		res = calendarioDependenciaDAO.merge(entity);
		if(res==null){
			throw ExceptionFactory.getInstance().createException(
					2150);
		}
		//asigna null a los ids para crear nuevos detalles
		for(CalAnualOdDet cal : lista){
			cal.setIdCalAnualOdDet(null);
		}
		
		// Exactly 24 details means "Q". Any other count, including zero, means "M".
		if(lista.size() == 24){
			// Es quincenal
			nota = "Q";
			for(CalAnualOdDet cal : lista){
				cal.setQuincena(quincena);
				cal.setNota(nota);
				cal.setCalAnualOd((CalAnualOd)res);
				// The first detail whose merge throws stops the loop with error 2151. Details
				// merged before it have already been passed to the DAO.
				try{
					calAnualOdDetDAO.merge(cal);
					quincena++;
				}catch(Exception e){
					throw ExceptionFactory.getInstance().createException(
							2151);
				}
			}
		}else{
			// Es mensual
			nota = "M";
			for(CalAnualOdDet cal : lista){
				cal.setQuincena(quincena);
				cal.setNota(nota);
				cal.setCalAnualOd((CalAnualOd)res);
				try{
					calAnualOdDetDAO.merge(cal);
					quincena++;
				}catch(Exception e){
					throw ExceptionFactory.getInstance().createException(
							2151);
				}
			}
		}

		return true;
	}

	/**
	 * Returns true when data.getRamo() equals the ramo id of any pensioner catalog entry. It
	 * returns false for a null ramo, an empty catalog or any exception during the lookup.
	 */
	public boolean esPensionado(DataUserVO data) {
		
		boolean error = false;
		
		
		
		try{
		
		if(data.getRamo()!=null){
			
			List<CatRPensionado> catalogoRPensionados = catalogoRamoPensionadoDAO.findAllCatRPensionado();
			if (catalogoRPensionados.size() > 0 && catalogoRPensionados != null){
				for (CatRPensionado ramo : catalogoRPensionados){
					System.out.println("el ramo"+data.getRamo());
					
					
					// The loop does not stop at a match, but the result stays true once set.
					if(data.getRamo().equals(ramo.getCatRamo().getIdCatRamo())){
						
						error = true;
						
					}
					
				}
			}
		}
		
		
		return error;
		
		
		
		}catch(Exception e){
			return error;
		}
		
		
		
	}

	/**
	 * Fetches the distribution-control records for the user's ramo and pagaduria and keeps the
	 * first record seen for each quincenaDistribucion. Example: rows A(q1), B(q2), C(q1) produce a
	 * map of A and B, put C on the removal list, and return [A, B].
	 */
	@Override
	public List<CatContDistOd> obtenListaQuincenas(DataUserVO data) {
		List<CatContDistOd> listaQuincenas = new ArrayList<CatContDistOd>();
		List<CatContDistOd> registrosPorEliminar = new ArrayList<CatContDistOd>();
		HashMap <Integer, CatContDistOd> mapaQuincena = new HashMap<Integer, CatContDistOd>();
		List<CatContDistOd> listaPagaduriaORamo = new ArrayList<CatContDistOd>();
		
		try{
			
		
		
		
		
		// If either ramo or pagaduria is null, the list stays empty and an empty result is
		// returned.
		if(data.getPagaduria()!= null && data.getRamo()!= null){
			listaPagaduriaORamo = 
			catalogoControlDistribucionOdDAO.obtenListaPorRamoOPagaduria(data.getRamo(), data.getPagaduria());
			
				
				
			
		}
		
		
			if (listaPagaduriaORamo.size() > 0 && listaPagaduriaORamo != null){
				
				
				for (CatContDistOd objeto : listaPagaduriaORamo){
					
					if(mapaQuincena.containsKey(objeto.getQuincenaDistribucion())){
						
						
						System.out.println("el objeto repetido"+objeto.getIdCatContDistOd()+"quincena"+objeto.getQuincenaDistribucion());
						
						registrosPorEliminar.add(objeto);
						
						
					}else{
						
						System.out.println("el objeto agregado"+objeto.getIdCatContDistOd()+"quincena"+objeto.getQuincenaDistribucion());
						
						
						mapaQuincena.put(objeto.getQuincenaDistribucion(), objeto);
						
					}
					
					// Every record is added first, and the later duplicates are removed afterwards
					// with removeAll, which matches by equals.
					listaQuincenas.add(objeto);
					
				}
				
				
				if(registrosPorEliminar.size() > 0){
					System.out.println("la lista de eliminados"+registrosPorEliminar.size());
					listaQuincenas.removeAll(registrosPorEliminar);
					
				}
				
			}
		System.out.println("el tamaño de la lista total"+listaQuincenas.size());	
		
		
		
			
			return listaQuincenas;
		}catch(Exception e){
			
			return listaQuincenas;
			
		}
		
	}
}
