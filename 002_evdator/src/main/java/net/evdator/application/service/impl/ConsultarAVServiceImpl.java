/*
 * Answers lookups about people identified by numRenrivan, NSS, RFC, CURP or name, and about their
 * plazas, addresses, phones and pagaduría and ramo catalog entries. Each method fills a fresh
 * entity with only the fields it searches on, passes it to an injected DAO's findByExample or a
 * similar finder, and either returns the entities or copies fields into value objects. The only
 * shared state is the injected DAOs, so methods can be called in any order. Many methods walk the
 * result list and keep the last element, so with several matches the last one in DAO order wins.
 * The personal-data methods chain lookups from person to address link, address, postal-code
 * catalog and municipality, then look up a phone.
 */
package net.evdator.application.service.impl;

import java.util.ArrayList;
import java.util.List;

import net.evdator.application.exception.ExceptionFactory;
import net.evdator.application.integration.dao.ICatalogoCodigoPostalDAO;
import net.evdator.application.integration.dao.ICatalogoRamosDAO;
import net.evdator.application.integration.dao.ICatalogoRamosPagaduriasDAO;
import net.evdator.application.integration.dao.IDHDireccionDAO;
import net.evdator.application.integration.dao.IDerechohabienteDAO;
import net.evdator.application.integration.dao.IDireccionDAO;
import net.evdator.application.integration.dao.IPlazaDAO;
import net.evdator.application.integration.dao.ITelefonoDhDAO;
import net.evdator.application.integration.entity.CatCodigoPostal;
import net.evdator.application.integration.entity.CatColonia;
import net.evdator.application.integration.entity.CatDelegacion;
import net.evdator.application.integration.entity.CatDelegacionId;
import net.evdator.application.integration.entity.CatEntidadFed;
import net.evdator.application.integration.entity.CatNombramiento;
import net.evdator.application.integration.entity.CatPagaduria;
import net.evdator.application.integration.entity.CatPagaduriaId;
import net.evdator.application.integration.entity.CatRamo;
import net.evdator.application.integration.entity.Derechohabiente;
import net.evdator.application.integration.entity.DhDireccion;
import net.evdator.application.integration.entity.Direccion;
import net.evdator.application.integration.entity.Plaza;
import net.evdator.application.integration.entity.TelefonoDh;
import net.evdator.application.service.ConsultarAVService;
import net.evdator.application.vo.AfiliadoNoVigente;
import net.evdator.application.vo.AfiliadoVigente;
import net.evdator.application.vo.CatModalidadVO;
import net.evdator.application.vo.CatPagaduriaVO;
import net.evdator.application.vo.CatTNombramientVO;
import net.evdator.application.vo.DataUserVO;
import net.evdator.application.vo.DatosLaborales;
import net.evdator.application.vo.DatosLaboralesOriginales;
import net.evdator.application.vo.DatosPersonales;
import net.evdator.application.vo.DerechohabienteVO;
import net.evdator.application.vo.GeneralesDatosLaborales;
import net.evdator.application.vo.GeneralesDerechohabiente;
import net.evdator.application.vo.PlazaVO;
import net.evdator.common.util.Log;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;

public class ConsultarAVServiceImpl implements ConsultarAVService {
  
  /**
   * Spring injects each DAO by the bean name in its Qualifier. The setters below allow manual
   * wiring for six of the eight DAOs; crudCatalogoRamosDAO and crudCatalogoRamosPagaduriasDAO have
   * no setter and depend on field injection.
   */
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
  @Qualifier("plazaDAO")
  private IPlazaDAO plazaDAO;
  
  @Autowired
  @Qualifier("codigoPostalDAO")
  private ICatalogoCodigoPostalDAO codigoPostalDAO;
  
  /**
   * Used only by vericarDerechoCredito, to read a ramo's catalog entry and its modality.
   */
  @Autowired
  @Qualifier("crudCatalogoRamosDAO")
  private ICatalogoRamosDAO crudCatalogoRamosDAO;
  
  /**
   * Used only by buscaPagaduria, which looks up a pagaduría by its composite ramo/pagaduría id.
   */
  @Autowired
  @Qualifier("crudCatalogoRamosPagaduriasDAO")
  private ICatalogoRamosPagaduriasDAO crudCatalogoRamosPagaduriasDAO;
  
  
  /**
   * @param derechohabienteDAO the derechohabienteDAO to set
   */
  public void setDerechohabienteDAO(IDerechohabienteDAO derechohabienteDAO) {
    this.derechohabienteDAO = derechohabienteDAO;
  }

  

  /**
   * @param telefonoDAO the telefonoDAO to set
   */
  public void setTelefonoDAO(ITelefonoDhDAO telefonoDAO) {
    this.telefonoDAO = telefonoDAO;
  }



  /**
   * @param direccionDAO the direccionDAO to set
   */
  public void setDireccionDAO(IDireccionDAO direccionDAO) {
    this.direccionDAO = direccionDAO;
  }



  /**
   * @param dhDireccionDAO the dhDireccionDAO to set
   */
  public void setDhDireccionDAO(IDHDireccionDAO dhDireccionDAO) {
    this.dhDireccionDAO = dhDireccionDAO;
  }



  /**
   * @param plazaDAO the plazaDAO to set
   */
  public void setPlazaDAO(IPlazaDAO plazaDAO) {
    this.plazaDAO = plazaDAO;
  }



  /**
   * @param codigoPostalDAO the codigoPostalDAO to set
   */
  public void setCatalogoCodigoPostalDAO(ICatalogoCodigoPostalDAO codigoPostalDAO) {
    // The setter's name differs from the field it sets, which matters wherever the bean is wired
    // by property name.
    this.codigoPostalDAO = codigoPostalDAO;
  }



  /**
   * Searches plazas using both the person's numRenrivan and the composite pagaduría id
   * (idPagaduria, idRamo) as criteria. It returns the CatPagaduria of the last matching plaza.
   * With no match, it returns the probe CatPagaduria holding only the given ids rather than null.
   */
  @Override
  public CatPagaduria consultarRamoPagaduria(Integer numRenrivan, String idPagaduria, Integer idRamo) {
    Plaza plaza=new Plaza();
    CatPagaduria catPagaduria=new CatPagaduria();
    CatPagaduriaId id=new CatPagaduriaId();
    id.setIdCatPagaduria(idPagaduria);
    id.setIdCatRamo(idRamo);
    catPagaduria.setId(id);
    plaza.setCatPagaduria(catPagaduria);  
    Derechohabiente derechohabiente=new Derechohabiente();
    derechohabiente.setNumRenrivan(numRenrivan);
    plaza.setDerechohabiente(derechohabiente);
    List <Plaza> plazas=plazaDAO.findByExample(plaza);
    for (Plaza plaza2 : plazas) {
      catPagaduria=plaza2.getCatPagaduria();
    }
    return catPagaduria;
  }



