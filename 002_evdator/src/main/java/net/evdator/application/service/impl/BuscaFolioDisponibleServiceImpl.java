/*
 * Builds Folio views of loan applications and picks those that match a worker's plazas.
 * buscarFolioDisponible gets the worker's plazas from ConsultarAVService and resolves each plaza's
 * unidad administrativa, trying the special-ramo catalog first and then the unidad catalog by
 * entidad and delegación. It then passes the plaza's ids to buscarFolio, which turns each
 * application's folio number into a Folio through consultarInformacionFolio and keeps those that
 * pass the filters. validarFolioDisponible uses the same lookup, so a folio counts as taken
 * exactly when consultarInformacionFolio finds an application for it.
 */
package net.evdator.application.service.impl;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.List;

import net.evdator.application.integration.dao.ICatalogoRamosEspecialesDAO;
import net.evdator.application.integration.dao.ICatalogoUnidadAdministrativaDAO;
import net.evdator.application.integration.dao.ICreditoSolicitadoDAO;
import net.evdator.application.integration.dao.ICreditoSolicitadoPlazaDAO;
import net.evdator.application.integration.entity.CatDelegacion;
import net.evdator.application.integration.entity.CatDelegacionId;
import net.evdator.application.integration.entity.CatPagaduria;
import net.evdator.application.integration.entity.CatPagaduriaId;
import net.evdator.application.integration.entity.CatRamoEspecial;
import net.evdator.application.integration.entity.CatUnidadAdmin;
import net.evdator.application.integration.entity.CredSolPlaza;
import net.evdator.application.integration.entity.CreditoSol;
import net.evdator.application.integration.entity.Plaza;
import net.evdator.application.service.BuscaFolioDisponibleService;
import net.evdator.application.service.ConsultarAVService;
import net.evdator.application.vo.Folio;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;

/**
 * Folios for a worker's plazas: a folio is the numero_folio of a loan application (credito_sol);
 * its data are the application's and those of the plaza it was made on.
 */
public class BuscaFolioDisponibleServiceImpl implements BuscaFolioDisponibleService {

	@Autowired
	@Qualifier("crudCatalogoUnidadAdministrativaDAO")
	private ICatalogoUnidadAdministrativaDAO crudCatalogoUnidadAdministrativaDAO;
	
	@Autowired
	@Qualifier("consultarAVService")
	private ConsultarAVService consultarAVService; 
	
	@Autowired
	@Qualifier("crudCatalogoRamosEspecialesDAO")
	private ICatalogoRamosEspecialesDAO crudCatalogoRamosEspecialesDAO;

	@Autowired
	@Qualifier("creditoSolicitadoDAO")
	private ICreditoSolicitadoDAO creditoSolicitadoDAO;

