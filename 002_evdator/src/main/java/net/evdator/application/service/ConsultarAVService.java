/*
 * Declares lookups over derechohabiente, plaza, pagaduria and delegacion data, most keyed by loose
 * identity fields such as nombre, apPat, apMat, rfc, curp, clave or nseIndirecto rather than by a
 * single entity. Results come back as entities, VO views or boxed Boolean outcomes. Several names
 * are overloaded by parameter types, so each call site picks a variant through its argument types.
 * The order of the name fields differs between methods, which matters because they are all
 * Strings.
 */
package net.evdator.application.service;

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

public interface ConsultarAVService {

	CatPagaduria consultarRamoPagaduria(Integer idPagaduria, String clave, Integer idRamo);

	String consultaCorreoElectronico(String rfc);

	Boolean vericarDerechoCredito(Integer idDerechoHabiente, Integer idCredito);

	/**
	 * Name fields are passed as nombre, apMat, apPat; since all are Strings the compiler cannot
	 * catch a swapped order.
	 */
	Boolean verificarFallecimiento(Integer idPagaduria, String clave, String nombre, String apMat, String apPat, String rfc, String curp);

	/**
	 * Here the order is nombre, apPat, apMat, the reverse of verificarFallecimiento, so check each
	 * call site.
	 */
	Boolean repartirPlazaIndirecta(Integer idPlaza, String tipo, String clave, String nombre, String apPat, String apMat, String curp);

	AfiliadoNoVigente consultaAfiliadosNoVigentes(GeneralesDerechohabiente generales);

	/**
	 * Starts with apMat and apPat before curp, nombre, rfc and clave, and returns a list of
	 * Integer values.
	 */
	List<Integer> obtenerRenrivan(String apMat, String apPat, String curp, String nombre, String rfc, String clave);

	DatosLaborales consultaDatosLaboralesDerechohabiente(Integer nombramiento, String tipo, String nombre, String apPat, String apMat, String curp, String rfc);

	/**
	 * The second String is misSolCred, followed by the name fields with apMat first.
	 */
	DatosPersonales consultaDatosPersonalesDerechohabiente(Integer idDerecho, String misSolCred, String apMat, String apPat, String curp, String nombre, String rfc);
	
	List<DatosPersonales> consultaDatosPersonalesDerechohabienteList(Integer numRenrivan, String aPaterno, String aMaterno, String nombre, String rfc, String curp);

	Boolean actualizarRegistroDerechohabiente(Integer idDerechohabiente);

	AfiliadoVigente consultaAfiliadosVigentes(String nse);

	Boolean importarCertificador(Integer idPlaza, String nombPlaza, String apPatPlaza, String apMatPlaza, String rfcPlaza, String curpPlaza, String nseIndirecto);

	List<CatNombramiento> consultarNombramiento(Integer idPlaza, String nombPlaza, String apPatPlaza, String apMatPlaza, String rfcPlaza, String curpPlaza, String nseIndirecto);

	Plaza consultaPlazas(Integer idPlaza, Integer idPagaduria, String nss);
	
	Plaza consultaIdPlazas(Integer idPlaza);
	
	/**
	 * Returns PlazaVO views, while consultarPlazasList, with the same parameter list, returns
	 * Plaza entities; the two names differ by one letter.
	 */
	List<PlazaVO> consultaPlazasList(Integer idPlaza, String nseIndirecto, String apPatPlaza, String apMatPlaza, String rfcPlaza, String curpPlaza, String nombPlaza);
	
	List<Plaza> consultarPlazasList(Integer idPlaza, String nseIndirecto, String apPatPlaza, String apMatPlaza, String rfcPlaza, String curpPlaza, String nombPlaza);

	GeneralesDerechohabiente consultaDatosPersonalesDerechohabienteBusqueda(Integer idDelegacionCredito, Integer idPagaduria, String nseIndirecto, String rfcPlaza, String curpPlaza);

	List<GeneralesDatosLaborales> consultaDatosLaboralesDerechohabienteBusqueda(Integer idDelegacionUM, Integer idDerecho, String rfc, String curp, String nombPlaza);

	DatosLaboralesOriginales consultaDatosLaboralesOriginales(Integer idDelOrigen, Integer idPagaduria);

	/**
	 * Mixes types: nombPlaza is an Integer here though a String elsewhere in this interface, and
	 * the saldo values are two Doubles, ini and fin.
	 */
	List<DatosPersonales> consultaProgramaEspecial(Integer linea, Double saldoRestIni, Double saldoRestFin, String nseIndirecto, Integer nombPlaza, Integer idPagaduria, Integer tipoMovimiento);

	/**
	 * buscarDerechohabiente has four overloads: by Integer plaza id, by nseIndirecto and rfc, by
	 * CatPagaduriaId, and by nseIndirecto with DataUserVO; only the first two return a single
	 * entity.
	 */
	Derechohabiente buscarDerechohabiente(Integer idPlaza);
	
	Derechohabiente buscarDerechohabiente(String nseIndirecto, String rfcPlaza);
	
	List<Derechohabiente> buscarDerechohabiente(CatPagaduriaId id);
	
	Plaza findByIdPlaza(Integer idPlaza);
	
	CatDelegacion consultaDelegacionMasEntidad(Integer idEntidad, Integer idDelegacion);
	
	List<Derechohabiente> buscarDerechohabiente(String nseIndirecto, DataUserVO userInfo);
	
	/**
	 * Takes a primitive int, so a null plaza id cannot be passed, unlike the Integer-based plaza
	 * lookups.
	 */
	List<Plaza> buscaPlaza(int idPlaza, DataUserVO userInfo);

	CatPagaduria buscaPagaduria(String nseIndirecto, Integer idLinea);
	
	Integer buscaCodigoPostal(Integer idCP);
}
