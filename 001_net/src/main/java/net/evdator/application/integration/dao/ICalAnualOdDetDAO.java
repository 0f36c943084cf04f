/*
 * Declares CalAnualOdDet lookups on a raw generic DAO. Three searches come in Por and Apartir
 * pairs, keyed by period number, simulation date text or real application date text. Two further
 * searches combine pagaduria, year and quincena.
 */
package net.evdator.application.integration.dao;

import java.util.List;

import net.evdator.application.integration.entity.CalAnualOdDet;
import net.evdator.application.integration.entity.CatPagaduriaId;
import net.evdator.common.gdao.IGenericDao;

/**
 * Data access interface for domain model class CalAnualOdDet.
 *
 */
public interface ICalAnualOdDetDAO extends IGenericDao {

	public List<CalAnualOdDet> busquedaPor15Na(Integer numPeriodo);

	/**
	 * Dates here and in the sibling date searches are Strings, so callers and implementation must
	 * agree on the text format.
	 */
	public List<CalAnualOdDet> busquedaPorFechaSimulacion(String fechaSim);

	public List<CalAnualOdDet> busquedaPorFechaAplicacionReal(String fecApliPago);

	public List<CalAnualOdDet> busquedaApartirde15Na(Integer numPeriodo);

	public List<CalAnualOdDet> busquedaApartirFechaSimulacion(String fechaSim);

	public List<CalAnualOdDet> busquedaApartirFechaAplicacionReal(String fecApliPago);

	/**
	 * Mixes types: the pagaduria arrives as a CatPagaduriaId object, while year and quincena are
	 * boxed Integers.
	 */
	public List<CalAnualOdDet> buscarFechasPaqueteOD(CatPagaduriaId idPagaduria, Integer anio, Integer quincena);
	
	/**
	 * Year, ramo and pagaduria are primitive ints, so null cannot be passed for them, while
	 * quincena is a String.
	 */
	public List<CalAnualOdDet> busquedaAnioRamPagQuin(int anio, int ramo, int pagaduria, String quincena);

}