	@Autowired
	@Qualifier("creditoSolicitadoPlazaDAO")
	private ICreditoSolicitadoPlazaDAO creditoSolicitadoPlazaDAO;
		
	
	/**
	 * A numeric filter argument that is null or not positive is ignored, but pagaduria is ignored
	 * only when null, so an empty string still filters. A folio whose application has no recorded
	 * plaza, and so no pagaduría, passes the ramo and pagaduría filters whatever they are. For
	 * example, entidad 9 with delegacion 0 keeps folios of entidad 9 in any delegación.
	 */
	public List<Folio> buscarFolio(Integer entidad,Integer delegacion,Integer unidad, Integer ramo,String pagaduria) {
		List<Folio> folios = new ArrayList<Folio>();
		// One CatPagaduria and one id are created per call and attached to every folio that had no
		// plaza. Those folios therefore share the same instance, and a change made through one is
		// seen by all.
		CatPagaduria catPagaduria = new CatPagaduria();
		CatPagaduriaId idCatPagaduria = new CatPagaduriaId();
		// The folios of the applications made in the entidad, delegación and unidad asked for
		// (each when positive).
		for (CreditoSol sol : creditoSolicitadoDAO.findByExample(new CreditoSol())) {
			// Applications without a folio number are skipped. consultarInformacionFolio queries
			// again by number and uses the first application returned, which need not be sol
			// itself when folio numbers repeat.
			Folio folio = sol.getNumeroFolio() == null ? null : consultarInformacionFolio(sol.getNumeroFolio().intValue());
			if (folio != null
					&& ((entidad == null) || (entidad <= 0) || (folio.getEntidad() == entidad))
					&& ((delegacion == null) || (delegacion <= 0) || (folio.getDelegacion() == delegacion))
					&& ((unidad == null) || (unidad <= 0) || (folio.getUnidadAdministrativa() == unidad))
					&& ((ramo == null) || (ramo <= 0) || (folio.getCatPagaduria() == null)
							|| ramo.equals(folio.getCatPagaduria().getId().getIdCatRamo()))
					&& ((pagaduria == null) || (folio.getCatPagaduria() == null)
							|| pagaduria.equals(folio.getCatPagaduria().getId().getIdCatPagaduria()))) {
				// Folios that already carry their plaza's pagaduría keep it.
				boolean sinPlaza = (folio.getCatPagaduria() == null);
				if ((entidad != null) && (entidad > 0)) folio.setEntidad(entidad);
				if ((delegacion != null) && (delegacion > 0)) folio.setDelegacion(delegacion);
				if ((unidad != null) && (unidad > 0)) folio.setUnidadAdministrativa(unidad);
				// Only plaza-less folios receive the ramo and pagaduría asked for. When both are
				// given, they end up on the same shared id object.
				if (sinPlaza && (ramo != null) && (ramo > 0)) {
					folio.setRamo(ramo);
					idCatPagaduria.setIdCatRamo(ramo);
					catPagaduria.setId(idCatPagaduria);
					folio.setCatPagaduria(catPagaduria);
				}
				if (sinPlaza && (pagaduria != null)) {
					idCatPagaduria.setIdCatPagaduria(pagaduria);
					catPagaduria.setId(idCatPagaduria);
					folio.setCatPagaduria(catPagaduria);
				}
				
				folios.add(folio);				
			}			
		}
		return folios;		
	}

	
	/**
	 * tipoPrestamo must be non-null, since it is unboxed to compare with 0. A value of 0 or less
	 * keeps every folio regardless of type. Folios are appended plaza by plaza, so a folio
	 * matching two plazas appears twice, as separate objects.
	 */
	public List<Folio> buscarFolioDisponible(Integer numRenrivan,Integer tipoPrestamo) {
		List<Folio> folios = new ArrayList<Folio>();
		CatUnidadAdmin unidad = null;
		List<Plaza> plazas = consultarAVService.consultarPlazasList(numRenrivan,"","","","","","");
		for (Plaza plaza : plazas) {
			// The entidad id is stored as text and trimmed before parsing, so " 9" becomes 9. A
			// non-numeric value throws NumberFormatException.
			Integer entidad = Integer.parseInt(plaza.getCatPagaduria().getCatDelegacion().getId().getIdCatEntidadFed().trim());
			
			
			// A special ramo's unidad takes precedence, and the entidad/delegación lookup runs
			// only when that lookup yields null. obtenerUnidad never returns null, so
			// unidad.getIdUnidadAdmin() below always has an object to read.
			unidad = obtenerUnidadRamoEspecial(plaza.getCatPagaduria().getId().getIdCatRamo());
			if(unidad == null)
				unidad = obtenerUnidad(entidad,plaza.getCatPagaduria().getCatDelegacion().getId().getIdCatDelegacion());
			
			List<Folio> fols = buscarFolio(entidad,
										   plaza.getCatPagaduria().getCatDelegacion().getId().getIdCatDelegacion(),
										   unidad.getIdUnidadAdmin(), 
										   plaza.getCatPagaduria().getId().getIdCatRamo(),
										   plaza.getCatPagaduria().getId().getIdCatPagaduria());
			if (tipoPrestamo > 0) {
				for (Folio folio : fols) {
					System.out.println(" folio " + folio.getTipoPrestamo() + "tipo " + tipoPrestamo );
					if (folio.getTipoPrestamo() == tipoPrestamo.intValue()) {
						folios.add(folio);
					}					
				}							
			}
			else folios.addAll(fols);				
		}
		return folios;		
	}

	
	
	
	/**
	 * The data of the application that holds the folio, or null when no application holds it.
	 */
	public Folio consultarInformacionFolio(Integer numFolio) {
		CreditoSol ejemplo = new CreditoSol();
		ejemplo.setNumeroFolio(numFolio.doubleValue());
		List<CreditoSol> solicitudes = creditoSolicitadoDAO.findByExample(ejemplo);
		if (solicitudes.isEmpty()) {
			return null;
		}
		CreditoSol sol = solicitudes.get(0);
		Calendar c = new GregorianCalendar();
		c.setTime(sol.getFechaSolicitud() != null ? sol.getFechaSolicitud() : new java.util.Date());
		Folio folio = new Folio();
		// The application must carry a delegación, a unidad administrativa and a loan type, which
		// are read here and below without null checks. The nombramiento is the only optional
		// association.
		folio.setEntidad(Integer.parseInt(sol.getCatDelegacion().getId().getIdCatEntidadFed().trim()));
		folio.setDelegacion(sol.getCatDelegacion().getId().getIdCatDelegacion());
		folio.setUnidadAdministrativa(sol.getCatUnidadAdmin().getIdUnidadAdmin());
		folio.setAnio(sol.getAnio() != null ? sol.getAnio() : c.get(Calendar.YEAR));
		// The year prefers the application's own anio, but the month always comes from the
		// calendar, so the two can disagree. Calendar months start at 0, hence the +1: March gives
		// 2, stored as 3.
		folio.setMes(c.get(Calendar.MONTH) + 1);
		folio.setNumFolio(numFolio);
		if (sol.getCatNombramiento() != null) folio.setNombramiento(sol.getCatNombramiento().getIdCatNombramiento());
		// Every folio gets subpartida "A", whatever its application holds.
		String subpartida = "A";
		folio.setSubpartida(subpartida);
		folio.setTipoPrestamo(sol.getCatTipoPrestamo().getIdCatTipoPrestamo());
		// The ramo and pagaduría are those of the plaza the application was made on.
		CredSolPlaza solPlaza = creditoSolicitadoPlazaDAO.findByIdCredSolPlazaRamoPag(sol.getIdCreditoSol());
		// Without a plaza record, the folio keeps ramo and pagaduría unset, and buscarFolio then
		// treats it as a plaza-less folio.
		if (solPlaza != null) {
			folio.setRamo(solPlaza.getPlaza().getCatPagaduria().getId().getIdCatRamo());
			folio.setCatPagaduria(solPlaza.getPlaza().getCatPagaduria());
		}
		return folio;
	}

	
	/**
	 * A folio is available while no application holds it.
	 */
	public boolean validarFolioDisponible(Integer numFolio) {
		return consultarInformacionFolio(numFolio) == null;
	}
	
