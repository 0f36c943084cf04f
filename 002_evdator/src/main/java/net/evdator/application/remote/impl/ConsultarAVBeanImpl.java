/*
 * Exposes lookups of a derechohabiente's personal data, employment data, plazas, appointments and
 * credit status as a stateless session bean with remote and local views. Every call goes unchanged
 * to one Spring-managed ConsultarAVService. SpringBeanAutowiringInterceptor injects that service
 * when the container builds an instance, so every business method depends on that injection having
 * worked. Eight methods identify the person with the same seven values, while the others take
 * different subsets or orders. The bean keeps no state between calls beyond the injected service.
 */
package net.evdator.application.remote.impl;

import java.util.List;

import javax.ejb.Stateless;
import javax.interceptor.Interceptors;

import net.evdator.application.integration.entity.CatDelegacion;
import net.evdator.application.integration.entity.CatNombramiento;
import net.evdator.application.integration.entity.CatPagaduria;
import net.evdator.application.integration.entity.CatPagaduriaId;
import net.evdator.application.integration.entity.Derechohabiente;
import net.evdator.application.integration.entity.Plaza;
import net.evdator.application.remote.ConsultarAVBeanLocal;
import net.evdator.application.remote.ConsultarAVBeanRemote;
import net.evdator.application.service.ConsultarAVService;
import net.evdator.application.vo.AfiliadoNoVigente;
import net.evdator.application.vo.AfiliadoVigente;
import net.evdator.application.vo.DataUserVO;
import net.evdator.application.vo.DatosLaborales;
import net.evdator.application.vo.DatosLaboralesOriginales;
import net.evdator.application.vo.DatosPersonales;
import net.evdator.application.vo.GeneralesDatosLaborales;
import net.evdator.application.vo.GeneralesDerechohabiente;
import net.evdator.application.vo.PlazaVO;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.ejb.interceptor.SpringBeanAutowiringInterceptor;

/**
 * Lookup by global name uses the mappedName string exactly as written here. The name attribute is
 * a separate identifier, and the two strings differ.
 */
@Stateless(name = "ConsultarAVBean", mappedName = "ejb/ConsularAVBean", description="")
@Interceptors ({SpringBeanAutowiringInterceptor.class})
public class ConsultarAVBeanImpl implements ConsultarAVBeanRemote, ConsultarAVBeanLocal{

	
	// Spring fills this field by the qualifier name, and the setter below can overwrite it. The
	// container pools stateless instances, so a replacement affects only the instance it is called
	// on.
	@Autowired 
	@Qualifier("consultarAVService")  
	private ConsultarAVService consultarAVService;

	public void setConsultarAVService(ConsultarAVService consultarAVService) {
		this.consultarAVService = consultarAVService;
	}

	// Here the pagaduria comes before the ramo and is a String. consultaPlazas takes the ramo
	// first, and consultaDatosLaboralesOriginales and consultaDelegacionMasEntidad take the
	// pagaduria as an Integer.
	public CatPagaduria consultarRamoPagaduria(Integer numRenrivan, String idPagaduria, Integer idRamo) {
		return consultarAVService.consultarRamoPagaduria(numRenrivan, idPagaduria, idRamo);
	}

	public String consultaCorreoElectronico(String nss) {
		return consultarAVService.consultaCorreoElectronico(nss);
	}

	// The seven-value methods share this argument order: numRenrivan, rfc, curp, nss, nombre,
	// aPaterno, aMaterno. Each value is passed through as given.
	public Boolean verificarFallecimiento(Integer numRenrivan, String rfc, String curp, String nss, String nombre, String aPaterno, String aMaterno) {
		return consultarAVService.verificarFallecimiento(numRenrivan, rfc, curp, nss, nombre, aPaterno, aMaterno);
	}

	public Boolean repartirPlazaIndirecta(Integer numRenrivan, String rfc, String curp, String nss, String nombre, String aPaterno, String aMaterno) {
		return consultarAVService.repartirPlazaIndirecta(numRenrivan, rfc, curp, nss, nombre, aPaterno, aMaterno);
	}

	public AfiliadoNoVigente consultaAfiliadosNoVigentes(GeneralesDerechohabiente generalesDerechohabiente) {
		return consultarAVService.consultaAfiliadosNoVigentes(generalesDerechohabiente);
	}

	// This method takes no numRenrivan, and its identifiers run nss, curp, rfc, the reverse of the
	// seven-value methods. All of them are Strings, so a swapped order still compiles.
	public List<Integer> obtenerRenrivan(String nss, String curp, String rfc, String nombre, String aPaterno, String aMaterno) {
		return consultarAVService.obtenerRenrivan(nss, curp, rfc, nombre, aPaterno, aMaterno);
	}

	public DatosLaborales consultaDatosLaboralesDerechohabiente(Integer numRenrivan, String rfc, String curp, String nss, String nombre, String aPaterno, String aMaterno) {
		return consultarAVService.consultaDatosLaboralesDerechohabiente(numRenrivan, rfc, curp, nss, nombre, aPaterno, aMaterno);
	}

	public DatosPersonales consultaDatosPersonalesDerechohabiente(Integer numRenrivan, String rfc, String curp, String nss, String nombre, String aPaterno, String aMaterno) {
		return consultarAVService.consultaDatosPersonalesDerechohabiente(numRenrivan, rfc, curp, nss, nombre, aPaterno, aMaterno);
	}

