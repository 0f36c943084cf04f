/*
 * Serves cash-desk payment screens with DAO lookups and one write. It reads a loan's real capital
 * as of the current year and quincena, and stores a FOPI record before reading back the URL of its
 * generated format after a fixed wait. It also probes for numbered FOPI keys, and gathers a
 * beneficiary's personal data, address, postal-code geography and phone in one object. Finally it
 * loads the discount order whose id findMaxOD returns first. The methods share no state beyond the
 * injected DAOs and services.
 */
package net.evdator.application.service.impl;

import java.util.Calendar;
import java.util.List;

import net.evdator.application.integration.dao.ICatalogoCodigoPostalDAO;
import net.evdator.application.integration.dao.ICatalogoDelegacionesDAO;
import net.evdator.application.integration.dao.IDHDireccionDAO;
import net.evdator.application.integration.dao.IDerechohabienteDAO;
import net.evdator.application.integration.dao.IDireccionDAO;
import net.evdator.application.integration.dao.IOrdenesDescuentoDAO;
import net.evdator.application.integration.dao.IPagoFopiDAO;
import net.evdator.application.integration.dao.ITelefonoDhDAO;
import net.evdator.application.integration.entity.CatCodigoPostal;
import net.evdator.application.integration.entity.Derechohabiente;
import net.evdator.application.integration.entity.DhDireccion;
import net.evdator.application.integration.entity.Direccion;
import net.evdator.application.integration.entity.OrdenDescuento;
import net.evdator.application.integration.entity.PasoFopi;
import net.evdator.application.integration.entity.Saldo;
import net.evdator.application.integration.entity.TelefonoDh;
import net.evdator.application.integration.utils.Quincena;
import net.evdator.application.service.ActualizarSaldoETLService;
import net.evdator.application.service.PagosCajaService;
import net.evdator.application.vo.ClientInfoVO;
import net.evdator.application.vo.DatosPersonales;
import net.evdator.application.vo.FormatoFopiVO;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;


