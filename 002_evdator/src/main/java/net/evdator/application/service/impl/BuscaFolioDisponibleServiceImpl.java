package net.evdator.application.service.impl;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Random;

import net.evdator.application.integration.dao.ICatalogoRamosEspecialesDAO;
import net.evdator.application.integration.dao.ICatalogoUnidadAdministrativaDAO;
import net.evdator.application.integration.entity.CatDelegacion;
import net.evdator.application.integration.entity.CatDelegacionId;
import net.evdator.application.integration.entity.CatPagaduria;
import net.evdator.application.integration.entity.CatPagaduriaId;
import net.evdator.application.integration.entity.CatRamoEspecial;
import net.evdator.application.integration.entity.CatUnidadAdmin;
import net.evdator.application.integration.entity.Plaza;
import net.evdator.application.service.BuscaFolioDisponibleService;
import net.evdator.application.service.ConsultarAVService;
import net.evdator.application.vo.Folio;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;

/**
 * Builds folios for a worker's plazas; counts, contents and availability come from
 * java.util.Random, so identical calls give different results.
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
		
	
	public List<Folio> buscarFolio(Integer entidad,Integer delegacion,Integer unidad, Integer ramo,String pagaduria) {
		List<Folio> folios = new ArrayList<Folio>();
		// One CatPagaduria and its id are shared by every folio in the returned list, so all of
		// them point to the same instance.
		CatPagaduria catPagaduria = new CatPagaduria();
		CatPagaduriaId idCatPagaduria = new CatPagaduriaId();
		Random r = new Random();		
		// nextInt(11) yields 0 to 10 folios, so the list can be empty; folio numbers run 0, 14, 28
		// and so on.
		int lim = 10,num = r.nextInt(lim + 1);
		for (int i = 0; i < num; i++) {
			Folio folio = consultarInformacionFolio(i * 14);
			if (folio != null) {
				// Only positive arguments replace the generated values; null, zero or negative
				// keep what consultarInformacionFolio produced.
				if ((entidad != null) && (entidad > 0)) folio.setEntidad(entidad);
				if ((delegacion != null) && (delegacion > 0)) folio.setDelegacion(delegacion);
				if ((unidad != null) && (unidad > 0)) folio.setUnidadAdministrativa(unidad);
				if ((ramo != null) && (ramo > 0)) {
					folio.setRamo(ramo);
					idCatPagaduria.setIdCatRamo(ramo);
					catPagaduria.setId(idCatPagaduria);
					folio.setCatPagaduria(catPagaduria);
				}
				if (pagaduria != null) {
					idCatPagaduria.setIdCatPagaduria(pagaduria);
					catPagaduria.setId(idCatPagaduria);
					folio.setCatPagaduria(catPagaduria);
				}
				
				folios.add(folio);				
			}			
		}
		return folios;		
	}

	
	public List<Folio> buscarFolioDisponible(Integer numRenrivan,Integer tipoPrestamo) {
		List<Folio> folios = new ArrayList<Folio>();
		CatUnidadAdmin unidad = null;
		List<Plaza> plazas = consultarAVService.consultarPlazasList(numRenrivan,null,"","","","","");
		for (Plaza plaza : plazas) {
			// The entidad id is held as text; it is trimmed and must parse as an integer, or
			// NumberFormatException ends the whole search.
			Integer entidad = Integer.parseInt(plaza.getCatPagaduria().getCatDelegacion().getId().getIdCatEntidadFed().trim());
			
			
			// A special-ramo unit takes precedence; the delegación lookup is the fallback and
			// never returns null.
			unidad = obtenerUnidadRamoEspecial(plaza.getCatPagaduria().getId().getIdCatRamo());
			if(unidad == null)
				unidad = obtenerUnidad(entidad,plaza.getCatPagaduria().getCatDelegacion().getId().getIdCatDelegacion());
			
			List<Folio> fols = buscarFolio(entidad,
										   plaza.getCatPagaduria().getCatDelegacion().getId().getIdCatDelegacion(),
										   unidad.getIdUnidadAdmin(), 
										   plaza.getCatPagaduria().getId().getIdCatRamo(),
										   plaza.getCatPagaduria().getId().getIdCatPagaduria());
			// tipoPrestamo must not be null; zero or negative keeps every folio.
			if (tipoPrestamo > 0) {
				for (Folio folio : fols) {
					System.out.println(" folio " + folio.getTipoPrestamo() + "tipo " + tipoPrestamo );
					// intValue makes this a numeric comparison instead of an Integer reference
					// comparison.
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
	 * Returns null when ramo lands in 400..500, 101 of 501 outcomes, about one call in five.
	 */
	public Folio consultarInformacionFolio(Integer numFolio) {
		Calendar c = new GregorianCalendar();
		Random r = new Random();
		
		Folio folio = null;		
		
		// nombramiento is one of 0, 10, 20 or 30.
		int limit = 3,nomb = r.nextInt(limit + 1) * 10;		
		int lim = 500,ramo = r.nextInt(lim + 1);											
		if (ramo < 400) {
			folio = new Folio();
			CatUnidadAdmin unidad = obtenerUnidad(0,0);
			folio.setEntidad(Integer.parseInt(unidad.getCatDelegacion().getId().getIdCatEntidadFed().trim()));
			folio.setDelegacion(unidad.getCatDelegacion().getId().getIdCatDelegacion());
			folio.setUnidadAdministrativa(unidad.getIdUnidadAdmin());
			folio.setAnio(c.get(Calendar.YEAR));
			// Calendar.MONTH is zero-based, so January is stored as 1.
			folio.setMes(c.get(Calendar.MONTH) + 1);
			folio.setNumFolio(numFolio);
			folio.setNombramiento(nomb);
			folio.setRamo(ramo);
			String subpartida = "A";
			folio.setSubpartida(subpartida);
			// Loan type falls in 14..19.
			int limite = 5,tipoPrestamo = r.nextInt(limite + 1) + 14;
			folio.setTipoPrestamo(tipoPrestamo);
			boolean tipoPresupuesto = obtenerTipoPresupuesto();
			folio.setTipoPresupuesto(tipoPresupuesto);
		}		
		return folio;	
	}

	
	/**
	 * The result does not depend on numFolio: true for 50001..100000, which is 50000 of 100001
	 * outcomes.
	 */
	public boolean validarFolioDisponible(Integer numFolio) {
		boolean res = false;
		Random r = new Random();
        int limit = 100000;
        int num = r.nextInt(limit + 1);
        if (num > 50000) res = true;
		return res;
	}
	
	/**
	 * With both ids positive the probe matches by delegación and entidad; otherwise it matches a
	 * random unit id from 0 to 8. The last match wins, and with no match the probe itself is
	 * returned.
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
		} else {
			Random r = new Random();  
	        int limit = 8;  
	        int  idUnidadAdmin = r.nextInt(limit + 1);
	        unidad.setIdUnidadAdmin(idUnidadAdmin);
		}               
		List<Object> formas = crudCatalogoUnidadAdministrativaDAO.findByExample(unidad);			
		for (Object object : formas) {
			unidad = ((CatUnidadAdmin) object);
		}  		   
		return unidad;          
	}

	private boolean obtenerTipoPresupuesto() {
		boolean res = false;
		int limi = 1;
		Random r = new Random(); 
		int tipoPresupuesto = r.nextInt(limi + 1);
		if (tipoPresupuesto > 0) res =true;
		return res; 
	}


	/**
	 * Returns the unit of the last special-ramo row for this ramo, or null when there is none.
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