	// The order here is numRenrivan, aPaterno, aMaterno, nombre, rfc, curp, with no nss. All are
	// Strings, so confusing it with the seven-argument methods still compiles.
	public List<DatosPersonales> consultaDatosPersonalesDerechohabienteList(Integer numRenrivan, String aPaterno, String aMaterno, String nombre, String rfc, String curp) {
		return consultarAVService.consultaDatosPersonalesDerechohabienteList(numRenrivan, aPaterno, aMaterno, nombre, rfc, curp);
	}

	public Boolean actualizarRegistroDerechohabiente(Integer numRenrivan) {
		return consultarAVService.actualizarRegistroDerechohabiente(numRenrivan);
	}

	public AfiliadoVigente consultaAfiliadosVigentes(String nss) {
		return consultarAVService.consultaAfiliadosVigentes(nss);
	}

	public Boolean importarCertificador(Integer numRenrivan, String rfc, String curp, String nss, String nombre, String aPaterno, String aMaterno) {
		return consultarAVService.importarCertificador(numRenrivan, rfc, curp, nss, nombre, aPaterno, aMaterno);
	}

	public List<CatNombramiento> consultarNombramiento(Integer numRenrivan, String rfc, String curp, String nss, String nombre, String aPaterno, String aMaterno) {
		return consultarAVService.consultarNombramiento(numRenrivan, rfc, curp, nss, nombre, aPaterno, aMaterno);
	}

	public Plaza consultaPlazas(Integer numRenrivan, Integer ramo, String pagaduria) {
		return consultarAVService.consultaPlazas(numRenrivan, ramo, pagaduria);
	}

	// This returns PlazaVO objects. consultarPlazasList further down takes identical arguments but
	// returns Plaza entities, and the two names differ by a single letter.
	public List<PlazaVO> consultaPlazasList(Integer numRenrivan, String rfc, String curp, String nss, String nombre, String aPaterno, String aMaterno) {
		return consultarAVService.consultaPlazasList(numRenrivan, rfc, curp, nss, nombre, aPaterno, aMaterno);
	}

	// Both Busqueda methods lead with numPrestamo and take only rfc, curp and nombre as text, with
	// no nss and no surnames.
	public GeneralesDerechohabiente consultaDatosPersonalesDerechohabienteBusqueda(Integer numPrestamo, Integer numRenrivan, String rfc, String curp, String nombre) {
		return consultarAVService.consultaDatosPersonalesDerechohabienteBusqueda(numPrestamo, numRenrivan, rfc, curp, nombre);
	}

	public List<GeneralesDatosLaborales> consultaDatosLaboralesDerechohabienteBusqueda(Integer numPrestamo, Integer numRenrivan, String rfc, String curp, String nombre) {
		return consultarAVService.consultaDatosLaboralesDerechohabienteBusqueda(numPrestamo, numRenrivan, rfc, curp, nombre);
	}

	public DatosLaboralesOriginales consultaDatosLaboralesOriginales(Integer ramo, Integer pagaduria) {
		return consultarAVService.consultaDatosLaboralesOriginales(ramo, pagaduria);
	}

	// salario_inicial and salario_final are boxed Doubles passed through as given. This bean does
	// not check the range or handle null bounds.
	public List<DatosPersonales> consultaProgramaEspecial(Integer modalidad, Double salario_inicial, Double salario_final, String genero, Integer entidad, Integer ramo, Integer dependencia) {
		return consultarAVService.consultaProgramaEspecial(modalidad, salario_inicial, salario_final, genero, entidad, ramo, dependencia);
	}

	public Derechohabiente buscarDerechohabiente(Integer numRenrivan) {
		return consultarAVService.buscarDerechohabiente(numRenrivan);
	}

	// A literal null as the second argument does not compile. It matches both this overload and
	// the DataUserVO overload below, and neither is more specific, so cast the null to pick one.
	public Derechohabiente buscarDerechohabiente(String rfc, String nombre) {
		return consultarAVService.buscarDerechohabiente(rfc, nombre);
	}

	// Looked up by ramo and pagaduria, this overload returns a List. The Integer and
	// rfc-plus-nombre overloads each return a single Derechohabiente.
	public List<Derechohabiente> buscarDerechohabiente(CatPagaduriaId ramoPagaduria) {
		return consultarAVService.buscarDerechohabiente(ramoPagaduria);
	}

	public Plaza findByIdPlaza(Integer idPlaza) {
		return consultarAVService.findByIdPlaza(idPlaza);
	}

	public CatDelegacion consultaDelegacionMasEntidad(Integer ramo, Integer pagaduria) {
		return consultarAVService.consultaDelegacionMasEntidad(ramo, pagaduria);
	}

	public Boolean vericarDerechoCredito(Integer numRenrivan, Integer ramo) {
		return consultarAVService.vericarDerechoCredito(numRenrivan, ramo);
	}

	public List<Derechohabiente> buscarDerechohabiente(String rfc, DataUserVO dataUserVO) {
		return consultarAVService.buscarDerechohabiente(rfc, dataUserVO);
	}

	// num_renrivan is a primitive int. An Integer caller passing null fails with
	// NullPointerException on unboxing, before this method runs.
	public List<Plaza> buscaPlaza(int num_renrivan, DataUserVO dataUserVO) {
		return consultarAVService.buscaPlaza(num_renrivan, dataUserVO);
	}
	
	// This takes the same seven identity values as consultaPlazasList. Choose between the two by
	// whether the caller needs Plaza entities or PlazaVO objects.
	public List<Plaza> consultarPlazasList(Integer numRenrivan, String rfc, String curp, String nss, String nombre, String aPaterno, String aMaterno){
		return consultarAVService.consultarPlazasList(numRenrivan, rfc, curp, nss, nombre, aPaterno, aMaterno);
	}

	
}