public class PagosCajaServiceImpl implements PagosCajaService{
	@Autowired
	@Qualifier("pagoFopiDAO")
	private IPagoFopiDAO pagoFopiDAO;
	@Autowired
	@Qualifier("ActualizarSaldoETLService")
	private ActualizarSaldoETLService actualizarSaldoETLService;
	@Autowired
	@Qualifier("derechohabienteDAO")
	private IDerechohabienteDAO derechohabienteDAO;
	@Autowired
	@Qualifier("dhTelefonoDAO")
	private ITelefonoDhDAO telefonoDAO;
	@Autowired
	@Qualifier("direccionDAO")
	private IDireccionDAO direccionDAO;
	@Autowired
	@Qualifier("dhDireccionDAO")
	private IDHDireccionDAO dhDireccionDAO;
	@Autowired
	@Qualifier("codigoPostalDAO")
	private ICatalogoCodigoPostalDAO codigoPostalDAO;
	@Autowired
	@Qualifier("crudCatalogoDelegacionDAO")
	private ICatalogoDelegacionesDAO delegacionesDAO;
	@Autowired
	@Qualifier("OrdenDescuentoDAO")
	private IOrdenesDescuentoDAO odDAO;
	/**
	 * The quincena number of today is computed by Quincena.getQuincena. It returns 0 when no
	 * balance is found or its real capital is null.
	 */
	public double consultarSaldoActualizado(double numeroPrestamo, ClientInfoVO clientInfoVO){
		Saldo saldo = null;
		double capitalReal = 0;
		Calendar fechaActual = Calendar.getInstance();
		Integer anio = new Integer(fechaActual.get(Calendar.YEAR));
		Integer quincena =  new Integer(Quincena.getQuincena(fechaActual.getTime()));
		
		saldo = actualizarSaldoETLService.saldoHasta(numeroPrestamo,anio,quincena,clientInfoVO);
		
		if(saldo != null){
			if(saldo.getCapitalReal() != null)
				capitalReal = saldo.getCapitalReal();
		}
		return capitalReal;
	}
	/**
	 * Copies each field of the view object into a new PasoFopi and saves it. After the wait it
	 * looks up the URL by the same key, so the save has to come before the lookup.
	 */
	public String imprimirFormatoFOPI(FormatoFopiVO formatoFopiVO) {
		PasoFopi pasoFopi = new PasoFopi();
		
		pasoFopi.setLlave(formatoFopiVO.getLlave());
		pasoFopi.setCveDele(formatoFopiVO.getCveDele());
		pasoFopi.setCveCaja(formatoFopiVO.getCveCaja());
		pasoFopi.setNumFolio(formatoFopiVO.getNumFolio());
		pasoFopi.setFRecibo(formatoFopiVO.getFRecibo());
		pasoFopi.setCveSeg(formatoFopiVO.getCveSeg());
		pasoFopi.setCveSseg(formatoFopiVO.getCveSseg());
		pasoFopi.setCveReg(formatoFopiVO.getCveReg());
		pasoFopi.setCveCpto(formatoFopiVO.getCveCpto());
		pasoFopi.setImporte(formatoFopiVO.getImporte());
		pasoFopi.setNombre(formatoFopiVO.getNombre());
		pasoFopi.setApellidoPaterno(formatoFopiVO.getApellidoPaterno());
		pasoFopi.setApellidoMaterno(formatoFopiVO.getApellidoMaterno());
		pasoFopi.setRfc(formatoFopiVO.getRfc());
		pasoFopi.setCurp(formatoFopiVO.getCurp());
		pasoFopi.setNumRenrivan(formatoFopiVO.getNumRenrivan());
		pasoFopi.setCalle(formatoFopiVO.getCalle());
		pasoFopi.setNumExt(formatoFopiVO.getNumExt());
		pasoFopi.setNumInt(formatoFopiVO.getNumInt());
		pasoFopi.setColonia(formatoFopiVO.getColonia());	
		pasoFopi.setDeleMuni(formatoFopiVO.getDeleMuni());
		pasoFopi.setCodPostal(formatoFopiVO.getCodPostal());
		pasoFopi.setCiudadPob(formatoFopiVO.getCiudadPob());
		pasoFopi.setTelefono(formatoFopiVO.getTelefono());
		pasoFopi.setRamo(formatoFopiVO.getRamo());
		pasoFopi.setPagaduria(formatoFopiVO.getPagaduria());
		pasoFopi.setFechaLimite(formatoFopiVO.getFechaLimite());
		pasoFopi.setObserva(formatoFopiVO.getObserva());
		pasoFopi.setEstatusSipe(formatoFopiVO.getEstatusSipe());
		pasoFopi.setPagoSipe(formatoFopiVO.getPagoSipe());
		pasoFopi.setLoanNbr(formatoFopiVO.getLoanNbr());
		pasoFopi.setBandSicad(formatoFopiVO.getBandSicad());
		pasoFopi.setLoanTypeCd(formatoFopiVO.getLoanTypeCd());
		pasoFopi.setImporteSit(formatoFopiVO.getImporteSit());
		pasoFopi.setEstatusSit(formatoFopiVO.getEstatusSit());
		pasoFopi.setPagoSit(formatoFopiVO.getPagoSit());
        
		pagoFopiDAO.savePasoFopi(pasoFopi);
		
		// busy-wait before querying the URL of the generated format
		long retardo = 50000000000L;
		// The deadline is 50,000,000,000 ns, that is 50 seconds on System.nanoTime. The calling
		// thread spins until it passes.
		long localTimeEspera = System.nanoTime() + retardo;
		
		while(localTimeEspera>System.nanoTime()) { }
        
		return pagoFopiDAO.consultarURLFormatoFOPI(formatoFopiVO.getLlave());
	}
	/**
	 * Tries keys formed as idFopiActual + "0" + i for i from 0 to 99. For example "A" gives "A00"
	 * up to "A09", then "A010" up to "A099", because i is not padded. A found key is stored at
	 * index i, and slots with no record stay null.
	 */
	public String[] obtenIdFopis(String idFopiActual){
		String[] idFopis =  new String[100];
		String llaveFopiConsulta;
		PasoFopi pasoFopiEntity = new PasoFopi();
		PasoFopi[] pasoFopiArreglo;
		
		for(int i=0; i < 100; i++){
			llaveFopiConsulta = "";
			llaveFopiConsulta += idFopiActual + "0" + i;
			pasoFopiEntity.setLlave(llaveFopiConsulta);
			pasoFopiArreglo = pagoFopiDAO.findByExamplePasoFopi(pasoFopiEntity);
			
			if(pasoFopiArreglo == null || pasoFopiArreglo.length == 0){
				continue;
			}
			idFopis[i] = pasoFopiArreglo[0].getLlave();
		}
		
		return idFopis;
	}
	/**
	 * Searches by example with every argument given. Each loop below keeps the last match. When
	 * the search returns nothing, the example built from the arguments is used in its place, so
	 * the personal data then comes from the inputs.
	 */
	public DatosPersonales consultaDatosPersonalesDerechohabienteFopi(Integer numRenrivan, String rfc, String curp, String nss, String nombre, String aPaterno, String aMaterno){
		Derechohabiente derechohabiente =  new Derechohabiente();
		
		derechohabiente.setNumRenrivan(numRenrivan);
		derechohabiente.setRfc(rfc);
		derechohabiente.setCurp(curp);
		derechohabiente.setNumeroSeguridadSocial(nss);
		derechohabiente.setNombre(nombre);
		derechohabiente.setPrimerApellido(aPaterno);
		derechohabiente.setSegundoApellido(aMaterno);
		
		List<Derechohabiente> ders = derechohabienteDAO.findByExample(derechohabiente);
		for(Derechohabiente der : ders){
			derechohabiente = der;
		}
		
		DatosPersonales datosPersonales = new DatosPersonales();
		
		if(derechohabiente != null){
			datosPersonales.setAMaterno(derechohabiente.getSegundoApellido());
			datosPersonales.setAPaterno(derechohabiente.getPrimerApellido());
			datosPersonales.setCurp(derechohabiente.getCurp());
			datosPersonales.setEMail(derechohabiente.getCorreoElectronico());
			// The civil status is set only when getCatEstadoCivil() is present.
			if(derechohabiente.getCatEstadoCivil() != null)
				datosPersonales.setEstadoCivil(derechohabiente.getCatEstadoCivil().getIdCatEstadoCivil());
			datosPersonales.setNombre(derechohabiente.getNombre());
			datosPersonales.setNss(derechohabiente.getNumeroSeguridadSocial());
			datosPersonales.setNumRenrivan(derechohabiente.getNumRenrivan().intValue());
			datosPersonales.setRfc(derechohabiente.getRfc());
			datosPersonales.setSexo(derechohabiente.getSexo());
			datosPersonales.setFechaIngreso(derechohabiente.getFechaInicio());
		
			DhDireccion dhDireccion = new DhDireccion();
			dhDireccion.setDerechohabiente(derechohabiente);
			List<DhDireccion> dhDirs = dhDireccionDAO.findByExampleDhDireccion(dhDireccion);
		
			for(DhDireccion dhDir2 : dhDirs){
				dhDireccion = dhDir2;
			}
			if(dhDireccion != null){
				if(dhDireccion.getId() != null){
					if(dhDireccion.getId().getIdDireccion() != null){
						Direccion dir =  new Direccion();
						dir.setIdDireccion(dhDireccion.getId().getIdDireccion());
						List<Direccion> direcciones = direccionDAO.findByExample(dir);
						for(Direccion direccion : direcciones){
							dir = direccion;
						}
					
						if(dir != null){
							datosPersonales.setCalle(dir.getCalle());
							datosPersonales.setNumeroExterior(dir.getNumExt());
							datosPersonales.setNumeroInterior(dir.getNumInt());
							if(dir.getCatColonia() != null){
								if(dir.getCatColonia().getCodigoPostal() != null)
									datosPersonales.setCodigoPostal(Integer.parseInt(dir.getCatColonia().getCodigoPostal().trim()));
								datosPersonales.setColonia(dir.getCatColonia().getDescripcion());
							}
			            
							// Each zip entry with a municipality and id overwrites the city,
							// municipality and state fields, so the last qualifying entry wins.
							if(dir.getCatColonia() != null && dir.getCatColonia().getCodigoPostal() != null){
								CatCodigoPostal catCodigoPostal = new CatCodigoPostal();
								catCodigoPostal.setCodigoPostal(dir.getCatColonia().getCodigoPostal().trim());
								List<CatCodigoPostal> zips = codigoPostalDAO.findByExample(catCodigoPostal);
								for(CatCodigoPostal zip : zips){
									if(zip.getCatDelMunicipio() != null && zip.getCatDelMunicipio().getId() != null){
										datosPersonales.setCiudad(zip.getCatDelMunicipio().getCatEntidadFed().getIdCatEntidadFed());
										datosPersonales.setDesc_ciudad(zip.getCatDelMunicipio().getCatEntidadFed().getNombre());				                
										datosPersonales.setMunicipio(zip.getCatDelMunicipio().getId().getIdCatDelMunicipio());
										datosPersonales.setdesc_municipio(zip.getCatDelMunicipio().getDescripcion());
										datosPersonales.setEstado(Integer.parseInt(zip.getCatDelMunicipio().getId().getIdCatEntidadFed().trim()));
										
									}
								}
							}
					        
						}
					}
				}
			}
			// The phone lookup also keeps the last match. With none, the telephone of the empty
			// example is copied.
			TelefonoDh tel = new TelefonoDh();
			tel.setDerechohabiente(derechohabiente);
			List<TelefonoDh> telefonos = telefonoDAO.findByExample(tel);
			for(TelefonoDh telefonoDh : telefonos){
				tel = telefonoDh;
			}
		
			if(tel != null){
				datosPersonales.setTelefono(tel.getTelefono());
			}
		}
		return datosPersonales;
	}
	
	/**
	 * Uses the first id from findMaxOD and returns the first order found for it. With no ids it
	 * returns an empty entity, and with no order found it returns the example holding only that
	 * id.
	 */
	public OrdenDescuento buscaODMayor(Integer idCreditoOtorgado){
		OrdenDescuento odEntity = new OrdenDescuento();
		List<Integer> ListIdsOd = 
			odDAO.findMaxOD(idCreditoOtorgado);
		if(ListIdsOd != null && !ListIdsOd.isEmpty()){					
			odEntity.setIdOrdenDescuento(ListIdsOd.get(0));
			List<OrdenDescuento> odList = odDAO.findByExample(odEntity);
			if(odList != null && !odList.isEmpty()){
				odEntity = odList.get(0);	
			}			
		}
				 
		return odEntity;		
	}
	/**
	 * Setters let these two collaborators be assigned directly instead of through autowiring.
	 */
	public void setActualizarSaldoETLService(
			ActualizarSaldoETLService actualizarSaldoETLService) {
		this.actualizarSaldoETLService = actualizarSaldoETLService;
	}
	public void setPagoFopiDAO(IPagoFopiDAO pagoFopiDAO) {
		this.pagoFopiDAO = pagoFopiDAO;
	}
}