  /**
   * An empty string, not null, is returned when nothing matches or when every match has a null
   * email.
   */
  @Override
  public String consultaCorreoElectronico(String nss) {
    String correo="";
    Derechohabiente derechohabiente=new Derechohabiente();
    derechohabiente.setNumeroSeguridadSocial(nss);
    List<Derechohabiente> ders=derechohabienteDAO.findByExample(derechohabiente);
    for (Derechohabiente derechohabiente2 : ders) {
      // Null emails are skipped, so a later record without an email does not erase an earlier one.
      // For records with emails "a@x" then null, the result stays "a@x".
      if(derechohabiente2.getCorreoElectronico()!=null){
          correo=derechohabiente2.getCorreoElectronico();
     }
    }
    return correo;
  }



  /**
   * Gathers modality ids from two sources, the person's plazas and the given ramo's catalog entry,
   * and returns true if any of them is in the set 1, 2, 8, 11. Either source is skipped when its
   * argument is null or not positive.
   */
  @Override
  public Boolean vericarDerechoCredito(Integer numRenrivan, Integer ramo) {
    Boolean res=false;
    CatRamo catRamo=null;
    List<Integer> modals=new ArrayList<Integer>();
    // consulta plazas y agrega modalidades a lista
    if(numRenrivan!=null && numRenrivan>0){
      // consultarPlazasList filters only by numRenrivan and rfc. Passing a null rfc leaves numRenrivan
      // as the sole criterion, and the empty strings have no effect.
      List<Plaza> plazas=consultarPlazasList(numRenrivan, null,"", "", "", "", "");
      for (Plaza plaza : plazas) {
        // Each plaza is expected to carry a pagaduría here. Only the ramo and its modality are
        // checked for null, and a plaza without either one adds nothing to the list.
        catRamo=plaza.getCatPagaduria().getCatRamo();
          if(catRamo!=null && catRamo.getCatModalidad()!=null){
            modals.add(catRamo.getCatModalidad().getIdCatModalidad());
          }
      }
    }
    // consulta ramo de catalogo y agrega modalidad a la lista 
    if(ramo!=null && ramo>0){
        // The ramo argument is looked up on its own, apart from any plaza, so a ramo whose
        // modality grants credit gives true even when the person has no plazas.
        catRamo=crudCatalogoRamosDAO.findByIdCatRamo(ramo);
      if(catRamo!=null && catRamo.getCatModalidad()!=null){
        modals.add(catRamo.getCatModalidad().getIdCatModalidad());
      }
    }
    // recorre las modalidades, si alguna tiene derecho a credito, indica true
    for (Integer modal : modals) {
        // One modality of 1, 2, 8 or 11 is enough to return true, because the flag is only ever
        // set and never cleared in the loop. If neither numRenrivan nor ramo is positive, the list
        // stays empty and the result is false.
        if(modal==1 || modal==2 || modal==8 || modal==11){
          res=true;
        }
    }
    return res;
  }



/**
 * Looks up records matching all seven criteria and reports whether the status id is "F". Because
 * the flag is reassigned on every iteration, only the last match decides the result. For statuses
 * "F" then "A" the result is false, and for "A" then " f " it is true. With no match the result is
 * false.
 */
@Override
public Boolean verificarFallecimiento(Integer numRenrivan, String rfc, String curp, String nss,
		String nombre, String aPaterno, String aMaterno) {
	boolean finado = false;
	Derechohabiente der = new Derechohabiente();
	der.setNumRenrivan(numRenrivan);
	der.setRfc(rfc);
	der.setCurp(curp);
	der.setNumeroSeguridadSocial(nss);
	der.setNombre(nombre);
	der.setPrimerApellido(aPaterno);
	der.setSegundoApellido(aMaterno);

	List<Derechohabiente> derechohabientes = derechohabienteDAO.findByExample(der);
	
	
	for (Derechohabiente derechohabiente : derechohabientes) {
		System.out.println(" cokito---" + derechohabiente.getCatEstatus().getIdCatEstatus() + "s");
		// The status id is trimmed and compared without regard to case, so padded or lower-case
		// values such as "f " still count. The status catalog is expected on every record.
		if (derechohabiente.getCatEstatus().getIdCatEstatus().trim().equalsIgnoreCase("F")) {
			System.out.println(" cokito---"+derechohabiente.getCatEstatus().getIdCatEstatus());
			finado = true;
		} else {
			finado = false;
		}
	}
	
	System.out.println(" cokito---finado" + finado);
	return finado;
}



/**
 * Returns false for any input, without querying anything.
 */
@Override
public Boolean repartirPlazaIndirecta(Integer numRenrivan, String rfc, String curp, String nss,
		String nombre, String aPaterno, String aMaterno) {
	return false;
}



/**
 * Copies the seven identifying fields of the input into the probe. The result holds the name and
 * numRenrivan of the last match, and with no match its fields stay unset.
 */
@Override
public AfiliadoNoVigente consultaAfiliadosNoVigentes(
		GeneralesDerechohabiente generalesDerechohabiente) {
	
	AfiliadoNoVigente afiliadoNoVigente = new AfiliadoNoVigente();
	Derechohabiente derechoHabiente = new Derechohabiente();
	
	derechoHabiente.setCurp(generalesDerechohabiente.getCurp());
	derechoHabiente.setNombre(generalesDerechohabiente.getNombre());
	derechoHabiente.setNumeroSeguridadSocial(generalesDerechohabiente.getNss());
	derechoHabiente.setNumRenrivan(generalesDerechohabiente.getNumRenrivan());
	derechoHabiente.setPrimerApellido(generalesDerechohabiente.getAPaterno());
	derechoHabiente.setRfc(generalesDerechohabiente.getRfc());
	derechoHabiente.setSegundoApellido(generalesDerechohabiente.getAMaterno());
	List<Derechohabiente>ders=derechohabienteDAO.findByExample(derechoHabiente);
	
	for (Derechohabiente derechohabiente2 : ders) {
		// The full name joins the three parts with single spaces, using Java string concatenation.
		// A null part appears as the text "null", so "ANA", "LOPEZ" and a null second surname give
		// "ANA LOPEZ null".
		afiliadoNoVigente.setNombre(derechohabiente2.getNombre()+" "+derechohabiente2.getPrimerApellido()+" "+derechohabiente2.getSegundoApellido());
		afiliadoNoVigente.setNumRenrivan(derechohabiente2.getNumRenrivan());
	}
	
	return afiliadoNoVigente;
}



@Override
public List<Integer> obtenerRenrivan(String nss, String curp, String rfc,
		String nombre, String aPaterno, String aMaterno) {
	// numRenrivan is not a criterion here, because it is the value being looked up.
	Derechohabiente der=new Derechohabiente();
	der.setNombre(nombre);
	der.setPrimerApellido(aPaterno);
	der.setSegundoApellido(aMaterno);
	der.setNumeroSeguridadSocial(nss);
	der.setRfc(rfc);
	der.setCurp(curp);
	// One entry is added per matching record, in DAO order. Several records sharing a numRenrivan
	// produce repeated values, and no match gives an empty list rather than null.
	List<Integer> issstes=new ArrayList<Integer>();
	List<Derechohabiente> derechohabientes=derechohabienteDAO.findByExample(der);
	
	for (Derechohabiente derechohabiente : derechohabientes) {
	  issstes.add(derechohabiente.getNumRenrivan());
	}
	
		
	return issstes;
}



/**
 * Runs two searches with the same probe: first the person records, to fill the header fields, then
 * the plazas, to build one Plaza value object per position. When several people match, the header
 * keeps the last one's values while the plaza list may hold plazas from all of them.
 */
@Override
public DatosLaborales consultaDatosLaboralesDerechohabiente(
		Integer numRenrivan, String rfc, String curp, String nss,
		String nombre, String aPaterno, String aMaterno) {
	
	DatosLaborales laborales=new DatosLaborales();
	Derechohabiente der=new Derechohabiente();
	der.setNumRenrivan(numRenrivan);
	der.setRfc(rfc);
	der.setCurp(curp);
	der.setNumeroSeguridadSocial(nss);
	der.setNombre(nombre);
	der.setPrimerApellido(aPaterno);
	der.setSegundoApellido(aMaterno);
	List<Derechohabiente> derechohabientes=derechohabienteDAO.findByExample(der);
	
	//Copia los datos del derechohabiente, incluida la fecha de ingreso, a los datos laborales
	for(Derechohabiente derechohabiente : derechohabientes){
	  laborales.setCurp(derechohabiente.getCurp());
	  laborales.setFechaIngreso(derechohabiente.getFechaInicio());
	  laborales.setNumRenrivan(derechohabiente.getNumRenrivan());
	  laborales.setRfc(derechohabiente.getRfc());
	  laborales.setVigencia(derechohabiente.getFechaEmisionTarjetaVigencia());
	  // The regime is copied only when the record has a regime catalog. If a later match lacks it,
	  // the value set by an earlier match is kept.
	  if(derechohabiente.getCatRegimen()!=null){
	    laborales.setRegimen(derechohabiente.getCatRegimen().getIdCatRegimen());       
	  }
	}
	
	// The plaza search reuses the same example object built from all seven parameters, not a fresh
	// one holding only numRenrivan.
	Plaza plaza=new Plaza();
	plaza.setDerechohabiente(der);
	
	List<Plaza> plazas=plazaDAO.findByExample(plaza);
	List<net.evdator.application.vo.Plaza> plazaList=new ArrayList<net.evdator.application.vo.Plaza>();
	
	for (Plaza plaza2 : plazas) {

	  // Each plaza gets its own value object. Pagaduría, dependencia and ramo are filled only when
	  // the pagaduría and its id exist, so plazas without them are still listed with those fields
	  // unset.
	  net.evdator.application.vo.Plaza plazaVO=new net.evdator.application.vo.Plaza();
	   plazaVO.setId(plaza2.getIdPlaza());
	   plazaVO.setSalario(plaza2.getSueldoSar());
	  if(plaza2.getCatPagaduria() != null
	      && plaza2.getCatPagaduria().getId() != null){
	        
    	   // The pagaduría id is stored as text and parsed after trimming, so " 12" becomes 12. A
    	   // non-numeric id throws NumberFormatException and aborts the whole call.
    	   plazaVO.setPagaduria(Integer.parseInt(plaza2.getCatPagaduria().getId().getIdCatPagaduria().trim()));
    	   plazaVO.setDependencia(plaza2.getCatPagaduria().getDescripcion());
    	   plazaVO.setRamo(plaza2.getCatPagaduria().getId().getIdCatRamo());
	  }
	  if(plaza2.getCatPagaduria() != null
	      && plaza2.getCatPagaduria().getCatDelegacion() != null
	      && plaza2.getCatPagaduria().getCatDelegacion().getId() != null){
	    
        // The delegation needs the full chain of pagaduría, delegación and delegación id. A break
        // anywhere leaves it unset without failing.
        plazaVO.setDelegacion(plaza2.getCatPagaduria().getCatDelegacion().getId().getIdCatDelegacion());
	  }
	  if(plaza2.getCatTNombramient() != null){
    	  plazaVO.setNombramiento(plaza2.getCatTNombramient().getIdCatTNombramient());
    	} 
   	  if(plaza2.getCatPagaduria() != null 
   	      && plaza2.getCatPagaduria().getCatRamo() != null
   	      && plaza2.getCatPagaduria().getCatRamo().getCatModalidad() != null){
   	    // The modality comes from the ramo linked to the plaza's pagaduría, the same path
   	    // vericarDerechoCredito checks.
   	    plazaVO.setModalidad(plaza2.getCatPagaduria().getCatRamo().getCatModalidad().getIdCatModalidad());
        }
     
   	 plazaList.add(plazaVO);
   
	}
	laborales.setPlazas(plazaList);
	return laborales;
}



/**
 * Builds a DatosPersonales for one person from four lookups in sequence: person, address link,
 * address with postal-code catalog, and phone. Each lookup keeps its last result. The person and
 * the DTO are never null, so a DTO is always returned.
 */
@Override
public DatosPersonales consultaDatosPersonalesDerechohabiente(
		Integer numRenrivan, String rfc, String curp, String nss, String nombre,
		String aPaterno, String aMaterno) {
	Derechohabiente derechohabiente = new Derechohabiente();
	derechohabiente.setNumRenrivan(numRenrivan);
	derechohabiente.setRfc(rfc);
	derechohabiente.setCurp(curp);
	derechohabiente.setNumeroSeguridadSocial(nss);
	derechohabiente.setNombre(nombre);
	derechohabiente.setPrimerApellido(aPaterno);
	derechohabiente.setSegundoApellido(aMaterno);
	
	List<Derechohabiente> ders=derechohabienteDAO.findByExample(derechohabiente);
	// The loop swaps the probe for the last match. When nothing matches, derechohabiente stays the
	// probe itself, so the null check below always passes and the probe is used for the address
	// and phone searches.
	for (Derechohabiente der : ders) {
		derechohabiente = der;
	}

	DatosPersonales datosPersonales = new DatosPersonales();
	if (derechohabiente != null) {
		datosPersonales.setAMaterno(derechohabiente.getSegundoApellido());
		datosPersonales.setAPaterno(derechohabiente.getPrimerApellido());
		datosPersonales.setCurp(derechohabiente.getCurp());
		datosPersonales.setEMail(derechohabiente.getCorreoElectronico());
		if (derechohabiente.getCatEstadoCivil() != null) {
			datosPersonales.setEstadoCivil(derechohabiente.getCatEstadoCivil().getIdCatEstadoCivil());
		}
		datosPersonales.setNombre(derechohabiente.getNombre());
		datosPersonales.setNss(derechohabiente.getNumeroSeguridadSocial());
		datosPersonales.setNumRenrivan(derechohabiente.getNumRenrivan());
		datosPersonales.setRfc(derechohabiente.getRfc());
		datosPersonales.setSexo(derechohabiente.getSexo());
		datosPersonales.setFechaIngreso(derechohabiente.getFechaInicio());

		// The address link is searched by person. Whether an address is fetched depends only on
		// the link found carrying an id with an idDireccion.
		DhDireccion dhDireccion = new DhDireccion();
		dhDireccion.setDerechohabiente(derechohabiente);
		List<DhDireccion> dhDirs = dhDireccionDAO.findByExampleDhDireccion(dhDireccion);
		for (DhDireccion dhDir2 : dhDirs) {
			dhDireccion = dhDir2;
		}
		// Valida que si no encuentra la dirección, continue.
		if (dhDireccion != null && dhDireccion.getId() != null
				&& dhDireccion.getId().getIdDireccion() != null) {
			// Fetches the address by id and keeps the last result. Since dir starts as the probe,
			// the following null check always passes, and with no match the fields come from the
			// probe.
			Direccion dir = new Direccion();
			dir.setIdDireccion(dhDireccion.getId().getIdDireccion());
			List<Direccion> direcciones = direccionDAO  .findByExample(dir);
			for (Direccion direccion : direcciones) {
				dir = direccion;
			}
			
			// Valida que si no encuentra la direccion y su catalogo de colonias, continue.
			if (dir != null) {
				
			  datosPersonales.setCalle(dir.getCalle());
				datosPersonales.setNumeroExterior(dir.getNumExt());
				datosPersonales.setNumeroInterior(dir.getNumInt());

				if (dir.getCatColonia() != null) {
					if (dir.getCatColonia().getCodigoPostal() != null) {
						// The postal code is text and is parsed after trimming, which drops
						// leading zeros. For example, "06700" becomes 6700, and non-numeric text
						// throws NumberFormatException.
						datosPersonales.setCodigoPostal(Integer.parseInt( dir.getCatColonia().getCodigoPostal().trim()));
					}
					datosPersonales.setColonia(dir.getCatColonia().getDescripcion());
				}

				// Valida que si no encuentra el codigo postal o la
				// colonia, continue.
				if (dir.getCatColonia() != null && dir.getCatColonia().getCodigoPostal() != null) {
					CatCodigoPostal catCodigoPostal = new CatCodigoPostal();
					catCodigoPostal.setCodigoPostal(dir.getCatColonia().getCodigoPostal().trim());
					System.out.println("zips");
					// Looks up the postal-code catalog to find the municipality. Every entry with
					// a municipality id overwrites city, municipality, state and municipality
					// description, so the last qualifying entry wins.
					List<CatCodigoPostal> zips = codigoPostalDAO.findByExample(catCodigoPostal);
					System.out.println("zips");
					for (CatCodigoPostal zip : zips) {
						
					  // Valida que si no encuentra el municipio, continue.
					  if(zip.getCatDelMunicipio() != null
					      && zip.getCatDelMunicipio().getId() != null){
					    			 // City and municipality are both set to the municipality id.
					    			 // The state comes from the municipality key's entity id,
					    			 // parsed after trimming.
					    			 datosPersonales.setCiudad(zip.getCatDelMunicipio().getId().getIdCatDelMunicipio());
							 datosPersonales.setMunicipio(zip.getCatDelMunicipio().getId().getIdCatDelMunicipio());
							  									
							datosPersonales.setEstado(Integer.parseInt(zip.getCatDelMunicipio().getId().getIdCatEntidadFed().trim()));
							System.out.println("zip.getCatDelMunicipio().getDescripcion() av"+zip.getCatDelMunicipio().getDescripcion());
										datosPersonales.setdesc_municipio(zip.getCatDelMunicipio().getDescripcion());
					   } 
				}
			}
				
		}

		}
			// Takes the last phone record for the person. tel starts as the probe and so is never
			// null, and with no phone record the telephone comes from that probe.
			TelefonoDh tel = new TelefonoDh();
			tel.setDerechohabiente(derechohabiente);
			List<TelefonoDh> telefonos = telefonoDAO.findByExample(tel);
			for (TelefonoDh telefonoDh : telefonos) {
				tel = telefonoDh;
			}
			if (tel != null) {
				datosPersonales.setTelefono(tel.getTelefono());
			}
		
}
    return datosPersonales;
}



/**
 * The list form of consultaDatosPersonalesDerechohabiente. It matches on six criteria, without
 * NSS, and builds one DatosPersonales per matching person, doing the address, postal-code and
 * phone lookups separately for each. No match gives an empty list.
 */
@Override
public List<DatosPersonales> consultaDatosPersonalesDerechohabienteList(
		Integer numRenrivan, String aPaterno, String aMaterno, String nombre,
		String rfc, String curp) {

	Derechohabiente derechohabiente = new Derechohabiente();
	derechohabiente.setNumRenrivan(numRenrivan);
	derechohabiente.setPrimerApellido(aPaterno);
	derechohabiente.setSegundoApellido(aMaterno);
	derechohabiente.setNombre(nombre);
	derechohabiente.setRfc(rfc);
	derechohabiente.setCurp(curp);
	
	List<DatosPersonales> datos = new ArrayList<DatosPersonales>();
	List<Derechohabiente> derechohabientes = derechohabienteDAO
			.findByExample(derechohabiente);
	for (Derechohabiente der : derechohabientes) {
		DatosPersonales datosPersonales1 = new DatosPersonales();
		datosPersonales1.setAMaterno(der.getSegundoApellido());
		datosPersonales1.setAPaterno(der.getPrimerApellido());
		datosPersonales1.setCurp(der.getCurp());
		datosPersonales1.setEMail(der.getCorreoElectronico());
		// Unlike the single-person method, which stores the marital-status id, this stores the
		// catalog description, and it stores null when the record has no marital status.
		datosPersonales1
				.setEstadoCivil(der.getCatEstadoCivil() == null ? null : der.getCatEstadoCivil().getDescripcion());
		datosPersonales1.setNombre(der.getNombre());
		datosPersonales1.setNss(der.getNumeroSeguridadSocial());
		datosPersonales1.setNumRenrivan(der.getNumRenrivan());
		datosPersonales1.setRfc(der.getRfc());
		datosPersonales1.setSexo(der.getSexo());
		datosPersonales1.setFechaIngreso(der.getFechaInicio());

        // A fresh link probe is built for each person, so one person's address is never carried
        // over to the next.
        DhDireccion dhDireccion = new DhDireccion();
		dhDireccion.setDerechohabiente(der);
		System.out.println("dhDireccionDAO 1");
		List<DhDireccion> dhDirs = dhDireccionDAO.findByExampleDhDireccion(dhDireccion);
		System.out.println("dhDireccionDAO 1");
		for (DhDireccion dhDir2 : dhDirs) {
			dhDireccion = dhDir2;
		}

		if (dhDireccion != null && dhDireccion.getId() != null
				&& dhDireccion.getId().getIdDireccion() != null) {

			Direccion dir = new Direccion();
			dir.setIdDireccion(dhDireccion.getId().getIdDireccion());

			System.out.println("dhDireccionDAO 2");
			List<Direccion> direcciones = direccionDAO
					.findByExample(dir);
			System.out.println("dhDireccionDAO 2");
			for (Direccion direccion : direcciones) {
				dir = direccion;
			}
			if (dir != null) {
				System.out.println("dentro dhDireccionDAO 2");
				datosPersonales1.setCalle(dir.getCalle());
				datosPersonales1.setNumeroExterior(dir.getNumExt());
				datosPersonales1.setNumeroInterior(dir.getNumInt());

				if (dir.getCatColonia() != null) {
					if (dir.getCatColonia().getCodigoPostal() != null) {
						datosPersonales1.setCodigoPostal(Integer.parseInt(dir.
								getCatColonia().getCodigoPostal().trim()));
					}
					datosPersonales1.setColonia(dir.getCatColonia()
							.getDescripcion());
				}

				// Valida que si no encuentra el codigo postal o la
				// colonia, continue.
				if (dir.getCatColonia() != null && dir.getCatColonia().getCodigoPostal() != null) {

					// This is reached only when the colonia's postal code is non-null, so the code
					// is always trimmed before the catalog search.
					CatCodigoPostal catCodigoPostal = new CatCodigoPostal();
					catCodigoPostal
							.setCodigoPostal(dir.getCatColonia()
									.getCodigoPostal() == null ? null
									: dir.getCatColonia().getCodigoPostal()
											.trim());

					System.out.println("antes zips");
					List<CatCodigoPostal> zips = codigoPostalDAO
							.findByExample(catCodigoPostal);
					System.out.println("zip.getCatDelMunicipio().getDescripcion() av"+zips.size());
					for (CatCodigoPostal zip : zips) {
						// Valida que si no encuentra el municipio,
						// continue.
					  System.out.println("zip.getCatDelMunicipio().getDescripcion() av----"+zip.getCatDelMunicipio()+"--------------------"+(zip.getCatDelMunicipio() == null ? null : zip.getCatDelMunicipio().getId()));
					  if (zip.getCatDelMunicipio() != null
								&& zip.getCatDelMunicipio().getId() != null) {
							  System.out.println("paso null av"+zip.getCatDelMunicipio().getDescripcion());
							  datosPersonales1.setCiudad(zip.getCatDelMunicipio()
										.getId().getIdCatDelMunicipio());

							datosPersonales1.setMunicipio(zip.getCatDelMunicipio()
									.getId().getIdCatDelMunicipio());
							System.out.println("zip.getCatDelMunicipio().getDescripcion() av"+zip.getCatDelMunicipio().getDescripcion());
							datosPersonales1.setdesc_municipio(zip.getCatDelMunicipio().getDescripcion());

							// The state is the trimmed entity id of the municipality key, parsed
							// as an integer. With several qualifying catalog entries, the last one
							// sets city, municipality, description and state.
							datosPersonales1.setEstado(Integer.parseInt(zip.getCatDelMunicipio().getId()
											.getIdCatEntidadFed() == null ? null : zip.getCatDelMunicipio().getId()
																.getIdCatEntidadFed().trim()));			     
						}
					}
				}
			}
		}

		// The phone lookup runs for every person, whether or not an address was found.
		TelefonoDh tel = new TelefonoDh();
		tel.setDerechohabiente(der);
		List<TelefonoDh> telefonos = telefonoDAO.findByExample(tel);
		for (TelefonoDh telefonoDh : telefonos) {
			tel = telefonoDh;
		}
		if (tel != null) {
			datosPersonales1.setTelefono(tel.getTelefono());
		}

		datos.add(datosPersonales1);
	}
	return datos;
}





/**
 * Returns false for any numRenrivan, without querying or updating anything.
 */
@Override
public Boolean actualizarRegistroDerechohabiente(Integer numRenrivan) {
	return false;
}



@Override
public AfiliadoVigente consultaAfiliadosVigentes(String nss) {
	// Only nss identifies the person. The last plaza supplies numRenrivan, pagaduria and ramo, and
	// with no plaza they all stay unset.
	Derechohabiente der=new Derechohabiente();
	der.setNumeroSeguridadSocial(nss);
	Plaza plaza=new Plaza();
	plaza.setDerechohabiente(der);
	List<Plaza> plazas=plazaDAO.findByExample(plaza);
	AfiliadoVigente afiliado=new AfiliadoVigente();
	for (Plaza plaza2 : plazas) {
		// The plaza is expected to carry its person. numRenrivan is set from every plaza, while
		// pagaduría and ramo change only for plazas with a pagaduría id, so they can come from an
		// earlier plaza than numRenrivan.
		afiliado.setNumRenrivan(plaza2.getDerechohabiente().getNumRenrivan());
		if(plaza2.getCatPagaduria()!=null && plaza2.getCatPagaduria().getId()!=null){
      afiliado.setPagaduria(plaza2.getCatPagaduria().getId().getIdCatPagaduria());
      afiliado.setRamo(plaza2.getCatPagaduria().getId().getIdCatRamo());
    }
	}
   
	return afiliado;
}



/**
 * Returns false for any input, without querying anything.
 */
@Override
public Boolean importarCertificador(Integer numRenrivan, String rfc, String curp,
		String nss, String nombre, String aPaterno, String aMaterno) {

	return false;
}



/**
 * Passes a seven-field probe to the DAO's nombramiento search and returns its list unchanged. The
 * DAO decides how the criteria combine and what comes back on no match.
 */
@Override
public List<CatNombramiento> consultarNombramiento(Integer numRenrivan,
		String rfc, String curp, String nss, String nombre, String aPaterno,
		String aMaterno) {
	Derechohabiente derechohabiente = new Derechohabiente();
	derechohabiente.setNumRenrivan(numRenrivan);
	derechohabiente.setPrimerApellido(aPaterno);
	derechohabiente.setSegundoApellido(aMaterno);
	derechohabiente.setNombre(nombre);
	derechohabiente.setRfc(rfc);
	derechohabiente.setCurp(curp);
	derechohabiente.setNumeroSeguridadSocial(nss);
	List<CatNombramiento> nombramientos=derechohabienteDAO.buscarNombramiento(derechohabiente);
	return nombramientos;
}



/**
 * Matches plazas on numRenrivan together with the composite ramo/pagaduría id. The pagaduría id is
 * text while the ramo is an integer.
 */
@Override
public Plaza consultaPlazas(Integer numRenrivan, Integer ramo,
		String pagaduria) {
	Plaza plaza=new Plaza();
	Derechohabiente derechohabiente=new Derechohabiente();
	derechohabiente.setNumRenrivan(numRenrivan);
	plaza.setDerechohabiente(derechohabiente);
	CatPagaduria catPagaduria=new CatPagaduria();
	CatPagaduriaId id=new CatPagaduriaId();
	id.setIdCatPagaduria(pagaduria);
	id.setIdCatRamo(ramo);
	catPagaduria.setId(id);
	plaza.setCatPagaduria(catPagaduria);
	List<Plaza> plazas=plazaDAO.findByExample(plaza);
	// With no match, the probe holding numRenrivan and the ramo/pagaduria id is returned. Otherwise
	// the last plaza is returned.
	for (Plaza plaza2 : plazas) {
		plaza=plaza2;        
	}
	
        
	return plaza;
}



/**
 * Searches by plaza id through findByExample and keeps the last match. With no match the probe
 * holding only idPlaza is returned, unlike findByIdPlaza, which returns whatever the DAO's direct
 * lookup gives.
 */
@Override
public Plaza consultaIdPlazas(Integer idPlaza) {
	Plaza plaza=new Plaza();
	plaza.setIdPlaza(idPlaza);
	List<Plaza> plazas=plazaDAO.findByExample(plaza);
	for (Plaza plaza2 : plazas) {
		plaza=plaza2;
	}
	return plaza;
}



@Override
public List<PlazaVO> consultaPlazasList(Integer numRenrivan, String rfc, String curp,
		String nss, String nombre, String aPaterno, String aMaterno) {
	// Only numRenrivan and rfc become criteria. The remaining parameters are accepted but not used.
	Plaza plaza=new Plaza();
	Derechohabiente derechohabiente=new Derechohabiente();
	derechohabiente.setNumRenrivan(numRenrivan);
	derechohabiente.setRfc(rfc);
	plaza.setDerechohabiente(derechohabiente);
	
	
	List<Plaza> plazas=plazaDAO.findByExample(plaza);
	List<PlazaVO> plazasVO=new ArrayList<PlazaVO>();
	for (Plaza plaz : plazas) {
           // The value object is created with empty nested VOs that are filled in afterwards.
           // Adding it to the list first is harmless because the list holds the same reference.
           PlazaVO plazaVO=new PlazaVO(plaz.getIdPlaza(), new DerechohabienteVO(), 
                 new CatTNombramientVO(), new CatPagaduriaVO(), new CatModalidadVO(), 
                 plaz.getFechaAlta(), plaz.getSueldoSar(), plaz.getRemuneracionTotal());
           plazasVO.add(plazaVO);
         plazaVO.getDerechohabiente().setApellidoMat(plaz.getDerechohabiente().getSegundoApellido());
           plazaVO.getDerechohabiente().setApellidoPat(plaz.getDerechohabiente().getPrimerApellido());
           plazaVO.getDerechohabiente().setNombre(plaz.getDerechohabiente().getNombre());
           plazaVO.getDerechohabiente().setCurp(plaz.getDerechohabiente().getCurp());
           plazaVO.getDerechohabiente().setEmail(plaz.getDerechohabiente().getCorreoElectronico());
           // numRenrivan is converted with toString, so every matched plaza must have a person
           // with a non-null numRenrivan.
           plazaVO.getDerechohabiente().setNumRENRIVAN(plaz.getDerechohabiente().getNumRenrivan().toString());
           if (plaz.getCatTNombramient() != null) {
             plazaVO.getCatTNombramient().setDescripcion(plaz.getCatTNombramient().getDescripcion());
             plazaVO.getCatTNombramient().setIdCatTNombramient(plaz.getCatTNombramient().getIdCatTNombramient());
           }
           // Only the pagaduría description is copied. The modality VO stays as constructed.
           if (plaz.getCatPagaduria() != null) {
             plazaVO.getCatPagaduria().setDescripcion(plaz.getCatPagaduria().getDescripcion());
           }
           
	}  
	return plazasVO; 
}



/**
 * Uses the same two-field probe as consultaPlazasList but returns the plaza entities unchanged, so
 * callers can reach their pagaduría, ramo and modality. vericarDerechoCredito relies on this.
 */
@Override
public List<Plaza> consultarPlazasList(Integer numRenrivan, String rfc,
		String curp, String nss, String nombre, String aPaterno, String aMaterno) {
	Plaza plaza=new Plaza();
	Derechohabiente derechohabiente=new Derechohabiente();
	derechohabiente.setNumRenrivan(numRenrivan);
	derechohabiente.setRfc(rfc);
	plaza.setDerechohabiente(derechohabiente);
	
	System.out.println("entro plaza cav");
	List<Plaza> plazas=plazaDAO.findByExample(plaza);
	return plazas;
}



/**
 * numPrestamo is accepted but not used. The search uses numRenrivan, name, RFC and CURP, and the
 * result holds the last match, or unset fields when nothing matches.
 */
@Override
public GeneralesDerechohabiente consultaDatosPersonalesDerechohabienteBusqueda(
		Integer numPrestamo, Integer numRenrivan, String rfc, String curp,
		String nombre) {
	GeneralesDerechohabiente generales=new GeneralesDerechohabiente();
	Derechohabiente derechohabiente=new Derechohabiente();
	derechohabiente.setNumRenrivan(numRenrivan);
	derechohabiente.setNombre(nombre);
	derechohabiente.setRfc(rfc);
	derechohabiente.setCurp(curp);
	List<Derechohabiente> ders=derechohabienteDAO.findByExample(derechohabiente);
	for (Derechohabiente der : ders) {
		generales.setAMaterno(der.getSegundoApellido());
		generales.setAPaterno(der.getPrimerApellido());
		generales.setCurp(der.getCurp());
		generales.setNombre(der.getNombre());
		generales.setNss(der.getNumeroSeguridadSocial());
		generales.setNumRenrivan(der.getNumRenrivan());
		generales.setRfc(der.getRfc());
		
	}
	return generales;
}



/**
 * numPrestamo is accepted but not used. The four-field person probe is embedded in a plaza probe,
 * and one GeneralesDatosLaborales is produced per matching plaza, in DAO order.
 */
@Override
public List<GeneralesDatosLaborales> consultaDatosLaboralesDerechohabienteBusqueda(Integer numPrestamo, Integer numRenrivan, 
    		String rfc, String curp, String nombre) 
{
	List<GeneralesDatosLaborales> laborales=new ArrayList<GeneralesDatosLaborales>();
	Derechohabiente der=new Derechohabiente();
	der.setRfc(rfc);
	der.setCurp(curp);
	der.setNumRenrivan(numRenrivan);
	der.setNombre(nombre);
	
	
	Plaza plaza=new Plaza();
	plaza.setDerechohabiente(der);
	List<Plaza> plazas=plazaDAO.findByExample(plaza);
	
	for (Plaza plaza2 : plazas) {
		GeneralesDatosLaborales laboral=new GeneralesDatosLaborales();
		
            if(plaza2.getCatPagaduria()!=null && plaza2.getCatPagaduria().getCatDelegacion()!=null
                && plaza2.getCatPagaduria().getCatDelegacion().getId()!=null){
              // Entity and delegation both come from the delegación's composite id. The entity
              // part is text, trimmed and parsed, so " 9" becomes 9.
              laboral.setEntidad(Integer.parseInt(plaza2.getCatPagaduria().getCatDelegacion().getId().getIdCatEntidadFed().trim()));
              laboral.setDelegacion(plaza2.getCatPagaduria().getCatDelegacion().getId().getIdCatDelegacion());
            }
            
            laboral.setFechaAlta(plaza2.getFechaAlta());
            
            // The hire date comes from the plaza's person, so every plaza of the same person gets
            // the same date.
            laboral.setFechaIngreso(plaza2.getDerechohabiente().getFechaInicio());
            if(plaza2.getCatPagaduria()!=null && plaza2.getCatPagaduria().getId()!=null){
              laboral.setPagaduria(plaza2.getCatPagaduria().getId().getIdCatPagaduria());
              laboral.setRamo(plaza2.getCatPagaduria().getId().getIdCatRamo());
            }
            laboral.setSalario(plaza2.getSueldoSar());
            if(plaza2.getCatTNombramient()!=null){
              laboral.setTipoNombramiento(plaza2.getCatTNombramient().getIdCatTNombramient());
            }
            laborales.add(laboral);
        }
   return laborales;
}


/**
 * The integer pagaduría is turned into the text form used by the composite id, so 7 becomes "7". A
 * null pagaduría becomes the text "null" through String.valueOf.
 */
@Override
public DatosLaboralesOriginales consultaDatosLaboralesOriginales(Integer ramo, Integer pagaduria)
{
  DatosLaboralesOriginales originales = new DatosLaboralesOriginales();
  CatPagaduriaId pagaduriaID= new CatPagaduriaId();
  pagaduriaID.setIdCatPagaduria(String.valueOf(pagaduria));
  pagaduriaID.setIdCatRamo(ramo);
  CatPagaduria catPagaduria = new CatPagaduria();
  catPagaduria.setId(pagaduriaID);
  Plaza plaza = new Plaza();
  plaza.setCatPagaduria(catPagaduria);
  List<Plaza> plazas=plazaDAO.findByExample(plaza);
  for (Plaza plaza2 : plazas) {
    // Each plaza is expected to have a pagaduría with a delegación and id, since none of the chain
    // is null-checked. The last plaza's delegation is kept, and with no plaza it stays unset.
    originales.setDelegacion(plaza2.getCatPagaduria().getCatDelegacion().getId().getIdCatDelegacion());
  }
  return originales;
}



@Override
public CatDelegacion consultaDelegacionMasEntidad
  (Integer ramo, Integer pagaduria)
{
  // Starts as null, so null is returned when the DAO gives a null or empty list. Otherwise the
  // delegation of the last plaza is returned, and it may itself be null.
  CatDelegacion catDelegacion=null;
  CatPagaduriaId pagaduriaID= new CatPagaduriaId();
  pagaduriaID.setIdCatPagaduria(String.valueOf(pagaduria));
  pagaduriaID.setIdCatRamo(ramo);
  CatPagaduria catPagaduria = new CatPagaduria();
  catPagaduria.setId(pagaduriaID);
  Plaza plaza = new Plaza();
  plaza.setCatPagaduria(catPagaduria);
  List<Plaza> plazas = plazaDAO.findByExample(plaza);
  if (plazas != null && !plazas.isEmpty()) {
    for (Plaza plaza2 : plazas) {
      catDelegacion=plaza2.getCatPagaduria().getCatDelegacion();
    }
  }
  return catDelegacion;
}



/**
 * Returns null for any input, without querying anything.
 */
@Override
public List<DatosPersonales> consultaProgramaEspecial(Integer modalidad,
		Double salario_inicial, Double salario_final, String genero,
		Integer entidad, Integer ramo, Integer dependencia) {
	return null;
}



@Override
public Derechohabiente buscarDerechohabiente(Integer numRenrivan) {
	// If nothing matches, the probe holding only numRenrivan is returned instead of null.
	Derechohabiente der=new Derechohabiente();
	der.setNumRenrivan(numRenrivan);
	List<Derechohabiente> ders=derechohabienteDAO.findByExample(der);
	for (Derechohabiente derechohabiente : ders) {
		der=derechohabiente;
	}
	return der;
}



/**
 * Matches on RFC and name together and returns the last match, or the probe holding only those two
 * values when nothing matches.
 */
@Override
public Derechohabiente buscarDerechohabiente(String rfc, String nombre) {
	Derechohabiente der=new Derechohabiente();
	der.setRfc(rfc);
	der.setNombre(nombre);
	List<Derechohabiente> ders=derechohabienteDAO.findByExample(der);
	for (Derechohabiente derechohabiente : ders) {
		der=derechohabiente;
	}
	return der;
}



/**
 * One entry is added per plaza in the given pagaduría, so a person with several plazas there
 * appears several times. No plaza gives an empty list.
 */
@Override
public List<Derechohabiente> buscarDerechohabiente(CatPagaduriaId ramoPagaduria) {
	List<Derechohabiente> ders=new ArrayList<Derechohabiente>();
	Plaza plaza=new Plaza();
	CatPagaduria catPagaduria=new CatPagaduria();
	catPagaduria.setId(ramoPagaduria);
	plaza.setCatPagaduria(catPagaduria);
	List<Plaza> plazas=plazaDAO.findByExample(plaza);
	for (Plaza plaza2 : plazas) {
		ders.add(plaza2.getDerechohabiente());
		
	}
	return ders;
}



/**
 * The plaza search is delegated to the DAO together with the user's data. This returns null, not
 * an empty list, when the DAO finds no plazas, so callers must check for null.
 */
@Override
public List<Derechohabiente> buscarDerechohabiente(String rfc,
		DataUserVO dataUserVO) {
	List<Plaza> listPlaza = new ArrayList<Plaza>();
	List<Derechohabiente> listDerechohabiente = null;
	
	listPlaza=plazaDAO.buscarDerechohabiente(rfc, dataUserVO);
	if (listPlaza != null && !listPlaza.isEmpty() ) {
		
		listDerechohabiente=new ArrayList<Derechohabiente>();
		
		for (int i = 0; i< listPlaza.size(); i++) {
			listDerechohabiente.add(listPlaza.get(i).getDerechohabiente());
		}
	}
	return listDerechohabiente;
}



/**
 * Returns the DAO's result directly, without the probe fallback used by consultaIdPlazas.
 */
@Override
public Plaza findByIdPlaza(Integer idPlaza) {
	Plaza plaza = plazaDAO.findByIdPlaza(idPlaza);
	return plaza;
}


@Override
public List<Plaza> buscaPlaza(int num_renrivan, DataUserVO dataUserVO) {
    // Besides numRenrivan, the example restricts plazas to those whose pagaduria lies in the user's
    // delegation and entity.
    Plaza plaza = new Plaza();
     
    CatPagaduria catPagaduria = new CatPagaduria();
    CatDelegacion catDelegacion = new CatDelegacion();
    CatDelegacionId id = new CatDelegacionId();
    CatEntidadFed catEntidadFed = new CatEntidadFed();
    id.setIdCatDelegacion(dataUserVO.getIdDelegacion());
    // The delegación's composite id holds the entity as text, built by concatenation, so 9 becomes
    // "9". The entity catalog object receives the value as given by the user data.
    id.setIdCatEntidadFed(""+dataUserVO.getIdEntidad());
    catDelegacion.setId(id);
    catPagaduria.setCatDelegacion(catDelegacion);
    
    catEntidadFed.setIdCatEntidadFed(dataUserVO.getIdEntidad());
    catDelegacion.setCatEntidadFed(catEntidadFed);
    
    
    Derechohabiente derechohabiente = new Derechohabiente();
    derechohabiente.setNumRenrivan(num_renrivan);
    
    plaza.setDerechohabiente(derechohabiente);
    plaza.setCatPagaduria(catPagaduria);
    
    // The returned list comes straight from the DAO, with nothing added or removed.
    List<Plaza> objetos = plazaDAO.findByExample(plaza);
    return objetos;
  }

/**
 * Unlike the other lookups, this returns the first match and treats no match as an error.
 */
@Override
public CatPagaduria buscaPagaduria(String idPagaduria, Integer idRamo) {
    
 CatPagaduria pagaduria = new CatPagaduria();
 CatPagaduriaId catid = new CatPagaduriaId();
 catid.setIdCatPagaduria(idPagaduria);
 catid.setIdCatRamo(idRamo);
 pagaduria.setId(catid);
 
 List<CatPagaduria> pagadurias = crudCatalogoRamosPagaduriasDAO.findByExampleCatRamoPagaduria(pagaduria);
 
 if(pagadurias == null || pagadurias.size()==0){
   // A null or empty result raises the exception that the factory creates for code 2155, so the
   // method never returns null.
   throw ExceptionFactory.getInstance().createException(2155);
 }
 
 return pagadurias.get(0);
}



/**
 * Follows person to address link to address to colonia postal code, using the first element at
 * each step, unlike the last-element rule used elsewhere in this class. 0 is returned when any
 * step finds nothing or the colonia has no postal code.
 */
@Override
public Integer buscaCodigoPostal(Integer numRENRIVAN) {
    Integer codigoPostal=0;
    Derechohabiente derechohabiente = new Derechohabiente();
    DhDireccion dh = new DhDireccion();
    Direccion direccion = new Direccion();
    derechohabiente.setNumRenrivan(numRENRIVAN);

    dh.setDerechohabiente(derechohabiente);
    List<DhDireccion> listaDHDirec = dhDireccionDAO.findByExampleDhDireccion(dh);
    if (listaDHDirec.size() != 0) {
            // The first link is expected to carry an id with a non-null idDireccion, because it is
            // unboxed into an int.
            int idDireccion = listaDHDirec.get(0).getId().getIdDireccion();
            direccion.setIdDireccion(idDireccion);
            List<Direccion> listaDirec = direccionDAO.findByExample(direccion);
            if (listaDirec.size() != 0) {         	
                    CatColonia catCol = listaDirec.get(0).getCatColonia();
                    String cp = catCol == null ? null : catCol.getCodigoPostal();
                    if (cp != null) {
                            // The postal code is parsed after trimming, so "06700" gives 6700.
                            // Non-numeric text throws NumberFormatException.
                            codigoPostal=Integer.parseInt(cp.trim());
                    }
                    Log.info("********CODIGO_POSTAL**********: " + codigoPostal);
            } else {
                    // The missing-address and missing-link cases are logged as errors but still
                    // return 0 instead of throwing.
                    Log.error("No existe en Direccion el idDireccion");
            }
    } else {
            Log.error("No existe en DHDireccion el numRENRIVAN");
    }
    return codigoPostal;
}
}
