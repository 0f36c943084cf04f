/*
 * Declares the lookup side of the beneficiary records: searches by personal identifiers, labor and
 * position data, delegation and pagaduria catalogs, special programs, plus several Boolean checks.
 * Many queries share the same seven-argument identifier set (idDelegacion, nss, curp, rfc, nombre,
 * paterno, materno). Callers through ConsultarAVBeanLocal or ConsultarAVBeanRemote get exactly
 * these methods, since neither subinterface declares its own.
 */
package net.evdator.application.remote;

import java.util.List;

import net.evdator.application.integration.entity.CatDelegacion;
import net.evdator.application.integration.entity.CatNombramiento;
import net.evdator.application.integration.entity.CatPagaduria;
import net.evdator.application.integration.entity.CatPagaduriaId;
import net.evdator.application.integration.entity.Derechohabiente;
import net.evdator.application.integration.entity.Plaza;
import net.evdator.application.vo.AfiliadoNoVigente;
import net.evdator.application.vo.AfiliadoVigente;
import net.evdator.application.vo.DataUserVO;
import net.evdator.application.vo.DatosLaborales;
import net.evdator.application.vo.DatosLaboralesOriginales;
import net.evdator.application.vo.DatosPersonales;
import net.evdator.application.vo.GeneralesDatosLaborales;
import net.evdator.application.vo.GeneralesDerechohabiente;
import net.evdator.application.vo.PlazaVO;

public interface ConsultarAVBean {

	/**
	 * Takes six strings and returns Integer values; unlike most queries here it has no delegation
	 * parameter.
	 */
	public List<Integer> obtenerRenrivan(String nombre,String paterno,String materno,String nss, String curp,String rfc);

	/**
	 * The result is a boxed Boolean, so unboxing it in a condition throws NullPointerException if
	 * an implementation returns null; the same holds for the other Boolean methods here.
	 */
	public Boolean actualizarRegistroDerechohabiente(Integer idDerechohabiente);

	public AfiliadoVigente consultaAfiliadosVigentes(String nss);

	/**
	 * Takes a whole GeneralesDerechohabiente rather than the single nss used by
	 * consultaAfiliadosVigentes, for instance the object returned by
	 * consultaDatosPersonalesDerechohabienteBusqueda.
	 */
	public AfiliadoNoVigente consultaAfiliadosNoVigentes(GeneralesDerechohabiente derechohabiente);

	public DatosPersonales consultaDatosPersonalesDerechohabiente(Integer idDelegacion, String nss, String curp, String rfc, String nombre, String paterno, String materno);

	/**
	 * The list form drops the materno parameter that the single-result
	 * consultaDatosPersonalesDerechohabiente takes.
	 */
	public List<DatosPersonales> consultaDatosPersonalesDerechohabienteList(Integer idDelegacion, String nss, String curp, String rfc, String nombre, String paterno);

	public List<CatNombramiento> consultarNombramiento(Integer idDelegacion, String nss, String curp, String rfc, String nombre, String paterno, String materno);

	/**
	 * consultarPlazasList returns Plaza entities, while consultaPlazasList, one letter apart in
	 * its name, returns PlazaVO objects; both take the same seven arguments.
	 */
	public List<Plaza> consultarPlazasList(Integer idDelegacion, String nss, String curp, String rfc, String nombre, String paterno, String materno);

	/**
	 * Looks up one Plaza by delegation, the Integer near and cveCia, while findByIdPlaza looks one
	 * up by its id alone.
	 */
	public Plaza consultaPlazas(Integer idDelegacion, Integer near, String cveCia);

	public List<PlazaVO> consultaPlazasList(Integer idDelegacion, String nss, String curp, String rfc, String nombre, String paterno, String materno);

	public DatosLaborales consultaDatosLaboralesDerechohabiente(Integer idDelegacion, String nss, String curp, String rfc, String nombre, String paterno, String materno);

	public CatDelegacion consultaDelegacionMasEntidad(Integer idDelegacion, Integer idEntidad);

	public DatosLaboralesOriginales consultaDatosLaboralesOriginales(Integer idDelegacion, Integer idPlaza);

	public List<DatosPersonales> consultaProgramaEspecial(Integer idDelegacion, Double monto, Double montoMaximo, String clave, Integer anio, Integer quincena, Integer tipo);

	/**
	 * sValue is passed with nss, curp and rfc; unlike the seven-argument queries, no name fields
	 * are taken.
	 */
	public GeneralesDerechohabiente consultaDatosPersonalesDerechohabienteBusqueda(Integer idDelegacion, Integer sValue, String nss, String curp, String rfc);

	public List<GeneralesDatosLaborales> consultaDatosLaboralesDerechohabienteBusqueda(Integer idDelegacion, Integer sValue, String nss, String curp, String rfc);

	public Boolean repartirPlazaIndirecta(Integer idDelegacion, String nss, String curp, String rfc, String nombre, String paterno, String materno);

	public Boolean verificarFallecimiento(Integer idDelegacion, String nss, String curp, String rfc, String nombre, String paterno, String materno);

	public Boolean importarCertificador(Integer idDelegacion, String nss, String curp, String rfc, String nombre, String paterno, String materno);

	/**
	 * buscarDerechohabiente has four overloads; a bare null argument is ambiguous between the
	 * Integer and CatPagaduriaId forms, and two nulls between the two two-argument forms, so such
	 * calls need a cast to compile.
	 */
	public Derechohabiente buscarDerechohabiente(Integer idDer);

	public Derechohabiente buscarDerechohabiente(String nss, String curp);

	public List<Derechohabiente> buscarDerechohabiente(CatPagaduriaId catPagaduriaPK);
	public List<Derechohabiente> buscarDerechohabiente(String nombre, DataUserVO usuario);
	/**
	 * idDelegacion is a primitive int here, so it cannot be null, unlike the Integer delegation
	 * ids of the other queries.
	 */
	public List<Plaza> buscaPlaza(int idDelegacion, DataUserVO usuario);

	public Plaza findByIdPlaza(Integer plaza);

	public String consultaCorreoElectronico(String nss);

	public Boolean vericarDerechoCredito(Integer idPlazaLegal, Integer idPlazaAlta);

	/**
	 * Returns a single CatPagaduria for a plaza, cveCia and delegation, where the
	 * buscarDerechohabiente overload takes the key type CatPagaduriaId instead.
	 */
	public CatPagaduria consultarRamoPagaduria(Integer idPlazaLegal, String cveCia, Integer idDelegacion);

}