	/**
	 * With both ids positive the probe matches by delegación and entidad; otherwise it has no
	 * filter. The last match wins, and with no match the probe itself is returned.
	 */
	private CatUnidadAdmin obtenerUnidad(Integer entidad,Integer delegacion) {
		CatUnidadAdmin unidad = new CatUnidadAdmin();
		if ((entidad > 0) && (delegacion > 0)) {
			CatDelegacion catDelegacion = new CatDelegacion();
			CatDelegacionId id = new CatDelegacionId();
			id.setIdCatDelegacion(delegacion);
			id.setIdCatEntidadFed(entidad.toString());
			catDelegacion.setId(id);
			unidad.setCatDelegacion(catDelegacion);
		}               
		List<Object> formas = crudCatalogoUnidadAdministrativaDAO.findByExample(unidad);			
		for (Object object : formas) {
			unidad = ((CatUnidadAdmin) object);
		}  		   
		return unidad;          
	}


	/**
	 * Probes the special-ramo catalog with a pagaduría carrying only the ramo, and returns the
	 * unidad of the last match. The result is null when nothing matches or the last match has no
	 * unidad; buscarFolioDisponible then falls back to obtenerUnidad.
	 */
	private CatUnidadAdmin obtenerUnidadRamoEspecial(Integer ramo) {
		CatUnidadAdmin unidad = null;		
		CatRamoEspecial ramoEsp = new CatRamoEspecial();
		CatPagaduria catPagaduria = new CatPagaduria();
		CatPagaduriaId id = new CatPagaduriaId();
		id.setIdCatRamo(ramo);
		catPagaduria.setId(id);
		ramoEsp.setCatPagaduria(catPagaduria);
		
		List<Object> formas = crudCatalogoRamosEspecialesDAO.findByExample(ramoEsp);			
		for (Object object : formas) {
			ramoEsp = ((CatRamoEspecial) object);
			unidad = ramoEsp.getCatUnidadAdmin();
		}  	
		return unidad;
	}
}
